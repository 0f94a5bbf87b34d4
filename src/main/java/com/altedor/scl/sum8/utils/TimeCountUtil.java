/*
 * Counts down on a "get code" TextView. Each tick disables it and shows the whole seconds left in
 * white over a gray background. onFinish re-enables it, shows the retry text and switches to the
 * other background. The constructor only stores the views, and counting begins when the caller
 * starts the timer.
 */
package com.altedor.scl.sum8.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.altedor.scl.sum8.R;

/**
 * 获取验证码倒计时
 */
public class TimeCountUtil extends CountDownTimer {
    private TextView btn;
    private Activity mActivity;

    public TimeCountUtil(Activity activity, long millisInFuture, long countDownInterval,
                         TextView btn) {

        super(millisInFuture, countDownInterval);
        this.mActivity = activity;
        this.btn = btn;
    }


    //计时过程显示
    @Override
    @SuppressLint("NewApi")
    public void onTick(long millisUntilFinished) {

        btn.setClickable(false);
        // Integer division drops the remainder, so 59500 ms left shows "59".
        btn.setText(millisUntilFinished / 1000 + "");
        btn.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_regist_button_gray_bg));
        // Rewraps the new text as a span so the whole number is coloured white.
        Spannable span = new SpannableString(btn.getText().toString()); //获取按钮的文字
        span.setSpan(new ForegroundColorSpan(Color.WHITE), 0, span.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//将倒计时的时间设置为白色
        btn.setText(span);
    }

    @Override
    @SuppressLint("NewApi")
    public void onFinish() {
        btn.setText("重新获取");
        // Undoes the setClickable(false) that every tick applies, so the button can be pressed
        // again.
        btn.setClickable(true);
        btn.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_getcode_bg));
    }
}
