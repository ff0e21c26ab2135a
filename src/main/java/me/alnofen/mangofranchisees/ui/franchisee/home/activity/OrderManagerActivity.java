/*
 * Shows the orders in four tabs, each an OrderListFragment. The "type" intent extra chooses the
 * starting tab, and the title bar's left view closes the screen.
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
import me.alnofen.mangofranchisees.ui.franchisee.home.fragment.OrderListFragment;
import me.alnofen.mangofranchisees.widget.NoScrollViewPager;
import me.alnofen.mangofranchisees.widget.TitleBar;

public class OrderManagerActivity extends AppCompatActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.tab_layout)
    SmartTabLayout mTabLayout;

    private int mDefaultViewPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_manager);
        ButterKnife.bind(this);

        mDefaultViewPosition = getIntent().getIntExtra("type", 0);

        // Tab indices for the "type" extra: 0 all, 1 awaiting payment, 2 completed, 3 closed.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("全部", OrderListFragment.class)
                .add("待付款", OrderListFragment.class)
                .add("交易完成", OrderListFragment.class)
                .add("交易关闭", OrderListFragment.class)
                .create());

        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager);

        mTitleBar.setOnLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A type of 0 already matches the pager's first page; a type of 3, for example, opens the
        // closed-orders tab.
        if (mDefaultViewPosition != 0) {
            mViewPager.setCurrentItem(mDefaultViewPosition);
        }
    }


}
