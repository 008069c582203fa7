/*
 * Supplies ListView rows that show a micro course name and its knowledge point for each student
 * question resource. getView reuses recycled rows through a tagged ViewHolder. setResourceList
 * swaps the data and triggers a redraw.
 */
package com.example.administrator.studentsclient.adapter.homeselfrepair;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homeselfrepair.StudentQuestionResourceBean;

import java.util.List;

public class StudentQuestionResourceAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference and may be null; getCount then returns zero, so getView is never called on
     * a null list.
     */
    private List<StudentQuestionResourceBean.DataBean> resourceList;

    public StudentQuestionResourceAdapter(Context context, List<StudentQuestionResourceBean.DataBean> resourceList) {
        this.context = context;
        this.resourceList = resourceList;
    }

    public void setResourceList(List<StudentQuestionResourceBean.DataBean> resourceList) {
        this.resourceList = resourceList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return resourceList != null ? resourceList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return resourceList != null ? resourceList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            // Inflates the item_class_back_track row layout with attachToRoot false, leaving it to
            // ListView to attach the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_class_back_track, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // This list shows no play-count section, so it is hidden on every bind, including reused
        // rows.
        viewHolder.playTimesLl.setVisibility(View.GONE);
        // The name and knowledge point are set on every bind, so a recycled row never shows text
        // left from a previous item.
        viewHolder.wrongName.setText(resourceList.get(position).getMicroCourseName());
        viewHolder.tvKnowledge.setText(resourceList.get(position).getKnowledgePointName());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.wrong_name)
        TextView wrongName;
        @BindView(R.id.play_times_ll)
        LinearLayout playTimesLl;
        @BindView(R.id.tv_knowledge)
        TextView tvKnowledge;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
