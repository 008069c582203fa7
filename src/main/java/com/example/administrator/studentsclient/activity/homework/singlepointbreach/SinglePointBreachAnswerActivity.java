/*
 * Runs a question-by-question practice session in a ViewPager, with one SyncPracticeAnswerFragment
 * per question, either for answering or for read-only viewing. Answer mode fetches the questions
 * from one of two services picked by practiceReportFlag, and view mode copies them from
 * DataHolder. initQuestionInfo turns each question into a ParentResBean in the static map and an
 * option list in sortAnswerBeanMap, both keyed by page position. It then builds the pager and,
 * when answering, the answer-state list. On submit, commitPractice calls saveVal on the current
 * fragment, checks for gaps and asks for confirmation; a commit method then serializes map into a
 * PracticeParams body, posts it and opens the report.
 */
package com.example.administrator.studentsclient.activity.homework.singlepointbreach;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.activity.syncpractice.SyncPracticeReportActivity;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.AnswerStateBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.OutwardBoundBean;
import com.example.administrator.studentsclient.bean.parentstudy.ParentResBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.finaldata.PracticeParams;
import com.example.administrator.studentsclient.http.HttpCallback;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.fragment.syncpractice.SyncPracticeAnswerFragment;
import com.example.administrator.studentsclient.ui.view.ShowPopPromptingWindow;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopAnswerStateWindow;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopPracticeAnalysisWindow;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopPracticeExitWindow;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopPromptCommonWindow;
import com.example.administrator.studentsclient.utils.DataHolder;
import com.example.administrator.studentsclient.utils.FileUtil;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.TimerUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several lists and maps must stay in step: detailBeanList, map, sortAnswerBeanMap and
 * mAnswerStateList all use the same index for a question, which is its page position in
 * topicListVp. Reordering one without the others would make the commit methods pair answers with
 * option ids from the wrong question.
 */
public class SinglePointBreachAnswerActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.topic_list_vp)
    ViewPager topicListVp;
    @BindView(R.id.accuracy_rate_tv)
    TextView accuracyRateTv;
    @BindView(R.id.error_prone_term_tv)
    TextView errorProneTermTv;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;
    @BindView(R.id.answer_count_tv)
    TextView answerCountTv;
    @BindView(R.id.answer_time_tv)
    TextView answerTimeTv;
    @BindView(R.id.answer_state_list_ll)
    LinearLayout answerStateListLl;
    @BindView(R.id.answer_state_ll)
    LinearLayout answerStateLl;
    @BindView(R.id.next_topic_ll)
    LinearLayout nextTopicLl;
    @BindView(R.id.commit_btn_tv)
    TextView commitBtnTv;
    @BindView(R.id.commit_btn_ll)
    LinearLayout commitBtnLl;
    /**
     * Questions in page order. The index here is the page position and, as a string, the key used
     * in map and sortAnswerBeanMap. The commit methods read row ids and correct answers from this
     * list with the same index they use for map.
     */
    private List<OutwardBoundBean.DataBean> detailBeanList;
    /**
     * Static, so each new instance replaces it in onCreate. initQuestionInfo writes keys "0", "1",
     * and so on up to the question count minus one. The commit methods walk exactly that range
     * through map.size(), so the keys must stay contiguous.
     */
    public static Map<String, ParentResBean> map;
    /**
     * For each position, holds one inner list per sub-question: a title row followed by that
     * sub-question's option rows. It is published through DataHolder in initQuestionInfo.
     */
    public Map<String, List<List<ParentResBean.SelectBean>>> sortAnswerBeanMap;
    private ShowPopPracticeExitWindow exitWindow;
    /**
     * Holds the elapsed answering seconds read through getRecLen. Its displayed text in
     * answerTimeTv is what both commit methods send as the answer time.
     */
    private TimerUtil timerUtil = new TimerUtil();
    private ShowPopAnswerStateWindow answerStateWindow;
    /**
     * Holds one entry per question and is filled only in answer mode. The answer-state popup shows
     * it and checkAllIsAnswer scans it.
     */
    private List<AnswerStateBean> mAnswerStateList;
    private LoadingDialog commitDialog;
    private LoadingDialog loadingDialog;
    /**
     * Kept as fields so onKeyDown can tell whether either submit prompt is still showing.
     */
    private ShowPopPromptingWindow noAnswerWindow, allDoneWindow;
    private ShowPopPromptCommonWindow promptCommonWindow;
    private int subjectId;
    private String examId;
    private int levelId;
    private boolean isAnswerTarget;
    /**
     * setSubmitTv(false) makes this overlay visible. Its touch listener returns true, so touches
     * that reach it are consumed.
     */
    @BindView(R.id.no_enable_v)
    View noEnableV;
    /**
     * Assigned both when the adapter creates a page and when it reports the primary page, so after
     * setPrimaryItem it refers to the fragment on screen. commitPractice, the answer-state popup,
     * the next button and onActivityResult all act on it.
     */
    private SyncPracticeAnswerFragment topicAnswerFragment;
    private String knowledgeCode = "";//试卷号  单点突破作业用
    /**
     * Page to open first, taken from the intent. It is also the one page whose fragment receives
     * smallQuestionNum.
     */
    private int index = 0;
    private String nodeId = "";//知识点code    刷题用,知识节点的id
    private String nodeId36 = "";//知识点code    刷题用
    /**
     * Exactly "0" selects the single-point fetch and commit. Any other value, including null when
     * the extra is absent, selects the sync-practice ones.
     */
    private String practiceReportFlag;// 取试卷报告传的  0代表取的单点突破做题  1代表取的刷题 整卷 答题
    /**
     * Passed only to the fragment created for position index.
     */
    private int smallQuestionNum = 0;

    /**
     * Reads the session parameters, creates fresh containers, restores the timer and then either
     * fetches questions (answer mode) or takes them from DataHolder (view mode).
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_point_breach_answer);
        ButterKnife.bind(this);
        // getStringExtra returns null for a missing extra, which replaces the empty-string initial
        // values of nodeId, nodeId36 and knowledgeCode. levelId defaults to 1 and the other ints
        // default to 0.
        isAnswerTarget = getIntent().getBooleanExtra("is_answer_target", false);
        index = getIntent().getIntExtra("index", 0);
        subjectId = getIntent().getIntExtra("subjectid", 0);
        examId = getIntent().getStringExtra("exam_id");
        nodeId = getIntent().getStringExtra("node_id");
        nodeId36 = getIntent().getStringExtra("node_id_thirty_six");
        levelId = getIntent().getIntExtra("level_id", 1);
        knowledgeCode = getIntent().getStringExtra("knowledge_code");
        smallQuestionNum = getIntent().getIntExtra("small_question_num", 0);//上次做到的小题，从零开始，没有做为零
        practiceReportFlag = getIntent().getStringExtra("practice_report_flag");
        loadingDialog = new LoadingDialog(this, getString(R.string.loading_now), true);
        commitDialog = new LoadingDialog(this, getString(R.string.submit_now), false);
        mAnswerStateList = new ArrayList<>();
        detailBeanList = new ArrayList<>();
        // A new HashMap replaces any static map left by an earlier instance, so the commit methods
        // here never read answers from another session.
        map = new HashMap<>();
        sortAnswerBeanMap = new HashMap<>();
        // initView runs before any data arrives, so a restored elapsed time is already set in
        // timerUtil when initViewPager calls beginTimer.
        initView(savedInstanceState);
        //答题
        if (isAnswerTarget) {
            if ("0".equals(practiceReportFlag)) {
                getSinglePointBreachPracticeList();//单点突破做题
            } else {
                getSyncPracticeList();//刷题集
            }
        }
        //列表查看
        else {
            // If DataHolder holds no list, nothing more happens and the empty-state view stays as
            // inflated.
            if (DataHolder.getInstance().getPracticeDetailBeanList() != null) {
                detailBeanList.addAll(DataHolder.getInstance().getPracticeDetailBeanList());
                if (detailBeanList != null && detailBeanList.size() > 0) {
                    if (noDataLl != null)
                        noDataLl.setVisibility(View.GONE);
                    // Only a non-empty list builds the pages; an empty one just hides the timer
                    // text on the next branch.
                    initQuestionInfo();
                } else {
                    answerTimeTv.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * 保存临时数据
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the elapsed seconds together with the wall-clock second of saving, so initView can
        // add the time that passed while the activity was gone.
        outState.putInt("answer_time", timerUtil.getRecLen());
        outState.putLong("answer_current_time", System.currentTimeMillis() / 1000);
        super.onSaveInstanceState(outState);
    }

    /**
     * Switches the bottom area between answering (commit label, visible timer and answer-state
     * entry, state row hidden) and viewing (close label, state row shown, timer hidden and state
     * entry invisible).
     */
    private void initView(Bundle savedInstanceState) {
        if (isAnswerTarget) {
            commitBtnTv.setText(UiUtil.getString(R.string.commit));
            answerTimeTv.setVisibility(View.VISIBLE);
            answerStateListLl.setVisibility(View.VISIBLE);
            answerStateLl.setVisibility(View.GONE);
            if (savedInstanceState != null) {
                // Elapsed time resumes as the saved seconds plus the gap since saving. Example:
                // 120 seconds saved at wall second 5000 and restored at second 5030 gives 150,
                // which getFormatMS shows at once.
                int time = savedInstanceState.getInt("answer_time") + (int) (System.currentTimeMillis() / 1000 - savedInstanceState.getLong("answer_current_time"));
                timerUtil.setRecLen(time);
                answerTimeTv.setText(timerUtil.getFormatMS(time));
            }
        } else {
            answerStateLl.setVisibility(View.VISIBLE);
            commitBtnTv.setText(UiUtil.getString(R.string.close));
            answerTimeTv.setVisibility(View.INVISIBLE);
            answerStateListLl.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Must run after map is filled, because it attaches the adapter whose pages are built from
     * detailBeanList, and it starts the timer.
     */
    private void initViewPager() {
        // Chooses the bottom button for the starting page. With 5 questions, index 4 shows commit
        // and index 2 shows next; onPageSelected keeps the choice current afterwards.
        if (index + 1 == detailBeanList.size()) {
            nextTopicLl.setVisibility(View.GONE);
            commitBtnLl.setVisibility(View.VISIBLE);
        } else {
            nextTopicLl.setVisibility(View.VISIBLE);
            commitBtnLl.setVisibility(View.GONE);
        }
        // Keeps up to two pages alive on each side of the current one, so getItem may build
        // neighbor pages before they are shown.
        topicListVp.setOffscreenPageLimit(2);
        topicListVp.setAdapter(new AnswerPagerAdapter(getSupportFragmentManager()));
        topicListVp.setCurrentItem(index);
        // The listener is added after setCurrentItem, so the starting page never goes through
        // onPageSelected; its title is therefore set directly on the next line.
        topicListVp.addOnPageChangeListener(new PageListener());
        titleTv.setText(String.format(UiUtil.getString(R.string.current_sort_topic_num), String.valueOf(index + 1), String.valueOf(detailBeanList.size())));
        //开启计时器
        timerUtil.beginTimer(answerTimeTv);
    }

    /**
     * Enables or disables the commit button. While it is disabled, the overlay noEnableV is shown
     * and consumes touches. The listener is attached again on every disable, and it only returns
     * true.
     */
    private void setSubmitTv(boolean flag) {
        commitBtnLl.setEnabled(flag);
        if (flag) {
            noEnableV.setVisibility(View.GONE);
        } else {
            noEnableV.setVisibility(View.VISIBLE);
            noEnableV.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    }

    /**
     * Handles back, the answer-state list, next, commit or close, and the analysis button. The
     * clicked view is passed on as the anchor for the prompts that commitPractice opens.
     */
    @OnClick({R.id.tv_back, R.id.answer_state_list_ll, R.id.next_topic_ll, R.id.commit_btn_ll, R.id.view_analysis_ll})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.tv_back://左上角退出按钮
                back();
                break;
            case R.id.answer_state_list_ll:
                if (detailBeanList != null && detailBeanList.size() > 0) {
                    // Throttled under its own key, so a quick second tap does not open a second
                    // popup.
                    if (PreventContinuousClicksUtils.isClickable("answer_state_list_ll_click")) {
                        // The popup lists mAnswerStateList. Picking an item jumps the pager to
                        // that question and tells topicAnswerFragment which sub-question to show.
                        // The popup's own commit entry goes straight to commitPractice, without
                        // first disabling the commit button as the button path does.
                        answerStateWindow = new ShowPopAnswerStateWindow(this, mAnswerStateList, "", new ShowPopAnswerStateWindow.OnAnswerStateItemClickListener() {
                            @Override
                            public void OnAnswerStateItemClick(int position, int smallQuestionNum) {
                                answerStateWindow.canclePopUpWindow();
                                loadingDialog.showDialog();
                                if (topicListVp != null) {
                                    topicListVp.setCurrentItem(position, true);
                                    // topicAnswerFragment is whatever the adapter last stored,
                                    // which follows the page reported by setPrimaryItem.
                                    if (topicAnswerFragment != null)
                                        topicAnswerFragment.setCurrentSmallQuestion(smallQuestionNum);
                                }
                                loadingDialog.cancelDialog();
                            }
                        }, new ShowPopAnswerStateWindow.OnCommitClickListener() {
                            @Override
                            public void OnCommitClick() {
                                answerStateWindow.canclePopUpWindow();
                                commitPractice(view);
                            }
                        }, false);
                        answerStateWindow.showAtLocationPopupWindow();
                    }
                } else {
                    ToastUtil.showText(UiUtil.getString(R.string.no_question_data));
                }
                break;
            case R.id.next_topic_ll:
                // Acts only when the current page has a question, and reads that question's type
                // to decide whether to move inside the question or to the next page.
                if (topicListVp != null && detailBeanList != null && detailBeanList.size() > topicListVp.getCurrentItem()
                        && detailBeanList.get(topicListVp.getCurrentItem()) != null) {
                    OutwardBoundBean.DataBean topicDetailBean = detailBeanList.get(topicListVp.getCurrentItem());
                    //选择题或者综合题
                    if ("54".equals(topicDetailBean.getQuestionType()) || "51".equals(topicDetailBean.getQuestionType())
                            || "52".equals(topicDetailBean.getQuestionType())) {
                        // For types 54, 51 and 52, more than one sub-question means the fragment
                        // steps to its next sub-question, while a single sub-question moves the
                        // pager directly. Any type other than these and 53 does nothing here.
                        if (detailBeanList.get(topicListVp.getCurrentItem()).getOptionsInfoWithBLOBs().size() > 1) {
                            if (topicAnswerFragment != null)
                                topicAnswerFragment.setNextSmallQuestion();
                        } else {
                            // ViewPager clamps the target to the last page, so on the last
                            // question this call does not move anything.
                            topicListVp.setCurrentItem(topicListVp.getCurrentItem() + 1, true);
                        }
                    } else if ("53".equals(topicDetailBean.getQuestionType())) {
                        // Type 53 questions always move straight to the next page.
                        topicListVp.setCurrentItem(topicListVp.getCurrentItem() + 1, true);
                    }
                }
                break;
            case R.id.commit_btn_ll:
                if (isAnswerTarget) {
                    // Disabled once the click throttle passes, so repeat taps are blocked while the
                    // prompt is open. Cancelling a prompt, commitFail or a successful submit turns
                    // it back on.
                    if (PreventContinuousClicksUtils.isClickable("submit_question_bank_work")) {
                        setSubmitTv(false);//防连点
                        commitPractice(view);
                    }
                } else {
                    // In view mode the same button closes the screen with
                    // RESULT_SYNC_PRACTICE_ANSWER_CODE, which is the result back() also sets.
                    if (PreventContinuousClicksUtils.isClickable("submit_question_bank_work")) {
                        setResult(Constants.RESULT_SYNC_PRACTICE_ANSWER_CODE);
                        finish();
                    }
                }
                break;
            case R.id.view_analysis_ll:
                if (topicListVp != null && detailBeanList != null && detailBeanList.size() > topicListVp.getCurrentItem()
                        && detailBeanList.get(topicListVp.getCurrentItem()) != null) {
                    // Shows the current question's analysis text in a popup anchored to the tapped
                    // view.
                    ShowPopPracticeAnalysisWindow analysisWindow = new ShowPopPracticeAnalysisWindow(this, detailBeanList.get(topicListVp.getCurrentItem()).getQuestionAnalysis());
                    analysisWindow.showAtLocationPopupWindow(view);
                }
                break;
        }
    }


    /**
     * 单点突破作业数据
     */
    private void getSinglePointBreachPracticeList() {
        // Fetches single-point questions by subjectId and knowledgeCode. Only a response whose
        // meta reports success and whose data is non-empty replaces detailBeanList and builds the
        // pages. An unsuccessful or empty response hides the timer, and fail or netError only
        // close the loading dialog.
        loadingDialog.showDialog();
        new HttpImpl().getSpbtExercises(subjectId, knowledgeCode, new HttpInterface() {
            @Override
            public void success(String response) {
                OutwardBoundBean listBean = new Gson().fromJson(response, OutwardBoundBean.class);
                if (listBean != null && listBean.getMeta() != null && listBean.getMeta().isSuccess() && listBean.getData() != null && listBean.getData().size() > 0) {
                    if (noDataLl != null)
                        noDataLl.setVisibility(View.GONE);
                    // The list is cleared rather than appended to, so a repeated fetch does not
                    // duplicate questions in detailBeanList.
                    if (detailBeanList == null) {
                        detailBeanList = new ArrayList<>();
                    } else {
                        detailBeanList.clear();
                    }
                    detailBeanList.addAll(listBean.getData());
                    initQuestionInfo();
                } else {
                    answerTimeTv.setVisibility(View.INVISIBLE);
                }
                // The dialog is closed after initQuestionInfo returns, so it stays up while the
                // pages and answer state are built.
                loadingDialog.cancelDialog();
            }

            @Override
            public void fail(String msg) {
                loadingDialog.cancelDialog();
            }

            @Override
            public void netError() {
                loadingDialog.cancelDialog();
            }
        });
    }

    /**
     * 刷题作业数据
     */
    private void getSyncPracticeList() {
        // Follows the same flow as getSinglePointBreachPracticeList, but queries the sync-practice
        // service with nodeId36 and levelId.
        loadingDialog.showDialog();
        new HttpImpl().getSynchronousExercise(subjectId, nodeId36, levelId, new HttpInterface() {
            @Override
            public void success(String response) {
                OutwardBoundBean listBean = new Gson().fromJson(response, OutwardBoundBean.class);
                if (listBean != null && listBean.getMeta() != null && listBean.getMeta().isSuccess() && listBean.getData() != null && listBean.getData().size() > 0) {
                    if (noDataLl != null)
                        noDataLl.setVisibility(View.GONE);
                    if (detailBeanList == null) {
                        detailBeanList = new ArrayList<>();
                    } else {
                        detailBeanList.clear();
                    }
                    detailBeanList.addAll(listBean.getData());
                    initQuestionInfo();
                } else {
                    answerTimeTv.setVisibility(View.INVISIBLE);
                }
                loadingDialog.cancelDialog();
            }

            @Override
            public void fail(String msg) {
                loadingDialog.cancelDialog();
            }

            @Override
            public void netError() {
                loadingDialog.cancelDialog();
            }
        });
    }


    /**
     * Builds the answer model for the question at position and records its nested option rows
     * under that position in sortAnswerBeanMap. selectCount is the number of sub-questions, each
     * being one entry of getOptionsInfoWithBLOBs. The placeholder score "2" is what the commit
     * methods later send as the student score for a type-53 question unless it has been changed.
     */
    private ParentResBean getData(OutwardBoundBean.DataBean detailBean, int position) {
        ParentResBean itemAnswerBean = new ParentResBean();
        List<List<ParentResBean.SelectBean>> sortAnswerBeanList = new ArrayList<>();
        itemAnswerBean.setType(detailBean.getQuestionType());//题型
        itemAnswerBean.setQuestionNum(detailBean.getQuestionNum());
        itemAnswerBean.setSelectCount(detailBean.getOptionsInfoWithBLOBs().size());//小题数
        itemAnswerBean.setQuestionBankId(String.valueOf(detailBean.getQuestionBankId()));
        itemAnswerBean.setSubjectiveQuestionsScore("2");//每道题先给2分 提交的时候再遍历
        //选择题or组合题 目前逻辑是有多少个小题就选框几个
        if ("51".equals(detailBean.getQuestionType()) || "54".equals(detailBean.getQuestionType()) || "53".equals(detailBean.getQuestionType())) {
            // Types 51, 54 and 53 share one layout. Sub-question i gets a title row (its
            // optionInfo, or empty content) and then one option row for each non-empty option A to
            // J. Option ids join the sub-question index and the letter, so option C of
            // sub-question 1 is "1C"; this is the form the commit methods split.
            if (detailBean.getOptionsInfoWithBLOBs() != null && detailBean.getOptionsInfoWithBLOBs().size() != 0) {
                for (int i = 0; i < detailBean.getOptionsInfoWithBLOBs().size(); i++) {
                    OutwardBoundBean.DataBean.OptionsInfoWithBLOBsBean answerBean = detailBean.getOptionsInfoWithBLOBs().get(i);
                    List<ParentResBean.SelectBean> itemDetailList = new ArrayList<>();
                    //选择题作文情况下，    "optionInfo":"xxxx"    为选择里面的文字
                    if (!TextUtils.isEmpty(answerBean.getOptionInfo())) {
                        ParentResBean.SelectBean selectBean = new ParentResBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionInfo());
                        selectBean.setItemType("title");
                        itemDetailList.add(selectBean);
                    } else {
                        ParentResBean.SelectBean selectBean = new ParentResBean.SelectBean();
                        selectBean.setContent("");
                        selectBean.setItemType("title");
                        itemDetailList.add(selectBean);
                    }
                    // Each option row carries the sub-question index, that sub-question's row id,
                    // its correct answer, the student's earlier answer and the question type, all
                    // copied from answerBean.
                    if (!TextUtils.isEmpty(answerBean.getOptionA())) {
                        ParentResBean.SelectBean selectBean = new ParentResBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionA());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "A");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionOptionsId(answerBean.getId());
                        selectBean.setQuestionAnswer(answerBean.getQuestionAnswer());
                        selectBean.setQuestionType(detailBean.getQuestionType());
                        selectBean.setStudentAnswer(answerBean.getStudentAnswer());
                        itemDetailList.add(selectBean);
                    }
                    if (!TextUtils.isEmpty(answerBean.getOptionB())) {
                        ParentResBean.SelectBean selectBean = new ParentResBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionB());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "B");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionType(detailBean.getQuestionType());
                        selectBean.setQuestionOptionsId(answerBean.getId());
                        selectBean.setQuestionAnswer(answerBean.getQuestionAnswer());
                        selectBean.setStudentAnswer(answerBean.getStudentAnswer());
                        itemDetailList.add(selectBean);
                    }
                    if (!TextUtils.isEmpty(answerBean.getOptionC())) {
                        ParentResBean.SelectBean selectBean = new ParentResBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionC());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "C");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionType(detailBean.getQuestionType());
                        selectBean.setQuestionOptionsId(answerBean.getId());
                        selectBean.setQuestionAnswer(answerBean.getQuestionAnswer());
                        selectBean.setStudentAnswer(answerBean.getStudentAnswer());
                        itemDetailList.add(selectBean);
                    }
                    if (!TextUtils.isEmpty(answerBean.getOptionD())) {
                        ParentResBean.SelectBean selectBean = new ParentResBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionD());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "D");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionType(detailBean.getQuestionType());
                        selectBean.setQuestionOptionsId(answerBean.getId());
                        selectBean.setQuestionAnswer(answerBean.getQuestionAnswer());
                        selectBean.setStudentAnswer(answerBean.getStudentAnswer());
                        itemDetailList.add(selectBean);
                    }
                    if (!TextUtils.isEmpty(answerBean.getOptionE())) {
                        ParentResBean.SelectBean selectBean = new ParentResBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionE());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "E");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionType(detailBean.getQuestionType());
                        selectBean.setQuestionOptionsId(answerBean.getId());
                        selectBean.setQuestionAnswer(answerBean.getQuestionAnswer());
                        selectBean.setStudentAnswer(answerBean.getStudentAnswer());
                        itemDetailList.add(selectBean);
                    }
                    if (!TextUtils.isEmpty(answerBean.getOptionF())) {
                        ParentResBean.SelectBean selectBean = new ParentResBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionF());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "F");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionType(detailBean.getQuestionType());
                        selectBean.setQuestionOptionsId(answerBean.getId());
                        selectBean.setQuestionAnswer(answerBean.getQuestionAnswer());
                        selectBean.setStudentAnswer(answerBean.getStudentAnswer());
                        itemDetailList.add(selectBean);
                    }
                    if (!TextUtils.isEmpty(answerBean.getOptionG())) {
                        ParentResBean.SelectBean selectBean = new ParentResBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionG());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "G");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionType(detailBean.getQuestionType());
                        selectBean.setQuestionOptionsId(answerBean.getId());
                        selectBean.setQuestionAnswer(answerBean.getQuestionAnswer());
                        selectBean.setStudentAnswer(answerBean.getStudentAnswer());
                        itemDetailList.add(selectBean);
                    }
                    if (!TextUtils.isEmpty(answerBean.getOptionH())) {
                        ParentResBean.SelectBean selectBean = new ParentResBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionH());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "H");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionType(detailBean.getQuestionType());
                        selectBean.setQuestionOptionsId(answerBean.getId());
                        selectBean.setQuestionAnswer(answerBean.getQuestionAnswer());
                        selectBean.setStudentAnswer(answerBean.getStudentAnswer());
                        itemDetailList.add(selectBean);
                    }
                    if (!TextUtils.isEmpty(answerBean.getOptionI())) {
                        ParentResBean.SelectBean selectBean = new ParentResBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionI());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "I");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionType(detailBean.getQuestionType());
                        selectBean.setQuestionOptionsId(answerBean.getId());
                        selectBean.setQuestionAnswer(answerBean.getQuestionAnswer());
                        selectBean.setStudentAnswer(answerBean.getStudentAnswer());
                        itemDetailList.add(selectBean);
                    }
                    if (!TextUtils.isEmpty(answerBean.getOptionJ())) {
                        ParentResBean.SelectBean selectBean = new ParentResBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionJ());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "J");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionType(detailBean.getQuestionType());
                        selectBean.setQuestionOptionsId(answerBean.getId());
                        selectBean.setQuestionAnswer(answerBean.getQuestionAnswer());
                        selectBean.setStudentAnswer(answerBean.getStudentAnswer());
                        itemDetailList.add(selectBean);
                    }
                    // The rows for sub-question i are complete. The inner list is kept as a unit
                    // so this position's nested form can be stored in sortAnswerBeanMap.
                    sortAnswerBeanList.add(itemDetailList);
                }
                // The flat list keeps sub-question order and includes the title rows; getSelectVal
                // scans it at commit time. Example: two sub-questions with options A to D give 2 ×
                // (1 + 4) = 10 rows.
                itemAnswerBean.setSelectBeanList(allItemSelectBeanList(sortAnswerBeanList));
            }
        } else if ("52".equals(detailBean.getQuestionType())) {
            //选择判断题
            if (detailBean.getOptionsInfoWithBLOBs() != null && detailBean.getOptionsInfoWithBLOBs().size() != 0) {
                // Type 52 has no lettered options. Each sub-question gets an optional title row
                // and two fixed rows: true with id i + "1" and false with id i + "0". So
                // sub-question 2 answered true has id "21" and is committed as answer "1".
                for (int i = 0; i < detailBean.getOptionsInfoWithBLOBs().size(); i++) {
                    OutwardBoundBean.DataBean.OptionsInfoWithBLOBsBean answerBean = detailBean.getOptionsInfoWithBLOBs().get(i);
                    List<ParentResBean.SelectBean> itemDetailList = new ArrayList<>();
                    //选择题作文情况下，    "optionInfo":"xxxx"    为选择里面的文字
                    if (!TextUtils.isEmpty(answerBean.getOptionInfo())) {
                        ParentResBean.SelectBean selectBean = new ParentResBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionInfo());
                        selectBean.setItemType("title");
                        itemDetailList.add(selectBean);
                    }
                    ParentResBean.SelectBean selectBean = new ParentResBean.SelectBean();
                    selectBean.setContent("<p>" + getString(R.string.select_ture) + "</p>");
                    selectBean.setItemType("option");
                    selectBean.setOptionID(i + "1");
                    selectBean.setQuestionId(i);
                    selectBean.setQuestionType(detailBean.getQuestionType());
                    selectBean.setQuestionOptionsId(answerBean.getId());
                    selectBean.setQuestionAnswer(answerBean.getQuestionAnswer());
                    selectBean.setStudentAnswer(answerBean.getStudentAnswer());
                    itemDetailList.add(selectBean);

                    ParentResBean.SelectBean selectBean1 = new ParentResBean.SelectBean();
                    selectBean1.setContent("<p>" + getString(R.string.select_false) + "</p>");
                    selectBean1.setItemType("option");
                    selectBean1.setOptionID(i + "0");
                    selectBean1.setQuestionId(i);
                    selectBean1.setQuestionType(detailBean.getQuestionType());
                    selectBean1.setQuestionOptionsId(answerBean.getId());
                    selectBean1.setQuestionAnswer(answerBean.getQuestionAnswer());
                    selectBean1.setStudentAnswer(answerBean.getStudentAnswer());
                    itemDetailList.add(selectBean1);
                    sortAnswerBeanList.add(itemDetailList);
                }
                itemAnswerBean.setSelectBeanList(allItemSelectBeanList(sortAnswerBeanList));
            }
        }
        // Stored for every type, so a question of any other type still gets an empty entry here
        // and only the header fields set above.
        sortAnswerBeanMap.put(String.valueOf(position), sortAnswerBeanList);
        return itemAnswerBean;
    }

    /**
     * Concatenates the inner lists in order. An empty outer list yields an empty list.
     */
    private List<ParentResBean.SelectBean> allItemSelectBeanList(List<List<ParentResBean.SelectBean>> sortAnswerBeanList) {
        List<ParentResBean.SelectBean> allItemSelectBeanList = new ArrayList<>();
        for (List<ParentResBean.SelectBean> selectBeanList : sortAnswerBeanList) {
            allItemSelectBeanList.addAll(selectBeanList);
        }
        return allItemSelectBeanList;
    }

    /**
     * Must run after detailBeanList is filled. It fills map for every position, publishes
     * sortAnswerBeanMap, builds the pager and starts the timer through initViewPager, and in
     * answer mode also builds mAnswerStateList.
     */
    private void initQuestionInfo() {
        for (int i = 0; i < detailBeanList.size(); i++) {
            OutwardBoundBean.DataBean dataBean = detailBeanList.get(i);
            map.put(String.valueOf(i), getData(dataBean, i));
        }
        DataHolder.getInstance().setSortAnswerBeanMap(sortAnswerBeanMap);
        initViewPager();
        // In view mode loading ends here. In answer mode the fetch callback closes the dialog
        // after this method returns.
        if (!isAnswerTarget) {
            loadingDialog.cancelDialog();
        } else {
            if (detailBeanList != null) {
                for (int i = 0; i < detailBeanList.size(); i++) {
                    OutwardBoundBean.DataBean dataBean = detailBeanList.get(i);
                    // Creates one state entry per question, with one unchecked AnswerBean per
                    // sub-question that carries the sub-question's row id. The placeholder score
                    // "2" makes checkAllIsAnswer treat a question outside the choice types as
                    // unanswered until that score changes.
                    AnswerStateBean answerStateBean = new AnswerStateBean();
                    answerStateBean.setQuestionTypeName(dataBean.getQuestionChildTypeName());
                    answerStateBean.setQuestionCode(dataBean.getQuestionType());
                    answerStateBean.setQuestionNum(dataBean.getQuestionNum());
                    answerStateBean.setSubjectiveQuestionsScore("2");//每道题先给2分 提交的时候再遍历
                    answerStateBean.setPageIndex(i);
                    answerStateBean.setQuestionTypeId(dataBean.getQuestionType());
                    List<AnswerStateBean.AnswerBean> answerBeanList = new ArrayList<>();
                    for (int j = 0; j < dataBean.getOptionsInfoWithBLOBs().size(); j++) {
                        AnswerStateBean.AnswerBean bean = new AnswerStateBean.AnswerBean();
                        bean.setChecked(false);
                        bean.setPosition(j);
                        bean.setQuestionOptionsId(dataBean.getOptionsInfoWithBLOBs().get(j).getId());
                        answerBeanList.add(bean);
                    }
                    answerStateBean.setHomeworkExerciseInfo(answerBeanList);
                    mAnswerStateList.add(answerStateBean);
                    // Hands the same list object to DataHolder on every pass, so after the loop it
                    // holds every entry.
                    DataHolder.getInstance().setAnswerStateList(mAnswerStateList);
                }
            }
        }
    }

    /**
     * 提交题库作业
     */
    private void commitPractice(final View view) {
        // Calls saveVal on the current page's fragment before any answers are read. A null map
        // shows a prompt whose exit finishes the activity. Otherwise checkAllIsAnswer picks either
        // the unanswered prompt or the confirm prompt. Confirming closes the prompt and, if the
        // throttle allows, shows commitDialog and picks the commit method by practiceReportFlag.
        // Cancelling re-enables the commit button.
        topicAnswerFragment.saveVal();
        if (map == null) {
            promptCommonWindow = new ShowPopPromptCommonWindow(this, Constants.POP_ALL, UiUtil.getString(R.string.no_question), new ShowPopPromptCommonWindow.ExitInterface() {
                @Override
                public void exit() {
                    finish();
                    promptCommonWindow.canclePopUpWindow();
                }
            });
            promptCommonWindow.showAtLocationPopupWindow();
            setSubmitTv(true);//能用了
        } else {
            //检查题目是否都做了
            if (checkAllIsAnswer()) {
                //没做完
                noAnswerWindow = new ShowPopPromptingWindow(this, Constants.NOT_OUTSIDE_TOUCHABLE, getString(R.string.answerpop), new ShowPopPromptingWindow.PromptingInterface() {
                    @Override
                    public void prompting() {
                        noAnswerWindow.canclePopUpWindow();
                        // Each prompt uses its own throttle key. A throttled confirm neither shows
                        // the dialog nor submits anything.
                        if (PreventContinuousClicksUtils.isClickable("item_bank_not_done_question_commit")) {
                            commitDialog.showDialog();
                            if ("0".equals(practiceReportFlag)) {
                                commitSinglePointBreachPractice();//单点突破做题
                            } else {
                                commitSyncPractice();//刷题集
                            }
                        }
                    }
                }, new ShowPopPromptingWindow.CancelInterface() {
                    @Override
                    public void cancel() {
                        noAnswerWindow.canclePopUpWindow();
                        setSubmitTv(true);//能用了
                    }
                });
                noAnswerWindow.showAtLocationPopupWindow(view);
            } else {
                //作完了
                allDoneWindow = new ShowPopPromptingWindow(this, Constants.NOT_OUTSIDE_TOUCHABLE, UiUtil.getString(R.string.is_confirm_submit), new ShowPopPromptingWindow.PromptingInterface() {
                    @Override
                    public void prompting() {
                        allDoneWindow.canclePopUpWindow();
                        // Throttle key separate from the unanswered prompt's key, so a recent
                        // confirm there does not block this one.
                        if (PreventContinuousClicksUtils.isClickable("item_bank_finish_commit")) {
                            commitDialog.showDialog();
                            if ("0".equals(practiceReportFlag)) {
                                commitSinglePointBreachPractice();//单点突破做题
                            } else {
                                commitSyncPractice();//刷题集
                            }
                        }
                    }
                }, new ShowPopPromptingWindow.CancelInterface() {
                    @Override
                    public void cancel() {
                        allDoneWindow.canclePopUpWindow();
                        setSubmitTv(true);//又能点击了
                    }
                });
                allDoneWindow.showAtLocationPopupWindow(view);
            }
        }
    }

    /**
     * 提交单点突破作业
     */
    private void commitSinglePointBreachPractice() {
        // Builds the single-point submission. Header fields come from the intent, the preferences
        // and the timer's displayed text. Then one QuestionInfoList is added per sub-question of
        // each question in map, and the body is posted with up to two images.
        setSubmitTv(false);//把提交按钮变成不可点击的状态
        List<File> pics = new ArrayList<>();
        PracticeParams answerParams = new PracticeParams();
        // The title is a fixed prefix followed by the current local time as yyyyMMddHHmmss, which
        // is 14 digits.
        answerParams.setTitle("个人难点作业" + (new SimpleDateFormat("yyyyMMddHHmmss")).format(new Date()));
        answerParams.setKnowledgePointCode(knowledgeCode);
        answerParams.setAnswerTime(answerTimeTv.getText().toString());
        answerParams.setStudentNo(SharePreferenceUtil.getStudentNo());
        answerParams.setExamId(examId);
        answerParams.setSchoolId(SharePreferenceUtil.getSchoolId());
        answerParams.setSubjectId(subjectId);
        answerParams.setUid(SharePreferenceUtil.getUid());
        List<PracticeParams.QuestionInfoList> questionInfoList = new ArrayList<>();
        // Walks keys "0" to map.size() - 1 and relies on initQuestionInfo having written
        // contiguous positions. The index i also selects the matching question in detailBeanList,
        // and j selects the matching sub-question there.
        for (int i = 0; i < map.size(); i++) {
            ParentResBean parentResBean = map.get(String.valueOf(i));
            if (parentResBean != null) {
                List<String> selectId = getSelectVal(parentResBean.getSelectBeanList());//选择与填空可
                List<String> subImgFile = parentResBean.getSubjectBean();//主观题图片
                // For the choice-like types 51, 54 and 52, each sub-question gets one entry
                // holding its row id, correct answer and type. The answer letters are collected
                // from the checked option ids, and both scores are "0".
                if ("51".equals(parentResBean.getType()) || "54".equals(parentResBean.getType()) || "52".equals(parentResBean.getType())) {
                    for (int j = 0; j < parentResBean.getSelectCount(); j++) {
                        PracticeParams.QuestionInfoList questionInfo = new PracticeParams.QuestionInfoList();
                        questionInfo.setQuestionBankId(parentResBean.getQuestionBankId());
                        if (parentResBean.getSelectBeanList() != null && parentResBean.getSelectBeanList().size() != 0) {
                            questionInfo.setQuestionOptionsId(String.valueOf(detailBeanList.get(i).getOptionsInfoWithBLOBs().get(j).getId()));
                            questionInfo.setQuestionAnswer(String.valueOf(detailBeanList.get(i).getOptionsInfoWithBLOBs().get(j).getQuestionAnswer()));
                            questionInfo.setQuestionType(String.valueOf(detailBeanList.get(i).getQuestionType()));
                        }
                        // Keeps only ids made of exactly the sub-question index plus one
                        // character, and appends that character. With checked ids "0A", "0C" and
                        // "1B", sub-question 0 gets "AC" and sub-question 1 gets "B". The length
                        // check stops "10A" from counting toward sub-question 1.
                        StringBuffer sb = new StringBuffer();
                        //选项ID由小题序号加选项组成
                        String prefix = String.valueOf(j);
                        for (int k = 0; k < selectId.size(); k++) {
                            if (selectId.get(k).startsWith(prefix) && selectId.get(k).length() == prefix.length() + 1) {
                                sb.append(selectId.get(k).substring(prefix.length()));
                            }
                        }
                        questionInfo.setAnswer(sb.toString());
                        questionInfo.setQuestionNum(parentResBean.getQuestionNum());
                        questionInfo.setQuestionScore("0");
                        questionInfo.setStudentScore("0");
                        questionInfoList.add(questionInfo);
                    }
                } else if ("53".equals(parentResBean.getType())) {
                    // Type 53 gives one entry per sub-question, with question score "1" and the
                    // question's current subjective score as the student score.
                    for (int j = 0; j < parentResBean.getSelectCount(); j++) {
                        PracticeParams.QuestionInfoList questionInfo = new PracticeParams.QuestionInfoList();
                        questionInfo.setQuestionBankId(parentResBean.getQuestionBankId());
                        if (parentResBean.getSelectBeanList() != null && parentResBean.getSelectBeanList().size() != 0) {
                            questionInfo.setQuestionOptionsId(String.valueOf(detailBeanList.get(i).getOptionsInfoWithBLOBs().get(j).getId()));
                            questionInfo.setQuestionType(String.valueOf(detailBeanList.get(i).getQuestionType()));
                        }
                        questionInfo.setQuestionNum(parentResBean.getQuestionNum());
                        questionInfo.setQuestionScore("1");
                        questionInfo.setStudentScore(parentResBean.getSubjectiveQuestionsScore());
                        // Only the first sub-question handles an image, and only the first chosen
                        // path is used. A question without an image adds a null slot, so pics
                        // keeps exactly one slot per type-53 question in order.
                        if (j == 0) {
                            //主观题只取一张
                            if (subImgFile != null && subImgFile.size() > 0) {
                                File chooseFile = new File(subImgFile.get(0));
                                // The chosen image is copied into the homework folder for this
                                // knowledge code under a millisecond timestamp and index name. The copy, not
                                // the chosen file, is compressed and uploaded, and the folder is
                                // deleted after a successful submit.
                                File file = new File(FileUtil.getHomeworkFilesPath(knowledgeCode) + File.separator + System.currentTimeMillis() + "_" + pics.size() + ".png");
                                FileUtil.copyFile(chooseFile.getAbsolutePath(), file.getAbsolutePath());
                                FileUtil.compressImg(file, SinglePointBreachAnswerActivity.this);
                                pics.add(file);
                            } else {
                                pics.add(null);
                            }
                        }
                        questionInfoList.add(questionInfo);
                    }
                }
            }
        }
        answerParams.setQuestionInfoList(questionInfoList);
        String commitBody = new Gson().toJson(answerParams);
        // This local map shadows the static field. It holds only the form field saveStudentAnswer,
        // whose value is the JSON body.
        Map<String, String> map = new HashMap<>();
        map.put("saveStudentAnswer", commitBody);
        // Only the first two slots of pics are sent, each as a one-file list, or as an empty list
        // when the slot is null. Example: with images on the first and third type-53 questions but
        // not the second, saveAnswerPic1 has one file and saveAnswerPic2 is empty.
        List<File> saveAnswerPic1 = new ArrayList<>();
        if (pics.size() > 0 && pics.get(0) != null)
            saveAnswerPic1.add(pics.get(0));
        List<File> saveAnswerPic2 = new ArrayList<>();
        if (pics.size() > 1 && pics.get(1) != null)
            saveAnswerPic2.add(pics.get(1));
        new HttpImpl().commitPractice(new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Success requires a non-empty response whose "data" string is non-empty; that
                // string is the practice id passed to the report. A missing "data" key makes
                // getString throw JSONException, which ends in commitFail(true).
                if (StringUtil.isNotEmpty(response, false)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String res = jsonObject.getString("data");
                        if (!TextUtils.isEmpty(res)) {
                            setSubmitTv(true);//能用了
                            // Removes the folder the copied images were written to, then clears
                            // the three DataHolder entries so a later session starts without them.
                            FileUtil.deleteDirectory(FileUtil.getHomeworkFilesPath(knowledgeCode));
                            ToastUtil.showText(UiUtil.getString(R.string.commit_sucess));
                            commitDialog.cancelDialog();
                            Intent intent = new Intent(SinglePointBreachAnswerActivity.this, SyncPracticeReportActivity.class);
                            intent.putExtra("practice_id", res);
                            // Flag "0" sends the report down the single-point path;
                            // commitSyncPractice passes "1".
                            intent.putExtra("practice_report_flag", "0");
                            startActivity(intent);
                            DataHolder.getInstance().setAnswerStateList(null);
                            DataHolder.getInstance().setPracticeDetailBeanList(null);
                            DataHolder.getInstance().setSortAnswerBeanMap(null);
                            finish();
                        } else {
                            commitFail(true);
                        }
                    } catch (JSONException e) {
                        commitFail(true);
                    }
                } else {
                    commitFail(true);
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                super.onFailure(statusCode, error);
                commitFail(true);
            }

            @Override
            public void onProgress(long currentTotalLen, long totalLen) {
                super.onProgress(currentTotalLen, totalLen);
            }

            @Override
            public void onBitmapSuccess(Bitmap bitmap) {
                super.onBitmapSuccess(bitmap);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
                // A connection failure re-enables the button and closes the dialog without showing
                // the failure toast.
                commitFail(false);
            }
        }, saveAnswerPic1, saveAnswerPic2, map);
    }

    /**
     * 提交刷题集作业
     */
    private void commitSyncPractice() {
        // Same structure as commitSinglePointBreachPractice, with these differences: nodeId and lv
        // replace the knowledge code and exam id, and picFlag is set on the first sub-question of
        // each type-53 question. Images go under nodeId36, every copied image is sent in one list,
        // and the report flag is "1".
        setSubmitTv(false);//把提交按钮变成不可点击的状态
        List<File> files = new ArrayList<>();
        PracticeParams answerParams = new PracticeParams();
        answerParams.setTitle("刷题作业" + (new SimpleDateFormat("yyyyMMddHHmmss")).format(new Date()));
        answerParams.setNodeId(nodeId);
        answerParams.setAnswerTime(answerTimeTv.getText().toString());
        answerParams.setStudentNo(SharePreferenceUtil.getStudentNo());
        answerParams.setSchoolId(SharePreferenceUtil.getSchoolId());
        answerParams.setSubjectId(subjectId);
        answerParams.setUid(SharePreferenceUtil.getUid());
        List<PracticeParams.QuestionInfoList> questionInfoList = new ArrayList<>();
        for (int i = 0; i < map.size(); i++) {
            ParentResBean parentResBean = map.get(String.valueOf(i));
            if (parentResBean != null) {
                List<String> selectId = getSelectVal(parentResBean.getSelectBeanList());//选择与填空可
                List<String> subImgFile = parentResBean.getSubjectBean();//主观题图片
                if ("51".equals(parentResBean.getType()) || "54".equals(parentResBean.getType()) || "52".equals(parentResBean.getType())) {
                    for (int j = 0; j < parentResBean.getSelectCount(); j++) {
                        PracticeParams.QuestionInfoList questionInfo = new PracticeParams.QuestionInfoList();
                        questionInfo.setQuestionBankId(parentResBean.getQuestionBankId());
                        if (parentResBean.getSelectBeanList() != null && parentResBean.getSelectBeanList().size() != 0) {
                            questionInfo.setQuestionOptionsId(String.valueOf(detailBeanList.get(i).getOptionsInfoWithBLOBs().get(j).getId()));
                            questionInfo.setQuestionAnswer(String.valueOf(detailBeanList.get(i).getOptionsInfoWithBLOBs().get(j).getQuestionAnswer()));
                            questionInfo.setQuestionType(String.valueOf(detailBeanList.get(i).getQuestionType()));
                        }
                        StringBuffer sb = new StringBuffer();
                        //选项ID由小题序号加选项组成
                        String prefix = String.valueOf(j);
                        for (int k = 0; k < selectId.size(); k++) {
                            if (selectId.get(k).startsWith(prefix) && selectId.get(k).length() == prefix.length() + 1) {
                                sb.append(selectId.get(k).substring(prefix.length()));
                            }
                        }
                        questionInfo.setAnswer(sb.toString());
                        questionInfo.setQuestionNum(parentResBean.getQuestionNum());
                        questionInfo.setQuestionScore("0");
                        questionInfo.setStudentScore("0");
                        questionInfoList.add(questionInfo);
                    }
                } else if ("53".equals(parentResBean.getType())) {
                    for (int j = 0; j < parentResBean.getSelectCount(); j++) {
                        PracticeParams.QuestionInfoList questionInfo = new PracticeParams.QuestionInfoList();
                        questionInfo.setQuestionBankId(parentResBean.getQuestionBankId());
                        if (parentResBean.getSelectBeanList() != null && parentResBean.getSelectBeanList().size() != 0) {
                            questionInfo.setQuestionOptionsId(String.valueOf(detailBeanList.get(i).getOptionsInfoWithBLOBs().get(j).getId()));
                            questionInfo.setQuestionType(String.valueOf(detailBeanList.get(i).getQuestionType()));
                        }
                        questionInfo.setQuestionNum(parentResBean.getQuestionNum());
                        questionInfo.setQuestionScore("1");
                        questionInfo.setStudentScore(parentResBean.getSubjectiveQuestionsScore());
                        if (j == 0) {
                            //主观题只取一张
                            if (subImgFile != null && subImgFile.size() > 0) {
                                // Marks whether this question's image is in files. No null
                                // placeholder is added when there is none, so files holds only
                                // real images in question order.
                                questionInfo.setPicFlag(1);//有图片
                                File chooseFile = new File(subImgFile.get(0));
                                File file = new File(FileUtil.getHomeworkFilesPath(nodeId36) + File.separator + System.currentTimeMillis() + "_" + files.size() + ".png");
                                FileUtil.copyFile(chooseFile.getAbsolutePath(), file.getAbsolutePath());
                                FileUtil.compressImg(file, SinglePointBreachAnswerActivity.this);
                                files.add(file);
                            } else {
                                questionInfo.setPicFlag(0);//无图片
                            }
                        }
                        questionInfoList.add(questionInfo);
                    }
                }
            }
        }
        answerParams.setQuestionInfoList(questionInfoList);
        // lv is set to levelId, the same level used to fetch these questions.
        answerParams.setLv(levelId);
        String commitBody = new Gson().toJson(answerParams);
        Map<String, String> map = new HashMap<>();
        map.put("saveStudentAnswer", commitBody);
        new HttpImpl().commitSyncPracticeAnswers(new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (StringUtil.isNotEmpty(response, false)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String res = jsonObject.getString("data");
                        if (!TextUtils.isEmpty(res)) {
                            setSubmitTv(true);//能用了
                            // Deletes the nodeId36 folder that the images of this submission were
                            // copied into.
                            FileUtil.deleteDirectory(FileUtil.getHomeworkFilesPath(nodeId36));
                            ToastUtil.showText(UiUtil.getString(R.string.commit_sucess));
                            commitDialog.cancelDialog();
                            Intent intent = new Intent(SinglePointBreachAnswerActivity.this, SyncPracticeReportActivity.class);
                            intent.putExtra("practice_id", res);
                            intent.putExtra("practice_report_flag", "1");
                            startActivity(intent);
                            DataHolder.getInstance().setAnswerStateList(null);
                            DataHolder.getInstance().setPracticeDetailBeanList(null);
                            DataHolder.getInstance().setSortAnswerBeanMap(null);
                            finish();
                        } else {
                            commitFail(true);
                        }
                    } catch (JSONException e) {
                        commitFail(true);
                    }
                } else {
                    commitFail(true);
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                super.onFailure(statusCode, error);
                commitFail(true);
            }

            @Override
            public void onProgress(long currentTotalLen, long totalLen) {
                super.onProgress(currentTotalLen, totalLen);
            }

            @Override
            public void onBitmapSuccess(Bitmap bitmap) {
                super.onBitmapSuccess(bitmap);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
                commitFail(false);
            }
        }, files, map);
    }


    /**
     * 提交失败
     */
    private void commitFail(boolean dialogFlag) {
        // Undoes the submit-in-progress state: it re-enables the button, shows the failure toast
        // only when dialogFlag is true, and closes the commit dialog.
        setSubmitTv(true);//能用了
        if (dialogFlag)
            ToastUtil.showText(UiUtil.getString(R.string.commit_fail));
        commitDialog.cancelDialog();
    }

    /**
     * Creates one SyncPracticeAnswerFragment per question and receives the fragment callbacks that
     * move to the next page and switch between the next and commit buttons.
     */
    class AnswerPagerAdapter extends FragmentPagerAdapter implements SyncPracticeAnswerFragment.OnLastQuestionCallback {

        private AnswerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Gives zero pages while detailBeanList is null.
            return detailBeanList == null ? 0 : detailBeanList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }

        @Override
        public Fragment getItem(int position) {
            // With an offscreen limit of 2 this also runs for neighbor pages, so
            // topicAnswerFragment can briefly point to a page that is not on screen until
            // setPrimaryItem runs again.
            topicAnswerFragment = new SyncPracticeAnswerFragment();
            Bundle bundle = new Bundle();
            // The whole question bean goes into the arguments bundle through a cast to
            // Serializable.
            bundle.putSerializable("detailBean", (Serializable) detailBeanList.get(position));
            bundle.putString("index", String.valueOf(position));
            // The fragment gets knowledgeCode on the single-point path and nodeId36 otherwise,
            // under the same key. These are the values each commit method uses for its image
            // folder.
            if ("0".equals(practiceReportFlag)) {
                bundle.putString("knowledge_code", knowledgeCode);
            } else {
                bundle.putString("knowledge_code", nodeId36);
            }
            // Only the starting page resumes at a saved sub-question. Every other page gets no
            // small_question_num argument at all.
            if (position == index)
                bundle.putInt("small_question_num", smallQuestionNum);//上次做到的小题，从零开始，没有做为零
            bundle.putBoolean("is_answer_target", isAnswerTarget);
            topicAnswerFragment.setArguments(bundle);
            topicAnswerFragment.setOnLastQuestionCallback(this);
            return topicAnswerFragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // ViewPager calls this for the page it treats as current, so topicAnswerFragment
            // follows the visible page. isLastSmallQuestion is called on it every time this runs,
            // not only when the page changes.
            topicAnswerFragment = (SyncPracticeAnswerFragment) object;
            if (topicAnswerFragment != null)
                topicAnswerFragment.isLastSmallQuestion();
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public void onLastQuestionCallback() {
            // Advances one page. On the last page ViewPager clamps the index, so nothing moves.
            if (topicListVp != null)
                topicListVp.setCurrentItem(topicListVp.getCurrentItem() + 1, true);
        }

        @Override
        public void onShowCommitBtnCallback(int currentItem, int currentSmallItem) {
            // Shows next by default and switches to commit only when the conditions below hold for
            // the last question.
            nextTopicLl.setVisibility(View.VISIBLE);
            commitBtnLl.setVisibility(View.GONE);
            //主观和选择题型
            if (detailBeanList != null && currentItem == detailBeanList.size() - 1 && (detailBeanList.get(currentItem) != null)) {
                // Commit appears when currentSmallItem is the last sub-question of the last
                // question. Example: with 3 sub-questions, currentSmallItem 2 satisfies 3 == 2 +
                // 1.
                if (detailBeanList.get(currentItem).getOptionsInfoWithBLOBs() != null && detailBeanList.get(currentItem).getOptionsInfoWithBLOBs().size() == currentSmallItem + 1) {
                    nextTopicLl.setVisibility(View.GONE);
                    commitBtnLl.setVisibility(View.VISIBLE);
                }
            }
            //最后一题为主观题时显示提交按钮
            if (currentItem == detailBeanList.size() - 1 && "53".equals(detailBeanList.get(currentItem).getQuestionCode())) {
                // A last question whose getQuestionCode is "53" shows commit regardless of
                // currentSmallItem.
                nextTopicLl.setVisibility(View.GONE);
                commitBtnLl.setVisibility(View.VISIBLE);
            }
        }

    }

    class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            // Updates the title and the bottom button for the newly selected page.
            titleTv.setText(String.format(UiUtil.getString(R.string.current_sort_topic_num), String.valueOf(position + 1), String.valueOf(detailBeanList.size())));
            if (detailBeanList != null && position + 1 == detailBeanList.size()) {
                nextTopicLl.setVisibility(View.GONE);
                commitBtnLl.setVisibility(View.VISIBLE);
                OutwardBoundBean.DataBean topicDetailBean = detailBeanList.get(position);
                //选择题或者综合题
                if ("54".equals(topicDetailBean.getQuestionType()) || "51".equals(topicDetailBean.getQuestionType())
                        || "52".equals(topicDetailBean.getQuestionType())) {
                    // On the last page, a 54, 51 or 52 question with several sub-questions keeps
                    // next visible instead of commit and calls isLastSmallQuestion on the current
                    // fragment.
                    if (topicDetailBean.getOptionsInfoWithBLOBs() != null && topicDetailBean.getOptionsInfoWithBLOBs().size() > 1) {
                        nextTopicLl.setVisibility(View.VISIBLE);
                        commitBtnLl.setVisibility(View.GONE);
                        if (topicAnswerFragment != null)
                            topicAnswerFragment.isLastSmallQuestion();
                    }
                }
            } else {
                nextTopicLl.setVisibility(View.VISIBLE);
                commitBtnLl.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 获取选择填空题答案
     */
    private List<String> getSelectVal(List<ParentResBean.SelectBean> selectBeans) {
        // Returns the option ids of checked rows in list order. A null or empty list gives an
        // empty list, and the commit loops then build empty answers.
        List<String> ids = new ArrayList<>();
        if (selectBeans != null && selectBeans.size() != 0) {
            Iterator<ParentResBean.SelectBean> iter = selectBeans.iterator();
            while (iter.hasNext()) {
                ParentResBean.SelectBean bean = iter.next();
                if (bean.isChecked()) {
                    ids.add(bean.getOptionID());
                }
            }
        }
        return ids;
    }

    /**
     * Returns true as soon as any question is unanswered. A choice-like question (54, 51, 52) is
     * unanswered when any of its sub-question beans is unchecked, and any other type is unanswered
     * while its subjective score is still the placeholder "2". An empty list returns false, which
     * sends commitPractice to the confirm prompt.
     */
    private boolean checkAllIsAnswer() {
        boolean no_answer = false;
        for (AnswerStateBean answerStateBean : mAnswerStateList) {
            // The inner break only leaves the sub-question loop; the check on no_answer after it
            // also ends the outer loop.
            if ("54".equals(answerStateBean.getQuestionCode()) || "51".equals(answerStateBean.getQuestionCode()) || "52".equals(answerStateBean.getQuestionCode())) {
                for (AnswerStateBean.AnswerBean answerBean : answerStateBean.getHomeworkExerciseInfo()) {
                    if (!answerBean.isChecked()) {
                        no_answer = true;
                        break;
                    }
                }
                if (no_answer)
                    break;
            } else {
                if ("2".equals(answerStateBean.getSubjectiveQuestionsScore())) {
                    no_answer = true;
                    break;
                }
            }
        }
        return no_answer;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to topicAnswerFragment after the base handling.
        topicAnswerFragment.onActivityResult(requestCode, resultCode, data);
    }

    private void back() {
        // With questions loaded, answer mode asks for confirmation through the exit popup, while
        // view mode closes with the same result code as the close button. With no questions, the
        // activity just finishes.
        if (detailBeanList != null && detailBeanList.size() > 0) {
            if (isAnswerTarget) {
                exitWindow = new ShowPopPracticeExitWindow(this, Constants.POP_ALL, new ShowPopPracticeExitWindow.ExitInterface() {
                    @Override
                    public void exit() {
                        finish();
                        exitWindow.canclePopUpWindow();
                    }
                });
                exitWindow.showAtLocationPopupWindow();
            } else {
                setResult(Constants.RESULT_SYNC_PRACTICE_ANSWER_CODE);
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is ignored while either submit prompt is showing. super.onKeyDown is not called
            // for the back key, so back() is its only handling here, and false is returned.
            if (noAnswerWindow == null || !noAnswerWindow.isShow()) {
                if (allDoneWindow == null || !allDoneWindow.isShow()) {
                    back();
                }
            }
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onDestroy() {
        // Closes the commit dialog and removes the timer's callbacks before the base class
        // destroys the activity.
        if (commitDialog != null)
            commitDialog.cancelDialog();
        if (timerUtil != null)
            timerUtil.removeCallbacks();
        super.onDestroy();
    }
}
