/*
 * A title-less dialog whose content text, head image and three tappable lines are filled in by the
 * caller. It attaches no click handling of its own, so closing it is up to the listeners passed
 * in.
 */
package com.valmefen.yin.sum10.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valmefen.yin.sum10.R;

/**
 * @Description: 打招呼对话框：头像、昵称和三句招呼语
 */
public class RxDialogHello extends Dialog {

    public RxDialogHello(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_hello);
    }

    /**
     * Views are looked up on each call, so these setters work at any time after construction,
     * before or after show().
     */
    public void setContent(String nickname) {
        ((TextView) findViewById(R.id.tv_content)).setText(nickname);
    }

    /**
     * Glide loads the URL into iv_head, with the request tied to the dialog's context.
     */
    public void setheadImage(String url) {
        Glide.with(getContext()).load(url).into((ImageView) findViewById(R.id.iv_head));
    }

    public void setTv1Listener(View.OnClickListener listener) {
        findViewById(R.id.tv_1).setOnClickListener(listener);
    }

    public void setTv2Listener(View.OnClickListener listener) {
        findViewById(R.id.tv_2).setOnClickListener(listener);
    }

    public void setTv3Listener(View.OnClickListener listener) {
        findViewById(R.id.tv_3).setOnClickListener(listener);
    }
}
