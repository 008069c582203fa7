/*
 * Backs a list of notes with one highlighted row. getView fills each row with the note's title,
 * content, formatted creation time and first image, and gives the row at choosePosition a green
 * border and every other row a gray one. chooseView maps each position to the row container last
 * bound to it, so a click or setSelect can repaint the old highlighted row directly without
 * rebinding the list. A click first asks the registered OnClickListener and moves the highlight
 * only when it returns true. refreshData swaps the list, clears the view map and, for a first
 * list, resets the selection to the top.
 */
package com.example.administrator.studentsclient.adapter.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.personalnote.NoteBean;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoteAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Replaced by reference in the constructor and refreshData; a null list is treated as empty by
     * getCount and getCurrentBean.
     */
    private List<NoteBean.DataBean.ListBean> noteBeanList = new ArrayList<>();
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until a click,
     * setSelect or refreshData changes it.
     */
    private int choosePosition;
    /**
     * Maps each position to the row container bound to it. Entries go stale once rows are rebound,
     * which is why refreshData clears the map before notifying.
     */
    private Map<Integer, View> chooseView = new HashMap<>();

    private OnClickListener onClickListener;

    public void refreshData(List<NoteBean.DataBean.ListBean> noteBeanList, boolean isFirstList) {
        this.noteBeanList = noteBeanList;
        // Only a first list moves the highlight back to the top. A later list keeps the same
        // index: if row 3 was highlighted, row 3 of the new list is highlighted.
        if (isFirstList) {
            choosePosition = 0;
        }


        // The old entries point at rows that notifyDataSetChanged is about to rebind, so they are
        // dropped here and rebuilt as getView runs again.
        chooseView.clear();

        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        /**
         * Returning true accepts the change, and the adapter then repaints the old and new rows;
         * false leaves the highlight where it is. oldPosition is the choosePosition before the
         * click.
         */
        boolean onClick(NoteBean.DataBean.ListBean listBean, int oldPosition, int newPosition, View v);
    }

    public NoteAdapter(Context context, List<NoteBean.DataBean.ListBean> listBeanList) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        noteBeanList = listBeanList;
    }

    @Override
    public int getCount() {
        return noteBeanList == null ? 0 : noteBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return noteBeanList == null ? 0 : noteBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_note_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The latest view bound to a position is kept; a recycled view is dropped from the
        // position it showed before.
        chooseView.values().remove(viewHolder.parentRl);
        chooseView.put(position, viewHolder.parentRl);
        viewHolder.noteNameTv.setText(noteBeanList.get(position).getNoteTitle());
        viewHolder.noteContentTv.setText(noteBeanList.get(position).getNoteContent());
        viewHolder.noteTimeTv.setText(DateUtil.longToYYMMDDHHMMSS(noteBeanList.get(position).getCreateTime()));

        // Both branches set the background so that a recycled row does not keep the green border
        // of the row it showed before.
        if (choosePosition == position) {
            viewHolder.parentRl.setBackgroundDrawable(UiUtil.getDrawable(R.drawable.shape_green_border_white));
        } else {
            viewHolder.parentRl.setBackgroundDrawable(UiUtil.getDrawable(R.drawable.shape_gray_border_white));
        }


        // fileContent holds comma-separated image URLs, which are split into the bean's urls list.
        // The size check stops a rebind from appending them again: "a.png,b.png" gives [a.png,
        // b.png], and later binds see size 2 and skip the split.
        if (StringUtil.isNotEmpty(noteBeanList.get(position).getFileContent(), false) && noteBeanList.get(position).getUrls().size() == 0) {

            String[] urls = noteBeanList.get(position).getFileContent().split(",");
            for (int i = 0; i < urls.length; i++) {
                noteBeanList.get(position).getUrls().add(urls[i]);
            }
        }

        /* 设置请求选项 */
        RequestOptions glideOption = new RequestOptions().error(R.drawable.icon_default).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        // Only the first URL is shown, with memory and disk caching off, so each bind loads it
        // again; a failed load shows icon_default. With no URLs the image view is set to GONE.
        if (noteBeanList.get(position).getUrls() != null && noteBeanList.get(position).getUrls().size() > 0) {
            viewHolder.noteImageIv.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(noteBeanList.get(position).getUrls().get(0)).apply(glideOption).into(viewHolder.noteImageIv);
        } else {
            viewHolder.noteImageIv.setVisibility(View.GONE);
        }

        viewHolder.parentRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when the already highlighted row is clicked, or when the list
                // has been replaced by a shorter one since this row was bound.
                if (choosePosition == position) {
                    return;
                }

                if (position >= noteBeanList.size()) {
                    return;
                }

                if (onClickListener != null) {
                    if (onClickListener.onClick(noteBeanList.get(position), choosePosition, position, v)) {
                        // The old row is looked up before choosePosition changes, because its key
                        // is the previous position. The lookup gives null when that row is not
                        // bound, and then only the clicked row is repainted.
                        View oldView = chooseView.get(choosePosition);

                        choosePosition = position;

                        if (oldView != null) {
                            oldView.setBackgroundDrawable(UiUtil.getDrawable(R.drawable.shape_gray_border_white));
                        }

                        if (v != null) {
                            v.setBackgroundDrawable(UiUtil.getDrawable(R.drawable.shape_green_border_white));
                        }

                    }


                }
            }
        });

        return convertView;
    }

    /**
     * Moves the selection from outside the click path. v must be non-null.
     */
    public void setSelect(int mOldPosition, int mNewPosition, View v) {
        // Works like the click path but does not ask the listener. mOldPosition is not read; the
        // old row is found from choosePosition.
        View oldView = chooseView.get(choosePosition);
        if (oldView != null) {
            oldView.setBackgroundDrawable(UiUtil.getDrawable(R.drawable.shape_gray_border_white));
        }

        v.setBackgroundDrawable(UiUtil.getDrawable(R.drawable.shape_green_border_white));


        choosePosition = mNewPosition;
    }

    public NoteBean.DataBean.ListBean getCurrentBean() {
        // Returns null when the list is null or empty, or when it is no longer than
        // choosePosition; for example, choosePosition 5 with 3 notes gives null.
        if (noteBeanList != null && noteBeanList.size() > 0 && noteBeanList.size() > choosePosition) {
            return noteBeanList.get(choosePosition);
        }

        return null;
    }


    /**
     * Set as the row's tag so that a recycled row reuses these lookups. parentRl is the container
     * that gets the border and the click listener.
     */
    class ViewHolder {
        ViewGroup parentRl;
        TextView noteNameTv, noteTimeTv, noteContentTv;
        ImageView noteImageIv;

        public ViewHolder(View itemView) {
            parentRl = (ViewGroup) itemView.findViewById(R.id.parent_rl);
            noteNameTv = (TextView) itemView.findViewById(R.id.note_name_tv);
            noteTimeTv = (TextView) itemView.findViewById(R.id.note_time_tv);
            noteContentTv = (TextView) itemView.findViewById(R.id.note_content_tv);
            noteImageIv = (ImageView) itemView.findViewById(R.id.note_iv);
        }
    }

}
