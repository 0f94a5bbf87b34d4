/*
 * Holds one app configuration record with download and callback URLs, key fields, version, size,
 * order and descriptive text, plus appList, a list of AppListBean entries. Each entry describes a
 * listed app through name, icon, package name, download URL, prices, points, timing and text
 * fields, and an appImgList of image records.
 */
package com.ixvidex.sbdcl.tmay.bean;

import java.util.List;

public class HomeAppListBean {
    /**
     * rate is the only int at this level; every other scalar here is a String.
     */
    public int rate;
    public String appDownUrl;
    public String callBackUrl;
    public String secretKey;
    public String version;
    public String juheSize;
    public String des;
    public String juheOrder;
    public String orderDes;
    public String id;
    public String productionSignKey;
    public String callBackType;
    public String unit;
    public String debugSignKey;
    public String packName;
    public String develop;
    public String appName;
    public String createTime;

    public List<AppListBean> appList;

    public static class AppListBean {
        public List<AppImgListBean> appImgList;
        public String imei;
        public String subText;
        public String jieNum;
        public String tipImg;
        public String shiZuo;
        public String endTime;
        public String tipImgHeight;
        public int siginCi;
        /**
         * appSignPeiList is List<?>, so its elements come back untyped.
         */
        public List<?> appSignPeiList;
        public String appIcon;
        public String appPlat;
        public String updateTime;
        public String remark;
        public String shiImg;
        public String easyDes;
        public String depthPoint;
        public String signNum;
        public String appType;
        public String timeAve;
        public String installDdzPoint;
        public String unJieNum;
        public String installTime;
        public String tipText;
        public String appDes;
        public String duoduoShow;
        public String rid;
        public String packName;
        public String developId;
        public String startTime;
        public String taskTip;
        public String autoDown;
        public String installNum;
        public String userName;
        public String userSubText;
        public String siginDdzPoint;
        public String tipImgWidth;
        public String yuRatio;
        public String depthSet;
        public String endJieTime;
        public String userId;
        public String howDo;
        public String appDownUrl;
        public String appJiePrice;
        public String fanNum;
        public String unFanNum;
        public String appTag;
        public String connect;
        public String installPoint;
        public String auditTag;
        /**
         * Only siginCi and xianLiang are int in this class, so price-, point- and count-like
         * Strings such as appPrice, installPoint and installNum must be parsed before any
         * arithmetic.
         */
        public String appPrice;
        public String advName;
        public String id;
        public String signSet;
        public String createTime;
        public String siginPoint;
        public String advDes;
        public String yunModel;
        public String appName;
        public String appSize;
        public int xianLiang;

        /**
         * Image record tied to its app by appId, with a full imageUrl and an imageThUrl.
         */
        public static class AppImgListBean {
            public String id;
            public String imageUrl;
            public String imageThUrl;
            public String appId;
        }
    }
}
