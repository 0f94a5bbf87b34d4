/*
 * Shows a placeholder screen for sections with no content, with both the title and the message
 * chosen by the type extra. Each type from "1" to "6" maps to a fixed title in setViewData and a
 * matching empty message in initData. Types "1" and "6" give the same title and text. The back
 * button closes the screen.
 */
package com.valmefen.yin.sum10.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valmefen.yin.sum10.R;
import com.valmefen.yin.sum10.base.BaseActivity;

/**
 * 空布局
 */
public class EmptyActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTv_name;
    /**
     * Set from the "type" intent extra in onCreate before initData and setViewData read it.
     */
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        mType = getIntent().getStringExtra("type");
        initView();
        initData();
        setViewData();
    }


    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mTv_name = findViewById(R.id.tv_name);
        // Only the back button gets a listener, so onClick handles only its id.
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // An unmatched type leaves the message text as defined in the layout.
        switch (mType) {
            case "1":
                mTv_name.setText("您还没有任何收藏哦");
                break;
            case "2":
                mTv_name.setText("您还没有发布任何动态哦");
                break;
            case "3":
                mTv_name.setText("目前没有任何消息哦");
                break;
            case "4":
                mTv_name.setText("您还没有加入任何圈子哦");
                break;
            case "5":
                mTv_name.setText("暂时没有访客来看你");
                break;
            case "6":
                mTv_name.setText("您还没有任何收藏哦");
                break;

        }
    }

    @Override
    protected void setViewData() {
        // Titles pair with the messages in initData case by case; an unmatched type leaves the
        // layout's title.
        switch (mType) {
            case "1":
                mTvTitleDesc.setText("我的收藏");
                break;
            case "2":
                mTvTitleDesc.setText("我的动态");
                break;
            case "3":
                mTvTitleDesc.setText("消息中心");
                break;
            case "4":
                mTvTitleDesc.setText("我的加入");
                break;
            case "5":
                mTvTitleDesc.setText("我的访客");
                break;
            case "6":
                mTvTitleDesc.setText("我的收藏");
                break;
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
