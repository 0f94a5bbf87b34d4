package com.ixvidex.sbdcl.tmay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvidex.sbdcl.tmay.R;
import com.valmefen.yin.sum10.adapter.FootballScoreAdapter;
import com.valmefen.yin.sum10.base.BaseActivity;
import com.dalnotor.cld.sum3.bean.FootballScoreBean;
import com.valmefen.yin.sum10.utils.LocalJsonUtils;

import java.util.List;

/**
 * Shows a league points table read from a bundled JSON file, chosen by the "type" extra.
 */
public class FootBallScoreActivity extends BaseActivity implements View.OnClickListener {


    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private String mType;
    private ListView mList_view;
    private List<FootballScoreBean.DataBean.ScoreBean.排行Bean> mItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_football_score);
        mType = getIntent().getStringExtra("type");
        initView();
        initData();
        // initView must run before initData, because initData puts the adapter on mList_view.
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
        String json;
        String fileName = "";

        // Each of "1" to "6" selects one JSON file. This list must match the values that callers
        // put in the "type" extra.
        switch (mType) {
            case "1":
                fileName = "足球积分英超.json";
                break;
            case "2":
                fileName = "足球积分欧冠.json";
                break;
            case "3":
                fileName = "足球积分德甲.json";
                break;
            case "4":
                fileName = "足球积分意甲.json";
                break;
            case "5":
                fileName = "足球积分西甲.json";
                break;
            case "6":
                fileName = "足球积分法甲.json";
                break;
        }
        json = LocalJsonUtils.getJson(FootBallScoreActivity.this, fileName);
        FootballScoreBean allBean = LocalJsonUtils.JsonToObject(json, FootballScoreBean.class);
        // The table rows come from the data.score.排行 field of the parsed bean. Its order is the
        // display order.
        mItems = allBean.data.score.排行;
        FootballScoreAdapter footballScoreAdapter = new FootballScoreAdapter(FootBallScoreActivity.this, mItems);
        mList_view.setAdapter(footballScoreAdapter);
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("积分排行榜");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            default:
                break;
        }
    }
}
