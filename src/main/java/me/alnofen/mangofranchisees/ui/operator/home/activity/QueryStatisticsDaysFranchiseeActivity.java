/*
 * Shows per-day franchisee statistics for a chosen span of days in a ListView, using the
 * StatisticsDaysFranchisee endpoint and StatisticsDaysFranchiseeAdpter. initData stores the
 * activity and loads span "1". The title bar's right button opens a CustomPopwindow whose item
 * clicks go to itemsOnClick. That listener reloads with "1", "7", "15" or "31" and closes the
 * popup. Each load enqueues a Retrofit call registered through NetManager.addNet, and a successful
 * reply replaces the list adapter. Failures are only logged, and the left button finishes the
 * activity.
 */
package me.alnofen.mangofranchisees.ui.operator.home.activity;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.Gson;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseActivity;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.network.NetManager;
import me.alnofen.mangofranchisees.ui.franchisee.user.adapter.StatisticsDaysFranchiseeAdpter;
import me.alnofen.mangofranchisees.ui.response.StatisticsDaysFranchiseeCount;
import me.alnofen.mangofranchisees.utils.Logger;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.CustomPopwindow;
import me.alnofen.mangofranchisees.widget.TitleBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 日加盟商统计
 */
public class QueryStatisticsDaysFranchiseeActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.query_statisticsdaysfranchisee_lv)
    ListView mQueryStatisticsdaysfranchiseeLv;
    @BindView(R.id.lin_title)
    LinearLayout mLinTitle;
    /**
     * Rebuilt on every right-button click. itemsOnClick dismisses and restores alpha through this
     * field, so it targets the latest popup.
     */
    private CustomPopwindow customPopwindow;
    /**
     * Assigned in initData and used as the popup's context when the right button is tapped.
     */
    private Activity mActivity;

    @Override
    protected void initListener() {
        mTitleBar.setOnLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setOnRightViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This popup opens at a y offset of 88 from the top-right of the anchor view. Each
                // tap creates a new instance wired to itemsOnClick.
                customPopwindow = new CustomPopwindow(mActivity,itemsOnClick);
                //设置popwindow显示位置
                customPopwindow.showAtLocation(v, Gravity.TOP|Gravity.RIGHT,0,88);
            }

        });
    }

    @Override
    protected void initData() {
        mActivity = QueryStatisticsDaysFranchiseeActivity.this;
        StatisticsDaysFranchisee("1");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_query_statisticsdaysfranchisee;
    }
    /**
     * Passes DateType together with LoginHelper.getLiv() and "yyyy-MM-dd" to the request. The
     * reply shares the StatisticsDaysFranchiseeCount shape with the new-franchisee screen, but a
     * different adapter renders it. When spans are requested back to back, the last handled reply
     * decides what the list shows.
     */
    private void StatisticsDaysFranchisee(String DateType) {
        Call<StatisticsDaysFranchiseeCount> call = RetrofitUtils.getApis().StatisticsDaysFranchisee(DateType, LoginHelper.getLiv(),"yyyy-MM-dd");
        NetManager.getInstence().addNet(QueryStatisticsDaysFranchiseeActivity.this, call);
        call.enqueue(new Callback<StatisticsDaysFranchiseeCount>() {
            @Override
            public void onResponse(Call<StatisticsDaysFranchiseeCount> call, Response<StatisticsDaysFranchiseeCount> response) {
                // Only an HTTP success replaces the list. The body is logged as JSON, and its
                // getData() list then backs a new adapter.
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    Logger.e(gson.toJson(response.body()));
                    StatisticsDaysFranchiseeAdpter statisticsDaysFranchiseeAdpter = new StatisticsDaysFranchiseeAdpter(QueryStatisticsDaysFranchiseeActivity.this, response.body().getData());
                    mQueryStatisticsdaysfranchiseeLv.setAdapter(statisticsDaysFranchiseeAdpter);
                }
            }
            @Override
            public void onFailure(Call<StatisticsDaysFranchiseeCount> call, Throwable t) {
                Logger.e(t.getMessage());
            }
        });
    }
    private View.OnClickListener itemsOnClick = new View.OnClickListener(){

        public void onClick(View v) {
            // Resets the background alpha to 1.0 first, for any tapped view.
            customPopwindow.backgroundAlpha(mActivity,1.0f);
            // Maps each item to a span: text_today_date gives "1", ll_select01 gives "7",
            // ll_select02 gives "15" and ll_select03 gives "31". An unknown id just closes the
            // popup.
            switch (v.getId()){
                case R.id.text_today_date:
                    StatisticsDaysFranchisee("1");
                    Logger.e("1");
                    break;
                case R.id.ll_select01:
                    StatisticsDaysFranchisee("7");
                    Logger.e("7");
                    break;
                case R.id.ll_select02:
                    StatisticsDaysFranchisee("15");
                    Logger.e("15");
                    break;
                case R.id.ll_select03:
                    StatisticsDaysFranchisee("31");
                    Logger.e("31");
                    break;
                default:
                    break;
            }
            customPopwindow.dismiss();
        }

    };
}
