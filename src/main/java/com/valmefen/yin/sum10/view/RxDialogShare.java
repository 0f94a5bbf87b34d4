/*
 * A title-less share dialog with two options, tv_wx and tv_qq, that do only what the supplied
 * listeners do. Nothing here closes the dialog.
 */
package com.valmefen.yin.sum10.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.valmefen.yin.sum10.R;

/**
 * @Description: 分享对话框：微信、QQ
 */
public class RxDialogShare extends Dialog {

    public RxDialogShare(Context context) {
        super(context);
        // Requested before setContentView, as window features must be.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share);
    }

    public void setWXListener(View.OnClickListener listener) {
        findViewById(R.id.tv_wx).setOnClickListener(listener);
    }

    public void setQQListener(View.OnClickListener listener) {
        findViewById(R.id.tv_qq).setOnClickListener(listener);
    }
}
