/*
 * Holds the detail response for one article. data has ids and redirect fields, a title, summary,
 * full content and preloadContent, counters, image URLs with their sizes, tags, a source name and
 * URL, and the author. The author is a PostAuthorBean that holds a nested user profile.
 */
package com.dalnotor.cld.sum3.bean;

import java.util.List;

public class FootballNewsDetailBean {


    public int ret;
    public long serverTime;
    public DataBean data;

    public static class DataBean {
        public int id;
        public long time;
        public int redirectId;
        public String redirectStrId;
        public int redirectType;
        public String title;
        public String summary;
        public int videoId;
        public int itemType;
        public boolean preload;
        public String preloadContent;
        public int channelType;
        public int shareCount;
        public int commentCount;
        public int heatValue;
        public long originalPublishDate;
        public String label;
        public String shareImageUrl;
        public int imageType;
        public PostAuthorBean postAuthor;
        public int authorId;
        public String content;
        public List<TagsBean> tags;
        public boolean enableComment;
        public int contentImagesCount;
        public int likeCount;
        public List<String> imageUrls;
        /**
         * A list of Integer lists; nothing here names what each inner entry stands for.
         */
        public List<List<Integer>> imageSizes;
        public int toHome;
        public int toTop;
        public String redirectUrl;
        public int recommend;
        public boolean isOriginal;
        public boolean transferPost;
        public int visibleStatus;
        public String sourceUrl;
        public String sourceName;

        /**
         * Author record that keeps nickname, avatar and sourceName directly, with further profile
         * data in the nested user.
         */
        public static class PostAuthorBean {
            public UserBean user;
            public int id;
            public String name;
            public int userId;
            public String nickname;
            public String sourceName;
            public String avatar;

            /**
             * Besides the usual profile fields, it has a unionId string that the comment and group
             * user types lack.
             */
            public static class UserBean {
                public String city;
                public String deviceType;
                public int goldCoins;
                public String identifiedInfo;
                public String omniauthType;
                public double showCoins;
                public long createdAt;
                public String unionId;
                public int id;
                public int gender;
                public int unReadCount;
                public String nickname;
                public String avatar;
                public int status;
                public int level;
                public int userValue;
            }
        }

        /**
         * One tag, with its keyword and the type and id of the item it is attached to.
         */
        public static class TagsBean {
            public int id;
            public String keyword;
            public int taggableId;
            public String taggableType;
            public String competitionShortName;
        }
    }
}
