/*
 * Base for the app's screens. onCreate inflates the subclass layout, binds views with ButterKnife
 * and registers with EventBus when needBus returns true, then calls initView, initData and
 * initListener in that order. onDestroy cancels this activity's network requests and unregisters
 * from EventBus under the same condition. initPageManage sets up the loading and failure page
 * state, and its retry action reruns initData.
 */
package me.alnofen.mangofranchisees.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.network.NetManager;
import me.alnofen.mangofranchisees.widget.PageManager;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity {
    protected abstract int getActivityLayout();

    protected abstract void initListener();

    protected abstract void initView();
    public Context mContext;
    public PageManager pageStateManager;
    protected abstract void initData();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, because binding looks up views in the
        // inflated content.
        setContentView(getActivityLayout());
        ButterKnife.bind(this);
        if (needBus()) {
            EventBus.getDefault().register(this);
        }
        // This is set before the three init hooks run, so subclasses can use mContext inside them.
        mContext = this;
        initView();
        initData();
        initListener();
    }

    /**
     * 初始化加载中，加载失败缺省页的管理
     */
    public void initPageManage(Object target,
                               String string) {
        // The retry callback calls initData again, so a subclass's initData must be safe to run
        // more than once.
        pageStateManager = PageManager.init(this, R.mipmap.icon_empty,
                target,string,null,null, new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });

    }

    @Override
    protected void onDestroy() {
        NetManager.getInstence().cancelNet(BaseActivity.this);
        if (needBus()) {
            EventBus.getDefault().unregister(this);
        }
            super.onDestroy();

    }
    /**
     * Override to return true to be registered with EventBus in onCreate and unregistered in
     * onDestroy.
     */
    protected boolean needBus() {
        return false;
    }
}
