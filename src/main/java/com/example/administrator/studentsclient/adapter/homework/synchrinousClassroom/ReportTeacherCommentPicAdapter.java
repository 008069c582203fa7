/*
 * Shows teacher comment pictures from a list of paths or URLs, loaded with Glide. Tapping a
 * picture opens a full-screen preview of the whole list starting at that picture. The preview list
 * is built from the data on the first tap and then reused, so later changes to the data list do
 * not reach the preview. The context is cast to ReportDetailActivity for the preview, so the
 * adapter must be created with that activity.
 */
package com.example.administrator.studentsclient.adapter.homework.synchrinousClassroom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.synchronousClassroom.ReportDetailActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ReportTeacherCommentPicAdapter extends RecyclerView.Adapter<ReportTeacherCommentPicAdapter.MyViewHolder> {
    private Context mContext;
    private List<String> data;
    /**
     * Built once on the first tap and kept for every later tap.
     */
    private List<LocalMedia> selectList;
    private OnClickListener onClickListener;

    public ReportTeacherCommentPicAdapter(Context mContext, List<String> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_teacher_comment_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // No placeholder or error image is set, so a recycled view may show the previous picture
        // until the new one loads.
        Glide.with(mContext).load(data.get(position)).into(holder.imgCommentPic);
        holder.imgCommentPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is filled only when it is still null; later taps reuse the same media
                // list.
                if (selectList == null) {
                    selectList = new ArrayList<LocalMedia>();
                    for (String path : data) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(path);
                        selectList.add(localMedia);
                    }
                }
                // The position is fixed when the row is bound and is used as the starting index of
                // the preview; tapping the second picture starts at index 1.
                PictureSelector.create((ReportDetailActivity) mContext).externalPicturePreview(position, selectList);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void onClick(int position,String path);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgCommentPic;

        public MyViewHolder(View itemView) {
            super(itemView);

            imgCommentPic = (ImageView) itemView.findViewById(R.id.img_comment_pic);
        }
    }
}
