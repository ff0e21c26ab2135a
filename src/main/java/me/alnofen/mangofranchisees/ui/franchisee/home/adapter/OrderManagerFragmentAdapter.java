/*
 * Feeds four titled tabs to a FragmentStatePagerAdapter. Each page is a new OrderManagerFragment
 * that carries a "state" string chosen by the tab position.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import me.alnofen.mangofranchisees.ui.franchisee.home.fragment.OrderManagerFragment;

public class OrderManagerFragmentAdapter extends FragmentStatePagerAdapter {
    String[] titles = new String[]{"全部","待付款","交易成功","交易关闭"};

    public OrderManagerFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        OrderManagerFragment orderManagerFragment = new OrderManagerFragment();
        Bundle bundle = new Bundle();
        // Tab 0 passes "1", and tabs 1 to 3 pass 300, 307 and 302, the codes OrderListAdapter
        // labels 待付款, 交易完成 and 交易关闭. getCount limits positions to 0–3.
        switch (position){
            case 0:
                bundle.putString("state","1");
                break;
            case 1:
                bundle.putString("state","300");
                break;
            case 2:
                bundle.putString("state","307");
                break;
            case 3:
                bundle.putString("state","302");
                break;
        }
        orderManagerFragment.setArguments(bundle);
        return orderManagerFragment;
    }

    @Override
    public int getCount() {
        // The page count follows titles, so a new tab needs both a title here and a case in
        // getItem.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
