/*
 * Shows per-day entries as list rows, each with its date and count. getView inflates a row, binds
 * a ViewHolder through ButterKnife, shades it by position and fills both texts from the list entry
 * at that index. The list is kept by reference, so its current size decides how many rows appear.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.ui.response.StatisticsDaysFranchiseeCount;
import me.alnofen.mangofranchisees.utils.Logger;

/**
 * 描述：按日统计加盟数量
 */
public class StatisticsDaysFranchiseeCountAdpter extends BaseAdapter {
    private final Context mContext;
    private List<StatisticsDaysFranchiseeCount.DataBean> list;

     int select = 0;

    public StatisticsDaysFranchiseeCountAdpter(Context mContext, List<StatisticsDaysFranchiseeCount.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null; an empty list yields no rows.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated for each call and convertView is not used, so the shading below
        // always starts from the layout's own background.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_query_add_joining, null);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        Logger.e(position);
        // Rows at positions 0, 2, 4 and so on turn white, and odd positions such as 1 and 3 keep
        // the layout background.
        if (position!=0){
            if (position % 2 == 0) {
                holder.mLinTitle.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
        }else {
            holder.mLinTitle.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        // Prefixing "" gives each value's string form, so a null date would appear as "null".
        holder.mTextDate.setText(""+list.get(position).getDateItem());
        holder.mTextNumber.setText(""+list.get(position).getCount());
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.text_date)
        TextView mTextDate;
        @BindView(R.id.text_number)
        TextView mTextNumber;
        @BindView(R.id.lin_title)
        LinearLayout mLinTitle;

        /**
         * ButterKnife.bind locates the binding class paired with this holder and runs it to set
         * the three fields.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
