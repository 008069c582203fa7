package com.example.administrator.studentsclient.ui.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 单张图片页：整页显示 url 指向的图片
 */
public class ImageDetailFragment extends Fragment {

    private static final String URL = "url";

    public static ImageDetailFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString(URL, url);
        ImageDetailFragment fragment = new ImageDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(this).load(getArguments().getString(URL)).into(imageView);
        return imageView;
    }
}
