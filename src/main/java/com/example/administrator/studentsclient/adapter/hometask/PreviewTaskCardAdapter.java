/*
 * Shows one card per subject entry in a RecyclerView. Each card is either a task summary or a
 * no-data panel for a subject that has no task. Binding fills the card's texts from the entry and
 * wires two taps. The button opens NewHomeTaskActivity for the subject, with taskType choosing its
 * label and the task_target extra. The card body opens HomeTaskDetailsActivity for the task, and
 * both taps first pass through PreventContinuousClicksUtils.
 */
package com.example.administrator.studentsclient.adapter.hometask;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.hometask.HomeTaskDetailsActivity;
import com.example.administrator.studentsclient.activity.hometask.NewHomeTaskActivity;
import com.example.administrator.studentsclient.bean.hometask.HomeTaskNewBean;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

public class PreviewTaskCardAdapter extends RecyclerView.Adapter<PreviewTaskCardAdapter.ViewHolder> {

    private Context mContext;
    private List<HomeTaskNewBean.DataBean.TaskDataBean> mData;
    /**
     * With 1 the button shows the preview label and sends task_target 0, and with 2 it sends
     * task_target 1. Any value other than 1 gets the review label, and any value other than 1 or 2
     * sends no task_target extra.
     */
    private int taskType;   //1-预习 2-复习

    public PreviewTaskCardAdapter(Context mContext, List<HomeTaskNewBean.DataBean.TaskDataBean> taskList, int type) {
        this.mContext = mContext;
        this.mData = taskList;
        this.taskType = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_task_card, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // An entry counts as empty when its task id is null or prints as an empty string. The card
        // then shows only the subject name over the no-data panel and returns before any listener
        // is set.
        if(mData.get(position).getTaskId() == null
                || TextUtils.isEmpty(String.valueOf(mData.get(position).getTaskId()))) {
            holder.tvSubjectName.setText(String.valueOf(mData.get(position).getSubjectName()));
            holder.rlNoData.setVisibility(View.VISIBLE);
            // A recycled holder may still carry a click listener from an earlier task row, so
            // viewAll is made unclickable to keep a tap here from opening that earlier task.
            holder.llDataView.setVisibility(View.GONE);
            //设置不可点击
            holder.viewAll.setClickable(false);
            return;
        }

        // Visibility and clickability are both reset because this holder may last have shown an
        // empty entry.
        holder.rlNoData.setVisibility(View.GONE);
        holder.llDataView.setVisibility(View.VISIBLE);
        //重置点击事件
        holder.viewAll.setClickable(true);

        holder.tvSubjectName.setText(String.valueOf(mData.get(position).getSubjectName()));
        holder.tvTaskName.setText(mContext.getResources().getString(R.string.task_name_and, String.valueOf(mData.get(position).getTaskName())));

        // Push and end times are treated as seconds and multiplied by 1000L for DateUtil, e.g.
        // 1500000000 becomes 1500000000000. The long literal keeps the product from overflowing
        // int.
        holder.tvSendTime.setText(mContext.getResources().getString(R.string.task_send_time_and, DateUtil.dataToStr1(mData.get(position).getTaskPushTime()*1000L)));
        holder.tvEndTime.setText(mContext.getResources().getString(R.string.task_end_time_and, DateUtil.dataToStr1(mData.get(position).getTaskEndTime()*1000L)));

        holder.tvMicCount.setText(mContext.getResources().getString(R.string.task_mic_cnt_and, String.valueOf(mData.get(position).getCoursewareCnt())));
        holder.tvVideoCount.setText(mContext.getResources().getString(R.string.task_video_cnt_and, String.valueOf(mData.get(position).getVideoCnt())));

        // An empty finished count shows as 0, e.g. an empty count with a total of 30 passes "0"
        // and "30" to the finish_person format.
        holder.tvStudentDoneCount.setText(
                mContext.getResources().getString(R.string.finish_person,
                        (TextUtils.isEmpty(mData.get(position).getTaskFinishedCnt())?"0":mData.get(position).getTaskFinishedCnt()),
                        String.valueOf(mData.get(position).getTaskSumCnt()))
        );

        if(taskType == 1)
            holder.btnMoreTask.setText(UiUtil.getString(R.string.show_more_preview_task));
        else
            holder.btnMoreTask.setText(UiUtil.getString(R.string.show_more_review_task));

        // The listener reads mData at the position captured when this row was bound.
        holder.btnMoreTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When the throttle refuses this key, the tap is dropped without opening anything.
                if(!PreventContinuousClicksUtils.isClickable("task_btn_more_task"))
                    return;

                Intent intent = new Intent(mContext, NewHomeTaskActivity.class);
                switch (taskType) {
                    case 1:
                        intent.putExtra("task_target", 0);
                        break;
                    case 2:
                        intent.putExtra("task_target", 1);
                        break;
                }

                // A non-empty subject id must be numeric text, since Integer.valueOf throws
                // otherwise, and it is sent as an Integer. A null or empty id is sent as it is, so
                // the extra's type depends on the case.
                intent.putExtra("subject_id", (!TextUtils.isEmpty(mData.get(position).getSubjectId())?Integer.valueOf(mData.get(position).getSubjectId()):mData.get(position).getSubjectId()));
                intent.putExtra("subject_name", mData.get(position).getSubjectName());

                mContext.startActivity(intent);
            }
        });

        holder.viewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!PreventContinuousClicksUtils.isClickable("task_btn_more_task_detail"))
                    return;

                Intent intent = new Intent(mContext, HomeTaskDetailsActivity.class);
                // Id and name are sent through String.valueOf, so a null value arrives as the text
                // "null".
                intent.putExtra("task_id", String.valueOf(mData.get(position).getTaskId()));
                intent.putExtra("task_title", String.valueOf(mData.get(position).getTaskName()));
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return (mData == null?0:mData.size());
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor through
     * PreviewTaskCardAdapter$ViewHolder_ViewBinding. They have no access modifier, so that binding
     * class in the same package can assign them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_subject_name)
        TextView tvSubjectName;
        @BindView(R.id.tv_task_name)
        TextView tvTaskName;
        @BindView(R.id.tv_send_time)
        TextView tvSendTime;
        @BindView(R.id.tv_end_time)
        TextView tvEndTime;
        @BindView(R.id.tv_mic_count)
        TextView tvMicCount;
        @BindView(R.id.tv_video_count)
        TextView tvVideoCount;
        @BindView(R.id.tv_question_count)
        TextView tvQuestionCount;
        @BindView(R.id.tv_student_done_count)
        TextView tvStudentDoneCount;
        @BindView(R.id.tv_is_finish)
        TextView tvIsFinish;
        @BindView(R.id.btn_more_task)
        Button btnMoreTask;
        @BindView(R.id.view_all)
        FrameLayout viewAll;
        @BindView(R.id.ll_data_view)
        LinearLayout llDataView;
        @BindView(R.id.rl_no_data)
        RelativeLayout rlNoData;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
