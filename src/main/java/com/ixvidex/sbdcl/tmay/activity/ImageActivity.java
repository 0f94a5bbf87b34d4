package com.ixvidex.sbdcl.tmay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixvidex.sbdcl.tmay.R;
import com.valmefen.yin.sum10.base.BaseActivity;
import com.valmefen.yin.sum10.utils.StatusBarUtil;

/**
 * Full-screen viewer for a photo whose URL is built from the "user_id" and "image_id" extras.
 */
public class ImageActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIv_image;
    private String mImage_id;
    private String mUser_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        mImage_id = getIntent().getStringExtra("image_id");
        mUser_id = getIntent().getStringExtra("user_id");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mIv_image = (ImageView) findViewById(R.id.iv_image);


    }

    /**
     * Replaces BaseActivity's status bar handling with a transparent bar, so the image draws under
     * it.
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(ImageActivity.this, null);
    }

    @Override
    protected void initData() {
        // thumbnail(0.5f) first shows a half-size load of the same image while the full one loads.
        Glide.with(ImageActivity.this).load("https://photo.tuchong.com/" + mUser_id + "/f/" + mImage_id + ".jpg").thumbnail(0.5f).into(mIv_image);

    }

    @Override
    protected void setViewData() {

    }
}
