/*
 * A settings screen with a back title, a row that toggles a switch and a row that only shows a
 * "cleared" toast. The toggle state lives only in the open field, so it starts off every time the
 * activity is created, and nothing else is stored or cleared here.
 */
package com.dalnotor.cld.sum3.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.dalnotor.cld.sum3.R;
import com.valmefen.yin.sum10.base.BaseActivity;
import com.valmefen.yin.sum10.utils.ToastUtils;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private RelativeLayout mRLView, mRLView2;

    private Switch mSwitch1;

    /**
     * Follows taps on rl_1 only; it starts false, so the first tap turns the switch on.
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
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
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
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.rl_1:
                // Each tap flips the flag and sets the switch to match: off to on, then on to off.
                open = !open;
                if (open) {
                    mSwitch1.setChecked(true);
                } else {
                    mSwitch1.setChecked(false);
                }
                break;
            case R.id.rl_2:
                // Only a toast is shown; nothing is cleared in this handler.
                ToastUtils.showMyToast(this, "清除成功！");
                break;
            default:
                break;

        }

    }
}
