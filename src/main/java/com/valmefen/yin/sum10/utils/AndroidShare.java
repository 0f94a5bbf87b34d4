/*
 * Sends plain text to a specific chat app by aiming an ACTION_SEND intent at that app's share
 * activity. Both public methods delegate to one helper and pass only content to it. A toast
 * reports when the target app is not installed.
 */
package com.valmefen.yin.sum10.utils;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

/**
 * @Description: 通过 Intent 把文字分享到微信好友或 QQ 好友
 */
public class AndroidShare {
    /** 分享类型：文字 */
    public static final int TEXT = 0;
    private Context mContext;

    public AndroidShare(Context context) {
        this.mContext = context;
    }

    /**
     * Only content is sent; title, type and thumb are not passed on to the intent.
     */
    public void shareWeChatFriend(String title, String content, int type, Bitmap thumb) {
        share("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI", content, "微信");
    }

    public void shareQQFriend(String title, String content, int type, Bitmap thumb) {
        share("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity", content, "QQ");
    }

    private void share(String packageName, String className, String content, String appName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The explicit component skips the system chooser and opens that one activity directly.
        intent.setComponent(new ComponentName(packageName, className));
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, content);
        try {
            // If mContext is not an Activity, Android requires FLAG_ACTIVITY_NEW_TASK, which this
            // intent does not set.
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, "您还没有安装" + appName, Toast.LENGTH_SHORT).show();
        }
    }
}
