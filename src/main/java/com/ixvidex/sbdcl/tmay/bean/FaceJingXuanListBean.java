/*
 * Holds a response wrapped in a single response object: a numeric code, loosely typed message
 * fields, and a list of result groups, each with a name, an introduce text and a list of profile
 * entries. Each profile carries age, height, gender, degree, vip and three auth flags, nickname,
 * avatar and profession, plus an AreaJsonBean giving province, city and county as id and name
 * pairs.
 */
package com.ixvidex.sbdcl.tmay.bean;

import java.util.List;

public class FaceJingXuanListBean {

    public ResponseBean response;

    public static class ResponseBean {

        public int code;
        /**
         * errorMessage, message, relatedId and relatedName are typed Object, so readers must check
         * the runtime type before using them.
         */
        public Object errorMessage;
        public Object message;
        public Object relatedId;
        public Object relatedName;
        public List<ResultBean> result;

        public static class ResultBean {

            public String introduce;
            public String name;
            public List<ListBean> list;

            public static class ListBean {

                public int age;
                public AreaJsonBean areaJson;
                public String avatar;
                public String constellation;
                public int degree;
                public int gender;
                public int height;
                public int id;
                public boolean isEducationAuth;
                public boolean isHouseAuth;
                public boolean isRealnameAuth;
                public boolean isVip;
                public String nickname;
                public String profession;

                public static class AreaJsonBean {

                    public int cityId;
                    public String cityName;
                    public int countyId;
                    public String countyName;
                    public int provinceId;
                    public String provinceName;
                }
            }
        }
    }
}
