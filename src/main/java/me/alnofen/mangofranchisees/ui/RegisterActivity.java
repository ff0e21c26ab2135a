/*
 * Collects an account name, password, phone number and SMS code for one of three roles, checks
 * them locally and registers the account through Retrofit calls. The role tabs set the shared
 * selected field, which decides the SMS request type, the type parameter and which register method
 * runs; switching tabs clears every input. Requesting a code starts a once-per-second countdown on
 * the main-thread Handler that locks the code button until it reaches zero. A successful
 * registration stores the returned data through LoginHelper, passes the role to
 * CertificationActivity through its static TYPE and closes this screen, while back navigation
 * reopens LoginActivity with the role in the mType extra.
 */
package me.alnofen.mangofranchisees.ui;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseActivity;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.network.NetManager;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.BooleanResponse;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.RegisterUserStringResponse;
import me.alnofen.mangofranchisees.utils.AccountValidatorUtil;
import me.alnofen.mangofranchisees.utils.CustomToast;
import me.alnofen.mangofranchisees.utils.EncryptUtils;
import me.alnofen.mangofranchisees.utils.Logger;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.TitleBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_identifying_code)
    EditText mEtIdentifyingCode;
    @BindView(R.id.et_new_psw)
    EditText mEtNewPsw;
    @BindView(R.id.tv_login_franchisee)
    TextView mTvLoginFranchisee;
    @BindView(R.id.tv_login_seller)
    TextView mTvLoginSeller;
    @BindView(R.id.tv_login_operator)
    TextView mTvLoginOperator;
    @BindView(R.id.tv_get_identifying_code)
    TextView mTvGetIdentifyingCode;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.text_yue_du)
    TextView mTextYueDu;
    @BindView(R.id.goodcargoquanxuan)
    CheckBox mGoodcargoquanxuan;

    @BindView(R.id.et_user_name)
    EditText mEtUserName;
    /**
     * Phone number captured when a code is requested; the confirm step reads the phone field
     * again, so the number sent with registration is whatever the field holds at that moment.
     */
    private String mPhone;
    private String mCode;

    // 1 = franchisee, 2 = seller, 3 = operator
    int selected = 1;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_register;
    }


    /**
     * Created on the activity's thread, so the countdown runnables run on the UI thread and may
     * update the code button directly.
     */
    Handler mHandler = new Handler();

    /**
     * Seconds left on the code countdown; 120 is both the starting value and the value restored
     * when the countdown ends.
     */
    int second = 120;

    @Override
    protected void initView() {
        initPageManage(this, "");
        // A value outside 1 to 3 highlights no tab, and the confirm switch then matches no case
        // and sends nothing.
        selected = getIntent().getIntExtra("selected", 1);
        Logger.e(selected);
        switch (selected) {
            case 1:
                mTvLoginFranchisee.setSelected(true);
                break;
            case 2:
                mTvLoginSeller.setSelected(true);
                break;
            case 3:
                mTvLoginOperator.setSelected(true);
                break;
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Reposts itself about every second, and each tick decrements second and shows it on the code
     * button. For example, the first tick shows 119; on the 120th tick second hits 0, the button
     * is re-enabled with its prompt text, second goes back to 120, and the return skips the
     * repost, which ends the chain.
     */
    private void startCountDown() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                second--;
                mTvGetIdentifyingCode.setText(second + "");
                if (second > 0) {
                    mTvGetIdentifyingCode.setEnabled(false);
                } else if (second == 0) {
                    mTvGetIdentifyingCode.setEnabled(true);
                    mTvGetIdentifyingCode.setText("获取验证码");
                    second = 120;
                    return;
                }
                // Only the zero branch returns, so every other tick schedules the next one.
                startCountDown();

            }
        }, 999);
    }

    @Override
    protected void initListener() {
        // The title bar's left button does the same as the back key: it reopens LoginActivity with
        // the current role under "mType" and closes this screen.
        mTitleBar.setOnLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                intent.putExtra("mType", selected);
                startActivity(intent);
                finish();
            }
        });
    }

    @OnClick({R.id.tv_login_franchisee, R.id.tv_login_seller, R.id.tv_login_operator, R.id.tv_confirm, R.id.tv_get_identifying_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_franchisee:
                // Clearing first leaves exactly one tab selected and keeps input typed for one
                // role from being sent under another.
                cancelSelected();
                mTvLoginFranchisee.setSelected(true);
                selected = 1;
                break;
            case R.id.tv_login_seller:
                cancelSelected();
                mTvLoginSeller.setSelected(true);
                selected = 2;
                break;
            case R.id.tv_login_operator:
                cancelSelected();
                mTvLoginOperator.setSelected(true);
                selected = 3;
                break;
            case R.id.tv_confirm:
                // The agreement box must be checked first; after that, the trimmed name and
                // password must each be non-empty and at least 6 characters. For example, "  abc12
                // " trims to "abc12", length 5, and is rejected with the length toast.
                if (!mGoodcargoquanxuan.isChecked()) {
                    CustomToast.showToast(mContext, "请阅读车芒果用户协议", 2000);
                } else {
                    String userName = mEtUserName.getText().toString().trim();
                    if (TextUtils.isEmpty(userName)) {
                        CustomToast.showToast(mContext, "请输入账户名", 2000);
                        return;
                    }
                    if (userName.length() < 6) {
                        CustomToast.showToast(mContext, "用户名长度不能少于六位", 2000);
                        return;
                    }
                    String psw = mEtNewPsw.getText().toString().trim();
                    if (TextUtils.isEmpty(psw)) {
                        CustomToast.showToast(mContext, "请输入密码", 2000);
                        return;
                    }
                    if (psw.length() < 6) {
                        CustomToast.showToast(mContext, "密码长度不能少于六位", 2000);
                        return;
                    }
                    String code = mEtIdentifyingCode.getText().toString();

                    // The plain password is not put into the request; Pwd carries its MD5 string.
                    String md5psw = EncryptUtils.encryptMD5ToString(psw);
                    Map<String, String> params = new HashMap<>();

                    params.put("userName", userName);
                    params.put("Phone", mEtPhone.getText().toString().trim());
                    params.put("Pwd", md5psw);
                    params.put("Code", code);


                    // type is the role as a decimal string, for example "1". Roles 1 and 3 both
                    // post the same params to RegisterUs and differ only in how the reply is
                    // judged; role 2 sends nothing and only shows a toast.
                    switch (selected) {
                        case 1:
                            params.put("type", "" + selected);

                            FranchiseeRegister(params);
                            break;
                        case 2:
                            params.put("type", "" + selected);
                            CustomToast.showToast(this, "功能尚未开发，请稍后", 2000);
                            break;
                        case 3:
                            params.put("type", "" + selected);

                            OperatorRegister(params);
                            break;
                    }
                }
                break;
            case R.id.tv_get_identifying_code:
                // The phone must pass isMobile before the agreement, name and password checks,
                // which repeat the confirm step's checks, so a code is only requested for a form
                // that could then be submitted.
                mPhone = mEtPhone.getText().toString().trim();
                if (!AccountValidatorUtil.isMobile(mPhone)) {
                    CustomToast.showToast(mContext, "请输入正确的手机号", 2000);
                } else {
                    if (!mGoodcargoquanxuan.isChecked()) {
                        CustomToast.showToast(mContext, "请阅读车芒果用户协议", 2000);
                        return;
                    }
                    String userName = mEtUserName.getText().toString().trim();
                    if (TextUtils.isEmpty(userName)) {
                        CustomToast.showToast(mContext, "请输入账户名", 2000);
                        return;
                    }
                    if (userName.length() < 6) {
                        CustomToast.showToast(mContext, "用户名长度不能少于六位", 2000);
                        return;
                    }
                    String psw = mEtNewPsw.getText().toString().trim();
                    if (TextUtils.isEmpty(psw)) {
                        CustomToast.showToast(mContext, "请输入密码", 2000);
                        return;
                    }
                    if (psw.length() < 6) {
                        CustomToast.showToast(mContext, "密码长度不能少于六位", 2000);
                        return;
                    }
                    // The countdown starts before the request goes out, so the button stays locked
                    // for the full countdown whatever the request's outcome.
                    startCountDown();
                    Logger.e(selected);
                    Logger.e(mPhone);
                    // The role and phone go to SendSMS, and the call is registered with NetManager
                    // under this activity before it is enqueued.
                    Call<BooleanResponse> call = RetrofitUtils.getApis().SendSMS("" + selected, mPhone);
                    NetManager.getInstence().addNet(this, call);
                    call.enqueue(new Callback<BooleanResponse>() {
                        @Override
                        public void onResponse(Call<BooleanResponse> call, Response<BooleanResponse> response) {
                            if (response.isSuccessful()) {
                                Logger.e(response.body().isData());

                                Logger.e(response.body().getMsg());
                                Logger.e(response.body().getState());

                                // isData true means the code was sent; otherwise the server's
                                // message is shown. A reply with an unsuccessful HTTP status shows
                                // nothing.
                                if (response.body().isData()) {

                                    CustomToast.showToast(mContext, "验证码发送成功", 2000);
                                } else {
                                    CustomToast.showToast(mContext, response.body().getMsg(), 2000);

                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<BooleanResponse> call, Throwable t) {
                            // Transport errors show the throwable's message for 3 seconds, using
                            // the application context.
                            CustomToast.showToast(getApplicationContext(), t.getMessage(), 3000);

                        }
                    });

                }
                break;
        }
    }

    /**
     * Shows the loading state until a reply or failure arrives. A data value of null or the
     * literal "false" counts as rejection and shows the server message. Any other data is stored
     * with LoginHelper.setLiv only if isSuccess is also true, and then the screen moves to
     * certification. Data that is present but paired with isSuccess false is only logged, with no
     * toast.
     */
    private void FranchiseeRegister(Map<String, String> params) {
        pageStateManager.showLoading();
        Call<RegisterUserStringResponse> call = RetrofitUtils.getApis().RegisterUs(params);
        NetManager.getInstence().addNet(this, call);
        call.enqueue(new Callback<RegisterUserStringResponse>() {
            @Override
            public void onResponse(Call<RegisterUserStringResponse> call, Response<RegisterUserStringResponse> response) {
                pageStateManager.showContent();
                Logger.e(response.isSuccessful());
                Logger.e(response.body() != null ? response.body().getData() : null);
                Logger.e();
                if (response.isSuccessful()) {
                    if (response.body().getData() == null) {
                        CustomToast.showToast(getApplicationContext(), response.body().getMsg(), 2000);

                    } else if (response.body().getData().equals("false")) {
                        CustomToast.showToast(getApplicationContext(), response.body().getMsg(), 2000);

                    } else {
                        if (response.body().isSuccess()) {
                            Logger.e(response.message());
                            LoginHelper.setLiv(response.body().getData());
                            CustomToast.showToast(mContext, "注册成功", 2000);
                            Intent intent = new Intent(RegisterActivity.this, CertificationActivity.class);
                            // TYPE is set before startActivity so the role is in place when
                            // CertificationActivity starts.
                            CertificationActivity.TYPE = selected;
                            startActivity(intent);
                            finish();

                        } else {
                            Logger.e(response.body().getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RegisterUserStringResponse> call, Throwable t) {
                pageStateManager.showContent();
                CustomToast.showToast(mContext, "网路出错", 2000);
            }
        });
    }

    /**
     * Uses the same request as FranchiseeRegister but checks isSuccess before the data. A false
     * flag shows the server message, and a true flag with null or "false" data is also treated as
     * rejection.
     */
    private void OperatorRegister(Map<String, String> params) {
        pageStateManager.showLoading();
        Call<RegisterUserStringResponse> call = RetrofitUtils.getApis().RegisterUs(params);
        NetManager.getInstence().addNet(this, call);
        call.enqueue(new Callback<RegisterUserStringResponse>() {
            @Override
            public void onResponse(Call<RegisterUserStringResponse> call, Response<RegisterUserStringResponse> response) {
                pageStateManager.showContent();
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        Logger.e(response.message());
                        Logger.e(response.body().getData());
                        Logger.e(response.body().getMsg());
                        Logger.e(response.body().getState());
                        if (response.body().getData() == null || response.body().getData().equals("false")) {
                            CustomToast.showToast(mContext, response.body().getMsg(), 2000);
                        } else {
                            CustomToast.showToast(mContext, "注册成功", 2000);
                            LoginHelper.setLiv(response.body().getData());
                            Intent intent = new Intent(RegisterActivity.this, CertificationActivity.class);
                            CertificationActivity.TYPE = selected;
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        CustomToast.showToast(mContext, response.body().getMsg(), 2000);
                    }
                }
            }

            @Override
            public void onFailure(Call<RegisterUserStringResponse> call, Throwable t) {
                pageStateManager.showContent();
                CustomToast.showToast(mContext, "网路出错", 2000);
            }
        });
    }


    /**
     * Clears all four inputs and deselects every tab; callers then select one tab. The code
     * countdown is left running.
     */
    private void cancelSelected() {
        mEtUserName.setText("");
        mEtNewPsw.setText("");
        mEtPhone.setText("");
        mEtIdentifyingCode.setText("");
        mTvLoginFranchisee.setSelected(false);
        mTvLoginSeller.setSelected(false);
        mTvLoginOperator.setSelected(false);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press (repeat count 0) is handled; repeats from a held
        // key return false and fall to no handling here.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("mType", selected);
            startActivity(intent);
            finish();

            return true;
        }
        return false;
    }

    /**
     * This overload with no arguments handles only the agreement text and opens LoginProtocol.
     */
    @OnClick(R.id.text_yue_du)
    public void onViewClicked() {
        startActivity(new Intent(this, LoginProtocol.class));
    }
}
