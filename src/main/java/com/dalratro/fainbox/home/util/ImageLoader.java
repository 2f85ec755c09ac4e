package com.dalratro.fainbox.home.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.dalratro.fainbox.home.BasicApp;

/**
 * Glide and BitmapFactory helpers; the resource ids are the app's.
 */
public class ImageLoader {

    /**
     * Also a binding adapter for the weather icon; a null url clears the view.
     */
    public static void load(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    public static Bitmap toBitmap(byte[] data) {
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * The resource scaled to width, keeping its aspect ratio.
     */
    public static Bitmap loadBitmap(int resId, int width) {
        Bitmap bitmap = BitmapFactory.decodeResource(BasicApp.getAppContext().getResources(), resId);
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap getRoundedBitmap(int resId, int radius) {
        Bitmap bitmap = BitmapFactory.decodeResource(BasicApp.getAppContext().getResources(), resId);
        return TransformationUtils.roundedCorners(Glide.get(BasicApp.getAppContext()).getBitmapPool(), bitmap, radius);
    }
}
