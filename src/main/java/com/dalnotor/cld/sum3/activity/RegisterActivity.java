/*
 * Registers a phone number and password. Tapping get-code checks the number, starts a 60-second
 * countdown on the code button, generates a code and posts it to an HTTP SMS gateway. The register
 * button, limited to one accepted tap per 4 seconds, checks the fields and compares the entered
 * code and phone with those saved at send time. On a match it stores the phone and
 * PasswordUtils.hash of the password through RxSPTool and opens LoginActivity. mCode and
 * mCodePhone carry state from the send tap to the register tap.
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
import com.valmefen.yin.sum10.utils.CodeUtils;
import com.valmefen.yin.sum10.utils.PasswordUtils;
import com.valmefen.yin.sum10.utils.RxRegTool;
import com.valmefen.yin.sum10.utils.RxSPTool;
import com.valmefen.yin.sum10.utils.StatusBarUtil;
import com.valmefen.yin.sum10.utils.TimeCountUtil;
import com.valmefen.yin.sum10.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * * @Description: 注册界面
 */

public class RegisterActivity extends BaseActivity {

    private ImageView mClose;

    private EditText mEtPhoneNum;//电话号码

    /**
     * mEtPassword2 holds the verification code: the register branch compares it with mCode, not
     * with mEtPassword.
     */
    private EditText mEtPassword, mEtPassword2;//密码
    private TextView mGetVerifyCode;//获取验证码
    private Button mBtLogin;//登录
    /**
     * Time in milliseconds of the last accepted register tap; starting at 0 lets the first tap
     * through.
     */
    private long lastClickTime = 0;

    /**
     * Code from the latest send, null until one is requested; each new request overwrites it.
     */
    private String mCode;
    /**
     * Number the code was sent to; changing the phone field after sending makes the register check
     * fail.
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
    protected void initView () {

        mClose = (ImageView) findViewById(R.id.iv_close);

        mEtPhoneNum = (EditText) findViewById(R.id.et_phone);
        mEtPassword = (EditText) findViewById(R.id.et_password);
        mEtPassword2 = (EditText) findViewById(R.id.et_password2);
        mGetVerifyCode = (TextView) findViewById(R.id.tv_getcode);
        mBtLogin = (Button) findViewById(R.id.bt_login);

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

    private void sendMsg(String phone, String code) {
        // Any outcome but an error is silent, and mCode is kept whether or not the SMS arrives;
        // only onError shows a toast.
        OkGo.<String>post("http://m.5c.com.cn/api/send/index.php")//
                .tag(this)//
                .params("username", "YOUR_SMS_USERNAME")//用户名
                .params("password_md5", "YOUR_SMS_PASSWORD_MD5")//密码
                .params("apikey", "YOUR_SMS_API_KEY")
                .params("mobile", phone)
                .params("content", "您的验证码是：" + code)//内容
                .params("encode", "UTF-8")
                .execute(new StringCallback() {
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
        // Read once before the switch so both the send and register branches use the same value.
        String phone = mEtPhoneNum.getText().toString();
        switch (view.getId()) {

            case R.id.iv_close://返回
                finish();
                break;
            case R.id.tv_getcode://获取验证码
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showMyToast(this, "请输入手机号");
                    return;
                }
                // Only numbers accepted by RxRegTool.isMobile start the countdown and get a code.
                boolean mobile = RxRegTool.isMobile(phone);
                if (mobile) {
                    // 60000 ms in total with a 1000 ms tick, applied to the get-code text view;
                    // each accepted tap creates a new timer.
                    TimeCountUtil timeCountUtil = new TimeCountUtil(this, 60000, 1000, mGetVerifyCode);//构造CountDownTimer对象
                    timeCountUtil.start();//开始计时

                    mCode = CodeUtils.getInstance().createCode();
                    mCodePhone = phone;
                    sendMsg(phone, mCode);

                } else {
                    ToastUtils.showMyToast(this, "手机号格式有误");
                }
                break;
            case R.id.bt_login://注册
                long currentTime = System.currentTimeMillis();

                // Example: with lastClickTime 0, a tap at 10000 is accepted; one at 12500 is 2500
                // apart and only shows a toast; one at 14001 is accepted. lastClickTime is updated
                // even when the field checks below fail.
                if (currentTime - lastClickTime > 4000) {
                    lastClickTime = currentTime;
                    String pwd = mEtPassword.getText().toString();
                    String pwd2 = mEtPassword2.getText().toString();

                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.showMyToast(this, "请输入手机号");
                    } else if (TextUtils.isEmpty(pwd)) {
                        ToastUtils.showMyToast(this, "请输入密码");
                    } else if (TextUtils.isEmpty(pwd2)) {
                        ToastUtils.showMyToast(this, "请输入验证码");
                    } else if (phone.startsWith("1") && phone.length() >= 11) {

                        // Both the code and the phone must match; if no code was ever requested,
                        // mCode is null, equals returns false and the error toast appears.
                        if (!pwd2.equals(mCode) || !phone.equals(mCodePhone)) {
                            ToastUtils.showMyToast(this, "验证码错误，请确认后重新输入");
                        } else {
                            RxSPTool.putString(this, "phone", phone);
                            RxSPTool.putString(this, "pwd", PasswordUtils.hash(pwd));
                            ToastUtils.showMyToast(this, "注册成功");
                            Intent intent = new Intent(this, LoginActivity.class);
                            startActivity(intent);
                            // Finishing here means back from the login screen does not return to
                            // registration.
                            finish();
                        }
                    } else {
                        ToastUtils.showMyToast(this, "账号格式错误,请重新输入手机号");
                    }


                } else {

                    ToastUtils.showMyToast(this, "请勿多次点击");
                }


                break;
        }
    }
}
