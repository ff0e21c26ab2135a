/*
 * Adapts a list of order entries to rows that show a shortened order number, the total amount, the
 * product count and the creation date. updata replaces the list and the display type together and
 * refreshes the view. Type 3 hides the product count, while types 1 and 2 show it. Each row is
 * inflated afresh and its views are bound through ViewHolder.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.activity;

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
import me.alnofen.mangofranchisees.ui.response.QueryUserOrder;

public class ButyersDateAdpter extends BaseAdapter {
    private final Context mContext;
    private List<QueryUserOrder.DataBeanX.DataBean> mList;
    /**
     * Stays 0 until updata is called. No switch case matches 0, so the count view keeps the
     * visibility set in the layout.
     */
    private int mType;

    public ButyersDateAdpter(Context context, List<QueryUserOrder.DataBeanX.DataBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * 更新数据
     */
    public void updata(List<QueryUserOrder.DataBeanX.DataBean> result, int Type) {
        mList = result;
        mType = Type;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the list element.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // convertView is not reused; a new row is inflated on every call. Because of this, the
        // white background set for even rows never carries over to an odd row.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_buyerds_date, null);
        holder = new ViewHolder(convertView);
        convertView.setTag(holder);
        switch (mType) {
            case 1: {
                holder.mTextNumber.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                holder.mTextNumber.setVisibility(View.VISIBLE);

                break;
            }
            case 3: {
                holder.mTextNumber.setVisibility(View.GONE);

                break;
            }
        }

        String Serial = mList.get(position).getOrderNO() + "";
        // Keeps the last five characters of the order number, so the order number needs at least
        // five characters. For example, ORD987654321 becomes 54321 and is shown as ···54321.
        String substring = Serial.substring(Serial.length() - 5, Serial.length());
        holder.mTextNumber.setText(mList.get(position).getTotalProductNum() + "");
        holder.mTextSerialNumber.setText("···" + substring);
        holder.mTextAmount.setText(MyAccountActivity.insertComma(mList.get(position).getTotalMoney(), 2) + "");
        holder.mTextDate.setText(mList.get(position).getCreateDate() + "");
        // Even positions (0, 2, 4 and so on) get a white background; odd rows keep the layout's
        // own background.
        if (position % 2 == 0) {
            holder.mLinearBackground.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.text_serial_number)
        TextView mTextSerialNumber;
        @BindView(R.id.text_amount)
        TextView mTextAmount;
        @BindView(R.id.text_number)
        TextView mTextNumber;
        @BindView(R.id.text_date)
        TextView mTextDate;
        @BindView(R.id.linear_background)
        LinearLayout mLinearBackground;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }
}
