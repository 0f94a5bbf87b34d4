/*
 * Collects user feedback: a category picked from a spinner, a description and contact details.
 * initData fills the category list before setViewData builds the spinner adapter from it, so that
 * order matters. Pressing the right title button checks that both text fields are non-empty, then
 * shows a success toast and closes the screen.
 */
package com.valmefen.yin.sum10.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valmefen.yin.sum10.R;
import com.valmefen.yin.sum10.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity {


    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTvTitleRight;
    private Spinner mSpinner;
    private EditText mEtDesc;
    private EditText mEtContact;
    /**
     * Spinner choices, filled in initData; calling initData again would append the three entries a
     * second time.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initView();
        initData();
        setViewData();

    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mTvTitleRight = findViewById(R.id.tv_title_right);
        mSpinner = findViewById(R.id.spinner);
        mEtDesc = findViewById(R.id.et_desc);
        mEtContact = findViewById(R.id.et_contact);
        mTvTitleLeft.setOnClickListener(this);
        // Both title buttons go to this class's onClick; setViewData later labels the right one
        // and makes it visible.
        mTvTitleRight.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        list.add("功能异常");
        list.add("数据异常");
        list.add("其他建议");
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("意见反馈");
        mTvTitleRight.setText("提交");
        mTvTitleRight.setVisibility(View.VISIBLE);

        // The adapter wraps list itself, so list must already hold the categories;
        // simple_spinner_item draws the closed spinner and the dropdown resource draws the open
        // list.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(dataAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                // The description is checked before the contact, so when both are empty only the
                // description prompt shows; the text is not trimmed, so whitespace-only input
                // passes.
                if (TextUtils.isEmpty(mEtDesc.getText().toString())) {
                    Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(mEtContact.getText().toString())) {
                    Toast.makeText(this, "请输入联系方式", Toast.LENGTH_SHORT).show();
                    return;
                }

                Toast.makeText(FeedBackActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
                break;
        }

    }


}
