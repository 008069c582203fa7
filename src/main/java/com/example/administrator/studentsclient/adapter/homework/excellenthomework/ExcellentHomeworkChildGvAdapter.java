/*
 * Feeds a grid of remote images from a URL array and reports taps to an optional listener. setUrls
 * replaces the array and refreshes the grid. Each cell loads its URL with Glide, and a tap gives
 * the listener the cell's position together with the whole array, so the receiver gets both the
 * tapped index and every URL.
 */
package com.example.administrator.studentsclient.adapter.homework.excellenthomework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.studentsclient.R;

/**
 * 作业图片九宫格：每格一张图（url），点击时把位置和全部 url 交给 OnExcellentAdapterListener
 */
public class ExcellentHomeworkChildGvAdapter extends BaseAdapter {
    private final Context context;
    private String[] urls;
    private OnExcellentAdapterListener onExcellentAdapterListener;

    public ExcellentHomeworkChildGvAdapter(Context context) {
        this.context = context;
    }

    public void setUrls(String[] urls) {
        this.urls = urls;
        notifyDataSetChanged();
    }

    public void setOnExcellentAdapterListener(OnExcellentAdapterListener onExcellentAdapterListener) {
        this.onExcellentAdapterListener = onExcellentAdapterListener;
    }

    @Override
    public int getCount() {
        // A null array, as before setUrls is first called, shows an empty grid.
        return urls == null ? 0 : urls.length;
    }

    @Override
    public Object getItem(int position) {
        return urls[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_img, parent, false);
        }
        ImageView img = convertView.findViewById(R.id.img);
        // The same default icon is shown while loading and when loading fails, so a broken URL
        // still fills the cell.
        Glide.with(context).load(urls[position])
                .apply(new RequestOptions().placeholder(R.drawable.icon_default).error(R.drawable.icon_default))
                .into(img);
        // The listener is attached again on each bind so that a recycled cell reports its current
        // position. The null check runs at tap time, so a listener set after binding still
        // receives clicks.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onExcellentAdapterListener != null) {
                    onExcellentAdapterListener.onItemClick(position, urls);
                }
            }
        });
        return convertView;
    }

    public interface OnExcellentAdapterListener {
        void onItemClick(int pos, String[] urls);
    }
}
