/*
 * Shows the ranking tab: a radio group picks one of nine charts, and the chart's song list is
 * loaded from a local JSON file and shown in a ListView. setViewInfo maps a chart number to a file
 * name, parses it into MusicListBean and replaces both mItems and the adapter. The item click
 * handler reads mItems by position, so the list and the adapter have to be replaced together.
 * Tapping a song opens MusicPlayerActivity with that entry's play URL, share URL, name and author.
 * initData loads chart 1 so the list has data before any radio button changes.
 */
package com.ixvidex.sbdcl.tmay.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixvidex.sbdcl.tmay.R;
import com.ixvidex.sbdcl.tmay.activity.MusicPlayerActivity;
import com.valmefen.yin.sum10.adapter.MusicListAdapter2;
import com.valmefen.yin.sum10.base.BaseFragment;
import com.valmefen.yin.sum10.bean.MusicListBean;
import com.valmefen.yin.sum10.utils.LocalJsonUtils;

import java.util.List;

public class SecondFragment extends BaseFragment {
    private ListView mList_view;
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private RadioGroup mRadioGroup;
    /**
     * Backing list of the current adapter; it is replaced on each chart switch, and item clicks
     * index into it.
     */
    private List<MusicListBean.ListBean> mItems;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_second;
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findView(R.id.tv_title_left);
        mTvTitleDesc = findView(R.id.tv_title_desc);
        mList_view = findView(R.id.list_view);
        mRadioGroup = findView(R.id.radio_group);

        mList_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes mItems, which stays in step with the displayed
                // adapter because both are set together in setViewInfo.
                MusicListBean.ListBean bean = mItems.get(position);
                Intent intent = new Intent(mActivity, MusicPlayerActivity.class);
                // The player receives plain string extras: "url", "share", "name" and "author".
                intent.putExtra("url", bean.play_url);
                intent.putExtra("share", bean.share_url);
                intent.putExtra("name", bean.name);
                intent.putExtra("author", bean.author);
                startActivity(intent);
            }
        });

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Buttons rb_1 to rb_9 map to chart numbers 1 to 9 in the same order; any other id
                // does nothing.
                switch (checkedId) {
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

    private void setViewInfo(int type) {
        String json_name = "";
        // Each chart number selects one bundled JSON file name.
        switch (type) {
            case 1:
                json_name = "音频最热榜.json";
                break;
            case 2:
                json_name = "音频个性榜.json";
                break;
            case 3:
                json_name = "音频搞笑榜.json";
                break;
            case 4:
                json_name = "音频电信榜.json";
                break;
            case 5:
                json_name = "音频移动榜.json";
                break;
            case 6:
                json_name = "音频联通榜.json";
                break;
            case 7:
                json_name = "音频一周榜.json";
                break;
            case 8:
                json_name = "音频流行榜.json";
                break;
            case 9:
                json_name = "音频来电榜.json";
                break;
        }
        // Reads the named JSON text through LocalJsonUtils and parses it into MusicListBean, whose
        // list field becomes the new data.
        String json = LocalJsonUtils.getJson(mActivity, json_name);
        MusicListBean bean = LocalJsonUtils.JsonToObject(json, MusicListBean.class);
        mItems = bean.list;
        // A new adapter is built for each switch instead of updating the existing one, which also
        // resets the list's scroll position.
        MusicListAdapter2 adapter = new MusicListAdapter2(mActivity, mItems);
        mList_view.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Shows chart 1 on first load, before the radio group reports any change.
        setViewInfo(1);
    }

    @Override
    protected void setViewData() {
        // The left title view is hidden but still takes up its layout space, and the header reads
        // as the ranking page.
        mTvTitleLeft.setVisibility(View.INVISIBLE);
        mTvTitleDesc.setText("排行榜");
    }
}
