/*
 * Lists homework reports in a ListView, one row per report, showing its name, a homework-type
 * label and its send time. Rows are recycled through convertView, whose tag holds a
 * ButterKnife-bound ViewHolder. getCount treats a null list as empty, but getItem and getView
 * index the list directly.
 */
package com.example.administrator.studentsclient.adapter.parentstudy;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.parentstudy.ReportListBean;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

/**
 * 功能：作业列表适配
 */

public class WorkPaperListAdapter extends BaseAdapter {
    private Context context;
    private List<ReportListBean.DetailInfo> detailInfoList;

    public WorkPaperListAdapter(Context context, List<ReportListBean.DetailInfo> detailInfoList) {
        this.context = context;
        this.detailInfoList = detailInfoList;
    }

    @Override
    public int getCount() {
        return (detailInfoList != null)?detailInfoList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return detailInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and bound once, then tagged. Recycled rows fetch their holder from
        // the tag and skip the binding work.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_work_paper_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.wrongName.setText(detailInfoList.get(position).getReportName());
        // Both branches set the text and the color, so a recycled row never keeps the style of the
        // homework it showed before.
        if (1 == detailInfoList.get(position).getHomeworkType()){//1:题库作业 其他:答题卡作业
            viewHolder.homeworkTypeTv.setText(UiUtil.getString(R.string.item_bank));
            viewHolder.homeworkTypeTv.setTextColor(UiUtil.getColor(R.color.color_65c25a));
        }else {
            viewHolder.homeworkTypeTv.setText(UiUtil.getString(R.string.answer_sheet_card));
            viewHolder.homeworkTypeTv.setTextColor(UiUtil.getColor(R.color.color_f98131));
        }
        // sendTime must be a decimal long string, because Long.valueOf throws
        // NumberFormatException otherwise. An empty value clears the time.
        if (!TextUtils.isEmpty(detailInfoList.get(position).getSendTime())) {
            viewHolder.wrongTime.setText("作业发布时间:" + DateUtil.longToStr(Long.valueOf(detailInfoList.get(position).getSendTime())));
        } else {
            // Clearing is needed because a recycled row would otherwise still show the previous
            // report's time.
            viewHolder.wrongTime.setText("");
        }

        return convertView;
    }

    class ViewHolder {

        @BindView(R.id.wrong_name)
        TextView wrongName;
        @BindView(R.id.wrong_time)
        TextView wrongTime;
        @BindView(R.id.homework_type_tv)
        TextView homeworkTypeTv;

        /**
         * ButterKnife fills the three annotated fields through
         * WorkPaperListAdapter$ViewHolder_ViewBinding.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
