/*
 * Requests Android runtime permissions and reports the outcome to one listener. If every
 * permission is already held, requestPermissions calls back at once. Otherwise it keeps the
 * request code and listener in static fields and asks the system. The activity forwards the
 * system's answer to onRequestPermissionsResult, which checks the code and clears the listener
 * before reporting. Only one request can be pending, because a second one replaces the stored code
 * and listener.
 */
package com.valmefen.yin.sum10.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

/**
 * @Description: 运行时权限申请，结果由 BaseActivity.onRequestPermissionsResult 转交
 */
public class XPermission {
    private static int mRequestCode;
    private static OnPermissionListener mListener;

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    public static void requestPermissions(Context context, int requestCode, String[] permissions, OnPermissionListener listener) {
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            listener.onPermissionGranted();
        } else {
            // These fields are stored only when a system request follows. The context must be an
            // Activity here, or the cast throws ClassCastException.
            mRequestCode = requestCode;
            mListener = listener;
            ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // A result with a different code, or one arriving with nothing pending, is ignored.
        if (mListener == null || requestCode != mRequestCode) {
            return;
        }
        OnPermissionListener listener = mListener;
        // The listener is cleared before the callback runs, so the callback may start a new
        // request and a repeated result is ignored.
        mListener = null;
        // An empty result array, which is what a cancelled request delivers, counts as denied. A
        // single denied entry also makes the whole result denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }

    /**
     * 提示用户去设置中打开权限
     */
    public static void showTipsDialog(final Context context, String permissionName, String desc) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("当前应用缺少" + permissionName + "权限，" + desc + "。\n请点击\"设置\"-\"权限\"打开所需权限。")
                .setNegativeButton("取消", null)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's page in system settings, where the user can switch the
                        // permission on.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                    }
                })
                .show();
    }
}
