/*
 * Lists a franchisee's orders, one row per order. updata swaps in a new list together with a mode
 * string. getView then inflates a fresh row, fills in the buyer, order number, item count, profit
 * and total, maps the order's state code to a status label and a right-hand button, and nests an
 * OrderListItemAdapter for the order's products. In the mode "notice" the button, avatar and buyer
 * name are hidden for every state. Otherwise the button either dials the buyer after a confirm
 * dialog or, for state 322, calls Tip to send an arrival notice and toasts the result.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.ui.franchisee.user.activity.MyAccountActivity;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.BooleanResponse;
import me.alnofen.mangofranchisees.ui.response.QueryOrderList;
import me.alnofen.mangofranchisees.utils.CustomToast;
import me.alnofen.mangofranchisees.utils.Logger;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.MyListView;
import me.alnofen.mangofranchisees.widget.RoundImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderListAdapter extends BaseAdapter {

    Context mContext;
    /**
     * Holds the caller's list itself, as stored by updata. Click handlers read it when clicked, so
     * they see whichever list is current at that moment.
     */
    private List<QueryOrderList.DataBeanX.DataBean> mDataList = new ArrayList<>();
    /**
     * Rows only appear after updata, because mDataList starts empty. updata must also supply a
     * non-null notice, because every state branch in getView calls notice.equals on it.
     */
    String notice;


    public OrderListAdapter(Context context) {
        this.mContext = context;

    }

    @Override
    public int getCount() {
        // The null check matters because updata can store a null list; a null list yields zero
        // rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the order bean itself, typed as Object as BaseAdapter requires.
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so the same id can refer to a different order after the list
        // is replaced.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row and a new ViewHolder are created on every call, so each row starts from the
        // item_order defaults. Any visibility that a branch below leaves unset keeps its layout
        // value.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order, null);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
        QueryOrderList.DataBeanX.DataBean singleOrderInfo = mDataList.get(position);
        String headPortrait = singleOrderInfo.getUserHeadPortrait();
        // With no avatar URL, Glide is skipped and the view keeps the layout's image. A URL that
        // fails to load shows product_null instead.
        if (headPortrait != null) {
            Glide.with(mContext)
                    .load(headPortrait)
                    .error(R.mipmap.product_null)
                    .into(viewHolder.mUserHeadPortrait);
        }


        // The pattern forces at least one integer digit and exactly two decimals, so a profit of
        // 5.4 prints "5.40" and 0.456 prints "0.46".
        DecimalFormat df=new DecimalFormat("######0.00");
        viewHolder.mTvUserName.setText(singleOrderInfo.getUserNickname());
        viewHolder.mTvOrderNumber.setText("订单号："+singleOrderInfo.getOrderNO());
        viewHolder.mTvProductCount.setText("共" + singleOrderInfo.getCount() + "件商品 利润：" +
                df.format(singleOrderInfo.getProfitMoney()));
        String total = MyAccountActivity.insertComma( singleOrderInfo.getTotalMoney(), 2);
        viewHolder.mTvTotalPrice.setText("￥" + total);

        // The 联系买家 button of every row that shows it dials the buyer.
        View.OnClickListener dial = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the dialog title and the dial intent read the phone number from mDataList
                // at click time, using the position captured when the row was built.
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("是否拨打：" + mDataList.get(position).getUserPhone())
                        .setCancelText("取消")
                        .setConfirmText("确认")

                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // ACTION_DIAL opens the dialer with the number filled in; the user
                                // still has to place the call.
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + mDataList.get(position).getUserPhone()));
                                mContext.startActivity(intent);
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        })
                        .show();
            }
        };
        // Outside the "notice" mode, the button shows and dials for states -2, 320 and 313 and for
        // unknown codes. It shows and sends an arrival notice for 322, and it stays hidden for
        // every other state.
        String orderStatus = "";
        switch (singleOrderInfo.getStateX()) {
            case -2:
                orderStatus = "订单删除";
                if (notice.equals("notice")) {
                    viewHolder.mTvRightBtn.setVisibility(View.GONE);
                    viewHolder.mUserHeadPortrait.setVisibility(View.GONE);
                    viewHolder.mTvUserName.setVisibility(View.GONE);
                }else {
                    viewHolder.mTvRightBtn.setVisibility(View.VISIBLE);
                }
                viewHolder.mTvRightBtn.setText("联系买家");
                viewHolder.mTvRightBtn.setOnClickListener(dial);

                break;
            case 300:
                orderStatus = "待付款";
                if (notice.equals("notice")) {
                    viewHolder.mTvRightBtn.setVisibility(View.GONE);
                    viewHolder.mUserHeadPortrait.setVisibility(View.GONE);
                    viewHolder.mTvUserName.setVisibility(View.GONE);
                }else {
                    viewHolder.mTvRightBtn.setVisibility(View.GONE);
                }
                viewHolder.mTvRightBtn.setText("联系买家");
                viewHolder.mTvRightBtn.setOnClickListener(dial);
                break;
            case 302:
                orderStatus = "交易关闭";
                if (notice.equals("notice")) {
                    viewHolder.mTvRightBtn.setVisibility(View.GONE);
                    viewHolder.mUserHeadPortrait.setVisibility(View.GONE);
                    viewHolder.mTvUserName.setVisibility(View.GONE);
                }else {
                    viewHolder.mTvRightBtn.setVisibility(View.GONE);
                }
                break;
            case 2:
                orderStatus = "退款中";
                if (notice.equals("notice")) {
                    viewHolder.mTvRightBtn.setVisibility(View.GONE);
                    viewHolder.mUserHeadPortrait.setVisibility(View.GONE);
                    viewHolder.mTvUserName.setVisibility(View.GONE);
                }else {
                    viewHolder.mTvRightBtn.setVisibility(View.GONE);
                }
                viewHolder.mTvRightBtn.setText("联系买家");
                break;
            case 3:
                orderStatus = "完成退货";
                if (notice.equals("notice")) {
                    viewHolder.mTvRightBtn.setVisibility(View.GONE);
                    // State 321 labels the button 通知到货 but attaches no listener and hides it in
                    // both modes; only state 322 wires up Tip.
                    viewHolder.mUserHeadPortrait.setVisibility(View.GONE);
                    viewHolder.mTvUserName.setVisibility(View.GONE);
                }else {
                    viewHolder.mTvRightBtn.setVisibility(View.GONE);
                }
                viewHolder.mTvRightBtn.setText("联系买家");
                break;
            case 4:
                orderStatus = "拒绝退款/退货";
                if (notice.equals("notice")) {
                    viewHolder.mTvRightBtn.setVisibility(View.GONE);
                    viewHolder.mUserHeadPortrait.setVisibility(View.GONE);
                    viewHolder.mTvUserName.setVisibility(View.GONE);
                }else {
                    viewHolder.mTvRightBtn.setVisibility(View.GONE);
                }
                viewHolder.mTvRightBtn.setText("联系买家");
                break;
            case 320:
                orderStatus = "已付款";
                if (notice.equals("notice")) {
                    viewHolder.mTvRightBtn.setVisibility(View.GONE);
                    viewHolder.mUserHeadPortrait.setVisibility(View.GONE);
                    viewHolder.mTvUserName.setVisibility(View.GONE);
                }else {
                    viewHolder.mTvRightBtn.setVisibility(View.VISIBLE);
                }
                viewHolder.mTvRightBtn.setText("联系买家");
                viewHolder.mTvRightBtn.setOnClickListener(dial);
                break;
            case 321:
                orderStatus = "待发货";
                if (notice.equals("notice")) {
                    viewHolder.mTvRightBtn.setVisibility(View.GONE);
                    viewHolder.mUserHeadPortrait.setVisibility(View.GONE);
                    viewHolder.mTvUserName.setVisibility(View.GONE);
                }else {
                    viewHolder.mTvRightBtn.setVisibility(View.GONE);
                }
                viewHolder.mTvRightBtn.setText("通知到货");
                break;
            // The notice value is logged before branching. This is the only state whose status
            // text depends on the mode: "待收货" in notice mode and "代收货" otherwise.
            case 322:
                Logger.e(notice);
                if (notice.equals("notice")) {
                    orderStatus = "待收货";
                    viewHolder.mTvRightBtn.setVisibility(View.GONE);
                    viewHolder.mUserHeadPortrait.setVisibility(View.GONE);
                    viewHolder.mTvUserName.setVisibility(View.GONE);
                }else {
                    orderStatus = "代收货";
                    viewHolder.mTvRightBtn.setVisibility(View.VISIBLE);
                }
                viewHolder.mTvRightBtn.setText("通知到货");
                // Instead of dialling, this button calls Tip with the order number. Like the dial
                // listener, it reads mDataList at click time.
                viewHolder.mTvRightBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Tip(mDataList.get(position).getOrderNO());

                    }
                });
                break;
            case 307:
                orderStatus = "交易完成";
                if (notice.equals("notice")) {
                    viewHolder.mTvRightBtn.setVisibility(View.GONE);
                    viewHolder.mUserHeadPortrait.setVisibility(View.GONE);
                    viewHolder.mTvUserName.setVisibility(View.GONE);
                }else {
                    viewHolder.mTvRightBtn.setVisibility(View.GONE);
                }
                viewHolder.mTvRightBtn.setText("通知到货");
                break;
            // State 313 sets the label and the dial listener before the visibility check, which
            // ends the same way as the other dialling branches.
            case 313:
                orderStatus = "已评论";
                viewHolder.mTvRightBtn.setText("联系买家");
                viewHolder.mTvRightBtn.setOnClickListener(dial);
                if (notice.equals("notice")) {
                    viewHolder.mTvRightBtn.setVisibility(View.GONE);
                    viewHolder.mUserHeadPortrait.setVisibility(View.GONE);
                    viewHolder.mTvUserName.setVisibility(View.GONE);
                }else {
                    viewHolder.mTvRightBtn.setVisibility(View.VISIBLE);
                }
                break;
            // Unknown state codes get an empty status label but still a visible dial button
            // outside notice mode.
            default:
                viewHolder.mTvRightBtn.setText("联系买家");
                viewHolder.mTvRightBtn.setOnClickListener(dial);
                if (notice.equals("notice")) {
                    viewHolder.mTvRightBtn.setVisibility(View.GONE);
                    viewHolder.mUserHeadPortrait.setVisibility(View.GONE);
                    viewHolder.mTvUserName.setVisibility(View.GONE);
                }else {
                    viewHolder.mTvRightBtn.setVisibility(View.VISIBLE);
                }
                orderStatus = "";
        }
        viewHolder.mTvInstallStatus.setText(orderStatus);

        // A new nested adapter is built for every row from the order's detail list and set on that
        // row's product list view.
        OrderListItemAdapter orderListItemAdapter = new OrderListItemAdapter(mContext,singleOrderInfo.getOrderDetail());
        viewHolder.mLvProductList.setAdapter(orderListItemAdapter);

        return view;
    }
    
    /**
     * Stores the caller's list and mode, then asks the list to redraw. notice decides whether rows
     * hide the buyer details and the button.
     */
    public void updata(List<QueryOrderList.DataBeanX.DataBean> dataList,String notice){
        this.mDataList = dataList;
        notifyDataSetChanged();
        this.notice = notice;
    }

    /**
     * Sends the arrival notice for one order through the Tip API call, with the order number and
     * LoginHelper.getLiv(). enqueue runs the call asynchronously, and the callbacks below toast
     * the outcome.
     */
    private void Tip(String tradeNumber){
        Logger.e(tradeNumber);
        RetrofitUtils.getApis().Tip(tradeNumber, LoginHelper.getLiv())
                .enqueue(new Callback<BooleanResponse>() {
                    @Override
                    public void onResponse(Call<BooleanResponse> call, Response<BooleanResponse> response) {
                        Logger.e(response.isSuccessful());
                        // Only HTTP-successful responses are examined; any other status ends with
                        // just the log line and no toast.
                        if (response.isSuccessful()) {
                            Logger.e(response.body().isData());
                            Logger.e(response.body().getMsg());
                            // A true data flag shows the fixed SMS-sent toast; false shows the
                            // server's msg text instead.
                            if (response.body().isData()) {
                                CustomToast.showToast(mContext, "短信已发送", 3000);

                            }else {

                                CustomToast.showToast(mContext, response.body().getMsg(), 3000);
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<BooleanResponse> call, Throwable t) {
                        Logger.e(t.getMessage());
                        CustomToast.showToast(mContext, "网路出错", 3000);
                    }
                });
    }

    /**
     * Holds one order row's views. The constructor fills them through ButterKnife.bind, which
     * applies OrderListAdapter$ViewHolder_ViewBinding, and the Unbinder it returns is not kept.
     */
    class ViewHolder{
        @BindView(R.id.user_head_portrait)
        RoundImageView mUserHeadPortrait;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_order_number)
        TextView mTvOrderNumber;
        @BindView(R.id.tv_install_status)
        TextView mTvInstallStatus;
        @BindView(R.id.lv_product_list)
        MyListView mLvProductList;
        @BindView(R.id.tv_product_count)
        TextView mTvProductCount;
        @BindView(R.id.tv_total_price)
        TextView mTvTotalPrice;
        @BindView(R.id.tv_right_btn)
        TextView mTvRightBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
