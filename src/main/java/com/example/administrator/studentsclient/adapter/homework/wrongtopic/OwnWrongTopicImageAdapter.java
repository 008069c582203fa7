/*
 * Shows a grid of note pictures in which each entry is either a String web URL or a local File,
 * loaded through ImageLoaderUtil. A cancel icon on each picture, shown or hidden with
 * setDeleteShow, passes the position to OnRemoveListener, and tapping a picture goes to
 * OnItemClickLitener. The list given to the constructor is held by reference, so addItem and
 * removeItem change the caller's list directly.
 */
package com.example.administrator.studentsclient.adapter.homework.wrongtopic;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.wrongbook.OwnWrongTopicActivity;
import com.example.administrator.studentsclient.utils.ImageLoaderUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OwnWrongTopicImageAdapter extends RecyclerView.Adapter<OwnWrongTopicImageAdapter.ViewHolder>{

    private List<Object> urlList = new ArrayList<>();
    private boolean isDeleteShow;
    private Activity activity;
    private OnRemoveListener onRemoveListener;
    private OnItemClickLitener mOnItemClickLitener;

    private int selectPos = -1;

    public OwnWrongTopicImageAdapter(Activity activity, List<Object> urlList,
                                     OnRemoveListener onRemoveListener, OnItemClickLitener mOnItemClickLitener) {
        this.activity = activity;
        // Replaces the empty list set in the declaration, so the adapter and the caller share one
        // list.
        this.urlList = urlList;
        this.onRemoveListener = onRemoveListener;
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * The activity must be an OwnWrongTopicActivity, since String entries call setUrlCount on it
     * before they are removed.
     */
    public void removeItem(int pos) {
        if(urlList.get(pos) instanceof String){
            ((OwnWrongTopicActivity)activity).setUrlCount();
        }
        urlList.remove(pos);
        notifyItemRemoved(pos);
        // Rows after pos move down by one, so they are rebound to give their click handlers the
        // new positions; removing index 1 of 4 rebinds the former index 2 as 1.
        notifyItemRangeChanged(pos, getItemCount());
    }

    public void notifyAddItem(Object object) {
        urlList.add(object);
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so the caller must refresh the adapter after adding items this way.
     */
    public void addItem(Object object) {
        urlList.add(object);
    }

    public int getListSize() {
        return urlList.size();
    }

    @Override
    public int getItemCount() {
        return urlList == null ? 0 : urlList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_note_img_layout,
                parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Any entry that is not a String is cast to File, so the list may hold only those two
        // types.
        if( urlList.get(position) instanceof  String ) {
            ImageLoaderUtil.getInstance().displayFromWeb((String)urlList.get(position), holder.cameraImg);
        }else {
            ImageLoaderUtil.getInstance().displayFromSDCard(((File) urlList.get(position)).getAbsolutePath(),
                    holder.cameraImg);
        }
        if (isDeleteShow) {
            holder.cancelImg.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the cancel icon's space, so the layout does not shift when delete
            // mode is toggled.
            holder.cancelImg.setVisibility(View.INVISIBLE);
        }

        holder.cancelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, which is why removeItem rebinds
                // the rows that follow.
                onRemoveListener.onRemove(position);
            }
        });
        //触发单击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    public void setDeleteShow(boolean isShow) {
        // Every visible row is rebound so all cancel icons change at once.
        isDeleteShow = isShow;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView cameraImg;
        private ImageView cancelImg;

        public ViewHolder(View view) {
            super(view);
            cameraImg = view.findViewById(R.id.note_show_img);
            cancelImg = view.findViewById(R.id.note_cancel_img);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public interface OnRemoveListener {
        void onRemove(int position);
    }
}
