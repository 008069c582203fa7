/*
 * Shows recent homework or tests in a RecyclerView, one row per RecentHomeworkOrTestBean.DataBean,
 * with a subject label, title, send time and completion state. The caller sets the list and mode
 * through the constructor or setDataList, which also redraws, and registers one of two listeners.
 * onBindViewHolder fills each row, colors it by subject id through setColor, and attaches a click
 * handler. That handler passes the item to the homework listener in mode 0, or to the test
 * listener in any other mode. Rows with an empty title show a no-data message and ignore clicks.
 */
package com.example.administrator.studentsclient.adapter.homepractice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homepractice.RecentHomeworkOrTestBean;
import com.example.administrator.studentsclient.ui.view.common.LabelView;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

public class HomeWorkListAdapter extends RecyclerView.Adapter<HomeWorkListAdapter.WorkViewHolder> {
    private Context mContext;
    private List<RecentHomeworkOrTestBean.DataBean> mDataList;
    private int target;//0：表示作业，1：表示测验
    /**
     * Both listeners are set through the setters below and are invoked only from the row click
     * handlers.
     */
    private OnItemClickListener onItemClickListener;
    private OnTestItemClickListener onTestItemClickListener;
    private int recyclerViewHeight;

    public HomeWorkListAdapter(Context context, List<RecentHomeworkOrTestBean.DataBean> dataList, int target) {
        this.mContext = context;
        this.mDataList = dataList;
        this.target = target;
    }

    /**
     * Replaces the list, mode and height together and redraws, so switching between homework and
     * tests rebinds every row with the new mode.
     */
    public void setDataList(List<RecentHomeworkOrTestBean.DataBean> workList, int target, int recyclerViewHeight) {
        this.target = target;
        mDataList = workList;
        this.recyclerViewHeight = recyclerViewHeight;
        notifyDataSetChanged();
    }

    @Override
    public WorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is not consulted.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_practice_work_list, parent, false);
        return new WorkViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(WorkViewHolder holder, final int position) {
        // Position is captured for the click handlers, which read mDataList again at click time
        // and so see whatever entry is at that index then.
        final RecentHomeworkOrTestBean.DataBean data = mDataList.get(position);

        // Null entries are left unbound. For the others, an empty title means there is nothing to
        // open: the no-data text replaces the name, time and state, and the click handlers below
        // also refuse to fire.
        if (data != null) {
            //判断标题是否为空
            if (TextUtils.isEmpty(data.getHomeworkTitle())) {
                //显示无数据提示
                holder.mNoDataTv.setVisibility(View.VISIBLE);
                //不显示作业数据
                holder.mWorkNameTv.setVisibility(View.GONE);
                holder.mWorkStateTv.setVisibility(View.GONE);
                holder.mWorkTimeTv.setVisibility(View.GONE);
            } else {
                holder.mNoDataTv.setVisibility(View.GONE);
                holder.mWorkNameTv.setVisibility(View.VISIBLE);
                holder.mWorkStateTv.setVisibility(View.VISIBLE);
                holder.mWorkTimeTv.setVisibility(View.VISIBLE);
            }
            //判断学科名是否为空
            if (!TextUtils.isEmpty(data.getSubjectName())) {
                // The subject id is turned into a string to match setColor's cases, and the label
                // shows only the first character of the subject name.
                setColor(String.valueOf(data.getSubjectId()), holder);
                holder.mSubjectNameLav.setText(data.getSubjectName().substring(0, 1));
            }
            holder.mWorkNameTv.setText(data.getHomeworkTitle());
            // The send time is multiplied by 1000 before DateUtil formats it; a zero or negative
            // time leaves the time text as it was.
            if (data.getSendTime() > 0) {
                holder.mWorkTimeTv.setText(DateUtil.longToStr(data.getSendTime() * 1000));
            }
            // Only commit state 2 shows unfinished; every other value, including unknown ones,
            // shows finished.
            if (data.getCommitState() == 2) {

                holder.mWorkStateTv.setText(UiUtil.getString(R.string.unfinished));
            } else {
                holder.mWorkStateTv.setText(UiUtil.getString(R.string.finished));
            }

            // Mode 0 sets the homework no-data text and the homework listener; any other value,
            // not just 1, takes the test branch.
            if (target == 0) {
                holder.mNoDataTv.setText(UiUtil.getString(R.string.work_no_data));
                //点击无数据界面，不会跳转到作业界面
                holder.mItemViewRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Each tap must pass PreventContinuousClicksUtils.isClickable under the
                        // homework key, and the entry must have a title, before
                        // onItemClickListener receives it.
                        if (PreventContinuousClicksUtils.isClickable("start_answer_homework") && !TextUtils.isEmpty(mDataList.get(position).getHomeworkTitle())) {
                            onItemClickListener.onItemClick(mDataList.get(position));
                        }

                    }
                });
            } else {
                holder.mNoDataTv.setText(UiUtil.getString(R.string.test_no_data));
                //点击无数据界面，不会跳转到测验界面
                holder.mItemViewRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This is the same guard as the homework branch, but under its own key and
                        // delivering to onTestItemClickListener.
                        if (PreventContinuousClicksUtils.isClickable("start_answer_practice") && !TextUtils.isEmpty(mDataList.get(position).getHomeworkTitle())) {
                            onTestItemClickListener.onTestItemClick(mDataList.get(position));
                        }
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before data arrives.
        return mDataList != null ? mDataList.size() : 0;
    }

    class WorkViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.work_list_item_rl)
        RelativeLayout mItemViewRl;
        @BindView(R.id.work_subject_name_lav)
        LabelView mSubjectNameLav;
        @BindView(R.id.work_no_data_tv)
        TextView mNoDataTv;
        @BindView(R.id.work_name_tv)
        TextView mWorkNameTv;
        @BindView(R.id.work_time_tv)
        TextView mWorkTimeTv;
        @BindView(R.id.work_state_tv)
        TextView mWorkStateTv;

        @BindView(R.id.item_view_rl)
        RelativeLayout itemViewRl;

        public WorkViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 根据科目id设置lav和item背景色
     *
     * @param subjectId 科目id
     */
    private void setColor(String subjectId, WorkViewHolder holder) {
        // Matches the subject id as a string; ids outside 19 to 27 hit no case and leave the row's
        // background and label color as they were.
        switch (subjectId) {
            case "19":
                //语文view
                holder.mItemViewRl.setBackgroundResource(R.drawable.shape_chinese);
                holder.mSubjectNameLav.setBgColor(UiUtil.getColor(R.color.color_chinese));
                break;
            case "20":
                //数学view
                holder.mItemViewRl.setBackgroundResource(R.drawable.shape_math);
                holder.mSubjectNameLav.setBgColor(UiUtil.getColor(R.color.color_math));
                break;
            case "21":
                //英语view
                holder.mItemViewRl.setBackgroundResource(R.drawable.shape_english);
                holder.mSubjectNameLav.setBgColor(UiUtil.getColor(R.color.color_english));
                break;
            case "22":
                //物理view
                holder.mItemViewRl.setBackgroundResource(R.drawable.shape_physics);
                holder.mSubjectNameLav.setBgColor(UiUtil.getColor(R.color.color_physics));
                break;
            case "23":
                //化学view
                holder.mItemViewRl.setBackgroundResource(R.drawable.shape_chemistry);
                holder.mSubjectNameLav.setBgColor(UiUtil.getColor(R.color.color_chemistry));
                break;
            case "24":
                //生物view
                holder.mItemViewRl.setBackgroundResource(R.drawable.shape_biology);
                holder.mSubjectNameLav.setBgColor(UiUtil.getColor(R.color.color_biology));
                break;
            case "27":
                //政治view
                holder.mItemViewRl.setBackgroundResource(R.drawable.shape_politics);
                holder.mSubjectNameLav.setBgColor(UiUtil.getColor(R.color.color_politics));
                break;
            case "25":
                //历史view
                holder.mItemViewRl.setBackgroundResource(R.drawable.shape_history);
                holder.mSubjectNameLav.setBgColor(UiUtil.getColor(R.color.color_history));
                break;
            case "26":
                //地理view
                holder.mItemViewRl.setBackgroundResource(R.drawable.shape_geography);
                holder.mSubjectNameLav.setBgColor(UiUtil.getColor(R.color.color_geography));
                break;
        }

    }

    /**
     * Receives homework rows tapped while the mode is 0.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(RecentHomeworkOrTestBean.DataBean data);
    }

    /**
     * Receives test rows tapped while the mode is anything other than 0.
     */
    public void setOnTestItemClickListener(OnTestItemClickListener listener) {
        onTestItemClickListener = listener;
    }

    public interface OnTestItemClickListener {
        void onTestItemClick(RecentHomeworkOrTestBean.DataBean data);
    }
}
