/*
 * Supplies a list view with course-ware resources, one row per entry in the held list. Each row is
 * inflated from item_cloud_course_ware_lv once and then reused: its ViewHolder rides in the view's
 * tag, and getView refills the holder's views from the entry at that position. The resource type
 * string picks an icon. The first character of the subject name picks both the badge colour and
 * the badge text. setCourseWareList swaps in a whole new list and asks the view to redraw, and
 * getCount treats a null list as empty.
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

public class CloudCourseWareAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference as passed in, so the list may be null; getCount and getItem then report no
     * rows and no item.
     */
    private List<MicCloudResourceBean.DataBean.ListOfCourcewaresBean> mCourseWareList;

    public CloudCourseWareAdapter(Context context, List<MicCloudResourceBean.DataBean.ListOfCourcewaresBean> courseWareList) {
        this.context = context;
        this.mCourseWareList = courseWareList;
    }

    /**
     * notifyDataSetChanged makes the attached list view query getCount again and rebind its
     * visible rows from the new list.
     */
    public void setCourseWareList(List<MicCloudResourceBean.DataBean.ListOfCourcewaresBean> list) {
        this.mCourseWareList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCourseWareList != null ? mCourseWareList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mCourseWareList != null ? mCourseWareList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot rather than a particular resource
        // once the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no row is available for reuse, so one is inflated without
        // attaching it (the list view adds it itself) and its holder is stored in the tag; a
        // reused row gets its holder back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cloud_course_ware_lv, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // getView is only asked for positions below getCount, so this read happens only when the
        // list is non-null and the index is in range.
        MicCloudResourceBean.DataBean.ListOfCourcewaresBean listOfCourcewaresBean = mCourseWareList.get(position);
        if (listOfCourcewaresBean != null) {
            // Matching is exact and case sensitive. For example, "PDF", an unlisted type or an
            // empty type shows no icon.
            viewHolder.courseWareTypeIv.setImageDrawable(null);
            // The icon was cleared just above because rows are reused; without that, a type with
            // no matching case would keep the icon of the row's previous item.
            if (!TextUtils.isEmpty(listOfCourcewaresBean.getResourceType())){
                switch (listOfCourcewaresBean.getResourceType()){
                    case "ppt":
                    case "pptx":
                        viewHolder.courseWareTypeIv.setImageResource(R.drawable.courseware_ppt_new);
                        break;
                    case "doc":
                    case "docx":
                        viewHolder.courseWareTypeIv.setImageResource(R.drawable.courseware_word_new);
                        break;
                    case "pdf":
                        viewHolder.courseWareTypeIv.setImageResource(R.drawable.courseware_pdf_new);
                        break;
                    case "xls":
                    case "xlsx":
                        viewHolder.courseWareTypeIv.setImageResource(R.drawable.courseware_excel_new);
                        break;
                    case "jpg":
                    case "png":
                    case "jpeg":
                    case "gif":
                        viewHolder.courseWareTypeIv.setImageResource(R.drawable.courseware_picture_new);
                        break;
                    case "mp3":
                        viewHolder.courseWareTypeIv.setImageResource(R.drawable.courseware_audio);
                        break;
                }
            }
            // The name is written for every non-null entry, replacing whatever the reused row
            // showed before.
            viewHolder.courseWareNameTv.setText(listOfCourcewaresBean.getResourceName());

            // Only subject names of two or more characters reach the badge; for shorter or empty
            // names the badge views are not touched in this call.
            if (!TextUtils.isEmpty(listOfCourcewaresBean.getSubjectName()) && listOfCourcewaresBean.getSubjectName().length() > 1){
                // Grey is the fallback that remains when the first character matches none of the
                // cases below.
                int bgColor = UiUtil.getColor(R.color.color_999999);
                // The first character of the subject name selects the badge colour
                switch (listOfCourcewaresBean.getSubjectName().substring(0,1)){
                    case "数":
                        bgColor = UiUtil.getColor(R.color.color_math);
                        break;
                    case "语":
                        bgColor = UiUtil.getColor(R.color.color_chinese);
                        break;
                    case "英":
                        bgColor = UiUtil.getColor(R.color.color_english);
                        break;
                    case "物":
                        bgColor = UiUtil.getColor(R.color.color_physics);
                        break;
                    case "化":
                        bgColor = UiUtil.getColor(R.color.color_chemistry);
                        break;
                    case "生":
                        bgColor = UiUtil.getColor(R.color.color_biology);
                        break;
                    case "政":
                        bgColor = UiUtil.getColor(R.color.color_politics);
                        break;
                    case "历":
                        bgColor = UiUtil.getColor(R.color.color_history);
                        break;
                    case "地":
                        bgColor = UiUtil.getColor(R.color.color_geography);
                        break;
                }

                // For example, a name starting with 数 gives the math colour and a badge showing
                // only 数.
                viewHolder.courseWareSubjectTv.setBackgroundColor(bgColor);
                viewHolder.courseWareSubjectTv.setText(listOfCourcewaresBean.getSubjectName().substring(0,1));
            }
        }
        // A null entry leaves every view of the row as it was.
        return convertView;
    }

    /**
     * Holds the three row views; one holder stays in each row's tag for as long as that row is
     * reused.
     */
    static class ViewHolder {
        @BindView(R.id.course_ware_type_iv)
        ImageView courseWareTypeIv;
        @BindView(R.id.course_ware_name_tv)
        TextView courseWareNameTv;
        @BindView(R.id.course_ware_subject_name_tv)
        TextView courseWareSubjectTv;

        ViewHolder(View view) {
            // ButterKnife fills the annotated fields here and fails if any of the three ids is
            // absent from the inflated layout.
            ButterKnife.bind(this, view);
        }
    }
}
