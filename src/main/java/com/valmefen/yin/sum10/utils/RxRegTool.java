package com.valmefen.yin.sum10.utils;

/**
 * @Description: 正则校验
 */
public class RxRegTool {

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    public static boolean isMobile(String phone) {
        // Throws on null. For example, 13812345678 passes and 12812345678 fails.
        return phone.matches("^1[3-9]\\d{9}$");
    }
}
