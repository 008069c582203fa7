/*
 * Supplies rows for a list of newest tasks. Each row shows a subject badge, a task-type tag, the
 * title, a deadline line, a done or not-done state, and a see button. The list is held by
 * reference and replaced through setNewestTaskList, which triggers a redraw. A press on a row's
 * see button goes to the NewestTaskItemSeeClickListener set through
 * setNewestTaskItemSeeClickListener, together with the list entry at that row's position. That
 * listener must be set before any see button is pressed, because the click handler calls it
 * without a check.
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

import java.util.List;

public class NewestTaskAdapter extends BaseAdapter {
    private Context context;
    /**
     * Receiver of see-button presses; it is read inside each row's click handler, so it is read at
     * click time, not when the row is drawn.
     */
    private NewestTaskItemSeeClickListener newestTaskItemSeeClickListener;


    /**
     * May be null; getCount then reports no rows and getItem returns null.
     */
    private List<AllTaskBean.DataBean.ListBean> mNewestTaskList;

    public void setNewestTaskItemSeeClickListener(NewestTaskItemSeeClickListener newestTaskItemSeeClickListener) {
        this.newestTaskItemSeeClickListener = newestTaskItemSeeClickListener;
    }

    public NewestTaskAdapter(Context context, List<AllTaskBean.DataBean.ListBean> newestTaskList) {
        this.context = context;
        this.mNewestTaskList = newestTaskList;
    }

    /**
     * The new list is stored by reference, not copied, and notifyDataSetChanged makes the list
     * call getCount and getView again.
     */
    public void setNewestTaskList(List<AllTaskBean.DataBean.ListBean> newestTaskList) {
        mNewestTaskList = newestTaskList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mNewestTaskList != null ? mNewestTaskList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mNewestTaskList != null ? mNewestTaskList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when the list has none to recycle; otherwise the holder saved
        // in the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_newest_task_lv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AllTaskBean.DataBean.ListBean itemData = mNewestTaskList.get(position);

        if (itemData != null) {
            // 按科目id设置科目背景
            switch(itemData.getSubjectId()){
                case Constants.SUBJECT_CHINESE_ID:
                    holder.itemNewestTaskSubjectTv.setBackgroundResource(R.drawable.shape_chinese_border);
                    break;
                case Constants.SUBJECT_MATHE_ID:
                    holder.itemNewestTaskSubjectTv.setBackgroundResource(R.drawable.shape_math_border);
                    break;
                case Constants.SUBJECT_ENGLISH_ID:
                    holder.itemNewestTaskSubjectTv.setBackgroundResource(R.drawable.shape_english_border);
                    break;
                case Constants.SUBJECT_PHYSICAL_ID:
                    holder.itemNewestTaskSubjectTv.setBackgroundResource(R.drawable.shape_physics_border);
                    break;
                case Constants.SUBJECT_CHEMICAL_ID:
                    holder.itemNewestTaskSubjectTv.setBackgroundResource(R.drawable.shape_chemistry_border);
                    break;
                case Constants.SUBJECT_BIOLOGICAL_ID:
                    holder.itemNewestTaskSubjectTv.setBackgroundResource(R.drawable.shape_biology_border);
                    break;
                case Constants.SUBJECT_HISTORY_ID:
                    holder.itemNewestTaskSubjectTv.setBackgroundResource(R.drawable.shape_history_border);
                    break;
                case Constants.SUBJECT_GEOGRAPHIC_ID:
                    holder.itemNewestTaskSubjectTv.setBackgroundResource(R.drawable.shape_geography_border);
                    break;
                case Constants.SUBJECT_POLITICAL_ID:
                    holder.itemNewestTaskSubjectTv.setBackgroundResource(R.drawable.shape_politics_border);
                    break;
            }
            // Names of two or more characters are cut to their first one, and shorter names, empty
            // or null, are passed through as they are. Example: "Physics" becomes "P", and a
            // one-letter name shows unchanged.
            if (itemData.getSubjectName() != null && itemData.getSubjectName().length() >= 2) {
                holder.itemNewestTaskSubjectTv.setText(itemData.getSubjectName().substring(0, 1));//科目显示第一个字
            } else {
                holder.itemNewestTaskSubjectTv.setText(itemData.getSubjectName());
            }
            switch (itemData.getTaskType()) {//任务类型 208-课件观看 209-听课 210-图文
                case Constants.TASK_TYPE_COURSE_WARE_ID:
                    holder.itemNewestTaskTypeTv.setText(UiUtil.getString(R.string.course_ware));//课件观看
                    holder.itemNewestTaskTypeTv.setBackgroundResource(R.drawable.shape_newest_task_courseware_border);
                    break;
                case Constants.TASK_TYPE_HEAR_ID:
                    holder.itemNewestTaskTypeTv.setText(UiUtil.getString(R.string.hear));//听课
                    holder.itemNewestTaskTypeTv.setBackgroundResource(R.drawable.shape_newest_task_hear_border);
                    break;
                case Constants.TASK_TYPE_IMAGE_TEXT_ID:
                    holder.itemNewestTaskTypeTv.setText(UiUtil.getString(R.string.image_text));//图文
                    holder.itemNewestTaskTypeTv.setBackgroundResource(R.drawable.shape_newest_task_image_text_border);
                    break;
            }
            holder.itemNewestTaskNameTv.setText(itemData.getTaskTitle());//任务名称
            // The deadline string resource is a format pattern. taskEndTime fills its placeholder
            // exactly as the bean returns it, with no date conversion here.
            holder.itemNewestTaskDeadlineTv.setText(String.format(UiUtil.getString(R.string.newest_task_deadline),itemData.getTaskEndTime()));//任务截至时间
            // Only a commit state equal to Constants.TASK_COMMIT counts as done; every other
            // value, unknown ones included, shows the not-done text in the second color.
            if (Constants.TASK_COMMIT == itemData.getCommitState()) { //1--提交
                holder.itemFinishStateTv.setText(UiUtil.getString(R.string.Already_done));//已完成
                holder.itemFinishStateTv.setTextColor(UiUtil.getColor(R.color.color_65c25a));//65c25a
            } else {
                holder.itemFinishStateTv.setText(UiUtil.getString(R.string.P0207_tv_do_not));//未完成
                holder.itemFinishStateTv.setTextColor(UiUtil.getColor(R.color.color_fe4141));
            }
            // A new listener replaces the one a recycled row had, so a press refers to this
            // binding's position.
            holder.itemNewestTaskSeeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is fetched from the list when the press happens rather than
                    // captured at draw time, so it is whatever mNewestTaskList holds at that
                    // position then.
                    newestTaskItemSeeClickListener.onNewestTaskItemSeeClick(mNewestTaskList.get(position));
                }
            });
        }

        return convertView;
    }

    /**
     * Row views found by ButterKnife once per inflated row and stored in that row's tag.
     */
    static class ViewHolder {

        @BindView(R.id.item_newest_task_subject_tv)
        TextView itemNewestTaskSubjectTv;
        @BindView(R.id.item_newest_task_type_tv)
        TextView itemNewestTaskTypeTv;
        @BindView(R.id.item_newest_task_name_tv)
        TextView itemNewestTaskNameTv;
        @BindView(R.id.item_newest_task_deadline_tv)
        TextView itemNewestTaskDeadlineTv;
        @BindView(R.id.task_finish_state_tv)
        TextView itemFinishStateTv;
        @BindView(R.id.item_newest_task_see_ll)
        LinearLayout itemNewestTaskSeeLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //点击查看任务的接口
    public interface NewestTaskItemSeeClickListener{
        /**
         * Receives the list entry of the row whose see area was pressed.
         */
        void onNewestTaskItemSeeClick(AllTaskBean.DataBean.ListBean listBean);
    }
}
