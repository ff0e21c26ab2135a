/*
 * Shows installation service orders in four tabs, all hosted by InstallationServicesFragment,
 * under a title bar whose left view closes the screen. The "type" intent extra picks the tab that
 * is selected first.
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
import me.alnofen.mangofranchisees.ui.franchisee.home.fragment.InstallationServicesFragment;
import me.alnofen.mangofranchisees.widget.NoScrollViewPager;
import me.alnofen.mangofranchisees.widget.TitleBar;

public class InstallationServicesActivity extends AppCompatActivity {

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
        setContentView(R.layout.activity_installation_services);
        ButterKnife.bind(this);

        mDefaultViewPosition = getIntent().getIntExtra("type", 0);

        // The tab order fixes the indices that the "type" extra refers to: 0 all, 1 install
        // requested, 2 awaiting install, 3 installed.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("全部", InstallationServicesFragment.class)
                .add("请求安装", InstallationServicesFragment.class)
                .add("待安装", InstallationServicesFragment.class)
                .add("已安装", InstallationServicesFragment.class)
                .create());

        mViewPager.setAdapter(adapter);
        // Bound after the pager has its adapter, so the tab strip can take the page titles from
        // it.
        mTabLayout.setViewPager(mViewPager);

        mTitleBar.setOnLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Zero is already the pager's first page, so only other values need a move. A caller
        // passing 2 opens the awaiting-install tab.
        if (mDefaultViewPosition != 0) {
            mViewPager.setCurrentItem(mDefaultViewPosition);
        }
    }


}
