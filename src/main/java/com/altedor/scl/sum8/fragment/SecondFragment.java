/*
 * Shows a chart screen whose list is filled from one of nine bundled JSON chart files, chosen by a
 * nine-button radio group. setViewInfo parses the chosen file into a MusicListBean, stores its
 * list in mItems and binds a new MusicListAdapter2 to the ListView; initData does this once for
 * chart 1. Tapping a row reads the same mItems by position and opens MusicPlayerActivity with that
 * song's fields. Row clicks depend on mItems, which only setViewInfo assigns.
 */
package com.altedor.scl.sum8.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.altedor.scl.sum8.R;
import com.altedor.scl.sum8.activity.MusicPlayerActivity;
import com.valmefen.yin.sum10.adapter.MusicListAdapter2;
import com.valmefen.yin.sum10.base.BaseFragment;
import com.valmefen.yin.sum10.bean.MusicListBean;
import com.valmefen.yin.sum10.utils.LocalJsonUtils;

import java.util.List;

public class SecondFragment extends BaseFragment {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ListView mList_view;
    private RadioGroup mRadioGroup;

    /**
     * The list currently bound to the ListView. Each chart switch replaces it with the adapter, so
     * a clicked row position always indexes the list that row was drawn from.
     */
    private List<MusicListBean.ListBean> mItems;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_second;
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findView(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findView(R.id.tv_title_desc);
        mList_view = (ListView) findView(R.id.list_view);
        mRadioGroup = (RadioGroup) findView(R.id.radio_group);

        mList_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //播放
                MusicListBean.ListBean bean = mItems.get(position);
                // The player gets four string extras under the keys "url", "share", "name" and
                // "author"; the receiving activity has to read these same keys.
                Intent intent = new Intent(mActivity, MusicPlayerActivity.class);
                intent.putExtra("url", bean.play_url);
                intent.putExtra("share",bean.share_url);
                intent.putExtra("name", bean.name);
                intent.putExtra("author", bean.author);
                startActivity(intent);
            }
        });

        // Radio ids rb_1 to rb_9 map in order to charts 1 to 9. A checked id outside these matches
        // no case and leaves the current list shown.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.rb_1:
                        setViewInfo(1);
                        break;
                    case R.id.rb_2:
                        setViewInfo(2);
                        break;
                    case R.id.rb_3:
                        setViewInfo(3);
                        break;
                    case R.id.rb_4:
                        setViewInfo(4);
                        break;
                    case R.id.rb_5:
                        setViewInfo(5);
                        break;
                    case R.id.rb_6:
                        setViewInfo(6);
                        break;
                    case R.id.rb_7:
                        setViewInfo(7);
                        break;
                    case R.id.rb_8:
                        setViewInfo(8);
                        break;
                    case R.id.rb_9:
                        setViewInfo(9);
                        break;
                }
            }
        });

    }

    /**
     * Reads the chart file for the given number through LocalJsonUtils.getJson, parses it and
     * rebinds the list. A number outside 1 to 9 matches no case, so json keeps its initial value
     * before parsing.
     */
    private void setViewInfo(int action) {
        String json = "";
        switch (action) {
            case 1:
                json = LocalJsonUtils.getJson(mActivity, "音频最热榜.json");
                break;
            case 2:
                json = LocalJsonUtils.getJson(mActivity, "音频个性榜.json");
                break;
            case 3:
                json = LocalJsonUtils.getJson(mActivity, "音频搞笑榜.json");
                break;
            case 4:
                json = LocalJsonUtils.getJson(mActivity, "音频电信榜.json");
                break;
            case 5:
                json = LocalJsonUtils.getJson(mActivity, "音频移动榜.json");
                break;
            case 6:
                json = LocalJsonUtils.getJson(mActivity, "音频联通榜.json");
                break;
            case 7:
                json = LocalJsonUtils.getJson(mActivity, "音频一周榜.json");
                break;
            case 8:
                json = LocalJsonUtils.getJson(mActivity, "音频流行榜.json");
                break;
            case 9:
                json = LocalJsonUtils.getJson(mActivity, "音频来电榜.json");
                break;

        }
        // A fresh adapter is built over the new mItems, so the adapter and the click handler share
        // one list. For example, checking rb_3 loads chart 3, and a tap on row 0 then plays that
        // chart's first song.
        MusicListBean bean = LocalJsonUtils.JsonToObject(json, MusicListBean.class);
        mItems = bean.list;
        MusicListAdapter2 mAdapter = new MusicListAdapter2(mActivity, mItems);
        mList_view.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Fills the list with chart 1 without waiting for a radio check.
        setViewInfo(1);
    }


    @Override
    protected void setViewData() {
        // The left title slot stays in the layout but is invisible; only the centre title text is
        // set.
        mTvTitleLeft.setVisibility(View.INVISIBLE);
        mTvTitleDesc.setText("排行榜");
    }


}
