/*
 * Feeds a two-page pager in which every page is a fresh StatisticalAddJoiningFragment carrying the
 * same JSON string. updata serializes the latest response with Gson and calls
 * notifyDataSetChanged. Because getItemPosition returns POSITION_NONE, the pages are then rebuilt
 * with that string.
 */
package me.alnofen.mangofranchisees.ui.operator.home.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.google.gson.Gson;

import me.alnofen.mangofranchisees.ui.operator.home.StatisticalAddJoiningFragment;
import me.alnofen.mangofranchisees.ui.response.OperatorQueryIndexActivity;
import me.alnofen.mangofranchisees.utils.Logger;

public class StatisticalFragmentPageAdapter extends FragmentStatePagerAdapter {
    Gson gson = new Gson();
    /**
     * Stays null until updata runs, so pages created before the first update receive a null
     * argument.
     */
    String toJson;
    public StatisticalFragmentPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call. Its bundle key "OperatorQueryIndexActivity" holds
        // the whole serialized body, whatever the position.
        Fragment fragment = new StatisticalAddJoiningFragment();
        Bundle bundle = new Bundle();

        Logger.e(toJson);
        bundle.putString("OperatorQueryIndexActivity", toJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed at two pages, and both get identical arguments.
        return 2;
    }

    /**
     * Pages already shown are made again on notifyDataSetChanged, so they read the new body.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void updata(OperatorQueryIndexActivity body) {
        toJson = gson.toJson(body);
        //刷新适配器
        notifyDataSetChanged();
    }
}
