/*
 * Full-screen viewer using the same layout as ImageActivity, but it loads whatever URL arrives in
 * the "url" extra.
 */
package com.dalnotor.cld.sum3.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalnotor.cld.sum3.R;
import com.valmefen.yin.sum10.base.BaseActivity;
import com.valmefen.yin.sum10.utils.StatusBarUtil;

public class ImageActivity2 extends BaseActivity implements View.OnClickListener {

    private ImageView mIv_image;
    private String mURL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        mURL = getIntent().getStringExtra("url");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mIv_image = (ImageView) findViewById(R.id.iv_image);
    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar transparent so the image can extend beneath it.
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initData() {
        // thumbnail(0.1f) first shows a copy at one tenth of the full size, then Glide replaces it
        // with the full image once loaded.
        Glide.with(this).load(mURL).thumbnail(0.1f).into(mIv_image);
    }

    @Override
    protected void setViewData() {
    }
}
