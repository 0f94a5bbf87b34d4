/*
 * Holds a response with a code, info text, a row count and entries of expect, opencode, opentime
 * and an int timestamp.
 */
package com.ixvidex.sbdcl.tmay.bean;

import java.util.List;

public class AllInfoBean {

    public String code;
    public String info;
    public int rows;
    public List<DataBean> data;

    public static class DataBean {

        public String expect;
        public String opencode;
        public String opentime;
        public int opentimestamp;
    }
}
