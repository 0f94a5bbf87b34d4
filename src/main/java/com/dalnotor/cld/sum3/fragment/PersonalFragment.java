/*
 * Shows the personal page: a head image, nickname, signature and a set of entry rows whose text
 * and behaviour depend on a login flag kept in preferences through RxSPTool. onResume reads that
 * flag along with the stored head path, name and signature, then fills the views. onClick uses the
 * cached flag to open either the chosen screen or LoginActivity. Tapping the head while logged in
 * asks for camera permission and shows an image chooser. onActivityResult sends the captured or
 * picked picture into a square UCrop crop, then saves the cropped file path under "headPath" and
 * shows it at once.
 */
package com.dalnotor.cld.sum3.fragment;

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
import com.dalnotor.cld.sum3.R;
import com.valmefen.yin.sum10.activity.AboutActivity;
import com.valmefen.yin.sum10.activity.EditTextActivity;
import com.valmefen.yin.sum10.activity.EmptyActivity;
import com.dalnotor.cld.sum3.activity.LoginActivity;
import com.dalnotor.cld.sum3.activity.SettingActivity;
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
    private TextView mTv_tips;
    private ImageView mIv_head;
    private TextView mTv_login;
    /**
     * Login state cached from preferences in onResume; every guarded click branches on this value,
     * so it is only as fresh as the last onResume.
     */
    private boolean mIsLogin;
    private String mHeadPath;
    private OptionsPickerView mPickerView;
    private ArrayList<String> marryItems;
    private TimePickerView mTimePickerView;
    private String mTips;
    private String mMyName;
    /**
     * Output URI of the latest successful crop, taken from the UCrop result.
     */
    private Uri mResultUri;
    private LinearLayout mLl_home_1;
    private LinearLayout mLl_home_2;
    private LinearLayout mLl_home_3;
    private LinearLayout mLl_home_4;
    private LinearLayout mLl_home_5;
    private RelativeLayout mLl_home_6;

    public PersonalFragment() {
        // Creating the list here means it already exists when initData appends its entries.
        marryItems = new ArrayList<String>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void initData() {
        // Three fixed entries appended to the list made in the constructor.
        marryItems.add("未婚");
        marryItems.add("已婚");
        marryItems.add("离异");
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
        // The fragment itself handles clicks for the head, name, signature and all six rows, and
        // onClick tells them apart by view id.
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
    protected void setViewData() {

    }

    @Override
    public void onResume() {
        // Runs on every return to this page, so values that other screens write under the same
        // preference keys show up here without other wiring.
        super.onResume();
        mIsLogin = RxSPTool.getBoolean(mActivity,"isLogin");
        mHeadPath = RxSPTool.getString(mActivity,"headPath");
        mTips = RxSPTool.getString(mActivity,"tips");
        mMyName = RxSPTool.getString(mActivity,"name");
        if (mIsLogin){
            mTv_login.setText("退出登录");
            // Glide shows the default head icon when the saved path cannot be loaded.
            Glide.with(mActivity)
                    .load(mHeadPath)
                    .error(R.mipmap.icon_head)
                    .into(mIv_head);
            mTv_name.setText(mMyName);
            // TextUtils.isEmpty treats null and "" alike, so a missing signature shows the
            // placeholder instead of a blank line.
            mTv_tips.setText(TextUtils.isEmpty(mTips) ? "我的签名" :mTips);
        }else{
            // When logged out, every field goes back to its placeholder so that earlier account
            // data is not left on screen.
            Glide.with(mActivity)
                    .load(R.mipmap.icon_head)
                    .into(mIv_head);
            mTv_login.setText("立即登录");
            mTv_name.setText("我的昵称");
            mTv_tips.setText("我的签名");
        }
    }

    @Override
    public void onClick(View v) {
        // Rows 4 and 5 open without a login check, while the other cases send the user to
        // LoginActivity when mIsLogin is false.
        switch (v.getId()) {
            case R.id.iv_head:
                if (mIsLogin) {
                    doCamera();
                } else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // Rows 1 to 3 all open EmptyActivity and differ only in the "type" extra, "1" to "3".
            case R.id.ll_home_1:
                if (mIsLogin) {
                    Intent intent = new Intent(mActivity, EmptyActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_home_2:
                if (mIsLogin) {
                    Intent intent = new Intent(mActivity, EmptyActivity.class);
                    intent.putExtra("type", "2");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_home_3:
                if (mIsLogin) {
                    Intent intent = new Intent(mActivity, EmptyActivity.class);
                    intent.putExtra("type", "3");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_home_4:
                Intent intent4 = new Intent(mActivity, AboutActivity.class);
                startActivity(intent4);
                break;
            case R.id.ll_home_5:
                Intent intent5 = new Intent(mActivity, SettingActivity.class);
                startActivity(intent5);
                break;
            case R.id.ll_home_6:
                if (mIsLogin) {
                    // Confirm clears the stored login flag and opens LoginActivity, while Cancel
                    // only closes the dialog; mIsLogin itself stays unchanged until the next
                    // onResume reads the flag again.
                    final RxDialogSureCancel dialogSureCancel = new RxDialogSureCancel(mActivity);
                    dialogSureCancel.setContent("确定退出登录？");
                    dialogSureCancel.setSureListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
                    Intent intent3 = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent3);
                }
                break;
            // Name and signature both open EditTextActivity and are told apart by "type" "1" or
            // "2".
            case R.id.tv_name:
                if (mIsLogin) {
                    Intent intent2 = new Intent(mActivity, EditTextActivity.class);
                    intent2.putExtra("type", "1");
                    startActivity(intent2);
                } else {
                    Intent intent3 = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent3);
                }
                break;
            case R.id.tv_tips:
                if (mIsLogin) {
                    Intent intent2 = new Intent(mActivity, EditTextActivity.class);
                    intent2.putExtra("type", "2");
                    startActivity(intent2);
                } else {
                    Intent intent3 = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent3);
                }
                break;
        }
    }

    private void doCamera() {
        // Request code 101 tags this permission request; the image chooser opens only once camera
        // access is granted, otherwise a tips dialog is shown.
        XPermission.requestPermissions(mActivity, 101, new String[]{Manifest.permission.CAMERA},
                new XPermission.OnPermissionListener() {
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
        final RxDialogChooseImage dialogChooseImage = new RxDialogChooseImage(this,RxDialogChooseImage.LayoutType.TITLE);
        dialogChooseImage.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on the request code: 5001 and 5002 start a crop from the camera URI or the
        // picked URI, 5003 shows RxPhotoTool.cropImageUri directly, and a crop result saves and
        // shows the new head.
        switch (requestCode) {
            case UCrop.REQUEST_CROP: //选取而来的并且回调成功
                // Only a successful crop changes the head; on a crop error the user gets a toast,
                // and any other result code leaves everything as it was.
                if (resultCode == Activity.RESULT_OK){
                    mResultUri = UCrop.getOutput(data);
                    roadHeadView(mResultUri);
                }else if (resultCode == UCrop.RESULT_ERROR){
                    final Throwable cropError = UCrop.getError(data);
                    ToastUtils.showMyToast(mActivity, "图片裁剪失败");
                }
                break;
            case UCrop.RESULT_ERROR:
                final Throwable cropError = UCrop.getError(data);
                break;
            case 5001:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera case reads the image URI from RxPhotoTool.imageUriFromCamera
                    // instead of from data.
                    initUCrop(RxPhotoTool.imageUriFromCamera);
                }
                break;
            case 5002:
                if (resultCode == Activity.RESULT_OK) {
                    // The picked image's URI is read from data, and only when the result is OK.
                    initUCrop(data.getData());
                }
                break;
            case 5003:
                // Unlike the two cases above, this one does not check resultCode.
                roadHeadView(RxPhotoTool.cropImageUri);
                break;
        }
        // The parent handler still sees every result after the cases above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initUCrop(Uri uri) {
        // Names the crop output after the local time to the second using the pattern
        // yyyyMMdd_HHmmss, which gives a 15-character name plus ".jpeg" in the app cache
        // directory; two crops in the same second write to the same file.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long time = System.currentTimeMillis();
        String fileName = sdf.format(new Date(time));
        Uri destinationUri = Uri.fromFile(new File(mActivity.getCacheDir(), fileName + ".jpeg"));
        //进行一系列配置
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(1, 2, 3); //滑动 旋转 缩放
        options.setToolbarColor(ActivityCompat.getColor(mActivity, R.color.title_text_color));
        options.setStatusBarColor(ActivityCompat.getColor(mActivity, R.color.title_text_color));
        options.setMaxScaleMultiplier(5);//最大缩放比例（乘以当前缩放比例得到当前最大缩放比例）
        options.setImageToCropBoundsAnimDuration(666);//动画时间
        // A 1:1 aspect ratio and a 1000 by 1000 cap give a square result of at most 1000 px per
        // side; the crop is started from the host activity, and its result is expected under
        // UCrop.REQUEST_CROP.
        UCrop.of(uri, destinationUri)
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(1000, 1000)
                .withOptions(options)
                .start(mActivity);
    }

    private void roadHeadView(Uri uri) {
        // Resolves the URI to a file path and saves it under "headPath", so that the next onResume
        // loads the same image, then shows it right away. thumbnail(0.5f) shows a half-size
        // version first, and LOW priority lets other loads go ahead of it.
        String headPath = RxPhotoTool.getImageAbsolutePath(mActivity, uri);
        RxSPTool.putString(mActivity, "headPath", headPath);
        File file = new File(headPath);
        Glide.with(this)
                .load(file)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .thumbnail(0.5f)
                .priority(Priority.LOW)
                .into(mIv_head);
    }

    private void ShowPickerView(final ArrayList<String> listItem, final TextView textView, boolean isDialog) {// 弹出选择器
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
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
     * 选择生日
     */
    private void ShowTimePickerView(final TextView textView) {// 弹出时间选择器
        mTimePickerView = new TimePickerView.Builder(mActivity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String brithday = DateUtils.getDateToString2(date, "yyyy-MM-dd HH:mm");
                RxSPTool.putString(mActivity, "brithday", brithday);
                textView.setText(brithday);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setSubmitColor(mActivity.getResources().getColor(R.color.title_bg))
                .setCancelColor(mActivity.getResources().getColor(R.color.gray))
                .setOutSideCancelable(false)
                .isDialog(true)
                .build();
        mTimePickerView.show();
    }
}
