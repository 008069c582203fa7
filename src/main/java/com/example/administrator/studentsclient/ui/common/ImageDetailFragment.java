/*
 * newInstance stores the image address in the fragment arguments, which the framework keeps across
 * recreation. onCreateView reads the address back and builds a plain ImageView that Glide fills,
 * scaled to fit and showing icon_default if loading fails. The fragment must be created through
 * newInstance, because onCreateView expects those arguments.
 */
package com.example.administrator.studentsclient.ui.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.studentsclient.R;

/**
 * 查看大图的一页：按地址显示一张图片
 */
public class ImageDetailFragment extends Fragment {
    private static final String URL = "url";

    public static ImageDetailFragment newInstance(String url) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this).load(getArguments().getString(URL))
                .apply(new RequestOptions().error(R.drawable.icon_default))
                .into(imageView);
        return imageView;
    }
}
