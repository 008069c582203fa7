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
 * 作答图片列表：点击图片回调onClick(位置)，点击删除按钮回调removeItem(图片路径)
 */
public class NewAnserGridAdapter extends RecyclerView.Adapter<NewAnserGridAdapter.ViewHolder> {
    private Context context;
    private List<String> imagePathList;
    private OnClickListener onClickListener;

    public NewAnserGridAdapter(Context context, List<String> imagePathList) {
        this.context = context;
        this.imagePathList = imagePathList;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_note_img_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final String path = imagePathList.get(position);
        Glide.with(context).load(path).into(holder.imageIv);
        holder.imageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(holder.getAdapterPosition());
                }
            }
        });
        holder.deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.removeItem(path);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return imagePathList == null ? 0 : imagePathList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageIv;
        ImageView deleteIv;

        ViewHolder(View itemView) {
            super(itemView);
            imageIv = (ImageView) itemView.findViewById(R.id.note_show_img);
            deleteIv = (ImageView) itemView.findViewById(R.id.note_cancel_img);
        }
    }

    public interface OnClickListener {
        void onClick(int position);

        void removeItem(String path);
    }
}
