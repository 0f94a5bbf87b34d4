/*
 * Holds a group feed response: ret and serverTime, then data with a groupId, a list of posts and a
 * TeamHeadMapBean header. The header pairs a team record with typed win, draw and lose counts and
 * two string lists of results. Each post carries its author as UserBean, counters, text, image
 * URLs and a list of hot comments with a reduced UserBeanX author. It also holds the group it
 * belongs to as SnsGroupBean and a SnsGroupPostBean record linking post and group.
 */
package com.ixvidex.sbdcl.tmay.bean;

import java.util.List;

public class FootballBuluoListBean {
    public DataBean data;
    public int ret;
    public long serverTime;

    public static class DataBean {

        public int groupId;

        public List<PostsBean> posts;

        public TeamHeadMapBean teamHeadMap;

        public static class TeamHeadMapBean {
            public TeamBean team;
            /**
             * The header's latelyCombatSituation is the typed LatelyCombatSituationBean, while the
             * TeamBean field of the same name is a plain Object; the two are independent fields.
             */
            public LatelyCombatSituationBean latelyCombatSituation;
            /**
             * matchResults and matchResultsList are two separate string lists held side by side.
             */
            public List<String> matchResults;
            public List<String> matchResultsList;

            public static class TeamBean {
                public int id;
                public String shortName;
                public String background;
                public Object competitionRank;
                public String name;
                public Object latelyCombatSituation;
                public String logo;
                public List<?> matchResults;
            }

            public static class LatelyCombatSituationBean {
                public int loseCount;
                public int drawCount;
                public int winCount;
            }
        }

        public static class PostsBean {

            public UserBean user;
            public int id;
            public int toHome;
            public int commentCount;
            public int groupId;
            public long time;
            public boolean showFlag;
            public String content;
            public String author;
            public int heatValue;
            /**
             * recommendWeight, time, lastEditAt and lastCommentAt are long, while the other
             * counters and ids are int.
             */
            public long recommendWeight;
            public int visibleStatus;
            public int imagesCount;
            public int flag;
            public int authorId;
            public int imageType;
            /**
             * imageUrls is typed as strings, but imageList and videoList are List<?> and hand back
             * untyped elements.
             */
            public List<String> imageUrls;
            public List<?> videoList;
            public String title2;
            /**
             * Each hot comment is a full comment record with its own floor, counts, flags and
             * timestamps, but only a trimmed user.
             */
            public List<HotCommentsBean> hotComments;
            public String atUserIds;
            public String avatar;
            public String title;
            public int likeCount;
            public String groupName;
            public int lastCommentId;
            public long lastEditAt;
            public int essence;
            public int toTeam;
            public List<?> imageList;
            public String toHomeCover;
            public long lastCommentAt;
            /**
             * snsGroup describes the group itself through id, teamId, name, icon, cover and
             * groupType, while snsGroupPost holds snsPostId and snsGroupId together with its own
             * id, weight, essence and timestamps.
             */
            public SnsGroupBean snsGroup;
            public String shortContent;
            public SnsGroupPostBean snsGroupPost;

            /**
             * The post author's profile; PostsBean also keeps author, authorId and avatar as flat
             * fields alongside it.
             */
            public static class UserBean {

                public String nickname;
                public int level;
                public String city;
                public String about;
                public String deviceType;
                public int status;
                public long createdAt;
                public String identifiedInfo;
                public String intro;
                public int userValue;
                public String omniauthType;
                public double showCoins;
                public int id;
                public int goldCoins;
                public int unReadCount;
                public int gender;
                public String avatar;
            }

            public static class HotCommentsBean {

                public boolean showFlag;

                public int snsPostId;
                public int likeCount;

                public int replyCount;

                public int imagesCount;


                public int hot;

                public String atUserIds;

                public int id;

                public UserBeanX user;
                public boolean author;
                public int floor;
                public int userId;

                public String images;

                public String content;

                public int parentId;

                public long createdAt;

                public int imageType;


                public int editorId;

                public long updatedAt;

                public int visibleStatus;

                /**
                 * UserBeanX holds only nickname, unReadCount and id, so a hot comment's author
                 * offers no avatar or level here.
                 */
                public static class UserBeanX {
                    public String nickname;
                    public int unReadCount;
                    public int id;
                }
            }

            public static class SnsGroupBean {

                public int teamId;
                public String cover;

                public String name;

                public int id;

                public String icon;

                public int groupType;
            }

            public static class SnsGroupPostBean {
                public int snsPostId;
                public int visibleStatus;
                public int snsGroupId;

                public int id;

                public long createdAt;

                public long updatedAt;

                public int essence;

                public int weight;


            }

        }
    }
}
