/*
 * Lists exams in a RecyclerView, highlights each row whose bean is checked, and forwards row taps
 * to an optional listener. The adapter never changes the checked flags itself. The listener
 * receives the position, exam id and name, and the caller must update the flags and notify the
 * adapter for the highlight to move.
 */
package com.example.administrator.studentsclient.adapter.previousExam;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.preniousExam.TestListBean;

import java.util.List;

/**
 * 考试列表：考试名称和时间，选中的一项高亮；点击时把位置、考试 id 和名称交给监听
 */
public class ExamListAdapter extends RecyclerView.Adapter<ExamListAdapter.ViewHolder> {

    private Context context;
    private List<TestListBean> list;
    private OnClickListener onClickListener;

    public ExamListAdapter(Context context, List<TestListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_knowledge_report_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final TestListBean bean = list.get(position);
        holder.name.setText(bean.getName());
        holder.date.setText(bean.getDate());
        // Both branches set a colour, so a recycled holder never keeps the previous row's
        // highlight.
        holder.itemView.setBackgroundColor(context.getResources().getColor(bean.isChecked() ? R.color.pop_bg : R.color.white));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check runs at tap time, so a listener set after binding still takes
                // effect. The position reported is the one captured at this bind.
                if (onClickListener != null) {
                    onClickListener.onClick(position, bean.getId(), bean.getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView date;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_report_name);
            date = itemView.findViewById(R.id.tv_practice_time);
        }
    }

    public interface OnClickListener {
        void onClick(int position, String examId, String examName);
    }
}
