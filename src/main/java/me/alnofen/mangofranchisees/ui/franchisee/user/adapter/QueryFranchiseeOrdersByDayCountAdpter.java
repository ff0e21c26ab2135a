/*
 * Lists per-day order statistics, one row per bean, showing paid money to two decimals, two counts
 * and the day label. getView inflates and binds a fresh row on every call instead of reusing
 * convertView, so no state from an earlier row can carry over.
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
import me.alnofen.mangofranchisees.ui.response.QueryFranchiseeOrdersByDayCount;

public class QueryFranchiseeOrdersByDayCountAdpter extends BaseAdapter{
    private final Context mContext;
    private List<QueryFranchiseeOrdersByDayCount.DataBean> list;
    int select=0;
    public QueryFranchiseeOrdersByDayCountAdpter(Context context, List<QueryFranchiseeOrdersByDayCount.DataBean> list){
        this.mContext = context;
        this.list = list;
    }
    @Override
    public int getCount() {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The DecimalFormat pattern 0.00 always prints two decimals: 3.456 becomes 3.46 and 12
        // becomes 12.00.
        DecimalFormat df=new DecimalFormat("0.00");//保留两位小数
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_operator_list, null);
        ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);
        // Only even rows are set white; odd rows keep the layout's own background, giving
        // alternating stripes.
        if (position%2==0){
            holder.linTitle.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        // A zero amount is written as the literal 0.00, matching what the formatter would print.
        if (list.get(position).getPayMoney()!=0.00){
            holder.mOperationTextMoney.setText(""+df.format(list.get(position).getPayMoney()));
        }else {
            holder.mOperationTextMoney.setText("0.00");
        }
        // Each value is concatenated into a String, so setText receives text rather than a number
        // that could be read as a resource id.
        holder.mOperationTextVolume.setText(""+list.get(position).getSuccessCount());
        holder.mOperationTextClinch.setText(""+list.get(position).getNotPayCount());
        holder.mOperationTextDate.setText(""+list.get(position).getDateItem());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.operation_text_money)
        TextView mOperationTextMoney;
        @BindView(R.id.operation_text_volume)
        TextView mOperationTextVolume;
        @BindView(R.id.operation_text_clinch)
        TextView mOperationTextClinch;
        @BindView(R.id.operation_text_date)
        TextView mOperationTextDate;
        @BindView(R.id.lin_title)
        LinearLayout linTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
