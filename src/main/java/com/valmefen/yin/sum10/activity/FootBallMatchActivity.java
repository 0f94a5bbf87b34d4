/*
 * Lists one football league's match schedule, loaded from a local JSON file through
 * LocalJsonUtils. The type extra, from "1" to "6", selects one of six league files. The file's
 * text is converted to FootBallMatchListBean, and its data.schedule list feeds
 * FootballMatchAdapter. Loading happens in initData during onCreate, before the fixed title is
 * set.
 */
package com.valmefen.yin.sum10.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valmefen.yin.sum10.R;
import com.dalnotor.cld.sum3.adapter.FootballMatchAdapter;
import com.valmefen.yin.sum10.base.BaseActivity;
import com.dalnotor.cld.sum3.bean.FootBallMatchListBean;
import com.valmefen.yin.sum10.utils.LocalJsonUtils;

import java.util.List;

public class FootBallMatchActivity extends BaseActivity implements View.OnClickListener{

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ListView mList_view;
    private String mType;
    /**
     * Holds the schedule list the adapter was built from.
     */
    private List<FootBallMatchListBean.DataBean.ScheduleBean> mItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_football_match);
        mType = getIntent().getStringExtra("type");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mList_view = findViewById(R.id.list_view);
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Each case maps one type to one league's schedule file; the default case keeps the empty
        // name.
        String jsonName="";
        switch (mType){
            case "1":
                jsonName = "足球赛程英超.json";
                break;
            case "2":
                jsonName = "足球赛程欧冠.json";
                break;
            case "3":
                jsonName = "足球赛程德甲.json";
                break;
            case "4":
                jsonName = "足球赛程意甲.json";
                break;
            case "5":
                jsonName = "足球赛程西甲.json";
                break;
            case "6":
                jsonName = "足球赛程法甲.json";
                break;
            default:
                break;
        }
        // getJson returns the text directly, so reading and parsing finish inside onCreate and the
        // list is filled before the screen is first drawn.
        String json = LocalJsonUtils.getJson(this, jsonName);
        FootBallMatchListBean footBallMatchListBean = LocalJsonUtils.JsonToObject(json, FootBallMatchListBean.class);
        // Reads data.schedule straight off the parsed bean, so the file must contain the data
        // object and its schedule array.
        mItems = footBallMatchListBean.data.schedule;
        FootballMatchAdapter footballMatchAdapter = new FootballMatchAdapter(this, mItems);
        mList_view.setAdapter(footballMatchAdapter);
    }

    @Override
    protected void setViewData() {
            mTvTitleDesc.setText("赛程");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_title_left:
                finish();
                break;
        }

    }
}
