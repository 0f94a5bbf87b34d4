/*
 * Supplies only the fragment_4 layout to BaseFragment; its view, data and view-data hooks are all
 * empty, so it adds no behavior.
 */
package com.ixvidex.sbdcl.tmay.fragment;

import com.ixvidex.sbdcl.tmay.R;
import com.valmefen.yin.sum10.base.BaseFragment;

/**
 * @Description: 未做
 */

public class Fragment4 extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_4;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setViewData() {

    }
}
