/*
 * Lets the user enter one text value and saves it to shared preferences through RxSPTool. The type
 * extra chooses which value: "1" titles the screen for a nickname and stores it under the key
 * "name", and "2" titles it for a signature and stores it under "tips". Saving trims the input,
 * rejects an empty result with a toast, then writes the value and closes the screen.
 */
package com.valmefen.yin.sum10.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valmefen.yin.sum10.R;
import com.valmefen.yin.sum10.base.BaseActivity;
import com.valmefen.yin.sum10.utils.RxSPTool;
import com.valmefen.yin.sum10.utils.ToastUtils;

public class EditTextActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private EditText mEt_name;
    private TextView mTv_save;
    /**
     * Read from the "type" extra before initView, setViewData and onClick use it.
     */
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edittext);
        mType = getIntent().getStringExtra("type");
        initView();
        initData();
        setViewData();

    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mEt_name = findViewById(R.id.et_name);
        mTv_save = findViewById(R.id.tv_save);
        mTvTitleLeft.setOnClickListener(this);
        mTv_save.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setViewData() {
        // Any type other than "1" or "2" leaves the title as laid out.
        switch (mType) {
            case "1":
                mTvTitleDesc.setText("设置昵称");
                break;
            case "2":
                mTvTitleDesc.setText("设置签名");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_save:
                // Trimming first means input made only of spaces counts as empty, and stored
                // values carry no surrounding whitespace.
                String input = mEt_name.getText().toString().trim();
                if (TextUtils.isEmpty(input)) {
                    ToastUtils.showMyToast(EditTextActivity.this, "请输入昵称");
                    return;
                }
                // A type other than "1" or "2" writes nothing, but the screen still finishes
                // below.
                switch (mType) {
                    case "1":
                        RxSPTool.putString(EditTextActivity.this, "name", input);
                        break;
                    case "2":
                        RxSPTool.putString(EditTextActivity.this, "tips", input);
                        break;
                }
                finish();
                break;
        }

    }
}
