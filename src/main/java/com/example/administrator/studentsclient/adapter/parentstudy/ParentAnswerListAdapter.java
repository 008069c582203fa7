/*
 * Renders one question's rows as HTML text and keeps the student's choice in each option bean's
 * checked flag. getView makes only option rows clickable and colours them from that flag. select
 * updates the flags across the shared list and calls notifyDataSetChanged, so every row recolours
 * from the new state.
 */
package com.example.administrator.studentsclient.adapter.parentstudy;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.parentstudy.ParentResBean;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

/**
 * 一道题的选项列表："title" 行是小题题干，"option" 行可点选。
 * type 为 "choice"（多选）时点选切换本项；"single"、"judge" 时同一小题（questionId）只留一个选中项。
 */
public class ParentAnswerListAdapter extends BaseAdapter {
    private final Context context;
    private final List<ParentResBean.SelectBean> list;
    private final String type;

    public ParentAnswerListAdapter(Context context, List<ParentResBean.SelectBean> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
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
        final ParentResBean.SelectBean bean = list.get(position);
        TextView tv = convertView.findViewById(R.id.question_type_name_tv);
        // Null content shows as empty text. No image getter is passed, so images in the HTML are
        // not loaded here.
        tv.setText(bean.getContent() == null ? "" : Html.fromHtml(bean.getContent()));
        if ("option".equals(bean.getItemType())) {
            convertView.setBackgroundColor(UiUtil.getColor(bean.isChecked() ? R.color.color_65c25a : R.color.white));
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(bean);
                }
            });
        } else {
            // Recycled rows may still carry the colour and listener of an option row, so
            // non-option rows reset both.
            convertView.setBackgroundColor(UiUtil.getColor(R.color.white));
            convertView.setOnClickListener(null);
        }
        return convertView;
    }

    private void select(ParentResBean.SelectBean bean) {
        // In choice mode a tap flips only that option. Otherwise each option row with the same
        // questionId is checked only if it is the tapped bean. For example, with B checked,
        // tapping A of the same question leaves A true and B false. Title rows are never touched.
        if ("choice".equals(type)) {
            bean.setChecked(!bean.isChecked());
        } else {
            for (ParentResBean.SelectBean other : list) {
                if ("option".equals(other.getItemType()) && other.getQuestionId() == bean.getQuestionId()) {
                    other.setChecked(other == bean);
                }
            }
        }
        notifyDataSetChanged();
    }
}
