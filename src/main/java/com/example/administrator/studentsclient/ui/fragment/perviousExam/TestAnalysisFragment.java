/*
 * Shows a student's per-question results for one exam subject. It first asks the server for a
 * count, then loads the question list from one of two endpoints depending on that count. Each
 * question becomes a QuestionNoListBean in noList, which one adapter feeds to both a horizontal
 * strip and a grid of question numbers. The first question is selected and displayed on load, and
 * tapping a number shows that question's ratings and HTML content in the WebViews. Every request
 * shows the loading dialog and each callback cancels it, so a chained request shows it again.
 */
package com.example.administrator.studentsclient.ui.fragment.perviousExam;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.adapter.previousExam.QuestionNoListAdapter;
import com.example.administrator.studentsclient.bean.preniousExam.GetCountExamQuestionsContentByStudentBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetCountExamQuestionsContentByStudentResultBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetExamQuestionAnalysisNBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetExamQuestionAnalysisNBeanResultBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetExamQuestionAnalysisNewBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetExamQuestionAnalysisNewResultBean;
import com.example.administrator.studentsclient.bean.preniousExam.QuestionNoListBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.ui.common.HorizontalListView;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试分析
 */
public class TestAnalysisFragment extends BaseFragment {
    /**
     * Bundle keys written by newInstance; the request builders read them back through the same
     * literal strings "SUBJECT_ID" and "EXAM_ID".
     */
    public static final String SUBJECT_ID = "SUBJECT_ID";
    public static final String EXAM_ID = "EXAM_ID";
    //    题目布局
    @BindView(R.id.wv_question)
    WebView wvQuestion;
    //    解析布局
    @BindView(R.id.wv_analysis)
    WebView wvAnalysis;
    //    班级评定
    @BindView(R.id.tv_class_titlt_avg)
    TextView tvClassTitleAvg;
    //    年级评定
    @BindView(R.id.tv_grade_titlt_avg)
    TextView tvGradeTitleAvg;
    //    正确答案
    @BindView(R.id.wv_right_answer)
    WebView wvRightAnswer;
    //题号
    @BindView(R.id.hlv_no)
    HorizontalListView hlvNo;
    /**
     * Grid of question numbers that btn_more shows or hides; it is hidden again after any number
     * is picked.
     */
    @BindView(R.id.gv_question)
    GridView gvQuestion;
    //    您的答案
    @BindView(R.id.wv_my_answer)
    WebView wvMyAnswer;

    /**
     * Created in initView and shown before each request; every success, fail and netError callback
     * cancels it first.
     */
    private LoadingDialog loadingDialog;
    /**
     * One adapter instance serves both gvQuestion and hlvNo, so a single notifyDataSetChanged
     * refreshes both lists and their checked state.
     */
    private QuestionNoListAdapter questionNoListAdapter;
    /**
     * Backing list owned by the adapter; the request callbacks clear and refill it in place rather
     * than replacing it, so the adapter keeps seeing the same instance.
     */
    private List<QuestionNoListBean> noList;
    /**
     * Placeholder that getExamQuestionAnalysisNew shows when the server returns no questions,
     * while it hides ll; the other load path never touches it.
     */
    @BindView(R.id.rl_none)
    RelativeLayout rlNone;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Holds the ButterKnife binding so onDestroyView can release the views.
     */
    private Unbinder unbinder;

    //    创建实例用的不是默认构造函数--用于将传递的参数绑定
    public static TestAnalysisFragment newInstance(String subjectId, String examId) {
        // The subject id arrives as a String but is stored as an int (for example "12" becomes
        // 12), so a non-numeric or null value throws here rather than later when the fragment
        // loads.
        Bundle bundle = new Bundle();
        bundle.putInt(SUBJECT_ID, Integer.valueOf(subjectId));
        bundle.putString(EXAM_ID, examId);
        TestAnalysisFragment fragment = new TestAnalysisFragment();
        fragment.setArguments(bundle);

        // Arguments must be set through this factory; the request methods call getArguments() and
        // would fail on a fragment built without them.
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_analysis, container, false);
        // Binding must come before initView, which uses gvQuestion and hlvNo.
        unbinder = ButterKnife.bind(this, view);
        // initView must run before initData, because the request needs loadingDialog and the
        // callbacks need noList and the adapter.
        initView();
        initData();
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    private void initView() {
        loadingDialog = new LoadingDialog(getActivity(), UiUtil.getString(R.string.loading_now), true);
        noList = new ArrayList<>();
        // The adapter receives the live noList, so later in-place edits to the list only appear
        // after notifyDataSetChanged.
        questionNoListAdapter = new QuestionNoListAdapter(getContext(), noList);
        gvQuestion.setAdapter(questionNoListAdapter);
        // Both lists share the same listener, so a tap on either one goes through noClick with the
        // tapped position.
        gvQuestion.setOnItemClickListener(noItemClick);
        hlvNo.setAdapter(questionNoListAdapter);
        hlvNo.setOnItemClickListener(noItemClick);

    }

    private void initData() {
        getCountExamQuestionsContentByStudent();
    }

    /**
     * 根据学生ID、考试编号、科目编号获取备考试题统计
     */
    private void getCountExamQuestionsContentByStudent() {
        // The request combines the school and student ids from SharePreferenceUtil with the exam
        // and subject ids from the fragment arguments; the two loaders below build their requests
        // the same way.
        GetCountExamQuestionsContentByStudentBean getCountExamQuestionsContentByStudentBean = new GetCountExamQuestionsContentByStudentBean();
        getCountExamQuestionsContentByStudentBean.setSchoolId(SharePreferenceUtil.getSchoolId());
        getCountExamQuestionsContentByStudentBean.setStudentId(SharePreferenceUtil.getStudentTeacherId());
        getCountExamQuestionsContentByStudentBean.setExamId(getArguments().getString("EXAM_ID"));
        getCountExamQuestionsContentByStudentBean.setSubjectId(getArguments().getInt("SUBJECT_ID"));
        loadingDialog.showDialog();
        new HttpImpl().getCountExamQuestionsContentByStudent(new HttpInterface() {
            @Override
            public void success(String result) {
                loadingDialog.cancelDialog();
                GetCountExamQuestionsContentByStudentResultBean bean = null;
                // A parse failure is only printed; bean stays null, so nothing is shown and no
                // follow-up request is made.
                try {
                    bean = new Gson().fromJson(result, GetCountExamQuestionsContentByStudentResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bean != null && bean.getMeta() != null) {
                    if (bean.getMeta().isSuccess()) {
                        // The count chooses the loader: exactly 0 goes to
                        // getExamQuestionAnalysisN, any other value goes to
                        // getExamQuestionAnalysisNew. Both loaders rebuild noList.
                        if (bean.getData() == 0) {
                            getExamQuestionAnalysisN();
                        } else {
                            getExamQuestionAnalysisNew();
                        }
                    } else {
                        // A response with success false shows the server's message as a toast, and
                        // no question list is loaded.
                        ToastUtil.showText(bean.getMeta().getMessage());
                    }
                }
            }

            @Override
            public void fail(String result) {
                // Failures only close the dialog; the screen keeps whatever it showed before.
                loadingDialog.cancelDialog();
            }

            @Override
            public void netError() {
                loadingDialog.cancelDialog();
            }
        }, getCountExamQuestionsContentByStudentBean);
    }

    /**
     * 新版根据学生ID、考试编号、科目编号获取试题做题分析
     */
    private void getExamQuestionAnalysisNew() {
        GetExamQuestionAnalysisNewBean getExamQuestionAnalysisNewBean = new GetExamQuestionAnalysisNewBean();
        getExamQuestionAnalysisNewBean.setSchoolId(SharePreferenceUtil.getSchoolId());
        getExamQuestionAnalysisNewBean.setStudentId(SharePreferenceUtil.getStudentTeacherId());
        getExamQuestionAnalysisNewBean.setExamId(getArguments().getString("EXAM_ID"));
        getExamQuestionAnalysisNewBean.setSubjectId(getArguments().getInt("SUBJECT_ID"));

        loadingDialog.showDialog();
        new HttpImpl().getExamQuestionAnalysisNew(new HttpInterface() {
            @Override
            public void success(String result) {
                loadingDialog.cancelDialog();
                GetExamQuestionAnalysisNewResultBean bean = null;
                try {
                    bean = new Gson().fromJson(result, GetExamQuestionAnalysisNewResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bean != null && bean.getMeta() != null) {
                    if (bean.getMeta().isSuccess()) {
                        // The list is cleared before the isAdded check, so a response that arrives
                        // after detach leaves noList empty without notifying the adapter.
                        noList.clear();
                        // Views are only touched while the fragment is attached, because the
                        // callback can arrive after the user has left the screen.
                        if (isAdded()) {
                            // An empty result swaps the content container for the rlNone
                            // placeholder; a non-empty one does the reverse.
                            if (bean.getData().size() == 0) {
                                rlNone.setVisibility(View.VISIBLE);
                                ll.setVisibility(View.GONE);
                            } else {
                                rlNone.setVisibility(View.GONE);
                                ll.setVisibility(View.VISIBLE);
                            }
                            for (int i = 0; i < bean.getData().size(); i++) {
                                QuestionNoListBean questionNoListBean = new QuestionNoListBean();
                                questionNoListBean.setNo(bean.getData().get(i).getQuestionNum());
                                // Both loaders set answerType to 1 on every item.
                                questionNoListBean.setAnswerType(1);
                                // The ratings are stored as display strings with a percent sign
                                // appended, for example 85 becomes "85%", and go straight into the
                                // rating TextViews.
                                questionNoListBean.setClassScoreSumRating(bean.getData().get(i).getClassScoreSumRating() + "%");
                                questionNoListBean.setGradeScoreSumRating(bean.getData().get(i).getGradeScoreSumRating() + "%");
                                questionNoListBean.setCheck(false);
                                // The result type is set only when the question has a full score:
                                // 1 when the student's score equals it (for example 5 and 5),
                                // otherwise 2 (for example 5 and 3). With no full score, the type
                                // keeps the bean's default.
                                if (bean.getData().get(i).getQuestionSco() != null) {
                                    if (bean.getData().get(i).getQuestionSco().equals(bean.getData().get(i).getStudentScore())) {
                                        //全对
                                        questionNoListBean.setType(1);
                                    } else {
                                        //错误
                                        questionNoListBean.setType(2);
                                    }
                                }
                                questionNoListBean.setAnalysis(bean.getData().get(i).getQuestionAnalysis());
                                questionNoListBean.setMyAnswer(bean.getData().get(i).getStudentAnwser());
                                String rightAnswer = "";
                                String question = "";
                                // The question HTML starts with the stem, and each option entry's
                                // info and options are appended after it.
                                question += bean.getData().get(i).getQuestionContent();
                                if (bean.getData().get(i).getOptionsInfoWithBLOBs() != null) {
                                    for (int j = 0; j < bean.getData().get(i).getOptionsInfoWithBLOBs().size(); j++) {
                                        // For each option entry, its info text goes first, then
                                        // each of options A to J that is present, in letter order,
                                        // with no separator.
                                        question += bean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionInfo();
                                        if (bean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionA() != null) {
                                            question += bean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionA();
                                        }
                                        if (bean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionB() != null) {
                                            question += bean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionB();
                                        }
                                        if (bean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionC() != null) {
                                            question += bean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionC();
                                        }
                                        if (bean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionD() != null) {
                                            question += bean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionD();
                                        }
                                        if (bean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionE() != null) {
                                            question += bean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionE();
                                        }
                                        if (bean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionF() != null) {
                                            question += bean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionF();
                                        }
                                        if (bean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionG() != null) {
                                            question += bean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionG();
                                        }
                                        if (bean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionH() != null) {
                                            question += bean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionH();
                                        }
                                        if (bean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionI() != null) {
                                            question += bean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionI();
                                        }
                                        if (bean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionJ() != null) {
                                            question += bean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionJ();
                                        }
                                        // The answers of all option entries are joined with commas
                                        // and no trailing comma; for example, entries answering
                                        // "A", "C" and "B" give "A,C,B".
                                        if (j == bean.getData().get(i).getOptionsInfoWithBLOBs().size() - 1) {
                                            rightAnswer += bean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getQuestionAnswer();
                                        } else {
                                            rightAnswer += bean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getQuestionAnswer() + ",";
                                        }
                                    }
                                    // The answer and content are set only when the option list
                                    // exists; otherwise they stay null and noClick shows empty
                                    // pages for them.
                                    questionNoListBean.setQuestionAnswer(rightAnswer);
                                    questionNoListBean.setQuestionContent(question);
                                }
                                noList.add(questionNoListBean);
                            }
                            // Only the first question is marked checked, matching the first item's
                            // data shown below.
                            for (int j = 0; j < noList.size(); j++) {
                                noList.get(j).setCheck(false);
                                if (j == 0) {
                                    noList.get(j).setCheck(true);
                                }
                            }
                            // The adapter is notified once, after the whole list has been rebuilt,
                            // so the grid and strip redraw a single time.
                            questionNoListAdapter.notifyDataSetChanged();

                            // The first question is shown without a tap, so the default selection
                            // and the displayed content agree.
                            if (noList.size() > 0) {
                                tvClassTitleAvg.setText(noList.get(0).getClassScoreSumRating());
                                tvGradeTitleAvg.setText(noList.get(0).getGradeScoreSumRating());
                                if (noList.get(0).getAnalysis() != null) {
                                    wvAnalysis.loadDataWithBaseURL("", noList.get(0).getAnalysis(), "text/html", "UTF-8", "");
                                }
                                if (noList.get(0).getQuestionContent() != null) {
                                    wvQuestion.loadDataWithBaseURL("", noList.get(0).getQuestionContent(), "text/html", "UTF-8", "");
                                }
                                if (noList.get(0).getQuestionAnswer() != null) {
                                    wvRightAnswer.loadDataWithBaseURL("", noList.get(0).getQuestionAnswer(), "text/html", "UTF-8", "");
                                }
                                if (noList.get(0).getMyAnswer() != null) {
                                    wvMyAnswer.loadDataWithBaseURL("", noList.get(0).getMyAnswer(), "text/html", "UTF-8", "");
                                }
                            } else {
                                // An empty result clears the rating labels and the analysis,
                                // question and right-answer views; the my-answer view is not
                                // cleared here.
                                tvClassTitleAvg.setText("");
                                tvGradeTitleAvg.setText("");
                                wvAnalysis.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                                wvQuestion.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                                wvRightAnswer.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                            }
                        }
                    } else {
                        ToastUtil.showText(bean.getMeta().getMessage());
                    }
                }
            }

            @Override
            public void fail(String result) {
                loadingDialog.cancelDialog();
            }

            @Override
            public void netError() {
                loadingDialog.cancelDialog();
            }
        }, getExamQuestionAnalysisNewBean);
    }

    /**
     * 获取考试结果解析
     */
    private void getExamQuestionAnalysisN() {
        GetExamQuestionAnalysisNBean getExamQuestionAnalysisNBean = new GetExamQuestionAnalysisNBean();
        getExamQuestionAnalysisNBean.setSchoolId(SharePreferenceUtil.getSchoolId());
        getExamQuestionAnalysisNBean.setStudentId(SharePreferenceUtil.getStudentTeacherId());
        getExamQuestionAnalysisNBean.setExamId(getArguments().getString("EXAM_ID"));
        getExamQuestionAnalysisNBean.setSubjectId(getArguments().getInt("SUBJECT_ID"));

        loadingDialog.showDialog();
        new HttpImpl().getExamQuestionAnalysisN(new HttpInterface() {
            @Override
            public void success(String result) {
                loadingDialog.cancelDialog();
                GetExamQuestionAnalysisNBeanResultBean bean = null;
                try {
                    bean = new Gson().fromJson(result, GetExamQuestionAnalysisNBeanResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bean != null && bean.getMeta() != null) {
                    if (bean.getMeta().isSuccess()) {
                        noList.clear();
                        // This loader builds items without analysis, question content or the
                        // student's answer field, so for these items noClick loads empty pages
                        // into those views.
                        for (int i = 0; i < bean.getData().size(); i++) {
                            QuestionNoListBean questionNoListBean = new QuestionNoListBean();
                            questionNoListBean.setNo(bean.getData().get(i).getQuestionNum());
                            questionNoListBean.setAnswerType(1);
                            questionNoListBean.setClassScoreSumRating(bean.getData().get(i).getClassScoreSumRating() + "%");
                            questionNoListBean.setGradeScoreSumRating(bean.getData().get(i).getGradeScoreSumRating() + "%");
                            questionNoListBean.setCheck(false);
                            // The student's answer is stored in the questionAnswer slot, so in
                            // this path wvRightAnswer shows it, both here and in noClick.
                            questionNoListBean.setQuestionAnswer(bean.getData().get(i).getStudentAnwser());

                            if (bean.getData().get(i).getQuestionSco() != null) {
                                if (bean.getData().get(i).getQuestionSco().equals(bean.getData().get(i).getStudentScore())) {
                                    //全对
                                    questionNoListBean.setType(1);
                                } else {
                                    //错误
                                    questionNoListBean.setType(2);
                                }
                            }
                            noList.add(questionNoListBean);
                        }
                        for (int j = 0; j < noList.size(); j++) {
                            noList.get(j).setCheck(false);
                            if (j == 0) {
                                noList.get(j).setCheck(true);
                            }
                        }
                        // Views are touched only while the activity is alive and the bound views
                        // still exist; after onDestroyView the unbinder sets them to null.
                        if (getActivity() != null && !getActivity().isFinishing() && wvRightAnswer != null) {
                            questionNoListAdapter.notifyDataSetChanged();
                            if (noList.size() > 0) {
                                if (tvClassTitleAvg != null) {
                                    tvClassTitleAvg.setText(noList.get(0).getClassScoreSumRating());
                                }
                                if (tvGradeTitleAvg != null) {
                                    tvGradeTitleAvg.setText(noList.get(0).getGradeScoreSumRating());
                                }
                                // For the first question only the right-answer view is loaded; the
                                // analysis, question and my-answer views keep what they already
                                // held.
                                if (noList.get(0).getQuestionAnswer() != null) {
                                    wvRightAnswer.loadDataWithBaseURL("", noList.get(0).getQuestionAnswer(), "text/html", "UTF-8", "");
                                }
                            } else {
                                if (tvClassTitleAvg != null) {
                                    tvClassTitleAvg.setText("");
                                }
                                if (tvGradeTitleAvg != null) {
                                    tvGradeTitleAvg.setText("");
                                }
                                // With no questions, all four WebViews are blanked, unlike the
                                // empty branch of the other loader.
                                wvAnalysis.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                                wvQuestion.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                                wvRightAnswer.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                                wvMyAnswer.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                            }
                        }
                    } else {
                        ToastUtil.showText(bean.getMeta().getMessage());
                    }
                }
            }

            @Override
            public void fail(String result) {
                loadingDialog.cancelDialog();
            }

            @Override
            public void netError() {
                loadingDialog.cancelDialog();
            }
        }, getExamQuestionAnalysisNBean);
    }

    @OnClick({R.id.btn_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_more:
                // Only GONE opens the grid; VISIBLE (or INVISIBLE) hides it.
                if (gvQuestion.getVisibility() == View.GONE) {
                    gvQuestion.setVisibility(View.VISIBLE);
                } else {
                    gvQuestion.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Selects the question at position and shows its content. The position must be a valid index
     * into noList, which holds because it comes from the adapter that draws noList.
     */
    private void noClick(int position) {
        // Exactly one item, the tapped one, ends up checked, so the highlight moves instead of
        // building up.
        for (int j = 0; j < noList.size(); j++) {
            noList.get(j).setCheck(false);
            if (position == j) {
                noList.get(j).setCheck(true);
            }
        }
        questionNoListAdapter.notifyDataSetChanged();

        // The rating strings already carry the percent sign added when the list was built.
        tvClassTitleAvg.setText(noList.get(position).getClassScoreSumRating());
        tvGradeTitleAvg.setText(noList.get(position).getGradeScoreSumRating());
        // Each WebView gets either the item's HTML or an empty page, so content from a previous
        // question never stays behind when a field is null.
        if (noList.get(position).getAnalysis() != null) {
            wvAnalysis.loadDataWithBaseURL("", noList.get(position).getAnalysis(), "text/html", "UTF-8", "");
        } else {
            wvAnalysis.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
        }
        if (noList.get(position).getQuestionContent() != null) {
            wvQuestion.loadDataWithBaseURL("", noList.get(position).getQuestionContent(), "text/html", "UTF-8", "");
        } else {
            wvQuestion.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
        }
        if (noList.get(position).getQuestionAnswer() != null) {
            wvRightAnswer.loadDataWithBaseURL("", noList.get(position).getQuestionAnswer(), "text/html", "UTF-8", "");
        } else {
            wvRightAnswer.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
        }
        if (noList.get(position).getMyAnswer() != null) {
            wvMyAnswer.loadDataWithBaseURL("", noList.get(position).getMyAnswer(), "text/html", "UTF-8", "");
        } else {
            wvMyAnswer.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
        }
        // The grid is closed after a pick, whether it was opened with btn_more or not.
        gvQuestion.setVisibility(View.GONE);
    }

    /**
     * Shared by gvQuestion and hlvNo; the position index i is the same in both because they use
     * one adapter.
     */
    private AdapterView.OnItemClickListener noItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            noClick(i);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which is why the getExamQuestionAnalysisN
        // callback checks wvRightAnswer and the labels before using them.
        unbinder.unbind();
    }

    @Override
    public void refreshData(Object... datas) {

    }
}
