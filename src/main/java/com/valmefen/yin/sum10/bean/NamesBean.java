/*
 * Holds one draw's name alongside its list of number strings.
 */
package com.valmefen.yin.sum10.bean;

import java.util.List;

/**
 * 彩种开奖：名称和号码
 */
public class NamesBean {

    public static class QgcBean {
        public String name;
        public List<String> num;
    }
}
