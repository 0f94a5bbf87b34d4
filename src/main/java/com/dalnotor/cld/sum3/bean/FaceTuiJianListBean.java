/*
 * Holds a paged response of profiles. page, pageSize and totalCount describe the paging, and
 * result lists the profiles on this page. Each profile has display data, numeric codes, VIP and
 * verification flags, and an extra isBuyMatchmakerService flag. The area ids appear both as
 * top-level fields and inside the nested areaJson record, which also holds the place names.
 */
package com.dalnotor.cld.sum3.bean;

import java.util.List;

public class FaceTuiJianListBean {


    public ResponseBean response;

    public static class ResponseBean {
        public Object errorMessage;
        public Object message;
        public Object relatedName;
        /**
         * Carries errorCode as an int next to code, while errorMessage and message stay untyped.
         */
        public int errorCode;
        public int code;
        public int page;
        public int pageSize;
        public int relatedId;
        public int totalCount;
        public List<ResultBean> result;

        public static class ResultBean {
            public String nickname;
            public String avatar;
            public String introduction;
            public String constellation;
            public int age;
            public int gender;
            public int height;
            public int id;
            /**
             * The same three id fields appear again in areaJson, which adds the matching names.
             */
            public int provinceId;
            public int cityId;
            public int countyId;
            public AreaJsonBean areaJson;
            public boolean isVip;
            public boolean isEducationAuth;
            public boolean isRealnameAuth;
            public boolean isHouseAuth;
            public boolean isBuyMatchmakerService;

            public static class AreaJsonBean {
                public int provinceId;
                public String provinceName;
                public int cityId;
                public String cityName;
                public int countyId;
                public String countyName;
            }
        }
    }
}
