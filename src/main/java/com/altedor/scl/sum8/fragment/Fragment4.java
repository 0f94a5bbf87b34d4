/*
 * Supplies only the fragment_4 layout to BaseFragment; view setup, data loading and view binding
 * are all left empty.
 */
package com.altedor.scl.sum8.fragment;

import com.altedor.scl.sum8.R;
import com.valmefen.yin.sum10.base.BaseFragment;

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
