/*
 * Fills a GridView with answer images, one path per cell, loaded by Glide into the cell's
 * ImageView. The path list is fixed at construction, and null counts as empty.
 */
package com.example.administrator.studentsclient.adapter.homework.excellenthomework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.administrator.studentsclient.R;

import java.util.List;

/**
 * GridView 里的作答图片（路径），每格一张
 */
public class AnswerGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> paths;

    public AnswerGridAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths == null ? 0 : paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_img, parent, false);
        }
        // A new load into the same ImageView replaces Glide's earlier request for that view, so a
        // recycled cell ends up showing the current path.
        Glide.with(context).load(paths.get(position)).into((ImageView) convertView.findViewById(R.id.img));
        return convertView;
    }
}
