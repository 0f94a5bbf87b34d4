/*
 * Holds a comment-list response: a status ret, a long serverTime, and data with a post value and
 * its comments. Each comment holds its text, image fields, counters, flags and long timestamps,
 * plus a nested user profile. Each comment also carries a nickname and avatar of its own. None of
 * the types has any methods.
 */
package com.dalnotor.cld.sum3.bean;

import java.util.List;

public class FootBallCommentsBean {


    public int ret;
    public long serverTime;
    public DataBean data;

    public static class DataBean {
        public int post;
        public List<CommentsBean> comments;

        public static class CommentsBean {
            public String content;
            public long createdAt;
            public long updatedAt;
            public int userId;
            public String atUserIds;
            public String images;
            /**
             * parentId, replyCount and floor are plain ints; no code here uses them to build a
             * comment tree.
             */
            public int parentId;
            public int replyCount;
            public int imageType;
            public int id;
            public boolean author;
            public int floor;
            public int imagesCount;
            public int snsPostId;
            /**
             * Nested user record; nickname and avatar also sit directly on the comment beside it.
             */
            public UserBean user;
            public int visibleStatus;
            public boolean showFlag;
            public int hot;
            public int likeCount;
            public int editorId;
            public String nickname;
            public String avatar;

            public static class UserBean {
                public String city;
                public int goldCoins;
                public String about;
                /**
                 * showCoins is a double, while goldCoins is an int.
                 */
                public double showCoins;
                public String deviceType;
                public long createdAt;
                public String avatar;
                public String intro;
                public String mobileNumber;
                public String identifiedInfo;
                public String omniauthType;
                public int id;
                public int gender;
                public int unReadCount;
                public String nickname;
                public int status;
                public int level;
                public int userValue;
            }
        }
    }
}
