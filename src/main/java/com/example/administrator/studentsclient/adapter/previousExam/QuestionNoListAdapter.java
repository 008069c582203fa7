/*
 * Renders each question number as a coloured cell whose text and background colours come from the
 * item's type and its check flag.
 */
package com.example.administrator.studentsclient.adapter.previousExam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.preniousExam.QuestionNoListBean;

import java.util.List;

/**
 * 题号：全对（type 1）绿色、错误（type 2）红色、未判定灰色；选中的题号底色为蓝色
 */
public class QuestionNoListAdapter extends BaseAdapter {

    private Context context;
    private List<QuestionNoListBean> list;

    public QuestionNoListAdapter(Context context, List<QuestionNoListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no cells are drawn.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_question_no, parent, false);
        }
        QuestionNoListBean bean = list.get(position);
        TextView no = convertView.findViewById(R.id.question_no_tv);
        no.setText(bean.getNo());
        // Type 1 maps to green, type 2 to red, and any other value, including 0, to grey.
        int color = bean.getType() == 1 ? R.color.base_green : bean.getType() == 2 ? R.color.base_red : R.color.t_grey;
        // A checked item overrides the type colour with white text on the blue background, so the
        // type is hidden while selected. For example, a type 2 item shows red on white when
        // unchecked and white on blue when checked.
        no.setTextColor(context.getResources().getColor(bean.isCheck() ? R.color.white : color));
        // Both text and background are set on every bind, because a recycled cell still carries
        // the colours of the item it showed before.
        no.setBackgroundColor(context.getResources().getColor(bean.isCheck() ? R.color.pervious_exam_base_blue : R.color.white));
        return convertView;
    }
}
