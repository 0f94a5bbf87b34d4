/*
 * Holds a track list in which each entry has a name, an artist, a play address and a share
 * address.
 */
package com.valmefen.yin.sum10.bean;

import java.util.List;

/**
 * 音频列表
 */
public class MusicListBean {

    public List<ListBean> list;

    public static class ListBean {
        public String name;
        public String author;
        public String play_url;
        public String share_url;
    }
}
