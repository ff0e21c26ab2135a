/*
 * Shows the operator home screen. On setup and on every resume it requests the index data, and on
 * a successful reply it caches the data in LoginHelper, fills today's income, the date line and
 * the count and volume texts, and rebuilds a two-page pager of chart fragments that read that
 * cache. A page-change listener swaps two dot backgrounds to mark the selected page, and the
 * payment-details row opens MyAccountActivity. The pager reference that both the listener and the
 * request callback use is looked up in initData.
 */
package me.alnofen.mangofranchisees.ui.operator.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.TimeZone;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseFragment;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.network.NetManager;
import me.alnofen.mangofranchisees.ui.franchisee.user.activity.MyAccountActivity;
import me.alnofen.mangofranchisees.ui.response.OperatorQueryIndexActivity;
import me.alnofen.mangofranchisees.utils.Logger;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.NoScrollViewPagerTwo;
import me.alnofen.mangofranchisees.widget.PageManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.text_today_moneys)
    TextView mTextTodayMoney;
    @BindView(R.id.text_today_date)
    TextView mTextTodayDate;
    @BindView(R.id.text_all_joining)
    TextView mTextAllJoining;
    @BindView(R.id.text_all_trade)
    TextView mTextAllTrade;
    @BindView(R.id.linear_operactor_payment_details)
    LinearLayout mLinearOperactorPaymentDetails;
    @BindView(R.id.viewpager)
    NoScrollViewPagerTwo mViewpager;
    @BindView(R.id.dot_1)
    View mDot1;
    @BindView(R.id.dot_2)
    View mDot2;
    /**
     * Not bound by ButterKnife: initData assigns it from the activity's view tree and casts it to
     * ViewPager, and both the page listener and the adapter setup use it.
     */
    ViewPager viewPager;
    private PageManager mInit;
    /**
     * mYear, mMonth, mDay and mWay are scratch values that each StringData call overwrites.
     */
    private String mYear;
    private String mMonth;
    private String mDay;
    private String mWay;
    @Override
    protected int setFragmentLayout() {
        return R.layout.fragment_operactor_home;
    }

    @Override
    protected void initListener() {
        mLinearOperactorPaymentDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), MyAccountActivity.class);
                startActivity(intent);
            }
        });
        // viewPager must already have been set by initData here, otherwise this call throws a
        // NullPointerException.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the two pages the adapter builds are handled: position 0 focuses the first
                // dot and position 1 the second. Any other position leaves both dots unchanged.
                switch (position) {
                    case 1:
                        mDot1.setBackground(getActivity().getResources().getDrawable(R.drawable.dot_normal));
                        mDot2.setBackground(getActivity().getResources().getDrawable(R.drawable.dot_focused));
                        break;
                    case 0:
                        mDot1.setBackground(getActivity().getResources().getDrawable(R.drawable.dot_focused));
                        mDot2.setBackground(getActivity().getResources().getDrawable(R.drawable.dot_normal));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests again on each resume, so the figures and the pager are rebuilt every time the
        // fragment comes back.
        init();
    }


    @Override
    protected void initData() {
        // Searches the whole activity hierarchy rather than the fragment's own view, using the
        // same id that the binding uses for mViewpager.
        viewPager = (ViewPager) getActivity().findViewById(R.id.viewpager);
        // The chart pages are set in init's callback, once the response they read is cached.
        init();
    }

    private void init(){
        // The call is registered with NetManager under this fragment before it is enqueued, and
        // its result arrives in the callback below.
        Call<OperatorQueryIndexActivity> call = RetrofitUtils.getApis().OperatorQueryIndex(LoginHelper.getLiv(),
                "MM-dd");
        NetManager.getInstence().addNet(this,call);
        call.enqueue(new Callback<OperatorQueryIndexActivity>() {
            @Override
            public void onResponse(Call<OperatorQueryIndexActivity> call, Response<OperatorQueryIndexActivity> response) {
                Gson gson=new Gson();
                // Logs the whole Response serialized by Gson, failed replies included, before any
                // check.
                Logger.e(gson.toJson(response));
                // isSuccessful is tested first, so body() is only dereferenced for a successful
                // reply. A null data object leaves every view untouched.
                if (response.isSuccessful()&&response.body().getData()!=null){
                    // StatisticalAddJoiningFragment.initData reads this cached object, and without
                    // it those pages skip all of their setup.
                    LoginHelper.setHomeFragment(response.body());
                    // Prints at least one integer digit and exactly two decimals, so 1234.5 shows
                    // as 1234.50 and 0.5 as 0.50.
                    DecimalFormat df = new DecimalFormat("######0.00");
                    mTextTodayMoney.setText(""+df.format(response.body().getData().getTodayIncome()));
                    mTextTodayDate.setText(StringData());
                    mTextAllJoining.setText(""+response.body().getData().getOperatorCount());
                    mTextAllTrade.setText(""+response.body().getData().getTodayVolume());
                    // A new adapter is built on each successful reply. Both pages are
                    // StatisticalAddJoiningFragment, and each picks its chart from its page
                    // position, 0 or 1.
                    FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                            getChildFragmentManager(),FragmentPagerItems.with(getContext())
                            .add("mOne",StatisticalAddJoiningFragment.class)
                            .add("mTwo",StatisticalAddJoiningFragment.class)
                            .create());
                    viewPager.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<OperatorQueryIndexActivity> call, Throwable t) {
                // A failure is only logged, and the views keep whatever they showed before.
                Logger.e(t.getMessage());
            }
        });
    }



    //string 转化的时间
    public String StringData() {
        // Builds year.month.day, then 星期 and a weekday character, from a calendar set to the GMT+8
        // zone.
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        mYear = String.valueOf(c.get(Calendar.YEAR)); // 获取当前年份
        // Calendar.MONTH is zero-based, so index 0 prints as 1.
        mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);// 获取当前月份
        mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));// 获取当日期
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. The chain maps 1 to 天 and 2 to 7
        // to 一 through 六, so a value of 2 gives 星期一.
        mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(mWay)) {
            mWay = "天";
        } else if ("2".equals(mWay)) {
            mWay = "一";
        } else if ("3".equals(mWay)) {
            mWay = "二";
        } else if ("4".equals(mWay)) {
            mWay = "三";
        } else if ("5".equals(mWay)) {
            mWay = "四";
        } else if ("6".equals(mWay)) {
            mWay = "五";
        } else if ("7".equals(mWay)) {
            mWay = "六";
        }

        // Four spaces separate the date from the weekday.
        return mYear + "." + mMonth + "." + mDay + "    星期" + mWay;
    }

}
