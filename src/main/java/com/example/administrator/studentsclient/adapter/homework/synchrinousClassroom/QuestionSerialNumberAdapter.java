/*
 * Shows a strip of question numbers coloured by each item's correctness code: "1" green, "-1"
 * orange and "0" gray. The number equal to choose is drawn as white text on that status's dot
 * drawable, and the others as status-coloured text on white. A click with a listener registered
 * reports the position and number, stores the number as choose and rebinds everything, which moves
 * the highlight. setChoose changes the selection without redrawing, so the caller must refresh the
 * adapter after calling it.
 */
package com.example.administrator.studentsclient.adapter.homework.synchrinousClassroom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.syncClassroom.QuestionStudentAnswerBean;

import java.util.List;

public class QuestionSerialNumberAdapter extends RecyclerView.Adapter<QuestionSerialNumberAdapter.MyViewHolder> {
    private Context mContext;
    private List<QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean> data;
    private String choose = "";
    private OnClickListener onClickListener;

    public QuestionSerialNumberAdapter(Context mContext, List<QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_question_number, null));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The question number is both the label and the key matched against choose.
        holder.tvQuestionNum.setText(data.get(position).getQuestionNo());
        String id = data.get(position).getQuestionNo();
        // A code other than the three listed skips all styling, so the view keeps the colours of
        // whatever it showed before.
        switch (data.get(position).getCurrect()) {
            case "1"://正确
                setNumIsChecked(id, holder.tvQuestionNum, R.color.base_green, R.drawable.dot_green);
                break;
            case "-1":
                setNumIsChecked(id, holder.tvQuestionNum, R.color.base_orange, R.drawable.dot_orange);
                break;
            case "0":
                setNumIsChecked(id, holder.tvQuestionNum, R.color.text_dot_gray, R.drawable.dot_gray);
                break;
        }
        holder.tvQuestionNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener a click does nothing. The listener sees the old choose
                // because choose is stored after the call.
                if (onClickListener != null) {
                    onClickListener.onClick(position, data.get(position).getQuestionNo());
                    choose = data.get(position).getQuestionNo();
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Only stores the value; rows update on the next bind.
     */
    public void setChoose(String choose) {
        this.choose = choose;
    }

    /**
     * Example: with choose "3", the green item "3" gets the dot_green background and white text,
     * while the green item "4" gets white background and base_green text. The last argument is
     * applied as a background resource, not as a colour.
     */
    private void setNumIsChecked(String id, TextView tvQuestionNum, int text_color, int bg_color) {
        if (!TextUtils.isEmpty(choose) && choose.equals(id)) {
            tvQuestionNum.setBackgroundResource(bg_color);
            tvQuestionNum.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tvQuestionNum.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tvQuestionNum.setTextColor(mContext.getResources().getColor(text_color));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(int position, String str);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvQuestionNum;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvQuestionNum = (TextView) itemView.findViewById(R.id.tv_question_num);
        }
    }
}
