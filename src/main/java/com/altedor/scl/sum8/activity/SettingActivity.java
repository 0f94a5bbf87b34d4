/*
 * Settings screen with two rows and a back title. Tapping the first row flips a local boolean and
 * mirrors it onto the Switch. Tapping the second row only shows a "cleared successfully" toast.
 * Neither state is saved.
 */
package com.altedor.scl.sum8.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.altedor.scl.sum8.R;
import com.valmefen.yin.sum10.base.BaseActivity;
import com.altedor.scl.sum8.utils.ToastUtils;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private Switch mSwitch1;
    private RelativeLayout mRLView;
    private RelativeLayout mRLView2;
    private TextView mTvTitleDesc;
    /**
     * Starts false on every creation and is not stored, so the switch is unchecked each time the
     * screen opens.
     */
    private boolean open = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mSwitch1 = (Switch) findViewById(R.id.switch1);
        mRLView = (RelativeLayout) findViewById(R.id.rl_1);
        mRLView2 = (RelativeLayout) findViewById(R.id.rl_2);
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc= (TextView) findViewById(R.id.tv_title_desc);
        mRLView.setOnClickListener(this);
        mRLView2.setOnClickListener(this);
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }
    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("系统设置");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_1:
                // Each tap on the row flips the flag, and the Switch is set from it: first tap
                // checked, second unchecked.
                open = !open;
                if (open) {
                    mSwitch1.setChecked(true);
                } else {
                    mSwitch1.setChecked(false);
                }
                break;
            case R.id.rl_2:
                // This branch only shows the toast.
                ToastUtils.showMyToast(SettingActivity.this, "清除成功！");
                break;
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
}
