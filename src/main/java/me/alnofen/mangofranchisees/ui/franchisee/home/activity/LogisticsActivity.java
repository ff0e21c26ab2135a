/*
 * Shows the logistics record of one order: the courier name and tracking number at the top, and
 * the record itself as the only row of a list. initView reads the order number from the "OrderNO"
 * extra and sets up the adapter. initData then requests the record for that number, so initView
 * must run first. A loading view is shown before the request and hidden by either callback.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.activity;

import java.util.Collections;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseActivity;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.ui.franchisee.home.adapter.LogisticsAdapter;
import me.alnofen.mangofranchisees.ui.franchisee.home.response.LogisticsInfoResponse;
import me.alnofen.mangofranchisees.utils.CustomToast;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.LoadingView;
import me.alnofen.mangofranchisees.widget.TitleBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogisticsActivity extends BaseActivity {

    private LogisticsAdapter mAdapter;
    /**
     * Order number taken from the "OrderNO" extra; it is null if no such extra was supplied, and
     * it is sent as it is.
     */
    private String mOrderNO;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.logistics_logo)
    ImageView mLogisticsLogo;
    @BindView(R.id.tv_logistics_company)
    TextView mTvLogisticsCompany;
    @BindView(R.id.tv_logistics_order_num)
    TextView mTvLogisticsOrderNum;
    @BindView(R.id.list_order_logistics)
    ListView mListOrderLogistics;
    @BindView(R.id.top)
    LinearLayout mTop;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initListener() {

        mTitleBar.setOnLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        LoadingView.show(this);

        //物流信息
        Call<LogisticsInfoResponse> call = RetrofitUtils.getApis().LogisticsInfo(mOrderNO, LoginHelper.getLiv());
        call.enqueue(new Callback<LogisticsInfoResponse>() {
            @Override
            public void onResponse(Call<LogisticsInfoResponse> call, Response<LogisticsInfoResponse> response) {
                LoadingView.hide();
                // On a failed result, the server's message is shown once for 2000 ms; an HTTP
                // error, which has no body, shows a network error.
                if (!response.isSuccessful() || !response.body().isSuccess()) {
                    CustomToast.showToast(mContext, response.isSuccessful() ? response.body().getMsg() : "网路出错", 2000);
                } else {
                    mTvLogisticsCompany.setText(response.body().getData().getExpressName());
                    mTvLogisticsOrderNum.setText(response.body().getData().getExpressNO());
                    // The adapter takes a list, so the one record is wrapped in a single-element
                    // list.
                    mAdapter.updata(Collections.singletonList(response.body().getData()));
                }
            }

            @Override
            public void onFailure(Call<LogisticsInfoResponse> call, Throwable t) {

                // A network failure only hides the loading view and shows no message.
                LoadingView.hide();
            }
        });
    }

    @Override
    protected void initView() {
        mAdapter = new LogisticsAdapter(mContext);
        mListOrderLogistics.setAdapter(mAdapter);
        mOrderNO = getIntent().getStringExtra("OrderNO");
    }
}
