/*
 * Keeps the logged-in account in shared preferences and drives the IM login. Franchisee and
 * operator responses are both written under the one key mGetUserInfo, alongside the account type
 * mType and the LIV string, and saving either kind triggers aotoLoginIM. refreshUser and
 * refreshUserOperator send the saved type and LIV to the server and overwrite the stored object
 * when the call succeeds. LoginOut clears the three keys and resets IMLogined so the next saved
 * account logs in to IM again.
 */
package me.alnofen.mangofranchisees.base;

import android.content.Context;
import android.util.Log;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;

import me.alnofen.mangofranchisees.ui.franchisee.user.respone.FranchiseeLoginResponse;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.OperatorRespone;
import me.alnofen.mangofranchisees.ui.response.OperatorQueryIndexActivity;
import me.alnofen.mangofranchisees.utils.Logger;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.utils.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 阿里IM
 */

public class LoginHelper {
    /**
     * This value is passed both to YWAPI.init in MyApplication and to getIMKitInstance in
     * aotoLoginIM.
     */
    public static String mIMApp = "YOUR_IM_APP_KEY";
    /**
     * This stays null until aotoLoginIM finds a stored IM user name and creates the kit.
     */
    public static YWIMKit mIMKit;
    private static String liv;

    //检查登录状态
    public static boolean checkLogin() {
        FranchiseeLoginResponse userInfo = SharedPreferencesUtils.getObject(MyApplication.getInstance().getBaseContext(), "mGetUserInfo",
                FranchiseeLoginResponse.class);
        // Logged in means only that an object could be read back from mGetUserInfo; nothing else
        // is checked.
        return userInfo != null;
    }

    //获取保存用户信息加盟店
    public static FranchiseeLoginResponse getUserInfo() {
        FranchiseeLoginResponse userInfo = SharedPreferencesUtils.getObject(MyApplication.getInstance().getBaseContext(), "mGetUserInfo",
                FranchiseeLoginResponse.class);
        return userInfo;
    }

    //获取保存用户信息运营
    public static OperatorRespone getOperatorRespone() {
        // This reads the same key as getUserInfo, so the caller must use getType to know which
        // class was stored there.
        OperatorRespone userInfo = SharedPreferencesUtils.getObject(MyApplication.getInstance().getBaseContext(), "mGetUserInfo",
                OperatorRespone.class);
        return userInfo;
    }

    // 存储用户信息加盟店
    public static void saveUserInfo(FranchiseeLoginResponse userInfo) {
        SharedPreferencesUtils.setObject(MyApplication.getInstance().getBaseContext(), "mGetUserInfo", userInfo);
        // The IM login comes after the write, so aotoLoginIM can read the new account through
        // getUserInfo.
        aotoLoginIM(MyApplication.getInstance().getBaseContext());
    }

    // 存储用户信息运营
    public static void saveUserInfoOperator(OperatorRespone userInfo) {
        SharedPreferencesUtils.setObject(MyApplication.getInstance().getBaseContext(), "mGetUserInfo", userInfo);
        aotoLoginIM(MyApplication.getInstance().getBaseContext());
    }

    //存储类型 1加盟 2不加盟
    public static void saveType(String type) {
        SharedPreferencesUtils.setString(MyApplication.getInstance().getBaseContext(), "mType", type);
    }

    //获取类型 1加盟 2不加盟 3运营
    public static String getType() {
        // MyApplication treats a null result as no saved account and sends no refresh.
        String mType = SharedPreferencesUtils.getString(MyApplication.getInstance().getBaseContext(), "mType");
        return mType;
    }

    //获取LIV
    public static String getLiv() {

        String LIV = SharedPreferencesUtils.getString(MyApplication.getInstance().getBaseContext(), "LIV");
        return LIV;
    }

    //存储LIV
    public static void setLiv(String liv) {
        SharedPreferencesUtils.setString(MyApplication.getInstance().getBaseContext(), "LIV", liv);
    }

    //存储首页实例，
    public static void setHomeFragment(OperatorQueryIndexActivity queryIndexActivity) {

        SharedPreferencesUtils.setObject(MyApplication.getInstance().getBaseContext(), "OperatorQueryIndexActivity", queryIndexActivity);
    }

    //获取首页实例
    public static OperatorQueryIndexActivity getHomeFragment() {
        OperatorQueryIndexActivity operatorQueryIndexActivity = SharedPreferencesUtils.getObject(MyApplication.getInstance().getBaseContext(), "OperatorQueryIndexActivity",
                OperatorQueryIndexActivity.class);
        return operatorQueryIndexActivity;
    }

    // 刷新信息-加盟店
    public static void refreshUser(final Context context) {
        Logger.e(getLiv());
        // The request carries the saved type and LIV. The result arrives later on the Retrofit
        // callback, not before this method returns.
        RetrofitUtils.getApis().GetFranchiseeInfo(getType(), getLiv()).enqueue(new Callback<FranchiseeLoginResponse>() {

            @Override
            public void onResponse(Call<FranchiseeLoginResponse> call, Response<FranchiseeLoginResponse> response) {
                if (response.isSuccessful()) {
                    FranchiseeLoginResponse bean = response.body();
                    // A write happens only when the HTTP status is successful and the body's own
                    // success flag is set; otherwise the stored object is left as it is.
                    if (bean.isSuccess()) {
                        // LIV is copied onto the fresh data before saving, so the stored object
                        // keeps it for later requests.
                        bean.getData().setLIV(getLiv());
                        // Unlike saveUserInfo, this write does not start an IM login.
                        SharedPreferencesUtils.setObject(context, "mGetUserInfo", bean);
                    }
                }
            }

            @Override
            public void onFailure(Call<FranchiseeLoginResponse> call, Throwable t) {
                // Failures are only logged, and the previously stored account stays in place.
                Logger.e(t.getMessage());
            }
        });
    }

    // 刷新信息-运营
    public static void refreshUserOperator(final Context context) {
        Logger.e(getLiv());
        RetrofitUtils.getApis().OperatorRespone(getType(), getLiv()).enqueue(new Callback<OperatorRespone>() {
            @Override
            public void onResponse(Call<OperatorRespone> call, Response<OperatorRespone> response) {
                if (response.isSuccessful()) {
                    OperatorRespone bean = response.body();
                    if (bean.isSuccess()) {
                        bean.getData().setLIV(getLiv());
                        Logger.e(getLiv());
                        Logger.e(bean.getData().getFranchisee().getOperatorLogo());
                        // This uses the same key as franchisee data, so checkLogin and
                        // getOperatorRespone see the refreshed object.
                        SharedPreferencesUtils.setObject(context, "mGetUserInfo", bean);
                    }
                }
            }

            @Override
            public void onFailure(Call<OperatorRespone> call, Throwable t) {
                Logger.e(t.getMessage());
            }
        });
    }



    //IM加盟店，运营就是这个。。自动登录IM------------------
    public static boolean IMLogined = false;

    /**
     * Does nothing if an IM login has already succeeded or if no account is stored. The stored
     * object is read as FranchiseeLoginResponse, and its franchisee IM user name and password are
     * used. A null or empty user name only logs an error.
     */
    public static void aotoLoginIM(Context context) {
        if (!IMLogined) {
            if (checkLogin()) {
                FranchiseeLoginResponse.DataBean.FranchiseeBean userInfo = LoginHelper.getUserInfo().getData().getFranchisee();
                if (userInfo.getIMUserName() != null && !userInfo.getIMUserName().isEmpty()) {
                    // The IM kit is created for this user name with the app key and kept in
                    // mIMKit.
                    mIMKit = (YWIMKit) YWAPI.getIMKitInstance(userInfo.getIMUserName(), mIMApp);
                    IYWLoginService loginService = mIMKit.getLoginService();
                    YWLoginParam loginParam = YWLoginParam.createLoginParam(userInfo.getIMUserName(), userInfo.getIMUserPass());
                    loginService.login(loginParam, new IWxCallback() {
                        @Override
                        public void onSuccess(Object... arg0) {
                            Log.e("IM", "IM登录成功");
                            // IMLogined becomes true only here. After an error it stays false, so
                            // a later call to aotoLoginIM tries again.
                            IMLogined = true;
                        }

                        @Override
                        public void onProgress(int arg0) {
                        }

                        @Override
                        public void onError(int arg0, String errMsg) {
                            Log.e("IM", "IM登录失败：" + errMsg);
                        }
                    });
                }else {
                    Log.e("IM", "IM登录失败：账户密码为空");
                }
            }
        }
    }


    /*
    *退出登录
     */
    public static void LoginOut() {
        // Clears these three preference keys, and IMLogined so that the next account logs in to IM.
        IMLogined = false;
        SharedPreferencesUtils.clearSp(MyApplication.getInstance().getBaseContext(), "mGetUserInfo");
        SharedPreferencesUtils.clearSp(MyApplication.getInstance().getBaseContext(), "mType");
        SharedPreferencesUtils.clearSp(MyApplication.getInstance().getBaseContext(), "LIV");
    }
}
