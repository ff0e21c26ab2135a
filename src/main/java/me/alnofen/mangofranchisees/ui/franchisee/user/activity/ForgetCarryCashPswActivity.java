/*
 * Resets the withdrawal password of the logged-in franchisee through SMS verification. initView
 * reads the phone number from the stored franchisee link phone, and both the SMS request and the
 * reset request use it. Tapping get-code calls SendSMS and starts a one-second countdown that
 * disables the button until sixty ticks have passed. Tapping confirm checks the new password,
 * hashes it with MD5 and sends it to ModifyWithdrawalsPwd with the typed code, the phone and the
 * login type. The screen closes only when the server confirms.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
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
import me.alnofen.mangofranchisees.utils.CustomToast;
import me.alnofen.mangofranchisees.utils.EncryptUtils;
import me.alnofen.mangofranchisees.utils.Logger;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.LoadingView;
import me.alnofen.mangofranchisees.widget.TitleBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetCarryCashPswActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.et_identifying_code)
    EditText mEtIdentifyingCode;
    @BindView(R.id.et_new_psw)
    EditText mEtNewPsw;
    @BindView(R.id.tv_get_identifying_code)
    TextView mTvGetIdentifyingCode;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    //倒计时
    Handler mHandler = new Handler();
    /**
     * Link phone of the logged-in franchisee, read once in initView; both the SMS request and the
     * reset use it, so it must be set before any click.
     */
    private String mPhone;
    private String mCode;
    /**
     * Seconds left on the resend countdown: 60 at rest, lowered by one each tick and restored to
     * 60 when it reaches 0.
     */
    int second = 60;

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
        mPhone = LoginHelper.getUserInfo().getData().getFranchisee().getLinkPhone();
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_forget_carry_cash_psw;
    }


    @OnClick({R.id.tv_confirm, R.id.tv_get_identifying_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                String psw = mEtNewPsw.getText().toString().trim();
                if (TextUtils.isEmpty(psw)) {
                    CustomToast.showToast(mContext, "请输入密码", 2000);
                    return;
                }
                // Only a minimum length of six characters is checked, after trimming; for example,
                // "12345" is refused here and "123456" passes on.
                if (psw.length() < 6) {
                    CustomToast.showToast(mContext, "密码长度不能少于六位", 2000);
                    return;
                }
                String code = mEtIdentifyingCode.getText().toString().trim();
                mCode = code;
                if (!TextUtils.equals(code, mCode)) {
                    return;
                }
                // The server receives the MD5 hex string of the password, never the plain text, so
                // the length check above must run before this line.
                psw = EncryptUtils.encryptMD5ToString(psw);
                // The keys Code, Pwd, Phone and Type are the request's field names; the liv value
                // from LoginHelper travels as a separate argument.
                Map<String, String> params = new HashMap<>();
                params.put("Code", mCode);
                params.put("Pwd", psw);
                params.put("Phone", mPhone);
                params.put("Type", LoginHelper.getType());
                LoadingView.show(this);
                Call<BooleanResponse> call = RetrofitUtils.getApis().ModifyWithdrawalsPwd(params, LoginHelper.getLiv());
                NetManager.getInstence().addNet(this, call);
                call.enqueue(new Callback<BooleanResponse>() {
                    @Override
                    public void onResponse(Call<BooleanResponse> call, Response<BooleanResponse> response) {
                        LoadingView.hide();
                        if (response.isSuccessful()) {
                            Logger.e(response.body().getMsg());
                            // Both flags must hold: a reply with isSuccess true but isData false
                            // still counts as a failed reset.
                            if (response.body().isSuccess() && response.body().isData()) {
                                CustomToast.showToast(mContext, "重置提现密码成功", 2000);
                                finish();
                            } else {
                                CustomToast.showToast(mContext, "重置密码失败", 2000);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BooleanResponse> call, Throwable t) {
                        LoadingView.hide();
                    }
                });
                break;
            case R.id.tv_get_identifying_code:
                queryCode();
                break;
        }
    }

    private void queryCode() {
        LoadingView.show(this);
        // The countdown starts as soon as the button is tapped, before the SMS reply arrives, and
        // keeps running even if the send fails.
        startCountDown();
        Call<BooleanResponse> call = RetrofitUtils.getApis().SendSMS(LoginHelper.getType(), mPhone);
        NetManager.getInstence().addNet(this, call);
        call.enqueue(new Callback<BooleanResponse>() {
            @Override
            public void onResponse(Call<BooleanResponse> call, Response<BooleanResponse> response) {
                LoadingView.hide();
                if (response.isSuccessful()) {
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

    private void startCountDown() {
        // Each tick runs about 999 ms after the last and reschedules itself until the count
        // reaches zero. Starting from 60, the first tick shows 59 and disables the button. The
        // sixtieth tick brings the count to 0, re-enables the button, restores its label and
        // resets the count to 60 without scheduling another tick.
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
                    second = 60;
                    return;
                }
                startCountDown();
            }
        }, 999);
    }
}
