/*
 * Loads a string source or a Uri into an image view with Glide, tied to the application context
 * rather than to an activity's lifecycle.
 */
package com.soldadex.pclone.utils;

import android.net.Uri;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.soldadex.pclone.App;

public class ImageLoadUtils {
    public static void loadImage(String content, AppCompatImageView imageView) {

        Glide.with(App.getApp()).load(content).into(imageView);
    }
    public static void loadImage(Uri content, AppCompatImageView imageView) {

        Glide.with(App.getApp()).load(content).into(imageView);
    }
}
