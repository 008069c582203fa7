/*
 * Renders one row per question of a PracticeQuestionAnswerBean: a 1-based number, the correct
 * rate, the right answer, the student's answer and a colour for the title and number. Fill-in and
 * short-answer questions are handled as one group. For them the rate and the right answer read
 * "无", and the answer is shown as a horizontal strip of pictures, each opening a full preview.
 * Other types show text answers, and judge questions turn "0" into "错误" and any other value into
 * "正确". Objective rows are green when the committed answer equals the right one and red otherwise,
 * while fill-in and short-answer rows are gray. Picture preview casts the context to
 * InteractivePracticeDetailActivity, so the adapter must be built with that activity.
 */
package com.example.administrator.studentsclient.adapter.homework.synchrinousClassroom;

import android.content.Context;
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

public class NewInteractivePracticeDetailAdapter extends RecyclerView.Adapter<NewInteractivePracticeDetailAdapter.MyViewHolder> {
    private Context mContext;
    private List<PracticeQuestionAnswerBean.DataBean> questionList;

    /**
     * Shared by every row and refilled on each thumbnail tap with only the tapped question's
     * pictures.
     */
    List<LocalMedia> answerSelectList;

    public NewInteractivePracticeDetailAdapter(Context mContext, PracticeQuestionAnswerBean data) {
        this.mContext = mContext;
        // A null bean leaves questionList null, and getItemCount then reports zero rows, so
        // onBindViewHolder is not reached.
        if (data != null) {
            questionList = data.getData();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_practive_detail_new, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PracticeQuestionAnswerBean.DataBean bean = questionList.get(position);
        // The number comes from the row position rather than from the bean, so position 0 shows
        // "1".
        holder.tvQuestionNo.setText(String.valueOf(position + 1));
        // The type id is a string, so the constants are compared as strings with the constant on
        // the left; a null type id falls into the objective branch. Example: a correct rate of 75
        // shows "75%".
        if (!String.valueOf(Constants.FILL_QUESTION).equals(bean.getQuestionTypeId()) &&
                !String.valueOf(Constants.SHORT_ANSWER_QUESTION).equals(bean.getQuestionTypeId())) {
            holder.tvQuestionCorrect.setText(bean.getCorrectRate() + "%");
        } else {
            holder.tvQuestionCorrect.setText("无");
        }
        if (!String.valueOf(Constants.FILL_QUESTION).equals(bean.getQuestionTypeId()) &&
                !String.valueOf(Constants.SHORT_ANSWER_QUESTION).equals(bean.getQuestionTypeId())) {
            //正确答案
            if (String.valueOf(Constants.JUDGE_QUESTION).equals(bean.getQuestionTypeId())) {
                //判断题，需要转换一下
                holder.tvQuestionRightAnswer.setText("0".equals(bean.getRightAnswer()) ? "错误" : "正确");
            } else {
                //其他题型
                holder.tvQuestionRightAnswer.setText(bean.getRightAnswer());
            }
        } else {
            // Fill-in and short-answer questions have no single answer text to show.
            holder.tvQuestionRightAnswer.setText("无");
        }
        //我的答案
        holder.imgList.removeAllViews();
        // The strip was emptied just above because a recycled holder may still hold thumbnails
        // from another question.
        if (!String.valueOf(Constants.FILL_QUESTION).equals(bean.getQuestionTypeId()) &&
                !String.valueOf(Constants.SHORT_ANSWER_QUESTION).equals(bean.getQuestionTypeId())) {
            if (String.valueOf(Constants.JUDGE_QUESTION).equals(bean.getQuestionTypeId())) {
                //判断题，需要转换一下
                holder.tvQuestionAnswer.setText("0".equals(bean.getCommitAnswer()) ? "错误" : "正确");
                // Both visibilities are set in every branch since the holder may have last shown a
                // picture answer.
                holder.tvQuestionAnswer.setVisibility(View.VISIBLE);
                holder.imgListAll.setVisibility(View.GONE);
            } else {
                //其他题型
                holder.tvQuestionAnswer.setText(bean.getCommitAnswer());
                holder.tvQuestionAnswer.setVisibility(View.VISIBLE);
                holder.imgListAll.setVisibility(View.GONE);
            }
        } else {
            // For subjective answers the text view is hidden and the picture strip shown.
            holder.tvQuestionAnswer.setVisibility(View.GONE);
            holder.imgListAll.setVisibility(View.VISIBLE);
            // A null or empty picture list leaves the strip visible but empty.
            if (bean.getAnswerPictureList() != null && bean.getAnswerPictureList().size() > 0) {
                for (int i = 0; i < bean.getAnswerPictureList().size(); i++) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_img, null);
                    // Captures the loop index so each thumbnail opens the preview at its own
                    // picture; the third thumbnail opens index 2.
                    int imgPosition = i;
                    ImageView img = (ImageView) view.findViewById(R.id.img);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The list is created on first use and cleared before refilling, so
                            // the preview gets exactly this question's pictures in their stored
                            // order.
                            if (answerSelectList == null) {
                                answerSelectList = new ArrayList<LocalMedia>();
                            }
                            answerSelectList.clear();
                            for (String path : bean.getAnswerPictureList()) {
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setPath(path);
                                answerSelectList.add(localMedia);
                            }
                            PictureSelector.create((InteractivePracticeDetailActivity) mContext).externalPicturePreview(imgPosition, answerSelectList);
                        }
                    });
                    // icon_default is shown while a picture loads and if loading fails.
                    Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions()
                            .error(R.drawable.icon_default)
                            .placeholder(R.drawable.icon_default))
                            .load(bean.getAnswerPictureList().get(i))
                            .into(img);
                    holder.imgList.addView(view);
                }
            }
        }
        if (!String.valueOf(Constants.FILL_QUESTION).equals(bean.getQuestionTypeId()) &&
                !String.valueOf(Constants.SHORT_ANSWER_QUESTION).equals(bean.getQuestionTypeId())) {
            // Compares the raw stored values, not the converted text. Example: right answer "A"
            // with committed answer "A" gives green, and committed answer "B" gives red; for judge
            // questions "0" against "0" is green.
            if(bean.getRightAnswer().equals(bean.getCommitAnswer())){
                holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.base_green));
                holder.tvQuestionNo.setTextColor(mContext.getResources().getColor(R.color.base_green));
            }else {
                holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.base_red));
                holder.tvQuestionNo.setTextColor(mContext.getResources().getColor(R.color.base_red));
            }
        } else {
            // Subjective questions have no automatic right or wrong, so they get a neutral gray.
            holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.base_gray_2));
            holder.tvQuestionNo.setTextColor(mContext.getResources().getColor(R.color.base_gray_2));
        }
    }

    @Override
    public int getItemCount() {
        return questionList == null ? 0 : questionList.size();
    }

    interface OnClickListener {
        void onClick(int position, String str);
    }

    /**
     * Looks up every view of the question row once per holder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout imgList;
        HorizontalScrollView imgListAll;
        TextView tvPracticeTitle;
        ImageView imgPracticePic;
        TextView tv_title;
        TextView tvQuestionNo;
        TextView tvQuestionCorrect;
        TextView tvQuestionAnswer;
        TextView tvQuestionRightAnswer;
        ImageView btnTurnLeft;
        ImageView btnTurnRight;
        TextView tvImgNum;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgList = (LinearLayout) itemView.findViewById(R.id.img_list);
            imgListAll = (HorizontalScrollView) itemView.findViewById(R.id.img_list_all);
            tvPracticeTitle = (TextView) itemView.findViewById(R.id.tv_practice_title);
            imgPracticePic = (ImageView) itemView.findViewById(R.id.img_practice_pic);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tvQuestionNo = (TextView) itemView.findViewById(R.id.tv_question_no);
            tvQuestionCorrect = (TextView) itemView.findViewById(R.id.tv_question_correct);
            tvQuestionAnswer = (TextView) itemView.findViewById(R.id.tv_question_answer);
            tvQuestionRightAnswer = (TextView) itemView.findViewById(R.id.tv_question_right_answer);
            btnTurnLeft = (ImageView) itemView.findViewById(R.id.btn_turn_left);
            btnTurnRight = (ImageView) itemView.findViewById(R.id.btn_turn_right);
            tvImgNum = (TextView) itemView.findViewById(R.id.tv_img_num);
        }
    }
}
