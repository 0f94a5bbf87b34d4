/*
 * Runs the personal page: a profile header with avatar, nickname and signature, plus six rows that
 * open EmptyActivity, about, settings or logout. Login state and profile values are kept in
 * preferences through RxSPTool. onResume reloads them into fields and views, and onClick uses the
 * cached mIsLogin to send logged-out users to LoginActivity instead. Changing the avatar goes
 * through a camera permission request, an image chooser, then onActivityResult, which sends a
 * camera or album result to UCrop and stores the cropped file's path under "headPath". Two picker
 * helpers save a chosen option or date to preferences and show it in a given TextView.
 */
package com.altedor.scl.sum8.fragment;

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
import com.altedor.scl.sum8.R;
import com.valmefen.yin.sum10.activity.AboutActivity;
import com.valmefen.yin.sum10.activity.EditTextActivity;
import com.valmefen.yin.sum10.activity.EmptyActivity;
import com.altedor.scl.sum8.activity.LoginActivity;
import com.altedor.scl.sum8.activity.SettingActivity;
import com.valmefen.yin.sum10.base.BaseFragment;
import com.valmefen.yin.sum10.utils.DateUtils;
import com.valmefen.yin.sum10.utils.RxSPTool;
import com.altedor.scl.sum8.utils.ToastUtils;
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

    private ImageView mIv_head;
    private TextView mTv_name;
    private TextView mTv_login;
    private TextView mTv_tips;

    private LinearLayout mLl_home_1;
    private LinearLayout mLl_home_2;
    private LinearLayout mLl_home_3;
    private LinearLayout mLl_home_4;
    private LinearLayout mLl_home_5;
    private RelativeLayout mLl_home_6;
    /**
     * Output URI of the last successful UCrop run.
     */
    private Uri mResultUri;


    /**
     * Kept in a field so the buttons in the custom layout can call returnData and dismiss on the
     * picker built in ShowPickerView.
     */
    private OptionsPickerView mPickerView;
    /**
     * Option texts for ShowPickerView; initData appends the entries.
     */
    private ArrayList<String> marryItems = new ArrayList<>();
    private TimePickerView mTimePickerView;

    /**
     * Cached by onResume from the "isLogin" preference; every guarded branch in onClick reads this
     * copy, not the preference.
     */
    private boolean mIsLogin;
    private String mHeadPath;
    private String mTips;
    private String mMyName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The values are read again on every resume, not just once, so changes saved while another
        // activity was in front, such as a logout, show when this page comes back.
        mIsLogin = RxSPTool.getBoolean(mActivity, "isLogin");
        mHeadPath = RxSPTool.getString(mActivity, "headPath");
        mTips = RxSPTool.getString(mActivity, "tips");
        mMyName = RxSPTool.getString(mActivity, "name");

        if (mIsLogin) {
            mTv_login.setText("退出登录");

            // error() falls back to the bundled head icon when the stored path cannot be loaded.
            Glide.with(mActivity).load(mHeadPath).error(R.mipmap.icon_head).into(mIv_head);
            mTv_name.setText(mMyName);
            // TextUtils.isEmpty treats both null and "" as empty, so an unset signature shows the
            // placeholder text.
            mTv_tips.setText(TextUtils.isEmpty(mTips) ? "我的签名" : mTips);

        } else {
            // When logged out, fixed placeholders are shown whatever name, tips or headPath values
            // are still stored.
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

        // The fragment handles clicks for the avatar, name, signature and all six rows; onClick
        // tells them apart by view id.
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
        // These entries are appended, not replaced, so each initData call adds three more.
        marryItems.add("未婚");
        marryItems.add("已婚");
        marryItems.add("离异");

    }

    @Override
    protected void setViewData() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head:
                // When logged in, tapping the head starts the permission and photo flow in
                // doCamera; otherwise it opens LoginActivity.
                if (mIsLogin) doCamera();
                else {
                    //重新登录
                    Intent intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }
                break;
            case R.id.tv_name:
                if (mIsLogin) {
                    Intent intentB = new Intent(mActivity, EditTextActivity.class);
                    // The tips case below sends "2" to the same EditTextActivity, so this extra is
                    // the only thing that tells the two edits apart.
                    intentB.putExtra("type", "1");
                    startActivity(intentB);
                } else {
                    //重新登录
                    Intent intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }

                break;
            case R.id.tv_tips:
                if (mIsLogin) {
                    Intent intentB = new Intent(mActivity, EditTextActivity.class);
                    intentB.putExtra("type", "2");
                    startActivity(intentB);
                } else {
                    //重新登录
                    Intent intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }

                break;
            case R.id.ll_home_1:

                if (mIsLogin) {
                    Intent intent1 = new Intent(mActivity, EmptyActivity.class);
                    intent1.putExtra("type", "1");
                    startActivity(intent1);
                } else {
                    //重新登录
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
                    //重新登录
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
                    //重新登录
                    Intent intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }
                break;
            // About and settings open without any login check.
            case R.id.ll_home_4: //关于
                Intent intent1 = new Intent(mActivity, AboutActivity.class);
                startActivity(intent1);
                break;
            case R.id.ll_home_5: // 设置
                Intent intent4 = new Intent(mActivity, SettingActivity.class);
                startActivity(intent4);
                break;
            case R.id.ll_home_6:

                if (mIsLogin) {
                    // Declared final so the listeners created below can cancel this same dialog.
                    final RxDialogSureCancel dialogSureCancel = new RxDialogSureCancel(mActivity);
                    dialogSureCancel.setContent("确定退出登录？");
                    dialogSureCancel.setSureListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the "isLogin" flag is cleared; name, tips and headPath stay
                            // stored, and onResume's logged-out branch hides them.
                            RxSPTool.putBoolean(mActivity, "isLogin", false);
                            dialogSureCancel.cancel();
                            //重新登录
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
                    //重新登录
                    Intent intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }

                break;
        }
    }

    private void doCamera() {
        // Request code 101 marks this camera permission request. The chooser dialog opens only
        // from the granted callback, and a denial shows a tips dialog instead.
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
        // The dialog is given this fragment rather than mActivity.
        RxDialogChooseImage dialogChooseImage = new RxDialogChooseImage(this, RxDialogChooseImage.LayoutType.TITLE);
        dialogChooseImage.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Changing the avatar takes two result rounds. A camera (5001) or album (5002) result is
        // passed to initUCrop, and UCrop's own REQUEST_CROP result then updates the avatar. Code
        // 5003 loads RxPhotoTool.cropImageUri whatever the resultCode is.
        switch (requestCode) {
            case 5003://裁剪之后的处理
                roadHeadView(RxPhotoTool.cropImageUri);
                break;
            case UCrop.REQUEST_CROP:

                if (resultCode == Activity.RESULT_OK) {
                    // getOutput returns the destination URI that initUCrop set for this crop.
                    mResultUri = UCrop.getOutput(data);
                    roadHeadView(mResultUri);
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    UCrop.getError(data);
                    ToastUtils.showMyToast(mActivity, "图片裁剪失败");
                }
                break;
            case UCrop.RESULT_ERROR:
                UCrop.getError(data);
                break;
            case 5002: {//选择相册之后的处理
                if (resultCode == Activity.RESULT_OK) {
                    // For an album pick, the chosen image's URI arrives in data.
                    initUCrop(data.getData());
                }
                break;
            }
            case 5001://选择相机之后的处理
                if (resultCode == Activity.RESULT_OK) {
                    // For a camera shot the URI is not taken from data; it is read from
                    // RxPhotoTool.imageUriFromCamera.
                    initUCrop(RxPhotoTool.imageUriFromCamera);
                }
                break;
            default:
                break;
        }
        // super is called after the switch, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initUCrop(Uri uri) {
        // The timestamp name has one-second resolution, so two crops started within the same
        // second share one cache file name.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long currentTimeMillis = System.currentTimeMillis();
        final String imageName = dateFormatter.format(new Date(currentTimeMillis));

        // The crop result is written to the app cache directory as <timestamp>.jpeg.
        Uri destinationUri = Uri.fromFile(new File(mActivity.getCacheDir(), imageName + ".jpeg"));

        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(1, 2, 3);
        options.setToolbarColor(ActivityCompat.getColor(mActivity, R.color.title_text_color));
        options.setStatusBarColor(ActivityCompat.getColor(mActivity, R.color.title_text_color));
        // Zoom is limited to five times the starting scale, and 666 is the duration in
        // milliseconds of the animation that snaps the image back to the crop bounds.
        options.setMaxScaleMultiplier(5f);
        options.setImageToCropBoundsAnimDuration(666);

        // A 1:1 ratio and a 1000x1000 limit make the avatar square and at most 1000 px per side,
        // e.g. a 3000 px crop comes back at 1000 px.
        UCrop.of(uri, destinationUri)
                .withAspectRatio(1,1)
                .withMaxResultSize(1000,1000)
                .withOptions(options)
                .start(mActivity);
    }


    private void roadHeadView(Uri cropImageUri) {

        // The URI is turned into a file path and stored under "headPath" so onResume can load the
        // avatar later. It is also loaded now, so the change shows at once.
        String headPath = RxPhotoTool.getImageAbsolutePath(mActivity, cropImageUri);
        RxSPTool.putString(mActivity, "headPath", headPath);
        File file = new File(headPath);
        // thumbnail(0.5f) first shows a half-size version while the full image loads, and RESULT
        // caches the resized image rather than the source.
        Glide.with(this).load(file).diskCacheStrategy(DiskCacheStrategy.RESULT).thumbnail(0.5f).priority(Priority.LOW).into(mIv_head);

    }


    /**
     * 条件选择器
     *
     */
    private void ShowPickerView(final ArrayList<String> listItem, final TextView textView, boolean isDialog) {// 弹出选择器

        // The select callback maps options1, the index in the first column, to listItem, e.g.
        // index 1 of marryItems gives its second entry. It stores that text under "marry" and
        // shows it in textView.
        mPickerView = new OptionsPickerView
                .Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String info = listItem.get(options1);
                RxSPTool.putString(mActivity, "marry", info);
                textView.setText(info);
            }
        })
                .setLayoutRes(R.layout.pickerview_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // This custom layout replaces the library's default buttons, so its views
                        // must call returnData themselves; returnData fires onOptionsSelect, then
                        // dismiss closes the picker.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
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
        // setPicker with a single list gives a one-column picker.
        mPickerView.setPicker(listItem);
        mPickerView.show();
    }


    /**
     * 时间选择器
     *
     */
    private void ShowTimePickerView(final TextView textView) {// 弹出时间选择器

        // The type flags turn on year, month, day, hour and minute and hide seconds, which matches
        // the stored format. Tapping outside does not dismiss the picker.
        mTimePickerView = new TimePickerView.Builder(mActivity, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The date is stored and shown as yyyy-MM-dd HH:mm under the key "brithday".
                String brithday = DateUtils.getDateToString2(date, "yyyy-MM-dd HH:mm");
                RxSPTool.putString(mActivity, "brithday", brithday);
                textView.setText(brithday);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确认")
                .setSubmitColor(mActivity.getResources().getColor(R.color.title_bg))
                .setCancelColor(mActivity.getResources().getColor(R.color.gray))
                .setOutSideCancelable(false)
                .isDialog(true)
                .build();
        mTimePickerView.show();

    }


}
