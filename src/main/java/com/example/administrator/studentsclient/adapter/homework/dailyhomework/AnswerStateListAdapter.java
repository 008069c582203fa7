package com.example.administrator.studentsclient.adapter.homework.dailyhomework;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.AnswerStateTempBean;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

/**
 * 答题卡：每行一个题型，格子为该题型的题目（视图类型3）或一道题的各小题（视图类型2），
 * 已答的格子与未答的背景不同；点击格子回调(页码, 小题序号)
 */
public class AnswerStateListAdapter extends RecyclerView.Adapter<AnswerStateListAdapter.AnswerStateHolder> {
    private Context context;
    private List<AnswerStateTempBean> answerStateList;
    /**
     * 非空时显示在每行题型名之前
     */
    private String title;
    private OnItemAnswerStateClickListener onItemAnswerStateClickListener;

    public AnswerStateListAdapter(Context context, List<AnswerStateTempBean> answerStateList, String title) {
        this.context = context;
        this.answerStateList = answerStateList;
        this.title = title;
    }

    public void setOnItemAnswerStateClickListener(OnItemAnswerStateClickListener onItemAnswerStateClickListener) {
        this.onItemAnswerStateClickListener = onItemAnswerStateClickListener;
    }

    @Override
    public AnswerStateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnswerStateHolder(LayoutInflater.from(context).inflate(R.layout.item_questions_number_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(AnswerStateHolder holder, int position) {
        AnswerStateTempBean bean = answerStateList.get(position);
        String typeName = bean.getQuestionTypeName();
        if (2 == bean.getQuestionTypeView()) {
            typeName = String.format(UiUtil.getString(R.string.question_type_name_and_num), bean.getQuestionTypeName(), bean.getQuestionNum());
        }
        holder.typeTv.setText(TextUtils.isEmpty(title) ? typeName : title + typeName);
        holder.numberGv.setAdapter(new CellAdapter(bean));
    }

    @Override
    public int getItemCount() {
        return answerStateList == null ? 0 : answerStateList.size();
    }

    class AnswerStateHolder extends RecyclerView.ViewHolder {
        TextView typeTv;
        GridView numberGv;

        AnswerStateHolder(View itemView) {
            super(itemView);
            typeTv = (TextView) itemView.findViewById(R.id.home_work_question_type_tv);
            numberGv = (GridView) itemView.findViewById(R.id.question_number_gv);
        }
    }

    private class CellAdapter extends BaseAdapter {
        private final AnswerStateTempBean bean;

        CellAdapter(AnswerStateTempBean bean) {
            this.bean = bean;
        }

        @Override
        public int getCount() {
            List<?> list = 2 == bean.getQuestionTypeView() ? bean.getHomeworkExerciseInfo() : bean.getOnlyOneQuestionList();
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_practice_answer_state_layout, parent, false);
            }
            TextView numTv = (TextView) convertView.findViewById(R.id.item_answer_state_tv);
            TextView unansweredTv = (TextView) convertView.findViewById(R.id.unanswered_tv);
            final int pageIndex;
            final int smallIndex;
            boolean answered;
            if (2 == bean.getQuestionTypeView()) {
                AnswerStateTempBean.MultipleAnswerBean answerBean = bean.getHomeworkExerciseInfo().get(position);
                numTv.setText(String.valueOf(answerBean.getPosition() + 1));
                pageIndex = answerBean.getMultiplePageIndex();
                smallIndex = answerBean.getPosition();
                answered = answerBean.isChecked();
            } else {
                AnswerStateTempBean.OnlyOneQuestionBean questionBean = bean.getOnlyOneQuestionList().get(position);
                numTv.setText(questionBean.getOneQuestionNum());
                pageIndex = questionBean.getOnePageIndex();
                smallIndex = 0;
                answered = questionBean.isOneIsAnswer();
            }
            numTv.setBackgroundResource(answered ? R.drawable.already_answered_bg : R.drawable.no_answer_bg);
            unansweredTv.setVisibility(answered ? View.INVISIBLE : View.VISIBLE);
            numTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemAnswerStateClickListener != null) {
                        onItemAnswerStateClickListener.OnItemAnswerStateClick(pageIndex, smallIndex);
                    }
                }
            });
            return convertView;
        }
    }

    public interface OnItemAnswerStateClickListener {
        void OnItemAnswerStateClick(int bigQuestionNum, int smallQuestionNum);
    }
}
