/*
 * Supplies classic course search results to an AdapterView, one item_excellent_class_gv row each.
 * setClassicNameSearchList hands in the list and triggers a refresh. getView reuses a row when one
 * is offered, keeps its ViewHolder in the view tag, and writes the course name and subject name of
 * the bean at that position into the row.
 */
package com.example.administrator.studentsclient.adapter.resource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.resource.ExcellentClassSearchResultBean;
import com.example.administrator.studentsclient.utils.StringUtil;

import java.util.List;

public class ExcellentClassSearchAdapter extends BaseAdapter {
    /**
     * Null until setClassicNameSearchList runs; the adapter holds the caller's list, not a copy.
     */
    private List<ExcellentClassSearchResultBean.DataBean.ClassicCourseSearchListBean.ListBean> classicNameSearchList;
    private Context context;

    public ExcellentClassSearchAdapter(Context context) {
        this.context = context;
    }

    public void  setClassicNameSearchList(List<ExcellentClassSearchResultBean.DataBean.ClassicCourseSearchListBean.ListBean> classicNameSearchList){
        this.classicNameSearchList = classicNameSearchList;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return classicNameSearchList == null ? 0: classicNameSearchList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than the bean, so a caller that wants the result must
        // index the list it passed in.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_excellent_class_gv,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            // A recycled row already carries the ViewHolder stored as its tag when it was first
            // inflated, so its views are not looked up again.
            holder = ((ViewHolder)convertView.getTag());
        }

        // The view asks only for positions below getCount, which is zero while the list is null,
        // so the list has been set by the time this runs.
        ExcellentClassSearchResultBean.DataBean.ClassicCourseSearchListBean.ListBean itemBean  = classicNameSearchList.get(position);
        holder.tvName.setText(itemBean.getClassicCourseName());
        holder.tvSubjectName.setText(itemBean.getSubjectName());
        return convertView;
    }

    private String getSubjectName(String subjectName){
        return StringUtil.isNotEmpty(subjectName,false) ?  subjectName.substring(0,1) : "";
    }

    static class ViewHolder {
        @BindView(R.id.excellent_iv_picture)
        ImageView ivPicture;
        @BindView(R.id.excellent_iv_play)
        ImageView ivPlay;
        @BindView(R.id.excellent_tv_subject)
        TextView tvSubject;
        @BindView(R.id.excellent_tv_name)
        TextView tvName;
        @BindView(R.id.subject_name_tv)
        TextView tvSubjectName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
