/*
 * Shows class reports as RecyclerView rows, each with the report name and its send time formatted
 * by DateUtil. It reuses the practice-list row layout with the subject tag hidden. A listener set
 * through setOnClickListener receives the row position and report name when the row's container is
 * tapped. Without a listener, taps do nothing.
 */
package com.example.administrator.studentsclient.adapter.homework.synchrinousClassroom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.syncClassroom.ClassReportListBean;
import com.example.administrator.studentsclient.utils.DateUtil;

import java.util.List;

/**
 * 作用：班级报告
 */
public class ClassReportListAdapter  extends RecyclerView.Adapter<ClassReportListAdapter.MyViewHolder>  {

    /**
     * Kept by reference and must be non-null, because getItemCount reads its size directly.
     */
    private List<ClassReportListBean.DataBean.listDateBean> data;
    private Context mContext;
    private ClassReportListAdapter.OnClickListener onClickListener;

    public ClassReportListAdapter( Context mContext,  List<ClassReportListBean.DataBean.listDateBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_interactive_practice_list, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.tvPracticeTitle.setText(data.get(position).getReportName());
        // The raw send time goes through DateUtil here, while the practice list receives an
        // already formatted string.
        holder.tvPracticeTime.setText(DateUtil.dataToStr1(data.get(position).getSendTime()));
        //不显示科目
        holder.itemSubjectTv.setVisibility(View.GONE);
        // A new listener is attached on every bind and replaces the one left from the row's
        // previous item, so the position it reports matches the current bind.
        holder.viewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListener != null){
                    // The report name is read from the list when the tap happens, using the
                    // position captured at bind time.
                    onClickListener.onClick(position,data.get(position).getReportName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView itemSubjectTv;
        TextView tvPracticeTitle;
        TextView tvPracticeTime;
        LinearLayout viewAll;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemSubjectTv = itemView.findViewById(R.id.item_subject_tv);
            tvPracticeTitle = itemView.findViewById(R.id.tv_practice_title);
            tvPracticeTime = itemView.findViewById(R.id.tv_practice_time);
            viewAll = itemView.findViewById(R.id.view_all);
        }
    }

    /**
     * Callback for row taps; the first argument is the adapter position and the second is the
     * report name shown in that row.
     */
    public interface OnClickListener {
        void onClick(int postion, String tvPracticeTitle);
    }
}
