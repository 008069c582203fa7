/*
 * Shows per-question results of an interactive practice in a RecyclerView, with a header row at
 * position 0 and then one row per question, so row n shows question n-1. Each question row shows
 * its number, correct rate and right answer. Choice and true/false questions show the submitted
 * answer as text. Fill-in and short-answer questions show the submitted pictures in a horizontal
 * strip, and tapping one opens a full-screen preview. The adapter's context must be an
 * InteractivePracticeDetailActivity, because the preview call casts to it.
 */
package com.example.administrator.studentsclient.adapter.homework.synchrinousClassroom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.synchronousClassroom.InteractivePracticeDetailActivity;
import com.example.administrator.studentsclient.bean.homework.syncClassroom.PracticeQuestionAnswerBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用：互动练习详情
 */
public class InteractivePracticeDetailAdapter extends RecyclerView.Adapter<InteractivePracticeDetailAdapter.ViewHolder> {

    /**
     * Held by reference and must be non-null, since getItemCount adds one header row to its size.
     */
    private List<PracticeQuestionAnswerBean.DataBean> questionList;
    private Context mContext;

    public InteractivePracticeDetailAdapter(Context context, List<PracticeQuestionAnswerBean.DataBean> questionList) {
        this.mContext = context;
        this.questionList = questionList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_practive_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 第 0 项为表头，不绑定题目数据
        if(position!=0){
            // Question rows get a white background; the header row is left exactly as inflated.
            holder.linearAll.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            // Shifting by one skips the header: row 3 binds questionList[2] and shows "3.".
            position = position-1;
            PracticeQuestionAnswerBean.DataBean dataBean = questionList.get(position);
            holder.tvTitleNo.setText((position+1)+".");
            // The rate is shown as given with a percent sign appended, so 75 becomes "75%".
            holder.tvAnswerCorrect.setText(dataBean.getCorrectRate()+"%");
            // 题型 122：答案 "0" 表示错，其余表示对
            if(String.valueOf(Constants.JUDGE_QUESTION).equals(dataBean.getQuestionTypeId())){
                // Judge answers are stored as codes; any value other than "0" shows the true
                // label.
                holder.tvRightAnswer.setText("0".equals(dataBean.getRightAnswer())?mContext.getString(R.string.select_false):mContext.getString(R.string.select_ture));
            }else{
                holder.tvRightAnswer.setText(dataBean.getRightAnswer());
            }

            // 题型 123、124：以图片作答
            if(String.valueOf(Constants.FILL_QUESTION).equals(dataBean.getQuestionTypeId())||String.valueOf(Constants.SHORT_ANSWER_QUESTION).equals(dataBean.getQuestionTypeId())){
                holder.linearQuestion.setVisibility(View.GONE);
                holder.imgListAll.setVisibility(View.VISIBLE);
                // Holders are recycled, so the strip is cleared first; otherwise pictures from an
                // earlier question would stay next to the new ones.
                holder.imgList.removeAllViews();
                if(dataBean.getAnswerPictureList()!=null&&dataBean.getAnswerPictureList().size()>0) {
                    for (int i = 0; i < dataBean.getAnswerPictureList().size(); i++) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_img, null);
                        ImageView img = view.findViewById(R.id.img);
                        // The handler captures this question's picture list, so tapping any
                        // thumbnail previews this question's pictures.
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (answerSelectList == null) {
                                    answerSelectList = new ArrayList<>();
                                }
                                // The shared answerSelectList is rebuilt on each tap, so it holds
                                // only the tapped question's pictures.
                                answerSelectList.clear();
                                for (String imgUrl : dataBean.getAnswerPictureList()) {
                                    LocalMedia localMedia = new LocalMedia();
                                    localMedia.setPath(imgUrl);
                                    answerSelectList.add(localMedia);
                                }
                                // The preview always opens at the first picture, whichever
                                // thumbnail was tapped; the cast throws ClassCastException if the
                                // context is not that activity.
                                PictureSelector.create((InteractivePracticeDetailActivity)mContext).externalPicturePreview(0, answerSelectList);
                            }
                        });
                        // The default icon is shown while the picture loads and stays if the URL
                        // fails to load.
                        Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions()
                                .error(R.drawable.icon_default)
                                .placeholder(R.drawable.icon_default))
                                .load(dataBean.getAnswerPictureList().get(i))
                                .into(img);
                        holder.imgList.addView(view);
                    }
                }
            }else{
                if(String.valueOf(Constants.JUDGE_QUESTION).equals(dataBean.getQuestionTypeId())){
                    holder.tvMyAnswer.setText("0".equals(dataBean.getCommitAnswer())?mContext.getString(R.string.select_false):mContext.getString(R.string.select_ture));
                }else{
                    holder.tvMyAnswer.setText(dataBean.getCommitAnswer());
                }
                // Text answers show the answer row and hide the picture strip, and the picture
                // branch does the reverse, so a recycled holder always ends with exactly one of
                // the two visible.
                holder.linearQuestion.setVisibility(View.VISIBLE);
                holder.imgListAll.setVisibility(View.GONE);
            }
            // The number's color shows the result: gray for picture answers, which are not
            // compared, green for a match and red otherwise.
            if(String.valueOf(Constants.FILL_QUESTION).equals(dataBean.getQuestionTypeId())||String.valueOf(Constants.SHORT_ANSWER_QUESTION).equals(dataBean.getQuestionTypeId())) {
                holder.tvTitleNo.setTextColor(mContext.getResources().getColor(R.color.base_gray_2));
            }else {
                // Answers are compared as exact strings, so "A" against "a" counts as a mismatch
                // and the number turns red.
                if(dataBean.getRightAnswer().equals(dataBean.getCommitAnswer())) {
                    holder.tvTitleNo.setTextColor(mContext.getResources().getColor(R.color.green));
                }else {
                    holder.tvTitleNo.setTextColor(mContext.getResources().getColor(R.color.base_red));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header: three questions give four rows.
        return questionList.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // 表头单独一种类型，避免复用题目行的视图
        return position == 0 ? 0 : 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linearAll;
        LinearLayout imgList;
        HorizontalScrollView imgListAll;
        LinearLayout linearQuestion;
        TextView tvTitleNo;
        TextView tvAnswerCorrect;
        TextView tvRightAnswer;
        TextView tvMyAnswer;
        public ViewHolder(View itemView) {
            super(itemView);
            linearAll = itemView.findViewById(R.id.linear_all);
            imgList = itemView.findViewById(R.id.img_list);
            imgListAll = itemView.findViewById(R.id.img_list_all);
            linearQuestion = itemView.findViewById(R.id.linear_question);
            tvTitleNo = itemView.findViewById(R.id.tv_title_no);
            tvAnswerCorrect = itemView.findViewById(R.id.tv_answer_correct);
            tvRightAnswer = itemView.findViewById(R.id.tv_right_answer);
            tvMyAnswer = itemView.findViewById(R.id.tv_my_answer);
        }
    }

    /**
     * Shared by all rows as the preview list; its contents reflect only the most recently tapped
     * question.
     */
    List<LocalMedia> answerSelectList;
}
