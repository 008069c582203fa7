/*
 * Shows knowledge-point rows with a name, a count and two percentage rates taken from a nested
 * score report. The isTop flag, fixed at construction, adds a 1-based rank prefix to each name.
 */
package com.example.administrator.studentsclient.adapter.previousExam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.preniousExam.ScoreReportTopBean;

import java.util.List;

/**
 * 知识点列表：知识点名称、分值、我的和年级的平均得分率；isTop 为 true 时是排行（名称前带序号）
 */
public class TermNodusListAdapter extends BaseAdapter {

    private Context context;
    private List<ScoreReportTopBean> list;
    /**
     * When true, each name is prefixed with its 1-based position, so the order of the list is the
     * ranking shown.
     */
    private boolean isTop;

    public TermNodusListAdapter(Context context, List<ScoreReportTopBean> list, boolean isTop) {
        this.context = context;
        this.list = list;
        this.isTop = isTop;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_term_nodus, parent, false);
        }
        ScoreReportTopBean bean = list.get(position);
        // A null name becomes empty text. With isTop set, position 2 and the name "Functions" give
        // "3. Functions".
        String name = bean.getKnowledgeName() == null ? "" : bean.getKnowledgeName();
        ((TextView) convertView.findViewById(R.id.term_nodus_name_tv)).setText(isTop ? (position + 1) + ". " + name : name);
        ((TextView) convertView.findViewById(R.id.term_nodus_count_tv)).setText(String.valueOf(bean.getKnowledgeCount()));
        TextView my = convertView.findViewById(R.id.term_nodus_my_tv);
        TextView grade = convertView.findViewById(R.id.term_nodus_grade_tv);
        // The rates live in a nested report object that may be absent. Both fields are cleared in
        // that case, because a recycled row would otherwise keep the previous item's percentages.
        if (bean.getScoreReport() != null) {
            // Each value is shown as it comes, followed by a percent sign.
            my.setText(bean.getScoreReport().getMyAvgKnowledge() + "%");
            grade.setText(bean.getScoreReport().getGradeAvgKnowledge() + "%");
        } else {
            my.setText("");
            grade.setText("");
        }
        return convertView;
    }
}
