/*
 * Shows an answer sheet as a RecyclerView of question-type sections, each with a heading and a
 * GridView of question cells. On every bind the adapter builds a fresh
 * PracticeItemAnswerStateAdapter for that section and registers itself as its click callback. A
 * cell tap therefore travels from the cell to the inner adapter, then to onItemClickCallback here,
 * then to the listener given to setOnItemAnswerStateClickListener. The list is held by reference;
 * setAnswerStateList replaces it and redraws every row.
 */
package com.example.administrator.studentsclient.adapter.syncpractice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.syncpractice.PracticeAnswerStateBean;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

/**
 * 答题卡
 */
public class PracticeAnswerStateListAdapter extends RecyclerView.Adapter<PracticeAnswerStateListAdapter.AnswerStateHolder> implements PracticeItemAnswerStateAdapter.OnItemClickCallback {

    /**
     * Kept by reference, not copied; edits made by the caller appear only after a call such as
     * setAnswerStateList triggers a redraw.
     */
    private List<PracticeAnswerStateBean> mAnswerStateList;
    private Context context;


    /**
     * Receives the indices the tapped cell reports. For sections whose view type is not 2, the
     * inner adapter always passes 0 as the second value.
     */
    public interface OnItemAnswerStateClickListener {
        void OnItemAnswerStateClick(int bigQuestionNum,int smallQuestionNum);
    }
    private OnItemAnswerStateClickListener mOnItemAnswerStateClickListener;

    public void setOnItemAnswerStateClickListener(OnItemAnswerStateClickListener mOnItemAnswerStateClickListener) {
        this.mOnItemAnswerStateClickListener = mOnItemAnswerStateClickListener;
    }

    public PracticeAnswerStateListAdapter(Context context, List<PracticeAnswerStateBean> answerStateList) {
        this.context = context;
        mAnswerStateList = answerStateList;
    }

    public void setAnswerStateList(List<PracticeAnswerStateBean> answerStateList) {
        mAnswerStateList = answerStateList;
        notifyDataSetChanged();
    }

    @Override
    public AnswerStateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_questions_number_layout, parent, false);
        AnswerStateHolder holder = new AnswerStateHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return mAnswerStateList != null ? mAnswerStateList.size() : 0;
    }

    @Override
    public void onBindViewHolder(AnswerStateHolder holder, int position) {
        PracticeAnswerStateBean answerStateBean = mAnswerStateList.get(position);
        // View type 2 formats the heading from a string resource with the type name and question
        // count. Every other type shows the name alone.
        if (2 == answerStateBean.getQuestionTypeView()) {
            holder.homeWorkQuestionTypeTv.setText(String.format(UiUtil.getString(R.string.question_type_name_and_num), answerStateBean.getQuestionTypeName(), answerStateBean.getQuestionNum()));
        } else {
            holder.homeWorkQuestionTypeTv.setText(answerStateBean.getQuestionTypeName());
        }
        // A new inner adapter per bind means a recycled row never keeps the previous section's
        // cells. The callback is read only when a cell is clicked, so setting it after setAdapter
        // still takes effect.
        PracticeItemAnswerStateAdapter itemAnswerStateAdapter = new PracticeItemAnswerStateAdapter(context, answerStateBean);
        holder.questionNumberGv.setAdapter(itemAnswerStateAdapter);
        itemAnswerStateAdapter.setOnItemClickCallback(this);
    }

    class AnswerStateHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_work_question_type_tv)
        TextView homeWorkQuestionTypeTv;
        @BindView(R.id.question_number_gv)
        GridView questionNumberGv;

        private AnswerStateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Forwards the indices unchanged. Taps are dropped while no listener is set.
     */
    @Override
    public void onItemClickCallback(int bigQuestionNum, int smallQuestionNum) {
        if(mOnItemAnswerStateClickListener != null){
            mOnItemAnswerStateClickListener.OnItemAnswerStateClick(bigQuestionNum,smallQuestionNum);
        }
    }
}
