/*
 * Models posts read from bundled JSON: a title plus images keyed by user and image id.
 */
package com.valmefen.yin.sum10.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 图虫列表（本地 json）
 */
public class TuChongListBean {

    public List<PostListBean> post_list;

    public static class PostListBean {
        public String title;
        public List<ImagesBean> images;

        /**
         * Serializable, so the image list can be handed to another screen through an Intent extra.
         */
        public static class ImagesBean implements Serializable {
            public int user_id;
            public int img_id;
        }
    }
}
