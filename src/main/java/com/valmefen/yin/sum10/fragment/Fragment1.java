/*
 * Lists recommended profiles parsed from a bundled JSON file. On a tap it either greets that
 * profile through a dialog or sends the user to the login screen. initData fills mItems and the
 * adapter from the same parsed list, and the click handler indexes mItems by row position. The
 * login flag read in onResume decides which branch a tap takes.
 */
package com.valmefen.yin.sum10.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valmefen.yin.sum10.R;
import com.valmefen.yin.sum10.activity.LoginActivity;
import com.valmefen.yin.sum10.adapter.FaceTuiJianAdapter;
import com.valmefen.yin.sum10.base.BaseFragment;
import com.dalnotor.cld.sum3.bean.FaceTuiJianListBean;
import com.valmefen.yin.sum10.utils.LocalJsonUtils;
import com.valmefen.yin.sum10.utils.RxSPTool;
import com.valmefen.yin.sum10.utils.ToastUtils;
import com.valmefen.yin.sum10.view.RxDialogHello;

import java.util.List;

public class Fragment1 extends BaseFragment {

    private List<FaceTuiJianListBean.ResponseBean.ResultBean> mItems;
    private ListView mListView;
    /**
     * Cached login state; taps read this field rather than the stored preference, so it is only as
     * fresh as the last onResume.
     */
    private boolean mIsLogin;

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so a login stored while another screen such as LoginActivity
        // was in front takes effect once this screen returns.
        mIsLogin = RxSPTool.getBoolean(mActivity, "isLogin");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_1;
    }

    @Override
    protected void initView() {
        mListView = (ListView) findView(R.id.list_view);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (mIsLogin) {
                    // A new dialog is built for each tap and filled with the tapped profile's
                    // nickname and avatar.
                    FaceTuiJianListBean.ResponseBean.ResultBean resultBean = mItems.get(position);
                    //custom dialog
                    final RxDialogHello hello = new RxDialogHello(mActivity);
                    hello.setContent(resultBean.nickname);

                    hello.setheadImage(resultBean.avatar);
                    // All three dialog buttons behave alike: close the dialog, then show the same
                    // success toast.
                    hello.setTv1Listener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hello.cancel();

                            ToastUtils.showMyToast(mActivity, "招呼发送成功");
                        }
                    });

                    hello.setTv2Listener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hello.cancel();

                            ToastUtils.showMyToast(mActivity, "招呼发送成功");
                        }
                    });

                    hello.setTv3Listener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hello.cancel();

                            ToastUtils.showMyToast(mActivity, "招呼发送成功");
                        }
                    });
                    hello.show();
                } else {
                    // When not logged in, no dialog is shown and the tap only opens LoginActivity.
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
            }
        });
    }

    @Override
    protected void initData() {
        String jsonName = "面对面推荐.json";
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        FaceTuiJianListBean bean = LocalJsonUtils.JsonToObject(json, FaceTuiJianListBean.class);
        // The rows shown by the adapter and the list the click handler indexes are the same
        // object, so positions line up.
        mItems = bean.response.result;
        FaceTuiJianAdapter adapter = new FaceTuiJianAdapter(mActivity, mItems);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {

    }

}
