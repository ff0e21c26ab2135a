/*
 * Gives the franchisee main screen's ViewPager its three pages, creating a fresh fragment for
 * position 0, for position 1, and for any other position.
 */
package me.alnofen.mangofranchisees.ui.franchisee.entry.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import me.alnofen.mangofranchisees.ui.franchisee.home.HomeFragment;
import me.alnofen.mangofranchisees.ui.franchisee.home.activity.ProductListActivity;
import me.alnofen.mangofranchisees.ui.franchisee.user.UserCenterFragment;

/**
 * 加盟店主页三页：首页、商品、我的（与底部栏顺序一致）
 */
public class FranchiseePagerAdapter extends FragmentPagerAdapter {

    public FranchiseePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter keeps the fragments it has created, so this runs once per position
        // while the manager still holds that page.
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new ProductListActivity();
            // Any position other than 0 or 1, including 2, yields the user center.
            default:
                return new UserCenterFragment();
        }
    }

    @Override
    public int getCount() {
        // Must agree with the cases above, because the pager asks only for positions 0 to
        // getCount() - 1.
        return 3;
    }
}
