/*
 * Supplies a grid with micro-class resources, one cell per entry in the held list. Each cell is
 * inflated from item_cloud_micro_class_gv once and then reused through a ViewHolder kept in its
 * tag. getView writes the resource name and a subject badge from the entry at that position.
 * Unlike CloudCourseWareAdapter, the badge colour here is chosen by the subject id string, while
 * the label and badge text still come from the subject name. setCloudMicroClassList replaces the
 * list and triggers a redraw, and getCount treats a null list as empty.
 */
package com.example.administrator.studentsclient.adapter.homeselfrepair;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homeselfrepair.MicCloudResourceBean;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

public class CloudMicroClassAdapter extends BaseAdapter {
    private Context context;
    private List<MicCloudResourceBean.DataBean.ListOfMicroCourcesBean> mCloudMicroClassList;

    public CloudMicroClassAdapter(Context context, List<MicCloudResourceBean.DataBean.ListOfMicroCourcesBean> mCloudMicroClassList) {
        this.context = context;
        this.mCloudMicroClassList = mCloudMicroClassList;
    }

    /**
     * The list is kept by reference, and notifyDataSetChanged makes the grid query the count again
     * and rebind its visible cells.
     */
    public void setCloudMicroClassList(List<MicCloudResourceBean.DataBean.ListOfMicroCourcesBean> list) {
        this.mCloudMicroClassList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCloudMicroClassList != null ? mCloudMicroClassList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mCloudMicroClassList != null ? mCloudMicroClassList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow slots rather than resources when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Without a cell to reuse, one is inflated unattached and its holder is stored in the tag;
        // a reused cell gets its holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cloud_micro_class_gv, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Only reached for positions below getCount, so the list is non-null and the index is in
        // range.
        MicCloudResourceBean.DataBean.ListOfMicroCourcesBean microCourcesBean = mCloudMicroClassList.get(position);
        if (microCourcesBean != null) {
            viewHolder.microClassNameTv.setText(microCourcesBean.getResourceName());
            // Only subject names longer than one character update the three subject views;
            // otherwise they keep what the reused cell showed.
            if (!TextUtils.isEmpty(microCourcesBean.getSubjectName()) && microCourcesBean.getSubjectName().length() > 1){
                int bgColor = UiUtil.getColor(R.color.color_999999);
                // The subject id selects the badge colour
                switch (microCourcesBean.getSubjectId()) {
                    case "20":
                        bgColor = UiUtil.getColor(R.color.color_math);
                        break;
                    case "19":
                        bgColor = UiUtil.getColor(R.color.color_chinese);
                        break;
                    case "21":
                        bgColor = UiUtil.getColor(R.color.color_english);
                        break;
                    case "22":
                        bgColor = UiUtil.getColor(R.color.color_physics);
                        break;
                    case "23":
                        bgColor = UiUtil.getColor(R.color.color_chemistry);
                        break;
                    case "24":
                        bgColor = UiUtil.getColor(R.color.color_biology);
                        break;
                    case "27":
                        bgColor = UiUtil.getColor(R.color.color_politics);
                        break;
                    case "25":
                        bgColor = UiUtil.getColor(R.color.color_history);
                        break;
                    case "26":
                        bgColor = UiUtil.getColor(R.color.color_geography);
                        break;
                }
                // The main label shows the full subject name, and the small badge shows only its
                // first character.
                viewHolder.microClassSubjectMainTv.setText(microCourcesBean.getSubjectName());
                viewHolder.microClassSubjectTv.setBackgroundColor(bgColor);
                // The enclosing check already requires a length above 1, so this branch runs
                // whenever the block does.
                if (microCourcesBean.getSubjectName().length() >= 2) {
                    viewHolder.microClassSubjectTv.setText(microCourcesBean.getSubjectName().substring(0, 1));
                }
            }
        }
        return convertView;
    }

    /**
     * Holds the five cell views that ButterKnife fills; getView writes the name, the main subject
     * label and the badge.
     */
    static class ViewHolder {
        @BindView(R.id.micro_class_picture_iv)
        ImageView microClassIv;
        @BindView(R.id.micro_class_type_tv)
        TextView microClassTypeTv;
        @BindView(R.id.micro_class_subject_name_main_tv)
        TextView microClassSubjectMainTv;
        @BindView(R.id.micro_class_subject_name_tv)
        TextView microClassSubjectTv;
        @BindView(R.id.micro_class_name_tv)
        TextView microClassNameTv;

        ViewHolder(View view) {
            // Binding fails here if any of the five ids is absent from the inflated layout.
            ButterKnife.bind(this, view);
        }
    }
}
