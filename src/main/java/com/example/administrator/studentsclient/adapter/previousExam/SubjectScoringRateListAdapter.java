/*
 * Lists per-question scoring rates. Each row shows the question label and three whole-number
 * rates, each formatted as a percentage by the same helper.
 */
package com.example.administrator.studentsclient.adapter.previousExam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.preniousExam.SubjectScoringRateListBean;

import java.util.List;

/**
 * 各题得分率：题号、我的得分率、班级和年级的平均得分率（百分数）
 */
public class SubjectScoringRateListAdapter extends BaseAdapter {

    private Context context;
    private List<SubjectScoringRateListBean> list;

    public SubjectScoringRateListAdapter(Context context, List<SubjectScoringRateListBean> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_subject_scoring_rate, parent, false);
        }
        // All three rates go through percent, so a missing value shows as blank instead of the
        // "null%" that plain string concatenation would produce.
        SubjectScoringRateListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.scoring_rate_no_tv)).setText(bean.getTitleNumName());
        ((TextView) convertView.findViewById(R.id.scoring_rate_my_tv)).setText(percent(bean.getMyScoreingRate()));
        ((TextView) convertView.findViewById(R.id.scoring_rate_class_tv)).setText(percent(bean.getClassTitltAvg()));
        ((TextView) convertView.findViewById(R.id.scoring_rate_grade_tv)).setText(percent(bean.getGradeTitltAvg()));
        return convertView;
    }

    /**
     * Turns a rate into display text: null gives an empty string, otherwise the number followed by
     * a percent sign, so 85 becomes "85%". No scaling is applied to the value.
     */
    private String percent(Integer rate) {
        return rate == null ? "" : rate + "%";
    }
}
