/*
 * Shows one buyer's profile, read as JSON from the launching intent, above a paged list of that
 * buyer's records of three kinds, picked by three tabs. initData fills the profile views, prepares
 * the list and loads page 1 of the first kind. Tab clicks and pull-to-refresh go back to page 1,
 * while load-more steps PageIndex forward until the total from the last response leaves no pages.
 * Every load goes through QueryUserOrder, whose callback reads the shared PageIndex and mType to
 * decide whether to replace or extend mResult before handing it to the adapter.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseActivity;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.network.NetManager;
import me.alnofen.mangofranchisees.ui.response.QueryUserOrder;
import me.alnofen.mangofranchisees.ui.response.QueryUsers;
import me.alnofen.mangofranchisees.utils.CustomToast;
import me.alnofen.mangofranchisees.utils.Logger;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.PageManager;
import me.alnofen.mangofranchisees.widget.TitleBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuyersDateActivity extends BaseActivity {

  @BindView(R.id.buyes_image)
  ImageView mBuyesImage;
  @BindView(R.id.text_phone)
  TextView mTextPhone;
  @BindView(R.id.text_create_date)
  TextView mTextCreateDate;
  @BindView(R.id.text_name)
  TextView mTextName;
  @BindView(R.id.tv_login_franchisee)
  TextView mTvLoginFranchisee;
  @BindView(R.id.tv_login_seller)
  TextView mTvLoginSeller;
  @BindView(R.id.tv_login_operator)
  TextView mTvLoginOperator;
  @BindView(R.id.title_bar)
  TitleBar mTitleBar;
  @BindView(R.id.buyers_listview)
  ListView mBuyersListview;
  @BindView(R.id.refresh)
  MaterialRefreshLayout mRefresh;
  @BindView(R.id.text_one)
  TextView mTextOne;
  @BindView(R.id.text_two)
  TextView mTextTwo;
  @BindView(R.id.text_three)
  TextView mTextThree;
  @BindView(R.id.text_four)
  TextView mTextFour;
  /**
   * Switches the list area between loading, empty, content and error displays, and is created in
   * initData.
   */
  private PageManager mInit;
  /**
   * Replaced in initData by the bean parsed from the intent, and its user ID is sent with every
   * query.
   */
  private QueryUsers.DataBeanX.DataBean mDataBean = new QueryUsers.DataBeanX.DataBean();
  /**
   * Rows shown by the adapter: page 1 swaps in the response's own list, and later pages are
   * appended to it.
   */
  private List<QueryUserOrder.DataBeanX.DataBean> mResult = new ArrayList<QueryUserOrder.DataBeanX.DataBean>();
  private Gson mGson = new Gson();
  ButyersDateAdpter butyersDateAdpter;
  /**
   * One-based page number sent with each query, reset to 1 by refresh and by every tab click.
   */
  int PageIndex = 1;
  int PageSize = 15;
  /**
   * Set to the total from the last successful response. onRefreshLoadMore turns a copy of it into
   * the page count, dividing by PageSize.
   */
  int size = 0;
  /**
   * Record kind, 1 to 3 in tab order, sent with each query and passed to the adapter with the
   * rows.
   */
  int mType = 1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected void initData() {
    Intent intent = getIntent();
    Logger.e(intent.getStringExtra("ToJson"));
    mDataBean = mGson.fromJson(intent.getStringExtra("ToJson"), QueryUsers.DataBeanX.DataBean.class);

    Glide.with(this).load(mDataBean.getUserHeadPortrait()).error(R.mipmap.icon_order_null).into(mBuyesImage);
    mTextPhone.setText("联系电话:" + mDataBean.getPhone());
    mTextCreateDate.setText("关注时间:" + mDataBean.getCreateDate());
    // Without a nickname a fixed placeholder is shown instead of the prefixed name.
    if (mDataBean.getUserNickname() == null) {
      mTextName.setText("尚未设置昵称");

    } else {
      mTextName.setText("昵称:" + mDataBean.getUserNickname());
    }
    mTvLoginFranchisee.setSelected(true);

    mInit = PageManager.init(getBaseContext(), R.mipmap.icon_order_null, mBuyersListview, "暂无数据", null, null, null);
    // The adapter starts with no rows, and the first successful response fills it through updata.
    butyersDateAdpter = new ButyersDateAdpter(getBaseContext(), null);
    mBuyersListview.setAdapter(butyersDateAdpter);
    QueryUserOrder(mDataBean.getUserID());
  }

  @Override
  protected void initListener() {
    mTitleBar.setOnLeftViewClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    mRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
      @Override
      public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        // Refresh starts over at page 1 of the current kind, and the spinner is stopped right
        // away, before the response arrives.
        PageIndex = 1;
        QueryUserOrder(mDataBean.getUserID());
        mRefresh.finishRefresh();
      }

      @Override
      public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
        // A copy of the total becomes the page count, so size stays the total for the next pull.
        int pages = size;
        // Rounds the total up to whole pages: a total of 31 with PageSize 15 leaves a remainder of
        // 1, giving 2 + 1 = 3 pages, while 30 gives exactly 2.
        if (pages % PageSize == 0) {
          pages = pages / PageSize;

        } else {
          pages = pages / PageSize + 1;
        }
        // With 3 pages, PageIndex 3 stops here and turns load-more off, while PageIndex 2 moves on
        // to page 3. A total of 0 gives 0 pages, which skips this branch and asks for the next
        // page.
        if (pages > 0 && pages <= PageIndex) {
          CustomToast.showToast(getBaseContext(), "暂无更多数据", 2000);
          // Load-more stays off until a tab click turns it back on.
          mRefresh.setLoadMore(false);
          mRefresh.finishRefreshLoadMore();
        } else {
          mRefresh.setLoadMore(true);
          ++PageIndex;
          QueryUserOrder(mDataBean.getUserID());
        }
      }
    });
  }

  @Override
  protected void initView() {
  }

  @Override
  protected int getActivityLayout() {
    return R.layout.activity_buyers_data;
  }


  /**
   * Each tab clears all three selections, selects itself, sets mType and queries its first page
   * again. Types 1 and 2 show four column headers. Type 3 shows three, so the fourth
   * header is blanked and hidden.
   */
  @OnClick({R.id.tv_login_franchisee, R.id.tv_login_seller, R.id.tv_login_operator})
  public void onViewClicked(View view) {
    // Reset before the switch so each tab loads its first page with load-more enabled.
    PageIndex = 1;
    mRefresh.setLoadMore(true);
    switch (view.getId()) {
      case R.id.tv_login_franchisee:
        cancelSelected();
        mTvLoginFranchisee.setSelected(true);
        mType = 1;
        QueryUserOrder(mDataBean.getUserID());
        mTextOne.setText("订单号");
        mTextTwo.setText("金额");
        mTextThree.setText("商品数量");
        mTextFour.setText("时间");
        mTextFour.setVisibility(View.VISIBLE);

        break;
      case R.id.tv_login_seller:
        cancelSelected();
        mType = 2;
        mTvLoginSeller.setSelected(true);
        QueryUserOrder(mDataBean.getUserID());
        mTextOne.setText("订单号");
        mTextTwo.setText("安装费");
        mTextThree.setText("商品数量");
        mTextFour.setText("时间");
        mTextFour.setVisibility(View.VISIBLE);

        break;
      case R.id.tv_login_operator:
        cancelSelected();
        mType = 3;
        QueryUserOrder(mDataBean.getUserID());
        mTvLoginOperator.setSelected(true);
        mTextOne.setText("退换货编号");
        mTextTwo.setText("退款金额");
        mTextThree.setText("时间");
        mTextFour.setText("");
        mTextFour.setVisibility(View.GONE);
        break;
    }
  }

  /**
   * Leaves no tab shown as selected, and the caller then selects the clicked one.
   */
  private void cancelSelected() {
    mTvLoginFranchisee.setSelected(false);
    mTvLoginSeller.setSelected(false);
    mTvLoginOperator.setSelected(false);
  }

  /**
   * Shows the loading state, then enqueues one page request built from the current PageIndex,
   * PageSize and mType plus the given user ID and LoginHelper.getLiv(). The call is also handed to
   * NetManager together with this activity.
   */
  private void QueryUserOrder(int id) {
    mInit.showLoading();
    Call<QueryUserOrder> call = RetrofitUtils.getApis().QueryUserOrder(PageIndex, PageSize, mType, id, LoginHelper.getLiv());
    NetManager.getInstence().addNet(this, call);
    call.enqueue(new Callback<QueryUserOrder>() {
      @Override
      public void onResponse(Call<QueryUserOrder> call, Response<QueryUserOrder> response) {
        // An HTTP error, or an answer without data, is handled as a failure.
        if (!response.isSuccessful() || response.body().getData() == null) {
          // Uses the server's message when a body came back, and a fixed network-error text
          // otherwise.
          onFailure(call, new Throwable(response.body() != null ? response.body().getMsg() : "网路出错"));
          return;
        }
        Gson gson = new Gson();
        Logger.e(gson.toJson(response.body().getData().getData()));
        // A total of 0 shows the empty state and leaves mResult and the adapter untouched.
        if (response.body().getData().getTotal() == 0) {
          mInit.showEmpty();
          mRefresh.finishRefreshLoadMore();
        } else {
          mInit.showContent();
          mRefresh.finishRefresh();
          if (response.body().isSuccess()) {


            // Only a successful answer with a non-zero total updates the count that load-more
            // divides into pages.
            size = response.body().getData().getTotal();

            // With a total of 31, page 1 puts 15 rows in mResult, page 2 appends to reach 30 and
            // page 3 appends to reach 31.
            if (PageIndex > 1) {
              mResult.addAll(response.body().getData().getData());
              mRefresh.finishRefreshLoadMore();
            } else if (PageIndex == 1) {
              mResult = response.body().getData().getData();
              mRefresh.finishRefresh();
            }
            butyersDateAdpter.updata(mResult, mType);
          } else {
            // The server's flag was false, so its message is shown as an error and size keeps its
            // old value.
            mInit.showError(response.body().getMsg());
          }
        }

      }

      // Also reached from onResponse, with a Throwable carrying the message chosen there.
      @Override
      public void onFailure(Call<QueryUserOrder> call, Throwable t) {
        Logger.e(t.getMessage());
        // A later page that failed keeps the rows shown, and the next pull asks for it again.
        PageIndex = mInit.showPageFailure(PageIndex, mRefresh, t.getMessage(), true);

      }
    });
  }
}
