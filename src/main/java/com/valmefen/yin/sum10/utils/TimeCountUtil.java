/*
 * Runs a resend countdown on a TextView used as a button. Each tick makes it unclickable, shows
 * the whole seconds left in white and applies a gray background. onFinish makes it clickable again
 * with retry text and the normal background. The timer runs only after the caller calls start().
 */
package com.valmefen.yin.sum10.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.valmefen.yin.sum10.R;

public class TimeCountUtil extends CountDownTimer {
    private TextView btn;
    private Activity mActivity;

    public TimeCountUtil(Activity activity, long millisInFuture, long countDownInterval, TextView btn) {
        super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        this.mActivity = activity;
        this.btn = btn;
    }

    @SuppressLint("NewApi")
    @Override
    public void onTick(long millisUntilFinished) {
        btn.setClickable(false);
        // Integer division truncates, so 59,500 ms left shows "59".
        btn.setText(millisUntilFinished / 1000 + "");
        btn.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_regist_button_gray_bg));
        // The span covers the whole string, so the digits are drawn white whatever the view's own
        // text colour is.
        Spannable span = new SpannableString(btn.getText().toString());
        span.setSpan(new ForegroundColorSpan(Color.WHITE), 0, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        btn.setText(span);
    }

    @SuppressLint("NewApi")
    @Override
    public void onFinish() {
        btn.setText("重新获取");
        btn.setClickable(true);
        btn.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_getcode_bg));
    }
}
