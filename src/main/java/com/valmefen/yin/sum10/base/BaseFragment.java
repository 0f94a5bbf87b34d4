/*
 * Each fragment supplies only its layout id and overrides the hooks it needs. The root view and
 * host activity are kept in fields for subclasses, and findView looks ids up in that root.
 */
package com.valmefen.yin.sum10.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * @Description: Fragment 基类：加载布局后依次调用 initView、initData、setViewData
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected Activity mActivity;
    protected View mRootView;

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mActivity is set before the hooks run, so initView and the other hooks can use it; it
        // stays null until onCreateView.
        mActivity = getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here too would fail.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        initView();
        initData();
        setViewData();
        return mRootView;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        return (T) mRootView.findViewById(id);
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void setViewData() {
    }

    @Override
    public void onClick(View v) {
    }
}
