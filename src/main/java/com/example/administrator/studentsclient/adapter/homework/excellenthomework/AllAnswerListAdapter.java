/*
 * Lists the answer card entries one row each, with the question number and the correct answer.
 * setAnswerCardInfoList replaces the list and redraws, and a null list counts as empty. getView
 * reuses recycled rows through a tagged ViewHolder and picks the answer text by question type id.
 */
package com.example.administrator.studentsclient.adapter.homework.excellenthomework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.ExcellentHomeworkAnswerSheetBean;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

public class AllAnswerListAdapter extends BaseAdapter {

    /**
     * Set only by setAnswerCardInfoList; getView reads it without a null check, which holds
     * because getCount returns 0 while it is null.
     */
    private List<ExcellentHomeworkAnswerSheetBean.DataBean.AnswerCardInfoListBean> mAnswerCardInfoList;
    private Context context;

    public AllAnswerListAdapter(Context context){
        this.context = context;
    }

    //提供刷新的方法
    public void setAnswerCardInfoList(List<ExcellentHomeworkAnswerSheetBean.DataBean.AnswerCardInfoListBean> answerCardInfoList) {
        mAnswerCardInfoList = answerCardInfoList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mAnswerCardInfoList == null ? 0 : mAnswerCardInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return mAnswerCardInfoList == null ? null : mAnswerCardInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflate and bind only when no recycled row is offered; otherwise reuse the holder from
        // the tag. Both text views are set on every call, so no value carries over from a previous
        // row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_all_answer_list_lv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //填充ListView条目的数据
        ExcellentHomeworkAnswerSheetBean.DataBean.AnswerCardInfoListBean itemData = mAnswerCardInfoList.get(position);
        //题目序号
        holder.questionNoTv.setText(String.format(UiUtil.getString
                (R.string.question_number),String.valueOf(itemData.getQuestionNo())));
        //根据题目类型填充答案
        if("123".equals(itemData.getQuestionTypeId()) || "124".equals(itemData.getQuestionTypeId())) {      //填空题、简答题
            // Types 123 and 124 show the fixed R.string.slightly text instead of an answer.
            holder.rightAnswerTv.setText(UiUtil.getString(R.string.slightly));
        } else if("122".equals(itemData.getQuestionTypeId())){  //判断题,1:正确，0:错误
            // For type 122 only the exact string "1" shows the true label; "0", any other value or
            // null shows the false label.
            if("1".equals(itemData.getRightAnswer())){
                holder.rightAnswerTv.setText(R.string.select_ture);
            }else {
                holder.rightAnswerTv.setText(R.string.select_false);
            }
        }else {
            // Any other type, such as 121, shows the raw right answer string.
            holder.rightAnswerTv.setText(itemData.getRightAnswer());
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.question_no_tv)
        TextView questionNoTv;
        @BindView(R.id.right_answer_tv)
        TextView rightAnswerTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
