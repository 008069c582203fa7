/*
 * Shows the question numbers of a parent-group report as clickable labels, each colored by its
 * correctness code and highlighted when its id equals the selected id in choose. A click passes
 * the position and id to the listener, stores that id as the new selection and rebinds every item,
 * which moves the highlight. setChoose lets the caller preselect an id, but it does not refresh
 * the list itself.
 */
package com.example.administrator.studentsclient.adapter.parentstudy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.parentstudy.ParentGroupDetailBean;

import java.util.List;

/**
 * 家长群报告中每道题的题号
 */

public class ParentGroupNumberAdapter extends RecyclerView.Adapter<ParentGroupNumberAdapter.MyViewHolder> {
    private Context mContext;
    private List<ParentGroupDetailBean> data;
    private OnClickListener onClickListener;
    /**
     * An empty string means that nothing is highlighted, because setNumIsChecked needs a non-empty
     * match.
     */
    private String choose = "";

    public ParentGroupNumberAdapter(Context mContext, List<ParentGroupDetailBean> data, OnClickListener onClickListener) {
        this.mContext = mContext;
        this.data = data;
        this.onClickListener = onClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root the item gets no layout params from the RecyclerView, so its layout
        // falls back to defaults.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_question_number, null));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvQuestionNum.setText(data.get(position).getNum());
        String id = data.get(position).getId();
        // Code "1" is green, "0" orange and "2" gray. Any other code matches no case, so a
        // recycled view keeps its previous styling, and a null code throws NullPointerException
        // from the string switch.
        switch (data.get(position).getCurrect()) {
            case "1":
                setNumIsChecked(id, holder.tvQuestionNum, R.color.text_green, R.drawable.dot_green);
                break;
            case "0":
                setNumIsChecked(id, holder.tvQuestionNum, R.color.text_orange, R.drawable.dot_orange);
                break;
            case "2":
                setNumIsChecked(id, holder.tvQuestionNum, R.color.text_dot_gray, R.drawable.dot_gray);
                break;
        }
        holder.tvQuestionNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before the selection changes, so it must already be set,
                // either in the constructor or through setOnClickListener.
                onClickListener.onClick(position, data.get(position).getId());
                choose = data.get(position).getId();
                // A full rebind is needed so that the previously highlighted label is redrawn
                // without its dot background.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * This only stores the id. The caller must call notifyDataSetChanged for the highlight to
     * appear.
     */
    public void setChoose(String mChoose) {
        this.choose = mChoose;
    }

    /**
     * 设置选中颜色
     *
     * @param textColor
     * @param resource
     */
    private void setNumIsChecked(String id, TextView mTextView, int textColor, int resource) {
        // The selected label gets the status dot as its background with white text. Every other
        // label gets a white background and text in the status color.
        if (!TextUtils.isEmpty(choose) && choose.equals(id)) {
            mTextView.setBackgroundResource(resource);
            mTextView.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            mTextView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            int color = mContext.getResources().getColor(textColor);
            mTextView.setTextColor(color);
        }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvQuestionNum;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvQuestionNum = (TextView) itemView.findViewById(R.id.tv_question_num);
        }
    }

    //条目点击监听
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(int position, String questionId);
    }
}
