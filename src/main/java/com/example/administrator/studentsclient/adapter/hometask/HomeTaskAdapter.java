/*
 * Feeds a ListView with one row per home task, showing the subject, task name, formatted push and
 * end times, and a finished-of-total count. The list passed to the constructor is kept by
 * reference and has no setter. getView reuses each row's holder through the view tag.
 */
package com.example.administrator.studentsclient.adapter.hometask;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.hometask.HomeTaskBean;
import com.example.administrator.studentsclient.utils.DateUtil;

import java.util.List;

public class HomeTaskAdapter extends BaseAdapter {

    private Context context;
    private List<HomeTaskBean.DataBean.ListBean> mTaskList;

    /**
     * Constructor
     */
    public HomeTaskAdapter(Context context, List<HomeTaskBean.DataBean.ListBean> mTaskList) {
        this.context = context;
        this.mTaskList = mTaskList;
    }


    @Override
    public int getCount() {
        return mTaskList != null ? mTaskList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mTaskList != null ? mTaskList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_task_lv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Read without a null check; getCount returns 0 for a null list, so no row is requested
        // then.
        HomeTaskBean.DataBean.ListBean itemData = mTaskList.get(position);
        holder.tvSubject.setText(itemData.getSubjectName());
        holder.taskTitleTv.setText(itemData.getTaskName());
        // The stored time is multiplied by 1000 before DateUtil.dataToStr1 formats it. The long
        // literal keeps the product in long arithmetic, so 1500000000 becomes 1500000000000
        // without wrapping.
        holder.taskReleaseTimeTv.setText(context.getResources().getString(R.string.create_time_to, DateUtil.dataToStr1(itemData.getTaskPushTime() * 1000L)));
        holder.taskEndTimeTv.setText(context.getResources().getString(R.string.end_time_to, DateUtil.dataToStr1(itemData.getTaskEndTime() * 1000L)));
        // A null or empty finished count is shown as "0" so that slot never reads blank, while the
        // total is passed through unchanged. For example, an empty finished count with a total of
        // 40 formats with 0 and 40.
        holder.taskFinishNumTv.setText(context.getResources().getString(R.string.finish_person, TextUtils.isEmpty(itemData.getTaskFinishedCnt()) ? "0" : itemData.getTaskFinishedCnt(), itemData.getTaskSumCnt()));
        return convertView;
    }

    /**
     * One holder is created per inflated row; ButterKnife.bind fills every field or throws if the
     * layout lacks one of the ids.
     */
    static class ViewHolder {
        @BindView(R.id.tv_subject)
        TextView tvSubject;
        @BindView(R.id.task_title_tv)
        TextView taskTitleTv;
        @BindView(R.id.task_release_time_tv)
        TextView taskReleaseTimeTv;
        @BindView(R.id.task_end_time_tv)
        TextView taskEndTimeTv;
        @BindView(R.id.task_finish_num_tv)
        TextView taskFinishNumTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
