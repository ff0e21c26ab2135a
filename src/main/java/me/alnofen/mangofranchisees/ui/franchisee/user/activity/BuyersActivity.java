/*
 * Shows buyers in two lists: recent buyers and a paged list of all buyers, with a total count,
 * pull-to-refresh, load-more and a name search. initData requests the recent buyers with a date
 * value of 30. When that call gets any response, the first page of the full list is requested, so
 * the two requests run in that order. QueryUsers replaces mResult for page 1 or appends to it for
 * later pages, then pushes it to the shared adapter, while mQueryUsers keeps the latest total for
 * the paging math. Tapping a row in either list opens BuyersDateActivity with that buyer as JSON.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.List;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseActivity;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.network.NetManager;
import me.alnofen.mangofranchisees.ui.franchisee.user.adapter.QueryLatelyUserAdpter;
import me.alnofen.mangofranchisees.ui.operator.franchisee.Scroll.ui.view.XRefreshView;
import me.alnofen.mangofranchisees.ui.operator.franchisee.Scroll.ui.view.XScrollView;
import me.alnofen.mangofranchisees.ui.response.QueryUsers;
import me.alnofen.mangofranchisees.utils.CustomToast;
import me.alnofen.mangofranchisees.utils.Logger;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.MyListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 买家二级页面
 */
public class BuyersActivity extends BaseActivity {

    /**
     * Serves the full buyer list. It is created in initData with null data and receives its rows
     * from QueryUsers through updata.
     */
    QueryLatelyUserAdpter mQueryLatelyUserAdpter;
    @BindView(R.id.mSelectFranchiseeListNew)
    //添加新买家的Listview
            MyListView mMSelectFranchiseeListNew;
    @BindView(R.id.mSelectFranchiseeList)
    MyListView mMSelectFranchiseeList;
    @BindView(R.id.xscrollview)
    XScrollView mXscrollview;
    @BindView(R.id.image_fin)
    ImageView mImageFin;
    @BindView(R.id.text_buyers_name)
    TextView mTextBuyersName;
    @BindView(R.id.tv_alliance_business_num)
    TextView mTvAllianceBusinessNum;
    @BindView(R.id.riv_franchisee_new_Name)
    //新买家名字
            TextView mRivFranchiseeNewName;
    @BindView(R.id.edittext_mine_personal_old_password)
    EditText mEdittextMinePersonalOldPassword;
    @BindView(R.id.custom_view)
    XRefreshView mCustomView;
    /**
     * Holds every page loaded so far. A page-1 reply must set it before any later page is
     * appended, and the full-list click handler indexes into it.
     */
    private List<QueryUsers.DataBeanX.DataBean> mResult;
    /**
     * Rows of the recent-buyer list; the click handler of that list indexes into it.
     */
    private List<QueryUsers.DataBeanX.DataBean> mLatelyResult;
    /**
     * Number of pages, recomputed from the latest total on each load-more.
     */
    private int NumberSize = 0;

    /**
     * Passed as the only argument of QueryLatelyUser.
     */
    private int date = 30;

    /**
     * The 1-based index of the last page requested through paging. onLoadMore advances it and
     * onRefresh resets it to 1.
     */
    int PageIndex = 1;
    int PageSize = 10;
    /**
     * It is non-null from the start, so onLoadMore can call getTotal before any reply has arrived.
     * Each successful QueryUsers reply replaces it.
     */
    QueryUsers.DataBeanX mQueryUsers = new QueryUsers.DataBeanX();

    @Override
    protected int getActivityLayout() {
        return R.layout.fragment_franchisee;
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initListener() {
        mMSelectFranchiseeListNew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BuyersActivity.this, BuyersDateActivity.class);
                Gson gson = new Gson();
                // The clicked entry travels as a JSON string under the ToJson key, so the opened
                // screen has to parse it back.
                intent.putExtra("ToJson", gson.toJson(mLatelyResult.get(position)));
                startActivity(intent);
            }
        });
        mMSelectFranchiseeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BuyersActivity.this, BuyersDateActivity.class);
                Gson gson = new Gson();
                intent.putExtra("ToJson", gson.toJson(mResult.get(position)));
                startActivity(intent);
            }
        });
        //返回键退出当前界面
        mImageFin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Refresh and load-more run only on the user's own pull gestures, never automatically.
        mCustomView.setAutoRefresh(false);
        mCustomView.setPullLoadEnable(true);
        mCustomView.setPinnedTime(1000);
        mCustomView.setAutoLoadMore(false);
        mCustomView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                // The page count is the total divided by the page size, rounded up. For example, a
                // total of 25 with 10 per page gives 3 pages, and a total of 30 also gives 3.
                if (mQueryUsers.getTotal() % PageSize == 0) {
                    NumberSize = mQueryUsers.getTotal() / PageSize;
                } else {
                    NumberSize = mQueryUsers.getTotal() / PageSize + 1;
                }
                // At or past the last page, the index is clamped to the page count and no request
                // is made. With a total of 0 the count is 0, so PageIndex becomes 0 and the next
                // pull-down reloads page 1.
                if (PageIndex >= NumberSize) {
                    PageIndex = NumberSize;
                    CustomToast.showToast(BuyersActivity.this, "暂无更多数据", 2000);
                    mCustomView.stopLoadMore();
                } else {
                    PageIndex = PageIndex + 1;
                    QueryUsers(PageIndex, PageSize, "");
                    // stopLoadMore runs right after the request is enqueued, so the indicator ends
                    // before the next page arrives.
                    mCustomView.stopLoadMore();
                }
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                // On page 1 nothing is requested and only the indicator stops. A search does not
                // change PageIndex, so pulling down on page 1 after a search keeps the search
                // results on screen.
                if (PageIndex == 1) {
                    mCustomView.stopRefresh();
                } else {
                    PageIndex = 1;
                    QueryUsers(PageIndex, PageSize, "");
                    mCustomView.stopRefresh();
                }
            }
        });
        mEdittextMinePersonalOldPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty search restarts the list at page 1 without a name filter. Otherwise a
                // single request for up to 500 matches goes out as page 1 and replaces the list.
                if (TextUtils.isEmpty(mEdittextMinePersonalOldPassword.getText())) {

                    if (mEdittextMinePersonalOldPassword.getText().length() == 0) {
                        PageIndex = 1;
                        QueryUsers(PageIndex, PageSize, "");

                    }

                } else {
                    // PageIndex is not changed by a search. A later load-more therefore continues
                    // the unfiltered paging and appends unfiltered rows to the search results.
                    QueryUsers(1, 500, mEdittextMinePersonalOldPassword.getText().toString().trim());
                }
                // Returning false lets the editor's default handling of the action continue.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        mEdittextMinePersonalOldPassword.setHint("请输入搜索名");
        mRivFranchiseeNewName.setText("新增买家");
        mTextBuyersName.setText("买家列表");

        //请求新增买家
        QueryLatelyUser(date);

        // This adapter is created after QueryLatelyUser is enqueued. That order works because the
        // reply, which leads to updata on this adapter, is delivered later on the main thread.
        mQueryLatelyUserAdpter = new QueryLatelyUserAdpter(BuyersActivity.this, null);
        mMSelectFranchiseeList.setAdapter(mQueryLatelyUserAdpter);

    }

    /**
     * 请求新增买家
     */
    private void QueryLatelyUser(int mDate) {

        Call<QueryUsers.DataBeanX> call = RetrofitUtils.getApis().QueryLatelyUser(mDate, LoginHelper.getLiv());

        NetManager.getInstence().addNet(this, call);
        call.enqueue(new Callback<QueryUsers.DataBeanX>() {
            @Override
            public void onResponse(Call<QueryUsers.DataBeanX> call, Response<QueryUsers.DataBeanX> response) {
                Gson gson = new Gson();
                // The first page of the full list is requested here on any response, so it always
                // follows the recent-buyer reply. If this call fails, this path makes no full-list
                // request.
                QueryUsers(PageIndex, PageSize, "");
                if (response.body() != null) {
                    Logger.e(gson.toJson(response.body().getData()));
                }
                if (response.isSuccessful()) {
                    // A successful reply with no body hides the new-buyer title. Otherwise a fresh
                    // adapter is built over its rows each time.
                    if (response.body() == null) {
                        mRivFranchiseeNewName.setVisibility(View.GONE);
                    } else {
                        mLatelyResult = response.body().getData();
                        QueryLatelyUserAdpter franchiseeAdpter = new QueryLatelyUserAdpter(BuyersActivity.this, response.body().getData());
                        mMSelectFranchiseeListNew.setAdapter(franchiseeAdpter);

                    }
                }
            }

            @Override
            public void onFailure(Call<QueryUsers.DataBeanX> call, Throwable t) {

                Logger.e(t.getMessage());

            }
        });

    }

    /**
     * 请求买家列表
     */
    private void QueryUsers(final int PageIndex, final int PageSize, String UserNickname) {
        Call<QueryUsers> call = RetrofitUtils.getApis().QueryUsers(PageIndex, PageSize, UserNickname, LoginHelper.getLiv());

        NetManager.getInstence().addNet(this, call);
        call.enqueue(new Callback<QueryUsers>() {
            @Override
            public void onResponse(Call<QueryUsers> call, Response<QueryUsers> response) {
                Gson gson = new Gson();

                Logger.e(gson.toJson(response.body()));
                if (response.isSuccessful()) {
                    // The body is read without a null check, so this path expects every successful
                    // HTTP reply to carry one.
                    if (response.body().isSuccess()) {
                        mQueryUsers = response.body().getData();
                        // The count label shows the total from the latest reply.
                        mTvAllianceBusinessNum.setText(mQueryUsers.getTotal() + "");

                        //储存加载的数据
                        if (PageIndex > 1) {
                            Logger.e(PageIndex);

                            // Later pages add to the rows already held; with a PageSize of 10,
                            // page 3 adds rows 21 to 30.
                            mResult.addAll(response.body().getData().getData());
                        } else if (PageIndex == 1) {
                            mResult = response.body().getData().getData();
                        }
                        // The adapter is given the same accumulated list object each time, tagged
                        // "old".
                        mQueryLatelyUserAdpter.updata(mResult, "old");
                    }

                }
            }

            @Override
            public void onFailure(Call<QueryUsers> call, Throwable t) {
                Logger.e(t.getMessage());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's @BindView fields once super.onCreate has returned.
        ButterKnife.bind(this);

    }
}
