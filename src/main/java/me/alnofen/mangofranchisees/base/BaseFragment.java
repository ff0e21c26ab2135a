package me.alnofen.mangofranchisees.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;


public abstract class BaseFragment extends Fragment {
    public Context mContext;
    public Bundle mArguments;
    private Unbinder mUnbinder;

    protected abstract int setFragmentLayout();

    protected abstract void initListener();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setFragmentLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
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

    @Override
    public void onDestroyView() {
        // Calls are not cancelled here: NetManager keys them by class, so this would also cancel
        // the loads of the other pages of the same fragment class.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }
}
