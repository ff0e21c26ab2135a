/*
 * Install-order list for one pager tab, fetched from the API in pages of ten. The tab's position
 * picks an order state code. Becoming visible reloads page 1 after a short delay, and becoming
 * hidden cancels requests registered under this fragment. Pull-to-refresh restarts at page 1, and
 * load-more advances pageIndex until the page count derived from the last total is reached. Each
 * response replaces the list on page 1 or appends to it on later pages, then hands the result to
 * the adapter, while PageManager switches between loading, content, empty and error views.
 * pageIndex, size and mResult are shared by all these paths.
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

import java.util.List;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseFragment;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.network.NetManager;
import me.alnofen.mangofranchisees.ui.franchisee.home.adapter.InstallListAdapter;
import me.alnofen.mangofranchisees.ui.operator.franchisee.Scroll.ui.view.ScrollRunner;
import me.alnofen.mangofranchisees.ui.response.QueryOrderList;
import me.alnofen.mangofranchisees.utils.CustomToast;
import me.alnofen.mangofranchisees.utils.Logger;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.PageManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 安装订单
 */
public class InstallationServicesFragment  extends BaseFragment implements InstallListAdapter.OnRightBtnClickListener {
    InstallListAdapter orderListAdapter;
    @BindView(R.id.order_lv_list)
    ListView mOrderLvList;
    @BindView(R.id.refresh)
    MaterialRefreshLayout mRefresh;
    /**
     * Holds the page-1 list from the response, and later pages are appended into that same list
     * object, which is then passed to the adapter.
     */
    private List<QueryOrderList.DataBeanX.DataBean> mResult;
    private PageManager mInit;
    /**
     * One-based page number sent with every request and compared against the page count on
     * load-more.
     */
    private int pageIndex = 1;
    /**
     * Total item count from the last successful response, used only by the load-more page count.
     */
    private int size;
    /**
     * Sent as the page size, while the load-more math divides by the literal 10, so both must stay
     * equal.
     */
    private int pageSize = 10;
    /**
     * Defaults to 1 until initData reads the tab position.
     */
    private int mOrderState = 1;
    /**
     * Carries the delayed first-page reload posted when the tab becomes visible.
     */
    Handler handler = new Handler();
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            //相对于Fragment可见
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Reappearing restarts the list at its first page, so no page is appended twice.
                    pageIndex = 1;
                    mRefresh.setLoadMore(true);
                    QueryInstallOrderList(mOrderState,
                            pageIndex);
                }
            },100);// 延迟时间 适当根据业务处理

        } else {
            //相对于Fragment不可见
                NetManager.getInstence().cancelNet(InstallationServicesFragment.this);// 取消加载

        }
        // The superclass is told about visibility only after the reload is scheduled or cancelled.
        super.setUserVisibleHint(isVisibleToUser);
    }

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
                QueryInstallOrderList(mOrderState,
                        pageIndex);
                // Called right after enqueuing, so the refresh spinner stops before the response
                // arrives.
                mRefresh.finishRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // size must hold the total item count from the last response. A copy of it becomes
                // a page count by ceiling division by 10, so 25 becomes 3 and 30 becomes 3; size
                // itself stays the total for the next pull, also after a failed one.
                int pages = size;
                if (pages % 10 == 0) {
                    pages = pages / 10;
                } else {
                    pages = pages / 10 + 1;
                }
                // With size 25 there are 3 pages: at pageIndex 3 loading stops, and at 2 page 3 is
                // fetched. With size 0 there are 0 pages, the first test fails, and the next page
                // is always requested.
                if (pages > 0 && pages <= pageIndex) {
                    CustomToast.showToast(getContext(), "暂无更多数据", 2000);
                    mRefresh.setLoadMore(false);
                    mRefresh.finishRefreshLoadMore();
                } else {
                    pageIndex++;
                    QueryInstallOrderList(mOrderState,
                            pageIndex);
                }
            }
        });
    }



    @Override
    protected void initData() {
        // Sets up the list's empty state with an icon and two messages. Both the retry click and
        // the scroll runner reload the current pageIndex, not page 1.
        mInit = PageManager.init(getContext(), R.mipmap.icon_order_null, mOrderLvList, "暂无订单", "点击刷新", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QueryInstallOrderList(mOrderState,
                        pageIndex);
            }
        }, new ScrollRunner() {
            @Override
            public void run() {
                QueryInstallOrderList(mOrderState, pageIndex);
            }
        });

        orderListAdapter = new InstallListAdapter(getContext());
        orderListAdapter.setOnRightBtnClickListener(this);
        mOrderLvList.setAdapter(orderListAdapter);
        // The tab position comes from the pager item arguments, and getPageState turns it into the
        // server state code.
        int position = FragmentPagerItem.getPosition(getArguments());
        mOrderState = getPageState(position);
    }
    /**
     * Position 0 maps to -1 and positions 1 to 3 map to themselves; any other position yields 0.
     */
    public int getPageState(int position) {
        int state = 0;
        switch (position) {
            case 0:
                state = -1;
                break;
            case 1:
                state = 1;
                break;
            case 2:
                state = 2;
                break;
            case 3:
                state = 3;
                break;
            default:
                break;
        }
        return state;
    }
    private void QueryInstallOrderList(int State, int PageIndex) {
        mInit.showLoading();
        // The request carries the state, page, page size and the login value from LoginHelper.
        Call<QueryOrderList> call = RetrofitUtils.getApis().QueryInstallOrderList(State, PageIndex, pageSize, LoginHelper.getLiv());
        // Registering the call under this fragment lets cancelNet stop it when the tab is hidden.
        NetManager.getInstence().addNet(this,call);
        call.enqueue(new Callback<QueryOrderList>() {
            @Override
            public void onResponse(Call<QueryOrderList> call, Response<QueryOrderList> response) {
                // Loading is shown again before the body is checked, then replaced by content,
                // empty or error below.
                mInit.showLoading();
                Gson gson = new Gson();
                if (response.isSuccessful()) {
                    // A missing data object or list shows the empty view, or on a later page keeps
                    // the rows already shown, and ends any pending load-more.
                    if (response.body().getData() == null || response.body().getData().getData() == null) {
                        pageIndex = mInit.showPageEmpty(pageIndex);
                       if (mRefresh!=null)mRefresh.finishRefreshLoadMore();
                    } else {
                        mInit.showContent();
                        if (mRefresh != null) mRefresh.finishRefresh();
                        // A parsed body marked unsuccessful shows its own message as an error and
                        // leaves the list and size unchanged.
                        if (response.body().isSuccess()) {
                            // size is refreshed on every successful page, so a changed total moves
                            // the load-more stop point.
                            size = response.body().getData().getTotal();
                            if (pageIndex > 1) {
                                mResult.addAll(response.body().getData().getData());
                         if (mRefresh!=null)     mRefresh.finishRefreshLoadMore();
                            } else if (pageIndex == 1) {
                                mResult = response.body().getData().getData();
                         if (mRefresh!=null)     mRefresh.finishRefresh();
                            }
                            Logger.e(gson.toJson(mResult));
                            orderListAdapter.updata(mResult);
                        } else {
                            mInit.showError(response.body().getMsg());
                        }
                    }
                } else {
                    // A non-2xx response is routed to onFailure with a fixed message, and since
                    // the call was not cancelled, that failure is shown.
                    onFailure(call, new Throwable("网路出错"));
                }
            }

            @Override
            public void onFailure(Call<QueryOrderList> call, Throwable t) {
                Logger.e(t.getMessage());
                // A later page that failed keeps the rows shown, and the next pull asks for it
                // again. A load cancelled by hiding the tab is not toasted.
                pageIndex = mInit.showPageFailure(pageIndex, mRefresh, t.getMessage(), !call.isCanceled());
            }
        });
    }

    @Override
    public void OnRightBtnClick() {
        // The right-button callback re-derives the state from the tab position and reloads the
        // list from its first page.
        Logger.e(FragmentPagerItem.getPosition(getArguments()));
        int position = FragmentPagerItem.getPosition(getArguments());
        mOrderState = getPageState(position);
        pageIndex = 1;
        mRefresh.setLoadMore(true);
        QueryInstallOrderList(mOrderState,
                pageIndex);
    }
}
