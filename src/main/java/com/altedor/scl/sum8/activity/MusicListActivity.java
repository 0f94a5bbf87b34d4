/*
 * Lists the audio clips of one category, chosen by the type extra, by reading them from a local
 * JSON file and showing them in a ListView. The same type code picks the file in initData and the
 * title in setViewData, so the two switches must stay in step. Tapping a row opens
 * MusicPlayerActivity with that clip's play and share addresses, name and author. The left title
 * text closes the screen.
 */
package com.altedor.scl.sum8.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.altedor.scl.sum8.R;
import com.valmefen.yin.sum10.adapter.MusicListAdapter;
import com.valmefen.yin.sum10.base.BaseActivity;
import com.valmefen.yin.sum10.bean.MusicListBean;
import com.valmefen.yin.sum10.utils.LocalJsonUtils;

import java.util.List;

public class MusicListActivity extends BaseActivity implements View.OnClickListener {
    private ListView mList_view;
    private String mType;
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    /**
     * Parsed entries; row positions index straight into this list, both in the adapter and in the
     * click handler.
     */
    private List<MusicListBean.ListBean> mItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_list);
        // Expected to be one of the codes "1" to "14". Both switches run on it, and a null value
        // makes a String switch throw a NullPointerException.
        mType = getIntent().getStringExtra("type");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mList_view = (ListView) findViewById(R.id.list_view);
        mList_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // position is used as a direct index into mItems, the same list that was given to
                // the adapter.
                MusicListBean.ListBean item = mItems.get(position);
                Intent intent = new Intent(MusicListActivity.this, MusicPlayerActivity.class);
                // The extra keys url, share, name and author are the ones MusicPlayerActivity
                // reads in its onCreate.
                intent.putExtra("url", item.play_url);
                intent.putExtra("share", item.share_url);
                intent.putExtra("name", item.name);
                intent.putExtra("author", item.author);
                startActivity(intent);
            }
        });
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String jsonFileName = "";
        // Maps each type code to the JSON file for that category. For example, type "3" reads
        // 音频短信.json, and setViewData then shows 短信 as the title.
        switch (mType) {
            case "1":
                jsonFileName = "音频彩铃.json";
                break;
            case "2":
                jsonFileName = "音频来电.json";
                break;
            case "3":
                jsonFileName = "音频短信.json";
                break;
            case "4":
                jsonFileName = "音频闹铃.json";
                break;
            case "5":
                jsonFileName = "音频周杰伦.json";
                break;
            case "6":
                jsonFileName = "音频邓紫棋.json";
                break;
            case "7":
                jsonFileName = "音频林俊杰.json";
                break;
            case "8":
                jsonFileName = "音频最热榜.json";
                break;
            case "9":
                jsonFileName = "音频个性榜.json";
                break;
            case "10":
                jsonFileName = "音频搞笑榜.json";
                break;
            case "11":
                jsonFileName = "音频张杰.json";
                break;
            case "12":
                jsonFileName = "音频TFBOYS.json";
                break;
            case "13":
                jsonFileName = "音频蔡徐坤.json";
                break;
            case "14":
                jsonFileName = "音频薛之谦.json";
                break;
        }
        // The text from LocalJsonUtils.getJson is parsed into a MusicListBean. Its list field is
        // kept in mItems, the same list the adapter shows and the click handler indexes.
        String json = LocalJsonUtils.getJson(this, jsonFileName);
        MusicListBean musicListBean = LocalJsonUtils.JsonToObject(json, MusicListBean.class);
        mItems = musicListBean.list;
        MusicListAdapter musicListAdapter = new MusicListAdapter(MusicListActivity.this, mItems);
        mList_view.setAdapter(musicListAdapter);
    }

    @Override
    protected void setViewData() {
        // Titles follow the same codes as initData; a code outside 1 to 14 leaves the title text
        // as it was set in the layout.
        switch (mType) {
            case "1":
                mTvTitleDesc.setText("彩铃");
                break;
            case "2":
                mTvTitleDesc.setText("来电");
                break;
            case "3":
                mTvTitleDesc.setText("短信");
                break;
            case "4":
                mTvTitleDesc.setText("闹铃");
                break;
            case "5":
                mTvTitleDesc.setText("周杰伦");
                break;
            case "6":
                mTvTitleDesc.setText("邓紫棋");
                break;
            case "7":
                mTvTitleDesc.setText("林俊杰");
                break;
            case "8":
                mTvTitleDesc.setText("最热排行榜");
                break;
            case "9":
                mTvTitleDesc.setText("个性定制榜");
                break;
            case "10":
                mTvTitleDesc.setText("搞笑彩铃榜");
                break;
            case "11":
                mTvTitleDesc.setText("张杰");
                break;
            case "12":
                mTvTitleDesc.setText("TFBoys");
                break;
            case "13":
                mTvTitleDesc.setText("蔡徐坤");
                break;
            case "14":
                mTvTitleDesc.setText("薛之谦");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The left title text acts as a back button.
            case R.id.tv_title_left:
                finish();
                break;
        }
    }

}
