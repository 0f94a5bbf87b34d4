/*
 * Shows a title bar reading 关于我们 and the installed version name under it, and tapping the left
 * title view closes the screen.
 */
package com.valmefen.yin.sum10.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valmefen.yin.sum10.R;
import com.valmefen.yin.sum10.base.BaseActivity;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTv_version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // The order matters, because setViewData writes into the views that initView looks up; run
        // the other way round, those fields would still be null.
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mTv_version = findViewById(R.id.tv_version);
        // The activity itself is the listener, and its onClick below reacts only to this view.
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("关于我们");
        try {
            // Flag 0 asks for basic package data only, which already holds versionName; for
            // example 1.0 is shown as 版本号：1.0.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            mTv_version.setText("版本号：" + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package is not expected to fail; if it does, the version
            // text keeps whatever the layout gives it.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
}
