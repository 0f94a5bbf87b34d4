/*
 * Renders an HTML string from the "content" extra into a TextView. Html.fromHtml is given
 * MImageGetter2 as the image getter for img tags. The screen sets a fixed title and closes from
 * the left title view.
 */
package com.altedor.scl.sum8.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.altedor.scl.sum8.R;
import com.valmefen.yin.sum10.base.BaseActivity;
import com.altedor.scl.sum8.utils.MImageGetter2;

public class StringActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    /**
     * HTML passed in the "content" extra; it is rendered once, in initData.
     */
    private String mContent;
    private TextView mTvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_string);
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
        mTvContent=(TextView)findViewById(R.id.tv_content);
    }

    @Override
    protected void initData() {
        // Html.fromHtml asks MImageGetter2 for a drawable for each img source. MImageGetter2 gets
        // the TextView and the application context rather than the activity. The null tag handler
        // leaves unknown tags to default handling.
        mTvContent.setText(Html.fromHtml(mContent, new MImageGetter2(mTvContent, getApplicationContext()), null));

    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("资讯详情");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
}
