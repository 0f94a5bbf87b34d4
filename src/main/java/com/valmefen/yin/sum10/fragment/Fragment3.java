/*
 * Shows posts parsed from a bundled JSON file in a grid and opens a detail screen with the tapped
 * post's images. initData keeps the parsed post list in mItems and builds the grid adapter from
 * that same list, so a tapped position indexes mItems directly.
 */
package com.valmefen.yin.sum10.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.valmefen.yin.sum10.R;
import com.dalnotor.cld.sum3.activity.TuChongDetailActivity;
import com.valmefen.yin.sum10.adapter.TuChongGridAdapter3;
import com.valmefen.yin.sum10.base.BaseFragment;
import com.valmefen.yin.sum10.bean.TuChongListBean;
import com.valmefen.yin.sum10.utils.LocalJsonUtils;

import java.io.Serializable;
import java.util.List;

public class Fragment3 extends BaseFragment {

    private List<TuChongListBean.PostListBean> mItems;
    private GridView mListView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_3;
    }

    @Override
    protected void initView() {
        mListView = (GridView) findView(R.id.list_view);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                TuChongListBean.PostListBean bean = mItems.get(position);
                Intent intent = new Intent(mActivity, TuChongDetailActivity.class);
                // The images list is passed as a Serializable extra under "list"; the cast
                // succeeds only if the runtime list class implements Serializable, otherwise it
                // throws ClassCastException.
                intent.putExtra("list", (Serializable) bean.images);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        String jsonName = "图虫热门.json";
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        TuChongListBean bean = LocalJsonUtils.JsonToObject(json, TuChongListBean.class);
        // post_list serves as both the grid's data and the click lookup list.
        mItems = bean.post_list;
        TuChongGridAdapter3 adapter = new TuChongGridAdapter3(mActivity, mItems);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {

    }

}
