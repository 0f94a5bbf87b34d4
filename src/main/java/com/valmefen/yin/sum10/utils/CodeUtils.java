/*
 * Makes a four-digit numeric code from one shared Random held by a lazily created single instance.
 */
package com.valmefen.yin.sum10.utils;

import java.util.Random;

/**
 * @Description: 生成随机数字验证码
 */
public class CodeUtils {
    private static final int CODE_LENGTH = 4;
    private static CodeUtils sInstance;
    private Random mRandom = new Random();

    /**
     * The instance is made on first call and reused after that.
     */
    public static CodeUtils getInstance() {
        if (sInstance == null) {
            sInstance = new CodeUtils();
        }
        return sInstance;
    }

    public String createCode() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            // Each step appends one digit from 0 to 9, so leading zeros remain, as in 0427.
            builder.append(mRandom.nextInt(10));
        }
        return builder.toString();
    }
}
