/*
 * Shows logistics entries as a vertical timeline on top of SuperBaseAdapter. getItemResource names
 * the row layout, getViewHolder wraps a row view, and bindData fills that row from the list entry
 * at its position, choosing the dot colour and connector lines by position.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.SuperBaseAdapter;
import me.alnofen.mangofranchisees.ui.franchisee.home.response.LogisticsInfoResponse;

public class LogisticsAdapter extends SuperBaseAdapter<LogisticsInfoResponse.DataBean> {

    public LogisticsAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int getItemResource() {
        return R.layout.item_install_logistics;
    }

    class ViewHolder extends BaseViewHolder{
        /**
         * These fields are filled by LogisticsAdapter$ViewHolder_ViewBinding, which throws if any
         * of these ids is missing from the row view.
         */
        @BindView(R.id.tv_logistics_description)
        TextView mTvLogisticsDescription;
        @BindView(R.id.tv_logistics_time)
        TextView mTvLogisticsTime;
        @BindView(R.id.top_line)
        View mTopLine;
        @BindView(R.id.iv_install_logistics_point)
        ImageView mIvInstallLogisticsPoint;
        @BindView(R.id.buttom_line)
        View mButtomLine;


        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(List<LogisticsInfoResponse.DataBean> dataList, int position) {
            mTvLogisticsTime.setText(dataList.get(position).getExpressInfoModel());
            // The dot colour alternates by position: rows 0, 2 and 4 use circle_cheng, and rows 1
            // and 3 use circle_huang.
            mIvInstallLogisticsPoint.setImageResource(position%2==0 ? R.mipmap.circle_cheng:R.mipmap.circle_huang);
            // The first row hides its top connector and the last row hides its bottom one, so the
            // line starts and ends at a dot. A one-item list takes the first branch, so its bottom
            // line stays visible.
            if(position == 0){
                mTopLine.setVisibility(View.INVISIBLE);
                mButtomLine.setVisibility(View.VISIBLE);
            }else if(position == dataList.size()-1){
                mTopLine.setVisibility(View.VISIBLE);
                mButtomLine.setVisibility(View.INVISIBLE);
            }else{
                mTopLine.setVisibility(View.VISIBLE);
                mButtomLine.setVisibility(View.VISIBLE);
            }
            mTvLogisticsDescription.setText(dataList.get(position).getExpressInfoModel());
        }
    }
}
