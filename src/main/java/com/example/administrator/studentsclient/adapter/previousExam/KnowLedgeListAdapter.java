/*
 * Shows one row per knowledge point in a RecyclerView and fills seven text views from each list
 * entry. The adapter keeps the list given to its constructor and reads it on every bind. The row
 * count and contents therefore follow whatever that list holds when the view refreshes. Each row
 * is inflated from one layout, and the holder looks up its text views once.
 */
package com.example.administrator.studentsclient.adapter.previousExam;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.adapter.homework.synchrinousClassroom.MonthChooseListAdapter;
import com.example.administrator.studentsclient.bean.homework.syncClassroom.KnowledgeParsingBean;

import java.util.List;

public class KnowLedgeListAdapter extends RecyclerView.Adapter<KnowLedgeListAdapter.MyViewHolder> {

    private Context mContext;
    private MonthChooseListAdapter.OnClickListener onClickListener;
    /**
     * Held by reference and read on every bind; getItemCount calls size() on it, so it must not be
     * null.
     */
    private List<KnowledgeParsingBean.DataBean.ListBean> data;

    public  KnowLedgeListAdapter(Context context, List<KnowledgeParsingBean.DataBean.ListBean> data) {
        mContext = context;
        this.data = data;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_knowledge_parsing1, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        KnowledgeParsingBean.DataBean.ListBean bean = data.get(position);
        // Titles are numbered from one: position 0 with knowledge name "Force" shows "1.Force".
        holder.tvQuestionTitle.setText((position+1)+"."+bean.getKnowledgeName());
        // Concatenating an empty string makes setText receive a string; an int passed alone would
        // be read as a string resource id.
        holder.tvLossNum.setText(bean.getLostQueNum()+"");
        holder.tvLossMark.setText(bean.getLostScore()+"");
        holder.tvTotalMark.setText(bean.getTotalScore()+"");
        // A percent sign is only appended and nothing is scaled, so a rate of 85 shows as "85%"
        // and the bean value must already be a percentage.
        holder.tvOwnHaveMark.setText(bean.getPersonalScoreRate()+"%");
        holder.tvClassHaveMark.setText(bean.getClassScoreRate() + "%");
        holder.tvQuestionDifficulty.setText(bean.getDifficultyDegree()+"");
    }
        @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Filled once when the row is created, so binding only sets text and does no id lookups.
         */
        TextView tvQuestionTitle, tvLossNum, tvLossMark, tvTotalMark, tvOwnHaveMark, tvClassHaveMark, tvQuestionDifficulty;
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
     * Stores a listener typed by MonthChooseListAdapter's interface, not by this class's own
     * OnClickListener.
     */
    public void setOnClickListener(MonthChooseListAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(int pos, String url);
    }

}
