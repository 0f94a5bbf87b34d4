/*
 * Checks a phone number and password locally, with no network call, and records the login through
 * RxSPTool. The logged-in flag is read in initView and the stored phone and password value in
 * initData, both before any click can arrive. A login succeeds for the demo account from string
 * resources, or for the stored phone with a password that PasswordUtils.matches accepts. Either
 * path writes "isLogin" and "name" and then closes the screen.
 */
package com.dalnotor.cld.sum3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnotor.cld.sum3.R;
import com.valmefen.yin.sum10.base.BaseActivity;
import com.valmefen.yin.sum10.utils.PasswordUtils;
import com.valmefen.yin.sum10.utils.RxSPTool;
import com.valmefen.yin.sum10.utils.StatusBarUtil;
import com.valmefen.yin.sum10.utils.ToastUtils;

public class LoginActivity extends BaseActivity {

    private ImageView mClose;
    private EditText mEtPhoneNum;
    private EditText mEtPassword;
    private TextView mTv_register;
    private Button mBtLogin;
    private String mRxPhone;
    private String mRxPwd;
    /**
     * Snapshot of the stored isLogin flag, taken once in initView.
     */
    private boolean mIsLogin;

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
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initView() {
        mIsLogin = RxSPTool.getBoolean(this,"isLogin");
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
        mRxPhone = RxSPTool.getString(this,"phone");
        // The stored password value is only ever passed to PasswordUtils.matches, never compared
        // to the typed text directly.
        mRxPwd = RxSPTool.getString(this,"pwd");
    }

    @Override
    protected void setViewData() {

    }

    /**
     * Time of the last accepted login press; 0 lets the first press through.
     */
    private long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                long currentTime = System.currentTimeMillis();
                // The time is recorded before validation, so any accepted press blocks more
                // presses for 4 seconds, even one ending in an error toast. E.g. after a press at
                // t, a press at t+3000 ms only shows the repeat-click toast.
                if (currentTime - lastClickTime > 4000) {
                    lastClickTime = currentTime;
                    // When already logged in, no input is checked and the screen stays open.
                    if(mIsLogin){
                        ToastUtils.showMyToast(LoginActivity.this, "已登录");
                        break;
                    }
                    String phone = mEtPhoneNum.getText().toString();
                    String pwd = mEtPassword.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.showMyToast(LoginActivity.this, "请输入账号");
                        break;
                    }
                    if (TextUtils.isEmpty(pwd)) {
                        ToastUtils.showMyToast(LoginActivity.this, "请输入密码");
                        break;
                    }

                    // The demo credentials are checked before the stored account, so they work
                    // even when nothing has been stored.
                    if (phone.equals(getString(R.string.demo_phone)) && pwd.equals(getString(R.string.demo_pwd))){
                        RxSPTool.putBoolean(LoginActivity.this,"isLogin",true);
                        RxSPTool.putString(LoginActivity.this,"name",phone);
                        ToastUtils.showMyToast(LoginActivity.this, "登录成功");
                        finish();
                        break;
                    }

                    // The stored phone must match exactly, while the typed password is checked
                    // against the stored value by PasswordUtils.matches.
                    if (phone.equals(mRxPhone) && PasswordUtils.matches(pwd, mRxPwd)){
                        RxSPTool.putBoolean(LoginActivity.this,"isLogin",true);
                        RxSPTool.putString(LoginActivity.this,"name",mRxPhone);
                        ToastUtils.showMyToast(LoginActivity.this, "登录成功");
                        finish();
                        break;
                    }
                    ToastUtils.showMyToast(LoginActivity.this, "您输入的账号密码有误,请确认后重新输入");

                } else {
                    ToastUtils.showMyToast(LoginActivity.this, "请勿多次点击");
                }
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_register:
                // Opens registration and closes this screen, so returning from registration does
                // not come back here.
                Intent intent = new Intent(this,RegisterActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }
}
