/*
 * Binds a list of image URLs to a RecyclerView, one ImageView per item, loaded by Glide without a
 * placeholder.
 */
package com.example.administrator.studentsclient.adapter.parentstudy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.administrator.studentsclient.R;

import java.util.List;

/**
 * 作答图片（网址）一行：每格一张图
 */
public class MyAnswerImgAdapter extends RecyclerView.Adapter<MyAnswerImgAdapter.ImgHolder> {
    private final Context context;
    private final List<String> imgList;

    public MyAnswerImgAdapter(Context context, List<String> imgList) {
        this.context = context;
        this.imgList = imgList;
    }

    @Override
    public ImgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImgHolder(LayoutInflater.from(context).inflate(R.layout.item_img, parent, false));
    }

    @Override
    public void onBindViewHolder(ImgHolder holder, int position) {
        // Glide.with(context) ties the load to the context's lifecycle. Loading into the holder's
        // view replaces any earlier request on a recycled holder.
        Glide.with(context).load(imgList.get(position)).into(holder.img);
    }

    @Override
    public int getItemCount() {
        return imgList == null ? 0 : imgList.size();
    }

    /**
     * Holds the single image view, which is looked up once when the holder is created.
     */
    static class ImgHolder extends RecyclerView.ViewHolder {
        ImageView img;

        ImgHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
        }
    }
}
