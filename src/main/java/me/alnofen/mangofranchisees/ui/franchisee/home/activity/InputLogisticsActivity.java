/*
 * Shows one pending product return and lets the user submit its shipping details. initView parses
 * the JSON product record passed in the launching intent into mDataBean, and initData then shows
 * that record in the product and return views. Tapping the company label fetches the express
 * companies and shows them in a picker popup. Confirming in the popup sets both the label text and
 * the selected bean. The confirm button checks that a company and a tracking number are present,
 * sends them with the return id to ConfirmReturn, and closes the screen when the server reports
 * success.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.activity;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseActivity;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.network.NetManager;
import me.alnofen.mangofranchisees.ui.franchisee.home.response.QueryExpressInfoResponse;
import me.alnofen.mangofranchisees.ui.franchisee.home.response.QueryInstallOrderAndReturnResponse;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.BooleanResponse;
import me.alnofen.mangofranchisees.utils.CustomToast;
import me.alnofen.mangofranchisees.utils.Logger;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.LoadingView;
import me.alnofen.mangofranchisees.widget.PickerView;
import me.alnofen.mangofranchisees.widget.TitleBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputLogisticsActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_logistics_company)
    TextView mTvLogisticsCompany;
    @BindView(R.id.et_logistics_no)
    EditText mEtLogisticsNo;
    @BindView(R.id.iv_product_logo)
    ImageView mIvProductLogo;
    @BindView(R.id.tv_product_title)
    TextView mTvProductTitle;
    @BindView(R.id.tv_product_price)
    TextView mTvProductPrice;
    @BindView(R.id.tv_product_count)
    TextView mTvProductCount;
    @BindView(R.id.rl_product_item)
    RelativeLayout mRlProductItem;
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
    @BindView(R.id.tv_confirm_return)
    TextView mTvConfirmReturn;
    /**
     * Built on the first company fetch and reused after that, so later taps show a picker filled
     * from that first list.
     */
    private PopupWindow mPopup = null;
    private QueryInstallOrderAndReturnResponse.DataBean mDataBean;
    /**
     * Holds the name the picker last reported. It stays empty until the user scrolls, and the
     * confirm handler reads empty as the middle entry.
     */
    String selectedLogisticeCompany = "";
    /**
     * Holds the bean whose name matches the confirmed picker name. Its ExpressName and ExpressCom
     * go into the submit request.
     */
    QueryExpressInfoResponse.DataBean selected = null;

    @Override
    protected void initListener() {
        mTitleBar.setOnLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Needs mDataBean, which initView fills from the intent extra. Every value shown here
        // comes from that one parsed bean.
        mTvOrderNo.setText(mDataBean.getOrderNo());
        Glide.with(mContext).load(mDataBean.getProductImages()).into(mIvProductLogo);
        mTvProductTitle.setText(mDataBean.getProductName());
        mTvProductPrice.setText("￥" + mDataBean.getProductPrice());
        mTvProductCount.setText("x" + mDataBean.getProductNum());
        String returnType = "";
        // Codes 1 and 2 map to fixed labels, and any other code leaves the return type view blank.
        switch (mDataBean.getReturnType()) {
            case 1:
                returnType = "退货退款";
                break;
            case 2:
                returnType = "仅退款";
                break;
        }
        mTvReturnType.setText(returnType);
        mTvReturnMoney.setText("￥" + mDataBean.getReturnMoney());
        mTvReturnReason.setText(mDataBean.getReturnReason());
        mTvReturnDesc.setText(mDataBean.getReturnRemark());
        mTvReturnNo.setText(mDataBean.getReturnNo());
        mTvReturnTime.setText(mDataBean.getApplyReturnDate());
    }

    @Override
    protected void initView() {
        // The extra holds the return record as JSON, and Gson maps it into the same DataBean type
        // the list response uses.
        String product = getIntent().getStringExtra("product");
        Gson gson = new GsonBuilder().create();
        mDataBean = gson.fromJson(product, QueryInstallOrderAndReturnResponse.DataBean.class);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_input_logistics;
    }


    @OnClick({R.id.tv_logistics_company, R.id.tv_confirm_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_logistics_company:
                getAllLogsticsCompany();
                break;
            case R.id.tv_confirm_return:
                // The label keeps its placeholder text until a company is confirmed in the picker,
                // so a match here means nothing has been chosen yet.
                if (TextUtils.equals(mTvLogisticsCompany.getText().toString(), "未选择")) {
                    CustomToast.showToast(mContext, "请选择物流公司", 2000);
                    return;
                }
                String logisticsNo = mEtLogisticsNo.getText().toString();
                if (TextUtils.isEmpty(logisticsNo)) {
                    CustomToast.showToast(mContext, "请填写物流单号", 2000);
                    return;
                }
                // Every value is sent as a string. Concatenating with an empty string turns
                // numbers into their decimal text.
                Map<String, String> params = new ArrayMap<>();
                params.put("ReturnOrdersID", "" + mDataBean.getReturnOrdersID());
                params.put("ExpressName", "" + selected.getExpressName());
                params.put("ExpressCom", "" + selected.getExpressCom());
                params.put("ExpressNo", logisticsNo);
                // The loading view stays up until one of the two callbacks hides it.
                LoadingView.show(this);
                Call<BooleanResponse> call = RetrofitUtils.getApis().ConfirmReturn(params, LoginHelper.getLiv());
                // Registers the call with NetManager under this activity before it is queued.
                NetManager.getInstence().addNet(this, call);
                call.enqueue(new Callback<BooleanResponse>() {
                    @Override
                    public void onResponse(Call<BooleanResponse> call, Response<BooleanResponse> response) {
                        LoadingView.hide();
                        // The screen closes only when all three hold: an HTTP 2xx status, the
                        // body's success flag, and a true data value.
                        if (response.isSuccessful() && response.body().isSuccess() && response.body().isData()) {
                            CustomToast.showToast(mContext, "成功代退", 2000);
                            finish();
                        } else {
                            // Shows the server's message when a body exists, and a fixed failure
                            // text otherwise.
                            CustomToast.showToast(mContext, response.body() != null ? response.body().getMsg() : "代退失败", 2000);
                        }
                    }

                    @Override
                    public void onFailure(Call<BooleanResponse> call, Throwable t) {
                        LoadingView.hide();
                        // A network failure is only logged; the user sees no toast.
                        Logger.e(t.getMessage());
                    }
                });
                break;
        }
    }

    /**
     * Fetches the express company list and passes it to screeningPopup on success. On any failure
     * it only hides the loading view.
     */
    private void getAllLogsticsCompany() {
        LoadingView.show(this);
        Call<QueryExpressInfoResponse> call = RetrofitUtils.getApis().QueryExpressInfo(LoginHelper.getLiv());
        NetManager.getInstence().addNet(this, call);
        call.enqueue(new Callback<QueryExpressInfoResponse>() {
            @Override
            public void onResponse(Call<QueryExpressInfoResponse> call, Response<QueryExpressInfoResponse> response) {
                LoadingView.hide();
                if (response.isSuccessful() && response.body().isSuccess()) {
                    screeningPopup(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<QueryExpressInfoResponse> call, Throwable t) {
                LoadingView.hide();
            }
        });
    }

    /**
     * The first call builds the popup from data and wires its buttons, and every call then shows
     * it below the title bar. The button listeners keep using this first data list.
     */
    private void screeningPopup(List<QueryExpressInfoResponse.DataBean> data) {
        if (mPopup == null) {
            View popupView = View.inflate(InputLogisticsActivity.this, R.layout.view_popup_logistics_company, null);
            PickerView picker = (PickerView) popupView.findViewById(R.id.pv_logistics_company);
            List<String> datas = new ArrayList<>();
            // The picker gets names only, in list order, so a picked name is mapped back to its
            // bean by comparing names.
            for (QueryExpressInfoResponse.DataBean bean : data) {
                datas.add(bean.getExpressName());
            }
            picker.setData(datas);
            // The window fills the screen and is focusable and outside-touchable, so the back key
            // and outside touches dismiss it.
            mPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mPopup.setBackgroundDrawable(new ColorDrawable());
            mPopup.setFocusable(true);
            mPopup.setOutsideTouchable(true);
            mPopup.setAnimationStyle(R.style.popwin_anim_style_up2down);
            mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            picker.setOnSelectListener(new PickerView.onSelectListener() {
                @Override
                public void onSelect(String text) {
                    selectedLogisticeCompany = text;
                }
            });
            popupView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a scroll the picker shows the middle entry
                    if (TextUtils.isEmpty(selectedLogisticeCompany)) {
                        // With 5 companies, size / 2 is 2, the third entry; with 4 companies it is
                        // also 2. This step needs a non-empty list.
                        selectedLogisticeCompany = data.get(data.size() / 2).getExpressName();
                    }
                    mTvLogisticsCompany.setText(selectedLogisticeCompany);
                    // The loop does not stop at the first match, so if names repeat, the last
                    // matching bean is kept.
                    for (QueryExpressInfoResponse.DataBean bean : data) {
                        if (TextUtils.equals(selectedLogisticeCompany, bean.getExpressName())) {
                            selected = bean;
                        }
                    }
                    mPopup.dismiss();
                }
            });
            // Cancel closes without touching the label or selected. A scroll made before it has
            // already changed selectedLogisticeCompany, though.
            popupView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopup.dismiss();
                }
            });
            // Tapping the touch_outside view closes the popup and leaves the label and selected
            // unchanged, the same as cancel.
            popupView.findViewById(R.id.touch_outside).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopup.dismiss();
                }
            });
        }
        mPopup.showAsDropDown(mTitleBar, 0, 0);
    }
}
