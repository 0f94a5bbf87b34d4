/*
 * Displays an HTML string received in the "content" extra as styled text in one TextView under a
 * fixed title, with a back view that closes the screen.
 */
package com.ixvidex.sbdcl.tmay.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.ixvidex.sbdcl.tmay.R;
import com.valmefen.yin.sum10.base.BaseActivity;
import com.valmefen.yin.sum10.utils.MImageGetter2;

public class StringActivity extends BaseActivity implements View.OnClickListener {


	private TextView mTvTitleLeft, mTvTitleDesc;
	private TextView mTvContent;
	private String mContent;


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
		mTvContent = (TextView) findViewById(R.id.tv_content);
	}

	@Override
	protected void initData() {
		// Html.fromHtml asks MImageGetter2 for the drawable of each img tag; with a null tag
		// handler, tags Html does not know are dropped and only their text stays.
		mTvContent.setText(Html.fromHtml(mContent,
				new MImageGetter2(mTvContent, getApplicationContext()),//图片加载工具
				null));//自定义标签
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
