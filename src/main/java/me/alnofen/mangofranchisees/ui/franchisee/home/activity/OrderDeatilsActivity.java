/*
 * Shows one order's details: buyer, order number, status, item list, item count, total price and
 * the shipment's courier data. initView must run first because it rebuilds mDataBean from the JSON
 * in the "product" extra, and every other method reads it. initData fills the buyer and price
 * fields from mDataBean at once. Meanwhile a logistics request for the same order number runs, and
 * its reply fills the courier fields. Tapping the logistics block opens LogisticsActivity for this
 * order; tapping an item opens ProductDeatilsActivity for its product and SKU.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseActivity;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.ui.franchisee.home.adapter.InstallListItemAdapter;
import me.alnofen.mangofranchisees.ui.franchisee.home.adapter.LogisticsAdapter;
import me.alnofen.mangofranchisees.ui.franchisee.home.response.LogisticsInfoResponse;
import me.alnofen.mangofranchisees.ui.franchisee.user.activity.MyAccountActivity;
import me.alnofen.mangofranchisees.ui.response.QueryOrderList;
import me.alnofen.mangofranchisees.utils.CustomToast;
import me.alnofen.mangofranchisees.utils.Logger;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.LoadingView;
import me.alnofen.mangofranchisees.widget.MyListView;
import me.alnofen.mangofranchisees.widget.RoundImageView;
import me.alnofen.mangofranchisees.widget.TitleBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDeatilsActivity extends BaseActivity {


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
    @BindView(R.id.lv_product_list)
    MyListView mLvProductList;
    @BindView(R.id.tv_product_count)
    TextView mTvProductCount;
    @BindView(R.id.tv_logistics_order_ExpressInfoModel)
    TextView ExpressInfoModel;
    @BindView(R.id.order_ExpressInfoModel)
    LinearLayout orderExpressInfoModel;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * The order passed in as JSON. It is set once in initView and then read by initData and every
     * click handler.
     */
    private QueryOrderList.DataBeanX.DataBean mDataBean;
    LogisticsAdapter mAdapter;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_order_deatils;
    }

    @Override
    protected void initListener() {
        mTitleBar.setOnLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The logistics block opens this order's logistics info.
        mTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LogisticsActivity.class);
                // LogisticsActivity reads this "OrderNO" extra in its initView and requests
                // logistics for it.
                intent.putExtra("OrderNO", mDataBean.getOrderNO());
                mContext.startActivity(intent);
            }
        });
        mLvProductList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ProductDeatilsActivity.class);
                Logger.e("====" + mDataBean.getOrderDetail().get(position).getProductID() + "");
                // The product id is sent as a string by appending an empty string; the SKU id is
                // sent as getSkuID returns it.
                intent.putExtra("ProductID", mDataBean.getOrderDetail().get(position).getProductID() + "");
                intent.putExtra("SkuID", mDataBean.getOrderDetail().get(position).getSkuID());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        LoadingView.show(this);

        Call<LogisticsInfoResponse> call = RetrofitUtils.getApis().LogisticsInfo(mDataBean.getOrderNO(), LoginHelper.getLiv());
        call.enqueue(new Callback<LogisticsInfoResponse>() {
            @Override
            public void onResponse(Call<LogisticsInfoResponse> call, Response<LogisticsInfoResponse> response) {
                LoadingView.hide();
                if (response.isSuccessful() && response.body().isSuccess()) {
                    mTvLogisticsOrderNum.setText(response.body().getData().getExpressNO());
                    mTvLogisticsCompany.setText(response.body().getData().getExpressName());
                    // The tracking detail text is set only when present; otherwise the text from
                    // the layout stays.
                    if (response.body().getData().getExpressInfoModel() != null) {
                        ExpressInfoModel.setText(response.body().getData().getExpressInfoModel());
                    }
                } else {
                    // An HTTP error has no body, so the fixed network-error text is shown. A
                    // failure reported by the server shows its own message. Either one stays for
                    // 2000 ms.
                    CustomToast.showToast(mContext, response.body() != null ? response.body().getMsg() : "网路出错", 2000);
                }


            }

            @Override
            public void onFailure(Call<LogisticsInfoResponse> call, Throwable t) {
                // A network failure only hides the loading view and shows no message.
                LoadingView.hide();

            }
        });


        String userHeadPortrait = mDataBean.getUserHeadPortrait();
        // The avatar is loaded with Glide only when a URL is present; otherwise the image view
        // keeps its default.
        if (userHeadPortrait != null) {
            Glide.with(mContext).load(mDataBean.getUserHeadPortrait()).into(mUserHeadPortrait);
        }

        mTvUserName.setText(mDataBean.getUserNickname());
        mTvUserPhone.setText("联系电话：" + mDataBean.getUserPhone());
        mTvOrderNumber.setText("订单号：" + mDataBean.getOrderNO());
        // For example, a count of 3 shows 共3件商品.
        mTvProductCount.setText("共" + mDataBean.getCount() + "件商品");
        // The total goes through MyAccountActivity.insertComma with 2 as its second argument, and
        // the yuan sign is put in front.
        mTvTotalPrice.setText("￥" + MyAccountActivity.insertComma(mDataBean.getTotalMoney(), 2));
    }

    @Override
    protected void initView() {
        String product = getIntent().getStringExtra("product");
        Logger.e(product);
        Gson gson = new GsonBuilder().create();
        mDataBean = gson.fromJson(product, QueryOrderList.DataBeanX.DataBean.class);
        // Item rows come straight from the order's detail list, so the item click handler's
        // positions match getOrderDetail indexes.
        InstallListItemAdapter adapter = new InstallListItemAdapter(mContext, mDataBean.getOrderDetail());
        mLvProductList.setAdapter(adapter);
        mAdapter = new LogisticsAdapter(mContext);
        mListOrderLogistics.setAdapter(mAdapter);
        String status = "";
        // Only states 300, 302 and 307 have labels (awaiting payment, closed, completed). Any
        // other value leaves the status text empty.
        switch (mDataBean.getStateX()) {
            case 300:
                status = "待付款";
                break;
            case 302:
                status = "交易关闭";
                break;
            case 307:
                status = "交易成功";
                break;
        }
        mInstallStatus.setText(status);
    }


}
