/*
 * The constructor copies the given beans into its own itemList, leaving out title items when
 * showTitle is false, so positions index that filtered list. isAnswerTarget chooses the mode. When
 * it is true, the highlight follows each bean's checked flag and taps change that flag. When it is
 * false, the highlight comes from whether studentAnswer contains the option letter, and taps do
 * nothing. Letters come from getOptionLetter, which strips the question id from the front of the
 * option id.
 */
package com.example.administrator.studentsclient.adapter.homework.dailyhomework;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.parentstudy.ParentResBean;
import com.example.administrator.studentsclient.utils.URLImageParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 一道小题的选项列表。作答时点击选项改变SelectBean的选中状态（"single"时同一小题只能选一个），
 * 并回调是否已作答；查看结果时不能点击，学生的答案显示为选中。"title"项是小题题干，showTitle为false时不显示。
 */
public class SortTopicAnswerAdapter extends RecyclerView.Adapter<SortTopicAnswerAdapter.ViewHolder> {
    private Context context;
    private List<ParentResBean.SelectBean> itemList;
    private String selectType;
    private boolean showTitle;
    private boolean isAnswerTarget;
    private OnAnswerThisQuestionCallback onAnswerThisQuestionCallback;

    public SortTopicAnswerAdapter(Context context, List<ParentResBean.SelectBean> selectBeanList, String selectType,
                                  boolean showTitle, boolean isAnswerTarget) {
        this.context = context;
        this.selectType = selectType;
        this.showTitle = showTitle;
        this.isAnswerTarget = isAnswerTarget;
        // The list is copied, but the beans are not. Later changes to the caller's list do not
        // show here, while setChecked changes reach the caller's beans.
        itemList = new ArrayList<>();
        if (selectBeanList != null) {
            for (ParentResBean.SelectBean bean : selectBeanList) {
                // For example, a list of title, 0A and 0B with showTitle false keeps only 0A and
                // 0B.
                if (showTitle || !"title".equals(bean.getItemType())) {
                    itemList.add(bean);
                }
            }
        }
    }

    public void setOnAnswerThisQuestionCallback(OnAnswerThisQuestionCallback onAnswerThisQuestionCallback) {
        this.onAnswerThisQuestionCallback = onAnswerThisQuestionCallback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sort_topic_answer_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ParentResBean.SelectBean bean = itemList.get(position);
        String content = bean.getContent() == null ? "" : bean.getContent();
        holder.contentTv.setText(Html.fromHtml(content, new URLImageParser(holder.contentTv), null));
        if ("title".equals(bean.getItemType())) {
            // The letter, background and listener are all reset for title rows because holders are
            // reused between title and option rows.
            holder.optionTv.setVisibility(View.GONE);
            holder.itemView.setBackgroundResource(R.color.white);
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.optionTv.setVisibility(View.VISIBLE);
        holder.optionTv.setText(getOptionLetter(bean));
        boolean checked = isAnswerTarget ? bean.isChecked()
                : bean.getStudentAnswer() != null && bean.getStudentAnswer().contains(getOptionLetter(bean));
        holder.itemView.setBackgroundResource(checked ? R.drawable.shape_option_checked : R.drawable.shape_option_normal);
        // In view mode, returning after the background is set leaves the row without a listener,
        // so recycled rows do not keep a tap handler.
        if (!isAnswerTarget) {
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = !bean.isChecked();
                // In single mode, checking clears every item first. Unchecking, and every other
                // select type, leave the other items as they are.
                if (checked && "single".equals(selectType)) {
                    for (ParentResBean.SelectBean other : itemList) {
                        other.setChecked(false);
                    }
                }
                bean.setChecked(checked);
                // A full refresh is needed so the rows cleared in the loop redraw with the normal
                // background.
                notifyDataSetChanged();
                if (onAnswerThisQuestionCallback != null) {
                    onAnswerThisQuestionCallback.OnAnswerThisQuestion(isHaveAnswer(), bean.getQuestionOptionsId());
                }
            }
        });
    }

    /**
     * 选项ID是小题序号加选项字母，如小题0的"0A"为"A"；判断题为"1"（对）、"0"（错）
     */
    private String getOptionLetter(ParentResBean.SelectBean bean) {
        // For example, questionId 12 with id 12B gives B. An id that does not start with the
        // question id is returned whole, so 5 stays 5. A null id gives an empty string.
        String optionId = bean.getOptionID() == null ? "" : bean.getOptionID();
        String prefix = String.valueOf(bean.getQuestionId());
        return optionId.startsWith(prefix) ? optionId.substring(prefix.length()) : optionId;
    }

    /**
     * Checks only the filtered itemList, not the list passed to the constructor.
     */
    private boolean isHaveAnswer() {
        for (ParentResBean.SelectBean bean : itemList) {
            if (bean.isChecked()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // Never null, because the constructor always creates the list.
        return itemList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView optionTv;
        TextView contentTv;

        ViewHolder(View itemView) {
            super(itemView);
            optionTv = (TextView) itemView.findViewById(R.id.option_tv);
            contentTv = (TextView) itemView.findViewById(R.id.option_content_tv);
        }
    }

    public interface OnAnswerThisQuestionCallback {
        /**
         * Receives whether any item is checked after the tap, and the tapped option's
         * questionOptionsId.
         */
        void OnAnswerThisQuestion(boolean isHaveAnswer, String questionOptionsId);
    }
}
