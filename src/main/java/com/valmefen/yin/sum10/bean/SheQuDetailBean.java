/*
 * Holds the comment results of a post, each with nickname, relative avatar path, content and a
 * text time.
 */
package com.valmefen.yin.sum10.bean;

import java.util.List;

/**
 * 社区动态的评论列表
 */
public class SheQuDetailBean {

    public List<ResultsBean> results;

    public static class ResultsBean {
        public String nickname;
        public String avatar;
        public String content;
        public String created_at;
    }
}
