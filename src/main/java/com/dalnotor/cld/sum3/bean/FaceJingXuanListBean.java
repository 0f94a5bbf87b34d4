/*
 * Holds a response whose result is a list of named groups, each with an introduce text and a list
 * of member profiles. Each profile carries display data (avatar, nickname, age, height, profession
 * and constellation), numeric degree and gender codes, flags for VIP status and three kinds of
 * verification, and an area record with province, city and county ids and names. The classes have
 * public fields only, with no logic.
 */
package com.dalnotor.cld.sum3.bean;

import java.util.List;

public class FaceJingXuanListBean {


    public ResponseBean response;

    public static class ResponseBean {
        /**
         * These four fields are typed as Object, so no particular shape is required of their
         * values.
         */
        public Object errorMessage;
        public Object message;
        public Object relatedId;
        public Object relatedName;
        public int code;
        public List<ResultBean> result;

        public static class ResultBean {
            public String introduce;
            public String name;
            public List<ListBean> list;

            public static class ListBean {
                public String avatar;
                public String nickname;
                public int age;
                public int degree;
                public String profession;
                public String constellation;
                public int gender;
                public int height;
                public AreaJsonBean areaJson;
                public int id;
                public boolean isVip;
                public boolean isRealnameAuth;
                public boolean isHouseAuth;
                public boolean isEducationAuth;

                /**
                 * Each place level has an id paired with its name.
                 */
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
}
