/*
 * Feeds a RecyclerView with a knowledge-point analysis table in which row 0 is a header of column
 * titles from string resources and each later row shows one bean from the list. getItemCount
 * reports one more than the list size to make room for that header, and onBindViewHolder shifts
 * the position back by one to index the list. The header and the data rows share one item layout
 * and one holder type, so both fill the same seven text columns.
 */
package com.example.administrator.studentsclient.adapter.parentstudy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.syncClassroom.KnowledgeParsingBean;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

/**
 * 知识点分析 adapter
 */

public class KnowAnalysisListAdapter extends RecyclerView.Adapter<KnowAnalysisListAdapter.MyViewHolder> {
    private Context mContext;
    private List<KnowledgeParsingBean.DataBean.ListBean> data;

    /**
     * The list is kept by reference and never null-checked, so a null list fails as soon as
     * getItemCount calls size().
     */
    public KnowAnalysisListAdapter(Context mContext, List<KnowledgeParsingBean.DataBean.ListBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public KnowAnalysisListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params;
        // RecyclerView adds the view itself.
        return new KnowAnalysisListAdapter.MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_knowledge_analysis, parent, false));
    }

    @Override
    public void onBindViewHolder(KnowAnalysisListAdapter.MyViewHolder holder, int position) {
        // Position 0 is the header. Data rows read the element one slot earlier: position 3 binds
        // data.get(2) and titles it "3.name", so numbering starts at 1.
        if (position > 0) {
            KnowledgeParsingBean.DataBean.ListBean bean = data.get(position - 1);
            holder.tvQuestionTitle.setText(position + "." + bean.getKnowledgeName());
            holder.tvLossNum.setText(bean.getLostQueNum() + "");
            holder.tvLossMark.setText(bean.getLostScore() + "");
            holder.tvTotalMark.setText(bean.getTotalScore() + "");
            // The rates are shown as stored, with "%" appended and no scaling.
            holder.tvOwnHaveMark.setText(bean.getPersonalScoreRate() + "%");
            holder.tvClassHaveMark.setText(bean.getClassScoreRate() + "%");
            holder.tvQuestionDifficulty.setText(bean.getDifficultyDegree() + "");
        } else {
            holder.tvQuestionTitle.setText(UiUtil.getString(R.string.knowledge_name));
            holder.tvLossNum.setText(UiUtil.getString(R.string.lose_score_question_num));
            holder.tvLossMark.setText(UiUtil.getString(R.string.lose_score));
            holder.tvTotalMark.setText(UiUtil.getString(R.string.full_score));
            holder.tvOwnHaveMark.setText(UiUtil.getString(R.string.person_score_rate));
            holder.tvClassHaveMark.setText(UiUtil.getString(R.string.class_score_rate));
            holder.tvQuestionDifficulty.setText(UiUtil.getString(R.string.hard_rate));
        }

    }

    @Override
    public int getItemCount() {
        // The extra slot is the header row, so an empty list still shows one row with only the
        // column titles.
        return data.size() + 1;
    }

    /**
     * Each holder caches the seven column views, so findViewById runs once per inflated row and
     * not on every bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvQuestionTitle;
        TextView tvLossNum;
        TextView tvLossMark;
        TextView tvTotalMark;
        TextView tvOwnHaveMark;
        TextView tvClassHaveMark;
        TextView tvQuestionDifficulty;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvQuestionTitle = (TextView) itemView.findViewById(R.id.tv_question_title);
            tvLossNum = (TextView) itemView.findViewById(R.id.tv_loss_num);
            tvLossMark = (TextView) itemView.findViewById(R.id.tv_loss_mark);
            tvTotalMark = (TextView) itemView.findViewById(R.id.tv_total_mark);
            tvOwnHaveMark = (TextView) itemView.findViewById(R.id.tv_own_have_mark);
            tvClassHaveMark = (TextView) itemView.findViewById(R.id.tv_class_have_mark);
            tvQuestionDifficulty = (TextView) itemView.findViewById(R.id.tv_question_difficulty);
        }
    }


}
