/*
 * Holds an article-list response: ret and serverTime, then data with a type string and a list of
 * PostsBean entries. Each entry has the per-article summary fields, such as title, summary,
 * counters, image URLs and sizes, and redirect and source fields. It has no body content, author
 * record or tags; those appear in FootballNewsDetailBean.DataBean.
 */
package com.ixvidex.sbdcl.tmay.bean;

import java.util.List;

public class FootballNewsListBean {
    public DataBean data;
    public int ret;
    public long serverTime;

    public static class DataBean {

        public String type;

        public List<PostsBean> posts;

        public static class PostsBean {
            public int heatValue;

            public long time;
            public String redirectStrId;
            public int toHome;
            public String shareImageUrl;
            public int toTop;
            public int id;
            public String summary;
            /**
             * imageSizes nests integer lists inside a list, so each element is itself a
             * List<Integer>.
             */
            public List<List<Integer>> imageSizes;


            public boolean preload;
            public int imageType;
            public int shareCount;


            public int authorId;
            public int commentCount;
            public int visibleStatus;

            public String sourceName;
            public int redirectId;
            public boolean enableComment;

            public List<String> imageUrls;

            public String label;
            public int videoId;

            public boolean transferPost;
            public int recommend;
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
        }


    }
}
