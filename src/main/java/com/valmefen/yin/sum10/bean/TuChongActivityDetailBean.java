/*
 * Models a listing of posts, each with images identified by numeric user and image ids.
 */
package com.valmefen.yin.sum10.bean;

import java.util.List;

/**
 * @Description: 图虫活动作品（api.tuchong.com 标签作品）
 */
public class TuChongActivityDetailBean {

    public List<PostListBean> postList;

    public static class PostListBean {
        public List<ImagesBean> images;

        public static class ImagesBean {
            /**
             * Together with img_id, this forms the path of the image address the grid adapter
             * builds.
             */
            public int user_id;
            public int img_id;
        }
    }
}
