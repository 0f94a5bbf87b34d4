/*
 * Shows the "me" screen, whose content depends on a login flag and profile strings in RxSPTool
 * storage. These values are reloaded in every onResume. While logged out, most taps lead to
 * LoginActivity; once logged in, they open text editing, EmptyActivity pages or the avatar flow.
 * The avatar flow asks for camera permission through XPermission and shows RxDialogChooseImage.
 * onActivityResult then receives a gallery (5002) or camera (5001) result, and initUCrop starts a
 * square crop. On the UCrop.REQUEST_CROP result, roadHeadView saves the image path under
 * "headPath" and shows it. The logout dialog clears "isLogin" in storage before opening
 * LoginActivity. Two picker helpers write a marital status and a date-time to storage.
 */
package com.valmefen.yin.sum10.fragment;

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
import com.valmefen.yin.sum10.R;
import com.valmefen.yin.sum10.activity.AboutActivity;
import com.valmefen.yin.sum10.activity.EditTextActivity;
import com.valmefen.yin.sum10.activity.EmptyActivity;
import com.valmefen.yin.sum10.activity.LoginActivity;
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

/**
 * 我的
 */
public class PersonalFragment extends BaseFragment {

    private ImageView mIv_head;
    private TextView mTv_name;
    private TextView mTv_tips;
    private TextView mTv_login;
    private LinearLayout mLl_home_1;
    private LinearLayout mLl_home_2;
    private LinearLayout mLl_home_3;
    private LinearLayout mLl_home_4;
    private LinearLayout mLl_home_5;
    private RelativeLayout mLl_home_6;
    /**
     * Built and shown by ShowTimePickerView.
     */
    private TimePickerView mTimePickerView;

    /**
     * The options for ShowPickerView. initData only appends to this list and never clears it, so
     * each call adds three more entries.
     */
    private ArrayList<String> marryItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    /**
     * A cached copy of the stored "isLogin" flag, refreshed in onResume. onClick branches on this
     * cached value, not on storage.
     */
    private boolean mIsLogin;
    private String mHeadPath;
    private String mTips;
    private String mMyName;

    @Override
    public void onResume() {
        super.onResume();
        //刷新
        mIsLogin = RxSPTool.getBoolean(mActivity, "isLogin");
        mHeadPath = RxSPTool.getString(mActivity, "headPath");
        mTips = RxSPTool.getString(mActivity, "tips");
        mMyName = RxSPTool.getString(mActivity, "name");
        if (mIsLogin) {
            mTv_login.setText("退出登录");
            // If the stored head path can't be loaded, Glide shows the default head icon through
            // error().
            Glide.with(mActivity)
                    .load(mHeadPath)
                    .error(R.mipmap.icon_head)
                    .into(mIv_head);
            mTv_name.setText(mMyName);
            // An empty or missing signature shows the placeholder text instead.
            mTv_tips.setText(TextUtils.isEmpty(mTips) ? "我的签名" : mTips);

        } else {
            Glide.with(mActivity)
                    .load(R.mipmap.icon_head)
                    .into(mIv_head);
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
        // The fragment is the listener for all nine clickable views, and onClick tells them apart
        // by view id.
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
        marryItems.add("未婚");
        marryItems.add("已婚");
        marryItems.add("离异");
    }

    @Override
    protected void setViewData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // The gated cases follow one rule: when logged in, go to the feature; otherwise,
                // open LoginActivity.
                if (mIsLogin) {
                    doCamera();
                } else {
                    Intent intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }
                break;
            case R.id.tv_name:
                if (mIsLogin) {
                    //昵称
                    Intent intentB = new Intent(mActivity, EditTextActivity.class);
                    // EditTextActivity is opened with type "1" here and type "2" for the signature
                    // below.
                    intentB.putExtra("type", "1");
                    startActivity(intentB);
                } else {
                    Intent intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }
                break;
            case R.id.tv_tips:
                if (mIsLogin) {
                    //签名
                    Intent intentB = new Intent(mActivity, EditTextActivity.class);
                    intentB.putExtra("type", "2");
                    startActivity(intentB);
                } else {
                    Intent intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }
                break;
            case R.id.ll_home_1:
                if (mIsLogin) {
                    // The three list tiles open EmptyActivity with types "1" to "3", and only when
                    // logged in.
                    Intent intent1 = new Intent(mActivity, EmptyActivity.class);
                    intent1.putExtra("type", "1");
                    startActivity(intent1);
                } else {
                    Intent intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }
                break;
            case R.id.ll_home_2:
                if (mIsLogin) {
                    Intent intent1 = new Intent(mActivity, EmptyActivity.class);
                    intent1.putExtra("type", "2");
                    startActivity(intent1);
                } else {
                    Intent intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }
                break;
            case R.id.ll_home_3:
                if (mIsLogin) {
                    Intent intent1 = new Intent(mActivity, EmptyActivity.class);
                    intent1.putExtra("type", "3");
                    startActivity(intent1);
                } else {
                    Intent intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }
                break;
            case R.id.ll_home_4:
                //关于我
                Intent intent1 = new Intent(mActivity, AboutActivity.class);
                startActivity(intent1);
                break;
            case R.id.ll_home_5:
                //设置
                Intent intent4 = new Intent(mActivity, SettingActivity.class);
                startActivity(intent4);
                break;
            case R.id.ll_home_6:
                //退出登录
                if (mIsLogin) {
                    // The confirm dialog is shown only when logged in; otherwise, the tap just
                    // opens login.
                    RxDialogSureCancel dialogSureCancel = new RxDialogSureCancel(mActivity);
                    dialogSureCancel.setContent("确定退出登录？");
                    dialogSureCancel.setSureListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The flag is written as false before LoginActivity starts. When this
                            // fragment resumes, onResume reads the logged-out state and resets the
                            // texts and avatar.
                            RxSPTool.putBoolean(mActivity, "isLogin", false);
                            dialogSureCancel.cancel();
                            Intent intentB = new Intent(mActivity, LoginActivity.class);
                            startActivity(intentB);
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
                    Intent intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }
                break;
        }
    }

    private void doCamera() {
        // Asks for the camera permission under request code 101. If granted, the image chooser
        // opens; if denied, a tips dialog names the camera and says the photo can't be uploaded.
        XPermission.requestPermissions(mActivity, 101, new String[]{Manifest.permission.CAMERA}, new XPermission.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                initDialogChooseImage();
            }

            @Override
            public void onPermissionDenied() {
                XPermission.showTipsDialog(mActivity, "相机", "无法上传照片");
            }
        });
    }

    private void initDialogChooseImage() {
        // The chooser is given this fragment. The results are handled below under codes 5001 and
        // 5002, together with RxPhotoTool's stored URIs.
        RxDialogChooseImage dialogChooseImage = new RxDialogChooseImage(this, RxDialogChooseImage.LayoutType.TITLE);
        dialogChooseImage.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code picks which URI to crop. A gallery result uses data.getData(), while a
        // camera result uses RxPhotoTool.imageUriFromCamera instead of anything in data.
        switch (requestCode) {
            case 5002://系统相册的返回
                if (resultCode == Activity.RESULT_OK) {
                    initUCrop(data.getData());
                }
                break;
            case 5001://照相机的返回
                if (resultCode == Activity.RESULT_OK) {
                    initUCrop(RxPhotoTool.imageUriFromCamera);
                }
                break;
            case 5003://普通裁剪后的返回
                // Code 5003 loads RxPhotoTool.cropImageUri without checking resultCode.
                roadHeadView(RxPhotoTool.cropImageUri);
                break;
            case UCrop.REQUEST_CROP://UCrop裁剪之后的返回
                if (resultCode == Activity.RESULT_OK) {
                    // Keeps the last UCrop output URI, then displays it.
                    mResultUri = UCrop.getOutput(data);
                    roadHeadView(mResultUri);
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    final Throwable cropError = UCrop.getError(data);
                    ToastUtils.showMyToast(mActivity, "图片裁剪失败");
                }
                break;
            case UCrop.RESULT_ERROR:
                final Throwable cropError = UCrop.getError(data);
                break;
        }

        // The superclass handler runs after this fragment's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The output URI of the most recent successful UCrop crop.
     */
    private Uri mResultUri;

    /**
     * The crop output goes to the cache directory, named from the current time to the second. A
     * crop started at 14:05:09 gets a name ending in _140509.jpeg, so two crops in the same second
     * share one file.
     */
    private void initUCrop(Uri uri) {
        SimpleDateFormat timeFormatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long time = System.currentTimeMillis();
        String imageName = timeFormatter.format(new Date(time));

        Uri destinationUri = Uri.fromFile(new File(mActivity.getCacheDir(), imageName + ".jpeg"));

        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(1, 2, 3);
        options.setToolbarColor(ActivityCompat.getColor(mActivity, R.color.title_text_color));
        options.setStatusBarColor(ActivityCompat.getColor(mActivity, R.color.title_text_color));
        // Lets the user zoom up to five times and animates the snap back to the crop bounds over
        // 666 ms.
        options.setMaxScaleMultiplier(5);
        options.setImageToCropBoundsAnimDuration(666);
        // A 1:1 ratio and a 1000 by 1000 limit give a square result no larger than 1000 px on a
        // side. UCrop is started from the host activity.
        UCrop.of(uri, destinationUri)
                .withAspectRatio(1f, 1f)// 设置裁剪框的比例
                .withMaxResultSize(1000, 1000)
                .withOptions(options)
                .start(mActivity);
    }

    //加载图片
    private void roadHeadView(Uri uri) {
        // Turns the URI into an absolute file path and saves it under "headPath", so the next
        // onResume loads the same avatar. It then loads the file with a half-size thumbnail first,
        // at low priority.
        String headPath = RxPhotoTool.getImageAbsolutePath(mActivity, uri);
        RxSPTool.putString(mActivity, "headPath", headPath);
        File file = new File(headPath);
        Glide.with(this).load(file)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .thumbnail(0.5f)
                .priority(Priority.LOW)
                .into(mIv_head);
    }

    /**
     * Kept as a field because the custom layout's buttons call returnData and dismiss on the
     * picker after it is built.
     */
    private OptionsPickerView mPickerView;

    /**
     * Shows a single-column picker over listItem. The selected index options1 picks the text,
     * which is saved under "marry" and shown in textView. With marryItems, the second row gives
     * options1 = 1 and "已婚".
     */
    private void ShowPickerView(final ArrayList<String> listItem, final TextView textView, boolean isDialog) {
        mPickerView = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String info = listItem.get(options1);
                RxSPTool.putString(mActivity, "marry", info);
                textView.setText(info);
            }
        }).setLayoutRes(R.layout.pickerview_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData() passes the current selection to the select listener above,
                        // so saving happens before the picker closes. The cancel icon only
                        // dismisses it.
                        mPickerView.returnData();
                        mPickerView.dismiss();
                    }
                });

                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPickerView.dismiss();
                    }
                });

            }
        })
                .setDividerColor(getResources().getColor(R.color.job_line))
                .isDialog(isDialog)
                .build();
        mPickerView.setPicker(listItem);
        mPickerView.show();
    }

    /**
     * Picks a date and time and formats it as "yyyy-MM-dd HH:mm". The result is saved under
     * "brithday" and written into textView. The type array turns on year through minute and leaves
     * seconds off.
     */
    private void ShowTimePickerView(final TextView textView) {
        mTimePickerView = new TimePickerView.Builder(mActivity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String brithday = DateUtils.getDateToString2(date, "yyyy-MM-dd HH:mm");
                RxSPTool.putString(mActivity, "brithday", brithday);
                textView.setText(brithday);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setSubmitColor(mActivity.getResources().getColor(R.color.title_bg))//确定按钮文字颜色
                .setCancelColor(mActivity.getResources().getColor(R.color.gray))//取消按钮文字颜色
                .setOutSideCancelable(false)// 点击外部不关闭
                .isDialog(true)//是否显示为对话框样式
                .build();
        // Tapping outside does not close this dialog, so it ends only through its confirm or
        // cancel buttons.
        mTimePickerView.show();
    }
}
