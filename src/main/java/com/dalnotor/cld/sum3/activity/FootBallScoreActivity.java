/*
 * Shows a football points ranking table read from a bundled JSON file chosen by the "type" extra.
 * onCreate reads the extra before initView, initData and setViewData run. initData picks the file
 * and fills the list view, so it must run after initView has found that view. The parsed ranking
 * rows go straight to FootballScoreAdapter, and nothing is fetched over the network.
 */
package com.dalnotor.cld.sum3.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnotor.cld.sum3.R;
import com.valmefen.yin.sum10.adapter.FootballScoreAdapter;
import com.valmefen.yin.sum10.base.BaseActivity;
import com.dalnotor.cld.sum3.bean.FootballScoreBean;
import com.valmefen.yin.sum10.utils.LocalJsonUtils;

import java.util.List;

public class FootBallScoreActivity extends BaseActivity implements View.OnClickListener{

    private ListView mList_view;
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private String mType;
    /**
     * Rows of the ranking as parsed from the bean; the adapter receives this same list.
     */
    private List<FootballScoreBean.DataBean.ScoreBean.排行Bean> mItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_football_score);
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
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        String jsonName = "";
        // Maps each type code from "1" to "6" to one league's points file, e.g. "3" selects
        // 足球积分德甲.json.
        switch (mType){
            case "1":
                jsonName = "足球积分英超.json";
                break;
            case "2":
                jsonName = "足球积分欧冠.json";
                break;
            case "3":
                jsonName = "足球积分德甲.json";
                break;
            case "4":
                jsonName = "足球积分意甲.json";
                break;
            case "5":
                jsonName = "足球积分西甲.json";
                break;
            case "6":
                jsonName = "足球积分法甲.json";
                break;
        }
        // Reads the named local JSON and maps it onto FootballScoreBean; the ranking rows sit at
        // data.score.排行.
        String json = LocalJsonUtils.getJson(this, jsonName);
        FootballScoreBean bean = LocalJsonUtils.JsonToObject(json, FootballScoreBean.class);

        mItems = bean.data.score.排行;
        FootballScoreAdapter adapter = new FootballScoreAdapter(this,mItems);
        mList_view.setAdapter(adapter);

    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("积分排行榜");
    }

    @Override
    public void onClick(View view) {
        // The left title text acts as a back button and closes the screen.
        switch (view.getId()){
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
    

}
