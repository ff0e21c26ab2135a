/*
 * Lets the user set a withdrawal password by typing it twice. onViewClicked checks the two inputs,
 * and when they pass, SetWithdrawalsPwd hashes both with MD5 and sends them with the user type and
 * LoginHelper.getLiv(). The screen closes when the server answers with data true; otherwise it
 * shows the server's message.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseActivity;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.network.NetManager;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.BooleanResponse;
import me.alnofen.mangofranchisees.utils.CustomToast;
import me.alnofen.mangofranchisees.utils.EncryptUtils;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.LoadingView;
import me.alnofen.mangofranchisees.widget.TitleBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresentPswActivity  extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.et_present_psw)
    EditText mEtPresentPsw;
    @BindView(R.id.et_present_psw2)
    EditText mEtPresentPsw2;
    @Override
    protected int getActivityLayout() {
        return R.layout.activity_present_psw;
    }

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

    }

    /**
     * Checks run in order: either field empty, then the two differ, then shorter than 6 chars. The
     * first failing check shows its toast and stops. For example, "12345" typed twice passes the
     * first two checks and fails the length check.
     */
    @OnClick(R.id.btn_registe_confirm)
    public void onViewClicked() {
        String psw = mEtPresentPsw.getText().toString();
        String psw2 = mEtPresentPsw2.getText().toString();
        if (TextUtils.isEmpty(psw) || TextUtils.isEmpty(psw2)) {
            CustomToast.showToast(mContext, "输入密码不能为空", 2000);
            return;
        }
        if (!TextUtils.equals(psw,psw2)){
            CustomToast.showToast(mContext, "两次密码输入不一致", 2000);
            return;
        }
        if (psw.length() < 6 || psw2.length() < 6) {
            CustomToast.showToast(mContext, "密码长度不能小于6位", 2000);
            return;
        }

        SetWithdrawalsPwd(psw,psw2);
    }

    /**
     *  设置提现密码
     * @param WithdrawalsPwd
     * @param NewWithdrawalsPwd
     */
    private void SetWithdrawalsPwd(String WithdrawalsPwd, String NewWithdrawalsPwd) {

        //  用 MD5 加密参数
        String appPwd = EncryptUtils.encryptMD5ToString(WithdrawalsPwd);
        // Both inputs are equal by now, so the two hashes sent are the same.
        String NewappPwd = EncryptUtils.encryptMD5ToString(NewWithdrawalsPwd);
        LoadingView.show(this);
        Call<BooleanResponse> call = RetrofitUtils.getApis().SetWithdrawalsPwd(LoginHelper.getType(),appPwd,NewappPwd,LoginHelper.getLiv());
        // The call is registered with NetManager under this activity before it is sent.
        NetManager.getInstence().addNet(this, call);
        call.enqueue(new Callback<BooleanResponse>() {
            @Override
            public void onResponse(Call<BooleanResponse> call, Response<BooleanResponse> response) {
                LoadingView.hide();
                // A non-2xx reply only hides the loading view.
                if (response.isSuccessful()){

                    BooleanResponse bean = response.body();
                    if (response.isSuccessful()){


                        // isData() carries the result: true closes this screen, and false shows
                        // the server message for two seconds.
                        if (bean.isData()){
                            //设置成功
                            PresentPswActivity.this.finish();

                        }else {
                            CustomToast.showToast(getBaseContext(),bean.getMsg(),2000);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BooleanResponse> call, Throwable t) {
                LoadingView.hide();
                // A transport failure shows a generic network error toast.
                CustomToast.showToast(getBaseContext(), "网路出错", 2000);
            }
        });

    }

}
