/*
 * Fills one cell per subject with its name and a slash-joined score pair. Entries whose fields are
 * null render as empty cells, so the list can hold filler items without breaking the grid.
 */
package com.example.administrator.studentsclient.adapter.previousExam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.preniousExam.SubjectPointListBean;

import java.util.List;

/**
 * 各科成绩格子：科目名称和"得分/满分"；补齐用的空项显示为空格子
 */
public class SubjectPointAdapter extends BaseAdapter {

    private Context context;
    private List<SubjectPointListBean> list;

    public SubjectPointAdapter(Context context, List<SubjectPointListBean> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_subject_point, parent, false);
        }
        SubjectPointListBean bean = list.get(position);
        TextView name = convertView.findViewById(R.id.subject_point_name_tv);
        TextView score = convertView.findViewById(R.id.subject_point_score_tv);
        // A null name becomes empty text, keeping filler cells blank.
        name.setText(bean.getSubjectName() == null ? "" : bean.getSubjectName());
        // Only totalScore decides between blank and filled. When it is present, the text is
        // totalScore, a slash, then examScore; for example, 98 and 150 give "98/150".
        score.setText(bean.getTotalScore() == null ? "" : bean.getTotalScore() + "/" + bean.getExamScore());
        return convertView;
    }
}
