/*
 * Holds an app record: name, version, description, package, download URL, pricing and callback
 * settings, several key strings, and a list of apps. Each AppListBean describes one app with price
 * and limit fields, time windows, sign-in and install task settings, counters, display and tip
 * texts, and a list of images in AppImgListBean. Most values are Strings, numbers and times
 * included; only rate, xianLiang and siginCi are ints. So any arithmetic on the others needs
 * parsing first.
 */
package com.dalnotor.cld.sum3.bean;

import java.util.List;

public class HomeAppListBean {

    public String id;
    public String appName;
    public String version;
    public String des;
    public String juheOrder;
    /**
     * One of the few numeric fields; unit sits beside it as a String.
     */
    public int rate;
    public String unit;
    public String packName;
    public String appDownUrl;
    public String createTime;
    public String debugSignKey;
    public List<AppListBean> appList;
    public String productionSignKey;
    public String orderDes;
    public String juheSize;
    public String develop;
    public String callBackType;
    public String callBackUrl;
    public String secretKey;

    public static class AppListBean {

        public String appPlat;
        /**
         * An int, unlike the price, count and time fields around it, which are all Strings.
         */
        public int xianLiang;
        public String appPrice;
        public String endJieTime;
        public String appIcon;
        public String appDownUrl;
        public String packName;
        public String signSet;
        public String signNum;
        public String timeAve;
        public String installPoint;
        public List<AppImgListBean> appImgList;
        /**
         * Untyped list, so its entries can take any shape.
         */
        public List<?> appSignPeiList;
        public String shiImg;
        public String remark;
        public String id;
        public String userId;
        public String appName;
        public String appDes;
        public String tipText;
        public String appType;
        public String startTime;
        public String endTime;
        public String auditTag;
        public String tipImg;
        public String tipImgWidth;
        public String tipImgHeight;
        public String depthSet;
        public String depthPoint;
        public String appJiePrice;
        public String jieNum;
        public String shiZuo;
        public String duoduoShow;
        public String developId;
        public String appSize;
        public String appTag;
        public String subText;
        public String userName;
        public String howDo;
        public String easyDes;
        public String imei;
        public String connect;
        public String taskTip;
        public String unFanNum;
        public String unJieNum;
        public String fanNum;
        public String installNum;
        public String installTime;
        public String installDdzPoint;
        public String rid;
        public String userSubText;
        public String createTime;
        public String updateTime;
        public String yuRatio;
        public String yunModel;
        /**
         * siginCi is an int, while the matching siginPoint and siginDdzPoint are Strings.
         */
        public int siginCi;
        public String siginPoint;
        public String siginDdzPoint;
        public String advDes;
        public String advName;
        public String autoDown;

        /**
         * One image of an app, with a full URL, a second URL and the appId it belongs to.
         */
        public static class AppImgListBean {
            public String appId;
            public String id;
            public String imageUrl;
            public String imageThUrl;
        }
    }
}
