/*
 * Lists the questions of an answer sheet, one text row per question bean, using the list passed to
 * the constructor.
 */
package com.example.administrator.studentsclient.adapter.homework.excellenthomework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.AnswerDetailBean;

import java.util.List;

/**
 * 答题卡上的题目列表：每行“序号. 题型（分值）”
 */
public class AnswerSheetAdapter extends BaseAdapter {
    private final Context context;
    private final List<AnswerDetailBean.DataBean> questions;

    public AnswerSheetAdapter(Context context, List<AnswerDetailBean.DataBean> questions) {
        this.context = context;
        this.questions = questions;
    }

    @Override
    public int getCount() {
        // A null list gives an empty list instead of an exception.
        return questions == null ? 0 : questions.size();
    }

    @Override
    public Object getItem(int position) {
        return questions.get(position);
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
        // The row number is position plus one, so the first row reads 1. Together with the
        // question type name and the full mark, it is passed as an argument to
        // R.string.topic_num_and_score, in that order.
        AnswerDetailBean.DataBean question = questions.get(position);
        ((TextView) convertView.findViewById(R.id.question_type_name_tv)).setText(
                String.format(context.getString(R.string.topic_num_and_score), String.valueOf(position + 1),
                        question.getQuestionTypeName(), question.getFullMark()));
        return convertView;
    }
}
