/*
 * Shows one page per question of a submitted homework so each answer can be marked right or wrong,
 * and writes the outcome back into the shared ParentHWSubmitBean. onBindViewHolder reads a
 * QuestionInfoList entry and shows the student's answer as images or text and the reference answer
 * as HTML. It then picks one of three marking modes. Clicks, and some binds, change isChecked,
 * studentScore and questionScore on the bean itself, so the bean's owner reads the marks from it
 * afterwards.
 */
package com.example.administrator.studentsclient.adapter.homework.dailyhomework;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.dailyhomework.CorrectsPagerByOwnActivity;
import com.example.administrator.studentsclient.bean.parentstudy.ParentHWSubmitBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class CorrectsPagerAdapter extends RecyclerView.Adapter<CorrectsPagerAdapter.ViewHolder> {

    /**
     * Must be a CorrectsPagerByOwnActivity, because an image click casts it to one to open the
     * preview.
     */
    private Context mContext;

    private ParentHWSubmitBean mData;
    /**
     * With zero, a right mark awards the full questionScore. Any other value stores "0" or "1" in
     * questionScore and keeps studentScore at 0.
     */
    private int type;
    /**
     * One list shared by all rows, cleared and rebuilt from the clicked row's pictures on each
     * image click.
     */
    private ArrayList<LocalMedia> answerSelectList;


    public CorrectsPagerAdapter(Context context, ParentHWSubmitBean datas, int type) {
        mContext = context;
        mData = datas;
        this.type = type;
    }


    @Override
    public CorrectsPagerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_correct_by_owm, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CorrectsPagerAdapter.ViewHolder holder, final int position) {
        // The listeners below capture this entry. questionCode is overwritten with questionType on
        // every bind.
        final ParentHWSubmitBean.QuestionInfoList data = mData.getQuestionInfoList().get(position);
        holder.tvQuestionNo.setText(data.getQuestionNum());
        data.setQuestionCode(data.getQuestionType());
        // Rows are recycled, so pictures added for a previous question must go before this
        // question's are added.
        holder.myAnswerImgs.removeAllViews();

        if (data.getPics() != null && data.getPics().size() > 0) {
            holder.tvMyAnswer.setVisibility(View.GONE);
            holder.myAnswerView.setVisibility(View.VISIBLE);
            for (int index = 0; index < data.getPics().size(); index++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_img, null);
                // Copied to a final local so each listener opens the preview at its own picture;
                // clicking the third picture starts the preview at index 2.
                final int imgPosition = index;
                ImageView img = view.findViewById(R.id.img);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (answerSelectList == null) {
                            answerSelectList = new ArrayList<>();
                        }
                        answerSelectList.clear();
                        for (String imgUrl : data.getPics()) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(imgUrl);
                            answerSelectList.add(localMedia);
                        }

                        PictureSelector.create((CorrectsPagerByOwnActivity) mContext)
                                .externalPicturePreview(imgPosition, answerSelectList);
                    }
                });

                // icon_default shows while loading and also when loading fails.
                Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions()
                        .error(R.drawable.icon_default)
                        .placeholder(R.drawable.icon_default))
                        .load(data.getPics().get(index)).into(img);

                holder.myAnswerImgs.addView(view);
            }

        } else {
            if (!TextUtils.isEmpty(data.getAnswer())) {
                // For question type "52", an answer of "0" reads 错误 (wrong) and any other
                // non-empty answer reads 正确 (right).
                if ("52".equals(data.getQuestionType())) {
                    holder.tvMyAnswer.setText("0".equals(data.getAnswer()) ? "错误" : "正确");
                } else {
                    holder.tvMyAnswer.setText(data.getAnswer());
                }
                holder.tvMyAnswer.setVisibility(View.VISIBLE);
                holder.myAnswerView.setVisibility(View.GONE);
            } else {
                holder.tvMyAnswer.setVisibility(View.VISIBLE);
                holder.myAnswerView.setVisibility(View.GONE);
                holder.tvMyAnswer.setText("未作答");
            }
        }

        holder.tvRightAnswer.getSettings().setDefaultTextEncodingName("UTF-8");//设置默认为utf-8
        holder.tvRightAnswer.loadDataWithBaseURL(null, data.getQuestionAnswer(), "text/html", "UTF-8", null);//这种写法可以正确解码
        // Keeps the WebView from taking focus when a page is bound.
        holder.tvRightAnswer.setFocusable(false);
        holder.tvRightAnswer.setFocusableInTouchMode(false);
        holder.tvRightAnswer.getSettings().setAppCacheEnabled(true);

        // Clears the listeners from the holder's previous question; otherwise a recycled row could
        // write marks into another question's bean.
        holder.rbRight.setOnClickListener(null);
        holder.rbWrong.setOnClickListener(null);
        // Only type "53" with at least one picture is marked by hand. Both buttons show, and the
        // stored isChecked restores the check: 1 for right, -1 for wrong, anything else for none.
        if ("53".equals(data.getQuestionType()) && data.getPics() != null && data.getPics().size() != 0) {
            holder.rbWrong.setVisibility(View.VISIBLE);
            holder.rbRight.setVisibility(View.VISIBLE);
            if (data.getIsChecked() == 1) {
                holder.rg.check(R.id.rb_right);
            } else if (data.getIsChecked() == -1) {
                holder.rg.check(R.id.rb_wrong);
            } else {
                holder.rg.clearCheck();
            }
            holder.rbRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.rg.check(R.id.rb_right);
                    data.setIsChecked(1);
                    if (type != 0) {
                        data.setQuestionScore("0");
                        data.setStudentScore(0);
                    } else {
                        // Integer.parseInt throws NumberFormatException if questionScore is not a
                        // whole number, e.g. "2.5".
                        data.setStudentScore(Integer.parseInt(data.getQuestionScore()));
                    }

                }
            });
            holder.rbWrong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.rg.check(R.id.rb_wrong);
                    data.setIsChecked(-1);
                    if (type != 0) {
                        data.setQuestionScore("1");
                        data.setStudentScore(0);
                    } else {
                        data.setStudentScore(0);
                    }
                }
            });
        } else if (!TextUtils.isEmpty(data.getAnswer()) && data.getAnswer().equals(data.getQuestionAnswer())) {
            // Every other question is marked automatically during bind. It lands here only on
            // exact string equality of the answer with questionAnswer: "B" against "B" is right,
            // while "b" or an HTML-wrapped "B" is not. Merely showing the row writes isChecked
            // into the bean.
            holder.rbWrong.setVisibility(View.GONE);
            holder.rbRight.setVisibility(View.VISIBLE);
            holder.rg.check(R.id.rb_right);
            data.setIsChecked(1);
            data.setStudentScore(0);
        } else {
            // Reached when the answer is empty or differs. Only the wrong button shows,
            // studentScore becomes 0, and a non-zero type stores "1" in questionScore, as a manual
            // wrong mark does.
            holder.rbWrong.setVisibility(View.VISIBLE);
            holder.rbRight.setVisibility(View.GONE);
            holder.rg.check(R.id.rb_wrong);
            data.setIsChecked(-1);
            if (!"53".equals(data.getQuestionType())){
                data.setStudentScore(0);
            } else {
                data.setStudentScore(0);
            }
            if (type != 0) {
                data.setQuestionScore("1");
            }
        }


    }

    @Override
    public int getItemCount() {
        // One page per question, so the bean and its question list must be non-null.
        return mData.getQuestionInfoList().size();
    }


    /**
     * Its fields are filled by CorrectsPagerAdapter$ViewHolder_ViewBinding, which ButterKnife.bind
     * locates from this class's name. The returned Unbinder is not kept.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question_no)
        TextView tvQuestionNo;
        @BindView(R.id.tv_right_answer)
        WebView tvRightAnswer;
        @BindView(R.id.my_answer_imgs)
        LinearLayout myAnswerImgs;
        @BindView(R.id.my_answer_view)
        HorizontalScrollView myAnswerView;
        @BindView(R.id.tv_my_answer)
        TextView tvMyAnswer;
        @BindView(R.id.rb_right)
        RadioButton rbRight;
        @BindView(R.id.rb_wrong)
        RadioButton rbWrong;
        @BindView(R.id.rg)
        RadioGroup rg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
