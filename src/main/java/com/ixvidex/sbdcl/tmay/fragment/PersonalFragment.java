/*
 * Shows the personal-profile tab: it fills the header from stored preferences, routes taps to
 * other screens, and runs an avatar flow from camera permission to crop to display. onResume reads
 * "isLogin", "headPath", "tips" and "name" through RxSPTool each time the fragment returns to the
 * foreground. onClick relies on the mIsLogin value from the last resume, and most entries send a
 * logged-out user to LoginActivity instead. For the avatar, doCamera requests the camera
 * permission and opens RxDialogChooseImage. onActivityResult passes the gallery or camera URI to
 * initUCrop, and the crop result goes to roadHeadView. roadHeadView stores the file path under
 * "headPath" so the next onResume loads the same image.
 */
package com.ixvidex.sbdcl.tmay.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixvidex.sbdcl.tmay.R;
import com.valmefen.yin.sum10.activity.AboutActivity;
import com.valmefen.yin.sum10.activity.EditTextActivity;
import com.valmefen.yin.sum10.activity.EmptyActivity;
import com.ixvidex.sbdcl.tmay.activity.LoginActivity;
import com.valmefen.yin.sum10.activity.SettingActivity;
import com.valmefen.yin.sum10.base.BaseFragment;
import com.valmefen.yin.sum10.utils.DateUtils;
import com.valmefen.yin.sum10.utils.RxSPTool;
import com.valmefen.yin.sum10.utils.ToastUtils;
import com.valmefen.yin.sum10.utils.XPermission;
import com.valmefen.yin.sum10.view.RxDialogChooseImage;
import com.valmefen.yin.sum10.view.RxDialogSureCancel;
import com.valmefen.yin.sum10.view.RxPhotoTool;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PersonalFragment extends BaseFragment {
    private TextView mTv_name;
    private TextView mTv_login;
    private TextView mTv_tips;
    private ImageView mIv_head;
    private LinearLayout mLl_home_1;
    private LinearLayout mLl_home_2;
    private LinearLayout mLl_home_3;
    private LinearLayout mLl_home_4;
    private LinearLayout mLl_home_5;
    private RelativeLayout mLl_home_6;
    private String mMyName;
    private String mTips;
    /**
     * Snapshot of the "isLogin" preference taken in onResume; every login-gated branch in onClick
     * reads this copy, not the preference itself.
     */
    private boolean mIsLogin;
    /**
     * Holds the most recent UCrop output URI, assigned just before it is shown by roadHeadView.
     */
    private Uri mResultUri;
    private String mHeadPath;

    /**
     * Kept as a field because the click listeners inside the custom picker layout call returnData
     * and dismiss on it after build() has assigned it.
     */
    private OptionsPickerView pvOptions;
    private TimePickerView pvTimer;

    // 婚姻状况选项
    private ArrayList<String> marryItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reread on every resume so that edits made in LoginActivity, EditTextActivity or the
        // logout dialog show up when the user comes back.
        mIsLogin = RxSPTool.getBoolean(mActivity, "isLogin");
        mHeadPath = RxSPTool.getString(mActivity, "headPath");
        mTips = RxSPTool.getString(mActivity, "tips");
        mMyName = RxSPTool.getString(mActivity, "name");

        if (mIsLogin) {
            mTv_login.setText("退出登录");
            // Loads the saved avatar path, and if Glide cannot load it (for example no avatar has
            // been saved yet) it shows the default icon instead.
            Glide.with(mActivity).load(mHeadPath).error(R.mipmap.icon_head).into(mIv_head);
            mTv_name.setText(mMyName);
            // An empty stored signature falls back to the placeholder label rather than showing a
            // blank line.
            mTv_tips.setText(TextUtils.isEmpty(mTips) ? "我的签名" : mTips);
        } else {
            // When logged out, the header is reset to the default icon and placeholder texts, so
            // the previous user's data is not shown.
            Glide.with(mActivity).load(R.mipmap.icon_head).into(mIv_head);
            mTv_login.setText("立即登录");
            mTv_name.setText("我的昵称");
            mTv_tips.setText("我的签名");
        }
    }

    @Override
    protected void initView() {
        mIv_head = findView(R.id.iv_head);
        mTv_name = findView(R.id.tv_name);
        mTv_login = findView(R.id.tv_login);
        mTv_tips = findView(R.id.tv_tips);

        mLl_home_1 = findView(R.id.ll_home_1);
        mLl_home_2 = findView(R.id.ll_home_2);
        mLl_home_3 = findView(R.id.ll_home_3);
        mLl_home_4 = findView(R.id.ll_home_4);
        mLl_home_5 = findView(R.id.ll_home_5);
        mLl_home_6 = findView(R.id.ll_home_6);
        // Every tappable view is wired to this fragment's onClick, which dispatches on the view
        // id.
        mIv_head.setOnClickListener(this);
        mTv_name.setOnClickListener(this);
        mTv_tips.setOnClickListener(this);
        mLl_home_1.setOnClickListener(this);
        mLl_home_2.setOnClickListener(this);
        mLl_home_3.setOnClickListener(this);
        mLl_home_4.setOnClickListener(this);
        mLl_home_5.setOnClickListener(this);
        mLl_home_6.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Three marital-status labels; their order decides which string the picker's selected
        // index maps to.
        marryItems.add("未婚");
        marryItems.add("已婚");
        marryItems.add("离异");
    }

    @Override
    protected void setViewData() {

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // The avatar only starts the permission and image-choice flow when logged in;
            // otherwise it behaves like the other gated entries.
            case R.id.iv_head://设置头像
                if (mIsLogin) {
                    doCamera();
                } else {
                    intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // Entries 1 to 3 open the same EmptyActivity and differ only in the string extra
            // "type" ("1", "2", "3").
            case R.id.ll_home_1:
                if (mIsLogin) {
                    intent = new Intent(mActivity, EmptyActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                } else {
                    intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_home_2:
                if (mIsLogin) {
                    intent = new Intent(mActivity, EmptyActivity.class);
                    intent.putExtra("type", "2");
                    startActivity(intent);
                } else {
                    intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_home_3:
                if (mIsLogin) {
                    intent = new Intent(mActivity, EmptyActivity.class);
                    intent.putExtra("type", "3");
                    startActivity(intent);
                } else {
                    intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // The About and Settings entries have no login check and open for any user.
            case R.id.ll_home_4://关于应用
                intent = new Intent(mActivity, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_home_5://设置
                Intent intent4 = new Intent(mActivity, SettingActivity.class);
                startActivity(intent4);
                break;
            // When logged in, this entry asks for confirmation before logging out; when logged
            // out, it opens the login screen directly.
            case R.id.ll_home_6://退出登录
                if (mIsLogin) {
                    final RxDialogSureCancel dialogSureCancel = new RxDialogSureCancel(mActivity);
                    dialogSureCancel.setContent("确定退出登录？");
                    dialogSureCancel.setSureListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Logging out only clears the "isLogin" flag; name, signature and
                            // avatar path stay in preferences, and onResume simply stops showing
                            // them.
                            RxSPTool.putBoolean(mActivity, "isLogin", false);
                            dialogSureCancel.cancel();
                            Intent intent = new Intent(mActivity, LoginActivity.class);
                            startActivity(intent);
                        }
                    });
                    dialogSureCancel.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogSureCancel.cancel();
                        }
                    });
                    dialogSureCancel.show();
                } else {
                    intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // Name and signature share EditTextActivity, with "type" "1" for the name and "2" for
            // the signature; the new value appears through onResume.
            case R.id.tv_name://个人名称
                if (mIsLogin) {
                    intent = new Intent(mActivity, EditTextActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                } else {
                    intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_tips://个人签名
                if (mIsLogin) {
                    intent = new Intent(mActivity, EditTextActivity.class);
                    intent.putExtra("type", "2");
                    startActivity(intent);
                } else {
                    intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 判断权限，请求相机
     */
    private void doCamera() {
        String permission = Manifest.permission.CAMERA;
        String[] permissions = new String[]{permission};
        // Request code passed to XPermission; the listener below receives the grant or denial.
        int requestCode = 101;
        XPermission.OnPermissionListener listener = new XPermission.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                // The image-choice dialog opens only after the camera permission has been granted.
                initDialogChooseImage();
            }

            @Override
            public void onPermissionDenied() {
                XPermission.showTipsDialog(mActivity, "相机", "无法上传照片");
            }
        };
        //权限判断帮助类
        XPermission.requestPermissions(mActivity, requestCode, permissions, listener);
    }

    /**
     * 底部弹窗
     */
    private void initDialogChooseImage() {
        //底部选择弹窗，两个参数：上下文、布局类型
        RxDialogChooseImage dialogChooseImage = new RxDialogChooseImage(this, RxDialogChooseImage.LayoutType.TITLE);
        // The dialog is built with this fragment, not the activity.
        dialogChooseImage.show();
    }

    /**
     * 拍照、相册选图及裁剪的结果回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 5001 and 5002 supply a source image, which is cropped with UCrop before display, while
        // 5003 and UCrop.REQUEST_CROP supply a cropped image that is shown directly.
        switch (requestCode) {
            case 5002://相册
                if (resultCode == Activity.RESULT_OK) {
                    // For the gallery, the picked image's URI comes from the returned intent's
                    // data.
                    initUCrop(data.getData());
                }
                break;
            case 5001://相机
                if (resultCode == Activity.RESULT_OK) {
                    // For the camera, the captured image's URI is read from the static
                    // RxPhotoTool.imageUriFromCamera, not from the intent.
                    initUCrop(RxPhotoTool.imageUriFromCamera);
                }
                break;
            case 5003://裁剪
                // This branch displays RxPhotoTool.cropImageUri whatever the resultCode is.
                roadHeadView(RxPhotoTool.cropImageUri);
                break;
            case UCrop.REQUEST_CROP://UCrop裁剪
                if (resultCode == Activity.RESULT_OK) {
                    // On success the cropped file URI is read from the result intent and
                    // displayed.
                    mResultUri = UCrop.getOutput(data);
                    roadHeadView(mResultUri);
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    UCrop.getError(data);
                    // A crop error only produces a toast; the current avatar and stored path stay
                    // unchanged.
                    ToastUtils.showMyToast(mActivity, "图片裁剪失败");
                }
                break;
            case UCrop.RESULT_ERROR:
                UCrop.getError(data);
                break;
        }
        // The superclass is called after the local handling for every request code, including ones
        // not listed above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 自定义裁剪
     */
    private void initUCrop(Uri sourceUri) {
        // The output name is the current time down to the second, so each crop normally writes its
        // own file in the cache directory.
        SimpleDateFormat timeFormatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long time = System.currentTimeMillis();
        String imageName = timeFormatter.format(new java.util.Date(time));
        // The cropped image is written to the app's cache directory as JPEG, and roadHeadView
        // later stores its absolute path.
        Uri destinationUri = Uri.fromFile(new File(mActivity.getCacheDir(), imageName + ".jpeg"));
        UCrop.Options options = new UCrop.Options();
        // 设置各标签页允许的手势：1=缩放，2=旋转，3=全部
        options.setAllowedGestures(1, 2, 3);
        // 设置标题栏颜色
        options.setToolbarColor(ActivityCompat.getColor(mActivity,
                R.color.title_text_color));
        // 设置状态栏颜色
        options.setStatusBarColor(ActivityCompat.getColor(mActivity,
                R.color.title_text_color));
        // 设置最大缩放比例
        options.setMaxScaleMultiplier(5);
        // 设置图像缩放动画持续时间(ms)
        options.setImageToCropBoundsAnimDuration(666);
        // Forces a square crop and caps the output size, so a 3000x2000 source cropped to its full
        // height becomes a 2000x2000 square, scaled down to at most 1000x1000.
        UCrop.of(sourceUri, destinationUri).withAspectRatio(1, 1)
                .withMaxResultSize(1000, 1000).withOptions(options)
                .start(mActivity);
    }

    /**
     * 保存并显示头像
     */
    private void roadHeadView(Uri uri) {
        // Converts the URI to a file path, persists it under "headPath" so onResume shows the same
        // avatar later, then loads that file into the header.
        String headPath = RxPhotoTool.getImageAbsolutePath(mActivity, uri);
        RxSPTool.putString(mActivity, "headPath", headPath);
        File file = new File(headPath);
        // Shows a half-size thumbnail first at low priority and caches the transformed result on
        // disk.
        Glide.with(this).load(file).diskCacheStrategy(DiskCacheStrategy.RESULT).thumbnail(0.5f).priority(Priority.LOW).into(mIv_head);
    }

    /**
     * 显示选项选择器
     */
    private void ShowPickerView(final ArrayList<String> listItem, final TextView textView, boolean isDialog) {// 弹出选择器
        // The chosen item is looked up by the first-column index, saved under the "marry" key
        // whatever list was passed in, and written into the given TextView.
        pvOptions = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String info = listItem.get(options1);
                RxSPTool.putString(mActivity, "marry", info);
                textView.setText(info);
            }
        }).setLayoutRes(R.layout.pickerview_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData makes the picker report its current selection to
                        // onOptionsSelect; the picker is dismissed only after that.
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    }
                });

                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel closes the picker without calling returnData, so nothing is
                        // saved.
                        pvOptions.dismiss();
                    }
                });
            }
        }).setDividerColor(getResources().getColor(R.color.job_line)).isDialog(isDialog).build();
        // A single flat list gives a one-column picker, so options1 is the only index that
        // matters.
        pvOptions.setPicker(listItem);
        pvOptions.show();
    }

    /**
     * 时间选择器
     */
    private void ShowTimePickerView(final TextView textView) {// 弹出时间选择器
        // The selected date is formatted as "yyyy-MM-dd HH:mm", saved under the "brithday" key and
        // shown in the given TextView.
        pvTimer = new TimePickerView.Builder(mActivity, new TimePickerView.OnTimeSelectListener() {
            public void onTimeSelect(Date date, View v) {
                String brithday = DateUtils.getDateToString2(date, "yyyy-MM-dd HH:mm");
                RxSPTool.putString(mActivity, "brithday", brithday);
                textView.setText(brithday);
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).setCancelText("取消").setSubmitText("确认").setSubmitColor(mActivity.getResources().getColor(R.color.title_bg)).setCancelColor(mActivity.getResources().getColor(R.color.gray)).setOutSideCancelable(false).isDialog(true).build();
        pvTimer.show();
    }
}
