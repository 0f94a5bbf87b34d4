/*
 * A title-less confirm dialog with a message and two buttons. The caller supplies the message and
 * both click actions, and the dialog attaches none itself, so a listener must dismiss it if it
 * should close.
 */
package com.valmefen.yin.sum10.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.valmefen.yin.sum10.R;

/**
 * @Description: 确定/取消对话框
 */
public class RxDialogSureCancel extends Dialog {
    private TextView mTvContent;
    private TextView mTvSure;
    private TextView mTvCancel;

    public RxDialogSureCancel(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sure_cancel);
        // The three views are looked up once here, after setContentView, so the setters can be
        // used before show().
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mTvSure = (TextView) findViewById(R.id.tv_sure);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    public void setSureListener(View.OnClickListener listener) {
        mTvSure.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        mTvCancel.setOnClickListener(listener);
    }
}
