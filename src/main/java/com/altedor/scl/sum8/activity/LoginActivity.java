/*
 * Signs the user in, checking the typed phone and password against demo credentials from string
 * resources or against values kept in preferences through RxSPTool. On success it stores isLogin
 * and name there and closes. The stored values are read once when the screen opens, so they
 * reflect the preferences at that moment. Taps on the login button are limited to one accepted
 * attempt per four seconds. The register link opens RegisterActivity and closes this screen.
 */
package com.altedor.scl.sum8.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.altedor.scl.sum8.R;
import com.valmefen.yin.sum10.base.BaseActivity;
import com.valmefen.yin.sum10.utils.PasswordUtils;
import com.valmefen.yin.sum10.utils.RxSPTool;
import com.valmefen.yin.sum10.utils.StatusBarUtil;
import com.altedor.scl.sum8.utils.ToastUtils;

public class LoginActivity extends BaseActivity {
    private Button mBtLogin;
    private EditText mEtPhoneNum;
    private EditText mEtPassword;
    private TextView mTv_register;
    private boolean mIsLogin;
    private String mRxPhone;
    private String mRxPwd;
    private ImageView mClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setStatusBar();
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(LoginActivity.this, null);
    }

    @Override
    protected void initView() {
        // Read once here and not refreshed, so onClick checks the login flag as it was when the
        // screen opened.
        mIsLogin = RxSPTool.getBoolean(this, "isLogin");
        mClose = (ImageView) findViewById(R.id.iv_close);
        mEtPhoneNum = (EditText) findViewById(R.id.et_phone);
        mEtPassword = (EditText) findViewById(R.id.et_password);
        mTv_register = (TextView) findViewById(R.id.tv_register);
        mBtLogin = (Button) findViewById(R.id.bt_login);
        mBtLogin.setOnClickListener(this);
        mTv_register.setOnClickListener(this);
        mClose.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Stored phone and password, read once and later compared in onClick against the typed
        // values.
        mRxPhone = RxSPTool.getString(this, "phone");
        mRxPwd = RxSPTool.getString(this, "pwd");
    }

    @Override
    protected void setViewData() {

    }

    private long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login: {
                long currentTime = System.currentTimeMillis();
                // A click within 4000 ms of the last accepted one only shows a warning. For
                // example, an accepted click at 10000 ms blocks clicks until 14000, and one at
                // 14001 is accepted. lastClickTime starts at 0, so the first click passes.
                if (currentTime - lastClickTime > 4000) {
                    lastClickTime = currentTime;
                    if (mIsLogin) {
                        ToastUtils.showMyToast(this, "已登录");
                    } else {
                        String phone = mEtPhoneNum.getText().toString();
                        String pwd = mEtPassword.getText().toString();
                        if (TextUtils.isEmpty(phone)) {
                            ToastUtils.showMyToast(this, "请输入账号");
                        } else if (TextUtils.isEmpty(pwd)) {
                            ToastUtils.showMyToast(this, "请输入密码");
                        } else if (phone.equals(getString(R.string.demo_phone)) && pwd.equals(getString(R.string.demo_pwd))) {
                            RxSPTool.putBoolean(this, "isLogin", true);
                            RxSPTool.putString(this, "name", phone);
                            ToastUtils.showMyToast(this, "登录成功");
                            finish();
                        } else if (phone.equals(mRxPhone) && PasswordUtils.matches(pwd, mRxPwd)) {
                            RxSPTool.putBoolean(this, "isLogin", true);
                            // mRxPhone equals the typed phone here, since the condition just
                            // checked it.
                            RxSPTool.putString(this, "name", mRxPhone);
                            ToastUtils.showMyToast(this, "登录成功");
                            finish();
                        } else {
                            ToastUtils.showMyToast(this, "您输入的账号密码有误,请确认后重新输入");
                        }
                    }
                } else {
                    ToastUtils.showMyToast(this, "请勿多次点击");
                }
                break;
            }
            case R.id.iv_close: {
                finish();
                break;
            }
            case R.id.tv_register: {
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }
}
