/*
 * Keeps the running Application object in a static field so code without a Context at hand can
 * reach it through getInstance.
 */
package com.valmefen.yin.sum10;

import android.app.Application;

/**
 * @Description: 应用入口，保存全局 Context
 */
public class BaseApplication extends Application {
    private static BaseApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    /**
     * Returns null until onCreate has run, so callers must not use it earlier in process startup.
     */
    public static BaseApplication getInstance() {
        return sInstance;
    }
}
