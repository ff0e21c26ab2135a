/*
 * Loads per-day statistics from the server for a chosen span of days and shows them in a ListView.
 * initData stores the activity and loads span "1". The title bar's right button opens a
 * CustomPopwindow, and that popup's item clicks go to itemsOnClick, which reloads with "1", "7",
 * "15" or "31" and then dismisses the popup. Each load enqueues a Retrofit call, hands it to
 * NetManager.addNet with this activity, and on an HTTP success sets a freshly built adapter over
 * the body's data list. Failures are only logged. The left button finishes the activity.
 */
package me.alnofen.mangofranchisees.ui.operator.home.activity;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.Gson;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseActivity;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.network.NetManager;
import me.alnofen.mangofranchisees.ui.franchisee.user.adapter.StatisticsDaysFranchiseeCountAdpter;
import me.alnofen.mangofranchisees.ui.response.StatisticsDaysFranchiseeCount;
import me.alnofen.mangofranchisees.utils.Logger;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.CustomPopwindow;
import me.alnofen.mangofranchisees.widget.TitleBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 新增加盟商
 */
public class QueryAddJoiningActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.query_add_joining_lv)
    ListView mQueryAddJoiningLv;
    /**
     * Set in initData and read only when a click happens. It is the context passed to the popup
     * and to backgroundAlpha.
     */
    private Activity mActivity;
    /**
     * Replaced on every right-button click. itemsOnClick reads this field, so it always acts on
     * the popup opened most recently.
     */
    private CustomPopwindow customPopwindow;

    @Override
    protected void initListener() {
        mTitleBar.setOnRightViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built each time and wired to itemsOnClick. Its menu item clicks
                // therefore trigger reloads here.
                customPopwindow = new CustomPopwindow(mActivity,itemsOnClick);
                //设置popwindow显示位置
                customPopwindow.showAtLocation(v, Gravity.TOP|Gravity.RIGHT,0,138);
            }

        });
        mTitleBar.setOnLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    protected void initData() {
        mActivity = QueryAddJoiningActivity.this;
        StatisticsDaysFranchiseeCount("1");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_query_add_joining;
    }
    /**
     * Sends DateType unchanged, together with LoginHelper.getLiv() and the pattern string
     * "yyyy-MM-dd". Each successful response swaps in a new adapter. If two spans are requested
     * close together, the list shows whichever response is handled last.
     */
    private void StatisticsDaysFranchiseeCount(String DateType) {
        Call<StatisticsDaysFranchiseeCount> call = RetrofitUtils.getApis().StatisticsDaysFranchiseeCount(DateType, LoginHelper.getLiv(),"yyyy-MM-dd");
        NetManager.getInstence().addNet(QueryAddJoiningActivity.this, call);
        call.enqueue(new Callback<StatisticsDaysFranchiseeCount>() {
            @Override
            public void onResponse(Call<StatisticsDaysFranchiseeCount> call, Response<StatisticsDaysFranchiseeCount> response) {
                // A non-2xx reply leaves the current list in place. On success the body is logged
                // as JSON first, and its getData() list then becomes the adapter's rows.
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    Logger.e(gson.toJson(response.body()));
                    StatisticsDaysFranchiseeCountAdpter statisticsDaysFranchiseeCountAdpter = new StatisticsDaysFranchiseeCountAdpter(QueryAddJoiningActivity.this, response.body().getData());
                    mQueryAddJoiningLv.setAdapter(statisticsDaysFranchiseeCountAdpter);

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
            // The window alpha goes back to 1.0 before anything else, whichever view was tapped.
            customPopwindow.backgroundAlpha(mActivity,1.0f);
            // Maps each popup item to a span: text_today_date gives "1", ll_select01 gives "7",
            // ll_select02 gives "15" and ll_select03 gives "31". Any other id reloads nothing, but
            // the popup is still dismissed.
            switch (v.getId()){
                case R.id.text_today_date:
                    StatisticsDaysFranchiseeCount("1");
                    Logger.e("1");
                    break;
                case R.id.ll_select01:
                    StatisticsDaysFranchiseeCount("7");
                    Logger.e("7");
                    break;
                case R.id.ll_select02:
                    StatisticsDaysFranchiseeCount("15");
                    Logger.e("15");
                    break;
                case R.id.ll_select03:
                    StatisticsDaysFranchiseeCount("31");
                    Logger.e("31");
                    break;
                default:
                    break;
            }
            customPopwindow.dismiss();
        }

    };
}
