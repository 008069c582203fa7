/*
 * Helpers for choice questions on answer sheets, as one overload pair for daily homework questions
 * and one for interactive test questions, with the same logic in each pair. setChoiceOptionsLayout
 * shows as many option views as the question has comma-separated options and hides the rest.
 * setAnswer keeps commitAnswer as a comma-terminated list of the chosen options, adding or
 * removing one option per call. The FlowLayout must hold at least as many option views as there
 * are options, or getChildAt returns null in the first loop.
 */
package com.example.administrator.studentsclient.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.administrator.studentsclient.application.MyApplication;
import com.example.administrator.studentsclient.bean.homework.dailyhomework.AnswerSheetQuestionBean;
import com.example.administrator.studentsclient.bean.homework.interact.InteractAnswerSheetQuestionBean;
import com.example.administrator.studentsclient.ui.common.FlowLayout;

public class AnswerSheetQuestionSettingUtil {
    /**
     * 设置选择题选项
     */
    public static void setChoiceOptionsLayout(LinearLayout v, AnswerSheetQuestionBean.DataBean.QuestionsBean answerSheetQuestionBean) {
        // The first child of v must be the FlowLayout that holds one view per possible option.
        FlowLayout linearLayout = (FlowLayout) v.getChildAt(0);
        // Shown options are 40dp wide with a 3 px left margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(MyApplication.getContext(), 40), ViewGroup
                .LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(3, 0, 0, 0);
        // Hidden options also get zero width, so they take no room even if a layout ignores GONE.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With null options the layout is left as it was.
        if (answerSheetQuestionBean.getOptions()!=null) {
            // For example, "A,B,C,D" gives length 4, so children 0 to 3 are shown and children 4
            // onward are hidden.
            String[] options = answerSheetQuestionBean.getOptions().split(",");
            final int length = options.length;
            for (int i = 0; i < length;i++){
                linearLayout.getChildAt(i).setLayoutParams(layoutParams);
                linearLayout.getChildAt(i).setVisibility(View.VISIBLE);
            }
            for (int i = length;i < linearLayout.getChildCount();i++){
                linearLayout.getChildAt(i).setLayoutParams(layoutParams1);
                linearLayout.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * b is true when content is being selected and false when it is deselected. Example: from an
     * empty answer, selecting "A" gives "A,", selecting "C" gives "A,C,", and then deselecting "A"
     * gives "C,".
     */
    public static void setAnswer(AnswerSheetQuestionBean.DataBean.QuestionsBean answerSheetQuestionBean, boolean b, String content) {
        String answer = answerSheetQuestionBean.getCommitAnswer();
        if (b){
            if (!StringUtil.isNotEmpty(answer,false)){
                answerSheetQuestionBean.setCommitAnswer(content + ",");
            }else if (!answer.contains(content)){
                answerSheetQuestionBean.setCommitAnswer(answer + content + ",");
            }
        }else if (StringUtil.isNotEmpty(answer,false) && answer.contains(content)){
            // The option is removed together with its trailing comma, so the rest stays
            // comma-terminated.
            answer = answer.replace(content + ",","");
            answerSheetQuestionBean.setCommitAnswer(answer);
        }
    }

    /**
     * A single choice replaces the whole answer, comma-terminated like a multiple choice ("B,"),
     * since the last character of a type 121 answer is cut off before sending.
     */
    public static void setSingleAnswer(AnswerSheetQuestionBean.DataBean.QuestionsBean answerSheetQuestionBean, String content) {
        answerSheetQuestionBean.setCommitAnswer(content + ",");
    }

    /**
     * 设置选择题选项
     */
    public static void setChoiceOptionsLayout(LinearLayout v, InteractAnswerSheetQuestionBean.DataBean.TestQuestionsBean answerSheetQuestionBean) {
        FlowLayout linearLayout = (FlowLayout) v.getChildAt(0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(MyApplication.getContext(), 40), ViewGroup
                .LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(3, 0, 0, 0);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (answerSheetQuestionBean.getOptions()!=null) {
            String[] options = answerSheetQuestionBean.getOptions().split(",");
            final int length = options.length;
            for (int i = 0; i < length;i++){
                linearLayout.getChildAt(i).setLayoutParams(layoutParams);
                linearLayout.getChildAt(i).setVisibility(View.VISIBLE);
            }
            for (int i = length;i < linearLayout.getChildCount();i++){
                linearLayout.getChildAt(i).setLayoutParams(layoutParams1);
                linearLayout.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same add and remove rules as the daily homework overload above, applied to an interactive
     * test question.
     */
    public static void setAnswer(InteractAnswerSheetQuestionBean.DataBean.TestQuestionsBean answerSheetQuestionBean, boolean b, String content) {
        String answer = answerSheetQuestionBean.getCommitAnswer();
        if (b){
            if (!StringUtil.isNotEmpty(answer,false)){
                answerSheetQuestionBean.setCommitAnswer(content + ",");
            }else if (!answer.contains(content)){
                answerSheetQuestionBean.setCommitAnswer(answer + content + ",");
            }
        }else if (StringUtil.isNotEmpty(answer,false) && answer.contains(content)){
            answer = answer.replace(content + ",","");
            answerSheetQuestionBean.setCommitAnswer(answer);
        }
    }
}
