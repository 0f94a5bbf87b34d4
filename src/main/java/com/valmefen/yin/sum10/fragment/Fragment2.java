/*
 * Shows four lists of featured profiles, all taken from one bundled JSON file whose result array
 * holds one group per list. initData parses the file, keeps groups 0 to 3 in mList through mList4,
 * and binds each to its own ListView via setListViewInfo. Each ListView gets its own click
 * handler. When the cached login flag is set, the handler opens a greeting dialog for the tapped
 * profile from the matching list; otherwise it opens LoginActivity. The flag is refreshed in
 * onResume.
 */
package com.valmefen.yin.sum10.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valmefen.yin.sum10.R;
import com.valmefen.yin.sum10.activity.LoginActivity;
import com.valmefen.yin.sum10.adapter.FaceJingXuanAdapter;
import com.valmefen.yin.sum10.base.BaseFragment;
import com.dalnotor.cld.sum3.bean.FaceJingXuanListBean;
import com.valmefen.yin.sum10.utils.LocalJsonUtils;
import com.valmefen.yin.sum10.utils.RxSPTool;
import com.valmefen.yin.sum10.utils.ToastUtils;
import com.valmefen.yin.sum10.view.RxDialogHello;

import java.util.List;

public class Fragment2 extends BaseFragment {

    /**
     * mList to mList4 hold result groups 0 to 3 in that order; each is the same list object its
     * ListView's adapter shows, which is what lets a click position index it directly.
     */
    private List<FaceJingXuanListBean.ResponseBean.ResultBean.ListBean> mList;
    private List<FaceJingXuanListBean.ResponseBean.ResultBean.ListBean> mList2;
    private List<FaceJingXuanListBean.ResponseBean.ResultBean.ListBean> mList3;
    private List<FaceJingXuanListBean.ResponseBean.ResultBean.ListBean> mList4;
    /**
     * mList_view to mList_view4 pair one to one with mList to mList4; changing a pairing here
     * without changing it in initData would make taps greet the wrong profile.
     */
    private ListView mList_view;
    private ListView mList_view2;
    private ListView mList_view3;
    private ListView mList_view4;
    /**
     * Login state cached from the stored preference; the click handlers branch on this field only.
     */
    private boolean mIsLogin;

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so a login completed on another screen changes what the next
        // tap does.
        mIsLogin = RxSPTool.getBoolean(mActivity, "isLogin");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_2;
    }

    @Override
    protected void initView() {
        mList_view = (ListView) findView(R.id.list_view);
        mList_view2 = (ListView) findView(R.id.list_view2);
        mList_view3 = (ListView) findView(R.id.list_view3);
        mList_view4 = (ListView) findView(R.id.list_view4);
        mList_view.setFocusable(false);
        mList_view2.setFocusable(false);
        mList_view3.setFocusable(false);
        mList_view4.setFocusable(false);

        // First list: a tap while logged in shows a greeting dialog for mList's entry at that row;
        // a tap while logged out opens LoginActivity.
        mList_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mIsLogin) {
                    // The dialog is rebuilt on each tap and filled with the tapped entry's
                    // nickname and avatar.
                    FaceJingXuanListBean.ResponseBean.ResultBean.ListBean listBean = mList.get(position);
                    final RxDialogHello hello = new RxDialogHello(mActivity);
                    hello.setContent(listBean.nickname);

                    hello.setheadImage(listBean.avatar);
                    // Each of the three dialog buttons closes the dialog and then shows the same
                    // success toast; they differ only in which button slot they are attached to.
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
                    // When logged out, the tap never looks up the list entry; it just opens
                    // LoginActivity.
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
            }
        });

        // Second list, with identical handling but indexing mList2.
        mList_view2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mIsLogin) {
                    // The lookup must use mList2 because mList_view2's adapter was built from it
                    // in initData.
                    FaceJingXuanListBean.ResponseBean.ResultBean.ListBean listBean = mList2.get(position);
                    final RxDialogHello hello = new RxDialogHello(mActivity);
                    hello.setContent(listBean.nickname);
                    hello.setheadImage(listBean.avatar);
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
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
            }
        });

        // Third list, indexing mList3.
        mList_view3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mIsLogin) {
                    FaceJingXuanListBean.ResponseBean.ResultBean.ListBean listBean = mList3.get(position);
                    final RxDialogHello hello = new RxDialogHello(mActivity);
                    hello.setContent(listBean.nickname);
                    hello.setheadImage(listBean.avatar);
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
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
            }
        });

        // Fourth list, indexing mList4.
        mList_view4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mIsLogin) {
                    // Indexes mList4, the list that mList_view4's adapter shows.
                    FaceJingXuanListBean.ResponseBean.ResultBean.ListBean listBean = mList4.get(position);
                    final RxDialogHello hello = new RxDialogHello(mActivity);
                    hello.setContent(listBean.nickname);

                    hello.setheadImage(listBean.avatar);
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
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
            }
        });
    }

    @Override
    protected void initData() {
        // One file supplies all four lists. The result array must have at least four entries;
        // otherwise the first missing index throws IndexOutOfBoundsException and none of the
        // adapters below are set.
        String jsonName = "面对面精选.json";
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        FaceJingXuanListBean bean = LocalJsonUtils.JsonToObject(json, FaceJingXuanListBean.class);
        // Walking through response and result assumes both are present in the parsed bean.
        List<FaceJingXuanListBean.ResponseBean.ResultBean> result = bean.response.result;
        // Group order in the file fixes which list view shows which group: index 0 goes to
        // mList_view, up to index 3 for mList_view4.
        mList = result.get(0).list;
        mList2 = result.get(1).list;
        mList3 = result.get(2).list;
        mList4 = result.get(3).list;

        // Adapters are set only after all four groups are extracted, so any lookup failure above
        // leaves all four list views without an adapter.
        setListViewInfo(mList, mList_view);
        setListViewInfo(mList2, mList_view2);
        setListViewInfo(mList3, mList_view3);
        setListViewInfo(mList4, mList_view4);
    }

    /**
     * Builds a fresh FaceJingXuanAdapter over the given list and attaches it; the caller keeps the
     * list reference so clicks can resolve rows against it.
     */
    private void setListViewInfo(List<FaceJingXuanListBean.ResponseBean.ResultBean.ListBean> list, ListView list_view) {
        FaceJingXuanAdapter adapter = new FaceJingXuanAdapter(mActivity, list);
        list_view.setAdapter(adapter);
    }

    /**
     * No extra view data is set for this screen.
     */
    @Override
    protected void setViewData() {

    }

}
