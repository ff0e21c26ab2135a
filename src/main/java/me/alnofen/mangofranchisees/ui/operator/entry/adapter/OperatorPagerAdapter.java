/*
 * Gives the operator main screen's ViewPager its three pages, creating a fresh fragment for
 * position 0, for position 1, and for any other position.
 */
package me.alnofen.mangofranchisees.ui.operator.entry.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import me.alnofen.mangofranchisees.ui.franchisee.user.UserCenterFragment;
import me.alnofen.mangofranchisees.ui.operator.franchisee.FranchiseeFragment;
import me.alnofen.mangofranchisees.ui.operator.home.HomeFragment;

/**
 * 运营商主页三页：首页、加盟商、我的（与底部栏顺序一致）
 */
public class OperatorPagerAdapter extends FragmentPagerAdapter {

    public OperatorPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // This is the operator package's HomeFragment, per the import, not the franchisee
                // one.
                return new HomeFragment();
            case 1:
                return new FranchiseeFragment();
            // Any position other than 0 or 1 falls through to the same user center fragment the
            // franchisee pager uses.
            default:
                return new UserCenterFragment();
        }
    }

    @Override
    public int getCount() {
        // Must agree with the cases above, because the pager asks only for positions 0 to 2.
        return 3;
    }
}
