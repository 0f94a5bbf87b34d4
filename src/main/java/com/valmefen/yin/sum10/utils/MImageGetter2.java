/*
 * Supplies images for Html-rendered text. Each source is fetched as a bitmap with Glide, and
 * getDrawable returns at once with an empty LevelListDrawable. When the bitmap arrives, the
 * callback adds it as level 1 and scales it to the screen width while keeping its aspect ratio. It
 * then re-sets the TextView's text so the layout uses the new size.
 */
package com.valmefen.yin.sum10.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class MImageGetter2 implements Html.ImageGetter {
    Context c;
    TextView container;

    public MImageGetter2(TextView text, Context context) {
        this.c = context;
        this.container = text;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Final so the async callback can fill this same object after it has been returned. Until
        // then it has no drawable at its level and shows nothing.
        final LevelListDrawable drawable = new LevelListDrawable();
        Glide.with(c).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                if (resource != null) {
                    Drawable drawable1 = new BitmapDrawable(resource);
                    DisplayMetrics dm = c.getResources().getDisplayMetrics();
                    float width = dm.widthPixels;
                    float w = resource.getWidth();
                    float h = resource.getHeight();
                    // Height scaled to fill the screen width; stays 0 if either width is unknown
                    float scaledHeight = 0;
                    if (width != 0 && w != 0) {
                        // For a 1080-pixel-wide screen and a 540×300 bitmap, the ratio is 2, which
                        // gives bounds of 0,0,1080,600.
                        float ratio = width / w;
                        scaledHeight = h * ratio;
                    }
                    drawable.addLevel(1, 1, drawable1);
                    drawable.setBounds(0, 0, Math.round(width), Math.round(scaledHeight));
                    drawable.setLevel(1);
                    container.invalidate();
                    // Setting the same text again rebuilds the spans so the image is laid out with
                    // its new bounds; invalidate alone only redraws the old layout.
                    container.setText(container.getText());
                }
            }
        });

        return drawable;
    }
}
