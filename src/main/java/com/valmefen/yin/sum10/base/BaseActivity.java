/*
 * Gives every screen a loading dialog and empty setup hooks to override. It also acts as the click
 * listener, with a no-op default, and passes runtime permission results on to XPermission. The
 * hooks are not called here, so each subclass calls them itself, as AboutActivity does in
 * onCreate.
 */
package com.valmefen.yin.sum10.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.valmefen.yin.sum10.utils.XPermission;
import com.valmefen.yin.sum10.view.RxLoadingDialog;

/**
 * @Description: Activity 基类
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /** 加载中对话框 */
    protected RxLoadingDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate, so subclasses can use mDialog only once their own call to
        // super.onCreate has returned.
        mDialog = new RxLoadingDialog(this);
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void setViewData() {
    }

    protected void setStatusBar() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result is forwarded with the same arguments, so subclasses get this
        // behaviour without overriding the method.
        XPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
