/*
 * Draws the cells of one answer-sheet section in a GridView, one cell per question of a single
 * PracticeAnswerStateBean, styling each by answer state and reporting taps. getCount and getView
 * pick the same source list by the bean's view type. Type 2 uses getHomeworkExerciseInfo; any
 * other type uses getOnlyOneQuestionList. Cell views are recycled through their tag. The click
 * callback field is read at click time, so setOnItemClickCallback may be called after the adapter
 * is attached.
 */
package com.example.administrator.studentsclient.adapter.syncpractice;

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
import com.example.administrator.studentsclient.bean.syncpractice.PracticeAnswerStateBean;

/**
 * item 答题卡
 */
public class PracticeItemAnswerStateAdapter extends BaseAdapter {

    private PracticeAnswerStateBean mAnswerStateBean;
    private Context mContext;

    public PracticeItemAnswerStateAdapter(Context context, PracticeAnswerStateBean answerStateBean) {
        this.mContext = context;
        mAnswerStateBean = answerStateBean;
    }

    @Override
    public int getCount() {
        // Stays 0 when the bean or the chosen list is null, so getView is not asked for cells.
        int count = 0;
        if (mAnswerStateBean != null) {
            if (2 == mAnswerStateBean.getQuestionTypeView()) {
                count = mAnswerStateBean.getHomeworkExerciseInfo() != null ? mAnswerStateBean.getHomeworkExerciseInfo().size() : 0;
            } else {
                count = mAnswerStateBean.getOnlyOneQuestionList() != null ? mAnswerStateBean.getOnlyOneQuestionList().size() : 0;
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the question data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is stored in the tag once at inflation and read back for recycled views, so
        // the view lookup runs once per cell view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_practice_answer_state_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Uses the same type test as getCount, so position indexes the list that was counted.
        if (2 == mAnswerStateBean.getQuestionTypeView()) {
            PracticeAnswerStateBean.MultipleAnswerBean answerBean = mAnswerStateBean.getHomeworkExerciseInfo().get(position);
            // The shown number is the item's position plus one; for example, position 0 shows "1".
            holder.itemAnswerStateTv.setText(String.valueOf(answerBean.getPosition() + 1));
            // For question type "53" only the flag decides the style. "2" shows the unanswered
            // mark with no_answer_bg. "1" gives already_answered_bg. Any other value, including
            // null, gives already_answered_error_bg.
            if ("53".equals(mAnswerStateBean.getQuestionType())) {
                if ("2".equals(answerBean.getRightWrongFlg())) {
                    holder.unansweredTv.setVisibility(View.VISIBLE);
                    holder.itemAnswerStateTv.setBackgroundResource(R.drawable.no_answer_bg);
                } else if ("1".equals(answerBean.getRightWrongFlg())) {
                    holder.unansweredTv.setVisibility(View.INVISIBLE);
                    holder.itemAnswerStateTv.setBackgroundResource(R.drawable.already_answered_bg);
                } else {
                    holder.unansweredTv.setVisibility(View.INVISIBLE);
                    holder.itemAnswerStateTv.setBackgroundResource(R.drawable.already_answered_error_bg);
                }
            } else {
                // For other types, an empty or null student answer shows the unanswered mark with
                // no_answer_bg. Otherwise flag "1" gives already_answered_bg and anything else
                // gives already_answered_error_bg. Every branch sets both the background and the
                // mark's visibility, because a recycled view still carries the previous cell's
                // state.
                if (!TextUtils.isEmpty(answerBean.getStudentAnswer())) {
                    if ("1".equals(answerBean.getRightWrongFlg())) {
                        holder.itemAnswerStateTv.setBackgroundResource(R.drawable.already_answered_bg);
                    } else {
                        holder.itemAnswerStateTv.setBackgroundResource(R.drawable.already_answered_error_bg);
                    }
                    holder.unansweredTv.setVisibility(View.INVISIBLE);
                } else {
                    holder.unansweredTv.setVisibility(View.VISIBLE);
                    holder.itemAnswerStateTv.setBackgroundResource(R.drawable.no_answer_bg);
                }
            }
            // A new listener replaces the recycled view's old one and reports this item's page
            // index and position.
            holder.itemAnswerStateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickCallback != null) {
                        onItemClickCallback.onItemClickCallback(answerBean.getMultiplePageIndex(), answerBean.getPosition());
                    }
                }
            });
        } else {
            // Single-question cells follow the same styling rules, reading from
            // getOnlyOneQuestionList instead.
            PracticeAnswerStateBean.OnlyOneQuestionBean onlyOneQuestionBean = mAnswerStateBean.getOnlyOneQuestionList().get(position);
            holder.itemAnswerStateTv.setText(onlyOneQuestionBean.getOneQuestionNum());
            if ("53".equals(mAnswerStateBean.getQuestionType())) {
                if ("2".equals(onlyOneQuestionBean.getRightWrongFlg())) {
                    holder.unansweredTv.setVisibility(View.VISIBLE);
                    holder.itemAnswerStateTv.setBackgroundResource(R.drawable.no_answer_bg);
                } else if ("1".equals(onlyOneQuestionBean.getRightWrongFlg())) {
                    holder.unansweredTv.setVisibility(View.INVISIBLE);
                    holder.itemAnswerStateTv.setBackgroundResource(R.drawable.already_answered_bg);
                } else {
                    holder.unansweredTv.setVisibility(View.INVISIBLE);
                    holder.itemAnswerStateTv.setBackgroundResource(R.drawable.already_answered_error_bg);
                }
            } else {
                if (!TextUtils.isEmpty(onlyOneQuestionBean.getStudentAnswer())) {
                    if ("1".equals(onlyOneQuestionBean.getRightWrongFlg())) {
                        holder.itemAnswerStateTv.setBackgroundResource(R.drawable.already_answered_bg);
                    } else {
                        holder.itemAnswerStateTv.setBackgroundResource(R.drawable.already_answered_error_bg);
                    }
                    holder.unansweredTv.setVisibility(View.INVISIBLE);
                } else {
                    holder.unansweredTv.setVisibility(View.VISIBLE);
                    holder.itemAnswerStateTv.setBackgroundResource(R.drawable.no_answer_bg);
                }
            }
            // Reports the item's page index with 0 as the second index.
            holder.itemAnswerStateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickCallback != null) {
                        onItemClickCallback.onItemClickCallback(onlyOneQuestionBean.getOnePageIndex(), 0);
                    }
                }
            });
        }


        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.item_answer_state_tv)
        TextView itemAnswerStateTv;
        @BindView(R.id.unanswered_tv)
        TextView unansweredTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Implemented by PracticeAnswerStateListAdapter, which forwards the values to its own
     * listener.
     */
    public interface OnItemClickCallback {
        void onItemClickCallback(int bigQuestionNum, int smallQuestionNum);
    }

    private OnItemClickCallback onItemClickCallback;

    public void setOnItemClickCallback(OnItemClickCallback onItemClickCallback) {
        this.onItemClickCallback = onItemClickCallback;
    }
}
