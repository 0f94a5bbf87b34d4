/*
 * Launches the camera or the image picker from a fragment, and turns a returned image Uri into a
 * file path. The camera route first creates an empty MediaStore image entry and keeps its Uri in a
 * static field. The photo is written to that Uri rather than returned, so the Uri must still be
 * available when result 5001 arrives.
 */
package com.valmefen.yin.sum10.view;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

/**
 * @Description: 拍照、相册选图及图片路径工具
 */
public class RxPhotoTool {
    /** 拍照图片的 Uri */
    public static Uri imageUriFromCamera;
    /** 裁剪图片的 Uri */
    public static Uri cropImageUri;

    /**
     * 打开相机拍照，结果请求码 5001
     */
    public static void openCameraImage(Fragment fragment) {
        imageUriFromCamera = fragment.getActivity().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera);
        fragment.startActivityForResult(intent, 5001);
    }

    /**
     * 打开相册选图，结果请求码 5002
     */
    public static void openLocalImage(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // The result arrives with code 5002 and carries the chosen image's Uri.
        fragment.startActivityForResult(intent, 5002);
    }

    /**
     * file: 取路径，content: 查询 MediaStore 的 DATA 列
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        // Returns null when the query gives no cursor or no rows. getColumnIndexOrThrow throws if
        // the provider has no DATA column.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }
}
