/*
 * Holds a post's image attachments; they are Serializable, so they can travel through an Intent or
 * a Bundle.
 */
package com.valmefen.yin.sum10.bean;

import java.io.Serializable;

/**
 * 社区动态列表
 */
public class SheQuListBean {

    public static class ResultsBean {

        /**
         * 动态的图片，path 为 speedtopic.cdn.meetfave.com 下的路径
         */
        public static class AttachmentsBean implements Serializable {
            public String path;
        }
    }
}
