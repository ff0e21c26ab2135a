/*
 * List adapter for refund and return orders: each call to getView inflates a row, binds its
 * widgets through the nested holder, fills the user, order and product text, and loads the avatar
 * and product logo with Glide. A numeric state on each entry picks the status label and whether
 * the right-hand button shows, and with what caption. The caller supplies the list through updata,
 * which swaps in the reference and redraws. The adapter also serves as a custom keyboard listener,
 * forwarding key presses to a password field.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.ui.franchisee.home.response.QueryReplaceReturnOrder;
import me.alnofen.mangofranchisees.utils.Logger;
import me.alnofen.mangofranchisees.widget.RoundImageView;
import me.alnofen.mangofranchisees.widget.putpsw.CommonDialog;
import me.alnofen.mangofranchisees.widget.putpsw.CustomerKeyboard;
import me.alnofen.mangofranchisees.widget.putpsw.PasswordEditText;

public class QueryReplaceReturnOrderAdapter extends BaseAdapter implements CustomerKeyboard.CustomerKeyboardClickListener {
    Context mContext;

    /**
     * Starts empty; updata replaces it with the caller's list reference and may set it to null,
     * which the count and item getters allow for.
     */
    private List<QueryReplaceReturnOrder.DataBeanX.DataBean> mDataList = new ArrayList<>();

    private QueryReplaceReturnOrderAdapter mListener;
    TextView titleMassage;
    PasswordEditText mPasswordEditText;
    CustomerKeyboard mCustomerKeyboard;
    CommonDialog.Builder builder;
    int orderId;

    public QueryReplaceReturnOrderAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view asks for no items after updata(null).
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mDataList != null ? mDataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order and are not tied to an entry
        // across updata calls.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated with no parent on every call, and the holder is set as its tag.
        // Each row therefore gets new bindings rather than reusing those of a recycled view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_stay_back_item, null);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        // The avatar loads only when a URL is present; otherwise the image view keeps whatever the
        // layout gives it.
        if (mDataList.get(position).getUserHeadPortrait()!=null) {
            Glide.with(mContext).load(mDataList.get(position).getUserHeadPortrait()).into(holder.mUserHeadPortrait);
        }
        // The pattern always prints two decimals but no leading zero: 12.3 becomes "12.30" and 0.5
        // becomes ".50".
        DecimalFormat df = new DecimalFormat("#.00");
        // The button is made visible first, and the state switch below then hides it or sets its
        // caption.
        holder.mTvRightBtn.setVisibility(View.VISIBLE);
        // A null nickname is shown as empty text; plain concatenation would print the word "null".
        if (mDataList.get(position).getUserNickname()==null){
            holder.mTvUserName.setText("");
        }else {
            holder.mTvUserName.setText("" + mDataList.get(position).getUserNickname());
        }
        holder.mTvUserPhone.setText("联系电话：" + mDataList.get(position).getUserPhone());
        holder.mTvOrderNumber.setText("订单号：" + mDataList.get(position).getOrderNO());
        holder.mTvProductTitle.setText(mDataList.get(position).getTitle());
        holder.mTvProductSku.setText("" +mDataList.get(position).getSkuName());
        holder.mTvProductPrice.setText("" + df.format(mDataList.get(position).getMarketPrice()));
        holder.mTvProductCount.setText("x" + mDataList.get(position).getProductNum());
        Logger.e(mDataList.get(position).getReturnMoney());
        // A zero refund gets its own fixed label because the "#.00" pattern would render 0 as
        // ".00".
        if (mDataList.get(position).getReturnMoney() == 0) {
            holder.mTvLeftBtn.setText("退款金额：0 元");
        } else {
            holder.mTvLeftBtn.setText("退款金额：" + df.format(mDataList.get(position).getReturnMoney()));
        }
        // If the logo fails to load, Glide falls back to the empty-product mipmap.
        Glide.with(mContext).load(mDataList.get(position).getLogo()).error(R.mipmap.product_null).into(holder.mIvProductLogo);


        String status = "";
        // States 1 to 5 hide the right button, and 3 and 4 share one label. State 6 shows the
        // button with a caption for entering shipping details. Any other value shows it with a
        // caption for contacting the buyer and leaves the status text empty.
        switch (mDataList.get(position).getStateX()) {
            case 1:
                status = "已申请退款";
                holder.mTvRightBtn.setVisibility(View.GONE);
                break;
            case 2:
                status = "拒绝退款";
                holder.mTvRightBtn.setVisibility(View.GONE);
                break;
            case 3:

                status = "已代退";
                holder.mTvRightBtn.setVisibility(View.GONE);
                break;
            case 4:
                status = "已代退";
                holder.mTvRightBtn.setVisibility(View.GONE);
                break;
            case 5:
                status = "接受代退";
                holder.mTvRightBtn.setVisibility(View.GONE);
                break;
            case 6:
                status = "帮助代退";

                holder.mTvRightBtn.setVisibility(View.VISIBLE);
                holder.mTvRightBtn.setText("填写物流信息");

                break;
            default:
                holder.mTvRightBtn.setText("联系买家");
                holder.mTvRightBtn.setVisibility(View.VISIBLE);
                break;
        }
        holder.mTvInstallStatus.setText(status);
        return view;
    }


    /**
     * Keyboard presses append digits to, or delete the last digit from, the password field, so
     * that field must be assigned before any key event arrives.
     */
    @Override
    public void click(String number) {
        mPasswordEditText.addPassword(number);
    }

    @Override
    public void delete() {
        mPasswordEditText.deleteLastPassword();
    }

    /**
     * Stores the given reference as-is, with no copy, so later changes to the caller's list show
     * up on the next redraw; notifyDataSetChanged triggers that redraw now.
     */
    public void updata(List<QueryReplaceReturnOrder.DataBeanX.DataBean> data) {
        this.mDataList = data;
        notifyDataSetChanged();
    }

    /**
     * Each annotated field is filled by ButterKnife.bind in the constructor, from the matching id
     * in the row view.
     */
    static class ViewHolder {
        @BindView(R.id.user_head_portrait)
        RoundImageView mUserHeadPortrait;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_user_phone)
        TextView mTvUserPhone;
        @BindView(R.id.tv_order_number)
        TextView mTvOrderNumber;
        @BindView(R.id.tv_install_status)
        TextView mTvInstallStatus;
        @BindView(R.id.iv_product_logo)
        ImageView mIvProductLogo;
        @BindView(R.id.tv_product_title)
        TextView mTvProductTitle;
        @BindView(R.id.tv_product_sku)
        TextView mTvProductSku;
        @BindView(R.id.tv_product_price)
        TextView mTvProductPrice;
        @BindView(R.id.tv_product_count)
        TextView mTvProductCount;
        @BindView(R.id.tv_left_btn)
        TextView mTvLeftBtn;
        @BindView(R.id.tv_right_btn)
        TextView mTvRightBtn;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
