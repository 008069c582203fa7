/*
 * Shows one student's report for one subject of one exam: the score against class and grade
 * averages, a rank trend line, a score-distribution column chart, per-question scoring rates,
 * difficulty pie charts and knowledge-point lists. initView wires adapters to lists that the
 * request callbacks clear and refill in place. initData sends six requests, and the score-list and
 * head-count answers each chain one more request. Eight boolean flags are set when a request
 * answers or fails, and a Timer polls them and closes the loading dialog once all are set. Tab
 * clicks flip a scope flag and repeat the matching request.
 */
package com.example.administrator.studentsclient.ui.fragment.perviousExam;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.previousExam.ScoringRateDetailActivity;
import com.example.administrator.studentsclient.adapter.previousExam.SubjectScoringRateListAdapter;
import com.example.administrator.studentsclient.adapter.previousExam.TermNodusListAdapter;
import com.example.administrator.studentsclient.bean.preniousExam.GetAllScoreListBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetAllScoreListResultBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetAllScoreListResultDataBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetClassAndGradeTotleNumBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetClassAndGradeTotleNumResultBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetExamSubjectSubsectionBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetExamSubjectSubsectionResultBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetKnowWellKnowledgePointBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetKnowWellKnowledgePointResultBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetMyFullKnowledgePointBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetOneSubjectInfoBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetOneSubjectInfoResultBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetScoreAverageBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetScoreAverageResultBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetSubjectResultDataBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetSubjectScoringRateBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetSubjectScoringRateResultBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetTermNodusBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetTermNodusResultBean;
import com.example.administrator.studentsclient.bean.preniousExam.LineChartBean;
import com.example.administrator.studentsclient.bean.preniousExam.ScoreReport01ListBean;
import com.example.administrator.studentsclient.bean.preniousExam.ScoreReportBean1;
import com.example.administrator.studentsclient.bean.preniousExam.ScoreReportTopBean;
import com.example.administrator.studentsclient.bean.preniousExam.SubjectScoringRateListBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.common.AllViewInScrolListView;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.ui.common.LineBreakLayout;
import com.example.administrator.studentsclient.ui.view.common.ColumnChartUtil;
import com.example.administrator.studentsclient.ui.view.common.LineChartUtil;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.common.PieChartUtil;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * Expects the arguments written by newInstance. Every request reads the exam id and parses the
 * subject id of the serialized subject bean to an int, so the subject id must be a numeric string
 * and the arguments must be set before onCreateView runs.
 */
public class SingleReportFragment extends BaseFragment {
    @BindView(R.id.tv_class_average)
    TextView tvClassAverage;
    @BindView(R.id.tv_grade_average)
    TextView tvGradeAverage;
    @BindView(R.id.lv_top10)
    AllViewInScrolListView lvTop10;
    @BindView(R.id.lv_score)
    AllViewInScrolListView lvScore;
    @BindView(R.id.tv_subject_name)
    TextView tvSubjectName;
    @BindView(R.id.tv_subject_name1)
    TextView tvSubjectName1;
    @BindView(R.id.tv_test_name)
    TextView tvTestName;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    /**
     * Completion flags, one per request. Each starts false, and all but
     * getClassAndGradeTotleNumFlag are also cleared when their request is sent. The callbacks of
     * getAllScoreList and getClassAndGradeTotleNum also set the flag of the request they chain, so
     * a chain that never starts does not hold the dialog open.
     */
    private boolean getAllScoreListFlag;
    private boolean getClassAndGradeTotleNumFlag;
    private boolean getExamSubjectSubsectionFlag;
    private boolean getOneSubjectInfoFlag;
    private boolean getSubjectScoringRateFlag;
    private boolean getScoreAverageFlag;
    private boolean getKnowWellKnowledgePointFlag;
    private boolean getTermNodusFlag;

    private Unbinder unbinder;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_full)
    TextView tvFull;
    @BindView(R.id.tv_explain0)
    TextView tvExplain0;
    @BindView(R.id.tv_explain1)
    TextView tvExplain1;
    @BindView(R.id.tv_explain2)
    TextView tvExplain2;
    @BindView(R.id.tv_explain3)
    TextView tvExplain3;
    @BindView(R.id.tv_miss1)
    TextView tvMiss1;
    @BindView(R.id.tv_miss2)
    TextView tvMiss2;
    @BindView(R.id.tv_miss3)
    TextView tvMiss3;
    @BindView(R.id.tv_total1)
    TextView tvTotal1;
    @BindView(R.id.tv_total2)
    TextView tvTotal2;
    @BindView(R.id.tv_total3)
    TextView tvTotal3;
    @BindView(R.id.tv_not_data)
    TextView mTvNotData;
    @BindView(R.id.tv_not_data_top)
    TextView mTvNotDataTop;
    @BindView(R.id.pcv1)
    PieChartView pcv1;
    @BindView(R.id.pcv2)
    PieChartView pcv2;
    @BindView(R.id.pcv3)
    PieChartView pcv3;
    @BindView(R.id.tv_miss_point)
    TextView tvMissPoint;
    @BindView(R.id.lcv)
    LineChartView lcv;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.line_myclass)
    View lineMyClass;
    @BindView(R.id.line_mygrade)
    View lineMyGrade;
    /**
     * Scope of the score-distribution chart. True asks getExamSubjectSubsection for the student's
     * class and false asks for the grade. The ll_class and ll_grade clicks switch it.
     */
    private boolean classGradeFlag = true;
    /**
     * Scope of the rank trend. True plots class ranks against classStudentNumber and false plots
     * grade ranks against gradeStudentNumber. The ll_myclass and ll_mygrade clicks switch it.
     */
    private boolean myClassGradeFlag = true;
    /**
     * Chooses which knowledge list getKnowWellKnowledgePoint fills. True builds the fully mastered
     * points as tags in llKnowledge, and false fills lvKnowledge from the score report list.
     */
    private boolean masterFlag = true;

    /**
     * Head counts from getClassAndGradeTotleNum. They stay 0 until it succeeds, and a 0 count
     * keeps getOneSubjectInfo from drawing the line chart.
     */
    private int classStudentNumber = 0;
    private int gradeStudentNumber = 0;
    @BindView(R.id.ccv)
    ColumnChartView ccv;
    private LoadingDialog loadingDialog;
    // 上面数据表里面的数据
    private float myScore;

    /**
     * Polls the request flags from the Timer's own background thread. It is cancelled once every
     * flag is true, or when the view is destroyed.
     */
    private Timer timer;

    /**
     * Each list below is created once in initView and handed to its adapter. Callbacks clear and
     * refill the same instance and then notify the adapter, so assigning a new list to one of
     * these fields would leave its adapter showing the old one.
     */
    private List<SubjectScoringRateListBean> subjectScoringRateList;
    private SubjectScoringRateListAdapter subjectScoringRateListAdapter;
    private List<ScoreReportTopBean> unMasterKnowledgeList;
    private TermNodusListAdapter unMasterKnowledgeListAdapter;
    private List<ScoreReportTopBean> scoreReportTopList;
    private TermNodusListAdapter termNodusListAdapter;

    /**
     * Bound to the main looper so the Timer thread can hand the dialog and timer teardown to the
     * UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * 科目信息
     */
    public static final String SUBJECT_INFO = "SUBJECT_INFO";
    /**
     * Argument keys written by newInstance and read by initView, every request builder and the
     * see-all click.
     */
    public static final String TEST_NAME = "TEST_NAME";
    public static final String EXAM_ID = "EXAM_ID";

    @BindView(R.id.line_class)
    View lineClass;
    @BindView(R.id.line_grade)
    View lineGrade;
    @BindView(R.id.line_master)
    View lineMaster;
    @BindView(R.id.line_unmaster)
    View lineUnmaster;
    @BindView(R.id.ll_knowledge)
    LineBreakLayout llKnowledge;
    @BindView(R.id.lv_knowledge)
    ListView lvKnowledge;
    /**
     * Holds the bean built by the last getOneSubjectInfo success; each success replaces it with
     * one built from that response.
     */
    private LineChartBean lineChartBean;
    /**
     * Head count the rank chart is drawn against. It is copied from classStudentNumber or
     * gradeStudentNumber according to myClassGradeFlag.
     */
    private float testPersonNum;

    /**
     * Packs the subject bean as a Serializable, plus the exam id and exam name, into the fragment
     * arguments, so they are restored with the fragment.
     */
    public static SingleReportFragment newInstance(GetSubjectResultDataBean getSubjectResultDataBean, String examId, String examName) {
        Bundle args = new Bundle();
        args.putSerializable(SUBJECT_INFO, getSubjectResultDataBean);
        args.putString(TEST_NAME, examName);
        args.putString(EXAM_ID, examId);
        SingleReportFragment fragment = new SingleReportFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initView, which writes into the bound views. initView must come
        // before initData, whose requests use the loading dialog, adapters and lists that initView
        // creates.
        View view = inflater.inflate(R.layout.fragment_single_report, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // The student name comes from shared preferences, while the subject and exam names come
        // from the arguments. The subject name fills two separate headers.
        tvStudentName.setText(SharePreferenceUtil.getName());
        tvSubjectName.setText(((GetSubjectResultDataBean) getArguments().get(SUBJECT_INFO)).getSubjectName());
        tvSubjectName1.setText(((GetSubjectResultDataBean) getArguments().get(SUBJECT_INFO)).getSubjectName());
        tvTestName.setText(getArguments().get(TEST_NAME).toString());

        // 默认选中本班和班级
        lineMyClass.setVisibility(View.VISIBLE);
        lineMyGrade.setVisibility(View.INVISIBLE);
        lineClass.setVisibility(View.VISIBLE);
        lineGrade.setVisibility(View.INVISIBLE);
        lineMaster.setVisibility(View.VISIBLE);
        lineUnmaster.setVisibility(View.INVISIBLE);

        // lvTop10和lvScore的内容见adapter
        subjectScoringRateList = new ArrayList<>();
        // The scoring-rate list starts empty, and getSubjectScoringRate fills it in place.
        subjectScoringRateListAdapter = new SubjectScoringRateListAdapter(getContext(), subjectScoringRateList);
        lvScore.setAdapter(subjectScoringRateListAdapter);

        // 掌握或没掌握知识点
        tvExplain2.setText(UiUtil.getString(R.string.P0204_tv_explain2));
        unMasterKnowledgeList = new ArrayList<>();
        // The third adapter argument separates the two TermNodusListAdapter uses: false here for
        // the unmastered knowledge list, and true below for the top list fed by getTermNodus.
        unMasterKnowledgeListAdapter = new TermNodusListAdapter(getContext(), unMasterKnowledgeList, false);
        lvKnowledge.setAdapter(unMasterKnowledgeListAdapter);

        scoreReportTopList = new ArrayList<>();
        termNodusListAdapter = new TermNodusListAdapter(getContext(), scoreReportTopList, true);
        lvTop10.setAdapter(termNodusListAdapter);


        // Created before initData shows it; both the polling task and onDestroyView cancel it.
        loadingDialog = new LoadingDialog(getActivity(), UiUtil.getString(R.string.loading_now), false);


    }


    @Override
    protected void lazyLoad() {
        // do nothing
    }

    /**
     * Left empty: data loads once through initData and afterwards only through the tab clicks.
     */
    @Override
    public void refreshData(Object... params) {
    }

    /**
     * 把所有的数据请求做完
     */
    private void initData() {
        // Shows the dialog, then sends the four stand-alone requests and the two that start
        // chains. getExamSubjectSubsection and getOneSubjectInfo are not called here because they
        // need myScore and the head counts, which those first answers supply.
        loadingDialog.showDialog();
        getAllScoreList();
        getClassAndGradeTotleNum();
        getSubjectScoringRate(false);
        getScoreAverage();
        getKnowWellKnowledgePoint();
        getTermNodus();
        // The first check runs after one second and then every second. The task keeps running
        // until a check passes or onDestroyView cancels the timer.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // All eight must be true. The two chained flags are set once their chained request
                // answers, or when their chain cannot start.
                if (getAllScoreListFlag
                        && getExamSubjectSubsectionFlag
                        && getOneSubjectInfoFlag
                        && getSubjectScoringRateFlag
                        && getScoreAverageFlag
                        && getKnowWellKnowledgePointFlag
                        && getTermNodusFlag
                        && getClassAndGradeTotleNumFlag
                        ) {
                    // The dialog is closed on the main thread through mainHandler, and the timer
                    // is cancelled in the same runnable.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            loadingDialog.cancelDialog();
                            timer.cancel();
                        }
                    });
                }
            }
        }, 1000, 1000
        );

    }

    /**
     * 获取总分
     */
    private void getAllScoreList() {
        // Requests this student's per-subject totals for the whole exam. The response lists
        // subjects, and only the entry whose subject id equals the one in the arguments is used.
        GetAllScoreListBean getAllScoreListBean = new GetAllScoreListBean();
        getAllScoreListBean.setStudentNo(SharePreferenceUtil.getStudentTeacherId());
        getAllScoreListBean.setExamId(getArguments().getString(EXAM_ID));
        getAllScoreListFlag = false;
        new HttpImpl().getAllScoreList(new HttpInterface() {
            @Override
            public void success(String resultData) {
                // Both flags are set before parsing, so a bad or empty response still lets the
                // dialog close. The chained flag is cleared again only if a matching subject
                // starts getExamSubjectSubsection.
                getAllScoreListFlag = true;
                getExamSubjectSubsectionFlag = true;
                GetAllScoreListResultBean getAllScoreListResultBean = null;
                try {
                    getAllScoreListResultBean = new Gson().fromJson(resultData, GetAllScoreListResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A response that fails to parse leaves the bean null and is ignored. A failed
                // meta status shows the server message instead of data.
                if (getAllScoreListResultBean != null && getAllScoreListResultBean.getMeta() != null) {
                    if (getAllScoreListResultBean.getMeta().isSuccess()) {
                        if (getAllScoreListResultBean.getData() != null) {
                            for (GetAllScoreListResultDataBean getAllScoreListResultDataBean : getAllScoreListResultBean.getData()) {
                                // Entries without a subject id are skipped, so the equals call
                                // below is never made on null.
                                if (getAllScoreListResultDataBean.getSubjectId() == null) {
                                    continue;
                                }
                                if (getAllScoreListResultDataBean.getSubjectId().equals(((GetSubjectResultDataBean) getArguments().getSerializable(SUBJECT_INFO)).getSubjectId())) {
                                    // myScore resets to 0 when the subject has no score. It is
                                    // shared state: getExamSubjectSubsection, started at the end
                                    // of this block, reads it to mark the student's position and
                                    // to pick the distribution comment.
                                    myScore = 0;
                                    if (getAllScoreListResultDataBean.getSubjectScores() != null) {
                                        myScore = getAllScoreListResultDataBean.getSubjectScores();
                                    }
                                    // A null bound view means onDestroyView has already unbound
                                    // the fragment, so the rest of the answer is dropped.
                                    if (null == tvTotal) {
                                        return;
                                    }
                                    // The score is shown, then coloured against the class average:
                                    // red when the average is higher, blue when equal and green
                                    // when lower. For example, a score of 75 against an average of
                                    // 80.5 turns red.
                                    tvTotal.setText(String.valueOf(myScore));
                                    // 设置颜色
                                    if (getAllScoreListResultDataBean.getClassAverageScore() == null) {
                                        // No average to compare with; the colour is left as it is.
                                    } else if (getAllScoreListResultDataBean.getClassAverageScore() > myScore) {
                                        tvTotal.setTextColor(UiUtil.getColor(R.color.base_red));
                                    } else if (getAllScoreListResultDataBean.getClassAverageScore() == myScore) {
                                        tvTotal.setTextColor(UiUtil.getColor(R.color.base_blue));
                                    } else if (getAllScoreListResultDataBean.getClassAverageScore() < myScore) {
                                        tvTotal.setTextColor(UiUtil.getColor(R.color.base_green));
                                    }


                                    // The full mark follows a slash, so an exam score of 150 shows
                                    // as /150 after the total.
                                    tvFull.setText("/" + getAllScoreListResultDataBean.getExamScore());
                                    if (getAllScoreListResultDataBean.getClassAverageScore() != null) {
                                        tvClassAverage.setText(getAllScoreListResultDataBean.getClassAverageScore().toString());
                                    }
                                    if (getAllScoreListResultDataBean.getGradeAverageScore() != null) {
                                        tvGradeAverage.setText(getAllScoreListResultDataBean.getGradeAverageScore().toString());
                                    }
                                    // Started only here, after myScore is set, so the distribution
                                    // chart and comment use this subject's score. If no entry
                                    // matches, the request is never sent and its flag stays set
                                    // from the top of success.
                                    getExamSubjectSubsection();


                                }
                            }
                        }
                    } else {
                        ToastUtil.showText(getAllScoreListResultBean.getMeta().getMessage());
                    }
                }
            }

            @Override
            public void fail(String result) {
                // Failure and network error also set the chained flag, since
                // getExamSubjectSubsection cannot start without this answer.
                getAllScoreListFlag = true;
                getExamSubjectSubsectionFlag = true;
            }

            @Override
            public void netError() {
                getAllScoreListFlag = true;
                getExamSubjectSubsectionFlag = true;
            }

        }, getAllScoreListBean);
    }

    /**
     * 获取班级或者年级人数
     */
    private void getClassAndGradeTotleNum() {
        // Fetches the class and grade head counts for the student, without exam or subject. It is
        // repeated on each ll_myclass or ll_mygrade click so that getOneSubjectInfo reruns with
        // the new scope.
        GetClassAndGradeTotleNumBean getClassAndGradeTotleNumBean = new GetClassAndGradeTotleNumBean();
        getClassAndGradeTotleNumBean.setStudentNo(SharePreferenceUtil.getStudentTeacherId());
        new HttpImpl().getClassAndGradeTotleNum1(new HttpInterface() {
            @Override
            public void success(String resultData) {
                // Also sets the getOneSubjectInfo flag, which getOneSubjectInfo clears again when
                // it starts. If the data is missing, the chain stops and the dialog is not held
                // open.
                getClassAndGradeTotleNumFlag = true;
                getOneSubjectInfoFlag = true;
                GetClassAndGradeTotleNumResultBean getClassAndGradeTotleNumResultBean = null;
                try {
                    getClassAndGradeTotleNumResultBean = new Gson().fromJson(resultData, GetClassAndGradeTotleNumResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (getClassAndGradeTotleNumResultBean != null && getClassAndGradeTotleNumResultBean.getMeta() != null) {
                    if (getClassAndGradeTotleNumResultBean.getMeta().isSuccess()) {
                        if (getClassAndGradeTotleNumResultBean.getData() != null) {
                            classStudentNumber = getClassAndGradeTotleNumResultBean.getData().getClassStudentNumber();
                            gradeStudentNumber = getClassAndGradeTotleNumResultBean.getData().getGradeStudentNumber();
                            // Started only after both counts are stored, because the line chart
                            // needs one of them as its total.
                            getOneSubjectInfo();
                        }
                    } else {
                        ToastUtil.showText(getClassAndGradeTotleNumResultBean.getMeta().getMessage());
                    }
                }

            }

            @Override
            public void fail(String result) {
                getClassAndGradeTotleNumFlag = true;
                getOneSubjectInfoFlag = true;
            }

            @Override
            public void netError() {
                getClassAndGradeTotleNumFlag = true;
                getOneSubjectInfoFlag = true;
            }
        }, getClassAndGradeTotleNumBean);
    }

    /**
     * 班级或年级排名曲线
     */
    private void getOneSubjectInfo() {
        // Asks for the student's rank in this subject across exams. The answer carries exam names
        // for the x axis and both class and grade rank lists, and myClassGradeFlag, read when the
        // answer arrives, decides which list is plotted.
        GetOneSubjectInfoBean getOneSubjectInfoBean = new GetOneSubjectInfoBean();
        getOneSubjectInfoBean.setExamId(getArguments().getString(EXAM_ID));
        getOneSubjectInfoBean.setStudentNo(SharePreferenceUtil.getStudentTeacherId());
        getOneSubjectInfoBean.setSubjectId(Integer.parseInt(((GetSubjectResultDataBean) getArguments().getSerializable(SUBJECT_INFO)).getSubjectId()));
        getOneSubjectInfoFlag = false;
        new HttpImpl().getOneSubjectInfo(new HttpInterface() {
            @Override
            public void success(String resultData) {
                getOneSubjectInfoFlag = true;
                GetOneSubjectInfoResultBean getOneSubjectInfoResultBean = null;
                try {
                    getOneSubjectInfoResultBean = new Gson().fromJson(resultData, GetOneSubjectInfoResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (getOneSubjectInfoResultBean != null && getOneSubjectInfoResultBean.getMeta() != null) {
                    if (getOneSubjectInfoResultBean.getMeta().isSuccess()) {
                        if (getOneSubjectInfoResultBean.getData() != null) {
                            // xList takes the exam names in order. yList flattens every inner rank
                            // list, in order, into one series.
                            List<String> xList = new ArrayList<>();
                            List<Float> yList = new ArrayList<>();
                            if (getOneSubjectInfoResultBean.getData() != null) {
                                if (getOneSubjectInfoResultBean.getData().getExamNameList() != null) {
                                    for (String str : getOneSubjectInfoResultBean.getData().getExamNameList()) {
                                        xList.add(str);
                                    }
                                }
                            }

                            // The class branch and the grade branch below differ only in the rank
                            // list and the head count they use.
                            if (myClassGradeFlag) {
                                testPersonNum = classStudentNumber;
                                if (getOneSubjectInfoResultBean.getData() != null && getOneSubjectInfoResultBean.getData().getClassRankingList() != null) {
                                    for (List<Float> floatList : getOneSubjectInfoResultBean.getData().getClassRankingList()) {
                                        for (Float xList1 : floatList) {
                                            yList.add(xList1);
                                            // Returns if the view was unbound, which also skips
                                            // the chart.
                                            if (null == tvExplain0) {
                                                return;
                                            }
                                            // The comment depends on the last two ranks of the
                                            // inner list. If the last is smaller than the one
                                            // before, it gives comment_1_1; equal gives
                                            // comment_1_3, larger gives comment_1_2, and a single
                                            // rank gives comment_1_3. For example, [12.0, 8.0]
                                            // gives comment_1_1. The text is set again for every
                                            // element, so the last non-empty inner list decides
                                            // it, and an empty inner list leaves it unchanged.
                                            if (floatList.size() > 1) {
                                                if (floatList.get(floatList.size() - 1) < floatList.get(floatList.size() - 2)) {
                                                    tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_1));
                                                } else if (floatList.get(floatList.size() - 1).equals(floatList.get(floatList.size() - 2))) {
                                                    tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_3));
                                                } else if (floatList.get(floatList.size() - 1) > floatList.get(floatList.size() - 2)) {
                                                    tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_2));
                                                }
                                            } else {
                                                tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_3));
                                            }

                                        }
                                    }
                                }
                            } else {
                                // Grade scope applies the same rule to the grade rank list, with
                                // the grade head count as the chart total.
                                testPersonNum = gradeStudentNumber;
                                if (getOneSubjectInfoResultBean.getData() != null && getOneSubjectInfoResultBean.getData().getGradeRankingList() != null) {
                                    for (List<Float> floatList : getOneSubjectInfoResultBean.getData().getGradeRankingList()) {
                                        for (Float rank : floatList) {
                                            yList.add(rank);
                                            if (null == tvExplain0) {
                                                return;
                                            }
                                            if (floatList.size() > 1) {
                                                if (floatList.get(floatList.size() - 1) < floatList.get(floatList.size() - 2)) {
                                                    tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_1));
                                                } else if (floatList.get(floatList.size() - 1).equals(floatList.get(floatList.size() - 2))) {
                                                    tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_3));
                                                } else if (floatList.get(floatList.size() - 1) > floatList.get(floatList.size() - 2)) {
                                                    tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_2));
                                                }
                                            } else {
                                                tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_3));
                                            }
                                        }
                                    }

                                }
                            }

                            // The axis titles come from string resources, and the bean is kept in
                            // lineChartBean.
                            lineChartBean = new LineChartBean();
                            lineChartBean.setxList(xList);
                            lineChartBean.setyList(yList);
                            lineChartBean.setxName(UiUtil.getString(R.string.P0203_tv_test_name));
                            lineChartBean.setyName(UiUtil.getString(R.string.P0203_tv_rank));
                            // The chart is drawn only when the view is still bound, both series
                            // have points and the head count is positive; otherwise the chart view
                            // is left as it was.
                            if (null != lcv && lineChartBean != null
                                    && lineChartBean.getxList() != null
                                    && lineChartBean.getxList().size() > 0
                                    && lineChartBean.getyList() != null
                                    && lineChartBean.getyList().size() > 0
                                    && testPersonNum > 0
                                    ) {
                                LineChartUtil lineChartUtil = new LineChartUtil(getContext(), lcv, lineChartBean.getxList(), lineChartBean.getyList(), lineChartBean.getxName(), lineChartBean.getyName(), testPersonNum, sv, true, true);
                                lineChartUtil.initLineChart();
                            }
                        }
                    } else {
                        ToastUtil.showText(getOneSubjectInfoResultBean.getMeta().getMessage());
                    }
                }

            }

            @Override
            public void fail(String result) {
                getOneSubjectInfoFlag = true;
            }

            @Override
            public void netError() {
                getOneSubjectInfoFlag = true;
            }
        }, getOneSubjectInfoBean);
    }

    /**
     * 获得柱状图
     */
    private void getExamSubjectSubsection() {
        // 柱形统计
        GetExamSubjectSubsectionBean getExamSubjectSubsectionBean = new GetExamSubjectSubsectionBean();
        // The scope follows classGradeFlag: either the class id with an empty grade id, or the
        // grade id with an empty class id. The subject category is the student type from
        // preferences, parsed to an Integer.
        getExamSubjectSubsectionBean.setStudentNo(SharePreferenceUtil.getStudentTeacherId());
        getExamSubjectSubsectionBean.setExamId(getArguments().getString(EXAM_ID));
        getExamSubjectSubsectionBean.setSubjectId(Integer.parseInt(((GetSubjectResultDataBean) getArguments().getSerializable(SUBJECT_INFO)).getSubjectId()));
        if (classGradeFlag) {
            getExamSubjectSubsectionBean.setGradeId("");
            getExamSubjectSubsectionBean.setClassId(SharePreferenceUtil.getClassId());
        } else {
            getExamSubjectSubsectionBean.setGradeId(SharePreferenceUtil.getGradeId());
            getExamSubjectSubsectionBean.setClassId("");
        }
        getExamSubjectSubsectionBean.setSubjectCategory(Integer.valueOf(SharePreferenceUtil.getStudentType()));
        getExamSubjectSubsectionFlag = false;
        new HttpImpl().getExamSubjectSubsection(new HttpInterface() {
            @Override
            public void success(String resultData) {
                // Only this flag is set here. The chain parent set it earlier, and this method
                // cleared it just before sending.
                getExamSubjectSubsectionFlag = true;
                GetExamSubjectSubsectionResultBean getExamSubjectSubsectionResultBean = null;
                try {
                    getExamSubjectSubsectionResultBean = new Gson().fromJson(resultData, GetExamSubjectSubsectionResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (getExamSubjectSubsectionResultBean != null && getExamSubjectSubsectionResultBean.getMeta() != null) {
                    if (getExamSubjectSubsectionResultBean.getMeta().isSuccess()) {
                        if (getExamSubjectSubsectionResultBean.getData() != null && getExamSubjectSubsectionResultBean.getData().getIntervalNum() != null) {

                            // One pass over the interval head counts finds the largest count and
                            // every index holding it, while wrapping each count as a one-value
                            // list for the column chart. Because personNum starts at 0, leading
                            // zero counts tie until a positive count appears. For counts [0, 3, 5,
                            // 5, 2], maxList goes [0], [1], [2], then [2, 3].
                            Integer personNum = 0;
                            List<Integer> maxList = new ArrayList<>();
                            List<List<Float>> numLists = new ArrayList<>();

                            for (int i = 0; i < getExamSubjectSubsectionResultBean.getData().getIntervalNum().size(); i++) {
                                Integer num = getExamSubjectSubsectionResultBean.getData().getIntervalNum().get(i);
                                if (num > personNum) {
                                    personNum = num;
                                    maxList.clear();
                                    maxList.add(i);
                                } else if (num.intValue() == personNum.intValue()) {
                                    maxList.add(i);
                                }
                                List<Float> numList = new ArrayList<>();
                                numList.add(Float.valueOf(num));
                                numLists.add(numList);
                            }

                            // The chart is built only while the activity is alive and the view is
                            // bound. It gets the interval names, the counts and myScore.
                            if (null != getActivity() && !getActivity().isFinishing() && null != ccv) {
                                ColumnChartUtil columnChartUtil = new ColumnChartUtil(ccv, getExamSubjectSubsectionResultBean.getData().getIntervalName(), numLists, UiUtil.getString(R.string.P0204_tv_point_num), UiUtil.getString(R.string.P0204_tv_person_num));
                                columnChartUtil.setScore(myScore);
                                columnChartUtil.initColumnChart();
                            }

                            // A single peak uses onlyIndex. Tied peaks use the lowest and highest
                            // tied index, so the peak zone spans all of them; both sorts leave
                            // maxList ascending.
                            int maxIndex = 0;
                            int minIndex = 0;
                            int onlyIndex = 0;

                            if (maxList.size() == 1) {
                                onlyIndex = maxList.get(0);
                            } else {
                                Collections.sort(maxList, new Comparator<Integer>() {
                                    @Override
                                    public int compare(Integer i1, Integer i2) {
                                        return i1.compareTo(i2);
                                    }
                                });
                                Collections.sort(maxList);

                                if (maxList.size() != 0) {
                                    maxIndex = maxList.get(maxList.size() - 1);//数组最大值
                                    minIndex = maxList.get(0);//数组最小值
                                }

                            }

                            Integer minAnquan = 0;
                            Integer minEasy = 0;
                            Integer maxEasy = 0;
                            Integer maxAnquan = 0;
                            List<Integer> easyList = new ArrayList<>();
                            List<Integer> quanList = new ArrayList<>();

                            Integer minZone = 0;
                            Integer maxZone = 0;
                            // Interval names are read as low-high pairs split on a dash. This line
                            // runs in both cases, so the name at onlyIndex, which stays 0 when
                            // peaks tie, must also split into two numbers.
                            String[] arr = getExamSubjectSubsectionResultBean.getData().getIntervalName().get(onlyIndex).split("-");
                            // The peak zone runs from the lower bound of the first peak interval
                            // to the upper bound of the last. One peak at 70-80 gives 70 to 80,
                            // and tied peaks at 60-70 and 70-80 give 60 to 80.
                            if (maxList.size() == 1) {
                                minZone = Integer.valueOf(arr[0]);
                                maxZone = Integer.valueOf(arr[1]);
                            } else {
                                String[] arr11 = getExamSubjectSubsectionResultBean.getData().getIntervalName().get(minIndex).split("-");
                                String[] arr12 = getExamSubjectSubsectionResultBean.getData().getIntervalName().get(maxIndex).split("-");
                                minZone = Integer.valueOf(arr11[0]);
                                maxZone = Integer.valueOf(arr12[1]);
                            }


                            // Intervals starting at or above the top of the zone go to quanList,
                            // and those ending at or below its bottom go to easyList; each adds
                            // both bounds. With intervals 0-60, 60-70, 70-80, 80-90, 90-100 and a
                            // zone of 70 to 80, quanList holds 80, 90, 90, 100 and easyList holds
                            // 0, 60, 60, 70.
                            for (int i = 0; i < getExamSubjectSubsectionResultBean.getData().getIntervalName().size(); i++) {
                                String str = getExamSubjectSubsectionResultBean.getData().getIntervalName().get(i);
                                String[] arr1 = str.split("-");
                                if (Integer.valueOf(arr1[0]) >= maxZone) {
                                    quanList.add(Integer.valueOf(arr1[0]));
                                    quanList.add(Integer.valueOf(arr1[1]));
                                }
                                if (Integer.valueOf(arr1[1]) <= minZone) {
                                    easyList.add(Integer.valueOf(arr1[0]));
                                    easyList.add(Integer.valueOf(arr1[1]));
                                }
                            }

                            Collections.sort(quanList, new Comparator<Integer>() {
                                @Override
                                public int compare(Integer i1, Integer i2) {
                                    return i1.compareTo(i2);
                                }
                            });
                            // After sorting, the ends give the range above the zone, 80 to 100 in
                            // that example. An empty list keeps both ends at 0.
                            if (quanList.size() > 0) {
                                maxAnquan = quanList.get(quanList.size() - 1);//数组最大值
                                minAnquan = quanList.get(0);//数组最小值
                            }

                            Collections.sort(easyList, new Comparator<Integer>() {
                                @Override
                                public int compare(Integer i1, Integer i2) {
                                    return i1.compareTo(i2);
                                }
                            });

                            // Likewise, the ends give the range below the zone, 0 to 70 in the
                            // example.
                            if (easyList.size() > 0) {
                                maxEasy = easyList.get(easyList.size() - 1);//数组最大值
                                minEasy = easyList.get(0);//数组最小值
                            }

                            if (null != getActivity() && !getActivity().isFinishing() && null != tvExplain1) {
                                if (minZone != null && maxZone != null) {

                                    // Branches are tried in order, so a score on a shared bound
                                    // takes the earlier one. In the example, 70 gives comment_2_1,
                                    // 65 gives comment_2_2 and 85 gives comment_2_3. A score in
                                    // none of the ranges leaves the previous text.
                                    if (myScore >= minZone && myScore <= maxZone) {
                                        tvExplain1.setText(R.string.P0204_tv_comment_2_1);
                                    } else if (myScore >= minEasy && myScore <= maxEasy) {

                                        tvExplain1.setText(R.string.P0204_tv_comment_2_2);
                                    } else if (myScore >= minAnquan && myScore <= maxAnquan) {

                                        tvExplain1.setText(R.string.P0204_tv_comment_2_3);
                                    }
                                }
                            }


                        }
                    } else {
                        ToastUtil.showText(getExamSubjectSubsectionResultBean.getMeta().getMessage());
                    }
                }

            }

            @Override
            public void fail(String result) {
                getExamSubjectSubsectionFlag = true;
            }

            @Override
            public void netError() {
                getExamSubjectSubsectionFlag = true;
            }
        }, getExamSubjectSubsectionBean);
    }

    /**
     * 各题得分率
     */
    private void getSubjectScoringRate(boolean allPageFlag) {
        // Loads the per-question scoring rates for this subject. allPageFlag chooses between every
        // question and at most five; the only call here passes false.
        GetSubjectScoringRateBean getSubjectScoringRateBean = new GetSubjectScoringRateBean();
        getSubjectScoringRateBean.setStudentNo(SharePreferenceUtil.getStudentTeacherId());
        getSubjectScoringRateBean.setExamId(getArguments().getString(EXAM_ID));
        getSubjectScoringRateBean.setSubjectId(Integer.parseInt(((GetSubjectResultDataBean) getArguments().getSerializable(SUBJECT_INFO)).getSubjectId()));
        getSubjectScoringRateFlag = false;
        new HttpImpl().getSubjectScoringRate(new HttpInterface() {
            @Override
            public void success(String resultData) {
                getSubjectScoringRateFlag = true;
                GetSubjectScoringRateResultBean getSubjectScoringRateResultBean = null;
                try {
                    getSubjectScoringRateResultBean = new Gson().fromJson(resultData, GetSubjectScoringRateResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (getSubjectScoringRateResultBean != null && getSubjectScoringRateResultBean.getMeta() != null) {
                    // A failed meta status is dropped here without a message.
                    if (getSubjectScoringRateResultBean.getMeta().isSuccess()) {
                        if (getSubjectScoringRateResultBean.getData() != null) {
                            // The list is cleared before refilling, so a repeated answer replaces
                            // the rows instead of adding to them.
                            subjectScoringRateList.clear();
                            int page;
                            // Row count is all titles when allPageFlag is set, otherwise at most
                            // five: 8 titles give 5 rows and 3 titles give 3.
                            if (allPageFlag) {
                                page = getSubjectScoringRateResultBean.getData().getTitleNumName().size();
                            } else if (getSubjectScoringRateResultBean.getData().getTitleNumName().size() < 5) {
                                page = getSubjectScoringRateResultBean.getData().getTitleNumName().size();
                            } else {
                                page = 5;
                            }
                            for (int i = 0; i < page; i++) {
                                SubjectScoringRateListBean subjectScoringRateListBean = new SubjectScoringRateListBean();
                                // Each field is copied only when its parallel list reaches index
                                // i, so a shorter or missing list leaves that row's field unset.
                                if (getSubjectScoringRateResultBean.getData().getTitleNumName() != null && getSubjectScoringRateResultBean.getData().getTitleNumName().size() > i) {
                                    subjectScoringRateListBean.setTitleNumName(getSubjectScoringRateResultBean.getData().getTitleNumName().get(i));
                                }
                                if (getSubjectScoringRateResultBean.getData().getMyScoreingRate() != null && getSubjectScoringRateResultBean.getData().getMyScoreingRate().size() > i) {
                                    subjectScoringRateListBean.setMyScoreingRate(getSubjectScoringRateResultBean.getData().getMyScoreingRate().get(i));
                                }
                                if (getSubjectScoringRateResultBean.getData().getClassTitltAvgList() != null && getSubjectScoringRateResultBean.getData().getClassTitltAvgList().size() > i) {
                                    subjectScoringRateListBean.setClassTitltAvg(getSubjectScoringRateResultBean.getData().getClassTitltAvgList().get(i));
                                }
                                if (getSubjectScoringRateResultBean.getData().getGradeTitltAvgList() != null && getSubjectScoringRateResultBean.getData().getGradeTitltAvgList().size() > i) {
                                    subjectScoringRateListBean.setGradeTitltAvg(getSubjectScoringRateResultBean.getData().getGradeTitltAvgList().get(i));
                                }
                                subjectScoringRateList.add(subjectScoringRateListBean);
                            }
                            // The scroll to the top is posted, so it runs after this callback,
                            // including the adapter notify below, has finished.
                            if (null != sv && !allPageFlag) {
                                sv.post(new Runnable() {
                                    public void run() {
                                        sv.fullScroll(ScrollView.FOCUS_UP);//滚动到顶部
                                    }
                                });
                            }
                            subjectScoringRateListAdapter.notifyDataSetChanged();
                        }
                    }
                }

            }

            @Override
            public void fail(String result) {
                getSubjectScoringRateFlag = true;
            }

            @Override
            public void netError() {
                getSubjectScoringRateFlag = true;
            }
        }, getSubjectScoringRateBean);
    }

    /**
     * 本场考试平均分
     */
    private void getScoreAverage() {
        // Fetches the full and obtained marks for each difficulty band. The callback fills the
        // three totals, three lost-mark fields, three pie charts and a summary sentence.
        GetScoreAverageBean getScoreAverageBean = new GetScoreAverageBean();
        getScoreAverageBean.setStudentNo(SharePreferenceUtil.getStudentTeacherId());
        getScoreAverageBean.setExamId(getArguments().getString(EXAM_ID));
        getScoreAverageBean.setSubjectId(Integer.parseInt(((GetSubjectResultDataBean) getArguments().getSerializable(SUBJECT_INFO)).getSubjectId()));
        getScoreAverageFlag = false;
        new HttpImpl().getScoreAverage(new HttpInterface() {
            @Override
            public void success(String resultData) {
                getScoreAverageFlag = true;
                GetScoreAverageResultBean getScoreAverageResultBean = null;
                try {
                    getScoreAverageResultBean = new Gson().fromJson(resultData, GetScoreAverageResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (getScoreAverageResultBean != null && getScoreAverageResultBean.getMeta() != null) {
                    if (getScoreAverageResultBean.getMeta().isSuccess()) {
                        if (getScoreAverageResultBean.getData() != null) {
                            // full sums whichever band totals are present. missScore sums total
                            // minus obtained for the bands where both values are present.
                            Float full = 0f;
                            Float missScore = 0f;
                            if (getScoreAverageResultBean.getData().getAllEasyScore() != null) {
                                if (null != tvTotal1) {
                                    tvTotal1.setText(getScoreAverageResultBean.getData().getAllEasyScore().toString());
                                }
                                full = full + getScoreAverageResultBean.getData().getAllEasyScore();
                            }
                            if (getScoreAverageResultBean.getData().getAllMidScore() != null) {
                                if (null != tvTotal2) {
                                    tvTotal2.setText(getScoreAverageResultBean.getData().getAllMidScore().toString());
                                }
                                full = full + getScoreAverageResultBean.getData().getAllMidScore();
                            }
                            if (getScoreAverageResultBean.getData().getAllHardScore() != null) {
                                if (null != tvTotal3) {
                                    tvTotal3.setText(getScoreAverageResultBean.getData().getAllHardScore().toString());
                                }
                                full = full + getScoreAverageResultBean.getData().getAllHardScore();
                            }
                            // Lost marks per band are total minus obtained, for example 40 - 34 =
                            // 6 for the easy band. When the student's band score exists but the
                            // total does not, the field shows 0.0 and nothing is added.
                            if (getScoreAverageResultBean.getData().getMyEasyScore() != null) {
                                if (getScoreAverageResultBean.getData().getAllEasyScore() != null && getScoreAverageResultBean.getData().getMyEasyScore() != null) {
                                    Float missEasyScore = getScoreAverageResultBean.getData().getAllEasyScore() - getScoreAverageResultBean.getData().getMyEasyScore();
                                    missScore = missScore + missEasyScore;
                                    if (null != tvMiss1) {
                                        tvMiss1.setText(String.valueOf(missEasyScore));
                                    }
                                } else {
                                    if (null != tvMiss1) {
                                        tvMiss1.setText("0.0");
                                    }
                                }

                            }
                            if (getScoreAverageResultBean.getData().getMyMidScore() != null) {
                                if (getScoreAverageResultBean.getData().getAllMidScore() != null && getScoreAverageResultBean.getData().getMyMidScore() != null) {
                                    Float missMidScore = getScoreAverageResultBean.getData().getAllMidScore() - getScoreAverageResultBean.getData().getMyMidScore();
                                    missScore = missScore + missMidScore;
                                    if (null != tvMiss2) {
                                        tvMiss2.setText(String.valueOf(missMidScore));
                                    }
                                } else {
                                    if (null != tvMiss2) {
                                        tvMiss2.setText("0.0");
                                    }
                                }

                            }

                            if (getScoreAverageResultBean.getData().getMyHardScore() != null) {
                                if (getScoreAverageResultBean.getData().getAllHardScore() != null && getScoreAverageResultBean.getData().getMyHardScore() != null) {
                                    Float missHardScore = getScoreAverageResultBean.getData().getAllHardScore() - getScoreAverageResultBean.getData().getMyHardScore();
                                    missScore = missScore + missHardScore;
                                    if (null != tvMiss3) {
                                        tvMiss3.setText(String.valueOf(missHardScore));
                                    }
                                } else {
                                    if (null != tvMiss3) {
                                        tvMiss3.setText("0.0");
                                    }
                                }

                            }
                            Float easy = getScoreAverageResultBean.getData().getMyEasyScore();
                            Float mid = getScoreAverageResultBean.getData().getMyMidScore();
                            Float hard = getScoreAverageResultBean.getData().getMyHardScore();

                            // Each pie gets two slices, lost then obtained, for example 6 and 34
                            // for the easy band. A band missing either value keeps its previous
                            // chart.
                            if (getScoreAverageResultBean.getData().getAllEasyScore() != null && getScoreAverageResultBean.getData().getMyEasyScore() != null) {
                                List<Float> floatList1 = new ArrayList<>();
                                Float missScore1 = getScoreAverageResultBean.getData().getAllEasyScore() - getScoreAverageResultBean.getData().getMyEasyScore();
                                floatList1.add(missScore1);
                                floatList1.add(getScoreAverageResultBean.getData().getMyEasyScore());
                                if (null != pcv1) {
                                    PieChartUtil pieChartUtil1 = new PieChartUtil(pcv1, floatList1, UiUtil.getString(R.string.P0203_tv_easy_question));
                                    pieChartUtil1.initPieChart();
                                }

                            }

                            if (getScoreAverageResultBean.getData().getAllMidScore() != null && getScoreAverageResultBean.getData().getMyMidScore() != null) {
                                List<Float> floatList2 = new ArrayList<>();
                                Float missScore2 = getScoreAverageResultBean.getData().getAllMidScore() - getScoreAverageResultBean.getData().getMyMidScore();
                                floatList2.add(missScore2);
                                floatList2.add(getScoreAverageResultBean.getData().getMyMidScore());
                                if (null != pcv2) {
                                    PieChartUtil pieChartUtil2 = new PieChartUtil(pcv2, floatList2, UiUtil.getString(R.string.P0203_tv_middle_question));
                                    pieChartUtil2.initPieChart();

                                }

                            }

                            if (getScoreAverageResultBean.getData().getAllHardScore() != null && getScoreAverageResultBean.getData().getMyHardScore() != null) {
                                List<Float> floatList3 = new ArrayList<>();
                                Float missScore3 = getScoreAverageResultBean.getData().getAllHardScore() - getScoreAverageResultBean.getData().getMyHardScore();
                                floatList3.add(missScore3);
                                floatList3.add(getScoreAverageResultBean.getData().getMyHardScore());
                                if (null != pcv3) {
                                    PieChartUtil pieChartUtil3 = new PieChartUtil(pcv3, floatList3, UiUtil.getString(R.string.P0203_tv_difficult_question));
                                    pieChartUtil3.initPieChart();
                                }

                            }

                            // With band totals 40, 50 and 60 and obtained marks 34, 38 and 30,
                            // missScore is 6 + 12 + 30 = 48 and full is 150. The summary is then
                            // formatted with 150.0, 102.0 and 48.0.
                            if (null != tvMissPoint) {
                                tvMissPoint.setText(missScore.toString());
                            }
                            if (null != tvExplain3) {
                                String result = UiUtil.getString(R.string.P0204_report_analysis);
                                tvExplain3.setText(String.format(result, String.valueOf(full), String.valueOf(full - missScore), String.valueOf(missScore)));
                            }

                        }
                    }
                }

            }

            @Override
            public void fail(String result) {
                getScoreAverageFlag = true;
            }

            @Override
            public void netError() {
                getScoreAverageFlag = true;
            }
        }, getScoreAverageBean);
    }


    /**
     * 知识点板块
     */
    private void getTermNodus() {
        // Loads the top knowledge-point list for this subject into scoreReportTopList, which the
        // lvTop10 adapter shows.
        GetTermNodusBean getTermNodusBean = new GetTermNodusBean();
        getTermNodusBean.setStudentNo(SharePreferenceUtil.getStudentTeacherId());
        getTermNodusBean.setExamId(getArguments().getString(EXAM_ID));
        getTermNodusBean.setSubjectId(Integer.parseInt(((GetSubjectResultDataBean) getArguments().getSerializable(SUBJECT_INFO)).getSubjectId()));
        getTermNodusFlag = false;
        new HttpImpl().getTermNodus(new HttpInterface() {
            @Override
            public void success(String resultData) {
                getTermNodusFlag = true;
                GetTermNodusResultBean getTermNodusResultBean = null;
                try {
                    getTermNodusResultBean = new Gson().fromJson(resultData, GetTermNodusResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (getTermNodusResultBean != null && getTermNodusResultBean.getMeta() != null) {
                    if (getTermNodusResultBean.getMeta().isSuccess()) {
                        if (getTermNodusResultBean.getData() != null && getTermNodusResultBean.getData().getScoreReportTopList() != null) {
                            // The adapter's own list instance is cleared and refilled, then the
                            // adapter is notified before the view check below.
                            scoreReportTopList.clear();
                            for (ScoreReportTopBean scoreReportTopBean : getTermNodusResultBean.getData().getScoreReportTopList()) {
                                scoreReportTopList.add(scoreReportTopBean);

                            }
                            termNodusListAdapter.notifyDataSetChanged();
                            // Stops before the scroll and visibility changes when the view has
                            // been unbound.
                            if (null == sv) {
                                return;
                            }
                            sv.post(new Runnable() {
                                public void run() {
                                    sv.fullScroll(ScrollView.FOCUS_UP);//滚动到顶部
                                }
                            });

                            // An empty list swaps the list view for the top no-data text.
                            if (scoreReportTopList.size() > 0) {
                                mTvNotDataTop.setVisibility(View.GONE);
                                lvTop10.setVisibility(View.VISIBLE);
                            } else {
                                mTvNotDataTop.setVisibility(View.VISIBLE);
                                lvTop10.setVisibility(View.GONE);
                            }
                        }
                    }

                }

            }

            @Override
            public void fail(String result) {
                getTermNodusFlag = true;
            }

            @Override
            public void netError() {
                getTermNodusFlag = true;
            }
        }, getTermNodusBean);
    }

    /**
     * 知识点掌握情况
     */
    private void getKnowWellKnowledgePoint() {
        // Runs at load and on every ll_master or ll_unmaster click. masterFlag, read when the
        // answer arrives, decides which half of the response is shown.
        GetKnowWellKnowledgePointBean getKnowWellKnowledgePointBean = new GetKnowWellKnowledgePointBean();
        getKnowWellKnowledgePointBean.setStudentNo(SharePreferenceUtil.getStudentTeacherId());
        getKnowWellKnowledgePointBean.setExamId(getArguments().getString(EXAM_ID));
        getKnowWellKnowledgePointBean.setSubjectId(Integer.parseInt(((GetSubjectResultDataBean) getArguments().getSerializable(SUBJECT_INFO)).getSubjectId()));
        getKnowWellKnowledgePointFlag = false;
        new HttpImpl().getKnowWellKnowledgePoint(new HttpInterface() {
            @Override
            public void success(String resultData) {
                getKnowWellKnowledgePointFlag = true;
                GetKnowWellKnowledgePointResultBean getKnowWellKnowledgePointResultBean = null;
                try {
                    getKnowWellKnowledgePointResultBean = new Gson().fromJson(resultData, GetKnowWellKnowledgePointResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (getKnowWellKnowledgePointResultBean != null && getKnowWellKnowledgePointResultBean.getMeta() != null) {
                    if (getKnowWellKnowledgePointResultBean.getMeta().isSuccess()) {
                        if (getKnowWellKnowledgePointResultBean.getData() != null) {
                            // One LayoutParams object with 12 px left and top margins is shared by
                            // every tag built below.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.setMargins(12, 12, 0, 0);
                            if (null != llKnowledge) {
                                // Old tags are removed first, in either mode, so a repeat call
                                // does not stack duplicates.
                                llKnowledge.removeAllViews();
                                if (masterFlag) {
                                    if (getKnowWellKnowledgePointResultBean.getData().getGetMyFullKnowledgePoint() != null) {
                                        for (GetMyFullKnowledgePointBean getMyFullKnowledgePointBean : getKnowWellKnowledgePointResultBean.getData().getGetMyFullKnowledgePoint()) {
                                            TextView tv = new TextView(getContext());
                                            tv.setTextSize(12);
                                            tv.setText(getMyFullKnowledgePointBean.getKnowledgeName());
                                            tv.setTextColor(UiUtil.getColor(R.color.white));
                                            tv.setBackgroundResource(R.drawable.round_nocolor_15dp);
                                            // The background is cast to GradientDrawable for
                                            // recolouring, so round_nocolor_15dp must inflate to a
                                            // shape drawable or the cast fails.
                                            GradientDrawable p = (GradientDrawable) tv.getBackground();
                                            p.setColor(UiUtil.getColor(R.color.pervious_exam_base_blue));
                                            tv.setLayoutParams(params);
                                            tv.setPadding(20, 12, 20, 12);
                                            llKnowledge.addView(tv);
                                        }
                                        // An empty mastered list hides the tag layout and shows
                                        // the shared no-data text.
                                        if (getKnowWellKnowledgePointResultBean.getData().getGetMyFullKnowledgePoint().size() == 0) {
                                            mTvNotData.setVisibility(View.VISIBLE);
                                            llKnowledge.setVisibility(View.GONE);
                                        } else {
                                            llKnowledge.setVisibility(View.VISIBLE);
                                            mTvNotData.setVisibility(View.GONE);
                                        }
                                    }

                                }
                                // Unmastered mode turns each report entry into a
                                // ScoreReportTopBean for the false-mode adapter. The name is
                                // copied only when the entry has a score report, the count is the
                                // total score, and the student's and grade averages go into a
                                // nested ScoreReportBean1.
                                if (!masterFlag) {
                                    if (getKnowWellKnowledgePointResultBean.getData().getScoreReport01List() != null) {
                                        unMasterKnowledgeList.clear();
                                        for (ScoreReport01ListBean scoreReport01ListBean : getKnowWellKnowledgePointResultBean.getData().getScoreReport01List()) {
                                            ScoreReportTopBean scoreReportTopBean = new ScoreReportTopBean();
                                            if (scoreReport01ListBean.getScoreReport() != null) {
                                                scoreReportTopBean.setKnowledgeName(scoreReport01ListBean.getKnowledgeName());
                                            }
                                            scoreReportTopBean.setKnowledgeCount(scoreReport01ListBean.getTotalScore());
                                            ScoreReportBean1 scoreReportBean = new ScoreReportBean1();
                                            if (scoreReport01ListBean.getScoreReport() != null) {
                                                scoreReportBean.setMyAvgKnowledge(scoreReport01ListBean.getScoreReport().getMyAvgKnowledge());
                                                scoreReportBean.setGradeAvgKnowledge(scoreReport01ListBean.getScoreReport().getGradeAvgKnowledge());
                                            }
                                            scoreReportTopBean.setScoreReport(scoreReportBean);
                                            unMasterKnowledgeList.add(scoreReportTopBean);
                                        }
                                        if (unMasterKnowledgeList.size() == 0) {
                                            lvKnowledge.setVisibility(View.GONE);
                                            mTvNotData.setVisibility(View.VISIBLE);
                                        } else {
                                            lvKnowledge.setVisibility(View.VISIBLE);
                                            mTvNotData.setVisibility(View.GONE);
                                        }
                                        unMasterKnowledgeListAdapter.notifyDataSetChanged();

                                    }
                                }
                            }
                        }
                    }

                }

            }

            @Override
            public void fail(String result) {
                getKnowWellKnowledgePointFlag = true;
            }

            @Override
            public void netError() {
                getKnowWellKnowledgePointFlag = true;
            }
        }, getKnowWellKnowledgePointBean);
    }

    /**
     * Cancels the timer so polling stops, closes the dialog, then unbinds. After unbind the bound
     * fields are null, and the callbacks' null checks test for exactly that.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        timer.cancel();
        loadingDialog.cancelDialog();
        unbinder.unbind();
    }

    /**
     * Each tab click first moves its underline, then sets the scope flag its request reads and
     * repeats that request. The new data replaces the old only when the answer arrives.
     */
    @OnClick({R.id.ll_myclass, R.id.ll_mygrade, R.id.ll_class, R.id.ll_grade, R.id
            .tv_see_all, R.id.ll_master, R.id.ll_unmaster})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_myclass:
                lineMyClass.setVisibility(View.VISIBLE);
                lineMyGrade.setVisibility(View.INVISIBLE);
                myClassGradeFlag = true;
                // Restarts the head-count request, which chains getOneSubjectInfo, so the rank
                // chart redraws in the chosen scope.
                getClassAndGradeTotleNum();
                break;
            case R.id.ll_mygrade:
                lineMyClass.setVisibility(View.INVISIBLE);
                lineMyGrade.setVisibility(View.VISIBLE);
                myClassGradeFlag = false;
                getClassAndGradeTotleNum();
                break;
            case R.id.ll_class:
                classGradeFlag = true;
                lineClass.setVisibility(View.VISIBLE);
                lineGrade.setVisibility(View.INVISIBLE);
                // The distribution request reads classGradeFlag, so the flag is set before the
                // call.
                getExamSubjectSubsection();
                break;
            case R.id.ll_grade:
                classGradeFlag = false;
                lineClass.setVisibility(View.INVISIBLE);
                lineGrade.setVisibility(View.VISIBLE);
                getExamSubjectSubsection();
                break;
            // Opens the full scoring-rate page, passing the exam id as a string extra and the
            // subject id parsed to an int.
            case R.id.tv_see_all:
                Intent intent = new Intent();
                intent.setClass(getActivity(), ScoringRateDetailActivity.class);
                intent.putExtra("exam_id", getArguments().getString(EXAM_ID));
                intent.putExtra("subject_id", Integer.parseInt(((GetSubjectResultDataBean) getArguments().getSerializable(SUBJECT_INFO)).getSubjectId()));
                startActivity(intent);
                break;
            case R.id.ll_master:
                masterFlag = true;
                lineMaster.setVisibility(View.VISIBLE);
                lineUnmaster.setVisibility(View.INVISIBLE);
                // Visibility is switched at once, and getKnowWellKnowledgePoint may switch it
                // again to the no-data text when the answer is empty.
                llKnowledge.setVisibility(View.VISIBLE);
                lvKnowledge.setVisibility(View.GONE);
                getKnowWellKnowledgePoint();
                break;
            case R.id.ll_unmaster:
                masterFlag = false;
                lineMaster.setVisibility(View.INVISIBLE);
                lineUnmaster.setVisibility(View.VISIBLE);
                llKnowledge.setVisibility(View.GONE);
                lvKnowledge.setVisibility(View.VISIBLE);
                getKnowWellKnowledgePoint();
                break;
            default:
                break;
        }
    }
}
