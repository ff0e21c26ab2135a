/*
 * Starts the app: it stores itself as the singleton returned by getInstance, starts crash
 * reporting and the IM SDK, then refreshes the saved account from the server according to its
 * type. attachBaseContext installs MultiDex before onCreate runs. initCloudChannel registers the
 * push service and only logs the outcome.
 */
package me.alnofen.mangofranchisees.base;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.wxlib.util.SysUtil;
import com.tencent.bugly.Bugly;

import me.alnofen.mangofranchisees.utils.Logger;

/**
 * 全局类
 *
 */

public class MyApplication extends Application {

    private static final String TAG = "Init";
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set first because LoginHelper reads preferences through getInstance, including
        // in imInit and in the type switch below.
        instance = this;

        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        imInit();


        // Type 1 refreshes franchisee data and type 3 refreshes operator data. Type 2, any other
        // value, or null sends no request; for example, a saved type of 3 queues
        // refreshUserOperator with the saved LIV.
        if(LoginHelper.getType()!=null){
            switch (LoginHelper.getType()){
                case "1":
                    LoginHelper.refreshUser(getBaseContext());
                    break;
                case "2":
                    break;
                case "3":
                    LoginHelper.refreshUserOperator(getBaseContext());
                    break;
            }
        }

    }

    /**
     * 初始化云推送通道
     * @param applicationContext
     */
    private void initCloudChannel(Context applicationContext) {
        PushServiceFactory.init(applicationContext);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Logger.e(TAG, "init cloudchannel success");
            }
            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Logger.e(TAG, "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here so classes in secondary dex files can be loaded by the time
        // onCreate runs.
        MultiDex.install(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    //阿里IM-------------------------------------------------------------------IMStart
    private void imInit() {
        /**
         * 第一步：设置Application实例，供云旺SDK内部使用
         */
        SysUtil.setApplication(this);
        /**
         * 第二步：SDK初始化
         */
        if (!SysUtil.isTCMSServiceProcess(this)) { //不在TCMSService进程中执行初始化
            if (SysUtil.isMainProcess()) { //仅在主进程初始化调用
                // YWAPI.init is skipped outside the main process, yet the log line below still
                // prints in every process that is not the TCMS service process.
                YWAPI.init(instance, LoginHelper.mIMApp);
            }
            Log.e("IM","IM初始化完毕");
        }
    }
    //-------------------------------------------------------------------IMOver
}
