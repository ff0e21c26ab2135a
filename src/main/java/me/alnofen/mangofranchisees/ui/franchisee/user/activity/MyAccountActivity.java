/*
 * Shows the logged-in user's account: available balance, total income and payout, and an
 * income/expense list for a chosen period. initData sets which money panels are visible from
 * LoginHelper.getType() and loads today's data. The four period tabs and onRestart call
 * shouzhiDetail with a day count, and each reply fills the text views and replaces the list
 * adapter. mLastCall ties replies to the latest request so that an older reply is dropped, and the
 * static insertComma formats the amounts with thousands separators.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseActivity;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.network.NetManager;
import me.alnofen.mangofranchisees.ui.franchisee.user.adapter.IncomeDetailsAdapter;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.ShouzhiDetail;
import me.alnofen.mangofranchisees.utils.CustomToast;
import me.alnofen.mangofranchisees.utils.Logger;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.LoadingView;
import me.alnofen.mangofranchisees.widget.TitleBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的帐户
 *
 */
public class MyAccountActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.ll_my_bank_card)
    LinearLayout mLlMyBankCard;
    @BindView(R.id.ll_carry_cash)
    LinearLayout mLlCarryCash;
    @BindView(R.id.tv_income_details_today)
    TextView mTvIncomeDetailsToday;
    @BindView(R.id.tv_income_details_7day)
    TextView mTvIncomeDetails7day;
    @BindView(R.id.tv_income_details_15day)
    TextView mTvIncomeDetails15day;
    @BindView(R.id.tv_income_details_month)
    TextView mTvIncomeDetailsMonth;
    @BindView(R.id.lv_income_details)
    ListView mLvIncomeDetails;

 @BindView(R.id.linear_show_money_one)
    LinearLayout mLinearShowMoneyOne;
    @BindView(R.id.account_show_money_three)
    LinearLayout mAccountShowMoneyThree;
    @BindView(R.id.HistorySumMoney)
    TextView mHistorySumMoney;
    @BindView(R.id.AllPayOut)
    TextView mAllPayOut;
 @BindView(R.id.my_accout_balance)
 TextView myAccoutBalance;
    @Override
    protected int getActivityLayout() {
        return R.layout.activity_my_account;
    }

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

            }
        });
        // The withdrawal-details panel, shown for type "3" and hidden for type "1", opens
        // PaymentDetailsActivity.
        mAccountShowMoneyThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //运营商提现明细
                Intent intent = new Intent(getBaseContext(), PaymentDetailsActivity.class);
                startActivity(intent);
            }
        });
           // The right title button opens ReflectActivity, which shows an image chosen by the user
           // type.
           mTitleBar.setOnRightViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getBaseContext(), ReflectActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Type "1" shows the single balance panel and hides the withdrawal-details panel, and type "3"
     * does the reverse. Type "2" or any other value leaves both as the layout defines them.
     * Today's data is then requested, matching the tab that initView marks selected.
     */
    @Override
    protected void initData() {
        //根据用户类型
        switch (LoginHelper.getType()){
            case "1"://加盟商
                mAccountShowMoneyThree.setVisibility(View.GONE);
                mLinearShowMoneyOne.setVisibility(View.VISIBLE);
                break;
            case "2":
                break;
            case "3": //运营商
                mAccountShowMoneyThree.setVisibility(View.VISIBLE);
                mLinearShowMoneyOne.setVisibility(View.GONE);
                break;
        }
        shouzhiDetail("1"); //显示数据

    }

    @Override
    protected void initView() {
        mTvIncomeDetailsToday.setSelected(true);
    }



    /**
     * Each period tab clears all four selections, requests its period and marks itself, so exactly
     * one tab stays selected; the month tab sends a fixed "31".
     */
    @OnClick({R.id.ll_my_bank_card, R.id.ll_carry_cash, R.id.tv_income_details_today, R.id.tv_income_details_7day, R.id.tv_income_details_15day, R.id.tv_income_details_month})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_my_bank_card:
                // 添加银行卡
                intent = new Intent(this, AccordingBankCardAcitvity.class);
                startActivity(intent);
                break;
            case R.id.ll_carry_cash:
                // 提现
                LoginHelper.refreshUser(getBaseContext());
                intent = new Intent(this, CarryCashActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_income_details_today:
                // 选择今天
                cancelSelected();
                shouzhiDetail("1");//查询当天的数据
                mTvIncomeDetailsToday.setSelected(true);

                break;
            case R.id.tv_income_details_7day:
                // 选择7天
                cancelSelected();
                shouzhiDetail("7");//查询7天内的数据
                mTvIncomeDetails7day.setSelected(true);
                break;
            case R.id.tv_income_details_15day:
                // 选择15天
                cancelSelected();
                shouzhiDetail("15");//查询15天内的数据
                mTvIncomeDetails15day.setSelected(true);
                break;
            case R.id.tv_income_details_month:
                // 选择当月
                cancelSelected();
                shouzhiDetail("31");//查询当月的数据
                mTvIncomeDetailsMonth.setSelected(true);
                break;
        }

    }

    /**
     * 取消选中的时间tab
     */
    private void cancelSelected() {
        mTvIncomeDetailsToday.setSelected(false);
        mTvIncomeDetails7day.setSelected(false);
        mTvIncomeDetails15day.setSelected(false);
        mTvIncomeDetailsMonth.setSelected(false);
    }


    @Override
    protected void onRestart() {
        // Today's details are loaded again, so today's tab is the one shown selected.
        cancelSelected();
        mTvIncomeDetailsToday.setSelected(true);
        shouzhiDetail("1");
        super.onRestart();
    }

    /**
     * Latest request made by shouzhiDetail. onResponse compares its call with this field and drops
     * any reply from an earlier request, so a slow reply for a previous tab cannot overwrite the
     * tab now chosen. Failures are not checked against it.
     */
    private Call<ShouzhiDetail> mLastCall;

    /**
     *  查询收支明细
     * @param DayCount  查询的天数
     */
    private void shouzhiDetail(String DayCount) {
        // The loading view is hidden in both callbacks, including for a dropped reply.
        LoadingView.show(this);
        //查询的客户端类型
        Call<ShouzhiDetail> call = RetrofitUtils.getApis().shouzhiDetail(DayCount,LoginHelper.getType(),LoginHelper.getLiv(),"MM-dd HH:mm");
        // The call is registered with NetManager under this activity before it is sent. Its
        // parameters are the day count, the user type, LoginHelper.getLiv() and the date pattern
        // string "MM-dd HH:mm".
        NetManager.getInstence().addNet(this, call);
        mLastCall = call;

        call.enqueue(new Callback<ShouzhiDetail>() {
            @Override
            public void onResponse(Call<ShouzhiDetail> call, Response<ShouzhiDetail> response) {
                LoadingView.hide();
                // Only the answer for the last tab chosen is shown.
                if (call != mLastCall) {
                    return;
                }
                // A non-2xx HTTP reply is ignored without any message.
                if (response.isSuccessful()) {
                    ShouzhiDetail bean = response.body();
                    if (bean.isSuccess()) {
                        Gson gson=new Gson();
                        Logger.e(gson.toJson(bean.getData()));

                        // Amounts are formatted by insertComma with two decimals, e.g. 12345.6
                        // becomes "12,345.60".
                        double allAddMoney = bean.getData().getAvailableCash();//可用余额
                        String Balance= MyAccountActivity.insertComma(allAddMoney,2);
                        double allstartMoney = bean.getData().getHistorySumMoney();//历史总收入
                        double allSpendMoney = bean.getData().getAllPayOut();//历史总支出
                        String sumMeony=MyAccountActivity.insertComma(allstartMoney,2);
                        String spndMeony=MyAccountActivity.insertComma(allSpendMoney,2);
                        myAccoutBalance.setText(Balance);
                        mHistorySumMoney.setText("总收入：" + sumMeony);
                        mAllPayOut.setText("总支出：" + spndMeony);

                        // A new adapter is built for each reply; when the list is null, the
                        // ListView keeps whatever adapter it had.
                        if (bean.getData().getShouDetail() != null) {
                            IncomeDetailsAdapter shouzhiDetailAdpter =
                                    new IncomeDetailsAdapter(MyAccountActivity.this);
                            shouzhiDetailAdpter.updata(bean.getData().getShouDetail());
                            mLvIncomeDetails.setAdapter(shouzhiDetailAdpter);
                        }

                    } else {

                        // A reply the server marks as failed shows its message for two seconds and
                        // leaves the figures unchanged.
                        CustomToast.showToast(mContext, bean.getMsg(), 2000);
                    }
                }
            }

            @Override
            public void onFailure(Call<ShouzhiDetail> call, Throwable t) {
                LoadingView.hide();
                // Network failures are only logged; the figures shown stay as they were.
                Logger.e(t.getMessage());
            }
        });

    }




    /**
     * Returns true only when every char passes Character.isDigit, which also accepts non-ASCII
     * digits. An empty string gives true and null throws. Each char is also printed to standard
     * output.
     */
    public static  boolean isNumeric(String text) {
        for(int i=0;i<text.length();i++) {
            System.out.println(text.charAt(i));
            if(!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }



    /**
     * Builds a grouping pattern with len fixed decimals: len 2 gives "###,###.00", so 1234567.891
     * formats as "1,234,567.89", while len 0 turns 1234.6 into "1,235". Any num below 1.0,
     * negatives included, is formatted with "0.00" whatever len is. So 0.5 gives "0.50" rather
     * than ".50", and -1234.5 gives "-1234.50" without grouping. Separators follow the default
     * locale.
     */
    public static String insertComma(double num,int len){
        NumberFormat formater = null;
        if(len==0){
            //不要小数点
            formater = new DecimalFormat("###,###");
        }else{

            StringBuffer buff = new StringBuffer();
            // len decimal places, e.g. "###,###.00" for 2.
            buff.append("###,###.");
            for(int i=0;i<len;i++){
                buff.append("0");
            }
            formater = new DecimalFormat(buff.toString());
        }

        if (num<1.0){
            formater=new DecimalFormat("0.00");
        }

        return  formater.format(num);
    }


    /**
     * Strips every comma and parses the rest, e.g. "1,234.50" gives 1234.5. Null or empty input
     * leaves an empty string, so Double.parseDouble throws NumberFormatException.
     */
    public static double delComma(String value){
        String formatString = "";
        if(value != null && value.length() >= 1){
            formatString = value.replaceAll(",", "");
        }
        return Double.parseDouble(formatString);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The @BindView fields are set by ButterKnife.bind, after super.onCreate returns.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


}
