/*
 * Fills a subject grid with exam subject names and marks the cell at selectPos as selected.
 * setSelectPos only stores the index and does not refresh. The caller must call
 * notifyDataSetChanged, or wait for the grid to rebind, before the change shows. The subject list
 * is fixed at construction, and null counts as empty.
 */
package com.example.administrator.studentsclient.adapter.homework.dailyhomework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.common.SubjectBean;

import java.util.List;

/**
 * 科目格子：每格一个科目名，setSelectPos 的那一格为选中状态
 */
public class CommonSubGridviewAdapter extends BaseAdapter {
    private final List<SubjectBean.DataBean> subjects;
    private final Context context;
    /**
     * -1 matches no cell, so nothing is selected until setSelectPos is called.
     */
    private int selectPos = -1;

    public CommonSubGridviewAdapter(List<SubjectBean.DataBean> subjects, Context context) {
        this.subjects = subjects;
        this.context = context;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    @Override
    public int getCount() {
        return subjects == null ? 0 : subjects.size();
    }

    @Override
    public Object getItem(int position) {
        return subjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_subject_grid, parent, false);
        }
        TextView nameTv = convertView.findViewById(R.id.subject_name_tv);
        nameTv.setText(subjects.get(position).getExamSubjectName());
        // Set on every bind because recycled cells may still carry the selected state of another
        // position.
        nameTv.setSelected(position == selectPos);
        return convertView;
    }
}
