/*
 * Shows a sub-question's stem and options in a RecyclerView, each rendered from HTML. Tapping an
 * option row flips that bean's checked flag. Checking an option whose id ends in a digit first
 * clears every item. After each tap the whole list is rebound, and the callback gets whether any
 * item is checked along with the tapped option's questionOptionsId. The checked state lives in the
 * SelectBean objects of the list passed in, which the adapter holds by reference, so the caller's
 * beans hold the answers.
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
import com.example.administrator.studentsclient.bean.homework.excellenhomework.AnsItemBean;
import com.example.administrator.studentsclient.utils.URLImageParser;

import java.util.List;

/**
 * 一道小题的选项列表：“title” 行只显示题干，“option” 行点击后切换选中（判断题的对/错只能选一个），
 * 每次切换后通过 OnAnswerThisQuestionCallback 报告这一小题是否已有答案。type 为列表方式（single：只有一道小题）。
 */
public class HomeworkSortTopicAnswerAdapter extends RecyclerView.Adapter<HomeworkSortTopicAnswerAdapter.OptionHolder> {
    private final Context context;
    private final List<AnsItemBean.SelectBean> selectBeanList;
    private OnAnswerThisQuestionCallback onAnswerThisQuestionCallback;

    public HomeworkSortTopicAnswerAdapter(Context context, List<AnsItemBean.SelectBean> selectBeanList, String type) {
        this.context = context;
        this.selectBeanList = selectBeanList;
    }

    public void setOnAnswerThisQuestionCallback(OnAnswerThisQuestionCallback callback) {
        this.onAnswerThisQuestionCallback = callback;
    }

    @Override
    public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionHolder(LayoutInflater.from(context).inflate(R.layout.item_select_option, parent, false));
    }

    @Override
    public void onBindViewHolder(final OptionHolder holder, int position) {
        final AnsItemBean.SelectBean bean = selectBeanList.get(position);
        holder.contentTv.setText(Html.fromHtml(bean.getContent() == null ? "" : bean.getContent(),
                new URLImageParser(holder.contentTv), null));
        // Only items typed option are tappable. Any other type is drawn as plain text.
        if ("option".equals(bean.getItemType())) {
            holder.contentTv.setSelected(bean.isChecked());
            holder.contentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean checked = !bean.isChecked();
                    // Only checking clears the others. Unchecking a judge option, or checking an
                    // ordinary option, leaves the other items as they are. For example, checking 1
                    // on a judge question clears a checked 0.
                    if (checked && isJudge(bean)) {
                        for (AnsItemBean.SelectBean other : selectBeanList) {
                            other.setChecked(false);
                        }
                    }
                    bean.setChecked(checked);
                    // A full refresh is needed so the rows cleared in the loop redraw as
                    // unselected.
                    notifyDataSetChanged();
                    if (onAnswerThisQuestionCallback != null) {
                        onAnswerThisQuestionCallback.OnAnswerThisQuestion(isHaveAnswer(), bean.getQuestionOptionsId());
                    }
                }
            });
        } else {
            // Both the selected state and the listener are reset because this holder may be
            // recycled from an option row.
            holder.contentTv.setSelected(false);
            holder.contentTv.setOnClickListener(null);
        }
    }

    /** 判断题的选项 id 以 1（对）或 0（错）结尾 */
    static boolean isJudge(AnsItemBean.SelectBean bean) {
        String id = bean.getOptionID();
        // A null or empty id is not treated as a judge option. Otherwise only the last character
        // counts, so 31 qualifies and 3A does not.
        return id != null && id.length() > 0 && Character.isDigit(id.charAt(id.length() - 1));
    }

    /** 是否有选中的选项 */
    private boolean isHaveAnswer() {
        // Scans every item, stem included, so one checked option is enough to count as answered.
        for (AnsItemBean.SelectBean bean : selectBeanList) {
            if (bean.isChecked()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return selectBeanList == null ? 0 : selectBeanList.size();
    }

    static class OptionHolder extends RecyclerView.ViewHolder {
        TextView contentTv;

        OptionHolder(View itemView) {
            super(itemView);
            contentTv = itemView.findViewById(R.id.option_content_tv);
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
