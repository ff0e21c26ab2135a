/*
 * Shows per-day entries as list rows, each with its date, count and money amount. getView inflates
 * a row for the given position, binds a ViewHolder through ButterKnife, shades the row by position
 * and fills the three texts from the list entry at that index. The list is kept by reference, so
 * its current size is the row count.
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

import java.text.DecimalFormat;
import java.util.List;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.ui.response.StatisticsDaysFranchiseeCount;
import me.alnofen.mangofranchisees.utils.Logger;

/**
 * 描述：按日统计加盟数量与金额
 */
public class StatisticsDaysFranchiseeAdpter extends BaseAdapter {
    private final Context mContext;
    private List<StatisticsDaysFranchiseeCount.DataBean> list;
    int select = 0;

    public StatisticsDaysFranchiseeAdpter(Context mContext, List<StatisticsDaysFranchiseeCount.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null; an empty list simply gives no rows.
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
        // A fresh row is inflated on every call and convertView is not used, so each row starts
        // from the layout's own background before the shading below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_statisticsdaysfranchisee, null);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        Logger.e(position);
        // Positions 0, 2, 4 and so on get a white background, while odd positions such as 1 and 3
        // keep the background set in the layout.
        if (position != 0) {
            if (position % 2 == 0) {
                holder.mLinTitle.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
        } else {
            holder.mLinTitle.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        // The pattern gives at least one integer digit and exactly two decimals, so 0.5 shows as
        // "0.50" and 1234.567 as "1234.57".
        DecimalFormat df = new DecimalFormat("######0.00");
        // Prefixing "" turns each value into its string form, so a null value would show as the
        // text "null".
        holder.mTextNumber.setText("" + list.get(position).getCount());
        holder.mTextMoney.setText("" + df.format(list.get(position).getMoney()));
        holder.mTextName.setText("" + list.get(position).getDateItem());
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.text_name)
        TextView mTextName;
        @BindView(R.id.text_money)
        TextView mTextMoney;
        @BindView(R.id.text_number)
        TextView mTextNumber;
        @BindView(R.id.lin_title)
        LinearLayout mLinTitle;

        /**
         * ButterKnife.bind finds the binding class paired with this holder and runs it, which
         * fills all four fields from the row.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
