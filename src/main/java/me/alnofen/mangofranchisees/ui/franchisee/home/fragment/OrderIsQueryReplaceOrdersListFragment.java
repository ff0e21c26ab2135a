/*
 * Shows one tab of orders as a paged list with pull-to-refresh and load-more, and reloads page 1
 * each time the tab becomes visible. initData sets up the adapter, reads the tab position into
 * mOrderState and prepares a PageManager before it fetches the first page through queryOrderList.
 * A page-1 response replaces mResult and later pages append to it. size keeps the last reported
 * total, which load-more turns into a page count. handler delays the visible-tab reload so that it
 * runs after setUserVisibleHint returns.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.fragment;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import java.util.ArrayList;
import java.util.List;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseFragment;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.network.NetManager;
import me.alnofen.mangofranchisees.ui.franchisee.home.adapter.OrderListAdapter;
import me.alnofen.mangofranchisees.ui.operator.franchisee.Scroll.ui.view.ScrollRunner;
import me.alnofen.mangofranchisees.ui.response.QueryOrderList;
import me.alnofen.mangofranchisees.utils.CustomToast;
import me.alnofen.mangofranchisees.utils.Logger;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.PageManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderIsQueryReplaceOrdersListFragment extends BaseFragment {
    @BindView(R.id.order_lv_list)
    ListView mOrderLvList;
    @BindView(R.id.refresh)
    MaterialRefreshLayout mRefresh;
    private PageManager mInit;
    OrderListAdapter orderListAdapter;
    /**
     * Total from the last successful response. Load-more turns a copy of it into a page count.
     */
    private int size;
    private int pageIndex = 1;
    private int pageSize = 10;
    // 订单的状态 （用于标识来获取订单列表在传值进入接口）
    private int mOrderState = 1;
    /**
     * Starts as an empty list rather than null, so a page appended before any page-1 response has
     * a list to join.
     */
    private List<QueryOrderList.DataBeanX.DataBean> mResult = new ArrayList<>();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the tab becomes visible, the list restarts at its first page 100 ms later.
        if (isVisibleToUser) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pageIndex = 1;
                    mRefresh.setLoadMore(true);
                    queryOrderList(mOrderState, pageIndex);
                }
            }, 100);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected int setFragmentLayout() {
        return R.layout.fram_all_order;
    }

    @Override
    protected void initListener() {

        //上拉刷新和下拉加载
        mRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageIndex = 1;
                mRefresh.setLoadMore(true);
                queryOrderList(mOrderState, pageIndex);
                // Closes the pull-down spinner at once, without waiting for the response.
                mRefresh.finishRefresh();
            }


            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Rounds the total up to pages of 10. A total of 41 gives 4 + 1 = 5 pages, and
                // reaching page 5 shows the toast and turns load-more off. A total of 0 gives 0
                // pages, so the next page is still requested.
                int pages = size;
                if (pages % 10 == 0) {
                    pages = pages / 10;
                } else {
                    pages = pages / 10 + 1;
                }
                if (pages > 0 && pages <= pageIndex) {
                    CustomToast.showToast(getContext(), "暂无更多数据", 2000);
                    mRefresh.finishRefreshLoadMore();
                    mRefresh.setLoadMore(false);

                } else {
                    pageIndex++;
                    queryOrderList(mOrderState, pageIndex);
                }
            }
        });


    }

    @Override
    protected void initData() {
        orderListAdapter = new OrderListAdapter(getContext());
        mOrderLvList.setAdapter(orderListAdapter);
        // mOrderState is set from the tab position before PageManager and the first request are
        // created, so every request made here carries it.
        int position = FragmentPagerItem.getPosition(getArguments());
        mOrderState = getPageState(position);


        // Both retry paths ask for the current pageIndex again rather than page 1.
        mInit = PageManager.init(getContext(), R.mipmap.icon_order_null, mOrderLvList, "暂无订单", "点击刷新", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryOrderList(mOrderState, pageIndex);
            }
        }, new ScrollRunner() {
            @Override
            public void run() {
                queryOrderList(mOrderState, pageIndex);
            }
        });
        queryOrderList(mOrderState, pageIndex);
    }

    /**
     * Maps the tab position to the request state: 0 gives 1, 1 gives 322, 2 gives 307, and any
     * other position gives 0.
     */
    public int getPageState(int position) {
        int state = 0;
        switch (position) {
            case 0:
                state = 1;
                break;
            case 1:
                state = 322;
                break;
            case 2:
                state = 307;
                break;
        }

        return state;

    }


    /**
     * Created together with the fragment, so it posts to the looper of the thread that built it.
     */
    Handler handler = new Handler();

    private void queryOrderList(int State, int PageIndex) {
        mInit.showLoading();
        // The request takes mOrderState and pageIndex from the fields, which every caller also
        // passes as arguments. It sends them with a true flag, pageSize and LoginHelper.getLiv().
        Call<QueryOrderList> call = RetrofitUtils.getApis().QueryOrderListIsQueryReplaceOrders(true, mOrderState, pageIndex, pageSize, LoginHelper.getLiv());
        NetManager.getInstence().addNet(this, call);
        call.enqueue(new Callback<QueryOrderList>() {
            @Override
            public void onResponse(Call<QueryOrderList> call, Response<QueryOrderList> response) {
                Gson gson = new Gson();
                // A missing data wrapper shows the plain empty view whatever the page. A non-2xx
                // answer always reports the fixed fallback text.
                if (response.isSuccessful()) {
                    if (response.body().getData() == null) {
                        mInit.showEmpty();
                        mRefresh.finishRefreshLoadMore();
                    } else {
                        mRefresh.finishRefresh();
                        if (response.body().getData().getData() == null) {
                            // On a later page the rows already shown stay.
                            pageIndex = mInit.showPageEmpty(pageIndex);
                            mRefresh.finishRefreshLoadMore();
                        } else {
                            Logger.e(gson.toJson(response.body().getData().getData()));
                            // An empty but non-null list is handled as content: on page 1 it
                            // empties the list, and on later pages it appends nothing.
                            if (response.body().isSuccess()) {
                                // Only a body that reports success updates size, which the next
                                // load-more reads.
                                size = response.body().getData().getTotal();
                                if (pageIndex > 1) {
                                    mResult.addAll(response.body().getData().getData());
                                    mRefresh.finishRefreshLoadMore();
                                } else if (pageIndex == 1) {
                                    mResult = response.body().getData().getData();
                                    mRefresh.finishRefresh();
                                }
                                // After each successful page, the adapter receives the whole
                                // accumulated list.
                                orderListAdapter.updata(mResult, "21321");
                                mInit.showContent();
                            } else {
                                mInit.showError(response.body().getMsg());
                            }

                        }
                    }
                } else {
                    onFailure(call, new Throwable("网路出错"));
                }
            }

            @Override
            public void onFailure(Call<QueryOrderList> call, Throwable t) {
                // A later page that failed keeps the rows shown, and the next pull asks for it
                // again.
                pageIndex = mInit.showPageFailure(pageIndex, mRefresh, t.getMessage(), true);
            }
        });
    }

}
