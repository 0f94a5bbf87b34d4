/*
 * Holds a single article response: ret and serverTime, then data with the article's title,
 * summary, content and preloadContent, plus counters, redirect and source fields, image data, a
 * PostAuthorBean and a list of TagsBean. It has every per-article field of
 * FootballNewsListBean.PostsBean plus the body, author and tags, which the list entries lack.
 */
package com.ixvidex.sbdcl.tmay.bean;

import java.util.List;

public class FootballNewsDetailBean {
    public DataBean data;
    public int ret;
    public long serverTime;

    public static class DataBean {

        public int heatValue;

        public long time;
        public String redirectStrId;


        public int toHome;
        public String shareImageUrl;
        public int toTop;
        public PostAuthorBean postAuthor;
        public int id;
        public String summary;
        /**
         * imageSizes nests integer lists inside a list, so each element is itself a List<Integer>.
         */
        public List<List<Integer>> imageSizes;


        public boolean preload;
        public List<TagsBean> tags;
        public int imageType;
        public int shareCount;


        public int authorId;
        public int commentCount;

        public int visibleStatus;
        public String sourceName;

        public int redirectId;
        public boolean enableComment;
        public String preloadContent;
        public String content;

        public List<String> imageUrls;

        public String label;

        public int videoId;
        public boolean transferPost;

        public int recommend;
        /**
         * originalPublishDate and time are long, while the other numeric fields are int.
         */
        public long originalPublishDate;
        public int likeCount;

        public String sourceUrl;
        public int redirectType;
        public boolean isOriginal;
        public int channelType;
        public String title;
        public int contentImagesCount;

        public String redirectUrl;
        public int itemType;

        /**
         * Author record with its own id, userId, name and sourceName, plus a nested user profile;
         * nickname and avatar exist at both levels.
         */
        public static class PostAuthorBean {

            public UserBean user;
            public int id;
            public String name;

            public String sourceName;

            public int userId;

            public String avatar;

            public String nickname;

            public static class UserBean {

                public int gender;
                public long createdAt;
                public String city;
                public String deviceType;
                public String avatar;
                public String nickname;

                public String identifiedInfo;

                public int level;

                public int status;

                public int id;
                public double showCoins;
                public String omniauthType;
                public int goldCoins;
                public int userValue;
                /**
                 * unionId appears only in this UserBean among the user types of this package.
                 */
                public String unionId;

                public int unReadCount;
            }
        }

        /**
         * Each tag holds a keyword and an id, a taggableType and taggableId pair, and
         * competitionShortName as text.
         */
        public static class TagsBean {

            public String keyword;
            public int id;

            public int taggableId;
            public String competitionShortName;
            public String taggableType;
        }
    }
}
