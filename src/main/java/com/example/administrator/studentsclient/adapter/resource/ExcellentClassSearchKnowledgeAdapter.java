/*
 * Supplies knowledge-point search results to an AdapterView, one item_excellent_class_gv row for
 * each entry. setKnowledgeSearchList hands over the list and triggers a refresh. getView reuses an
 * offered row, keeps its ViewHolder in the view tag, and writes the course name and subject name
 * of the bean at that position into the row.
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

public class ExcellentClassSearchKnowledgeAdapter extends BaseAdapter{
    /**
     * Null until setKnowledgeSearchList runs; the adapter keeps the caller's list, not a copy.
     */
    private List<ExcellentClassSearchResultBean.DataBean.ClassicCourseSearchListBean.ListBean> knowledgeSearchList;
    private Context context;

    public ExcellentClassSearchKnowledgeAdapter(Context context) {
        this.context = context;
    }

    public void setKnowledgeSearchList(List<ExcellentClassSearchResultBean.DataBean.ClassicCourseSearchListBean.ListBean> knowledgeSearchList){
        this.knowledgeSearchList = knowledgeSearchList;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return knowledgeSearchList == null ? 0: knowledgeSearchList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position instead of the bean, so a caller that needs the result must
        // read it from the list it supplied.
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
            // A recycled row carries the ViewHolder stored as its tag on first inflation, so its
            // views are not searched for again.
            holder = ((ViewHolder)convertView.getTag());
        }

        // Positions requested stay below getCount, which is zero while the list is null, so the
        // list is present whenever this line runs.
        ExcellentClassSearchResultBean.DataBean.ClassicCourseSearchListBean.ListBean itemBean  = knowledgeSearchList.get(position);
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
