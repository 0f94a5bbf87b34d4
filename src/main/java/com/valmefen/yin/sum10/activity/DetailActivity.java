/*
 * Shows a list fetched over HTTP for an item picked on an earlier screen, titled with that item's
 * name. The value extra picks the remote JSON file and is also handed to AllDetailAdapter. Gson
 * parses the reply into AllInfoBean, and its data list fills the ListView; when that list is
 * empty, a no-data panel is shown instead.
 */
package com.valmefen.yin.sum10.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valmefen.yin.sum10.R;
import com.valmefen.yin.sum10.adapter.AllDetailAdapter;
import com.valmefen.yin.sum10.base.BaseActivity;
import com.dalnotor.cld.sum3.bean.AllInfoBean;
import com.valmefen.yin.sum10.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class DetailActivity extends BaseActivity {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private String mName;
    private String mValue;
    private ListView mListView;
    private RelativeLayout mRlNoInfo;
    private TextView mTvNoInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // Both extras are read before initView and initData, because getInfo needs mValue for the
        // request path and setViewData needs mName for the title.
        mName = getIntent().getStringExtra("name");
        mValue = getIntent().getStringExtra("value");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mRlNoInfo = findViewById(R.id.rl_no_info);
        mTvNoInfo = findViewById(R.id.tv_no_info);
        mListView = findViewById(R.id.list_view);
        mTvTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        getInfo();
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText(mName);
    }

    /**
     * 获取信息
     */
    private void getInfo() {
        // The inherited mDialog is cancelled first in both callbacks, so it closes whether the
        // request succeeds, fails or its parsing throws.
        mDialog.show();
        // Tagged with this activity, the key OkGo uses to cancel requests by tag; mValue sits
        // between a fixed base and a fixed suffix in the path.
        OkGo.<String>get("http://f.apiplus.net/" + mValue + "-20.json").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mDialog.cancel();
                Gson gson = new Gson();
                try {
                    AllInfoBean allInfoBean = gson.fromJson(response.body(), AllInfoBean.class);
                    List<AllInfoBean.DataBean> data = allInfoBean.data;
                    // An empty list leaves the ListView without an adapter and reveals the no-data
                    // layout with its message.
                    if (data.size() > 0) {
                        AllDetailAdapter adapter = new AllDetailAdapter(DetailActivity.this, data, mValue);
                        mListView.setAdapter(adapter);
                    } else {
                        mRlNoInfo.setVisibility(View.VISIBLE);
                        mTvNoInfo.setText("暂时没有数据哦~~");
                    }
                } catch (RuntimeException e) {
                    ToastUtils.showMyToast(DetailActivity.this, "请求数据频率过快");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network or HTTP failure just closes the dialog, with no message.
                mDialog.cancel();
            }

        });
    }
}
