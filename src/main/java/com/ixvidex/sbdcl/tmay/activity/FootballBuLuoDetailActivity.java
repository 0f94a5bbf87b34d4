package com.ixvidex.sbdcl.tmay.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvidex.sbdcl.tmay.R;
import com.valmefen.yin.sum10.adapter.FootballCommentsListAdapter;
import com.valmefen.yin.sum10.base.BaseActivity;
import com.dalnotor.cld.sum3.bean.FootBallCommentsBean;
import com.valmefen.yin.sum10.utils.MImageGetter2;
import com.valmefen.yin.sum10.utils.ToastUtils;
import com.valmefen.yin.sum10.view.CircleImageView;

import java.util.List;

/**
 * Shows one post from intent extras: head image, title, author and HTML content. Its comments are
 * then loaded from the network by the "ID" extra.
 */
public class FootballBuLuoDetailActivity extends BaseActivity implements View.OnClickListener {


    private CircleImageView mIvHead;
    private TextView mTv_name;
    private TextView mTv_title;
    private TextView mTvContent;
    private ListView mList_view;
    private String mHead;
    private String mTitle;
    private String mName;
    private String mContent;
    private String mID;
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_football_comments);
        // Only "ID" is used to build the comments request. The other extras are displayed as they
        // are.
        mID = getIntent().getStringExtra("ID");
        mHead = getIntent().getStringExtra("head");
        mTitle = getIntent().getStringExtra("title");
        mName = getIntent().getStringExtra("name");
        mContent = getIntent().getStringExtra("content");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);

        mTvTitleLeft.setOnClickListener(this);


        mIvHead = (CircleImageView) findViewById(R.id.iv_head);
        mTv_name = (TextView) findViewById(R.id.tv_name);
        mTv_title = (TextView) findViewById(R.id.tv_title);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mList_view = (ListView) findViewById(R.id.list_view);
        mList_view.setFocusable(false);

    }

    @Override
    protected void initData() {
        Glide.with(FootballBuLuoDetailActivity.this).load(mHead).into(mIvHead);
        mTv_title.setText(mTitle);
        mTv_name.setText(mName);
        // Html.fromHtml calls MImageGetter2 for each <img> tag in the content. The null TagHandler
        // means tags that fromHtml does not know are dropped.
        mTvContent.setText(Html.fromHtml(mContent, new MImageGetter2(mTvContent, getApplicationContext()), null));


        getInfo();


    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("球聊圈");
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

    private void getInfo() {
        // mDialog comes from BaseActivity. Both callbacks cancel it, including when parsing fails.
        mDialog.show();
        // tag(this) ties the request to this activity, so OkGo can cancel it by that tag.
        OkGo.<String>get("http://api.qiuduoduo.cn/sns/posts/" + mID + "/comments/new").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mDialog.cancel();
                Gson gson = new Gson();
                // A RuntimeException from Gson or from a missing data or comments field ends in
                // the toast instead of a crash. The list then keeps no adapter.
                try {
                    FootBallCommentsBean commentsBean = gson.fromJson(response.body(), FootBallCommentsBean.class);

                    List<FootBallCommentsBean.DataBean.CommentsBean> items = commentsBean.data.comments;
                    FootballCommentsListAdapter footballCommentsList = new FootballCommentsListAdapter(FootballBuLuoDetailActivity.this, items);
                    mList_view.setAdapter(footballCommentsList);


                } catch (RuntimeException e) {

                    ToastUtils.showMyToast(FootballBuLuoDetailActivity.this, "请求数据频率过快");
                }

            }

            @Override
            public void onError(Response<String> response) {
                // On error only the dialog is dismissed. No message is shown.
                mDialog.cancel();
            }
        });

    }
}
