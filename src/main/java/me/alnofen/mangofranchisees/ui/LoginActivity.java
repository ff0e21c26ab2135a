/*
 * Shows a login screen with three role tabs, checks the typed account name and password, and signs
 * in for the chosen role through Retrofit. initView picks the starting tab from the "mType" intent
 * extra, and the tab cases in onViewClicked keep the selected field and the tab highlights in
 * step. The login button copies the trimmed inputs into mUserName and mUserPsw and then calls
 * franchiseeLogin. franchiseeLogin hashes the password with MD5, registers the call with
 * NetManager and, when the server accepts it, saves the user info and LIV through LoginHelper. It
 * then uses the franchisee state code to open certification, show a waiting dialog or open the
 * role's home screen.
 */
package me.alnofen.mangofranchisees.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;


import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseActivity;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.network.NetManager;
import me.alnofen.mangofranchisees.ui.franchisee.entry.FranchiseeActivity;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.FranchiseeLoginResponse;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.OperatorRespone;
import me.alnofen.mangofranchisees.ui.operator.entry.OperatorActivity;
import me.alnofen.mangofranchisees.utils.CustomToast;
import me.alnofen.mangofranchisees.utils.EncryptUtils;
import me.alnofen.mangofranchisees.utils.Logger;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.LoadingView;

import net.lemonsoft.lemonbubble.LemonBubble;

import retrofit2.Call;
import retrofit2.Response;

/**
 * BaseActivity calls the four overrides below; initView relies on the ButterKnife fields already
 * being bound, because it sets their selected state.
 */
public class LoginActivity extends BaseActivity {
    /**
     * Current role, matching the tabs: 1 for tv_login_franchisee, 2 for tv_login_seller and 3 for
     * tv_login_operator. The same number goes to the login API as its third argument and to
     * registration as the "selected" extra.
     */
    int selected=1;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // -1 marks a missing extra, so the branch below falls back to role 1. Any other value
        // outside 1 to 3 is kept as it is and no tab gets highlighted.
        selected = getIntent().getIntExtra("mType", -1);
        if (selected == -1) {
            selected = 1;
            mTvLoginFranchisee.setSelected(true);
        } else {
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
    }
    @Override
    protected int getActivityLayout() {
        return R.layout.activity_login;
    }

    @BindView(R.id.et_user_name)
    EditText mEtUserName;
    @BindView(R.id.et_user_psw)
    EditText mEtUserPsw;
    @BindView(R.id.tv_login_franchisee)
    TextView mTvLoginFranchisee;
    @BindView(R.id.tv_login_seller)
    TextView mTvLoginSeller;
    @BindView(R.id.tv_login_operator)
    TextView mTvLoginOperator;

    /**
     * A single handler serves all six clickable views. Each tab case clears every highlight before
     * setting its own, so only one tab looks selected at a time.
     */
    @OnClick({R.id.tv_login_franchisee, R.id.tv_login_seller, R.id.tv_login_operator, R.id.btn_registe_confirm, R.id.tv_register, R.id.tv_forget_psw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_franchisee:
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
            case R.id.btn_registe_confirm:
                // The checks run in this order: name present, name at least six characters,
                // password present, password at least six characters. The first failure shows a
                // two-second toast and returns before any progress indicator appears. For example,
                // "  abc12 " trims to "abc12", which is five characters, so it is rejected.
                mUserName = mEtUserName.getText().toString().trim();
                if (TextUtils.isEmpty(mUserName)) {
                    CustomToast.showToast(mContext, "请输入账户名", 2000);
                    return;
                }
                if (mUserName.length() < 6) {
                    CustomToast.showToast(mContext, "用户名长度不能少于六位", 2000);
                    return;
                }
                mUserPsw = mEtUserPsw.getText().toString().trim();
                if (TextUtils.isEmpty(mUserPsw)) {
                    CustomToast.showToast(mContext, "请输入密码", 2000);
                    return;
                }
                if (mUserPsw.length() < 6) {
                    CustomToast.showToast(mContext, "密码长度不能少于六位", 2000);
                    return;
                }

                // The bubble is shown before the role switch so that both request branches start
                // with it. Role 2 sends no request, so it hides the bubble straight away.
                LemonBubble.showRoundProgress(this, "等待中...");
                switch (selected) {
                    case 1:
                        // Roles 1 and 3 both go through franchiseeLogin, which picks the API call
                        // from the role number.
                        franchiseeLogin(selected);
                        break;
                    case 2:
                        LemonBubble.hide();
                         CustomToast.showToast(mContext, "未实现,敬请期待", 2000);
                        break;
                    case 3:
                        franchiseeLogin(selected);
                        break;
                }

                break;
            case R.id.tv_register:
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                // Passes the current role on to registration. This screen then finishes, so going
                // back from registration does not return to this instance.
                intent.putExtra("selected", selected);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_forget_psw:
                // Unlike registration, this path keeps the login screen on the back stack.
                startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
                break;
        }
    }


    /**
     * Set only by the login button handler after its checks pass, and read by franchiseeLogin.
     * Both fields hold trimmed text.
     */
    private String mUserName;
    private String mUserPsw;

    /**
     * The parameter has the same name as the field and hides it inside this method and its
     * callbacks. Only roles 1 and 3 have a branch here. Each branch builds its own call, registers
     * it and enqueues it with an anonymous callback.
     */
    private void franchiseeLogin(int selected) {
        // The API receives this hex MD5 string, not the plain password held in mUserPsw.
        String md5psw = EncryptUtils.encryptMD5ToString(mUserPsw);

        LoadingView.show(LoginActivity.this);
        switch (selected) {
            case 1://加盟商登陆
                Call<FranchiseeLoginResponse> login = RetrofitUtils.getApis().Login(mUserName, md5psw, selected);
                // The call is registered with NetManager under this activity before it is
                // enqueued.
                NetManager.getInstence().addNet(this, login);
                // enqueue runs the request in the background, and Retrofit on Android delivers
                // these callbacks on the main thread, so the UI calls inside them run on the UI
                // thread.
                login.enqueue(new retrofit2.Callback<FranchiseeLoginResponse>() {
                    @Override
                    public void onResponse(Call<FranchiseeLoginResponse> call, Response<FranchiseeLoginResponse> response) {
                        // Both indicators are hidden before any branching, so the early returns
                        // below leave no progress indicator on screen.
                        LemonBubble.hide();
                        LoadingView.hide();
                        // isSuccessful covers HTTP 2xx only. A 2xx reply whose body reports
                        // success false is treated as a rejection, and the server's own message is
                        // shown.
                        if (response.isSuccessful()) {
                            if (!response.body().isSuccess()) {
                                CustomToast.showToast(mContext, response.body().getMsg(), 2000);
                                return;
                            }
                            final FranchiseeLoginResponse bean = response.body();
                            Intent intent = null;
                            if (bean.isSuccess()) {
                                // User info and LIV are saved before the state check, so they are
                                // stored even when the state sends the user to certification or to
                                // the waiting dialog.
                                LoginHelper.saveUserInfo(bean);
                                LoginHelper.setLiv(bean.getData().getLIV());
                                // The next screen is chosen from the franchisee state. Only the
                                // 401 case returns early: the user stays here with the dialog, and
                                // TYPE and finish below are skipped.
                                switch (bean.getData().getFranchisee().getStateX()) {//1 未认证，401 资料审核中，402 可用，403 认证失败
                                    case 1:
                                        CustomToast.showToast(mContext, "尚未认证，请认证", 2000);
                                        intent = new Intent(LoginActivity.this, CertificationActivity.class);
                                        break;
                                    case 401:
                                        new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                                                .setTitleText("资料已提交，请耐心等待")
                                                .show();
                                        return;
                                    case 402:
                                        // This inner switch reads the method parameter. Role 1
                                        // opens the franchisee home and role 3 opens the operator
                                        // home, and in both cases the role is saved as a string,
                                        // e.g. "3".
                                        switch (selected) {
                                        case 1:
                                            intent = new Intent(LoginActivity.this, FranchiseeActivity.class);//加盟商
                                          LoginHelper.saveType("" + selected);
                                            break;
                                        case 2:
                                            CustomToast.showToast(getApplicationContext(), "功能尚未开发，敬请期待", 2000);
                                            break;
                                        case 3:
                                            intent = new Intent(LoginActivity.this, OperatorActivity.class);
                                            LoginHelper.saveType("" + selected);
                                            //运维
                                            break;
                                    }
                                        break;
                                    case 403:
                                        CustomToast.showToast(mContext, "认证失败，请重新认证", 2000);
                                        intent = new Intent(LoginActivity.this, CertificationActivity.class);
                                        break;
                                }

                                // Every state except 401 reaches this point. The role is stored in
                                // CertificationActivity's static TYPE, the chosen screen is
                                // started, and the login screen finishes so it is not left behind
                                // it.
                                CertificationActivity.TYPE = selected;
                                startActivity(intent);
                                LoginActivity.this.finish();
                            } else {
                                LoadingView.hide();
                                CustomToast.showToast(mContext, bean.getMsg(), 1);
                            }
                        } else {
                            // Reached for non-2xx HTTP status codes, after both indicators have
                            // already been hidden above.
                            LemonBubble.showError(LoginActivity.this, "网路出错", 2000);
                        }
                    }

                    @Override
                    public void onFailure(Call<FranchiseeLoginResponse> call, Throwable t) {
                        // onFailure covers transport errors such as no connection. The throwable's
                        // message is logged, the loading view is hidden and an error bubble is
                        // shown.
                        Logger.e(t.getMessage());
                        LoadingView.hide();
                        LemonBubble.showError(getBaseContext(), "网路出错", 2000);
                    }
                });
                break;
            // Operator login follows the same path as the franchisee one. It uses LoginOperator
            // and OperatorRespone, saves with saveUserInfoOperator, and still reads the state code
            // through getFranchisee() on the operator response.
            case 3://运维登陆
                Call<OperatorRespone> call = RetrofitUtils.getApis().LoginOperator(mUserName, md5psw, selected);
                NetManager.getInstence().addNet(this, call);
                call.enqueue(new retrofit2.Callback<OperatorRespone>() {
                    @Override
                    public void onResponse(Call<OperatorRespone> call, Response<OperatorRespone> response) {
                        LemonBubble.hide();
                        LoadingView.hide();
                        if (response.isSuccessful()) {
                            if (!response.body().isSuccess()) {
                                CustomToast.showToast(mContext, response.body().getMsg(), 2000);
                                return;
                            }
                            final OperatorRespone bean = response.body();
                            Intent intent = null;
                            if (bean.isSuccess()) {
                                //暂存信息
                                LoginHelper.saveUserInfoOperator(bean);
                                LoginHelper.setLiv(bean.getData().getLIV());
                                // The state codes and the screens they lead to are the same as in
                                // the franchisee branch above.
                                switch (bean.getData().getFranchisee().getStateX()) {
                                    case 1:
                                        CustomToast.showToast(mContext, "尚未认证，请认证", 2000);
                                        intent = new Intent(LoginActivity.this, CertificationActivity.class);
                                        break;
                                    case 401:
                                        new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                                                .setTitleText("资料已提交，请耐心等待")
                                                .show();
                                        return;
                                    case 402:
                                        switch (selected) {
                                            case 1:
                                                intent = new Intent(LoginActivity.this, FranchiseeActivity.class);//加盟商
                                                LoginHelper.saveType("" + selected);
                                                break;
                                            case 2:
                                                CustomToast.showToast(getApplicationContext(), "功能尚未开发，敬请期待", 2000);
                                                break;
                                            case 3:
                                                intent = new Intent(LoginActivity.this, OperatorActivity.class);
                                                LoginHelper.saveType("" + selected);
                                                //运维
                                                break;
                                        }
                                        break;
                                    case 403:
                                        CustomToast.showToast(mContext, "认证失败，请重新认证", 2000);
                                        intent = new Intent(LoginActivity.this, CertificationActivity.class);
                                        break;
                                }

                                // As in the franchisee branch, every state except 401 stores the
                                // role, starts the chosen screen and closes the login screen.
                                CertificationActivity.TYPE = selected;
                                startActivity(intent);
                                LoginActivity.this.finish();
                            } else {
                                LoadingView.hide();
                                CustomToast.showToast(mContext, bean.getMsg(), 1);
                            }
                        } else {
                            LemonBubble.showError(LoginActivity.this, "网路出错", 2000);
                        }
                    }

                    @Override
                    public void onFailure(Call<OperatorRespone> call, Throwable t) {
                        Logger.e(t.getMessage());
                        LoadingView.hide();
                        // Unlike the franchisee branch, the error bubble here uses the activity as
                        // its context.
                        LemonBubble.showError(LoginActivity.this, "网路出错", 2000);
                    }
                });

                break;
        }

    }

    /**
     * Removes the highlight from all three tabs; each caller then selects exactly one.
     */
    private void cancelSelected() {
        mTvLoginFranchisee.setSelected(false);
        mTvLoginSeller.setSelected(false);
        mTvLoginOperator.setSelected(false);
    }
}
