/*
 * Renders a mixed list in which String entries are group headers and ExcellenceEntityLstBean
 * entries are homework rows. getItemViewType puts every item into one of the two kinds declared by
 * getViewTypeCount, and getView inflates the layout that matches each kind.
 */
package com.example.administrator.studentsclient.adapter.homework.excellenthomework;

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
 * 优秀作业列表：String 项是发布时间的分组标题（类型 0），其余是作业（类型 1）
 */
public class GoodHomeworkListAdapter extends BaseAdapter {
    private final Context context;
    private final List<Object> items;

    public GoodHomeworkListAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a homework bean counts as a header. For example, items [String,
        // bean, bean, String] give types 0, 1, 1, 0.
        return items.get(position) instanceof GoodHomeworkBean.DataBean.ExcellenceEntityLstBean ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ListView recycles views separately for each view type, so a convertView that reaches
        // either branch was inflated from that branch's layout, and the findViewById lookups
        // succeed.
        if (getItemViewType(position) == 1) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_good_homework, parent, false);
            }
            GoodHomeworkBean.DataBean.ExcellenceEntityLstBean work = (GoodHomeworkBean.DataBean.ExcellenceEntityLstBean) items.get(position);
            ((TextView) convertView.findViewById(R.id.subject_name_tv)).setText(work.getSubjectName());
            ((TextView) convertView.findViewById(R.id.title_tv)).setText(work.getHomeworkTitle());
        } else {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_good_homework_time, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.tv_public_time)).setText(String.valueOf(items.get(position)));
        }
        return convertView;
    }
}
