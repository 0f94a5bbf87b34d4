/*
 * Formats a Date with a caller-given pattern.
 */
package com.valmefen.yin.sum10.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @Description: 日期格式化
 */
public class DateUtils {

    public static String getDateToString2(Date date, String pattern) {
        // Locale.CHINA fixes month and weekday names whatever the device locale is.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
