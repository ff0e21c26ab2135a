/*
 * Lists an operator's franchisees in two lists: an upper list filled from GetFranchiseeList, and a
 * lower list paged from QueryFranchiseeList or replaced by SearchList results. initData starts the
 * upper request, and that call's answer starts the lower list's request for the current page,
 * which is 1 at start, so the lower list waits on the upper call. PageIndex, PageSize, mResult,
 * mResponse and mShowsSearch are shared by pull refresh, load-more, the search box and the item
 * clicks, and the network callbacks rewrite them. Tapping a row in either list opens
 * ContactOperatorActivity with that franchisee's ID as text.
 */
package me.alnofen.mangofranchisees.ui.operator.franchisee;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import java.util.List;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseFragment;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.network.NetManager;
import me.alnofen.mangofranchisees.ui.franchisee.user.activity.ContactOperatorActivity;
import me.alnofen.mangofranchisees.ui.operator.franchisee.Scroll.ui.view.XRefreshView;
import me.alnofen.mangofranchisees.ui.operator.franchisee.Scroll.ui.view.XScrollView;
import me.alnofen.mangofranchisees.ui.operator.franchisee.adpter.FranchiseeAdpter;
import me.alnofen.mangofranchisees.ui.response.GetFranchiseeListResponse;
import me.alnofen.mangofranchisees.utils.CustomToast;
import me.alnofen.mangofranchisees.utils.Logger;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.MyListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FranchiseeFragment extends BaseFragment {
    FranchiseeAdpter franchiseeAdpter;
    Unbinder unbinder;


    @BindView(R.id.image_fin)
    ImageView imageFin;

    @Override
    protected int setFragmentLayout() {
        return R.layout.fragment_franchisee;
    }

    @BindView(R.id.mSelectFranchiseeListNew)
    MyListView mMSelectFranchiseeListNew;
    @BindView(R.id.tv_alliance_business_num)
    TextView mTvAllianceBusinessNum;
    @BindView(R.id.mSelectFranchiseeList)
    MyListView mMSelectFranchiseeList;
    @BindView(R.id.custom_view)
    XRefreshView mCustomView;
    @BindView(R.id.xscrollview)
    XScrollView mXscrollview;

    @Override
    protected void initListener() {
        //图标隐藏
        imageFin.setVisibility(View.GONE);
        mMSelectFranchiseeListNew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getContext(), ContactOperatorActivity.class);
                // Position i indexes the upper list's own data in mResponsenew, not mResult; the
                // ID is sent as a string under "mGetFranchiseeID".
                intent.putExtra("mGetFranchiseeID", mResponsenew.getData().get(i).getFranchiseeID() + "");
                startActivity(intent);
            }
        });
        mMSelectFranchiseeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getContext(), ContactOperatorActivity.class);
                // Lower rows come from mResult, so after a search position i refers to a search
                // result.
                intent.putExtra("mGetFranchiseeID", mResult.get(i).getFranchiseeID() + "");
                startActivity(intent);
            }
        });

        //添加列表上下拉加载并且分页加载
        mCustomView.setAutoRefresh(false);// 是否在初始化完成后自动开始刷新
        mCustomView.setPullLoadEnable(true);// 是否允许上拉加载更多
        mCustomView.setPinnedTime(1000);// 刷新成功留存在头部的时间ms
        mCustomView.setAutoLoadMore(false);// 滑动自动加载更多

        //刷新
        mCustomView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down while already at page 1 only ends the refresh and sends no request;
                // from any other page it resets to page 1 and reloads, which replaces mResult.
                if (PageIndex == 1) {
                    mCustomView.stopRefresh();
                } else {
                    PageIndex = 1;
                    QueryFranchiseeList(PageIndex, PageSize);
                    // stopRefresh runs right after the request is queued, not when its answer
                    // arrives.
                    mCustomView.stopRefresh();
                }
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Page count by ceiling division: a total of 23 with size 10 gives 3 pages, and 20
                // gives 2. Before any answer there is nothing to page, and a search brings all its
                // matches at once, so neither has further pages.
                if (mResponse == null || mShowsSearch) {
                    CustomToast.showToast(getContext(), "暂无更多数据", 2000);
                    mCustomView.stopLoadMore();
                    return;
                }
                if (mResponse.getTotal() % PageSize == 0) {
                    NumberSize = (mResponse.getTotal() / PageSize);
                } else {
                    NumberSize = ((mResponse.getTotal() / PageSize) + 1);
                }
                // With a total of 23 and size 10, PageIndex 2 moves to 3 and page 3 is requested,
                // while at 3 it stays and the toast shows. With a total of 0, NumberSize is 0, so
                // PageIndex becomes 0, and the next pull-down reloads because it is no longer 1.
                if (PageIndex >= NumberSize) {
                    PageIndex = NumberSize;
                    CustomToast.showToast(getContext(), "暂无更多数据", 2000);
                    mCustomView.stopLoadMore();
                } else {
                    PageIndex++;
                    QueryFranchiseeList(PageIndex, PageSize);
                    mCustomView.stopLoadMore();
                }
            }

        });


        //搜索
        mEdittextMinePersonalOldPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // An empty box reloads the full list from page 1. Otherwise it searches the trimmed
                // name as page 1 with size 500.
                if (TextUtils.isEmpty(mEdittextMinePersonalOldPassword.getText())) {

                    PageIndex = 1;
                    QueryFranchiseeList(PageIndex, PageSize);
                } else {

                    SearchList(mEdittextMinePersonalOldPassword.getText().toString().trim(), 1, 500);
                }


                // Returning false reports the action as not consumed, so the text view still runs
                // its default handling.
                return false;
            }
        });


    }

    @BindView(R.id.edittext_mine_personal_old_password)
    TextView mEdittextMinePersonalOldPassword;

    /**
     * Page of the full list last requested, starting at 1. QueryFranchiseeList's callback reads
     * this field, not its parameter, to choose between replacing and appending.
     */
    private int PageIndex = 1;
    private int PageSize = 10;
    /**
     * Rows of the lower list, growing page by page; null until the first successful answer.
     */
    private List<GetFranchiseeListResponse.DataBeanX.DataBean> mResult;
    /**
     * Last page number, computed by onLoadMore from mResponse's total; 0 until then.
     */
    private int NumberSize = 0;

    @Override
    protected void initData() {
        // The lower adapter starts with no rows and is filled through updata as answers arrive.
        franchiseeAdpter = new FranchiseeAdpter(getContext(), null);
        mMSelectFranchiseeList.setAdapter(franchiseeAdpter);

        // The constant "5" is passed as mDate unchanged.
        GetFranchiseeList("5");
    }

    /**
     * Latest answer for the upper list, read by its item clicks.
     */
    GetFranchiseeListResponse.DataBeanX mResponsenew;

    private void GetFranchiseeList(String mDate) {
        Call<GetFranchiseeListResponse.DataBeanX> call = RetrofitUtils.getApis()
                .GetFranchiseeList(mDate, LoginHelper.getLiv());
        NetManager.getInstence().addNet(this, call);
        call.enqueue(new Callback<GetFranchiseeListResponse.DataBeanX>() {
            @Override
            public void onResponse(Call<GetFranchiseeListResponse.DataBeanX> call, Response<GetFranchiseeListResponse.DataBeanX> response) {
                // The lower list's request is sent at the top of onResponse whatever the status,
                // but not from onFailure, so a failed upper call leaves the lower list unloaded.
                QueryFranchiseeList(PageIndex, PageSize);
                if (response.isSuccessful()) {
                    mResponsenew = response.body();
                    // Each successful answer gets a fresh adapter instead of updating the old one.
                    FranchiseeAdpter mNewFranchiseeAdpter = new FranchiseeAdpter(getContext(), mResponsenew.getData());
                    mMSelectFranchiseeListNew.setAdapter(mNewFranchiseeAdpter);
                }


            }

            @Override
            public void onFailure(Call<GetFranchiseeListResponse.DataBeanX> call, Throwable t) {
                Logger.e(t.getMessage());
            }
        });
    }


    /**
     * Every caller passes PageIndex and PageSize, and the callback checks the field PageIndex, so
     * PageIndex must be set before the call.
     */
    private void QueryFranchiseeList(int pageIndex, int pgeSize) {
        Call<GetFranchiseeListResponse> call = RetrofitUtils.getApis()
                .QueryFranchiseeList(pageIndex, pgeSize,
                        LoginHelper.getLiv());
        NetManager.getInstence().addNet(this, call);
        call.enqueue(new Callback<GetFranchiseeListResponse>() {
            @Override
            public void onResponse(Call<GetFranchiseeListResponse> call, Response<GetFranchiseeListResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getData() != null) {
                        // Clearing the flag lets onLoadMore page the full list again after a
                        // search.
                        mShowsSearch = false;
                        mResponse = response.body().getData();
                        // The count label shows the server's total, not the number of rows loaded
                        // so far.
                        mTvAllianceBusinessNum.setText(mResponse.getTotal() + "");
                        // Page 1 replaces mResult and later pages append to it; at PageIndex 0
                        // neither branch runs and the rows stay as they were. Appending relies on
                        // mResult having been set by an earlier page-1 answer.
                        if (PageIndex > 1) {
                            Logger.e(PageIndex);
                            mResult.addAll(response.body().getData().getData());
                        } else if (PageIndex == 1) {
                            mResult = response.body().getData().getData();
                        }

                        // The adapter is handed the whole accumulated list each time.
                        franchiseeAdpter.updata(mResult);
                    }

                }
            }

            @Override
            public void onFailure(Call<GetFranchiseeListResponse> call, Throwable t) {
                Logger.e(t.getMessage());
            }
        });
    }

    /**
     * Holds the latest paged or search response. onLoadMore reads its total for the full list.
     */
    GetFranchiseeListResponse.DataBeanX mResponse;
    /**
     * True while the list shows search results rather than pages of the full list.
     */
    private boolean mShowsSearch;

    //搜索列表
    private void SearchList(String FranchiseeName, int pageIndex, int pgeSize) {
        // The request carries the name, page and size from the caller, which here is always page 1
        // with size 500.
        Call<GetFranchiseeListResponse> call = RetrofitUtils.getApis()
                .SearchFranchiseeList(FranchiseeName, pageIndex, pgeSize,
                        LoginHelper.getLiv());
        NetManager.getInstence().addNet(this, call);
        call.enqueue(new Callback<GetFranchiseeListResponse>() {
            @Override
            public void onResponse(Call<GetFranchiseeListResponse> call, Response<GetFranchiseeListResponse> response) {
                // As in the paged query, an answer without data leaves the list as it was.
                if (response.isSuccessful() && response.body().getData() != null) {
                    // Setting the flag makes onLoadMore decline to page while search results are
                    // shown.
                    mShowsSearch = true;
                    mResponse = response.body().getData();
                    mTvAllianceBusinessNum.setText(mResponse.getTotal() + "");
                    // Search results replace or append based on the search's own page.
                    if (pageIndex > 1) {
                        Logger.e(PageIndex);
                        mResult.addAll(response.body().getData().getData());
                    } else if (pageIndex == 1) {
                        Logger.e(PageIndex);
                        mResult = response.body().getData().getData();
                    }

                    franchiseeAdpter.updata(mResult);
                }
            }

            @Override
            public void onFailure(Call<GetFranchiseeListResponse> call, Throwable t) {
                Logger.e(t.getMessage());
            }
        });
    }
}
