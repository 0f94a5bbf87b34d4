/*
 * Shows a singers page of seven images, and tapping any of them opens MusicListActivity with a
 * "type" string chosen by the image that was tapped. setViewData hides the left title view and
 * sets the page title.
 */
package com.dalnotor.cld.sum3.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnotor.cld.sum3.R;
import com.dalnotor.cld.sum3.activity.MusicListActivity;
import com.valmefen.yin.sum10.base.BaseFragment;

public class ThirdFragment extends BaseFragment {


    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;

    private ImageView mIv_1;
    private ImageView mIv_2;
    private ImageView mIv_3;
    private ImageView mIv_4;
    private ImageView mIv_5;
    private ImageView mIv_6;
    private ImageView mIv_7;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_third;
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findView(R.id.tv_title_left);
        mTvTitleDesc = findView(R.id.tv_title_desc);

        mIv_1 = findView(R.id.iv_1);
        mIv_2 = findView(R.id.iv_2);
        mIv_3 = findView(R.id.iv_3);
        mIv_4 = findView(R.id.iv_4);
        mIv_5 = findView(R.id.iv_5);
        mIv_6 = findView(R.id.iv_6);
        mIv_7 = findView(R.id.iv_7);
        // All seven images use the fragment's own onClick, so every click reaching it carries one
        // of the seven type extras.
        mIv_1.setOnClickListener(this);
        mIv_2.setOnClickListener(this);
        mIv_3.setOnClickListener(this);
        mIv_4.setOnClickListener(this);
        mIv_5.setOnClickListener(this);
        mIv_6.setOnClickListener(this);
        mIv_7.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setViewData() {
        mTvTitleLeft.setVisibility(View.INVISIBLE);
        mTvTitleDesc.setText("歌手");
    }


    @Override
    public void onClick(View v) {
        // One intent is built and only its extra differs by image; for example, iv_4 sends "6".
        // The values do not follow image order and are passed on as the strings they are.
        Intent intent = new Intent(mActivity, MusicListActivity.class);
        switch (v.getId()) {
            case R.id.iv_1:
                intent.putExtra("type", "5");
                break;
            case R.id.iv_2:
                intent.putExtra("type", "11");
                break;
            case R.id.iv_3:
                intent.putExtra("type", "13");
                break;
            case R.id.iv_4:
                intent.putExtra("type", "6");
                break;
            case R.id.iv_5:
                intent.putExtra("type", "14");
                break;
            case R.id.iv_6:
                intent.putExtra("type", "12");
                break;
            case R.id.iv_7:
                intent.putExtra("type", "7");
                break;
        }
        startActivity(intent);
    }
}
