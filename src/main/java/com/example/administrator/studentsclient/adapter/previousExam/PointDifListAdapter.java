/*
 * Binds each score record to a row showing subject, own score, the chosen average and the gap
 * between them. The list is passed in at construction and read again on every getCount and getView
 * call.
 */
package com.example.administrator.studentsclient.adapter.previousExam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.preniousExam.GetMyScoreListBean;

import java.util.List;

/**
 * 各科与班级（或年级）平均分的分差：科目、我的分数、平均分和分差，分差不小于 0 为绿色，否则为红色
 */
public class PointDifListAdapter extends BaseAdapter {

    private Context context;
    private List<GetMyScoreListBean> list;

    public PointDifListAdapter(Context context, List<GetMyScoreListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view draws no rows instead of failing.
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
            // Inflate only when there is no recycled row. attachToRoot false applies the parent's
            // layout params while leaving the list view to add the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_point_dif, parent, false);
        }
        GetMyScoreListBean bean = list.get(position);
        // The flag picks which average is compared: true uses the class average, false the grade
        // average.
        Float average = bean.isClassGradeFlag() ? bean.getClassAverageScore() : bean.getGradeAverageScore();
        ((TextView) convertView.findViewById(R.id.point_dif_subject_tv)).setText(bean.getSubjectName());
        ((TextView) convertView.findViewById(R.id.point_dif_score_tv)).setText(String.valueOf(bean.getExamScore()));
        ((TextView) convertView.findViewById(R.id.point_dif_average_tv)).setText(String.valueOf(average));
        TextView difTv = convertView.findViewById(R.id.point_dif_tv);
        // Both values are boxed and may be null, and subtracting would unbox them and throw. A
        // missing value leaves the gap blank instead.
        if (bean.getExamScore() != null && average != null) {
            // For example, a score of 86 against an average of 78.5 gives 7.5, shown green. A
            // score of 70 against 78.5 gives -8.5, shown red. A gap of exactly 0 counts as green.
            float dif = bean.getExamScore() - average;
            difTv.setText(String.valueOf(dif));
            difTv.setTextColor(context.getResources().getColor(dif >= 0 ? R.color.base_green : R.color.base_red));
        } else {
            difTv.setText("");
        }
        return convertView;
    }
}
