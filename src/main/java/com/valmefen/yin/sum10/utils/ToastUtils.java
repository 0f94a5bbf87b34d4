/*
 * Keeps one shared Toast so that a new message replaces the one on screen instead of queueing
 * behind it. Each show cancels the previous toast and stores the new one, and cancelMyToast clears
 * it.
 */
package com.valmefen.yin.sum10.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.valmefen.yin.sum10.BaseApplication;

public class ToastUtils {
    private static Toast toast;

    /**
     * 显示短时间的toast
     */
    public static void showMyToast(Context context, String msg) {
        // The context argument is ignored; the application instance is used instead.
        showToast(Toast.LENGTH_SHORT, BaseApplication.getInstance(), msg);
    }

    /**
     * 关闭toast
     */
    public static void cancelMyToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    /**
     * 显示长时间的toast
     */
    public static void showToastLong(final Activity ac, final String msg) {
        showToast(Toast.LENGTH_LONG, ac, msg);
    }

    /**
     * 显示toast的具体实现
     */
    public static void showToast(int length, Context ac, String msg) {
        if (toast != null) {
            toast.cancel();
        }
        // Stored so that the next showToast or cancelMyToast can cancel this toast.
        toast = Toast.makeText(ac, msg, length);
        toast.show();
    }

}
