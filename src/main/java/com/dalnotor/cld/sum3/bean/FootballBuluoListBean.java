/*
 * Holds a response for a group of posts linked to a team. data gives a groupId, a teamHeadMap with
 * the team, its win, loss and draw counts and its recent results, and a list of posts. Each post
 * has titles, full and short content, image lists, counters, long timestamps, and several nested
 * records: its author as a UserBean, its group as an SnsGroupBean, its group link as an
 * SnsGroupPostBean, and a list of hot comments that use a smaller user type. Every type here is a
 * holder of public fields only.
 */
package com.dalnotor.cld.sum3.bean;

import java.util.List;

public class FootballBuluoListBean {


    public int ret;
    public long serverTime;
    public DataBean data;

    public static class DataBean {
        public int groupId;
        public TeamHeadMapBean teamHeadMap;
        public List<PostsBean> posts;

        /**
         * Team header data. latelyCombatSituation is fully typed here, while the field of the same
         * name inside TeamBean stays an untyped Object.
         */
        public static class TeamHeadMapBean {
            public TeamBean team;
            public LatelyCombatSituationBean latelyCombatSituation;
            /**
             * Two separate lists of result strings; nothing here ties their entries to each other.
             */
            public List<String> matchResults;
            public List<String> matchResultsList;

            public static class TeamBean {
                public int id;
                public String name;
                public String shortName;
                public String logo;
                public Object latelyCombatSituation;
                public Object competitionRank;
                public List<?> matchResults;
                public String background;
            }

            /**
             * Holds only the three counts. A total, where needed, has to be summed from winCount,
             * loseCount and drawCount.
             */
            public static class LatelyCombatSituationBean {
                public int winCount;
                public int loseCount;
                public int drawCount;
            }
        }

        /**
         * One post. author is a String here, while authorId and user give the author by id and by
         * profile.
         */
        public static class PostsBean {
            public long recommendWeight;
            public int flag;
            public int imageType;
            public String avatar;
            public String atUserIds;
            /**
             * videoList and imageList are untyped lists, while imageUrls holds its images as
             * strings.
             */
            public List<?> videoList;
            public String title2;
            public UserBean user;
            public int authorId;
            public int visibleStatus;
            public long lastEditAt;
            public int commentCount;
            public List<String> imageUrls;
            public int heatValue;
            public long time;
            public int groupId;
            public int id;
            public long lastCommentAt;
            public String groupName;
            /**
             * snsGroup repeats the group's id and name next to the groupId and groupName set on
             * the post itself.
             */
            public SnsGroupBean snsGroup;
            public List<HotCommentsBean> hotComments;
            public String title;
            public boolean showFlag;
            /**
             * The post's placement record in a group. It holds both snsGroupId and snsPostId,
             * along with its own weight and essence values.
             */
            public SnsGroupPostBean snsGroupPost;
            public List<?> imageList;
            public int lastCommentId;
            public String content;
            public int likeCount;
            public String shortContent;
            public int toHome;
            public int imagesCount;
            public String toHomeCover;
            public String author;
            public int essence;
            public int toTeam;

            public static class UserBean {
                public String city;
                public String deviceType;
                public int goldCoins;
                public String about;
                public String identifiedInfo;
                public double showCoins;
                public long createdAt;
                public String intro;
                public String omniauthType;
                public int id;
                public int gender;
                public int unReadCount;
                public String nickname;
                public String avatar;
                public int status;
                public int level;
                public int userValue;
            }

            public static class SnsGroupBean {
                public String icon;
                public String cover;
                public int groupType;
                public int teamId;
                public int id;
                public String name;
            }

            public static class SnsGroupPostBean {
                public long createdAt;
                public long updatedAt;
                public int visibleStatus;
                public int snsGroupId;
                public int id;
                public int weight;
                public int snsPostId;
                public int essence;
            }

            /**
             * A comment shown inside the post. It has much the same fields as a full comment, but
             * a smaller user type.
             */
            public static class HotCommentsBean {
                public String content;
                public int visibleStatus;
                public long createdAt;
                public long updatedAt;
                public int userId;
                public String atUserIds;
                public String images;
                public UserBeanX user;
                public int parentId;
                public int id;
                public int floor;
                public int imagesCount;
                public int replyCount;
                public int snsPostId;
                public boolean showFlag;
                public int likeCount;
                public boolean author;
                public int hot;
                public int imageType;
                public int editorId;

                /**
                 * Holds only unReadCount, nickname and id, unlike the fuller UserBean on the post.
                 */
                public static class UserBeanX {
                    public int unReadCount;
                    public String nickname;
                    public int id;
                }
            }
        }
    }
}
