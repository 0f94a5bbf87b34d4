/*
 * Loads the posts of one tag from the tuchong API using the "ID" extra and shows them in a grid.
 * The base dialog mDialog stays visible while the request runs. A successful reply is parsed with
 * Gson into mItems, which backs both the grid adapter and the item click handler. Tapping a cell
 * opens ImageActivity with the user and image ids of that post's first image.
 */
package com.dalnotor.cld.sum3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalnotor.cld.sum3.R;
import com.valmefen.yin.sum10.adapter.TuChongActivityGridAdapter;
import com.valmefen.yin.sum10.base.BaseActivity;
import com.valmefen.yin.sum10.bean.TuChongActivityDetailBean;
import com.valmefen.yin.sum10.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class TuChongActivityDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private GridView mGrid_view;

    private String mId;

    /**
     * Posts from the last successful reply. It is null until then, but the grid has no adapter
     * before that, so clicks only arrive once it is set.
     */
    private List<TuChongActivityDetailBean.PostListBean> mItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuchong_acyivity_detail);
        mId = getIntent().getStringExtra("ID");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mGrid_view = (GridView) findViewById(R.id.grid_view);

        // Grid positions map one-to-one onto mItems because the adapter is built from that same
        // list. Only the post's first image is opened.
        mGrid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                TuChongActivityDetailBean.PostListBean bean = mItems.get(position);
                TuChongActivityDetailBean.PostListBean.ImagesBean imagesBean = bean.images.get(0);
                Intent intent = new Intent(TuChongActivityDetailActivity.this, ImageActivity.class);
                // Concatenating with an empty string passes both ids as String extras.
                intent.putExtra("user_id", "" + imagesBean.user_id);
                intent.putExtra("image_id", "" + imagesBean.img_id);
                startActivity(intent);
            }
        });

        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getInfo();
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("活动部分作品");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }

    private void getInfo() {
        // Shown before the request and cancelled first in both onSuccess and onError, so the
        // dialog closes even when parsing fails.
        mDialog.show();
        // The tag id goes into the path; for example ID "42" requests /3/tags/42/posts with
        // tag_type=id.
        OkGo.<String>get("http://api.tuchong.com/3/tags/" + mId + "/posts?tag_type=id")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        mDialog.cancel();
                        Gson gson = new Gson();
                        try {
                            TuChongActivityDetailBean bean = gson.fromJson(response.body(), TuChongActivityDetailBean.class);
                            mItems = bean.postList;
                            TuChongActivityGridAdapter adapter = new TuChongActivityGridAdapter(TuChongActivityDetailActivity.this, mItems);
                            mGrid_view.setAdapter(adapter);
                        } catch (RuntimeException e) {
                            // When parsing fails, only this toast is shown, and the grid keeps
                            // whatever adapter it had.
                            ToastUtils.showMyToast(TuChongActivityDetailActivity.this, "请求数据频率过快");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        mDialog.cancel();
                    }
                });
    }
}
