/*
 * Fills a grid with the names of subjects that have wrong answers, one per cell, with no selection
 * state. The list is fixed at construction, and null counts as empty. getItem returns the subject
 * bean, so a click handler can read the tapped subject.
 */
package com.example.administrator.studentsclient.adapter.homework.dailyhomework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.common.ErrorSubjectBean;

import java.util.List;

/**
 * 错题科目格子：每格一个科目名
 */
public class ErrorSubGridviewAdapter extends BaseAdapter {
    private final List<ErrorSubjectBean.DataBean.SubjectInfoBean> subjects;
    private final Context context;

    public ErrorSubGridviewAdapter(List<ErrorSubjectBean.DataBean.SubjectInfoBean> subjects, Context context) {
        this.subjects = subjects;
        this.context = context;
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
            // Uses the same item layout as the common subject grid, but sets only the name and
            // never the selected state.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_subject_grid, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.subject_name_tv)).setText(subjects.get(position).getSubjectName());
        return convertView;
    }
}
