/*
 * Plays one audio clip in a JzvdStdMp3 player with a fixed cover image; its address, share text,
 * name and author come from the launching intent. The share text opens a dialog whose two buttons
 * each share the same share string as text through AndroidShare and then close the dialog. Back
 * presses go to the player first.
 */
package com.altedor.scl.sum8.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.altedor.scl.sum8.R;
import com.valmefen.yin.sum10.base.BaseActivity;
import com.valmefen.yin.sum10.utils.AndroidShare;
import com.valmefen.yin.sum10.view.JzvdStdMp3;
import com.valmefen.yin.sum10.view.RxDialogShare;

import cn.jzvd.Jzvd;

public class MusicPlayerActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTv_name;
    private TextView mTv_person;
    private TextView mTv_share;
    private JzvdStdMp3 mMusicPlayer;
    private String mUrl;
    private String mName;
    private String mAuthor;
    private String mShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_player);
        // Extras are read before initView and initData, since initData puts them into the views
        // and the player.
        mUrl = getIntent().getStringExtra("url");
        mShare = getIntent().getStringExtra("share");
        mName = getIntent().getStringExtra("name");
        mAuthor = getIntent().getStringExtra("author");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTv_name = (TextView) findViewById(R.id.tv_name);
        mTv_person = (TextView) findViewById(R.id.tv_person);
        mTv_share = (TextView) findViewById(R.id.tv_share);
        mMusicPlayer = (JzvdStdMp3) findViewById(R.id.music_player);
        mTv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowShareDialog();
            }
        });

    }

    @Override
    protected void initData() {
        mTv_name.setText(mName);
        mTv_person.setText(mAuthor);
        // The player gets an empty title and normal, not full-screen, mode; the clip name is shown
        // in mTv_name instead.
        mMusicPlayer.setUp(mUrl, "", Jzvd.SCREEN_NORMAL);
        // The cover is a fixed bundled icon, center-cropped into the player's thumbnail view, the
        // same for every clip.
        Glide.with(this).load(R.mipmap.music_icon).centerCrop().into(mMusicPlayer.thumbImageView);


    }

    private void ShowShareDialog() {
        final RxDialogShare dialogShare = new RxDialogShare(this);
        final AndroidShare androidShare = new AndroidShare(this);
        dialogShare.setWXListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons send mShare as plain text, differing only in the AndroidShare
                // method called, and then cancel the dialog.
                androidShare.shareWeChatFriend("", mShare, AndroidShare.TEXT, null);
                dialogShare.cancel();
            }
        });
        dialogShare.setQQListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                androidShare.shareQQFriend("",mShare, AndroidShare.TEXT, null);
                dialogShare.cancel();
            }
        });
        dialogShare.show();
    }

    @Override
    protected void setViewData() {

    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player handled the press itself; only when it returns
        // false does the activity take the back action.
        if (!JzvdStdMp3.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMusicPlayer.removeAllViews();
    }
}
