/*
 * Resets a password for an account in one of three roles, picked with three tabs. Getting a code
 * checks the user name and starts a countdown on the button. It then asks the server for the phone
 * number of that user name and role, and queryCode sends the SMS to that number. Confirm checks
 * the inputs, hashes the new password with MD5 and posts role, user name, code and hash, closing
 * the screen on success. The role code in selected is read by all three requests when they are
 * built, so switching tabs between getting a code and confirming changes the role that confirm
 * sends.
 */
package me.alnofen.mangofranchisees.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseActivity;
import me.alnofen.mangofranchisees.network.NetManager;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.BooleanResponse;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.GetPhoneByUserNameResponse;
import me.alnofen.mangofranchisees.utils.CustomToast;
import me.alnofen.mangofranchisees.utils.EncryptUtils;
import me.alnofen.mangofranchisees.utils.Logger;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.LoadingView;
import me.alnofen.mangofranchisees.widget.TitleBar;

import net.lemonsoft.lemonbubble.LemonBubble;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.et_user_name)
    EditText mEtUserName;
    @BindView(R.id.et_new_psw)
    EditText mEtNewPsw;
    @BindView(R.id.et_identifying_code)
    EditText mEtIdentifyingCode;
    @BindView(R.id.tv_get_identifying_code)
    TextView mTvGetIdentifyingCode;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_login_franchisee)
    TextView mTvLoginFranchisee;
    @BindView(R.id.tv_login_seller)
    TextView mTvLoginSeller;
    @BindView(R.id.tv_login_operator)
    TextView mTvLoginOperator;
    /**
     * mUserName is reread from the input on each button press, while mPhone is set only by the
     * phone lookup response and then read by queryCode.
     */
    private String mUserName;
    private String mPhone;
    private String mCode;
    /**
     * The Handler is created with the activity on the main thread, so countdown runnables posted
     * to it can update the button directly.
     */
    Handler mHandler = new Handler();
    /**
     * Seconds left on the code button; the countdown resets it to 120 when it reaches zero.
     */
    int second = 120;

    @Override
    protected void initListener() {
        mTitleBar.setOnLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Matches the starting value of selected, which is 1, so the franchisee tab is highlighted
        // and used by default.
        mTvLoginFranchisee.setSelected(true);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_forget_password;
    }

    /**
     * Sends the SMS code for role selected to mPhone, so it must run after the phone lookup has
     * set mPhone. A response that is not HTTP-successful and a network failure only hide the
     * loading view.
     */
    private void queryCode() {
        Call<BooleanResponse> call = RetrofitUtils.getApis().SendSMS(selected + "", mPhone);
        NetManager.getInstence().addNet(this, call);
        call.enqueue(new Callback<BooleanResponse>() {
            @Override
            public void onResponse(Call<BooleanResponse> call, Response<BooleanResponse> response) {
                LoadingView.hide();
                if (response.isSuccessful()) {
                    // The server's success flag decides the toast, and on failure the server's own
                    // message is shown.
                    if (response.body().isSuccess()) {
                        CustomToast.showToast(mContext, "验证码发送成功", 2000);
                    } else {
                        CustomToast.showToast(mContext, response.body().getMsg(), 2000);
                    }
                }
            }

            @Override
            public void onFailure(Call<BooleanResponse> call, Throwable t) {
                LoadingView.hide();
            }
        });
    }

    /**
     * Each tick is its own postDelayed of 999 ms that reschedules itself. From 120, the first tick
     * shows 119 and disables the button. The 120th tick shows 0, then re-enables the button,
     * restores its label, resets second to 120 and returns without rescheduling.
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
                // Reached only while second is still positive, so the chain continues.
                startCountDown();
            }
        }, 999);
    }

    /**
     * Role code sent as a string in every request: 1 for the franchisee tab, 2 for seller and 3
     * for operator.
     */
    int selected = 1;

    @OnClick({R.id.tv_login_franchisee, R.id.tv_login_seller, R.id.tv_login_operator, R.id.tv_confirm, R.id.tv_get_identifying_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_franchisee:
                // All three tabs are cleared first so only the tapped one shows as selected.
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
                // The user name and password are trimmed, but the verification code below is read
                // as typed.
                mUserName = mEtUserName.getText().toString().trim();
                Logger.e(mUserName);
                if (TextUtils.isEmpty(mUserName)) {
                    CustomToast.showToast(mContext, "请输入账户名", 2000);
                    break;
                }
                // User names shorter than six characters are rejected before any request.
                if (mUserName.length() < 6) {
                    CustomToast.showToast(mContext, "用户名长度不能少于六位", 2000);
                    break;
                }
                String psw = mEtNewPsw.getText().toString().trim();
                if (TextUtils.isEmpty(psw)) {
                    CustomToast.showToast(mContext, "请输入密码", 2000);
                    break;
                }
                if (psw.length() < 6) {
                    CustomToast.showToast(mContext, "密码长度不能少于六位", 2000);
                    break;
                }
                if (TextUtils.isEmpty(mEtIdentifyingCode.getText().toString())) {
                    CustomToast.showToast(mContext, "请输入验证码", 2000);
                    break;
                }
                if (psw.length() < 6) {
                    CustomToast.showToast(mContext, "验证码位数不对", 2000);
                    break;
                }
                mCode = mEtIdentifyingCode.getText().toString();
                // Only the string EncryptUtils derives from the password goes into the request,
                // not the typed text.
                String md5psw = EncryptUtils.encryptMD5ToString(psw);
                // The map keys are the field names the ForgetPwd call posts, with their casing as
                // written.
                Map<String, String> params = new HashMap<>();
                params.put("Type", selected + "");
                params.put("userName", mUserName);
                params.put("Code", mCode);
                params.put("Pwd", md5psw);
                // The progress bubble stays up until a reply arrives; a failure replaces it with
                // an error bubble.
                LemonBubble.showRoundProgress(this, "等待中...");
                Call<BooleanResponse> call = RetrofitUtils.getApis().ForgetPwd(params);
                NetManager.getInstence().addNet(this, call);
                call.enqueue(new Callback<BooleanResponse>() {
                    @Override
                    public void onResponse(Call<BooleanResponse> call, Response<BooleanResponse> response) {
                        Logger.e(response.isSuccessful());
                        LemonBubble.hide();
                        if (response.isSuccessful()) {
                            Logger.e(response.body().getMsg());
                            Logger.e(response.body().isSuccess());
                            Logger.e(response.body().isData());
                            // Both the success flag and the data flag must be true; any other
                            // combination shows the generic failure toast, not the server's
                            // message.
                            if (response.body().isSuccess() && response.body().isData()) {
                                CustomToast.showToast(mContext, "重置登录密码成功，请登录", 2000);
                                finish();
                            } else {
                                CustomToast.showToast(mContext, "重置密码失败", 2000);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BooleanResponse> call, Throwable t) {
                        Logger.e(t.getMessage());
                        LemonBubble.showError(ForgetPasswordActivity.this, "出错啦", 2000);
                    }
                });
                break;

            case R.id.tv_get_identifying_code:
                // Getting a code applies the same user name checks as confirm but does not need
                // the password or the code.
                mUserName = mEtUserName.getText().toString().trim();
                if (TextUtils.isEmpty(mUserName)) {
                    CustomToast.showToast(mContext, "请输入账户名", 2000);
                    break;
                }
                if (mUserName.length() < 6) {
                    CustomToast.showToast(mContext, "用户名长度不能少于六位", 2000);
                    break;
                }
                // The countdown starts once the name passes its checks, without waiting for the
                // lookup or the SMS result.
                startCountDown();
                Logger.e(mUserName);
                Logger.e(selected);
                // GetPhoneByUserName takes the user name before the role, while SendSMS takes the
                // role first.
                Call<GetPhoneByUserNameResponse> call2 = RetrofitUtils.getApis().GetPhoneByUserName(mUserName, selected + "");
                NetManager.getInstence().addNet(this, call2);
                call2.enqueue(new Callback<GetPhoneByUserNameResponse>() {
                    @Override
                    public void onResponse(Call<GetPhoneByUserNameResponse> call, Response<GetPhoneByUserNameResponse> response) {
                        Gson gson = new Gson();
                        // Gson serializes the whole Retrofit response object only for the log.
                        Logger.e(gson.toJson(response));
                        Logger.e(response.isSuccessful());
                        if (response.isSuccessful()) {
                            if (response.body().isSuccess()) {
                                // The phone is stored for queryCode, and chaining queryCode here
                                // means an SMS is requested only after a successful lookup.
                                mPhone = response.body().getData().getPhone();
                                Logger.e(mPhone);
                                queryCode();
                            } else {
                                CustomToast.showToast(mContext, response.body().getMsg(), 2000);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetPhoneByUserNameResponse> call, Throwable t) {
                    }
                });
                break;
        }
    }

    /**
     * Clears the highlight on all three role tabs; the callers then select one of them.
     */
    private void cancelSelected() {
        mTvLoginFranchisee.setSelected(false);
        mTvLoginSeller.setSelected(false);
        mTvLoginOperator.setSelected(false);
    }
}
