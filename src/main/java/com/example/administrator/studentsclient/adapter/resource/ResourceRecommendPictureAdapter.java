/*
 * Pages through image addresses, one per page. Each page is a new ImageView loaded with Glide,
 * added to the pager when it is created and removed when it is destroyed.
 */
package com.example.administrator.studentsclient.adapter.resource;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 推荐资源图片详情：一页一张图片（图片地址）
 */
public class ResourceRecommendPictureAdapter extends PagerAdapter {
    private final Context context;
    private final List<String> pictures;

    public ResourceRecommendPictureAdapter(Context context, List<String> pictures) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        return pictures == null ? 0 : pictures.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the ImageView itself, so an identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // FIT_CENTER keeps the whole picture visible at its own aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context).load(pictures.get(position)).into(imageView);
        // The page must be added to the container here, since a PagerAdapter is responsible for
        // adding its own views.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
