/*
 * Feeds a menu list from two parallel arrays. getView inflates item_menu only when no recycled row
 * is given, then sets the icon and the title found at the same index.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import me.alnofen.mangofranchisees.R;

/**
 * 个人中心菜单：图标与标题一一对应
 */
public class MenuAdapter extends BaseAdapter {
    private final Context mContext;
    private final int[] mIcons;
    private final String[] mTitles;

    public MenuAdapter(Context context, int[] icons, String[] titles) {
        mContext = context;
        mIcons = icons;
        mTitles = titles;
    }

    @Override
    public int getCount() {
        // The count follows the titles, so the icons array needs at least as many entries for
        // every position to bind.
        return mTitles.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is the title string, not the icon.
        return mTitles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are; both views are set on every call, so no old icon
        // or title remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_menu, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.iv_menu_icon)).setImageResource(mIcons[position]);
        ((TextView) convertView.findViewById(R.id.tv_menu_title)).setText(mTitles[position]);
        return convertView;
    }
}
