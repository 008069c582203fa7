/*
 * Shows local answer images in a RecyclerView grid, each with a delete icon. The adapter reads the
 * caller's path list by reference and never changes it. A delete tap only reports the path to the
 * optional listener, so the caller must remove the path from that list and notify the adapter.
 */
package com.example.administrator.studentsclient.adapter.homework.excellenthomework;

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
 * 作答图片（本地路径）的网格：每格一张图和删除按钮，删除时回调 removeItem(path)。
 * 点击图片本身由所在的 SwipeMenuRecyclerView 处理（查看大图）。
 */
public class NewAnserGridAdapter extends RecyclerView.Adapter<NewAnserGridAdapter.ImgHolder> {
    private final Context context;
    private final List<String> paths;
    private OnClickListener onClickListener;

    public NewAnserGridAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public ImgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImgHolder(LayoutInflater.from(context).inflate(R.layout.item_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(final ImgHolder holder, int position) {
        final String path = paths.get(position);
        Glide.with(context).load(path).into(holder.ivPicture);
        // Set to visible on every bind so that a recycled holder always shows the delete icon.
        holder.ivDelete.setVisibility(View.VISIBLE);
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path is captured when the row is bound and reported by value, so the caller
                // removes the image by its content rather than by a position that may have
                // shifted.
                if (onClickListener != null) {
                    onClickListener.removeItem(path);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths == null ? 0 : paths.size();
    }

    /**
     * Caches both image views so that onBindViewHolder does not look them up again on each bind.
     */
    static class ImgHolder extends RecyclerView.ViewHolder {
        ImageView ivPicture;
        ImageView ivDelete;

        ImgHolder(View itemView) {
            super(itemView);
            ivPicture = itemView.findViewById(R.id.iv_picture);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }

    public interface OnClickListener {
        void onClick(int position);

        void removeItem(String path);
    }
}
