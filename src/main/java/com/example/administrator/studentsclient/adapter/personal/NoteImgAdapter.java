/*
 * Shows note images, each an entry of urlList that Glide can load, with a cancel icon on each.
 * Tapping the cancel icon only reports the position to OnRemoveListener, and an entry is removed
 * only when removeItem is called. swapUrlList moves one entry by adjacent swaps, which matches
 * what notifyItemMoved reports. setDeleteShow sets the icon visibility for later binds through
 * isDeleteShow, and for icons already bound through checkBoxMap.
 */
package com.example.administrator.studentsclient.adapter.personal;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.studentsclient.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoteImgAdapter extends RecyclerView.Adapter<NoteImgAdapter.ViewHolder> {
    private List<Object> urlList;
    private Activity activity;
    private OnRemoveListener onRemoveListener;
    private OnItemClickLitener mOnItemClickLitener;
    private int selectPos = -1;
    private boolean isDeleteShow;
    private OnItemLongClickListener mOnItemLongClickListener;

    /**
     * Moves the item at start to end by adjacent swaps, so every item in between shifts one place,
     * which is what notifyItemMoved describes. For example, [A,B,C,D] with start 0 and end 2
     * becomes [B,C,A,D]. When start equals end, nothing is swapped.
     */
    public void swapUrlList(int start, int end) {
        if (start < end) {
            for (int i = start; i < end; i++) {
                Collections.swap(urlList, i, i + 1);
            }
        } else {
            for (int i = start; i > end; i--) {
                Collections.swap(urlList, i, i - 1);
            }
        }

        notifyItemMoved(start, end);
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public void setmOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    public interface OnRemoveListener {
        void onRemove(int i);
    }

    /**
     * Maps each position to the cancel icon bound to it. onBindViewHolder fills it so that
     * setDeleteShow can change icons already on screen without a rebind.
     */
    Map<Integer, ImageView> checkBoxMap = new HashMap<>();

    /**
     * onRemoveListener must not be null, because the cancel click calls it without checking.
     */
    public NoteImgAdapter(Activity activity,
                          List<Object> urlList,
                          OnRemoveListener onRemoveListener,
                          NoteImgAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.activity = activity;
        this.urlList = urlList;
        this.onRemoveListener = onRemoveListener;
        this.mOnItemClickLitener = mOnItemClickLitener;

    }

    public List<Object> getUrlList() {
        return urlList;
    }


    /**
     * Positions past the end are ignored, and position must not be negative.
     * notifyItemRangeChanged rebinds the rows that follow, so their positions captured at bind
     * time and their checkBoxMap keys match the shifted list.
     */
    public void removeItem(int position) {
        if (urlList == null || position >= urlList.size()) {
            return;
        }

        urlList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }

    public void notifyAddItem(Object object) {
        urlList.add(object);
        notifyDataSetChanged();
    }

    /**
     * Unlike notifyAddItem, this only appends, so the caller must notify the adapter before the
     * new entry appears.
     */
    public void addItem(Object object) {
        urlList.add(object);
    }

    @Override
    public int getItemCount() {
        return urlList == null ? 0 : urlList.size();
    }

    //创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_note_img_layout, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Recorded on every bind, so a key may now point to a holder that shows a different
        // position.
        checkBoxMap.put(position, viewHolder.cancelImg);
        /* 设置请求选项 */
        RequestOptions glideOption = new RequestOptions().error(R.drawable.icon_default).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(activity).load(urlList.get(position)).apply(glideOption).into(viewHolder.cameraImg);

        // Set on every bind so that a recycled holder follows the current isDeleteShow.
        if (isDeleteShow) {
            viewHolder.cancelImg.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cancelImg.setVisibility(View.INVISIBLE);
        }

        viewHolder.cancelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter does not remove the item itself; onRemoveListener must be non-null
                // and receives the current adapter position.
                int current = viewHolder.getAdapterPosition();
                // getAdapterPosition gives NO_POSITION while the row is being removed or laid out,
                // and taps in that window are dropped; the item click below does the same.
                if (current != RecyclerView.NO_POSITION) {
                    onRemoveListener.onRemove(current);
                }
            }
        });


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int current = viewHolder.getAdapterPosition();
                if (mOnItemClickLitener != null && current != RecyclerView.NO_POSITION) {
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, current);
                }
            }
        });

        // Attached only if the listener was set before this bind. It reports the position captured
        // at bind time and returns false, so the long press is not marked as consumed.
        if (mOnItemLongClickListener != null){
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mOnItemLongClickListener.onItemLongClick(view, position);

                    return false;
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView cameraImg, cancelImg;

        public ViewHolder(View itemView) {
            super(itemView);
            cameraImg = (ImageView) itemView.findViewById(R.id.note_show_img);
            cancelImg = (ImageView) itemView.findViewById(R.id.note_cancel_img);
        }
    }

    public void setDeleteShow(boolean isDeleteShow) {
        this.isDeleteShow = isDeleteShow;

        // Reaches only icons already bound; rows bound later read isDeleteShow in
        // onBindViewHolder.
        for (int position : checkBoxMap.keySet()) {
            checkBoxMap.get(position).setVisibility(isDeleteShow ? View.VISIBLE : View.GONE);
        }
    }
}
