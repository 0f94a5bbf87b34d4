/*
 * Shows a grid of tuchong posts for one category chosen by the "type" extra. initData maps the
 * type to a JSON file name, reads and parses it through LocalJsonUtils, and binds the post list to
 * TuChongGridAdapter3. setViewData maps the same type to the title. Tapping a post hands its image
 * list to TuChongDetailActivity.
 */
package com.dalnotor.cld.sum3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.dalnotor.cld.sum3.R;
import com.valmefen.yin.sum10.adapter.TuChongGridAdapter3;
import com.valmefen.yin.sum10.base.BaseActivity;
import com.valmefen.yin.sum10.bean.TuChongListBean;
import com.valmefen.yin.sum10.utils.LocalJsonUtils;

import java.io.Serializable;
import java.util.List;

public class TuChongGridActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private GridView mGrid_view;

    /**
     * Category key from the "type" extra, from "1" to "6". initData and setViewData both switch on
     * it, to pick the file and the title.
     */
    private String mType;
    /**
     * Filled by initData before any click can happen. The click handler indexes it by grid
     * position.
     */
    private List<TuChongListBean.PostListBean> mItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuchong_grid);
        mType = getIntent().getStringExtra("type");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mGrid_view = (GridView) findViewById(R.id.grid_view);

        mTvTitleLeft.setOnClickListener(this);
        mGrid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                TuChongListBean.PostListBean bean = mItems.get(position);
                Intent intent = new Intent(TuChongGridActivity.this, TuChongDetailActivity.class);
                // The cast selects the Serializable overload of putExtra. TuChongDetailActivity
                // reads the list back with getSerializableExtra("list").
                intent.putExtra("list", (Serializable) bean.images);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        String jsonName = "";
        // Each key maps to one file; for example type "3" loads 图虫人像.json, and setViewData then
        // shows the title 人像.
        switch (mType) {
            case "1":
                jsonName = "图虫萌宠.json";
                break;
            case "2":
                jsonName = "图虫美食.json";
                break;
            case "3":
                jsonName = "图虫人像.json";
                break;
            case "4":
                jsonName = "图虫风光.json";
                break;
            case "5":
                jsonName = "图虫建筑.json";
                break;
            case "6":
                jsonName = "图虫人文.json";
                break;
        }
        // No network request is made here, so the grid is filled before onCreate returns.
        String json = LocalJsonUtils.getJson(this, jsonName);
        TuChongListBean bean = LocalJsonUtils.JsonToObject(json, TuChongListBean.class);

        mItems = bean.post_list;

        TuChongGridAdapter3 adapter = new TuChongGridAdapter3(this, mItems);
        mGrid_view.setAdapter(adapter);

    }

    @Override
    protected void setViewData() {
        // Uses the same keys as initData, so the title always matches the loaded file.
        switch (mType) {
            case "1":
                mTvTitleDesc.setText("萌宠");
                break;
            case "2":
                mTvTitleDesc.setText("美食");
                break;
            case "3":
                mTvTitleDesc.setText("人像");
                break;
            case "4":
                mTvTitleDesc.setText("风光");
                break;
            case "5":
                mTvTitleDesc.setText("建筑");
                break;
            case "6":
                mTvTitleDesc.setText("人文");
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
}
