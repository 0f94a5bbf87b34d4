/*
 * Registers a phone number and password locally, gated by an SMS code. The get-code button
 * validates the number and starts a 60-second countdown on itself. It then generates a code with
 * CodeUtils, remembers the code and phone, and posts an SMS request through OkGo. The register
 * button is throttled to one accepted click per 4 seconds and checks for empty fields and the
 * number format. It accepts only when the entered code and phone match the last ones sent. It then
 * stores the phone and a PasswordUtils hash of the password with RxSPTool, opens LoginActivity and
 * finishes.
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
import com.valmefen.yin.sum10.utils.CodeUtils;
import com.valmefen.yin.sum10.utils.PasswordUtils;
import com.valmefen.yin.sum10.utils.RxRegTool;
import com.valmefen.yin.sum10.utils.RxSPTool;
import com.valmefen.yin.sum10.utils.StatusBarUtil;
import com.altedor.scl.sum8.utils.TimeCountUtil;
import com.altedor.scl.sum8.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class RegisterActivity extends BaseActivity {

    private EditText mEtPassword2;
    private EditText mEtPassword;
    private EditText mEtPhoneNum;
    private TextView mGetVerifyCode;
    private Button mBtLogin;
    private ImageView mClose;
    /**
     * Time in milliseconds of the last register click that passed the throttle; starting at 0 lets
     * the first click through.
     */
    private long lastClickTime = 0;
    /**
     * Code from the most recent get-code click. Until a code is requested it is null, so
     * pwd2.equals(mCode) is false and registration cannot succeed.
     */
    private String mCode;
    /**
     * Phone the code was sent to. If the user edits the number after requesting a code, the match
     * check fails.
     */
    private String mCodePhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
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
        mClose = (ImageView) findViewById(R.id.iv_close);
        mEtPhoneNum = (EditText) findViewById(R.id.et_phone);
        mEtPassword = (EditText) findViewById(R.id.et_password);
        mEtPassword2 = (EditText) findViewById(R.id.et_password2);
        mGetVerifyCode = (TextView) findViewById(R.id.tv_getcode);
        mBtLogin = (Button) findViewById(R.id.bt_login);
        // All three views route to onClick, which switches on the view id.
        mGetVerifyCode.setOnClickListener(this);
        mBtLogin.setOnClickListener(this);
        mClose.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setViewData() {
    }

    ///发送信息
    private void sendMsg(String phone, String code) {
        // Form POST with account parameters, the target mobile number and a message reading "your
        // verification code is:" followed by the code.
        OkGo.<String>post("http://m.5c.com.cn/api/send/index.php")
                .tag(this)
                .params("username", "YOUR_SMS_USERNAME")
                .params("password_md5", "YOUR_SMS_PASSWORD_MD5")
                .params("apikey", "YOUR_SMS_API_KEY")
                .params("mobile", phone)
                .params("content", "您的验证码是：" + code)
                .params("encode", "UTF-8")
                .execute(new StringCallback() {
                    // The success body is ignored; only a failed request is reported, with a toast
                    // saying the code could not be sent.
                    @Override
                    public void onSuccess(Response<String> response) {
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtils.showMyToast(RegisterActivity.this, "验证码发送失败");
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Read once before the switch, so every branch works on the same value.
        String phone = mEtPhoneNum.getText().toString();
        switch (view.getId()) {
            case R.id.tv_getcode:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showMyToast(RegisterActivity.this, "请输入手机号");
                } else {
                    boolean isPhone = RxRegTool.isMobile(phone);
                    if (!isPhone) {
                        ToastUtils.showMyToast(RegisterActivity.this, "手机号格式有误");
                        // break leaves the switch early, so no countdown starts and no code is
                        // sent.
                        break;
                    }
                    // 60000 ms total with 1000 ms ticks, shown on the get-code TextView; each
                    // valid click creates a new timer.
                    TimeCountUtil timeCountUtil = new TimeCountUtil(RegisterActivity.this, 60000, 1000, mGetVerifyCode);
                    timeCountUtil.start();
                    // The code is stored before sending, so it stays in mCode even if the SMS
                    // request then fails.
                    mCode = CodeUtils.getInstance().createCode();
                    mCodePhone = phone;
                    sendMsg(phone, mCode);
                }
                break;
            case R.id.bt_login:
                long currentTime = System.currentTimeMillis();
                // Example: a click at 10000 passes and sets lastClickTime; one at 13000 (3000 ≤
                // 4000) is rejected without updating it; one at 14001 passes. The window starts
                // before validation, so a click that fails validation still blocks the next 4
                // seconds.
                if (currentTime - lastClickTime <= 4000) {
                    ToastUtils.showMyToast(RegisterActivity.this, "请勿多次点击");
                    break;
                } else {
                    lastClickTime = currentTime;
                }
                String pwd = mEtPassword.getText().toString();
                String pwd2 = mEtPassword2.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showMyToast(RegisterActivity.this, "请输入手机号");
                } else if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showMyToast(RegisterActivity.this, "请输入密码");
                } else if (TextUtils.isEmpty(pwd2)) {
                    // The second password field holds the verification code, as this message
                    // shows.
                    ToastUtils.showMyToast(RegisterActivity.this, "请输入验证码");
                } else {
                    // Only a leading "1" and at least 11 characters are checked here, so
                    // "12345678901" passes; RxRegTool.isMobile runs only on the get-code path.
                    if (phone.startsWith("1") && phone.length() >= 11) {
                        if (pwd2.equals(mCode) && phone.equals(mCodePhone)) {
                            RxSPTool.putString(this, "phone", phone);
                            // Only a hash of the password is stored, never the raw text.
                            RxSPTool.putString(this, "pwd", PasswordUtils.hash(pwd));
                            ToastUtils.showMyToast(RegisterActivity.this, "注册成功");
                            Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                            startActivity(intent);
                           // finish() removes this screen, so going back from login does not
                           // return here.
                           finish();
                        } else {
                            ToastUtils.showMyToast(RegisterActivity.this, "验证码错误，请确认后重新输入");
                        }
                    } else {
                        ToastUtils.showMyToast(RegisterActivity.this, "账号格式错误,请重新输入手机号");
                    }
                }
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }
}
