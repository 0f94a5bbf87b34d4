/*
 * Lists the images of one post, passed in as the serializable "list" extra, in a ListView; tapping
 * a row opens ImageActivity with that image's user and image ids, and the title-bar back view
 * closes the screen.
 */
package com.ixvidex.sbdcl.tmay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvidex.sbdcl.tmay.R;
import com.valmefen.yin.sum10.adapter.TuChongDetailListAdapter;
import com.valmefen.yin.sum10.base.BaseActivity;
import com.valmefen.yin.sum10.bean.TuChongListBean;

import java.util.List;

public class TuChongDetailActivity extends BaseActivity {

	private TextView mTvTitleLeft, mTvTitleDesc;
	private ListView mListView;
	/**
	 * Set once in onCreate and shared by the adapter and the click listener, so a row position
	 * maps directly to an element.
	 */
	private List<TuChongListBean.PostListBean.ImagesBean> mItems;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listview);
		// TuChongGridActivity puts a post's images list under this key; the cast is unchecked, so
		// a wrong element type only shows up as a ClassCastException when an element is read.
		mItems = (List<TuChongListBean.PostListBean.ImagesBean>) getIntent().getSerializableExtra("list");
		initView();
		initData();
		setViewData();
	}

	@Override
	protected void initView() {
		mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
		mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
		mListView = (ListView) findViewById(R.id.list_view);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
				TuChongListBean.PostListBean.ImagesBean bean = mItems.get(position);
				Intent intent = new Intent(TuChongDetailActivity.this, ImageActivity.class);
				// Both ids go in as strings, for example user_id 7 becomes "7".
				intent.putExtra("user_id", bean.user_id + "");
				intent.putExtra("image_id", bean.img_id + "");
				startActivity(intent);
			}
		});
		mTvTitleLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	@Override
	protected void initData() {
		TuChongDetailListAdapter adapter = new TuChongDetailListAdapter(this, mItems);
		mListView.setAdapter(adapter);
	}

	@Override
	protected void setViewData() {
		mTvTitleDesc.setText("详情");
	}
}
