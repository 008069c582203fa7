/*
 * Feeds a list or grid with classic-course search results, one row per entry, showing the course
 * name and subject name in a row inflated from item_excellent_class_gv. setData stores the list
 * and redraws. getView reuses rows through a ViewHolder that ButterKnife.bind fills from its
 * @BindView ids and that is kept as the row's tag.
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

public class ExcellentClassAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference as given to setData; null until then, which counts as zero rows.
     */
    private List<ExcellentClassSearchResultBean.DataBean.ClassicCourseSearchListBean.ListBean> classicNameSearchList;

    public ExcellentClassAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ExcellentClassSearchResultBean.DataBean.ClassicCourseSearchListBean.ListBean> classicNameSearchList) {
        this.classicNameSearchList = classicNameSearchList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return classicNameSearchList == null ? 0 : classicNameSearchList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the bean; a caller that needs the bean indexes the list
        // given to setData.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_excellent_class_gv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getView is only asked for positions below getCount, so the list is non-null here.
        ExcellentClassSearchResultBean.DataBean.ClassicCourseSearchListBean.ListBean itemBean = classicNameSearchList.get(position);
        holder.tvName.setText(itemBean.getClassicCourseName());//title
        holder.tvSubjectName.setText(itemBean.getSubjectName());
        return convertView;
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
            // Fills the annotated fields from the row; ButterKnife throws if any annotated id is
            // missing from the layout.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns the first character of a non-empty name, so "Math" gives "M"; otherwise an empty
     * string.
     */
    private String getSubjectName(String subjectName) {
        if (StringUtil.isNotEmpty(subjectName, false))
            return subjectName.substring(0, 1);
        else
            return "";
    }
}
