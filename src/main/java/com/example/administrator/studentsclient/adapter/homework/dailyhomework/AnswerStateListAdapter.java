/*
 * Builds an answer-sheet overview in a RecyclerView. Row 0 shows the title, and each later row
 * maps to answerStateList at position minus 1 and holds a GridView of numbered cells. Every bind
 * gives the grid a fresh CellAdapter for that group. The CellAdapter chooses its source by
 * questionTypeView: 2 uses homeworkExerciseInfo, and any other value uses onlyOneQuestionList.
 * Tapping a cell sends a page index and a sub-question position to OnItemAnswerStateClickListener.
 * The list is fixed at construction, and the adapter never refreshes itself.
 */
package com.example.administrator.studentsclient.adapter.homework.dailyhomework;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.AnswerStateTempBean;

import java.util.List;

/**
 * 作答情况：第一行是作业标题，其后每组题一行（题型名和题号格子，已作答的格子为选中状态）。
 * 视图类型 2 的一组是一道题的各个小题，点击报告 (题目页, 小题位置)；类型 3 的一组是若干道题，点击报告 (题目页, 0)。
 */
public class AnswerStateListAdapter extends RecyclerView.Adapter<AnswerStateListAdapter.Holder> {
    private final Context context;
    private final List<AnswerStateTempBean> answerStateList;
    private final String title;
    private OnItemAnswerStateClickListener onItemAnswerStateClickListener;

    public AnswerStateListAdapter(Context context, List<AnswerStateTempBean> answerStateList, String title) {
        this.context = context;
        this.answerStateList = answerStateList;
        this.title = title;
    }

    public void setOnItemAnswerStateClickListener(OnItemAnswerStateClickListener listener) {
        this.onItemAnswerStateClickListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_answer_state_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The header row returns before any bean is read. That is why later rows use position
        // minus 1.
        if (position == 0) {
            holder.typeTv.setText(title);
            holder.numberGv.setVisibility(View.GONE);
            return;
        }
        final AnswerStateTempBean bean = answerStateList.get(position - 1);
        // Visibility is restored on every bind because a holder recycled from the header row still
        // has its grid hidden.
        holder.numberGv.setVisibility(View.VISIBLE);
        if (bean.getQuestionTypeView() == 2) {
            // Type 2 groups add the question number to the type name through the format string.
            // Other types show the name alone.
            holder.typeTv.setText(String.format(context.getString(R.string.question_type_name_and_num),
                    bean.getQuestionTypeName(), bean.getQuestionNum()));
        } else {
            holder.typeTv.setText(bean.getQuestionTypeName());
        }
        // Replacing the grid's adapter on each bind keeps a recycled holder from showing the cells
        // of another group.
        holder.numberGv.setAdapter(new CellAdapter(bean));
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header. For example, 4 groups give 5 rows, and a null list gives
        // only the header.
        return answerStateList == null ? 1 : answerStateList.size() + 1;
    }

    /** 一组题的题号格子 */
    private class CellAdapter extends BaseAdapter {
        private final AnswerStateTempBean bean;

        CellAdapter(AnswerStateTempBean bean) {
            this.bean = bean;
        }

        @Override
        public int getCount() {
            // The source list is chosen with the same test as in getView, so the cell count
            // matches what getView reads. A null list gives zero cells.
            List<?> list = bean.getQuestionTypeView() == 2 ? bean.getHomeworkExerciseInfo() : bean.getOnlyOneQuestionList();
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not a bean.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_answer_state_cell, parent, false);
            }
            // The cell layout's root view is cast directly to TextView, so that layout must have a
            // TextView at its root.
            TextView cell = (TextView) convertView;
            final int page;
            final int small;
            if (bean.getQuestionTypeView() == 2) {
                AnswerStateTempBean.MultipleAnswerBean answer = bean.getHomeworkExerciseInfo().get(position);
                // Type 2 cells show position plus 1, so sub-question 0 shows 1, and they report
                // that position unchanged as the sub-question.
                cell.setText(String.valueOf(answer.getPosition() + 1));
                cell.setSelected(answer.isChecked());
                page = answer.getMultiplePageIndex();
                small = answer.getPosition();
            } else {
                AnswerStateTempBean.OnlyOneQuestionBean question = bean.getOnlyOneQuestionList().get(position);
                // Other types show oneQuestionNum as given and always report sub-question 0.
                cell.setText(question.getOneQuestionNum());
                cell.setSelected(question.isOneIsAnswer());
                page = question.getOnePageIndex();
                small = 0;
            }
            // The listener captures this cell's page and sub-question values, so each tap reports
            // its own question.
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemAnswerStateClickListener != null) {
                        onItemAnswerStateClickListener.OnItemAnswerStateClick(page, small);
                    }
                }
            });
            return cell;
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView typeTv;
        GridView numberGv;

        Holder(View itemView) {
            super(itemView);
            typeTv = itemView.findViewById(R.id.home_work_question_type_tv);
            numberGv = itemView.findViewById(R.id.question_number_gv);
        }
    }

    public interface OnItemAnswerStateClickListener {
        /**
         * The first argument receives the page index and the second the sub-question position,
         * despite the parameter names.
         */
        void OnItemAnswerStateClick(int bigQuestionNum, int smallQuestionNum);
    }
}
