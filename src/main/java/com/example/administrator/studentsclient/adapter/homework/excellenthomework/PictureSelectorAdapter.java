/*
 * Feeds a RecyclerView of picked images, each shown by Glide from the media's final path (cropped,
 * compressed or original) with a delete icon. getItemViewType uses isShowAddItem: a position equal
 * to the list size gets the camera/add type, and any other position gets the picture type. Media
 * arrive through setList, which does not notify, so the caller must call notifyDataSetChanged
 * itself. Taps go out through onAddPicClickListener for the add tile, and through the optional
 * OnItemClickListener for row taps and for delete taps on picture rows.
 */
package com.example.administrator.studentsclient.adapter.homework.excellenthomework;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.interfaces.IPathMap;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PictureSelectorAdapter extends RecyclerView.Adapter<PictureSelectorAdapter.ViewHolder> {
    /**
     * View types returned by getItemViewType.
     */
    public final int TYPE_CAMERA = 1;
    public final int TYPE_PICTURE = 2;

    private List<LocalMedia> list = new ArrayList<>();
    private Context context;
    private LayoutInflater mInflater;
    private onAddPicClickListener mOnAddPicClickListener;
    /**
     * Read only by getItemCount; defaults to 0 until setSelectMax is called.
     */
    private int selectMax;
    private IPathMap iPathmap;

    public void setiPathmap(IPathMap iPathmap) {
        this.iPathmap = iPathmap;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Replaces the list by reference without notifying; call notifyDataSetChanged afterwards.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;

    }

    public PictureSelectorAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }
    private String thePath;
    private int position=0;
    public PictureSelectorAdapter(Context context, onAddPicClickListener mOnAddPicClickListener,int position) {
        mInflater = LayoutInflater.from(context);
        this.context=context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.position=position;
    }
    /**
     * Holds the most recently created holder; binding works on the holder passed to
     * onBindViewHolder instead.
     */
    ViewHolder viewHolder;
    @Override
    public PictureSelectorAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = mInflater.inflate(R.layout.item_picture, viewGroup, false);
       viewHolder = new ViewHolder(view);

        // Each delete icon carries the constructor's position under R.id.postion and this adapter
        // under R.id.adapter, so a handler given only the view can find both.
        viewHolder.ivDelete.setTag(R.id.postion,position);
        viewHolder.ivDelete.setTag(R.id.adapter,this);



        return viewHolder;
    }

    /**
     * True only for the slot just after the last picture: with three pictures, position 3.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final PictureSelectorAdapter.ViewHolder viewHolder, final int position) {
        Map map=new HashMap();


        // Listeners are set again on each bind, so a rebound holder reports its new position.
        if (mItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(position, v);
                }
            });
        }
        int type = getItemViewType(position);
        // The add tile hides the delete icon and reports type 0 with getAdapterPosition, which
        // reflects moves made since binding.
        if (type == TYPE_CAMERA) {
            viewHolder.ivPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick(0, viewHolder.getAdapterPosition(), v);
                }
            });
            viewHolder.ivDelete.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ivDelete.setVisibility(View.VISIBLE);
            viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mOnAddPicClickListener.onAddPicClick(1, viewHolder.getAdapterPosition(), v);
                }
            });
            LocalMedia media = list.get(position);
            String mimeType = media.getMimeType();
            String path = "";
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
                Log.d("剪裁过",path);
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
                Log.d("裁剪同时压缩过",path);
            } else {
                // 原图
                path = media.getPath();
                Log.d("原图",path);
            }

            // fitCenter scales the whole image into the view, and DiskCacheStrategy.ALL caches
            // both the source and the transformed result on disk.
            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(viewHolder.itemView.getContext())
                    .asBitmap()
                    .load(path)
                    .apply(options)
                    .into(viewHolder.ivPicture);

            // Replaces the delete listener set above. In picture rows a delete tap therefore calls
            // onRemoveImg with the bound position when mItemClickListener is set, and does nothing
            // otherwise.
            viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mItemClickListener != null) {
                        mItemClickListener.onRemoveImg(position, v);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public int getItemCount() {
        // Both branches give list.size(), so the count equals the number of media items and
        // selectMax does not change it.
        return list.size() < selectMax ? list.size() : list.size();
    }

  public   class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPicture;
        ImageView ivDelete;

        public ViewHolder(View view) {
            super(view);
            ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
            ivPicture = (ImageView) view.findViewById(R.id.iv_picture);
        }

    }

    /**
     * type is 0 for the add tile, and position is the holder's adapter position at tap time.
     */
    public interface onAddPicClickListener {
        void onAddPicClick(int type, int position, View v);
    }

    protected OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Optional. onItemClick gets whole-row taps and onRemoveImg gets delete taps on picture rows,
     * both with the position bound at the time.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);

        void onRemoveImg(int position, View v);
    }

}
