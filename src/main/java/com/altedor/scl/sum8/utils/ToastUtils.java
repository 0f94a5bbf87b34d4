/*
 * Keeps at most one toast through a static field. Each show cancels the previous toast first, so
 * rapid calls replace it instead of queueing behind it.
 */
package com.altedor.scl.sum8.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.valmefen.yin.sum10.BaseApplication;

public class ToastUtils {

    private static Toast toast;

    /**
     * Ignores its context argument and uses the application instance, so the toast is not tied to
     * the caller's context.
     */
    public static void showMyToast(Context context, String content) {
        showToast(Toast.LENGTH_SHORT,BaseApplication.getInstance(), content);
    }

    public static void cancelMyToast() {
        if (toast != null) {
            toast.cancel();
            // Clearing the reference keeps the next show from cancelling a toast that is already
            // dismissed.
            toast = null;
        }
    }

    public static void showToastLong(Activity activity, String msg) {
        showToast(Toast.LENGTH_LONG, activity, msg);
    }

    /**
     * Cancels the current toast before the new one is made and stored, so the field always holds
     * the latest toast.
     */
    public static void showToast(int duration, Context context, String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, msg, duration);
        toast.show();

    }
}
