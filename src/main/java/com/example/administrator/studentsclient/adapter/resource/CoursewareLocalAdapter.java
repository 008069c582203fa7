/*
 * Feeds a ListView with courseware stored on the device, one row per CoursewareLocalListBean,
 * using the same row layout as the network courseware list. getView reuses rows through a
 * ViewHolder kept as each view's tag, fills the text fields and type icon, and hides the read
 * label and corner image. Taps and long presses on a row go straight to the
 * OnClassCoursewareListener with the row position, with no click-rate check. The host must set the
 * listener before rows can be touched.
 */
package com.example.administrator.studentsclient.adapter.resource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.resource.CoursewareLocalListBean;

import java.util.List;

/**
 * 本地课件列表 Adapter
 */
public class CoursewareLocalAdapter extends BaseAdapter {

    Context context;
    /**
     * Held by reference as given to setList; null until then, which counts as zero rows.
     */
    List<CoursewareLocalListBean> list;//本地资源列表
    OnClassCoursewareListener classCoursewareListener;
    /**
     * Only decides whether the download and collect button areas are visible.
     */
    boolean isSelectList;//是否是精选章节列表资源

    /**
     * @param isSelectList  是否是精选列表
     */
    public CoursewareLocalAdapter(Context context, boolean isSelectList) {
        this.context = context;
        this.isSelectList = isSelectList;
    }

    public void setList(List<CoursewareLocalListBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }


    public void setClassCoursewareListener(OnClassCoursewareListener classCoursewareListener) {
        this.classCoursewareListener = classCoursewareListener;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so no row is requested before setList.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it says nothing stable about the item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_class_courseware_lv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getView is only asked for positions below getCount, so the list is non-null here.
        final CoursewareLocalListBean data = list.get(position);
        // The shared layout has a read-state label, but local entries carry no read flag, so it is
        // always hidden.
        holder.readFlagTv.setVisibility(View.GONE);
        holder.titleTv.setText(data.getTitle());
        holder.subjectTv.setText(data.getSubject());
        holder.authorTv.setText(data.getName());
        holder.questionTypeTv.setText(data.getQuestionType());
        // The download area's label shows the cancel-collect text; it is only visible when
        // isSelectList is true.
        holder.downloadTv.setText(R.string.cancel_collect);
        holder.cornerImg.setVisibility(View.GONE);
        // The type is turned into text for the String switch; unlisted values and upper-case
        // extensions get the pdf icon.
        switch (String.valueOf(data.getCoursewareType())) {
            case "ppt":
            case "pptx":
                holder.showImg.setImageResource(R.drawable.courseware_powerpointl);
                break;
            case "docx":
            case "doc":
                holder.showImg.setImageResource(R.drawable.courseware_word);
                break;
            case "xlsx":
            case "xls":
                holder.showImg.setImageResource(R.drawable.courseware_excel);
                break;
            case "pdf":
                holder.showImg.setImageResource(R.drawable.courseware_pdf);
                break;
            case "zip":
                holder.showImg.setImageResource(R.drawable.courseware_zip);
                break;
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
                holder.showImg.setImageResource(R.drawable.courseware_png);
                break;
            default:
                holder.showImg.setImageResource(R.drawable.courseware_pdf);
                break;
        }
        //在“精选章节”界面，课件需要显示 下载按钮和收藏按钮 ；“我的课件界面” 不显示这两个选项
        if (!isSelectList) {
            holder.collectBtn.setVisibility(View.INVISIBLE);
            holder.downloadBtn.setVisibility(View.INVISIBLE);
        } else {
            //显示下载按钮和收藏按钮
            holder.collectBtn.setVisibility(View.VISIBLE);
            holder.downloadBtn.setVisibility(View.VISIBLE);
        }

        // The listener is read when the click happens, so one set after binding still receives it.
        holder.itemsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                classCoursewareListener.onItemClick(position);
            }
        });
        // Passes the pressed row view along with the position.
        holder.itemsView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                classCoursewareListener.onItemLongClick(position,v);
                // Returning true consumes the long press, so on release the view does not also
                // perform its ordinary click.
                return true;
            }
        });
        return convertView;
    }



    /**
     * Looks up only the views this adapter uses; readFlagTv is the same id the network adapter
     * uses for its read label.
     */
    class ViewHolder {
        private ImageView showImg;//封面缩略图
        private ImageView cornerImg;//封面缩略图角标
        private TextView titleTv;
        private TextView subjectTv;
        private TextView authorTv;
        private TextView questionTypeTv;
        private LinearLayout downloadBtn;
        private LinearLayout collectBtn;
        private TextView downloadTv;
        private LinearLayout itemsView;
        private TextView readFlagTv;

        ViewHolder(View view) {
            showImg = (ImageView) view.findViewById(R.id.class_courseware_show_img);
            cornerImg = (ImageView) view.findViewById(R.id.class_courseware_corner_img);
            titleTv = (TextView) view.findViewById(R.id.class_courseware_title_tv);
            subjectTv = (TextView) view.findViewById(R.id.class_courseware_subject_tv);
            authorTv = (TextView) view.findViewById(R.id.class_courseware_author_tv);
            questionTypeTv = (TextView) view.findViewById(R.id.class_courseware_question_type_tv);
            downloadBtn = (LinearLayout) view.findViewById(R.id.class_courseware_download_btn_layout);
            collectBtn = (LinearLayout) view.findViewById(R.id.class_courseware_collect_btn_layout);
            downloadTv = (TextView) view.findViewById(R.id.class_courseware_download_tv);
            readFlagTv = (TextView) view.findViewById(R.id.read_or_no_read_tv);
            itemsView = (LinearLayout) view.findViewById(R.id.class_courseware_item_view);
        }
    }

    public interface OnClassCoursewareListener {
        void onItemClick(int position);
        void onItemLongClick(int position,View v);
    }
}
