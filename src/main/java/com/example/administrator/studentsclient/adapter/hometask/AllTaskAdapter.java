/*
 * Feeds a ListView with one row per task element of a list, drawing a type label, title, start and
 * end times, submission counts, completion state and a star rating. The caller supplies the list
 * at construction or through setAllTaskList, which swaps the reference and asks the list view to
 * redraw. getView reuses a row's holder through the view tag and rewrites the bound fields on each
 * call. A click on a row's container goes to the OnTaskItemClickListener with the element at that
 * index at click time.
 */
package com.example.administrator.studentsclient.adapter.hometask;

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
import com.example.administrator.studentsclient.bean.hometask.AllTaskBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

public class AllTaskAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, not copied, and may be null; getCount then reports 0.
     */
    private List<AllTaskBean.DataBean.ListBean> mAllTaskList;
    /**
     * Must be set before any row is clicked, because onClick calls it without a null check.
     */
    private OnTaskItemClickListener onTaskItemClickListener;

    public AllTaskAdapter(Context context, List<AllTaskBean.DataBean.ListBean> allTaskList) {
        this.context = context;
        mAllTaskList = allTaskList;
    }

    public void setAllTaskList(List<AllTaskBean.DataBean.ListBean> allTaskList) {
        this.mAllTaskList = allTaskList;
        // Makes the ListView ask for the count and rows again; without it the old rows stay on
        // screen.
        notifyDataSetChanged();
    }

    /**
     * 设置作业条目点击监听
     */
    public void setOnTaskItemClickListener(OnTaskItemClickListener onTaskItemClickListener) {
        this.onTaskItemClickListener = onTaskItemClickListener;
    }

    @Override
    public int getCount() {
        return mAllTaskList != null ? mAllTaskList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mAllTaskList != null ? mAllTaskList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The index doubles as the id, so ids shift when elements are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_all_task_list_lv, parent, false);
            holder = new ViewHolder(convertView);
            // The holder is kept in the view tag so a recycled convertView skips the id lookups on
            // later calls.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Read without a null check: getView is reached only for positions below getCount, which
        // is 0 for a null list.
        AllTaskBean.DataBean.ListBean itemData = mAllTaskList.get(position);
        // A null element skips all binding, so the returned row is either freshly inflated or
        // keeps the values from its previous use.
        if (itemData != null) {
            // 选择作业类型
            switch (itemData.getTaskType()) {
                // Only type codes 208, 209 and 210 set a label and background. Any other code
                // clears the label and background of taskTypeTv.
                case Constants.TASK_TYPE_COURSE_WARE_ID:
                    holder.taskTypeTv.setText(UiUtil.getString(R.string.course_ware));
                    holder.taskTypeTv.setBackgroundResource(R.drawable.shape_newest_task_courseware_border);
                    break;
                case Constants.TASK_TYPE_HEAR_ID:
                    holder.taskTypeTv.setText(UiUtil.getString(R.string.hear));
                    holder.taskTypeTv.setBackgroundResource(R.drawable.shape_newest_task_hear_border);
                    break;
                case Constants.TASK_TYPE_IMAGE_TEXT_ID:
                    holder.taskTypeTv.setText(UiUtil.getString(R.string.image_text));
                    holder.taskTypeTv.setBackgroundResource(R.drawable.shape_newest_task_image_text_border);
                    break;
                default:
                    holder.taskTypeTv.setText("");
                    holder.taskTypeTv.setBackgroundResource(0);
                    break;
            }
            // 作业名称
            holder.taskTitleTv.setText(itemData.getTaskTitle());
            // 作业下发时间
            holder.taskPublishTimeTv.setText(String.format(UiUtil.getString(R.string.create_time_to), itemData.getTaskStartTime()));
            // 作业截止时间
            holder.taskDeadlineTv.setText(String.format(UiUtil.getString(R.string.end_time_to),itemData.getTaskEndTime()));
            // 应完成数据
            if (Constants.TASK_TYPE_COURSE_WARE_ID == itemData.getTaskType()) {
                // Course-ware tasks use the finish-person text and all other types use the
                // commit-state text. Both take commitNum then totalNum, so 12 of 30 passes 12 and
                // 30 in that order.
                holder.taskCommitStateTv.setText(String.format(UiUtil.getString(R.string.task_finish_person),itemData.getCommitNum(), itemData.getTotalNum()));
            } else {
                holder.taskCommitStateTv.setText(String.format(UiUtil.getString(R.string.commit_state),itemData.getCommitNum(), itemData.getTotalNum()));
            }
            // 完成状态
            if (Constants.TASK_COMMIT == itemData.getCommitState()) {
                // Text and color are set together in both branches so a recycled row never keeps
                // the color of its previous state. Any commit state other than TASK_COMMIT counts
                // as not done.
                holder.itemFinishStateTv.setText(UiUtil.getString(R.string.Already_done));
                holder.itemFinishStateTv.setTextColor(UiUtil.getColor(R.color.color_65c25a));
            } else {
                holder.itemFinishStateTv.setText(UiUtil.getString(R.string.P0207_tv_do_not));
                holder.itemFinishStateTv.setTextColor(UiUtil.getColor(R.color.color_fe4141));
            }
            // 评定星级
            holder.taskSrb.setRating(itemData.getEvaluation());
            // 作业条目点击事件
            holder.taskItemViewLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when the row was bound, while the list is
                    // read at click time. If setAllTaskList has since installed a null list or one
                    // of position elements or fewer, the click is dropped; otherwise the element
                    // now at that index is reported. A new listener is attached on every bind,
                    // replacing the one from the row's earlier use.
                    if (mAllTaskList != null && mAllTaskList.size() > position) {
                        onTaskItemClickListener.OnTaskItemClick(mAllTaskList.get(position));
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Fields stay package-private so the binding class in this package can assign them. The
     * constructor fills them all or throws.
     */
    static class ViewHolder {
        @BindView(R.id.task_item_view_ll)
        LinearLayout taskItemViewLl;
        @BindView(R.id.task_type_tv)
        TextView taskTypeTv;
        @BindView(R.id.task_title_tv)
        TextView taskTitleTv;
        @BindView(R.id.task_publish_time_tv)
        TextView taskPublishTimeTv;
        @BindView(R.id.task_deadline_tv)
        TextView taskDeadlineTv;
        @BindView(R.id.task_commit_state_tv)
        TextView taskCommitStateTv;
        @BindView(R.id.task_finish_state_tv)
        TextView itemFinishStateTv;
        @BindView(R.id.task_srb)
        ScaleRatingBar taskSrb;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 作业条目点击事件
     */
    public interface OnTaskItemClickListener {
        /**
         * Receives the element found at the clicked row's index when the click happens.
         */
        void OnTaskItemClick(AllTaskBean.DataBean.ListBean itemTaskData);
    }
}
