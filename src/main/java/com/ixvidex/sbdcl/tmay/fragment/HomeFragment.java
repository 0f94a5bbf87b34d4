/*
 * Builds the home screen: three song lists, each loaded from its own local JSON file, plus ten
 * category tiles. Tapping a song opens MusicPlayerActivity with that song's play URL, share URL,
 * name and author. Tapping a tile opens MusicListActivity with a "type" string naming the tile.
 * Each list field is filled in initData and shared by its view's adapter and click handler, so a
 * row position indexes the right list. setViewData puts the app name in the title and hides the
 * left title view.
 */
package com.ixvidex.sbdcl.tmay.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvidex.sbdcl.tmay.R;
import com.ixvidex.sbdcl.tmay.activity.MusicListActivity;
import com.ixvidex.sbdcl.tmay.activity.MusicPlayerActivity;
import com.valmefen.yin.sum10.adapter.MusicListAdapter2;
import com.valmefen.yin.sum10.base.BaseFragment;
import com.valmefen.yin.sum10.bean.MusicListBean;
import com.valmefen.yin.sum10.utils.LocalJsonUtils;
import com.valmefen.yin.sum10.utils.StatusBarUtil;

import java.util.List;

/**
 * @Description: 首页
 */

public class HomeFragment extends BaseFragment {

    private TextView mTvTitleDesc;
    private TextView mTv_title_left;
    /**
     * The ten tiles all use this fragment as their click listener, and onClick tells them apart by
     * view id.
     */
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
    private ListView mList_view;
    private ListView mList_view2;
    private ListView mList_view3;
    /**
     * mItems, mItems2 and mItems3 back mList_view, mList_view2 and mList_view3, in that order.
     */
    private List<MusicListBean.ListBean> mItems;
    private List<MusicListBean.ListBean> mItems2;
    private List<MusicListBean.ListBean> mItems3;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        setStatusBar();
        mTvTitleDesc = (TextView) findView(R.id.tv_title_desc);
        mTv_title_left = (TextView) findView(R.id.tv_title_left);
        mList_view = (ListView) findView(R.id.list_view);
        mList_view2 = (ListView) findView(R.id.list_view2);
        mList_view3 = (ListView) findView(R.id.list_view3);
        // The three song lists are made non-focusable so that none of them takes focus on its own.
        mList_view.setFocusable(false);
        mList_view2.setFocusable(false);
        mList_view3.setFocusable(false);


        mLl_home_1 = (LinearLayout) findView(R.id.ll_home_1);
        mLl_home_2 = (LinearLayout) findView(R.id.ll_home_2);
        mLl_home_3 = (LinearLayout) findView(R.id.ll_home_3);
        mLl_home_4 = (LinearLayout) findView(R.id.ll_home_4);
        mLl_home_5 = (LinearLayout) findView(R.id.ll_home_5);
        mLl_home_6 = (LinearLayout) findView(R.id.ll_home_6);
        mLl_home_7 = (LinearLayout) findView(R.id.ll_home_7);
        mLl_home_8 = (LinearLayout) findView(R.id.ll_home_8);
        mLl_home_9 = (LinearLayout) findView(R.id.ll_home_9);
        mLl_home_10 = (LinearLayout) findView(R.id.ll_home_10);
        // Passing this works because the fragment is a View.OnClickListener through BaseFragment;
        // HomeFragment declares no interface itself. The onClick override below handles every
        // tile.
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
        // Each of the three song lists opens the player the same way and differs only in which
        // list it indexes. The extras come straight from the tapped entry.
        mList_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MusicListBean.ListBean listBean = mItems.get(position);
                Intent intent = new Intent(mActivity, MusicPlayerActivity.class);
                // The extra keys "url", "share", "name" and "author" must match the keys
                // MusicPlayerActivity reads, or the player will not receive these values.
                intent.putExtra("url", listBean.play_url);
                intent.putExtra("share", listBean.share_url);
                intent.putExtra("name", listBean.name);
                intent.putExtra("author", listBean.author);
                startActivity(intent);
            }
        });
        mList_view2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MusicListBean.ListBean listBean = mItems2.get(position);
                Intent intent = new Intent(mActivity, MusicPlayerActivity.class);
                intent.putExtra("url", listBean.play_url);
                intent.putExtra("share", listBean.share_url);
                intent.putExtra("name", listBean.name);
                intent.putExtra("author", listBean.author);
                startActivity(intent);
            }
        });
        mList_view3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MusicListBean.ListBean listBean = mItems3.get(position);
                Intent intent = new Intent(mActivity, MusicPlayerActivity.class);
                intent.putExtra("url", listBean.play_url);
                intent.putExtra("share", listBean.share_url);
                intent.putExtra("name", listBean.name);
                intent.putExtra("author", listBean.author);
                startActivity(intent);
            }
        });
    }

    /**
     * Hands the host activity to StatusBarUtil with a null second argument. This is called at the
     * very start of initView, before any view is looked up.
     */
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(getActivity(), null);
    }

    /**
     * Loads three files in the same way: read the text, parse it into MusicListBean, keep its list
     * field, and attach a new MusicListAdapter2 over that list. The list views must already be
     * assigned by initView.
     */
    @Override
    protected void initData() {
        // 获取要解析的json
        String jsonName = "音频歌手.json";
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        MusicListBean bean = LocalJsonUtils.JsonToObject(json, MusicListBean.class);
        // Kept in a field because the first list's click handler reads the tapped song from it by
        // position.
        mItems = bean.list;
        MusicListAdapter2 musicListAdapter = new MusicListAdapter2(mActivity, mItems);
        mList_view.setAdapter(musicListAdapter);

        // 获取要解析的json
        String jsonName2 = "音频排行.json";
        String json2 = LocalJsonUtils.getJson(mActivity, jsonName2);
        MusicListBean bean2 = LocalJsonUtils.JsonToObject(json2, MusicListBean.class);
        // Same pattern for the second and third files, feeding mList_view2 and mList_view3.
        mItems2 = bean2.list;
        MusicListAdapter2 musicListAdapter2 = new MusicListAdapter2(mActivity, mItems2);
        mList_view2.setAdapter(musicListAdapter2);

        // 获取要解析的json
        String jsonName3 = "音频热门.json";
        String json3 = LocalJsonUtils.getJson(mActivity, jsonName3);
        MusicListBean bean3 = LocalJsonUtils.JsonToObject(json3, MusicListBean.class);
        mItems3 = bean3.list;
        MusicListAdapter2 musicListAdapter3 = new MusicListAdapter2(mActivity, mItems3);
        mList_view3.setAdapter(musicListAdapter3);
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText(R.string.app_name);
        // INVISIBLE hides the left title view but keeps its space in the layout, unlike GONE.
        mTv_title_left.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The intent is built before the switch, so a click from a view whose id matches no case
        // still starts MusicListActivity, just without a "type" extra.
        Intent intent = new Intent(mActivity, MusicListActivity.class);
        switch (v.getId()) {
            case R.id.ll_home_1:
                // The type is the tile's number as a String, not an int: ll_home_7 sends "7" and
                // ll_home_10 sends "10".
                intent.putExtra("type", "1");
                break;
            case R.id.ll_home_2:
                intent.putExtra("type", "2");
                break;
            case R.id.ll_home_3:
                intent.putExtra("type", "3");
                break;
            case R.id.ll_home_4:
                intent.putExtra("type", "4");
                break;
            case R.id.ll_home_5:
                intent.putExtra("type", "5");
                break;
            case R.id.ll_home_6:
                intent.putExtra("type", "6");
                break;
            case R.id.ll_home_7:
                intent.putExtra("type", "7");
                break;
            case R.id.ll_home_8:
                intent.putExtra("type", "8");
                break;
            case R.id.ll_home_9:
                intent.putExtra("type", "9");
                break;
            case R.id.ll_home_10:
                intent.putExtra("type", "10");
                break;
        }
        startActivity(intent);
    }
}
