/*
 * Builds one student's report for one exam. When the view is created it shows a loading dialog and
 * starts six server requests, and the class-and-grade count reply starts a seventh request for
 * ranking progress. Each callback parses its JSON with Gson and, when the reply's meta reports
 * success, fills labels, grids and hellocharts views. A Timer polls one completion flag per
 * request and closes the dialog on the main thread once every flag is set. The total-score and
 * subject-strength callbacks share the total and the two subject buffers, and whichever finishes
 * second writes the full summary, while tab clicks rerun only the count-and-progress or the
 * score-difference request.
 */
package com.example.administrator.studentsclient.ui.fragment.perviousExam;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.adapter.previousExam.PointDifListAdapter;
import com.example.administrator.studentsclient.adapter.previousExam.SubjectPointAdapter;
import com.example.administrator.studentsclient.bean.preniousExam.GetAllScoreListBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetAllScoreListResultBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetAllScoreListResultDataBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetClassAndGradeTotleNumBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetClassAndGradeTotleNumResultBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetGradeScoreAvgBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetGradeScoreAvgBeanResultBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetMyScoreBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetMyScoreListBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetMyScoreResultBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetOneSubjectInfoResultBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetProgressInfoBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetRateValueInfoListBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetRateValueInfoListResultBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetScoreAverageBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetScoreAverageResultBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetSubjectResultDataBean;
import com.example.administrator.studentsclient.bean.preniousExam.LineChartBean;
import com.example.administrator.studentsclient.bean.preniousExam.SubjectPointListBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.common.AllViewInScrollGridView;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.ui.view.common.AdvantagesDisadvantagesUtil;
import com.example.administrator.studentsclient.ui.view.common.ColumnChartUtil;
import com.example.administrator.studentsclient.ui.view.common.LineChartUtil;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.common.PieChartUtil;
import com.example.administrator.studentsclient.utils.GridViewInScroll;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * Must be created through newInstance, because initView and every request read the subject bean,
 * exam name and exam id from the arguments Bundle, and getArguments() returns null when no
 * arguments were set.
 */
public class GeneralReportFragment extends BaseFragment {

    /**
     * Bundle keys written by newInstance. SUBJECT_INFO holds a serializable
     * GetSubjectResultDataBean whose name fills the header and whose id is sent only by
     * getScoreAverage.
     */
    public static final String SUBJECT_INFO = "SUBJECT_INFO";
    public static final String TEST_NAME = "TEST_NAME";
    public static final String EXAM_ID = "EXAM_ID";
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_subject_name)
    TextView tvSubjectName;
    @BindView(R.id.tv_test_name)
    TextView tvTestName;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.tv_advantage_subject)
    TextView tvAdvantageSubject;
    @BindView(R.id.tv_inferiority_subject)
    TextView tvInferioritySubject;
    @BindView(R.id.tv_miss_point)
    TextView tvMissPoint;
    @BindView(R.id.pcv1)
    PieChartView pcv1;
    @BindView(R.id.pcv2)
    PieChartView pcv2;
    @BindView(R.id.pcv3)
    PieChartView pcv3;
    @BindView(R.id.tv_miss1)
    TextView tvMiss1;
    @BindView(R.id.tv_miss2)
    TextView tvMiss2;
    @BindView(R.id.tv_miss3)
    TextView tvMiss3;
    @BindView(R.id.lcv)
    LineChartView lcv;
    @BindView(R.id.ccv)
    ColumnChartView ccv;
    @BindView(R.id.bcv)
    ColumnChartView bcv;
    @BindView(R.id.tv_explain0)
    TextView tvExplain0;
    @BindView(R.id.tv_explain1)
    TextView tvExplain1;
    @BindView(R.id.tv_explain2)
    TextView tvExplain2;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_total1)
    TextView tvTotal1;
    @BindView(R.id.tv_total2)
    TextView tvTotal2;
    @BindView(R.id.tv_total3)
    TextView tvTotal3;
    @BindView(R.id.line_myclass)
    View lineMyClass;
    @BindView(R.id.line_mygrade)
    View lineMyGrade;
    @BindView(R.id.line_class)
    View lineClass;
    @BindView(R.id.line_grade)
    View lineGrade;
    @BindView(R.id.gv_point)
    AllViewInScrollGridView gvPoint;
    @BindView(R.id.gv_point_dif)
    GridViewInScroll gvPointDif;
    @BindView(R.id.tv_full)
    TextView tvFull;
    private Unbinder unbinder;
    //我班 or 我年级
    private boolean myClassGradeFlag;
    //班或者年级
    private boolean classGradeFlag;

    /**
     * Backs the per-subject score grid. getAllScoreList appends one row per subject, plus blank
     * rows so the count is a multiple of three.
     */
    private SubjectPointAdapter subjectPointAdapter;
    private List<SubjectPointListBean> subjectPointList;

    /**
     * Backs the score-difference grid. getMyScore clears and refills it on every reply, so
     * switching tabs replaces the rows rather than adding to them.
     */
    private PointDifListAdapter pointDifListAdapter;
    private List<GetMyScoreListBean> pointDifList;

    /**
     * Bound to the main looper so the Timer thread can close the dialog and cancel itself on the
     * UI thread.
     */
    private Handler mainHandler;
    private LoadingDialog loadingDialog;
    private Timer timer;
    private LineChartBean lineChartBean;
    /**
     * Class or grade headcount picked in getProgressInfo and passed to LineChartUtil as the
     * chart's scale.
     */
    private Float testPersonNum;
    /**
     * Sums over the getAllScoreList rows: total adds subject scores and full adds exam scores.
     * setTotalScore and setSummary read them later.
     */
    private Float total;
    private Float full;

    /**
     * Filled by the class-and-grade count reply and otherwise left at 0. A headcount of 0 keeps
     * the ranking chart from being drawn.
     */
    private int classStudentNumber;
    private int gradeStudentNumber;

    /**
     * Shared by getGradeScoreAvg, which appends space-terminated subject names, and by setSummary
     * and getSubject, which turn the spaces into separators. Created in loadData and not cleared
     * after that.
     */
    private StringBuffer sbAdvantageSubject;
    private StringBuffer sbInferioritySubject;

    /**
     * One completion flag per request, read together by the Timer in initData. Each becomes true
     * on success, fail or netError, so a failed call still lets the dialog close.
     */
    private boolean getAllScoreListFlag;
    private boolean getMyScoreFlag;
    private boolean getRateValueInfoListFlag;
    private boolean getScoreAverageFlag;
    private boolean getProgressInfoFlag;
    private boolean getClassAndGradeTotleNumFlag;
    private boolean getGradeScoreAvgFlag;
    /**
     * True only after a successful reply that has data. setSummary runs only when both are true,
     * so the summary waits for whichever of the two replies arrives last.
     */
    private boolean isGetAllScoreSuccess;
    private boolean isGetGradeScoreAvgSuccess;

    /**
     * Both toggles start on the class side, matching the underline views that initView makes
     * visible.
     */
    public GeneralReportFragment() {
        classGradeFlag = true;
        myClassGradeFlag = true;
        classStudentNumber = 0;
        gradeStudentNumber = 0;
        mainHandler = new Handler(Looper.getMainLooper());
        isGetAllScoreSuccess = false;
        isGetGradeScoreAvgSuccess = false;
    }

    /**
     * Packs the arguments that initView and the request builders read back. examId is sent with
     * most requests, and examName is shown as the test title.
     */
    public static GeneralReportFragment newInstance(GetSubjectResultDataBean bean, String examId, String examName) {
        Bundle args = new Bundle();
        args.putSerializable(SUBJECT_INFO, bean);
        args.putString(TEST_NAME, examName);
        args.putString(EXAM_ID, examId);
        GeneralReportFragment fragment = new GeneralReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Views are bound before initView touches them. loadData runs after initView because the reply
     * callbacks add to the lists and adapters that initView creates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_general_report, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        loadData();
        return view;
    }

    /**
     * Reads the student name from SharePreferenceUtil and the subject and test names from the
     * arguments. Sets the class underlines to match the default flags and connects each empty list
     * to its grid adapter.
     */
    private void initView() {
        loadingDialog = new LoadingDialog(getActivity(), UiUtil.getString(R.string.loading_now), false);
        tvStudentName.setText(SharePreferenceUtil.getName());
        tvSubjectName.setText(((GetSubjectResultDataBean) getArguments().get(SUBJECT_INFO)).getSubjectName());
        tvTestName.setText(getArguments().get(TEST_NAME).toString());

        lineMyClass.setVisibility(View.VISIBLE);
        lineMyGrade.setVisibility(View.INVISIBLE);
        lineClass.setVisibility(View.VISIBLE);
        lineGrade.setVisibility(View.INVISIBLE);

        subjectPointList = new ArrayList<>();
        subjectPointAdapter = new SubjectPointAdapter(getContext(), subjectPointList);
        gvPoint.setAdapter(subjectPointAdapter);

        pointDifList = new ArrayList<>();
        pointDifListAdapter = new PointDifListAdapter(getContext(), pointDifList);
        gvPointDif.setAdapter(pointDifListAdapter);
    }

    /**
     * Loading starts from onCreateView, so this hook and refreshData have nothing to do here.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... objects) {

    }

    /**
     * The subject buffers are made before any request starts, so getGradeScoreAvg and setSummary
     * never see them null.
     */
    private void loadData() {
        sbAdvantageSubject = new StringBuffer();
        sbInferioritySubject = new StringBuffer();
        initData();
    }

    /**
     * All six requests start back to back without waiting on each other. Their replies can arrive
     * in any order, which is why the summary and the dialog rely on flags rather than on call
     * order.
     */
    private void initData() {
        loadingDialog.showDialog();
        getAllScoreList();
        getScoreAverage();
        getMyScore();
        getRateValueInfoList();
        getGradeScoreAvg();
        getClassAndGradeTotleNum();

        // The task's only exit is the all-flags check. It keeps running until then, or until
        // onDestroyView cancels the timer.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Polls once a second, starting after one second. The dialog closes only when all
                // seven flags are true. getProgressInfoFlag becomes true once getProgressInfo
                // answers, or at once when the class-and-grade count response cannot start it.
                if (getAllScoreListFlag && getMyScoreFlag && getRateValueInfoListFlag && getScoreAverageFlag && getProgressInfoFlag && getClassAndGradeTotleNumFlag && getGradeScoreAvgFlag) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            loadingDialog.cancelDialog();
                            timer.cancel();
                        }
                    });
                }
            }
        }, 1000, 1000);
    }

    /**
     * Fills the per-subject grid and the total-score label with its colour, then writes the short
     * summary. May also complete the full summary.
     */
    private void getAllScoreList() {
        GetAllScoreListBean getAllScoreListBean = new GetAllScoreListBean();
        getAllScoreListBean.setStudentNo(SharePreferenceUtil.getStudentTeacherId());
        getAllScoreListBean.setExamId(getArguments().getString(EXAM_ID));

        // Cleared at the start so the Timer waits for this reply.
        getAllScoreListFlag = false;
        new HttpImpl().getAllScoreList(new HttpInterface() {
            @Override
            public void success(String sucessJson) {
                // Set before parsing, so a malformed body or a failed meta still counts as done
                // for the loading dialog.
                getAllScoreListFlag = true;
                GetAllScoreListResultBean getAllScoreListResultBean = null;
                try {
                    getAllScoreListResultBean = new Gson().fromJson(sucessJson, GetAllScoreListResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (getAllScoreListResultBean != null && getAllScoreListResultBean.getMeta() != null) {
                    if (getAllScoreListResultBean.getMeta().isSuccess()) {
                        if (getAllScoreListResultBean.getData() != null) {
                            // The sums restart at zero on each successful reply. For example,
                            // subject scores of 95, 88 and 102 give a total of 285.0.
                            total = 0f;
                            full = 0f;
                            for (GetAllScoreListResultDataBean getAllScoreListResultDataBean : getAllScoreListResultBean.getData()) {
                                SubjectPointListBean subjectPointListBean = new SubjectPointListBean();
                                subjectPointListBean.setSubjectName(getAllScoreListResultDataBean.getSubjectName());
                                subjectPointListBean.setTotalScore(getAllScoreListResultDataBean.getSubjectScores());
                                subjectPointListBean.setExamScore(getAllScoreListResultDataBean.getExamScore());
                                subjectPointListBean.setClassAvg(getAllScoreListResultDataBean.getClassAverageScore());
                                subjectPointList.add(subjectPointListBean);
                                total = total + getAllScoreListResultDataBean.getSubjectScores();
                                full = full + getAllScoreListResultDataBean.getExamScore();
                            }
                            isGetAllScoreSuccess = true;

                            //补齐3的倍数
                            if (subjectPointList.size() != 0 && subjectPointList.size() % 3 == 1) {
                                subjectPointList.add(new SubjectPointListBean());
                                subjectPointList.add(new SubjectPointListBean());
                            } else if (subjectPointList.size() != 0 && subjectPointList.size() % 3 == 2) {
                                subjectPointList.add(new SubjectPointListBean());
                            }

                            subjectPointAdapter.notifyDataSetChanged();

                            // unbind sets the views to null in onDestroyView, so a reply that
                            // arrives after the view is gone stops here. The grid data above is
                            // still updated.
                            if (tvTotal == null) {
                                return;
                            }

                            // Total and full are shown side by side, for example 285.0 and /300.0.
                            tvTotal.setText(total.toString());
                            tvFull.setText("/" + String.valueOf(full));
                            //总分比较
                            if (getAllScoreListResultBean.getData().size() > 0) {
                                if (getAllScoreListResultBean.getData().get(0) != null &&
                                        (total > getAllScoreListResultBean.getData().get(0).getAllAvgScore())) {
                                    tvTotal.setTextColor(UiUtil.getColor(R.color.base_green));
                                } else if (getAllScoreListResultBean.getData().get(0) != null && total == getAllScoreListResultBean.getData().get(0).getAllAvgScore()) {
                                    tvTotal.setTextColor(UiUtil.getColor(R.color.base_blue));
                                } else if (getAllScoreListResultBean.getData().get(0) != null && (total < getAllScoreListResultBean.getData().get(0).getAllAvgScore())) {
                                    tvTotal.setTextColor(UiUtil.getColor(R.color.base_red));
                                }
                            }
                            // Writes the short summary first. setSummary later replaces it with
                            // the longer text once the subject strengths are also known.
                            setTotalScore();
                            // getGradeScoreAvg runs the same check, so the full summary is written
                            // by whichever of the two replies lands second.
                            if (isGetGradeScoreAvgSuccess && isGetAllScoreSuccess && getActivity() != null && !getActivity().isFinishing()) {
                                setSummary();
                            }
                        }
                    } else {
                        // A reply whose meta reports failure shows its message and leaves the grid
                        // and totals unchanged.
                        ToastUtil.showText(getAllScoreListResultBean.getMeta().getMessage());
                    }
                }
            }

            @Override
            public void fail(String failReason) {
                // fail and netError only mark the request done, so the grid stays empty.
                getAllScoreListFlag = true;
            }

            @Override
            public void netError() {
                getAllScoreListFlag = true;
            }
        }, getAllScoreListBean);
    }

    /**
     * 获取自己所在班级和年级人数
     */
    private void getClassAndGradeTotleNum() {
        // Sends only the student number. On a good reply the class and grade headcounts are stored
        // and getProgressInfo is started, since the ranking chart uses the headcount as its scale.
        GetClassAndGradeTotleNumBean getClassAndGradeTotleNumBean = new GetClassAndGradeTotleNumBean();
        getClassAndGradeTotleNumBean.setStudentNo(SharePreferenceUtil.getStudentTeacherId());

        new HttpImpl().getClassAndGradeTotleNum1(new HttpInterface() {
            @Override
            public void success(String sucessJson) {
                // This flag is not reset to false by this method, so calls made later from the
                // tabs do not hold back the Timer again.
                getClassAndGradeTotleNumFlag = true;
                GetClassAndGradeTotleNumResultBean getClassAndGradeTotleNumResultBean = null;
                try {
                    getClassAndGradeTotleNumResultBean = new Gson().fromJson(sucessJson, GetClassAndGradeTotleNumResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (getClassAndGradeTotleNumResultBean != null && getClassAndGradeTotleNumResultBean.getMeta() != null) {
                    if (getClassAndGradeTotleNumResultBean.getMeta().isSuccess()) {
                        if (getClassAndGradeTotleNumResultBean.getData() != null) {
                            classStudentNumber = getClassAndGradeTotleNumResultBean.getData().getClassStudentNumber();
                            gradeStudentNumber = getClassAndGradeTotleNumResultBean.getData().getGradeStudentNumber();
                            // Returning here leaves getProgressInfoFlag to getProgressInfo, which
                            // clears it and sets it again when its own reply arrives.
                            getProgressInfo();
                            return;
                        }
                    } else {
                        ToastUtil.showText(getClassAndGradeTotleNumResultBean.getMeta().getMessage());
                    }
                }
                // Every path that does not start getProgressInfo (an unparsable body, a failed
                // meta or missing data) marks progress as done, so the dialog is not held open.
                getProgressInfoFlag = true;
            }

            @Override
            public void fail(String failedReason) {
                getClassAndGradeTotleNumFlag = true;
                getProgressInfoFlag = true;
            }

            @Override
            public void netError() {
                getClassAndGradeTotleNumFlag = true;
                getProgressInfoFlag = true;
            }
        }, getClassAndGradeTotleNumBean);
    }

    /**
     * 进步情况
     */
    private void getProgressInfo() {
        // Draws the ranking trend line for the class or the grade, chosen by myClassGradeFlag, and
        // sets the trend comment.
        GetProgressInfoBean getProgressInfoBean = new GetProgressInfoBean();
        getProgressInfoBean.setExamId(getArguments().getString(EXAM_ID));
        getProgressInfoBean.setStudentNo(SharePreferenceUtil.getStudentTeacherId());

        // Cleared before the request so the Timer also waits for this follow-up reply.
        getProgressInfoFlag = false;
        new HttpImpl().getProgressInfo(new HttpInterface() {
            @Override
            public void success(String sucessJson) {
                getProgressInfoFlag = true;
                GetOneSubjectInfoResultBean getOneSubjectInfoResultBean = null;
                try {
                    getOneSubjectInfoResultBean = new Gson().fromJson(sucessJson, GetOneSubjectInfoResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (getOneSubjectInfoResultBean != null && getOneSubjectInfoResultBean.getMeta() != null) {
                    if (getOneSubjectInfoResultBean.getMeta().isSuccess()) {
                        if (getOneSubjectInfoResultBean.getData() != null) {
                            // X values are the exam names in server order. Y values are the
                            // ranking lists flattened into one list.
                            List<String> xList = new ArrayList<String>();
                            List<Float> yList = new ArrayList<>();

                            if (getOneSubjectInfoResultBean.getData() != null && getOneSubjectInfoResultBean.getData().getExamNameList() != null) {
                                for (String examName : getOneSubjectInfoResultBean.getData().getExamNameList()) {
                                    xList.add(examName);
                                }
                            }

                            //此时getActivity可能null  所以要判断
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                // The headcount follows the same toggle as the ranking series, so
                                // the class view is scaled by classStudentNumber and the grade
                                // view by gradeStudentNumber.
                                if (myClassGradeFlag) {
                                    testPersonNum = (float) classStudentNumber;
                                    if (getOneSubjectInfoResultBean.getData() != null && getOneSubjectInfoResultBean.getData().getClassRankingList() != null) {
                                        // Every value of every inner list goes into yList. The
                                        // comment is recomputed for each value from the last two
                                        // entries of the current inner list, so the text that
                                        // remains comes from the last inner list.
                                        for (List<Float> floatList : getOneSubjectInfoResultBean.getData().getClassRankingList()) {
                                            for (Float aFloat : floatList) {
                                                yList.add(aFloat);
                                                if (tvExplain0 != null) {
                                                    if (floatList.size() > 1) {
                                                        // Compares the newest entry with the one before it.
                                                        // [12.0, 8.0] gives 8 < 12 and comment_1_1, [8.0,
                                                        // 12.0] gives comment_1_2, and equal values or a
                                                        // one-entry list give comment_1_3.
                                                        if (floatList.get(floatList.size() - 1) < floatList.get(floatList.size() - 2)) {
                                                            tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_1));
                                                        } else if (floatList.get(floatList.size() - 1).equals((floatList.get(floatList.size() - 2)))) {
                                                            tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_3));
                                                        } else if (floatList.get(floatList.size() - 1) > floatList.get(floatList.size() - 2)) {
                                                            tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_2));
                                                        }
                                                    } else {
                                                        tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_3));
                                                    }
                                                } else {
                                                    // If the view is unbound partway through the loop,
                                                    // the whole callback returns and no chart is drawn.
                                                    return;
                                                }

                                            }
                                        }
                                    }
                                } else {
                                    // The grade branch mirrors the class branch, using the grade
                                    // ranking list and the grade headcount.
                                    testPersonNum = (float) gradeStudentNumber;
                                    if (getOneSubjectInfoResultBean.getData() != null && getOneSubjectInfoResultBean.getData().getGradeRankingList() != null) {
                                        for (List<Float> floatList : getOneSubjectInfoResultBean.getData().getGradeRankingList()) {
                                            for (Float aFloat : floatList) {
                                                yList.add(aFloat);

                                                if (tvExplain0 != null) {
                                                    if (floatList.size() > 1) {
                                                        if (floatList.get(floatList.size() - 1) < floatList.get(floatList.size() - 2)) {
                                                            tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_1));
                                                        } else if (floatList.get(floatList.size() - 1).equals((floatList.get(floatList.size() - 2)))) {
                                                            tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_3));
                                                        } else if (floatList.get(floatList.size() - 1) > floatList.get(floatList.size() - 2)) {
                                                            tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_2));
                                                        }
                                                    } else {
                                                        tvExplain0.setText(UiUtil.getString(R.string.P0203_tv_comment_1_3));
                                                    }
                                                } else {
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }

                                lineChartBean = new LineChartBean();
                                lineChartBean.setxList(xList);
                                lineChartBean.setyList(yList);
                                lineChartBean.setxName(UiUtil.getString(R.string.P0203_tv_test_name));
                                lineChartBean.setyName(UiUtil.getString(R.string.P0203_tv_rank));

                                // The chart is drawn only when there is at least one exam name, at
                                // least one ranking value and a positive headcount. A headcount of
                                // 0 from the count reply skips the chart.
                                if (lcv != null && lineChartBean != null && lineChartBean.getxList() != null && lineChartBean.getxList().size() > 0 && lineChartBean.getyList() != null && lineChartBean.getyList().size() > 0 && testPersonNum > 0f) {
                                    LineChartUtil lineChartUtil = new LineChartUtil(getContext(), lcv, lineChartBean.getxList(), lineChartBean.getyList(), lineChartBean.getxName(), lineChartBean.getyName(), testPersonNum, sv, true, true);
                                    lineChartUtil.initLineChart();
                                }
                            }
                        }
                    } else {
                        ToastUtil.showText(getOneSubjectInfoResultBean.getMeta().getMessage());
                    }
                }
            }

            @Override
            public void fail(String failedReason) {
                getProgressInfoFlag = true;
            }

            @Override
            public void netError() {
                getProgressInfoFlag = true;
            }
        }, getProgressInfoBean);
    }

    /**
     * 易 中 难题平均分
     */
    private void getScoreAverage() {
        // Fetches the easy, medium and hard totals and the student's own scores for the selected
        // subject. Then fills the labels, the three pie charts and the analysis sentence.
        GetScoreAverageBean getScoreAverageBean = new GetScoreAverageBean();
        getScoreAverageBean.setStudentNo(SharePreferenceUtil.getStudentTeacherId());
        getScoreAverageBean.setExamId(getArguments().getString(EXAM_ID));
        // The subject id is stored as a string in the bean and parsed here. A non-numeric id
        // throws NumberFormatException before any request is made.
        getScoreAverageBean.setSubjectId(Integer.parseInt(((GetSubjectResultDataBean) getArguments().getSerializable(SUBJECT_INFO)).getSubjectId()));

        getScoreAverageFlag = false;
        new HttpImpl().getScoreAverage(new HttpInterface() {
            @Override
            public void success(String sucessJson) {
                getScoreAverageFlag = true;
                GetScoreAverageResultBean getScoreAverageResultBean = null;
                try {
                    getScoreAverageResultBean = new Gson().fromJson(sucessJson, GetScoreAverageResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Unlike most other callbacks, a reply whose meta reports failure shows no toast
                // here.
                if (getScoreAverageResultBean != null && getScoreAverageResultBean.getMeta() != null && getScoreAverageResultBean.getMeta().isSuccess()) {
                    if (getScoreAverageResultBean.getData() != null) {
                        // The views below are used without null checks, so a fragment no longer
                        // attached, or whose views were unbound, stops here and leaves the charts
                        // and labels untouched.
                        if (!isAdded() || tvTotal1 == null) {
                            return;
                        }

                        //总分
                        Float allScore = 0f;
                        // allScore adds each difficulty total that is present. A missing total
                        // adds nothing and leaves its label unchanged.
                        if (getScoreAverageResultBean.getData().getAllEasyScore() != null) {
                            tvTotal1.setText(getScoreAverageResultBean.getData().getAllEasyScore().toString());
                            allScore = allScore + getScoreAverageResultBean.getData().getAllEasyScore();
                        }
                        if (getScoreAverageResultBean.getData().getAllMidScore() != null) {
                            tvTotal2.setText(getScoreAverageResultBean.getData().getAllMidScore().toString());
                            allScore = allScore + getScoreAverageResultBean.getData().getAllMidScore();
                        }
                        if (getScoreAverageResultBean.getData().getAllHardScore() != null) {
                            tvTotal3.setText(getScoreAverageResultBean.getData().getAllHardScore().toString());
                            allScore = allScore + getScoreAverageResultBean.getData().getAllHardScore();
                        }

                        //丢失分
                        Float missAll = 0f;
                        // Missed points per difficulty are the total minus the student's own
                        // score; for example, an easy total of 30 and an own score of 24 give 6.0.
                        // missAll sums only the difficulties where both values exist.
                        Float miss1;
                        Float miss2;
                        Float miss3;

                        // When the own score exists but the total is missing, the label shows 0.0.
                        // When the own score is missing, the label is not touched.
                        if (getScoreAverageResultBean.getData().getMyEasyScore() != null) {
                            if (getScoreAverageResultBean.getData().getAllEasyScore() != null && getScoreAverageResultBean.getData().getMyEasyScore() != null) {
                                miss1 = getScoreAverageResultBean.getData().getAllEasyScore() - getScoreAverageResultBean.getData().getMyEasyScore();
                                missAll = missAll + miss1;
                                tvMiss1.setText(String.valueOf(miss1));
                            } else {
                                tvMiss1.setText("0.0");
                            }
                        }

                        if (getScoreAverageResultBean.getData().getMyMidScore() != null) {
                            if (getScoreAverageResultBean.getData().getAllMidScore() != null && getScoreAverageResultBean.getData().getMyMidScore() != null) {
                                miss2 = getScoreAverageResultBean.getData().getAllMidScore() - getScoreAverageResultBean.getData().getMyMidScore();
                                missAll = missAll + miss2;
                                tvMiss2.setText(String.valueOf(miss2));
                            } else {
                                tvMiss2.setText("0.0");
                            }
                        }

                        if (getScoreAverageResultBean.getData().getMyHardScore() != null) {
                            if (getScoreAverageResultBean.getData().getAllHardScore() != null && getScoreAverageResultBean.getData().getMyHardScore() != null) {
                                miss3 = getScoreAverageResultBean.getData().getAllHardScore() - getScoreAverageResultBean.getData().getMyHardScore();
                                missAll = missAll + miss3;
                                tvMiss3.setText(String.valueOf(miss3));
                            } else {
                                tvMiss3.setText("0.0");
                            }
                        }

                        Float easeyMiss = 0f;
                        Float midMiss = 0f;
                        Float hardMiss = 0f;

                        // Each pie gets two slices, missed points first and own points second, so
                        // an easy total of 30 and an own score of 24 give [6.0, 24.0]. A
                        // difficulty missing either value draws no pie.
                        if (getScoreAverageResultBean.getData().getAllEasyScore() != null && getScoreAverageResultBean.getData().getMyEasyScore() != null) {
                            List<Float> easyList = new ArrayList<Float>();
                            easeyMiss = getScoreAverageResultBean.getData().getAllEasyScore() - getScoreAverageResultBean.getData().getMyEasyScore();
                            easyList.add(easeyMiss);
                            easyList.add(getScoreAverageResultBean.getData().getMyEasyScore());
                            PieChartUtil pieChartUtil1 = new PieChartUtil(pcv1, easyList, UiUtil.getString(R.string.P0203_tv_easy_question));
                            pieChartUtil1.initPieChart();
                        }
                        if (getScoreAverageResultBean.getData().getAllMidScore() != null && getScoreAverageResultBean.getData().getMyMidScore() != null) {
                            List<Float> midList = new ArrayList<Float>();
                            midMiss = getScoreAverageResultBean.getData().getAllMidScore() - getScoreAverageResultBean.getData().getMyMidScore();
                            midList.add(midMiss);
                            midList.add(getScoreAverageResultBean.getData().getMyMidScore());
                            PieChartUtil pieChartUtil2 = new PieChartUtil(pcv2, midList, UiUtil.getString(R.string.P0203_tv_middle_question));
                            pieChartUtil2.initPieChart();
                        }
                        if (getScoreAverageResultBean.getData().getAllHardScore() != null && getScoreAverageResultBean.getData().getMyHardScore() != null) {
                            List<Float> hardList = new ArrayList<Float>();
                            hardMiss = getScoreAverageResultBean.getData().getAllHardScore() - getScoreAverageResultBean.getData().getMyHardScore();
                            hardList.add(hardMiss);
                            hardList.add(getScoreAverageResultBean.getData().getMyHardScore());
                            PieChartUtil pieChartUtil3 = new PieChartUtil(pcv3, hardList, UiUtil.getString(R.string.P0203_tv_difficult_question));
                            pieChartUtil3.initPieChart();
                        }

                        // With totals of 30, 40 and 30 and own scores of 24, 30 and 15, missAll is
                        // 31.0 and the analysis text receives 100.0, 69.0 and 31.0 as its three
                        // format arguments.
                        tvMissPoint.setText(missAll.toString());
                        String result = UiUtil.getString(R.string.P0204_report_analysis);
                        tvExplain2.setText(String.format(result, String.valueOf(allScore), String.valueOf(allScore - missAll), String.valueOf(missAll)));
                    }
                }
            }

            @Override
            public void fail(String failedReason) {
                getScoreAverageFlag = true;
            }

            @Override
            public void netError() {
                getScoreAverageFlag = true;
            }
        }, getScoreAverageBean);
    }

    /**
     * 与班级或年级平均分差对比
     */
    private void getMyScore() {
        // Builds the score-difference grid and a column chart that puts the class average beside
        // the student's own score for each subject.
        GetMyScoreBean getMyScoreBean = new GetMyScoreBean();
        getMyScoreBean.setStudentNo(SharePreferenceUtil.getStudentTeacherId());
        getMyScoreBean.setExamId(getArguments().getString(EXAM_ID));

        getMyScoreFlag = false;
        new HttpImpl().getMyScore(new HttpInterface() {
            @Override
            public void success(String sucessJson) {
                getMyScoreFlag = true;
                GetMyScoreResultBean getMyScoreResultBean = null;
                try {
                    getMyScoreResultBean = new Gson().fromJson(sucessJson, GetMyScoreResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (getMyScoreResultBean != null && getMyScoreResultBean.getMeta() != null) {
                    if (getMyScoreResultBean.getMeta().isSuccess()) {
                        if (getMyScoreResultBean.getData() != null) {
                            List<List<Float>> numList = new ArrayList<>();
                            List<String> nameList = new ArrayList<>();
                            // Clearing first lets the class and grade tabs reuse this call without
                            // duplicating rows.
                            pointDifList.clear();
                            for (int i = 0; i < getMyScoreResultBean.getData().getGetMyScoreList().size(); i++) {
                                // Each row is stamped with the current classGradeFlag, so every
                                // row records which tab was active when the reply arrived.
                                getMyScoreResultBean.getData().getGetMyScoreList().get(i).setClassGradeFlag(classGradeFlag);
                                pointDifList.add(getMyScoreResultBean.getData().getGetMyScoreList().get(i));

                                // Each column pair is ordered class average, then own exam score,
                                // with subject names as labels in the same index order. For
                                // example, an average of 78 and a score of 85 give [78.0, 85.0].
                                List<Float> subNumList = new ArrayList<>();
                                subNumList.add(getMyScoreResultBean.getData().getGetMyScoreList().get(i).getClassAverageScore());
                                subNumList.add(getMyScoreResultBean.getData().getGetMyScoreList().get(i).getExamScore());
                                numList.add(subNumList);

                                nameList.add(getMyScoreResultBean.getData().getGetMyScoreList().get(i).getSubjectName());
                            }

                            //此时getActivity可能null  所以要判断
                            if (getActivity() != null && !getActivity().isFinishing() && ccv != null) {
                                pointDifListAdapter.notifyDataSetChanged();
                                ColumnChartUtil columnChartUtil = new ColumnChartUtil(ccv, nameList, numList, UiUtil.getString(R.string.P0203_tv_subject), UiUtil.getString(R.string.P0203_tv_point));
                                columnChartUtil.initColumnChart();
                            }
                        }
                    } else {
                        ToastUtil.showText(getMyScoreResultBean.getMeta().getMessage());
                    }
                }
            }

            @Override
            public void fail(String failedReason) {
                getMyScoreFlag = true;
            }

            @Override
            public void netError() {
                getMyScoreFlag = true;
            }
        }, getMyScoreBean);
    }

    /**
     * 学科优势劣势
     */
    private void getRateValueInfoList() {
        // Turns each subject's rating into a bar height for the strengths chart.
        GetRateValueInfoListBean getRateValueInfoListBean = new GetRateValueInfoListBean();
        getRateValueInfoListBean.setExamId(getArguments().getString(EXAM_ID));
        getRateValueInfoListBean.setStudentNo(SharePreferenceUtil.getStudentTeacherId());

        getRateValueInfoListFlag = false;
        new HttpImpl().getRateValueInfoList(new HttpInterface() {
            @Override
            public void success(String sucessJson) {
                getRateValueInfoListFlag = true;
                GetRateValueInfoListResultBean getRateValueInfoListResultBean = null;
                try {
                    getRateValueInfoListResultBean = new Gson().fromJson(sucessJson, GetRateValueInfoListResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (getRateValueInfoListResultBean != null && getRateValueInfoListResultBean.getMeta() != null && getRateValueInfoListResultBean.getMeta().isSuccess()) {
                    if (getRateValueInfoListResultBean.getData() != null) {
                        List<String> xValue = getRateValueInfoListResultBean.getData().getSubjectNameList();
                        List<Float> yValue = new ArrayList<>();

                        if (getRateValueInfoListResultBean.getData().getRateValueList() != null) {
                            for (String rateValue : getRateValueInfoListResultBean.getData().getRateValueList()) {
                                // Ratings are matched against the resource strings: excellent
                                // gives 40, good 30, pass 20 and fail 10. Any other value adds
                                // nothing, so yValue can be shorter than the subject name list.
                                if (UiUtil.getString(R.string.P0203_tv_excellent).equals(rateValue)) {
                                    yValue.add(40f);
                                } else if (UiUtil.getString(R.string.P0203_tv_good).equals(rateValue)) {
                                    yValue.add(30f);
                                } else if (UiUtil.getString(R.string.P0203_tv_pass).equals(rateValue)) {
                                    yValue.add(20f);
                                } else if (UiUtil.getString(R.string.P0203_tv_fail).equals(rateValue)) {
                                    yValue.add(10f);
                                }
                            }
                        }
                        // bcv is null after unbind. The ratings are still parsed before this exit.
                        if (bcv == null) {
                            return;
                        }
                        AdvantagesDisadvantagesUtil bubbleChartUtil = new AdvantagesDisadvantagesUtil(bcv, xValue, yValue);
                        bubbleChartUtil.initColumnChart();
                    }
                }
            }

            @Override
            public void fail(String failedReason) {
                getRateValueInfoListFlag = true;
            }

            @Override
            public void netError() {
                getRateValueInfoListFlag = true;
            }
        }, getRateValueInfoListBean);
    }

    /**
     * 优、劣势学科
     */
    private void getGradeScoreAvg() {
        // Splits subjects into advantage and inferiority lists by a per-subject value and writes
        // both lists and an explanation. May also complete the full summary.
        GetGradeScoreAvgBean getGradeScoreAvgBean = new GetGradeScoreAvgBean();
        getGradeScoreAvgBean.setExamId(getArguments().getString(EXAM_ID));
        getGradeScoreAvgBean.setStudentNo(SharePreferenceUtil.getStudentTeacherId());

        getGradeScoreAvgFlag = false;
        new HttpImpl().getGradeScoreAvg(new HttpInterface() {
            @Override
            public void success(String sucessJson) {
                getGradeScoreAvgFlag = true;
                GetGradeScoreAvgBeanResultBean getGradeScoreAvgBeanResultBean = null;
                try {
                    getGradeScoreAvgBeanResultBean = new Gson().fromJson(sucessJson, GetGradeScoreAvgBeanResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (getGradeScoreAvgBeanResultBean != null && getGradeScoreAvgBeanResultBean.getMeta() != null && getGradeScoreAvgBeanResultBean.getMeta().isSuccess()) {
                    if (getGradeScoreAvgBeanResultBean.getData() != null) {
                        StringBuffer sbExplain = new StringBuffer();

                        if (getGradeScoreAvgBeanResultBean.getData().getSubjectNameList() != null) {
                            for (int i = 0; i < getGradeScoreAvgBeanResultBean.getData().getSubjectNameList().size(); i++) {
                                // Values are matched to names by index, and names beyond the end
                                // of the value list are skipped. A value of 0.8 or more marks an
                                // advantage, so [0.85, 0.6] for subjects [A, B] appends "A " to
                                // the advantage buffer and "B " to the inferiority buffer.
                                if (getGradeScoreAvgBeanResultBean.getData().getGradeScoreAvgLt() != null && getGradeScoreAvgBeanResultBean.getData().getGradeScoreAvgLt().size() > i) {
                                    if (getGradeScoreAvgBeanResultBean.getData().getGradeScoreAvgLt().get(i) >= 0.8) {
                                        sbAdvantageSubject.append(getGradeScoreAvgBeanResultBean.getData().getSubjectNameList().get(i) + " ");
                                    } else {
                                        sbInferioritySubject.append(getGradeScoreAvgBeanResultBean.getData().getSubjectNameList().get(i) + " ");
                                    }
                                }
                            }
                        }

                        // Set even when no subject qualified, so setSummary can still run with
                        // empty lists.
                        isGetGradeScoreAvgSuccess = true;
                        if (tvAdvantageSubject != null) {
                            tvAdvantageSubject.setText(sbAdvantageSubject.toString());
                        }
                        if (tvInferioritySubject != null) {
                            tvInferioritySubject.setText(sbInferioritySubject.toString());
                        }

                        // The explanation is built only when the inferiority list holds non-blank
                        // text, and it repeats that list twice between three resource fragments.
                        // With no weak subject, tvExplain1 is left unchanged.
                        if (StringUtil.isNotEmpty(sbInferioritySubject.toString(), true)) {
                            sbExplain.append(UiUtil.getString(R.string.P0203_tv_comment_2_a));
                            sbExplain.append(sbInferioritySubject.toString());
                            sbExplain.append(UiUtil.getString(R.string.P0203_tv_comment_2_b));
                            sbExplain.append(sbInferioritySubject.toString());
                            sbExplain.append(UiUtil.getString(R.string.P0203_tv_comment_2_c));
                            if (tvExplain1 != null) {
                                tvExplain1.setText(sbExplain.toString());
                            }
                        }

                        // Mirrors the check in getAllScoreList. tvSummary is tested here because
                        // setSummary writes to it without a check of its own.
                        if (isGetGradeScoreAvgSuccess && isGetAllScoreSuccess && tvSummary != null && getActivity() != null && !getActivity().isFinishing()) {
                            setSummary();
                        }
                    }
                }
            }

            @Override
            public void fail(String failedReason) {
                getGradeScoreAvgFlag = true;
            }

            @Override
            public void netError() {
                getGradeScoreAvgFlag = true;
            }
        }, getGradeScoreAvgBean);
    }

    /**
     * Short summary made of the name, the summary word, the total and the full-point word, written
     * as soon as the totals arrive.
     */
    private void setTotalScore() {
        String name = SharePreferenceUtil.getName();
        String summaryWord = UiUtil.getString(R.string.P0203_summary);
        String totalText = String.valueOf(total);
        String fullPointWord = UiUtil.getString(R.string.P0203_full_point);
        tvSummary.setText(name + summaryWord + totalText + fullPointWord);
    }

    /**
     * Rebuilds the short summary and adds the subject lists. The discipline lead-in appears when
     * either list is non-empty, the advantages are followed by the dominant word, and the
     * inferiorities appear twice, around the inferior word and before the problem word.
     */
    private void setSummary() {
        StringBuilder summaryBuffer = new StringBuilder();
        summaryBuffer.append(SharePreferenceUtil.getName());
        summaryBuffer.append(UiUtil.getString(R.string.P0203_summary));
        summaryBuffer.append(total);
        summaryBuffer.append(UiUtil.getString(R.string.P0203_full_point));
        if (sbAdvantageSubject.toString().length() > 0 || sbInferioritySubject.toString().length() > 0) {
            summaryBuffer.append(UiUtil.getString(R.string.P0203_various_disciplines));
        }
        // length() > 0 is enough for getSubject, which needs at least one character to drop.
        if (sbAdvantageSubject.toString().length() > 0) {
            summaryBuffer.append(getSubject(sbAdvantageSubject.toString()));
            summaryBuffer.append(UiUtil.getString(R.string.P0203_dominant_discipline));
        }
        if (sbInferioritySubject.toString().length() > 0) {
            summaryBuffer.append(getSubject(sbInferioritySubject.toString()));
            summaryBuffer.append(UiUtil.getString(R.string.P0203_nferior_discipline));
            summaryBuffer.append(getSubject(sbInferioritySubject.toString()));
            summaryBuffer.append(UiUtil.getString(R.string.P0203_problem));
        }
        tvSummary.setText(summaryBuffer.toString());
    }

    /**
     * Replaces every space with the separator resource and drops the final character. Each name
     * ends with a space, so with a one-character separator "Math English " becomes Math,
     * separator, English. An empty string would make substring throw, which setSummary avoids.
     */
    private String getSubject(String subject) {
        String result = subject.replace(" ", UiUtil.getString(R.string.P0203_stop));
        result = result.substring(0, result.length() - 1);
        return result;
    }


    /**
     * unbind sets the bound view fields to null, which the null checks in the callbacks rely on.
     * The timer and dialog are stopped so neither outlives the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (timer != null) {
            timer.cancel();
        }
        loadingDialog.cancelDialog();
    }

    /**
     * The two tab pairs are independent. My class and my grade change the ranking chart through
     * the count and progress requests, while class and grade change the score-difference grid
     * through getMyScore.
     */
    @OnClick({R.id.ll_myclass, R.id.ll_mygrade, R.id.ll_class, R.id.ll_grade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_myclass:
                lineMyClass.setVisibility(View.VISIBLE);
                lineMyGrade.setVisibility(View.INVISIBLE);
                myClassGradeFlag = true;
                // The headcounts are fetched again rather than reused, and getProgressInfo then
                // reads the new toggle.
                getClassAndGradeTotleNum();
                break;
            case R.id.ll_mygrade:
                lineMyClass.setVisibility(View.INVISIBLE);
                lineMyGrade.setVisibility(View.VISIBLE);
                myClassGradeFlag = false;
                getClassAndGradeTotleNum();
                break;
            case R.id.ll_class:
                lineClass.setVisibility(View.VISIBLE);
                lineGrade.setVisibility(View.INVISIBLE);
                classGradeFlag = true;
                // Only the score-difference request reruns, and each returned row is stamped with
                // the new flag.
                getMyScore();
                break;
            case R.id.ll_grade:
                lineClass.setVisibility(View.INVISIBLE);
                lineGrade.setVisibility(View.VISIBLE);
                classGradeFlag = false;
                getMyScore();
                break;
        }
    }
}
