/*
 * Hosts the franchisee's main screen: a pager whose pages come from FranchiseePagerAdapter, with a
 * bottom bar that picks which page is shown. initView attaches the adapter, and initListener maps
 * each tab id to a fixed page index.
 */
package me.alnofen.mangofranchisees.ui.franchisee.entry;

import android.support.annotation.IdRes;

import butterknife.BindView;

import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabSelectListener;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseActivity;
import me.alnofen.mangofranchisees.ui.franchisee.entry.adapter.FranchiseePagerAdapter;
import me.alnofen.mangofranchisees.widget.NoScrollViewPager;

/**
 * 加盟店主入口界面
 */
public class FranchiseeActivity extends BaseActivity {


    /**
     * Pager holding the franchisee pages; within this class its current page is changed only from
     * the bottom-bar listener.
     */
    @BindView(R.id.contentContainer)
    NoScrollViewPager mContentContainer;
    @BindView(R.id.bottomBar)
    BottomBar mBottomBar;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_franchisee;
    }

    @Override
    protected void initView() {
        // The adapter uses the activity's support fragment manager, so the page fragments are
        // owned by this activity.
        FranchiseePagerAdapter pagerAdapter = new FranchiseePagerAdapter(getSupportFragmentManager());
        mContentContainer.setAdapter(pagerAdapter);
    }

    @Override
    protected void initListener() {
        mBottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(@IdRes int tabId) {
                // Tab ids map to pager positions 0, 1 and 2, so this order must match the page
                // order in FranchiseePagerAdapter; any other tab id leaves the current page
                // unchanged.
                switch (tabId) {
                    case R.id.tab_home:
                        mContentContainer.setCurrentItem(0);
                        break;
                    case R.id.tab_goods_list:
                        mContentContainer.setCurrentItem(1);
                        break;
                    case R.id.tab_user_center:
                        mContentContainer.setCurrentItem(2);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {

    }
}
