/*
 * Shows answer pictures in a grid without a layout file. Each cell is a plain ImageView created in
 * code and filled by Glide from the bean's getKsdatplj value.
 */
package com.example.administrator.studentsclient.adapter.homework.wrongtopic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.PictureListBean;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

/**
 * 错题中学生作答图片的网格：每项按 ksdatplj 的地址显示一张图。
 */
public class PicSelectAdapter extends BaseAdapter {
    private Context context;
    private List<PictureListBean> pictureList;

    public PicSelectAdapter(Context context, List<PictureListBean> pictureList) {
        this.context = context;
        this.pictureList = pictureList;
    }

    @Override
    public int getCount() {
        return pictureList == null ? 0 : pictureList.size();
    }

    @Override
    public Object getItem(int position) {
        return pictureList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This adapter only ever returns ImageViews, so a recycled convertView can be cast
        // directly.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // Cells are square, 100 dp on each side, converted to pixels for the current screen
            // density. CENTER_CROP fills that square without distortion.
            int size = UiUtil.dip2Px(context, 100);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        Glide.with(context).load(pictureList.get(position).getKsdatplj())
                .into(imageView);
        return imageView;
    }
}
