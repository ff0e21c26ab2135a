/*
 * Lists the returns handled on a customer's behalf as three tabs (all, pending return, returned),
 * each one a ManagementFragment, in a pager linked to a SmartTabLayout. The "type" extra picks the
 * starting tab, the title bar's left view closes the screen, and each tab selection asks the
 * selected fragment to refresh.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.ui.franchisee.home.fragment.ManagementFragment;
import me.alnofen.mangofranchisees.utils.Logger;
import me.alnofen.mangofranchisees.widget.NoScrollViewPager;
import me.alnofen.mangofranchisees.widget.TitleBar;

public class GenerationListActivity extends AppCompatActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tab_layout)
    SmartTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;

    /**
     * Starting tab index, taken from the "type" extra; it defaults to 0, and HomeFragment opens
     * this screen without the extra.
     */
    private int mDefaultViewPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generation_list);
        ButterKnife.bind(this);
        mDefaultViewPosition = getIntent().getIntExtra("type", 0);
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("全部", ManagementFragment.class)
                .add("帮助代退", ManagementFragment.class)
                .add("已代退", ManagementFragment.class)
                .create());
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager);
        mTitleBar.setOnLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // This jump runs before the page-change listener is attached below, so the starting page
        // does not get an extra onRefushClick call.
        if (mDefaultViewPosition != 0) {
            mViewPager.setCurrentItem(mDefaultViewPosition);
        }
        // Set on the tab layout rather than the pager, so this listener receives the pager's
        // events through SmartTabLayout.
        mTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // instantiateItem returns the fragment for that position, reusing one the fragment
                // manager already holds, so the cast holds because every tab is added as
                // ManagementFragment.
                ManagementFragment f = (ManagementFragment) mViewPager.getAdapter().
                        instantiateItem(mViewPager, position);
                // Refreshes the newly shown tab each time the selection changes, so switching back
                // to a tab reloads its list.
                f.onRefushClick();
                Logger.e("切换" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
