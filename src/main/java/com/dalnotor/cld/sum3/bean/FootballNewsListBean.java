/*
 * Holds a list response of article summaries: data has a type string and a list of posts. Each
 * post's fields are a subset of FootballNewsDetailBean's article fields. It lacks content,
 * preloadContent, the author record and the tags. It keeps the ids, redirect fields, title,
 * summary, images, counters and source data.
 */
package com.dalnotor.cld.sum3.bean;

import java.util.List;

public class FootballNewsListBean {


    public int ret;
    public long serverTime;
    public DataBean data;

    public static class DataBean {
        public String type;
        public List<PostsBean> posts;

        public static class PostsBean {
            public int id;
            public long time;
            public int redirectId;
            public String redirectStrId;
            public int redirectType;
            public String title;
            public String summary;
            public int itemType;
            public int videoId;
            public boolean preload;
            public int channelType;
            public int commentCount;
            public int shareCount;
            public String label;
            public int authorId;
            public String shareImageUrl;
            public boolean enableComment;
            public int imageType;
            public int contentImagesCount;
            public List<String> imageUrls;
            /**
             * Same nested Integer list shape as in the detail bean; no code here ties it to
             * imageUrls.
             */
            public List<List<Integer>> imageSizes;
            public int recommend;
            public String redirectUrl;
            public String sourceUrl;
            public boolean isOriginal;
            public boolean transferPost;
            public int likeCount;
            public int toHome;
            public int toTop;
            public String sourceName;
            public int visibleStatus;
            public long originalPublishDate;
            public int heatValue;
        }
    }
}
