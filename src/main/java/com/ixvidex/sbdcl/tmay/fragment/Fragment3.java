/*
 * Shows a grid of posts parsed from a local JSON file, and a tap on a post opens
 * TuChongDetailActivity with that post's images. initData fills mItems and gives the same list to
 * the grid adapter, so the click handler can index mItems by position.
 */
package com.ixvidex.sbdcl.tmay.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ixvidex.sbdcl.tmay.R;
import com.ixvidex.sbdcl.tmay.activity.TuChongDetailActivity;
import com.valmefen.yin.sum10.adapter.TuChongGridAdapter3;
import com.valmefen.yin.sum10.base.BaseFragment;
import com.valmefen.yin.sum10.bean.TuChongListBean;
import com.valmefen.yin.sum10.utils.LocalJsonUtils;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 图虫热门
 */

public class Fragment3 extends BaseFragment {

    /**
     * This field is a GridView despite its name, and it is looked up under R.id.list_view.
     */
    private GridView mListView;
    private List<TuChongListBean.PostListBean> mItems;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_3;
    }

    @Override
    protected void initView() {
        mListView = (GridView) findView(R.id.list_view);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TuChongListBean.PostListBean postListBean = mItems.get(position);
                Intent intent = new Intent(mActivity, TuChongDetailActivity.class);
                // The images field is cast to Serializable for the "list" extra. Its runtime type
                // must implement Serializable, or the cast throws ClassCastException.
                intent.putExtra("list", (Serializable) postListBean.images);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // 获取要解析的json
        String jsonName = "图虫热门.json";
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        TuChongListBean bean = LocalJsonUtils.JsonToObject(json, TuChongListBean.class);
        // mItems is assigned here and read by the click handler. The adapter receives the same
        // list, so row positions line up with list indexes.
        mItems = bean.post_list;
        TuChongGridAdapter3 tuChongGridAdapter3 = new TuChongGridAdapter3(mActivity, mItems);
        mListView.setAdapter(tuChongGridAdapter3);
    }

    @Override
    protected void setViewData() {

    }
}
