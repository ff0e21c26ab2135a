/*
 * Supplies the row layout and view holder for a list of income and expense records, built on
 * SuperBaseAdapter. bindData fills one reused row from the record at the given position. The
 * creation date string is split between two text views, and the record type picks the sign of the
 * amount, the icon and the detail line.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.SuperBaseAdapter;
import me.alnofen.mangofranchisees.ui.franchisee.user.activity.MyAccountActivity;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.ShouzhiDetail;

public class IncomeDetailsAdapter extends SuperBaseAdapter<ShouzhiDetail.DataBean.ShouDetailBean> {

    public IncomeDetailsAdapter(Context context) {
        super(context);
    }

    /**
     * Wraps a row view in this file's ViewHolder, whose bindData fills it.
     */
    @Override
    protected BaseViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Layout inflated for each row; it must hold every id bound in ViewHolder.
     */
    @Override
    protected int getItemResource() {
        return R.layout.item_income_details;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_order_name)
        TextView mTvOrderName;
        @BindView(R.id.tv_order_date)
        TextView mTvOrderDate;
        @BindView(R.id.image_income_im)
        ImageView mImageIncomeIm;
        @BindView(R.id.income_money)
        TextView mIncomeMoney;
        @BindView(R.id.income_money_details)
        TextView mIncomeMoneyDetails;
        @BindView(R.id.rl_the_all_item)
        LinearLayout mRlTheAllItem;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(List<ShouzhiDetail.DataBean.ShouDetailBean> dataList, int position) {
            // The creation date is split five characters from its end: for a 16-character value,
            // characters 0 to 10 go to the name view and 11 to 15 go to the date view. The value
            // needs at least five characters, or substring throws.
            mTvOrderName.setText(dataList.get(position).getCreateDate().substring(0, dataList.get(position).getCreateDate().length() - 5));
            mTvOrderDate.setText(dataList.get(position).getCreateDate().substring(dataList.get(position).getCreateDate().length() - 5, dataList.get(position).getCreateDate().length()));
            // Type 1 is income, shown with "+", and type 2 is expense, shown with "-". Other types
            // clear the amount, icon and details, so a reused row shows nothing of another entry.
            if (dataList.get(position).getType() == 1) {
                mIncomeMoney.setText("+ " + MyAccountActivity.insertComma(dataList.get(position).getMoney(), 2));
                // Only an income sub-type of 1 changes the icon; both branches show the order
                // number as the details.
                if (dataList.get(position).getShouType() == 1) {
                    mImageIncomeIm.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_activity_withdrawals));
                    mIncomeMoneyDetails.setText(dataList.get(position).getOrderNO());
                } else {
                    mImageIncomeIm.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_activity_zhuang));
                    mIncomeMoneyDetails.setText(dataList.get(position).getOrderNO());
                }
            } else if (dataList.get(position).getType() == 2) {
                // An expense shows the same formatted amount with a minus sign and one fixed icon.
                mIncomeMoney.setText("- " + MyAccountActivity.insertComma(dataList.get(position).getMoney(), 2));
                mImageIncomeIm.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_activity_ti));
                String sc= "支出(提现)";
                // Only the last four card characters appear, so the number must have at least
                // four. A null number clears the details text.
                if (dataList.get(position).getBankCardNumber()!=null){
                    // The details read as the description, then the last four card characters in
                    // brackets, then a fixed label.
                    mIncomeMoneyDetails.setText(
                            dataList.get(position).getDescription()+"【**"+
                                    dataList.get(position).getBankCardNumber().substring(
                                            dataList.get(position).getBankCardNumber().length()-4,dataList.get(position).getBankCardNumber().length())+"】-"+sc+"金额");
                } else {
                    mIncomeMoneyDetails.setText("");
                }

            } else {
                mIncomeMoney.setText("");
                mImageIncomeIm.setImageDrawable(null);
                mIncomeMoneyDetails.setText("");
            }
        }
    }
}
