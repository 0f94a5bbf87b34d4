/*
 * Shows one community post passed in through the intent (author head image, name, text and
 * attached images) and loads its comments from the server by the post's ID. onCreate reads the
 * extras, then calls initView, initData and setViewData in that order. initData fills the header
 * and image grid, then starts the asynchronous comment request whose callback fills the list or
 * shows the tips text. The submit button only acts when the login flag read in onResume is true;
 * otherwise it opens LoginActivity.
 */
package com.dalnotor.cld.sum3.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dalnotor.cld.sum3.R;
import com.valmefen.yin.sum10.adapter.ImageAdapter;
import com.valmefen.yin.sum10.adapter.SheQuCommentAdapter;
import com.valmefen.yin.sum10.base.BaseActivity;
import com.valmefen.yin.sum10.bean.SheQuDetailBean;
import com.valmefen.yin.sum10.bean.SheQuListBean;
import com.valmefen.yin.sum10.utils.RxSPTool;
import com.valmefen.yin.sum10.utils.ToastUtils;
import com.valmefen.yin.sum10.view.CircleImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class SheQuDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private CircleImageView mIv_head;
    private TextView mTv_name;
    private TextView mTv_content;
    private GridView mGridView;
    private ListView mList_view;
    private TextView mTv_tips;
    private EditText mEt_desc;
    private TextView mTv_submit;

    private String mID;
    private String mName;
    private String mContent;
    private String mHead;
    private String mURL;
    /**
     * Read in onResume rather than onCreate, so that after coming back from LoginActivity the
     * submit button sees the new login state.
     */
    private boolean mIsLogin;

    /**
     * Attachments of the post, passed as a Serializable list under the "list" extra. initData
     * reads its size, so the sender must put the extra.
     */
    private List<SheQuListBean.ResultsBean.AttachmentsBean> images;

    @Override
    protected void onResume() {
        super.onResume();
        mIsLogin = RxSPTool.getBoolean(this, "isLogin");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shequ_detail);
        mID = getIntent().getStringExtra("ID");
        mName = getIntent().getStringExtra("name");
        mURL = getIntent().getStringExtra("list");
        mHead = getIntent().getStringExtra("head");
        mContent = getIntent().getStringExtra("content");
        // The unchecked cast relies on the sender putting a list of AttachmentsBean under the
        // "list" key.
        images = (List<SheQuListBean.ResultsBean.AttachmentsBean>) getIntent().getSerializableExtra("list");
        // initView must run first, because initData and setViewData write to the views it looks
        // up.
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mTvTitleLeft.setOnClickListener(this);
        mIv_head = (CircleImageView) findViewById(R.id.iv_head);
        mTv_name = (TextView) findViewById(R.id.tv_name);
        mTv_content = (TextView) findViewById(R.id.tv_content);
        mGridView = (GridView) findViewById(R.id.grid_view);
        mList_view = (ListView) findViewById(R.id.list_view);
        mTv_tips = (TextView) findViewById(R.id.tv_tips);
        mEt_desc = (EditText) findViewById(R.id.et_desc);
        mTv_submit = (TextView) findViewById(R.id.tv_submit);
        mTv_submit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // mHead holds a path relative to the CDN host, so the full image URL is the host followed
        // by that path.
        Glide.with(this).load("http://speedtopic.cdn.meetfave.com/" + mHead).into(mIv_head);
        mTv_name.setText(mName);
        mTv_content.setText(mContent);
        // An empty attachment list hides the grid with GONE so it takes no space. Otherwise
        // ImageAdapter turns each attachment into one grid cell.
        if (images.size() > 0) {
            mGridView.setVisibility(View.VISIBLE);
            ImageAdapter adapter = new ImageAdapter(this, images);
            mGridView.setAdapter(adapter);
        } else {
            mGridView.setVisibility(View.GONE);
        }
        // Comments load after the post body is shown. The request is asynchronous, and its
        // callback fills the list later.
        getInfo();
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("详情");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_submit:
                //登录后才可以评论
                if (mIsLogin) {
                    // Only emptiness is checked, so text made of spaces passes.
                    if (TextUtils.isEmpty(mEt_desc.getText().toString())) {
                        ToastUtils.showMyToast(this, "请输入评论内容~");
                    } else {
                        // The dialog is indeterminate and cancelable, so the user can close it
                        // with back before the thread does.
                        final ProgressDialog dialog = ProgressDialog.show(this, "", "提交评论中...", true, true);
                        //开启线程，延时后提示提交成功
                        Thread t = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                //消失
                                dialog.dismiss();
                                //回到主线程显示 Toast
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showMyToast(SheQuDetailActivity.this, "提交成功，请等待审核评论内容");
                                    }
                                });
                            }
                        });
                        //开启线程
                        t.start();
                    }
                } else {
                    Intent intentB = new Intent(this, LoginActivity.class);
                    startActivity(intentB);
                }
                break;
        }
    }

    /**
     * Fetches the comments of post mID as a string. tag(this) labels the request with this
     * activity so OkGo can find it by that tag.
     */
    private void getInfo() {
        OkGo.<String>get("http://app.meetfave.com/Speedtopic/v1/feeds/" + mID + "/comments")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        try {
                            SheQuDetailBean bean = gson.fromJson(response.body(), SheQuDetailBean.class);
                            List<SheQuDetailBean.ResultsBean> items = bean.results;

                            // With no comments the tips text is shown and the list gets no
                            // adapter. With comments the tips text is hidden.
                            if (items.size() > 0) {
                                SheQuCommentAdapter adapter = new SheQuCommentAdapter(SheQuDetailActivity.this, items);
                                mList_view.setAdapter(adapter);
                                mTv_tips.setVisibility(View.GONE);
                            } else {
                                mTv_tips.setVisibility(View.VISIBLE);
                            }
                        } catch (RuntimeException e) {
                            ToastUtils.showMyToast(SheQuDetailActivity.this, "请求数据频率过快");
                        }
                    }
                });
    }
}
