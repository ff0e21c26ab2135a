/*
 * Shows one tab of a paged order list. The tab's position picks an order-state code, and
 * queryOrderList fetches page pageIndex of pageSize rows for it, replacing the shown rows on page
 * 1 and appending them on later pages. Refresh, becoming visible, and PageManager's retry click
 * and scroll runner all lead to queryOrderList, while load-more first checks the last reported
 * total. pageIndex, mOrderState, size and mResult are shared with the asynchronous response
 * handler, so each request uses whatever values they hold when it is built.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.fragment;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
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

public class OrderListFragment extends BaseFragment {
    /**
     * 1-based page to request next; refresh and becoming visible reset it to 1, load-more raises
     * it, and PageManager may rewrite it after an empty or failed page.
     */
    private int pageIndex = 1;
    /**
     * Rows per page sent to the server; the load-more page count divides by a literal 10, so the
     * two must stay equal for that count to match what is fetched.
     */
    private int pageSize = 10;
    /**
     * Total item count from the last successful response. The load-more handler turns a copy of it
     * into the page count.
     */
    private int size;
    /**
     * Order-state code sent with each request, taken from getPageState for this tab; it starts at
     * 1, the code for position 0.
     */
    private int mOrderState = 1;
    private PageManager mInit;
    /**
     * Rows shown so far: page 1 replaces it with the response's own list, and later pages are
     * appended to that same list.
     */
    private List<QueryOrderList.DataBeanX.DataBean> mResult = new ArrayList<>();
    Handler handler = new Handler();
    @BindView(R.id.order_lv_list)
    ListView mOrderLvList;
    @BindView(R.id.refresh)
    MaterialRefreshLayout mRefresh;
    OrderListAdapter orderListAdapter;
    String notice;

    @Override
    protected int setFragmentLayout() {
        return R.layout.fram_all_order;
    }



    @Override
    protected void initListener() {
        mRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageIndex = 1;
                mRefresh.setLoadMore(true);
                queryOrderList(mOrderState);
                // This runs right after the request is queued, because enqueue returns at once, so
                // the pull indicator stops before the response arrives.
                mRefresh.finishRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // turn a copy of the total item count into a page count
                int pages = size;
                // With a total of 23, pages is 2 after division and 3 after rounding up, so on
                // page 2 a third page is fetched; with 20 it is exactly 2, and on page 2 the toast
                // shows and load-more is switched off.
                if (pages % 10 == 0) {
                    pages = pages / 10;
                } else {
                    pages = pages / 10;
                    pages = pages + 1;
                }

                // A total of 0, as before any successful response, gives 0 pages and still lets
                // load-more request the next page.
                if (pages <= 0 || pages > pageIndex) {
                    mRefresh.setLoadMore(true);
                    pageIndex++;
                    queryOrderList(mOrderState);
                } else {
                    CustomToast.showToast(getContext(), "暂无更多数据", 2000);
                    mRefresh.setLoadMore(false);
                    mRefresh.finishRefreshLoadMore();
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // After 100 ms the runnable rereads the tab position and restarts from page 1; it uses
            // mRefresh and mInit, so initData must have run by then.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int position = FragmentPagerItem.getPosition(getArguments());
                    mOrderState = getPageState(position);
                    pageIndex = 1;
                    mRefresh.setLoadMore(true);
                    queryOrderList(mOrderState);
                }
            }, 100);
        }
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    protected void initData() {
        notice = "notice";
        orderListAdapter = new OrderListAdapter(getContext());
        mOrderLvList.setAdapter(orderListAdapter);
        int position = FragmentPagerItem.getPosition(getArguments());
        mOrderState = getPageState(position);

        mInit = PageManager.init(getContext(), R.mipmap.icon_order_null, mOrderLvList, "暂无订单", "点击刷新", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                queryOrderList(mOrderState);
            }
        }, new ScrollRunner() {
            @Override
            public void run() {
                queryOrderList(mOrderState);
            }
        });
        queryOrderList(mOrderState);
    }

    /**
     * Maps tab positions 0 to 3 to the state codes 1, 300, 307 and 302; any other position yields
     * 0.
     */
    public int getPageState(int position) {
        int state = 0;
        switch (position) {
            case 0:
                state = 1;
                break;
            case 1:
                state = 300;
                break;
            case 2:
                state = 307;
                break;
            case 3:
                state = 302;
                break;
        }
        return state;
    }

    private void queryOrderList(int State) {
        mInit.showLoading();
        Logger.e(State);
        Call<QueryOrderList> call = RetrofitUtils.getApis().QueryOrderListNew(false, State, pageIndex, pageSize, LoginHelper.getLiv());
        NetManager.getInstence().addNet(this, call);
        call.enqueue(new Callback<QueryOrderList>() {
            @Override
            public void onResponse(Call<QueryOrderList> call, Response<QueryOrderList> response) {
                if (response.isSuccessful()) {
                    if (response.body().getData() != null) {
                        // A null inner list shows the empty view, or on a later page keeps the rows
                        // already shown, and leaves mResult unchanged.
                        if (response.body().getData().getData() == null) {
                            pageIndex = mInit.showPageEmpty(pageIndex);
                            mRefresh.finishRefreshLoadMore();
                        } else {
                            mInit.showContent();
                            mRefresh.finishRefresh();
                            if (response.body().isSuccess()) {
                                // size changes only when the server reports success, so load-more
                                // keeps using the previous total otherwise.
                                size = response.body().getData().getTotal();
                                if (pageIndex > 1) {
                                    mResult.addAll(response.body().getData().getData());
                                    mRefresh.finishRefreshLoadMore();
                                } else if (pageIndex == 1) {
                                    // Assigning rather than copying makes mResult the deserialized
                                    // list itself, and later pages are added into it.
                                    mResult = response.body().getData().getData();
                                    mRefresh.finishRefresh();
                                }
                                orderListAdapter.updata(mResult, notice);
                            } else {
                                mInit.showError(response.body().getMsg());
                            }

                        }
                    } else {
                        // A body without data goes through onFailure with the server's message,
                        // the same path as a network failure.
                        onFailure(call, new Throwable(response.body().getMsg()));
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
