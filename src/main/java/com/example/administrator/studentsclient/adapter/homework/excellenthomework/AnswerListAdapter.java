/*
 * Shows the options of objective questions as HTML rows and keeps the student's picks in each
 * bean's checked flag, which the rows read back every time they are drawn. getView uses each row's
 * item type to decide whether the row is clickable. A click goes to select, which updates the
 * flags in the shared list and then calls notifyDataSetChanged, so every row redraws from the new
 * flags.
 */
package com.example.administrator.studentsclient.adapter.homework.excellenthomework;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.AnsItemBean;
import com.example.administrator.studentsclient.utils.URLImageParser;

import java.util.List;

/**
 * 选择题/判断题的选项列表。type：choice 多选（点击切换），single 单选、judge 判断（同一小题只选一个）。
 * “title” 行只显示小题题干。
 */
public class AnswerListAdapter extends BaseAdapter {
    private final Context context;
    private final List<AnsItemBean.SelectBean> selectBeanList;
    private final String type;

    public AnswerListAdapter(Context context, List<AnsItemBean.SelectBean> selectBeanList, String type) {
        this.context = context;
        this.selectBeanList = selectBeanList;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list gives an empty list instead of an exception.
        return selectBeanList == null ? 0 : selectBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return selectBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_option, parent, false);
        }
        TextView contentTv = convertView.findViewById(R.id.option_content_tv);
        final AnsItemBean.SelectBean bean = selectBeanList.get(position);
        // Null content is shown as empty text, and URLImageParser loads any img tags in the HTML
        // into this TextView.
        contentTv.setText(Html.fromHtml(bean.getContent() == null ? "" : bean.getContent(), new URLImageParser(contentTv), null));
        if ("option".equals(bean.getItemType())) {
            contentTv.setSelected(bean.isChecked());
            contentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(bean);
                }
            });
        } else {
            // Rows are recycled, so a view can still carry the selected state and listener of an
            // option row; non-option rows clear both here.
            contentTv.setSelected(false);
            contentTv.setOnClickListener(null);
        }
        return convertView;
    }

    private void select(AnsItemBean.SelectBean bean) {
        // In choice mode each tap flips only the tapped bean, so any number of options can be
        // checked. Otherwise every row with the same questionId is cleared before the tapped one
        // is checked. For example, with A checked, tapping B of the same question leaves only B
        // checked, and tapping A again keeps A checked.
        if ("choice".equals(type)) {
            bean.setChecked(!bean.isChecked());
        } else {
            for (AnsItemBean.SelectBean other : selectBeanList) {
                if (other.getQuestionId() == bean.getQuestionId()) {
                    other.setChecked(false);
                }
            }
            bean.setChecked(true);
        }
        notifyDataSetChanged();
    }
}
