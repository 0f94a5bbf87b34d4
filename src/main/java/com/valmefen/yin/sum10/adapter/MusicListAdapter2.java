/*
 * Reuses the music list adapter with the item_music_list2 row layout, so rows are bound the same
 * way, numbering included.
 */
package com.valmefen.yin.sum10.adapter;

import android.app.Activity;

import com.valmefen.yin.sum10.R;
import com.valmefen.yin.sum10.bean.MusicListBean;

import java.util.List;

/**
 * 音频排行列表：名次、歌名、歌手
 */
public class MusicListAdapter2 extends MusicListAdapter {

    public MusicListAdapter2(Activity activity, List<MusicListBean.ListBean> items) {
        super(activity, items, R.layout.item_music_list2);
    }
}
