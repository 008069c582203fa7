/*
 * Lists answer sheet questions, filling one text row from each DetailInfo bean.
 */
package com.example.administrator.studentsclient.adapter.parentstudy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.parentstudy.ParentGrpAnswerBean;

import java.util.List;

/**
 * 答题卡列表：每行一道题的题号、题型和分值
 */
public class ParentGrpAdapter extends BaseAdapter {
    private final Context context;
    private final List<ParentGrpAnswerBean.DetailInfo> list;

    public ParentGrpAdapter(Context context, List<ParentGrpAnswerBean.DetailInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_answer_sheet, parent, false);
        }
        ParentGrpAnswerBean.DetailInfo info = list.get(position);
        ((TextView) convertView.findViewById(R.id.question_type_name_tv)).setText(
                context.getString(R.string.parent_grp_question_row, info.getQuestionNum(), info.getQuestionTypeName(), info.getFullMarks()));
        return convertView;
    }
}
