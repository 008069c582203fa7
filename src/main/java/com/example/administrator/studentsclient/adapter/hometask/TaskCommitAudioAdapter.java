/*
 * Lists a student's submitted audio files as numbered rows and records the one being played in
 * selectedPosition. Tapping a row selects it and passes its file path and name to
 * OnTaskItemClickListener. getLastAudioPath and getNextAudioPath move selectedPosition one step
 * back or forward and return the newly selected entry, or null when there is none. A player can
 * use them to step through the list. Every selection change refreshes the list so only one label
 * shows as selected.
 */
package com.example.administrator.studentsclient.adapter.hometask;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.hometask.StudentTaskCommitContentBean;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

/**
 * 学生已提交的音频列表：点击播放；记着正在播放的一条，供上一条、下一条
 */
public class TaskCommitAudioAdapter extends BaseAdapter {

    private Context context;
    private List<StudentTaskCommitContentBean.DataBean.CommitFileInfoListBean> commitTaskList;
    /**
     * -1 means nothing is selected. From this state getNextAudioPath returns the first entry, and
     * getLastAudioPath returns null.
     */
    private int selectedPosition = -1;
    private OnTaskItemClickListener onTaskItemClickListener;

    public TaskCommitAudioAdapter(Context context, List<StudentTaskCommitContentBean.DataBean.CommitFileInfoListBean> commitTaskList) {
        this.context = context;
        this.commitTaskList = commitTaskList;
    }

    public void setOnTaskItemClickListener(OnTaskItemClickListener onTaskItemClickListener) {
        this.onTaskItemClickListener = onTaskItemClickListener;
    }

    public void setCommitTaskList(List<StudentTaskCommitContentBean.DataBean.CommitFileInfoListBean> commitTaskList) {
        this.commitTaskList = commitTaskList;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * 上一条，没有时为null
     */
    public StudentTaskCommitContentBean.DataBean.CommitFileInfoListBean getLastAudioPath() {
        // Both bounds are checked because the list can be replaced by a shorter one. For example,
        // at position 0 the target -1 gives null. At position 5 after the list shrinks to 3
        // entries, the target 4 is at or past the count, which also gives null.
        if (selectedPosition - 1 < 0 || selectedPosition - 1 >= getCount()) {
            return null;
        }
        // The position is moved before the read, so the returned entry and the highlighted row are
        // the same one. The move also refreshes the list.
        setSelectedPosition(selectedPosition - 1);
        return commitTaskList.get(selectedPosition);
    }

    /**
     * 下一条，没有时为null
     */
    public StudentTaskCommitContentBean.DataBean.CommitFileInfoListBean getNextAudioPath() {
        // For example, with 3 entries, position 2 gives 3, which is at the count, so the result is
        // null. Position -1 gives 0 and returns the first entry.
        if (selectedPosition + 1 >= getCount()) {
            return null;
        }
        setSelectedPosition(selectedPosition + 1);
        return commitTaskList.get(selectedPosition);
    }

    @Override
    public int getCount() {
        return commitTaskList != null ? commitTaskList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return commitTaskList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_voice, parent, false);
            // The delete control is hidden only when the view is inflated. Every view this adapter
            // binds comes from this inflation, so recycled rows keep it hidden.
            convertView.findViewById(R.id.voice_delete_tv).setVisibility(View.GONE);
        }
        final StudentTaskCommitContentBean.DataBean.CommitFileInfoListBean itemData = commitTaskList.get(position);
        TextView nameTv = convertView.findViewById(R.id.voice_length_tv);
        // The number shown is 1-based, so position 0 shows 1. The second value is the audio
        // length, or the file name when the length is null.
        nameTv.setText(String.format(UiUtil.getString(R.string.voice_item), position + 1,
                itemData.getAudioLength() != null ? itemData.getAudioLength() : itemData.getFileName()));
        // Set on every bind because recycled rows may carry the selected state from another
        // position.
        nameTv.setSelected(position == selectedPosition);
        // A new listener is made on every bind so it captures this row's position and entry. A
        // recycled view then reports the row it currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedPosition(position);
                if (onTaskItemClickListener != null) {
                    onTaskItemClickListener.OnTaskItemClick(itemData.getFilePath(), itemData.getFileName());
                }
            }
        });
        return convertView;
    }

    public interface OnTaskItemClickListener {
        /**
         * Receives the tapped entry's file path and file name.
         */
        void OnTaskItemClick(String audioPath, String audioName);
    }
}
