/*
 * A plain title-less dialog that shows the loading layout. The feature request has to precede
 * setContentView.
 */
package com.valmefen.yin.sum10.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.valmefen.yin.sum10.R;

/**
 * @Description: 加载中对话框
 */
public class RxLoadingDialog extends Dialog {

    public RxLoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
    }
}
