/*
 * Loads the orders for the state string passed in the fragment arguments and shows or hides an
 * empty placeholder from the result. initData attaches a fresh adapter, shows a blocking loading
 * view and queues one request. The callback hides the loading view on both the response and
 * failure paths. On a successful response it only checks whether the returned list has rows.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import java.util.List;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseFragment;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.network.NetManager;
import me.alnofen.mangofranchisees.ui.franchisee.home.adapter.OrderListAdapter;
import me.alnofen.mangofranchisees.ui.franchisee.home.response.QueryInstallOrderAndReturnResponse;
import me.alnofen.mangofranchisees.utils.CustomToast;
import me.alnofen.mangofranchisees.utils.Logger;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.LoadingView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderManagerFragment extends BaseFragment {

    @BindView(R.id.lv_order_list)
    ListView mLvOrderList;
    @BindView(R.id.ll_product_null)
    LinearLayout mLlProductNull;

    /**
     * Order state read from the arguments under the key "state" and sent unchanged with the query.
     */
    private String mState;

    @Override
    protected int setFragmentLayout() {
        return R.layout.fragment_order_manager;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // mArguments must carry a "state" entry; Bundle.getString returns null when it is missing,
        // and that null is passed on to the request.
        mState = mArguments.getString("state");
        OrderListAdapter adapter = new OrderListAdapter(getContext());
        mLvOrderList.setAdapter(adapter);

        LoadingView.show(getContext());
        Call<QueryInstallOrderAndReturnResponse> call = RetrofitUtils.getApis().QueryOrderList(mState, LoginHelper.getLiv());
        NetManager.getInstence().addNet(this,call);
        call.enqueue(new Callback<QueryInstallOrderAndReturnResponse>() {
            @Override
            public void onResponse(Call<QueryInstallOrderAndReturnResponse> call, Response<QueryInstallOrderAndReturnResponse> response) {
                LoadingView.hide();
                // The body is read only when the HTTP status is 2xx and the server flags success;
                // a null or empty list then shows the placeholder.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    List<QueryInstallOrderAndReturnResponse.DataBean> dataList = response.body().getData();
                    if (dataList != null && dataList.size() > 0) {
                        if (mLlProductNull != null) {
                            mLlProductNull.setVisibility(View.GONE);
                        }
                    } else {
                        mLlProductNull.setVisibility(View.VISIBLE);
                    }
                } else {
                    // When the server reports failure, its message is toasted (an HTTP error has no
                    // body) and the placeholder is left as it was.
                    CustomToast.showToast(mContext, response.body() != null ? response.body().getMsg() : "网路出错", 2000);
                }
            }

            @Override
            public void onFailure(Call<QueryInstallOrderAndReturnResponse> call, Throwable t) {
                // On a transport failure the loading view is hidden and the message logged, and
                // the placeholder stays as it was.
                LoadingView.hide();
                Logger.e( t.getMessage());
            }
        });
    }

}
