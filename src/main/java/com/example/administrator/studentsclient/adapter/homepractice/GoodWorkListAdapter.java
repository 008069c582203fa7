/*
 * Backs a ListView of excellent-homework entries, showing each entry's subject and title and
 * drawing the row at selectedPosition with the checked background. setExcellentWorkList swaps the
 * data and setSelectedPosition moves the highlight. Both refresh the list themselves, so callers
 * need no separate notify call.
 */
package com.example.administrator.studentsclient.adapter.homepractice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.GoodHomeworkBean;

import java.util.List;

/**
 * 好作业列表：每行显示科目和作业名，选中的一行高亮
 */
public class GoodWorkListAdapter extends BaseAdapter {
    private Context context;
    private List<GoodHomeworkBean.DataBean.ExcellenceEntityLstBean> excellentWorkList;
    /**
     * Defaults to 0, so the first row is highlighted before any selection is set. A value outside
     * the list highlights no row.
     */
    private int selectedPosition;

    public GoodWorkListAdapter(Context context, List<GoodHomeworkBean.DataBean.ExcellenceEntityLstBean> excellentWorkList) {
        this.context = context;
        this.excellentWorkList = excellentWorkList;
    }

    public void setExcellentWorkList(List<GoodHomeworkBean.DataBean.ExcellenceEntityLstBean> excellentWorkList) {
        this.excellentWorkList = excellentWorkList;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives and
        // filled later through setExcellentWorkList.
        return excellentWorkList == null ? 0 : excellentWorkList.size();
    }

    @Override
    public Object getItem(int position) {
        return excellentWorkList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_good_work_list, parent, false);
        }
        GoodHomeworkBean.DataBean.ExcellenceEntityLstBean bean = excellentWorkList.get(position);
        ((TextView) convertView.findViewById(R.id.good_work_subject_tv)).setText(bean.getSubjectName());
        ((TextView) convertView.findViewById(R.id.good_work_title_tv)).setText(bean.getHomeworkTitle());
        // The background is set on every bind, in both the selected and the normal case, because
        // convertView is recycled. A reused row that was highlighted would otherwise keep its old
        // background.
        convertView.setBackgroundResource(position == selectedPosition ? R.drawable.shape_option_checked : R.drawable.shape_option_normal);
        return convertView;
    }
}
