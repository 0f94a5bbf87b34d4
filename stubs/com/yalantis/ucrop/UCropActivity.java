// Stand-in for uCrop's com.yalantis.ucrop.UCropActivity: no UI, it crops the largest centred rectangle
// of the requested aspect ratio, scales it to fit the max size, writes a JPEG and finishes.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri source = in.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri destination = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            // Only the aspect ratio and maximum size are read; UCrop.Options values in the extras,
            // such as toolbar colour or allowed gestures, are ignored, whereas the library applies
            // them to its crop screen.
            crop(source, destination,
                    in.getFloatExtra(UCrop.EXTRA_ASPECT_X, 0), in.getFloatExtra(UCrop.EXTRA_ASPECT_Y, 0),
                    in.getIntExtra(UCrop.EXTRA_MAX_WIDTH, 0), in.getIntExtra(UCrop.EXTRA_MAX_HEIGHT, 0));
            Intent result = new Intent();
            result.putExtra(UCrop.EXTRA_OUTPUT_URI, destination);
            setResult(RESULT_OK, result);
        } catch (Exception | OutOfMemoryError e) {
            Intent result = new Intent();
            result.putExtra(UCrop.EXTRA_ERROR, e);
            setResult(UCrop.RESULT_ERROR, result);
        }
        finish();
    }

    private void crop(Uri source, Uri destination, float aspectX, float aspectY, int maxWidth, int maxHeight)
            throws IOException {
        if (source == null || destination == null) {
            throw new IOException("Source or destination Uri is missing");
        }

        // First pass: image size only.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        decode(source, opts);
        if (opts.outWidth <= 0 || opts.outHeight <= 0) {
            throw new IOException("Cannot decode image " + source);
        }

        // Crop rectangle in full-size pixels.
        int cropW = opts.outWidth;
        int cropH = opts.outHeight;
        if (aspectX > 0 && aspectY > 0) {
            float ratio = aspectX / aspectY;
            if ((float) cropW / cropH > ratio) {
                cropW = Math.max(1, Math.round(cropH * ratio));
            } else {
                cropH = Math.max(1, Math.round(cropW / ratio));
            }
        }

        // Decode at a reduced size when the crop would still be at least the max size.
        int sample = 1;
        if (maxWidth > 0 && maxHeight > 0) {
            while (cropW / (sample * 2) >= maxWidth && cropH / (sample * 2) >= maxHeight) {
                sample *= 2;
            }
        }
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap full = decode(source, opts);
        if (full == null) {
            throw new IOException("Cannot decode image " + source);
        }

        int w = Math.min(full.getWidth(), Math.max(1, cropW / sample));
        int h = Math.min(full.getHeight(), Math.max(1, cropH / sample));
        Bitmap cropped = Bitmap.createBitmap(full, (full.getWidth() - w) / 2, (full.getHeight() - h) / 2, w, h);

        if (maxWidth > 0 && maxHeight > 0 && (w > maxWidth || h > maxHeight)) {
            float scale = Math.min((float) maxWidth / w, (float) maxHeight / h);
            cropped = Bitmap.createScaledBitmap(cropped,
                    Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
        }

        OutputStream out = "file".equals(destination.getScheme())
                ? new FileOutputStream(destination.getPath())
                : getContentResolver().openOutputStream(destination);
        if (out == null) {
            throw new IOException("Cannot write " + destination);
        }
        try {
            if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("JPEG encoding failed");
            }
        } finally {
            out.close();
        }
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options opts) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        try {
            return BitmapFactory.decodeStream(in, null, opts);
        } finally {
            in.close();
        }
    }
}
