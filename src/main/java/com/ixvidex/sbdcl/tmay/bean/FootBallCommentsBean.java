/*
 * Holds a comment-list response: ret and serverTime at the top, then data with a post id and a
 * list of comments. Each comment carries ids, counts, flags, text, image info and timestamps, plus
 * a nested UserBean describing its writer.
 */
package com.ixvidex.sbdcl.tmay.bean;

import java.util.List;

public class FootBallCommentsBean {
    public DataBean data;
    public int ret;
    public long serverTime;

    public static class DataBean {

        public int post;

        public List<CommentsBean> comments;

        public static class CommentsBean {
            public UserBean user;
            public int editorId;
            public int floor;
            public String images;
            public boolean showFlag;
            public int snsPostId;
            /**
             * createdAt and updatedAt are long, unlike the int ids and counts, so they can hold
             * values beyond the int range.
             */
            public long createdAt;
            public int imagesCount;
            public boolean author;
            public int hot;
            public String content;
            public String atUserIds;
            /**
             * userId, nickname and avatar appear on the comment itself and again inside user;
             * nothing here keeps the two copies in step.
             */
            public int userId;
            public int imageType;
            public int likeCount;
            public int id;
            public String nickname;
            public int parentId;
            public long updatedAt;
            public int replyCount;
            public int visibleStatus;
            public String avatar;

            public static class UserBean {
                public int id;
                public int gender;
                public String city;
                public String nickname;
                public String identifiedInfo;
                public int level;
                public String deviceType;
                public long createdAt;
                public String about;
                public String mobileNumber;
                public int status;
                public String intro;
                public int userValue;
                public String omniauthType;
                /**
                 * showCoins is a double while goldCoins is an int, so the two coin values are read
                 * differently.
                 */
                public double showCoins;
                public int goldCoins;
                public int unReadCount;
                public String avatar;
            }
        }
    }
}
