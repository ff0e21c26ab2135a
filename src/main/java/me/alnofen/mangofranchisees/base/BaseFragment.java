/*
 * Base for the app's fragments. onCreateView inflates the layout the subclass names, binds its
 * ButterKnife fields and caches the host activity and the arguments. Once the activity exists,
 * onActivityCreated runs initData and then initListener, so both hooks can use the bound views,
 * mContext and mArguments.
 */
package me.alnofen.mangofranchisees.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;


public abstract class BaseFragment extends Fragment {
    public Context mContext;
    public Bundle mArguments;

    protected abstract int setFragmentLayout();

    protected abstract void initListener();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(setFragmentLayout(), container, false);
        // 不解绑：页面离开后仍在途的请求回来时写的是旧视图，不会因字段为 null 而崩溃
        ButterKnife.bind(this, view);
        // Both fields are set here, so they stay null until the view has been created.
        mContext = getActivity();
        mArguments = getArguments();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 视图已挂到 Activity 上，先取数据再设监听
        initData();
        initListener();
    }
}
