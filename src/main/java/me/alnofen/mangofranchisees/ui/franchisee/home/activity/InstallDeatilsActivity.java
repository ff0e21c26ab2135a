/*
 * Shows one install or return order, passed in as JSON through the "product" intent extra, and
 * lets the franchisee act on it according to its state. initView parses the extra into mDataBean
 * and attaches the logistics adapter. initData relies on both: it fills the user, order and
 * product views, derives mState, picks the status label, the button text and which of the
 * logistics or return sections to hide, then fetches logistics if that section is still visible.
 * onViewClicked reuses mState to confirm arrival, confirm installation, open the logistics input
 * screen or accept a return, and each successful request closes the screen.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.activity;

import java.util.Collections;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.google.gson.GsonBuilder;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseActivity;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.network.NetManager;
import me.alnofen.mangofranchisees.ui.franchisee.home.adapter.LogisticsAdapter;
import me.alnofen.mangofranchisees.ui.franchisee.home.response.LogisticsInfoResponse;
import me.alnofen.mangofranchisees.ui.franchisee.home.response.QueryInstallOrderAndReturnResponse;
import me.alnofen.mangofranchisees.ui.franchisee.user.activity.MyAccountActivity;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.BooleanResponse;
import me.alnofen.mangofranchisees.utils.CustomToast;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.LoadingView;
import me.alnofen.mangofranchisees.widget.MyListView;
import me.alnofen.mangofranchisees.widget.RoundImageView;
import me.alnofen.mangofranchisees.widget.TitleBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstallDeatilsActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.user_head_portrait)
    RoundImageView mUserHeadPortrait;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.install_status)
    TextView mInstallStatus;
    @BindView(R.id.logistics_logo)
    ImageView mLogisticsLogo;
    @BindView(R.id.tv_logistics_company)
    TextView mTvLogisticsCompany;
    @BindView(R.id.top)
    LinearLayout mTop;
    @BindView(R.id.tv_logistics_order_num)
    TextView mTvLogisticsOrderNum;
    @BindView(R.id.list_order_logistics)
    MyListView mListOrderLogistics;
    @BindView(R.id.iv_product_logo)
    ImageView mIvProductLogo;
    @BindView(R.id.tv_product_title)
    TextView mTvProductTitle;
    @BindView(R.id.tv_product_price)
    TextView mTvProductPrice;
    @BindView(R.id.tv_product_count)
    TextView mTvProductCount;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.rl_product_item)
    RelativeLayout mRlProductItem;
    @BindView(R.id.ll_logistics_item)
    LinearLayout mLlLogisticsItem;
    @BindView(R.id.tv_return_type)
    TextView mTvReturnType;
    @BindView(R.id.tv_return_money)
    TextView mTvReturnMoney;
    @BindView(R.id.tv_return_reason)
    TextView mTvReturnReason;
    @BindView(R.id.tv_return_desc)
    TextView mTvReturnDesc;
    @BindView(R.id.tv_return_no)
    TextView mTvReturnNo;
    @BindView(R.id.tv_return_time)
    TextView mTvReturnTime;
    @BindView(R.id.ll_return_item)
    LinearLayout mLlReturnItem;

    /**
     * Created in initView and filled with a one-element list when the logistics request succeeds,
     * so initData must not run before initView.
     */
    LogisticsAdapter mAdapter;
    /**
     * Order parsed from the intent extra in initView and read by initData, the product click and
     * every confirm action, so all of them need it to be non-null.
     */
    private QueryInstallOrderAndReturnResponse.DataBean mDataBean;
    /**
     * Effective state chosen in initData and read again by onViewClicked, so the button action
     * matches the label shown; 1 to 3 are install states and 4 to 6 are return states.
     */
    private int mState;

    @Override
    protected void initListener() {
        mTitleBar.setOnLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping the product row opens the product's detail screen for this order's product and
        // SKU.
        mRlProductItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProductDeatilsActivity.class);
                // Concatenating with an empty string makes the product ID a String extra, so the
                // receiving screen must read it as a string.
                intent.putExtra("ProductID", mDataBean.getProductID() + "");
                intent.putExtra("SkuID", mDataBean.getSkuID());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // The avatar is loaded only when a URL is present; otherwise the view keeps what the
        // layout gives it.
        if (mDataBean.getHeadPortrait() != null)
            Glide.with(mContext).load(mDataBean.getHeadPortrait()).into(mUserHeadPortrait);
        mTvUserName.setText(mDataBean.getNickName());
        mTvUserPhone.setText("联系电话：" + mDataBean.getPhone());
        mTvOrderNumber.setText("订单号：" + mDataBean.getOrderNo());

        Glide.with(mContext).load(mDataBean.getProductImages()).into(mIvProductLogo);
        mTvProductTitle.setText(mDataBean.getProductName());
        mTvProductPrice.setText("￥" + MyAccountActivity.insertComma(mDataBean.getProductPrice(), 2));
        mTvProductCount.setText("x" + mDataBean.getProductNum());
        String installStatus = "";
        String btn = "";
        // A return state takes precedence; the install state is used only when there is none
        mState = mDataBean.getReturnState();
        if (mState == 0) {
            mState = mDataBean.getInstallState();
        }
        // Each state sets the label and, where the franchisee can act, the button text, and hides
        // the section that does not apply: states 1 to 3 hide the return section and states 4 to 6
        // hide the logistics section. States 3 and 4 leave btn empty, so no button is shown. Any
        // value outside 1 to 6 gives an empty label and no button, and leaves both sections as the
        // layout has them. For example, returnState 0 with installState 2 gives mState 2, the
        // waiting-for-install label, an installation-confirm button and a hidden return section.
        switch (mState) {
            case 1:
                installStatus = "请求安装";
                btn = "确认到货";
                mLlReturnItem.setVisibility(View.GONE);
                break;
            case 2:
                installStatus = "待安装";
                btn = "安装确认";
                mLlReturnItem.setVisibility(View.GONE);
                break;
            case 3:
                installStatus = "已安装";
                mLlReturnItem.setVisibility(View.GONE);
                break;
            case 4:
                installStatus = "已代退";
                mLlLogisticsItem.setVisibility(View.GONE);
                break;
            case 5:
                installStatus = "接受代退";
                btn = "填写物流信息";
                mLlLogisticsItem.setVisibility(View.GONE);
                break;
            case 6:
                installStatus = "请求代退";
                btn = "帮助代退";
                mLlLogisticsItem.setVisibility(View.GONE);
                break;
        }
        mInstallStatus.setText(installStatus);
        // The button is hidden for states 3, 4 and any unlisted value, which matches the states
        // onViewClicked ignores.
        if (!TextUtils.isEmpty(btn)) {
            mTvConfirm.setVisibility(View.VISIBLE);
            mTvConfirm.setText(btn);
        } else {
            mTvConfirm.setVisibility(View.GONE);
        }

        // Logistics are fetched only when the switch did not hide that section, so never for
        // states 4 to 6.
        if (mLlLogisticsItem.getVisibility() == View.VISIBLE) {
            LoadingView.show(this);
            Call<LogisticsInfoResponse> call = RetrofitUtils.getApis().LogisticsInfo(mDataBean.getOrderNo(), LoginHelper.getLiv());
            NetManager.getInstence().addNet(this, call);
            call.enqueue(new Callback<LogisticsInfoResponse>() {
                @Override
                public void onResponse(Call<LogisticsInfoResponse> call, Response<LogisticsInfoResponse> response) {
                    LoadingView.hide();
                    // A body that reports failure shows the server message for two seconds. A null
                    // body, as Retrofit returns for an HTTP error, leaves the section empty with
                    // no message, and onFailure likewise only hides the loading view.
                    if (response.body() != null && !response.body().isSuccess()) {
                        CustomToast.showToast(mContext, response.body().getMsg(), 2000);
                    } else if (response.body() != null) {
                        mTvLogisticsCompany.setText(response.body().getData().getExpressName());
                        mTvLogisticsOrderNum.setText(response.body().getData().getExpressNO());
                        // The adapter receives the single logistics record wrapped in a
                        // one-element list.
                        mAdapter.updata(Collections.singletonList(response.body().getData()));
                    }
                }

                @Override
                public void onFailure(Call<LogisticsInfoResponse> call, Throwable t) {
                    LoadingView.hide();
                }
            });

        }

        // Filled only when states 1 to 3 did not hide the section. ReturnType 1 and 2 get labels,
        // and any other value leaves the type text empty.
        if (mLlReturnItem.getVisibility() == View.VISIBLE) {
            String type = "";
            switch (mDataBean.getReturnType()) {
                case 1:
                    type = "退货退款";
                    break;
                case 2:
                    type = "仅退款";
                    break;
            }
            mTvReturnType.setText(type);
            mTvReturnMoney.setText("￥" + MyAccountActivity.insertComma(mDataBean.getReturnMoney(), 2));
            mTvReturnReason.setText(mDataBean.getReturnReason());
            mTvReturnDesc.setText(mDataBean.getReturnRemark());
            mTvReturnNo.setText(mDataBean.getReturnNo());
            mTvReturnTime.setText(mDataBean.getApplyReturnDate());
        }
    }

    @Override
    protected void initView() {
        // Gson builds a DataBean from the JSON in the intent extra; initData and every click
        // handler depend on this having run.
        String product = getIntent().getStringExtra("product");
        mDataBean = new GsonBuilder().create().fromJson(product, QueryInstallOrderAndReturnResponse.DataBean.class);

        // Attached here so the asynchronous logistics response started in initData has a list to
        // update.
        mAdapter = new LogisticsAdapter(mContext);
        mListOrderLogistics.setAdapter(mAdapter);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_install_deatils;
    }

    @OnClick({R.id.tv_confirm})
    public void onViewClicked() {
        // Only states 1, 2, 5 and 6 have an action; 3, 4 and any other value do nothing, matching
        // initData, which shows no button for them.
        switch (mState) {
            case 1:
                // State 1 asks whether the goods arrived and sends the arrival request, keyed by
                // the order detail GUID, only after the user confirms. The dialog is dismissed as
                // soon as the request is enqueued, without waiting for the reply.
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("是否已收到货物")
                        .setCancelText("取消")
                        .setConfirmText("确认")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                LoadingView.show(InstallDeatilsActivity.this);
                                Call<BooleanResponse> call = RetrofitUtils.getApis().ConfrimArrived(mDataBean.getOrderDetailGUID(), LoginHelper.getLiv());
                                NetManager.getInstence().addNet(this, call);
                                call.enqueue(new Callback<BooleanResponse>() {
                                    @Override
                                    public void onResponse(Call<BooleanResponse> call, Response<BooleanResponse> response) {
                                        LoadingView.hide();
                                        // Success needs an HTTP success, a success flag and a true
                                        // data value. Any other answer shows a failure toast and
                                        // keeps the screen open.
                                        if (response.isSuccessful() && response.body().isSuccess() && response.body().isData()) {
                                            CustomToast.showToast(mContext, "成功收货", 2000);
                                            finish();
                                        } else
                                            CustomToast.showToast(mContext, "收货失败", 2000);
                                    }

                                    @Override
                                    public void onFailure(Call<BooleanResponse> call, Throwable t) {
                                        LoadingView.hide();
                                    }
                                });
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        })
                        .show();
                break;
            case 2:
                // State 2 follows the same confirm-then-request pattern as state 1, but reports
                // that installation is done.
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("是否已完成安装服务")
                        .setCancelText("取消")
                        .setConfirmText("确认")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                LoadingView.show(InstallDeatilsActivity.this);
                                Call<BooleanResponse> call = RetrofitUtils.getApis().ConfrimInstalled(mDataBean.getOrderDetailGUID(), LoginHelper.getLiv());
                                NetManager.getInstence().addNet(this, call);
                                call.enqueue(new Callback<BooleanResponse>() {
                                    @Override
                                    public void onResponse(Call<BooleanResponse> call, Response<BooleanResponse> response) {
                                        LoadingView.hide();
                                        if (response.isSuccessful() && response.body().isSuccess() && response.body().isData()) {
                                            CustomToast.showToast(mContext, "成功安装", 2000);
                                            finish();
                                        } else
                                            CustomToast.showToast(mContext, "安装失败", 2000);
                                    }

                                    @Override
                                    public void onFailure(Call<BooleanResponse> call, Throwable t) {
                                        LoadingView.hide();
                                    }
                                });
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        })
                        .show();
                break;
            case 5:
                // State 5 serializes the whole order back to JSON under the same "product" key
                // this screen reads and opens the logistics input screen; this screen stays open.
                Intent intent = new Intent(mContext, InputLogisticsActivity.class);
                String product = new GsonBuilder().create().toJson(mDataBean);
                intent.putExtra("product", product);
                mContext.startActivity(intent);
                break;
            case 6:
                // State 6 sends the request at once, with no confirmation dialog, passing the
                // return order ID as a string.
                LoadingView.show(this);
                Call<BooleanResponse> call = RetrofitUtils.getApis().HelpAgentRefund("" + mDataBean.getReturnOrdersID(), LoginHelper.getLiv());
                NetManager.getInstence().addNet(this, call);
                call.enqueue(new Callback<BooleanResponse>() {
                    @Override
                    public void onResponse(Call<BooleanResponse> call, Response<BooleanResponse> response) {
                        LoadingView.hide();
                        if (response.isSuccessful() && response.body().isSuccess() && response.body().isData()) {
                            CustomToast.showToast(mContext, "成功接收代退", 2000);
                            finish();
                        } else
                            CustomToast.showToast(mContext, "接收代退失败" + (response.body() != null ? response.body().getMsg() : ""), 2000);
                    }

                    @Override
                    public void onFailure(Call<BooleanResponse> call, Throwable t) {
                        LoadingView.hide();
                    }
                });
                break;
        }


    }

}
