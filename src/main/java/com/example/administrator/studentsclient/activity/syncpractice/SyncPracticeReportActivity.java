/*
 * Shows a report of a student's answers to one practice. On creation it fetches that practice's
 * question bank from one of two endpoints, chosen by an intent flag. It parses the JSON into
 * OutwardBoundBean, stores the question list in the DataHolder singleton and regroups the
 * questions into rows for a RecyclerView. Either the no-data panel or the list is then shown.
 * Tapping a row or the analysis button opens SinglePointBreachAnswerActivity at the chosen
 * question. Leaving by the back button or the back key clears the DataHolder list and sets a
 * result code before finishing.
 */
package com.example.administrator.studentsclient.activity.syncpractice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.activity.homework.singlepointbreach.SinglePointBreachAnswerActivity;
import com.example.administrator.studentsclient.adapter.syncpractice.PracticeAnswerStateListAdapter;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.OutwardBoundBean;
import com.example.administrator.studentsclient.bean.syncpractice.PracticeAnswerStateBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.utils.DataHolder;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SyncPracticeReportActivity extends BaseActivity implements PracticeAnswerStateListAdapter.OnItemAnswerStateClickListener {

    @BindView(R.id.answer_state_rv)
    RecyclerView answerStateRv;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;
    /**
     * Shown when a request starts and cancelled in setNoDataView, which every request callback
     * calls, and again in onDestroy.
     */
    private LoadingDialog loadingDialog;
    /**
     * Read from the "practice_id" extra and passed unchanged to whichever request runs; it is null
     * if the extra is absent.
     */
    private String practiceId;
    /**
     * Questions in server order; an index into this list is the page index stored in every row
     * entry built by getData.
     */
    private List<OutwardBoundBean.DataBean> detailBeanList;
    private PracticeAnswerStateListAdapter mAnswerStateListAdapter;
    /**
     * Grouped rows shown by the adapter; its size decides whether setNoDataView shows the list or
     * the no-data panel.
     */
    private List<PracticeAnswerStateBean> mAnswerStateList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_practice_report);
        ButterKnife.bind(this);
        // Both lists must exist before initView, because the adapter is built around
        // mAnswerStateList.
        mAnswerStateList = new ArrayList<>();
        detailBeanList = new ArrayList<>();
        initView();
        String practiceReportFlag = getIntent().getStringExtra("practice_report_flag");
        practiceId = getIntent().getStringExtra("practice_id");
        // Only the exact string "0" selects the getSpbtQuestionBankInfo request; any other value,
        // including a missing extra, selects getSynExeQuestionBankInfo.
        if ("0".equals(practiceReportFlag)) {
            getSpbtQuestionBankInfo();
        } else {
            getSynExeQuestionBankInfo();
        }
    }

    private void initView() {
        // The dialog must be created here, before either request calls showDialog on it.
        loadingDialog = new LoadingDialog(SyncPracticeReportActivity.this, getString(R.string.loading_now), true);
        mAnswerStateListAdapter = new PracticeAnswerStateListAdapter(this, mAnswerStateList);
        mAnswerStateListAdapter.setOnItemAnswerStateClickListener(this);
        // Rows are laid out in a single vertical column.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        answerStateRv.setLayoutManager(manager);
        answerStateRv.setAdapter(mAnswerStateListAdapter);
    }

    @OnClick({R.id.tv_back, R.id.view_parsing_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                /*销毁掉题库信息*/
                DataHolder.getInstance().setPracticeDetailBeanList(null);
                // Same clear, result and finish steps as the back-key branch of onKeyDown, so both
                // ways out leave the same state.
                setResult(Constants.RESULT_SYNC_PRACTICE_ANSWER_CODE);
                finish();
                break;
            case R.id.view_parsing_tv:
                // Uses the same throttle key as row clicks, so the button and the rows share one
                // guard against repeated taps; (0, 0) opens the first question.
                if (PreventContinuousClicksUtils.isClickable("view_parsing_tv_click")) {
                    seeAnalysis(0, 0);
                }
                break;
        }
    }

    @Override
    public void OnItemAnswerStateClick(int bigQuestionNum, int smallQuestionNum) {
        if (PreventContinuousClicksUtils.isClickable("view_parsing_tv_click")) {
            seeAnalysis(bigQuestionNum, smallQuestionNum);
        }
    }

    private void seeAnalysis(int bigQuestionNum, int smallQuestionNum) {
        // Checks the grouped rows rather than detailBeanList, so nothing opens while a request has
        // failed, is pending or returned no questions.
        if (mAnswerStateList != null && mAnswerStateList.size() > 0) {
            Intent intent = new Intent(SyncPracticeReportActivity.this, SinglePointBreachAnswerActivity.class);
            // The big question number goes in the "index" extra and the small one in
            // "small_question_num"; no question data is put in the intent.
            intent.putExtra("is_answer_target", false);
            intent.putExtra("index", bigQuestionNum);
            intent.putExtra("small_question_num", smallQuestionNum);
            startActivity(intent);
        } else {
            ToastUtil.showText(UiUtil.getString(R.string.not_available_sync_practice_info));
        }
    }

    /**
     * 获取同步练习的数据
     */
    private void getSpbtQuestionBankInfo() {
        // Every callback below ends in setNoDataView, which cancels this dialog, so it closes on
        // success, failure and network error alike.
        loadingDialog.showDialog();
        HttpImpl httpImpl = new HttpImpl();
        httpImpl.getSpbtQuestionBankInfo(practiceId, new HttpInterface() {
            @Override
            public void success(String data) {
                Gson gson = new Gson();
                OutwardBoundBean listBean = gson.fromJson(data, OutwardBoundBean.class);
                // Only a successful meta with a non-empty data list replaces the lists; otherwise
                // the earlier contents stay, which start out empty, so the no-data panel appears.
                if (listBean != null && listBean.getMeta() != null && listBean.getMeta().isSuccess() && listBean.getData() != null && listBean.getData().size() > 0) {
                    if (detailBeanList == null) {
                        detailBeanList = new ArrayList<>();
                    } else {
                        detailBeanList.clear();
                    }
                    detailBeanList.addAll(listBean.getData());
                    /*数据存储一份，后续放置在全局的内存中*/
                    DataHolder.getInstance().setPracticeDetailBeanList(detailBeanList);
                    // The rows are rebuilt from the freshly filled detailBeanList, so getData must
                    // run only after the addAll above.
                    if (mAnswerStateListAdapter != null) {
                        if (mAnswerStateList == null) {
                            mAnswerStateList = new ArrayList<>();
                        } else {
                            mAnswerStateList.clear();
                        }
                        mAnswerStateList.addAll(getData());
                        mAnswerStateListAdapter.setAnswerStateList(mAnswerStateList);
                    }
                }
                setNoDataView();
            }

            @Override
            public void fail(String error) {
                setNoDataView();
            }

            @Override
            public void netError() {
                setNoDataView();
            }
        });

    }

    /**
     * 获取拓展练习的信息
     */
    private void getSynExeQuestionBankInfo() {
        // Same flow as getSpbtQuestionBankInfo, with a different HttpImpl call; parsing, storing
        // and regrouping are identical.
        loadingDialog.showDialog();
        HttpImpl httpImpl = new HttpImpl();
        httpImpl.getSynExeQuestionBankInfo(practiceId, new HttpInterface() {
            @Override
            public void success(String data) {
                Gson gson = new Gson();
                OutwardBoundBean listBean = gson.fromJson(data, OutwardBoundBean.class);
                // A failed meta or empty data leaves both lists as they were, and the no-data
                // panel is shown if they are empty.
                if (listBean != null && listBean.getMeta() != null && listBean.getMeta().isSuccess() && listBean.getData() != null && listBean.getData().size() > 0) {
                    if (detailBeanList == null) {
                        detailBeanList = new ArrayList<>();
                    } else {
                        detailBeanList.clear();
                    }
                    detailBeanList.addAll(listBean.getData());
                    /*数据存储一份，后续放置在全局的内存中*/
                    DataHolder.getInstance().setPracticeDetailBeanList(detailBeanList);
                    if (mAnswerStateListAdapter != null) {
                        if (mAnswerStateList == null) {
                            mAnswerStateList = new ArrayList<>();
                        } else {
                            mAnswerStateList.clear();
                        }
                        mAnswerStateList.addAll(getData());
                        mAnswerStateListAdapter.setAnswerStateList(mAnswerStateList);
                    }
                }
                setNoDataView();
            }

            @Override
            public void fail(String error) {
                setNoDataView();
            }

            @Override
            public void netError() {
                setNoDataView();
            }
        });
    }

    /**
     * Cancels the loading dialog first, then shows exactly one of the list and the no-data panel.
     */
    private void setNoDataView() {
        loadingDialog.cancelDialog();
        // Skips the visibility change if either bound view is null.
        if (noDataLl != null && answerStateRv != null) {
            if (mAnswerStateList != null && mAnswerStateList.size() > 0) {
                noDataLl.setVisibility(View.GONE);
                answerStateRv.setVisibility(View.VISIBLE);
            } else {
                noDataLl.setVisibility(View.VISIBLE);
                answerStateRv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取汇总的答题信息
     */
    private List<PracticeAnswerStateBean> getData() {
        // Each question is scanned once; i jumps forward past a run of same-type questions.
        // Example: A1, A2, M, C, where M has three options and a type different from A. A1 and A2
        // become one type-3 row, M becomes a type-2 row with three entries and C becomes a
        // one-entry type-3 row, three rows in all.
        List<PracticeAnswerStateBean> answerStateTempBeanList = new ArrayList<>();
        for (int i = 0; i < detailBeanList.size(); i++) {
            OutwardBoundBean.DataBean answerStateBean = detailBeanList.get(i);
            // A question with more than one option entry becomes its own row with view type 2, one
            // entry per option, even when its neighbours share its type.
            if (answerStateBean.getOptionsInfoWithBLOBs() != null && answerStateBean.getOptionsInfoWithBLOBs().size() > 1) {
                /*数据汇总后就是多选题的格式*/
                PracticeAnswerStateBean answerStateTempBean = new PracticeAnswerStateBean();
                answerStateTempBean.setQuestionTypeName(answerStateBean.getQuestionTypeName());
                answerStateTempBean.setQuestionTypeView(2);
                answerStateTempBean.setQuestionType(answerStateBean.getQuestionType());
                answerStateTempBean.setQuestionNum(answerStateBean.getQuestionNum());
                List<PracticeAnswerStateBean.MultipleAnswerBean> multipleAnswerBeanList = new ArrayList<>();
                for (int j = 0; j < answerStateBean.getOptionsInfoWithBLOBs().size(); j++) {
                    OutwardBoundBean.DataBean.OptionsInfoWithBLOBsBean answerBean = answerStateBean.getOptionsInfoWithBLOBs().get(j);
                    PracticeAnswerStateBean.MultipleAnswerBean multipleAnswerBean = new PracticeAnswerStateBean.MultipleAnswerBean();
                    // Every option entry keeps the question's index i in detailBeanList plus its
                    // own option position j.
                    multipleAnswerBean.setMultiplePageIndex(i);
                    multipleAnswerBean.setPosition(j);
                    multipleAnswerBean.setStudentAnswer(answerBean.getStudentAnswer());
                    multipleAnswerBean.setRightWrongFlg(answerBean.getRightWrongFlg());
                    multipleAnswerBeanList.add(multipleAnswerBean);
                }
                answerStateTempBean.setHomeworkExerciseInfo(multipleAnswerBeanList);
                answerStateTempBeanList.add(answerStateTempBean);
            } else {
                /*数据汇总后就是非多选题的格式*/
                if (i + 1 < detailBeanList.size()) {
                    OutwardBoundBean.DataBean latterAnswerStateBean = detailBeanList.get(i + 1);
                    // A run needs both questionType and questionTypeName to match the next
                    // question.
                    if (answerStateBean.getQuestionType().equals(latterAnswerStateBean.getQuestionType())
                            && answerStateBean.getQuestionTypeName().equals(latterAnswerStateBean.getQuestionTypeName())) {
                        /*属于同一种题型，需要放置到同一个列表*/
                        PracticeAnswerStateBean answerStateTempBean = new PracticeAnswerStateBean();
                        answerStateTempBean.setQuestionTypeName(answerStateBean.getQuestionTypeName());
                        answerStateTempBean.setQuestionTypeView(3);
                        answerStateTempBean.setQuestionType(answerStateBean.getQuestionType());
                        List<PracticeAnswerStateBean.OnlyOneQuestionBean> onlyOneQuestionBeanList = new ArrayList<>();
                        onlyOneQuestionBeanList.add(getOnlyOneQuestionBean(i, answerStateBean));
                        boolean isLastQuestion = false;
                        // Each later question is appended until the one after it differs.
                        // Questions inside a run are not checked for option count, so a
                        // multi-option question of the same type joins as one entry built from its
                        // first option.
                        for (int j = i + 1; j < detailBeanList.size(); j++) {
                            OutwardBoundBean.DataBean latterStateBean = detailBeanList.get(j);
                            onlyOneQuestionBeanList.add(getOnlyOneQuestionBean(j, latterStateBean));
                            if (j + 1 < detailBeanList.size()) {
                                OutwardBoundBean.DataBean latterStateBean2 = detailBeanList.get(j + 1);
                                if (!latterStateBean.getQuestionType().equals(latterStateBean2.getQuestionType())
                                        || !latterStateBean.getQuestionTypeName().equals(latterStateBean2.getQuestionTypeName())) {
                                    /*下一个题目就不是同一种类型，直接退出循环,记录最后的位置*/
                                    i = j;
                                    break;
                                }
                            } else {
                                /*最后一个题目也是同一种类型，退出整个getData方法*/
                                isLastQuestion = true;
                            }
                        }
                        answerStateTempBean.setOnlyOneQuestionList(onlyOneQuestionBeanList);
                        answerStateTempBeanList.add(answerStateTempBean);
                        if (isLastQuestion) {
                            return answerStateTempBeanList;
                        }
                    } else {
                        /*属于不同的题型，则只放置一道题目，直接放入到列表中*/
                        PracticeAnswerStateBean answerStateTempBean = new PracticeAnswerStateBean();
                        answerStateTempBean.setQuestionTypeName(answerStateBean.getQuestionTypeName());
                        answerStateTempBean.setQuestionTypeView(3);
                        answerStateTempBean.setQuestionType(answerStateBean.getQuestionType());
                        List<PracticeAnswerStateBean.OnlyOneQuestionBean> onlyOneQuestionBeanList = new ArrayList<>();
                        onlyOneQuestionBeanList.add(getOnlyOneQuestionBean(i, answerStateBean));
                        answerStateTempBean.setOnlyOneQuestionList(onlyOneQuestionBeanList);
                        answerStateTempBeanList.add(answerStateTempBean);
                    }
                } else {
                    /*最后一个题目为不同题型，直接放置在列表*/
                    PracticeAnswerStateBean answerStateTempBean = new PracticeAnswerStateBean();
                    answerStateTempBean.setQuestionTypeName(answerStateBean.getQuestionTypeName());
                    answerStateTempBean.setQuestionTypeView(3);
                    answerStateTempBean.setQuestionType(answerStateBean.getQuestionType());
                    List<PracticeAnswerStateBean.OnlyOneQuestionBean> onlyOneQuestionBeanList = new ArrayList<>();
                    onlyOneQuestionBeanList.add(getOnlyOneQuestionBean(i, answerStateBean));
                    answerStateTempBean.setOnlyOneQuestionList(onlyOneQuestionBeanList);
                    answerStateTempBeanList.add(answerStateTempBean);
                }
            }

        }
        // Reached when the last question was a multi-option or single-question row; a run ending
        // the list returns earlier.
        return answerStateTempBeanList;
    }

    /**
     * 获取单个题目的信息
     */
    private PracticeAnswerStateBean.OnlyOneQuestionBean getOnlyOneQuestionBean(int pageIndex, OutwardBoundBean.DataBean answerStateBean) {
        // pageIndex is the question's index in detailBeanList, not its question number, which is
        // stored separately.
        PracticeAnswerStateBean.OnlyOneQuestionBean onlyOneQuestionBean = new PracticeAnswerStateBean.OnlyOneQuestionBean();
        onlyOneQuestionBean.setOnePageIndex(pageIndex);
        onlyOneQuestionBean.setOneQuestionNum(answerStateBean.getQuestionNum());
        // The student answer and the right/wrong flag come from the first option only; with null
        // or empty options both stay unset.
        if (answerStateBean.getOptionsInfoWithBLOBs() != null
                && answerStateBean.getOptionsInfoWithBLOBs().size() > 0) {
            onlyOneQuestionBean.setStudentAnswer(answerStateBean.getOptionsInfoWithBLOBs().get(0).getStudentAnswer());
            onlyOneQuestionBean.setRightWrongFlg(answerStateBean.getOptionsInfoWithBLOBs().get(0).getRightWrongFlg());
        }
        return onlyOneQuestionBean;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key mirrors the tv_back button: clear the DataHolder list, set the result code and
        // finish; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            /*销毁掉题库信息*/
            DataHolder.getInstance().setPracticeDetailBeanList(null);
            setResult(Constants.RESULT_SYNC_PRACTICE_ANSWER_CODE);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog still showing from a request that has not answered before the
        // activity is destroyed.
        if (loadingDialog != null) {
            loadingDialog.cancelDialog();
        }
        super.onDestroy();
    }
}
