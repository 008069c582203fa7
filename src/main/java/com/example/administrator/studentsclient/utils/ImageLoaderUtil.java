/*
 * One shared instance that passes image display to Glide: displayFromWeb loads a URL string and
 * displayFromSDCard loads a local file path into the given ImageView.
 */
package com.example.administrator.studentsclient.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 图片加载：网络图片交给 Glide。
 */
public class ImageLoaderUtil {
    private static final ImageLoaderUtil INSTANCE = new ImageLoaderUtil();

    public static ImageLoaderUtil getInstance() {
        return INSTANCE;
    }

    public void displayFromWeb(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public void displayFromSDCard(String path, ImageView imageView) {
        Glide.with(imageView.getContext()).load(new File(path)).into(imageView);
    }
}
