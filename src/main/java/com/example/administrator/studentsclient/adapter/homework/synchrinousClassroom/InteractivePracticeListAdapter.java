/*
 * Shows interactive practices as RecyclerView rows, each with the report name, a send time that
 * arrives already formatted, and a colored subject tag. onBindViewHolder maps each item's subject
 * id to a localized label and a bordered background. It then attaches a click handler that passes
 * the row position and report name to the listener set through setOnClickListener, if there is
 * one. The list is held by reference and must be non-null, since getItemCount reads its size.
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
import com.example.administrator.studentsclient.bean.homework.syncClassroom.InteractivePracticeListBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

/**
 * 作用：互动练习
 */
public class InteractivePracticeListAdapter extends RecyclerView.Adapter<InteractivePracticeListAdapter.MyViewHolder>  {

    private List<InteractivePracticeListBean.DataBean.listDateBean> data;
    private Context mContext;
    private OnClickListener onClickListener;

    public InteractivePracticeListAdapter( Context mContext,  List<InteractivePracticeListBean.DataBean.listDateBean> data) {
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
        holder.tvPracticeTime.setText(data.get(position).getSendTimeString());
        // Starts empty, so an unknown subject id shows a blank tag instead of the previous item's
        // label.
        String subName = "";
        // Only ids 19 to 27 are known. Any other id clears the holder's background so nothing
        // carries over from an earlier bind.
        switch (data.get(position).getSubjectId()){
            // Each case sets the label and the background together, so a recycled holder never
            // pairs one subject's label with another subject's color.
            case Constants.SUBJECT_CHINESE_ID:
                subName = UiUtil.getString(R.string.chinese);
                holder.itemSubjectTv.setBackgroundResource(R.drawable.shape_chinese_border);
                break;
            case Constants.SUBJECT_MATHE_ID:
                subName = UiUtil.getString(R.string.math);
                holder.itemSubjectTv.setBackgroundResource(R.drawable.shape_math_border);
                break;
            case Constants.SUBJECT_ENGLISH_ID:
                subName = UiUtil.getString(R.string.english);
                holder.itemSubjectTv.setBackgroundResource(R.drawable.shape_english_border);
                break;
            case Constants.SUBJECT_PHYSICAL_ID:
                subName = UiUtil.getString(R.string.physics);
                holder.itemSubjectTv.setBackgroundResource(R.drawable.shape_physics_border);
                break;
            case Constants.SUBJECT_CHEMICAL_ID:
                subName = UiUtil.getString(R.string.chemistry);
                holder.itemSubjectTv.setBackgroundResource(R.drawable.shape_chemistry_border);
                break;
            case Constants.SUBJECT_BIOLOGICAL_ID:
                subName = UiUtil.getString(R.string.biology);
                holder.itemSubjectTv.setBackgroundResource(R.drawable.shape_biology_border);
                break;
            case Constants.SUBJECT_HISTORY_ID:
                subName = UiUtil.getString(R.string.history);
                holder.itemSubjectTv.setBackgroundResource(R.drawable.shape_history_border);
                break;
            case Constants.SUBJECT_GEOGRAPHIC_ID:
                subName = UiUtil.getString(R.string.geography);
                holder.itemSubjectTv.setBackgroundResource(R.drawable.shape_geography_border);
                break;
            case Constants.SUBJECT_POLITICAL_ID:
                subName = UiUtil.getString(R.string.politics);
                holder.itemSubjectTv.setBackgroundResource(R.drawable.shape_politics_border);
                break;
            default:
                holder.itemSubjectTv.setBackgroundResource(0);
                break;
        }
        // The text is set once after the switch, which covers both the known subjects and the
        // blank default.
        holder.itemSubjectTv.setText(subName);
        // Replaced on every bind, so the callback reports the position and name of the item
        // currently shown.
        holder.viewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListener != null){
                    // If no listener has been set, taps are ignored.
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
     * Receives the tapped row's adapter position and its report name.
     */
    public interface OnClickListener {
        void onClick(int postion, String tvPracticeTitle);
    }
}
