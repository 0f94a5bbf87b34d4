/*
 * Reads and writes strings and booleans in the private SharedPreferences file "config", looking
 * the file up again from the given Context on each call.
 */
package com.valmefen.yin.sum10.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @Description: SharedPreferences 存取工具
 */
public class RxSPTool {
    private static final String FILE_NAME = "config";

    private static SharedPreferences getSP(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply() makes the value visible to later reads at once but writes it to disk in the
        // background, so the call does not wait for the write.
        getSP(context).edit().putString(key, value).apply();
    }

    /**
     * 没有保存过时返回 ""
     */
    public static String getString(Context context, String key) {
        return getSP(context).getString(key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSP(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getSP(context).getBoolean(key, false);
    }
}
