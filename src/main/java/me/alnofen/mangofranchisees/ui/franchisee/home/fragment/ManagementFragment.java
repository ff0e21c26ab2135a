/*
 * Shows one tab of orders as a paged list with pull-to-refresh and load-more. initData picks the
 * order state from the tab position, sets up the adapter and a PageManager for the loading, empty
 * and error views, then fetches page 1. onResume, pull-down and the retry handlers fetch again
 * through queryReturnOrderList. The fields pageIndex, size and mResult carry paging state between
 * asynchronous responses: page 1 replaces the list, later pages are appended to it, and the total
 * from each successful response decides when load-more stops.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import java.util.List;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseFragment;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.network.NetManager;
import me.alnofen.mangofranchisees.ui.franchisee.home.adapter.QueryReplaceReturnOrderAdapter;
import me.alnofen.mangofranchisees.ui.franchisee.home.response.QueryReplaceReturnOrder;
import me.alnofen.mangofranchisees.ui.operator.franchisee.Scroll.ui.view.ScrollRunner;
import me.alnofen.mangofranchisees.utils.CustomToast;
import me.alnofen.mangofranchisees.utils.Logger;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.PageManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 订单列表
 */

public class ManagementFragment extends BaseFragment {

    @BindView(R.id.order_lv_list)
    ListView mOrderLvList;
    @BindView(R.id.refresh)
    MaterialRefreshLayout mRefresh;
    /**
     * Switches the list area among loading, empty, content and error views. Both its retry tap and
     * its ScrollRunner ask again for the current page.
     */
    private PageManager mInit;
    QueryReplaceReturnOrderAdapter orderListAdapter;
    /**
     * Holds the rows given to the adapter. It is null until the first page-1 response arrives.
     * After that, page 1 replaces it and later pages grow it.
     */
    private List<QueryReplaceReturnOrder.DataBeanX.DataBean> mResult;
    /**
     * Total from the last successful response. Load-more turns a copy of it into a page count.
     */
    private int size;

    /**
     * Holds the one-based page shown or requested. Load-more raises it, refreshes reset it to 1,
     * and PageManager's empty and failure handlers replace it with the value they return.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    // 订单的状态 （用于标识来获取订单列表在传值进入接口）
    private int mOrderState = 1;

    /**
     * 重新刷新按钮
     */
    public void onRefushClick() {

        // Unlike pull-down, this leaves load-more as it was, so load-more stays off if an earlier
        // load-more reached the last page.
        pageIndex = 1;
        queryReturnOrderList(mOrderState, pageIndex);
    }


    @Override
    public void onResume() {
        // Reloads the list from its first page on every resume, so no page is appended twice.
        pageIndex = 1;
        mRefresh.setLoadMore(true);
        queryReturnOrderList(mOrderState, pageIndex);
        super.onResume();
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
                queryReturnOrderList(mOrderState, pageIndex);
                // Closes the pull-down spinner at once, without waiting for the response.
                mRefresh.finishRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Rounds the total up to whole pages of 10, the same value as pageSize. A total of
                // 23 gives 23 / 10 + 1 = 3 pages, and 30 gives exactly 3.
                int pages = size;
                if (pages % 10 == 0) {
                    pages = pages / 10;
                } else {
                    pages = pages / 10 + 1;
                }
                // With 3 pages and pageIndex 3 the end is reached, so load-more turns off until a
                // refresh turns it on again. A total of 0, as before any successful response,
                // gives 0 pages, so the next page is still requested.
                if (pages > 0 && pages <= pageIndex) {
                    CustomToast.showToast(getContext(), "暂无更多数据", 2000);
                    mRefresh.setLoadMore(false);
                    mRefresh.finishRefreshLoadMore();
                } else {
                    pageIndex++;
                    queryReturnOrderList(mOrderState, pageIndex);
                }
            }
        });


    }

    @Override
    protected void initData() {
        // Both retry paths ask for the current pageIndex again rather than page 1.
        mInit = PageManager.init(getContext(), R.mipmap.icon_order_null, mOrderLvList, "暂无安装订单", "点击刷新", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryReturnOrderList(mOrderState, pageIndex);
            }
        }, new ScrollRunner() {
            @Override
            public void run() {
                queryReturnOrderList(mOrderState, pageIndex);
            }
        });
        orderListAdapter = new QueryReplaceReturnOrderAdapter(getContext());
        mOrderLvList.setAdapter(orderListAdapter);

        // The tab position comes from the FragmentPagerItem arguments, so mOrderState must be set
        // here before the first request.
        int position = FragmentPagerItem.getPosition(getArguments());
        mOrderState = getPageState(position);
        queryReturnOrderList(mOrderState, pageIndex);


    }

    /**
     * Maps tab position to the request state: 0 gives -1, 1 gives 3, 2 gives 2, and any other
     * position gives 0.
     */
    public int getPageState(int position) {
        int state = 0;
        switch (position) {
            case 0:
                state = -1;
                break;
            case 1:
                state = 3;

                break;
            case 2:
                state = 2;
                break;
        }

        return state;

    }

    /**
     * 请求订单列表数据
     */

    private void queryReturnOrderList(int State, int PageIndex) {
        // Every request shows the loading view, including load-more and retries.
        mInit.showLoading();
        Call<QueryReplaceReturnOrder> call = RetrofitUtils.getApis().QueryReplaceReturnOrder(State, PageIndex, pageSize, LoginHelper.getLiv());
        NetManager.getInstence().addNet(this, call);
        call.enqueue(new Callback<QueryReplaceReturnOrder>() {
            @Override
            public void onResponse(Call<QueryReplaceReturnOrder> call, Response<QueryReplaceReturnOrder> response) {
                mInit.showLoading();

                Gson gson = new Gson();
                // Only a 2xx response that has a data wrapper changes the view; any other answer is
                // handled as a failure.
                if (response.isSuccessful() && response.body().getData() != null) {
                    // An empty or null list shows the empty state, or on a later page keeps the rows
                    // already shown, and ends the load-more spinner.
                    if (response.body().getData().getData() != null && response.body().getData().getData().size() == 0) {
                        pageIndex = mInit.showPageEmpty(pageIndex);
                        mRefresh.finishRefreshLoadMore();
                    } else {
                        if (response.body().getData().getData() == null) {
                            pageIndex = mInit.showPageEmpty(pageIndex);
                            mRefresh.finishRefreshLoadMore();
                        } else {
                            mInit.showContent();
                            mRefresh.finishRefresh();
                            if (response.body().isSuccess()) {
                                // Only a body that reports success updates size, which the next
                                // load-more reads.
                                size = response.body().getData().getTotal();
                                // Page 1 replaces mResult with the response list, and any later
                                // page appends to it. Either way, the adapter then receives the
                                // whole accumulated list.
                                if (pageIndex > 1) {
                                    mResult.addAll(response.body().getData().getData());
                                    mRefresh.finishRefreshLoadMore();
                                } else if (pageIndex == 1) {
                                    mResult = response.body().getData().getData();
                                    mRefresh.finishRefresh();
                                }
                                Logger.e("====" + gson.toJson(mResult));
                                orderListAdapter.updata(mResult);
                            } else {
                                mInit.showError(response.body().getMsg());
                            }
                        }
                    }
                } else {
                    // For a 2xx answer without a data wrapper, the body's message is passed on.
                    // For a non-2xx answer Retrofit leaves body() null, so the fixed fallback text
                    // is used.
                    onFailure(call, new Throwable(response.body() != null ? response.body().getMsg() : "网路出错"));
                }
            }

            @Override
            public void onFailure(Call<QueryReplaceReturnOrder> call, Throwable t) {
                Logger.e(t.getMessage());
                // A later page that failed keeps the rows shown, and the next pull asks for it
                // again.
                pageIndex = mInit.showPageFailure(pageIndex, mRefresh, t.getMessage(), true);
            }
        });

    }
}
