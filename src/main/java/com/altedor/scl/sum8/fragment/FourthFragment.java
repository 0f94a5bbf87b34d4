package com.altedor.scl.sum8.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.altedor.scl.sum8.R;
import com.altedor.scl.sum8.activity.MusicPlayerActivity;
import com.valmefen.yin.sum10.adapter.MusicListAdapter;
import com.valmefen.yin.sum10.base.BaseFragment;
import com.valmefen.yin.sum10.bean.MusicListBean;
import com.valmefen.yin.sum10.utils.LocalJsonUtils;

import java.util.List;

/**
 * Shows two audio lists from bundled JSON. A tap opens MusicPlayerActivity with that row's play
 * URL, share URL, name and author.
 */
public class FourthFragment extends BaseFragment {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ListView mListView;
    private List<MusicListBean.ListBean> mItems;
    private ListView mListView2;
    private List<MusicListBean.ListBean> mItems2;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fourth;
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findView(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findView(R.id.tv_title_desc);

        mListView = (ListView) findView(R.id.list_view);
        mListView2 =(ListView) findView(R.id.list_view2);

        // Neither list takes focus, so focus stays with the rest of the layout.
        mListView.setFocusable(false);
        mListView2.setFocusable(false);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mItems directly because this view's adapter wraps that same
                // list object in initData.
                MusicListBean.ListBean bean = mItems.get(position);
                Intent intent = new Intent(mActivity,MusicPlayerActivity.class);
                intent.putExtra("url",bean.play_url);
                intent.putExtra("share",bean.share_url);
                intent.putExtra("name",bean.name);
                intent.putExtra("author",bean.author);
                startActivity(intent);
            }
        });

        mListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads mItems2, not mItems. Each listener is tied to the list behind its own
                // view.
                MusicListBean.ListBean bean = mItems2.get(position);
                Intent intent = new Intent(mActivity,MusicPlayerActivity.class);
                intent.putExtra("url",bean.play_url);
                intent.putExtra("share",bean.share_url);
                intent.putExtra("name",bean.name);
                intent.putExtra("author",bean.author);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        String jsonName = "音频游戏.json";
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        // bean and bean.list are used without a null check, so the asset must parse to an object
        // that has a list.
        MusicListBean bean = LocalJsonUtils.JsonToObject(json, MusicListBean.class);
        mItems = bean.list;
        MusicListAdapter adapter = new MusicListAdapter(mActivity,mItems);
        mListView.setAdapter(adapter);

        String jsonName2 = "音频二次元.json";
        String json2 = LocalJsonUtils.getJson(mActivity, jsonName2);
        MusicListBean bean2 = LocalJsonUtils.JsonToObject(json2, MusicListBean.class);
        mItems2 = bean2.list;
        MusicListAdapter adapter2 = new MusicListAdapter(mActivity,mItems2);
        mListView2.setAdapter(adapter2);
    }

    @Override
    protected void setViewData() {
        // INVISIBLE keeps the view's space, so the description stays in place.
        mTvTitleLeft.setVisibility(View.INVISIBLE);
        mTvTitleDesc.setText("二次元");
    }
}
