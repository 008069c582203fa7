/*
 * Lists knowledge points for a synchronized classroom as RecyclerView rows. Each row shows the
 * point's one-based number and name, the lost question count, lost score, total score, personal
 * and class score rates, and difficulty. Score rates pass through doubleToString to get exactly
 * two decimals before a percent sign is appended. A null list counts as empty.
 */
package com.example.administrator.studentsclient.adapter.homework.synchrinousClassroom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.syncClassroom.KnowledgeParsingBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 功能描述：同步课堂知识点列表
 */

public class KnowLedgeListAdapter extends RecyclerView.Adapter<KnowLedgeListAdapter.MyViewHolder>{

    private Context mContext;
    private List<KnowledgeParsingBean.DataBean.ListBean> data;

    public KnowLedgeListAdapter(Context context, List<KnowledgeParsingBean.DataBean.ListBean> data){
        this.mContext = context;
        this.data = data;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_knowledge_parsing,parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        KnowledgeParsingBean.DataBean.ListBean bean = data.get(position);
        // Numbering is one-based: position 0 named "Energy" shows "1.Energy".
        holder.tvQuestionTitle.setText((position + 1) +"." + bean.getKnowledgeName());
        // Concatenating with an empty string turns each value into text, so setText never treats a
        // number as a string resource id.
        holder.tvLossNum.setText(bean.getLostQueNum()+ "");
        holder.tvLossMark.setText(bean.getLostScore()+"");
        holder.tvTotalMark.setText(bean.getTotalScore()+"");
        // Rates are printed as given, not multiplied by 100: 87.5 shows "87.50%", while 0.875
        // would show "0.88%".
        holder.tvOwnHaveMark.setText(doubleToString(bean.getPersonalScoreRate())+"%");
        holder.tvClassHaveMark.setText(doubleToString(bean.getClassScoreRate())+"%");
        holder.tvQuestionDifficulty.setText(bean.getDifficultyDegree()+"");
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tvQuestionTitle;
        TextView tvLossNum;
        TextView tvLossMark;
        TextView tvTotalMark;
        TextView tvOwnHaveMark;
        TextView tvClassHaveMark;
        TextView tvQuestionDifficulty;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvQuestionTitle = itemView.findViewById(R.id.tv_question_title);
            tvLossNum = itemView.findViewById(R.id.tv_loss_num);
            tvLossMark = itemView.findViewById(R.id.tv_loss_mark);
            tvTotalMark = itemView.findViewById(R.id.tv_total_mark);
            tvOwnHaveMark = itemView.findViewById(R.id.tv_own_have_mark);
            tvClassHaveMark = itemView.findViewById(R.id.tv_class_have_mark);
            tvQuestionDifficulty = itemView.findViewById(R.id.tv_question_difficulty);
        }
    }

    /**
     * Always two decimals with at least one integer digit: 5 becomes "5.00", and 0.125 becomes
     * "0.12" under DecimalFormat's default half-even rounding.
     */
    private String doubleToString(double value){
        String result = new DecimalFormat("0.00").format(value);
        return result;
    }
}
