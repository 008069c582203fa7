/*
 * Shows the resources of one task in a RecyclerView, in one of two modes fixed at construction by
 * the type value. Mode 0 draws a file icon chosen from the extension and a read or unread label.
 * Any other value draws a subject icon, the subject name from setSubjectName, a play icon, and a
 * learned or not-learned label. A click on a row's container is passed to OnTaskDetailsListener
 * together with the mode and that row's status TextView.
 */
package com.example.administrator.studentsclient.adapter.hometask;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.hometask.NewTaskDetailBean;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

public class HomeTaskDetailsAdapter extends RecyclerView.Adapter<HomeTaskDetailsAdapter.ViewHolder>{


    private Context mContext = null;
    /**
     * Starts as an empty string and is read at bind time, so setSubjectName affects only rows
     * bound after it is called; the setter triggers no refresh.
     */
    private String subjectName = "";

    /**
     * 作业数据
     */
    private List<NewTaskDetailBean.DataBean.ResourceListBean> mTaskDetailsList;
    /**
     * 作业类型
     */
    private int mTaskTypeTarget;
    /**
     * Must be set before a row is clicked, since onClick calls it without a null check.
     */
    private OnTaskDetailsListener onTaskDetailsListener;


    /**
     * Constructor
     */
    public HomeTaskDetailsAdapter(Context context, List<NewTaskDetailBean.DataBean.ResourceListBean> mTaskDetailsList, int mTaskTypeTarget) {

        this.mContext = context;
        this.mTaskDetailsList = mTaskDetailsList;
        this.mTaskTypeTarget = mTaskTypeTarget;
    }

    /**
     * 设置资源点击监听
     */
    public void setOnTaskDetailsListener(OnTaskDetailsListener onTaskDetailsListener) {
        this.onTaskDetailsListener = onTaskDetailsListener;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout regardless of viewType.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_task_details_gv, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // position is below getItemCount, which is 0 for a null list, so the list is read without
        // a null check.
        NewTaskDetailBean.DataBean.ResourceListBean itemData = mTaskDetailsList.get(position);
        // 文件图标
        if (mTaskTypeTarget == 0) {
            // Scale type and drawable are reset on each bind because holders are recycled.
            // Clearing the drawable first means an extension with no matching case leaves the icon
            // blank instead of showing the previous row's icon.
            holder.fileTypeIv.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.fileTypeIv.setImageDrawable(null);
            if (!TextUtils.isEmpty(itemData.getFilenameExtension())) {
                // Matching is exact and case-sensitive, so "PDF" finds no case. Unknown or empty
                // extensions show no image.
                switch (itemData.getFilenameExtension()) {
                    case "pptx":
                    case "ppt":
                        holder.fileTypeIv.setImageResource(R.drawable.courseware_powerpointl);
                        break;
                    case "docx":
                    case "doc":
                        holder.fileTypeIv.setImageResource(R.drawable.courseware_word);
                        break;
                    case "pdf":
                        holder.fileTypeIv.setImageResource(R.drawable.courseware_pdf);
                        break;
                    case "xlsx":
                    case "xls":
                        holder.fileTypeIv.setImageResource(R.drawable.courseware_excel);
                        break;
                    case "jpg":
                    case "png":
                    case "jpeg":
                    case "gif":
                        holder.fileTypeIv.setImageResource(R.drawable.courseware_png);
                        break;
                    case "zip":
                        holder.fileTypeIv.setImageResource(R.drawable.courseware_zip);
                        break;
                    case "mp3":
                        holder.fileTypeIv.setImageResource(R.drawable.audio);
                        break;
                }
            }
            holder.subjectNameTv.setVisibility(View.GONE);
            holder.playIv.setVisibility(View.GONE);
            // 是否已读
            if (itemData.getStudentReadState() == 0) {
                // Read state 0 means unread; any other value, including unexpected codes, shows
                // the read text.
                holder.taskFinishStateTv.setText(UiUtil.getString(R.string.no_read));
            } else {
                holder.taskFinishStateTv.setText(UiUtil.getString(R.string.readed));
            }
        } else {
            // Any non-zero type value takes this branch. The icon is the fixed subject image,
            // scaled with FIT_CENTER instead of the FIT_XY used for file icons.
            holder.fileTypeIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            holder.fileTypeIv.setImageResource(R.drawable.subject_type);
            holder.subjectNameTv.setVisibility(View.VISIBLE);
            holder.subjectNameTv.setText(subjectName);
            holder.playIv.setVisibility(View.VISIBLE);
            // 是否已学
            if (itemData.getStudentReadState() == 0) {
                // This is the same test as in mode 0 but with the learning labels: 0 shows not
                // learned and any other value shows learned.
                holder.taskFinishStateTv.setText(UiUtil.getString(R.string.no_learn));
            } else {
                holder.taskFinishStateTv.setText(UiUtil.getString(R.string.learned));
            }
        }
        // 资源名称
        holder.taskTitleTv.setText(itemData.getResourceName());
        // 点击事件
        holder.taskDetailsRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time, the adapter's type value, and this
                // row's status TextView itself rather than its text.
                onTaskDetailsListener.onItemClick(position, mTaskTypeTarget, holder.taskFinishStateTv);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTaskDetailsList != null ? mTaskDetailsList.size() : 0;
    }

    /**
     * ButterKnife.bind runs after super(view) and fills every field from the row, or throws if an
     * id is missing.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_task_details_file_iv)
        ImageView fileTypeIv;
        @BindView(R.id.item_task_details_play_iv)
        ImageView playIv;
        @BindView(R.id.item_task_details_subject_name_tv)
        TextView subjectNameTv;
        @BindView(R.id.item_task_details_subject_tv)
        TextView taskSubjectNameTv;
        @BindView(R.id.item_task_details_title_tv)
        TextView taskTitleTv;
        @BindView(R.id.task_finish_state_tv)
        TextView taskFinishStateTv;
        @BindView(R.id.item_task_details_rl)
        RelativeLayout taskDetailsRl;

        ViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 作业资源点击事件
     */
    public interface OnTaskDetailsListener {
        /**
         * type is the mode value given to the constructor, and view is the clicked row's status
         * label.
         */
        void onItemClick(int position, int type, TextView view);
    }
}
