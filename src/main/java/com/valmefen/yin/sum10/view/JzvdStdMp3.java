/*
 * Keeps the cover image shown for the whole of audio playback. A tap on the cover while playing or
 * paused toggles the controls instead of running the base click action.
 */
package com.valmefen.yin.sum10.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

/**
 * @Description: 播放音频的 JzvdStd，播放时一直显示封面图
 */
public class JzvdStdMp3 extends JzvdStd {

    public JzvdStdMp3(Context context) {
        super(context);
    }

    public JzvdStdMp3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int thumbImg, int bottomPro, int retryLayout) {
        // Whatever state the base class asks for, the cover is passed on as VISIBLE.
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, View.VISIBLE, bottomPro, retryLayout);
    }

    @Override
    public void onClick(View v) {
        if (v == thumbImageView && (state == STATE_PLAYING || state == STATE_PAUSE)) {
            onClickUiToggle();
        } else {
            super.onClick(v);
        }
    }
}
