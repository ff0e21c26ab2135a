/*
 * Shows the collected-goods orders as three tabs (all, awaiting receipt, received), each one an
 * OrderIsQueryReplaceOrdersListFragment. The tabs live in a pager linked to a SmartTabLayout, the
 * title bar's left view closes the screen, and the "type" extra picks the starting tab.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.ui.franchisee.home.fragment.OrderIsQueryReplaceOrdersListFragment;
import me.alnofen.mangofranchisees.widget.NoScrollViewPager;
import me.alnofen.mangofranchisees.widget.TitleBar;

public class CollectedServiceActivity extends AppCompatActivity {


    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tab_layout)
    SmartTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    /**
     * Starting tab index, taken from the "type" extra; it stays 0 when the extra is absent.
     */
    private int mDefaultViewPosition = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collected_service_list);
        ButterKnife.bind(this);
        mDefaultViewPosition = getIntent().getIntExtra("type", 0);
        // All three tabs use the same fragment class, and no per-tab arguments are added here.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("全部", OrderIsQueryReplaceOrdersListFragment.class)
                .add("代收货", OrderIsQueryReplaceOrdersListFragment.class)
                .add("已收货", OrderIsQueryReplaceOrdersListFragment.class)
                .create());
        mViewPager.setAdapter(adapter);
        // The tab strip is linked after the adapter is set, so it reads the three titles from the
        // adapter.
        mTabLayout.setViewPager(mViewPager);
        mTitleBar.setOnLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Page 0 is already shown after setAdapter, so the jump happens only for a nonzero index;
        // HomeFragment passes 1, which opens "代收货". An index above 2 is clamped by ViewPager to
        // the last tab.
        if (mDefaultViewPosition != 0) {
            mViewPager.setCurrentItem(mDefaultViewPosition);
        }
    }
}
