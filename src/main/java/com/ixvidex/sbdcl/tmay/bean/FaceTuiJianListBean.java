/*
 * Holds a paged response: code and errorCode, page, pageSize and totalCount, loosely typed message
 * fields, then a flat list of profile results with age, height, gender, auth and vip flags,
 * nickname, avatar and introduction.
 */
package com.ixvidex.sbdcl.tmay.bean;

import java.util.List;

public class FaceTuiJianListBean {

    public ResponseBean response;

    public static class ResponseBean {

        public int code;
        public int errorCode;
        /**
         * errorMessage, message and relatedName are typed Object, while relatedId here is an int.
         */
        public Object errorMessage;
        public Object message;
        public int page;
        public int pageSize;
        public int relatedId;
        public Object relatedName;
        public int totalCount;
        public List<ResultBean> result;

        public static class ResultBean {

            public int age;
            public AreaJsonBean areaJson;
            public String avatar;
            /**
             * cityId, countyId and provinceId sit on the result itself and again inside areaJson,
             * which also carries the names; the two copies are separate fields.
             */
            public int cityId;
            public String constellation;
            public int countyId;
            public int gender;
            public int height;
            public int id;
            public String introduction;
            public boolean isBuyMatchmakerService;
            public boolean isEducationAuth;
            public boolean isHouseAuth;
            public boolean isRealnameAuth;
            public boolean isVip;
            public String nickname;
            public int provinceId;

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
