/*
 * Shows the operator's main screen as a pager whose pages, 0 to 2, are chosen from a bottom tab
 * bar. initView gives the pager an OperatorPagerAdapter built on the activity's fragment manager.
 * initListener turns each tab selection into one of those page indices.
 */
package me.alnofen.mangofranchisees.ui.operator.entry;

import android.support.annotation.IdRes;

import butterknife.BindView;

import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabSelectListener;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseActivity;
import me.alnofen.mangofranchisees.ui.operator.entry.adapter.OperatorPagerAdapter;
import me.alnofen.mangofranchisees.widget.NoScrollViewPager;

public class OperatorActivity extends BaseActivity {

    @BindView(R.id.contentContainer)
    NoScrollViewPager mContentContainer;
    @BindView(R.id.bottomBar)
    BottomBar mBottomBar;

    @Override
    protected void initListener() {
        mBottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected( final @IdRes int tabId) {
                // Tab ids map to page indices as home 0, franchisee 1 and user center 2; any other
                // id leaves the current page as it is.
                switch (tabId) {
                    case R.id.tab_home:
                        //首页
                        mContentContainer.setCurrentItem(0);


                        break;
                    case R.id.tab_user_center:
                        // The user center tab goes to page 2 although its case comes second, so
                        // the order of cases is not the page order.
                        mContentContainer.setCurrentItem(2);
                        break;
                    case R.id.tab_franchisee:
                        mContentContainer.setCurrentItem(1);
                        break;
                }

            }
        });
    }



    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        OperatorPagerAdapter adapter = new OperatorPagerAdapter(getSupportFragmentManager());
        mContentContainer.setAdapter(adapter);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_operator;
    }
}
