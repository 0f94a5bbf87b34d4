/*
 * Offers camera, gallery or cancel for a fragment. The first two start RxPhotoTool through the
 * fragment, so results come back to that fragment's onActivityResult with codes 5001 and 5002.
 * Every choice cancels the dialog.
 */
package com.valmefen.yin.sum10.view;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;

import com.valmefen.yin.sum10.R;

/**
 * @Description: 选择图片对话框：拍照（5001）、相册（5002）、取消
 */
public class RxDialogChooseImage extends Dialog {

    public enum LayoutType {
        TITLE, NO_TITLE
    }

    public RxDialogChooseImage(final Fragment fragment, LayoutType layoutType) {
        super(fragment.getActivity());
        // This must come before setContentView, because requesting a window feature after content
        // is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_choose_image);
        // TITLE keeps the layout's tv_title, while NO_TITLE removes it from the layout entirely.
        if (layoutType == LayoutType.NO_TITLE) {
            findViewById(R.id.tv_title).setVisibility(View.GONE);
        }
        findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPhotoTool.openCameraImage(fragment);
                cancel();
            }
        });
        findViewById(R.id.tv_file).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPhotoTool.openLocalImage(fragment);
                cancel();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }
}
