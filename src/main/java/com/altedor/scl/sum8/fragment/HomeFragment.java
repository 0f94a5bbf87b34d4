/*
 * Shows a home screen with ten category tiles and three song lists, each list filled from a local
 * JSON file parsed into MusicListBean. initView looks up the views and wires the listeners.
 * initData loads the three files into mItems, mItems2 and mItems3 and binds each list to its own
 * MusicListAdapter2, and setViewData fills the title bar. Tapping a list row opens
 * MusicPlayerActivity with that row's play URL, share URL, name and author. Tapping a tile opens
 * MusicListActivity with a "type" string from "1" to "10".
 */
package com.altedor.scl.sum8.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.altedor.scl.sum8.R;
import com.altedor.scl.sum8.activity.MusicListActivity;
import com.altedor.scl.sum8.activity.MusicPlayerActivity;
import com.valmefen.yin.sum10.adapter.MusicListAdapter2;
import com.valmefen.yin.sum10.base.BaseFragment;
import com.valmefen.yin.sum10.bean.MusicListBean;
import com.valmefen.yin.sum10.utils.LocalJsonUtils;
import com.valmefen.yin.sum10.utils.StatusBarUtil;

import java.util.List;

public class HomeFragment extends BaseFragment {


    private TextView mTvTitleDesc;
    private TextView mTv_title_left;
    private ListView mList_view;
    private ListView mList_view2;
    private ListView mList_view3;
    /**
     * Backing list for mList_view; the row click handler reads it by position, so it must be the
     * same list given to that view's adapter.
     */
    private List<MusicListBean.ListBean> mItems; // 数据集合
    /**
     * Backing list for mList_view2, read by position in that list's click handler.
     */
    private List<MusicListBean.ListBean> mItems2; // 数据集合
    /**
     * Backing list for mList_view3, read by position in that list's click handler.
     */
    private List<MusicListBean.ListBean> mItems3; // 数据集合

    private LinearLayout mLl_home_1;
    private LinearLayout mLl_home_2;
    private LinearLayout mLl_home_3;
    private LinearLayout mLl_home_4;
    private LinearLayout mLl_home_5;
    private LinearLayout mLl_home_6;
    private LinearLayout mLl_home_7;
    private LinearLayout mLl_home_8;
    private LinearLayout mLl_home_9;
    private LinearLayout mLl_home_10;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        setStatusBar();
        mTvTitleDesc = findView(R.id.tv_title_desc);
        mTv_title_left = findView(R.id.tv_title_left);

        mList_view = findView(R.id.list_view);
        mList_view2 = findView(R.id.list_view2);
        mList_view3 = findView(R.id.list_view3);

        // Each ListView is made non-focusable, so none of the three lists takes focus when the
        // layout is shown.
        mList_view.setFocusable(false);
        mList_view2.setFocusable(false);
        mList_view3.setFocusable(false);

        mLl_home_1 = findView(R.id.ll_home_1);
        mLl_home_2 = findView(R.id.ll_home_2);
        mLl_home_3 = findView(R.id.ll_home_3);
        mLl_home_4 = findView(R.id.ll_home_4);
        mLl_home_5 = findView(R.id.ll_home_5);
        mLl_home_6 = findView(R.id.ll_home_6);
        mLl_home_7 = findView(R.id.ll_home_7);
        mLl_home_8 = findView(R.id.ll_home_8);
        mLl_home_9 = findView(R.id.ll_home_9);
        mLl_home_10 = findView(R.id.ll_home_10);

        // The fragment itself is the listener for all ten tiles; onClick tells them apart by view
        // id.
        mLl_home_1.setOnClickListener(this);
        mLl_home_2.setOnClickListener(this);
        mLl_home_3.setOnClickListener(this);
        mLl_home_4.setOnClickListener(this);
        mLl_home_5.setOnClickListener(this);
        mLl_home_6.setOnClickListener(this);
        mLl_home_7.setOnClickListener(this);
        mLl_home_8.setOnClickListener(this);
        mLl_home_9.setOnClickListener(this);
        mLl_home_10.setOnClickListener(this);

        mList_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes mItems directly, e.g. the third row (position 2) gives
                // mItems.get(2). No header views are added to this list, so row positions and list
                // indexes match one to one.
                MusicListBean.ListBean info = mItems.get(position);
                // The four extras are stored under the keys "url", "share", "name" and "author",
                // so the receiving screen must read those same keys.
                Intent i = new Intent(mActivity, MusicPlayerActivity.class);
                i.putExtra("url", info.play_url);
                i.putExtra("share", info.share_url);
                i.putExtra("name", info.name);
                i.putExtra("author", info.author);

                startActivity(i);
            }
        });
        mList_view2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Same handling as the first list, but indexing mItems2.
                MusicListBean.ListBean info = mItems2.get(position);
                Intent i = new Intent(mActivity, MusicPlayerActivity.class);
                i.putExtra("url", info.play_url);
                i.putExtra("share", info.share_url);
                i.putExtra("name", info.name);
                i.putExtra("author", info.author);

                startActivity(i);
            }
        });
        mList_view3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Same handling again, indexing mItems3.
                MusicListBean.ListBean info = mItems3.get(position);
                Intent i = new Intent(mActivity, MusicPlayerActivity.class);
                i.putExtra("url", info.play_url);
                i.putExtra("share", info.share_url);
                i.putExtra("name", info.name);
                i.putExtra("author", info.author);
                startActivity(i);
            }
        });
    }


    protected void setStatusBar() {

        // Makes the status bar transparent over this fragment's content through StatusBarUtil.
        StatusBarUtil.setTransparentForImageViewInFragment(getActivity(), null);

    }


    @Override
    protected void initData() {

        //音频歌手
        String jsonName = "音频歌手.json";
        // Each of the three blocks reads one named JSON file through LocalJsonUtils.getJson, maps
        // it to MusicListBean and keeps only its list field.
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        MusicListBean infos = LocalJsonUtils.JsonToObject(json, MusicListBean.class);
        mItems = infos.list;

        // The adapter gets the same list reference that is kept in mItems, which the row click
        // handler then reads.
        MusicListAdapter2 adapter = new MusicListAdapter2(mActivity, mItems);
        mList_view.setAdapter(adapter);


        //音频排行
        String jsonName2 = "音频排行.json";
        String json2 = LocalJsonUtils.getJson(mActivity, jsonName2);
        MusicListBean infos2 = LocalJsonUtils.JsonToObject(json2, MusicListBean.class);
        mItems2 = infos2.list;

        MusicListAdapter2 adapter2 = new MusicListAdapter2(mActivity, mItems2);
        mList_view2.setAdapter(adapter2);

        //音频热门
        String jsonName3 = "音频热门.json";
        String json3 = LocalJsonUtils.getJson(mActivity, jsonName3);
        MusicListBean infos3 = LocalJsonUtils.JsonToObject(json3, MusicListBean.class);
        mItems3 = infos3.list;

        MusicListAdapter2 adapter3 = new MusicListAdapter2(mActivity, mItems3);
        mList_view3.setAdapter(adapter3);
    }

    @Override
    protected void setViewData() {

        mTvTitleDesc.setText(R.string.app_name);
        // INVISIBLE rather than GONE keeps the space of the left title slot, so the title text
        // stays where the layout places it.
        mTv_title_left.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The intent is built before the switch, and each tile case adds only its "type" string,
        // e.g. ll_home_4 sends "4". An id that matches no case still starts MusicListActivity, but
        // with no type extra.
        Intent i = new Intent(mActivity, MusicListActivity.class);
        switch (v.getId()) {
            case R.id.ll_home_1:
                i.putExtra("type", "1");
                break;
            case R.id.ll_home_2:
                i.putExtra("type", "2");
                break;
            case R.id.ll_home_3:
                i.putExtra("type", "3");
                break;
            case R.id.ll_home_4:
                i.putExtra("type", "4");
                break;
            case R.id.ll_home_5:
                i.putExtra("type", "5");
                break;
            case R.id.ll_home_6:
                i.putExtra("type", "6");
                break;
            case R.id.ll_home_7:
                i.putExtra("type", "7");
                break;
            case R.id.ll_home_8:
                i.putExtra("type", "8");
                break;
            case R.id.ll_home_9:
                i.putExtra("type", "9");
                break;
            case R.id.ll_home_10:
                i.putExtra("type", "10");
                break;
        }

        startActivity(i);
    }

}
