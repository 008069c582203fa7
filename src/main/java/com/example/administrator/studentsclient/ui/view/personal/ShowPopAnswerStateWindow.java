/*
 * Shows a full-screen answer-state popup that lists the questions of a homework, marks which ones
 * are answered and lets the user jump to a question or commit. The constructor turns the flat list
 * of AnswerStateBean items into AnswerStateTempBean rows through getData. Each row either spreads
 * out the answer items of one multi-answer question or groups consecutive questions with the same
 * code and type name. The rows go to an AnswerStateListAdapter in a vertical RecyclerView. Item
 * taps from the adapter are passed on to OnAnswerStateItemClickListener, and the commit control
 * calls OnCommitClickListener without closing the window.
 */
package com.example.administrator.studentsclient.ui.view.personal;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.adapter.homework.dailyhomework.AnswerStateListAdapter;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.AnswerStateBean;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.AnswerStateTempBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.ui.common.ShowPopUpWindow;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;

import java.util.ArrayList;
import java.util.List;

//答题状态弹窗
public class ShowPopAnswerStateWindow extends ShowPopUpWindow implements AnswerStateListAdapter.OnItemAnswerStateClickListener {

    @BindView(R.id.answer_state_rv)
    RecyclerView answerStateRv;
    private OnAnswerStateItemClickListener mOnAnswerStateItemClickListener;
    private OnCommitClickListener mOnCommitClickListener;
    /**
     * Chooses how getOnlyOneQuestionBean decides "answered" for questions outside codes 54, 51 and
     * 52: by selected images when true, by the subjective score field when false.
     */
    private boolean isCheckCommitImages;

    public ShowPopAnswerStateWindow(Activity context, List<AnswerStateBean> answerStateList, String title,
                                    OnAnswerStateItemClickListener onAnswerStateItemClickListener, OnCommitClickListener onCommitClickListener,
                                    boolean isCheckCommitImages) {
        super.setContext(context);
        this.mOnAnswerStateItemClickListener = onAnswerStateItemClickListener;
        this.mOnCommitClickListener = onCommitClickListener;
        this.isCheckCommitImages = isCheckCommitImages;
        setOutSideTouch(false);
        initBasePopWindow(R.layout.pop_answer_state_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,Constants.POP_ALL);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());
        getmPopupWindow().setAnimationStyle(R.style.AnimationPreview);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        answerStateRv.setLayoutManager(manager);
        // The adapter gets the already grouped rows, not the raw list, and this window registers
        // itself as its item listener.
        AnswerStateListAdapter answerStateAdapter = new AnswerStateListAdapter(context, getData(answerStateList), title);
        answerStateAdapter.setOnItemAnswerStateClickListener(this);
        answerStateRv.setAdapter(answerStateAdapter);
    }

    /**
     * Walks the list once and emits one row per group. A question whose code is not "53" and that
     * has more than one answer item becomes a view-type 2 row with one entry per answer item. Any
     * other question starts a view-type 3 row, which also takes every following question with the
     * same code and type name. For example, codes A, A, B give two rows: the first holds indexes 0
     * and 1, the second index 2. An empty list gives an empty result.
     */
    private List<AnswerStateTempBean> getData(List<AnswerStateBean> answerStateList) {
        List<AnswerStateTempBean> answerStateTempBeanList = new ArrayList<>();
        for (int i = 0; i < answerStateList.size(); i++) {
            // 把连续的需要合并的题目进行合并
            AnswerStateBean answerStateBean = answerStateList.get(i);
            // A "53" question never takes this branch, even with several answer items, so it is
            // grouped like a single-answer question.
            if (!"53".equals(answerStateBean.getQuestionCode()) && answerStateBean.getHomeworkExerciseInfo().size() > 1) {
                //多个作答项的题目不需要合并,他们是平铺的
                AnswerStateTempBean answerStateTempBean = new AnswerStateTempBean();
                answerStateTempBean.setQuestionTypeName(answerStateBean.getQuestionTypeName());
                answerStateTempBean.setQuestionTypeView(2);
                answerStateTempBean.setQuestionNum(answerStateBean.getQuestionNum());
                //显示的是所有的选项呀
                List<AnswerStateTempBean.MultipleAnswerBean> multipleAnswerBeanList = new ArrayList<>();
                for (AnswerStateBean.AnswerBean answerBean : answerStateBean.getHomeworkExerciseInfo()) {
                    AnswerStateTempBean.MultipleAnswerBean multipleAnswerBean = new AnswerStateTempBean.MultipleAnswerBean();
                    // Every answer item records i, the question's index in the input list, as its
                    // page index.
                    multipleAnswerBean.setMultiplePageIndex(i);
                    multipleAnswerBean.setPosition(answerBean.getPosition());
                    multipleAnswerBean.setChecked(answerBean.isChecked());
                    multipleAnswerBeanList.add(multipleAnswerBean);
                }
                answerStateTempBean.setHomeworkExerciseInfo(multipleAnswerBeanList);
                answerStateTempBeanList.add(answerStateTempBean);
            } else {
                if (i + 1 < answerStateList.size()) {
                    AnswerStateBean latterAnswerStateBean = answerStateList.get(i + 1);
                    // Grouping compares only question code and type name. getQuestionCode and
                    // getQuestionTypeName must not return null here, since equals is called on
                    // them.
                    if (answerStateBean.getQuestionCode().equals(latterAnswerStateBean.getQuestionCode())
                            && answerStateBean.getQuestionTypeName().equals(latterAnswerStateBean.getQuestionTypeName())) {
                        //和下一个要合并
                        AnswerStateTempBean answerStateTempBean = new AnswerStateTempBean();
                        answerStateTempBean.setQuestionTypeName(answerStateBean.getQuestionTypeName());
                        answerStateTempBean.setQuestionTypeView(3);
                        List<AnswerStateTempBean.OnlyOneQuestionBean> onlyOneQuestionBeanList = new ArrayList<>();
                        onlyOneQuestionBeanList.add(getOnlyOneQuestionBean(i, answerStateBean));
                        boolean isLastQuestion = false;
                        // Later questions join the group by code and type name alone, without the
                        // multi-answer check applied at the top of the loop.
                        for (int j = i + 1; j < answerStateList.size(); j++) {
                            AnswerStateBean latterStateBean = answerStateList.get(j);
                            onlyOneQuestionBeanList.add(getOnlyOneQuestionBean(j, latterStateBean));
                            if (j + 1 < answerStateList.size()) {
                                AnswerStateBean latterStateBean2 = answerStateList.get(j + 1);
                                if (!latterStateBean.getQuestionCode().equals(latterStateBean2.getQuestionCode())
                                        || !latterStateBean.getQuestionTypeName().equals(latterStateBean2.getQuestionTypeName())) {
                                    // Setting i to the last grouped index lets the outer loop's
                                    // i++ resume at the first question that did not match. In the
                                    // A, A, B example, i becomes 1 and the next pass handles index
                                    // 2.
                                    i = j;
                                    break;
                                }
                            } else {
                                isLastQuestion = true;
                            }
                        }
                        answerStateTempBean.setOnlyOneQuestionList(onlyOneQuestionBeanList);
                        answerStateTempBeanList.add(answerStateTempBean);
                        // When the group reached the end of the input, the result is returned at
                        // once. For example, codes A, A give a single row holding indexes 0 and 1.
                        if (isLastQuestion) {
                            return answerStateTempBeanList;
                        }
                    } else {
                        //不是同样的题型，就不需要合并
                        AnswerStateTempBean answerStateTempBean = new AnswerStateTempBean();
                        answerStateTempBean.setQuestionTypeName(answerStateBean.getQuestionTypeName());
                        answerStateTempBean.setQuestionTypeView(3);
                        List<AnswerStateTempBean.OnlyOneQuestionBean> onlyOneQuestionBeanList = new ArrayList<>();
                        onlyOneQuestionBeanList.add(getOnlyOneQuestionBean(i, answerStateBean));
                        answerStateTempBean.setOnlyOneQuestionList(onlyOneQuestionBeanList);
                        answerStateTempBeanList.add(answerStateTempBean);
                    }
                } else {
                    //不是同样的题型，就不需要合并
                    AnswerStateTempBean answerStateTempBean = new AnswerStateTempBean();
                    answerStateTempBean.setQuestionTypeName(answerStateBean.getQuestionTypeName());
                    answerStateTempBean.setQuestionTypeView(3);
                    List<AnswerStateTempBean.OnlyOneQuestionBean> onlyOneQuestionBeanList = new ArrayList<>();
                    onlyOneQuestionBeanList.add(getOnlyOneQuestionBean(i, answerStateBean));
                    answerStateTempBean.setOnlyOneQuestionList(onlyOneQuestionBeanList);
                    answerStateTempBeanList.add(answerStateTempBean);
                }
            }
        }
        return answerStateTempBeanList;
    }

    //构建
    private AnswerStateTempBean.OnlyOneQuestionBean getOnlyOneQuestionBean(int pageIndex, AnswerStateBean answerStateBean) {
        // Builds one entry of a view-type 3 row from the question's index, its number and an
        // answered flag. Codes 54, 51 and 52 take the flag from the first answer item's checked
        // state and stay false when there are no answer items. Other codes use selected images or
        // the subjective score, as chosen by isCheckCommitImages.
        AnswerStateTempBean.OnlyOneQuestionBean onlyOneQuestionBean = new AnswerStateTempBean.OnlyOneQuestionBean();
        onlyOneQuestionBean.setOnePageIndex(pageIndex);
        onlyOneQuestionBean.setOneQuestionNum(answerStateBean.getQuestionNum());
        boolean isAnswer = false;
        if ("54".equals(answerStateBean.getQuestionCode())
                || "51".equals(answerStateBean.getQuestionCode())
                || "52".equals(answerStateBean.getQuestionCode())) {
            if (answerStateBean.getHomeworkExerciseInfo() != null && answerStateBean.getHomeworkExerciseInfo().size() > 0) {
                isAnswer = answerStateBean.getHomeworkExerciseInfo().get(0).isChecked();
            }
        } else {
            if (isCheckCommitImages) {
                if (answerStateBean.getSelectedImages() != null && answerStateBean.getSelectedImages().size() > 0) {
                    //证明这次答题这一题有答案的
                    isAnswer = true;
                } else {
                    //上次答过，这次更改，但这次没
                    isAnswer = false;
                }
            } else {
                // Any value other than "2", null included, counts as answered here.
                if (!"2".equals(answerStateBean.getSubjectiveQuestionsScore())) {
                    //证明这次答题这一题有答案的
                    isAnswer = true;
                }
            }
        }
        onlyOneQuestionBean.setOneIsAnswer(isAnswer);
        return onlyOneQuestionBean;
    }

    public interface OnAnswerStateItemClickListener {
        void OnAnswerStateItemClick(int bigQuestionNum, int smallQuestionNum);
    }

    /**
     * Adapter taps are forwarded unchanged, and dropped when no listener was given.
     */
    @Override
    public void OnItemAnswerStateClick(int bigQuestionNum, int smallQuestionNum) {
        if (mOnAnswerStateItemClickListener != null) {
            mOnAnswerStateItemClickListener.OnAnswerStateItemClick(bigQuestionNum, smallQuestionNum);
        }
    }

    @OnClick({R.id.close_answer_state_ll, R.id.pop_commit_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_answer_state_ll:
                canclePopUpWindow();
                break;
            case R.id.pop_commit_ll:
                // Commit fires only when isClickable allows the key "pop_commit_ll_click" and a
                // listener is set. Unlike the close control, it leaves the window open.
                if (PreventContinuousClicksUtils.isClickable("pop_commit_ll_click") && mOnCommitClickListener != null) {
                    mOnCommitClickListener.OnCommitClick();
                }
                break;
        }
    }

    public interface OnCommitClickListener {
        void OnCommitClick();
    }
}
