/*
 * Shows one student's report for a single homework, filling its sections from several server
 * requests and opening image previews and follow-up screens. Startup runs in a fixed order:
 * onCreate binds views, initView wires adapters and listeners, and getHomeworkDeleteStatus calls
 * initData only when the server reports the homework still exists. initData fires five independent
 * requests whose callbacks each fill one section and set their own completion flag, and
 * cancelLoadDialog closes the loading dialog once all five flags are set. homeworkType decides
 * whether answers show as answer-sheet image grids (0) or as a question-bank list (1), and it also
 * steers image taps and answer-viewing rules.
 */
package com.example.administrator.studentsclient.activity.homework.synchronousClassroom;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.activity.homework.excellenthomework.MicroClassListActivity;
import com.example.administrator.studentsclient.activity.homework.excellenthomework.SeeHaveDoneWorkAnswerActivity;
import com.example.administrator.studentsclient.adapter.homework.excellenthomework.ExcellentHomeworkChildAdapter;
import com.example.administrator.studentsclient.adapter.homework.excellenthomework.ExcellentHomeworkChildGvAdapter;
import com.example.administrator.studentsclient.adapter.homework.excellenthomework.ExcellentHomeworkDetailAdapter;
import com.example.administrator.studentsclient.adapter.homework.excellenthomework.ExcellentHomeworkMarkGvAdapter;
import com.example.administrator.studentsclient.bean.common.GetNotDoneTaskBean;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.ExcellentHomeworkAnswerSheetBean;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.ExcellentHomeworkLinechartBean;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.ExcellentHomeworkQuestionBankBean;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.ExcellentHomeworkStudentScoreBean;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.ExcellentHomeworkDetailBean;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.TeacherRemarkBean;
import com.example.administrator.studentsclient.bean.parentstudy.MesureMapBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LineChartManager;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.homework.FullGridView;
import com.example.administrator.studentsclient.ui.view.homework.FullListView;
import com.example.administrator.studentsclient.utils.ActivityUtil;
import com.example.administrator.studentsclient.utils.ScreenUtil;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优秀作业答题情况
 */
public class ClassReportDetailActivity extends BaseActivity implements ExcellentHomeworkChildGvAdapter.OnExcellentAdapterListener, ExcellentHomeworkDetailAdapter.OnExcellentHomeworkDetailListener {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_right_text)
    TextView tvRightText;

    @BindView(R.id.excellent_homework_child_img_layout)
    LinearLayout excellentHomeworkChildImgLayout;

    @BindView(R.id.excellent_homework_rank_graph_layout)
    LinearLayout excellentHomeworkRankGraphLayout;

    @BindView(R.id.excellent_homework_beat_the_num_layout)
    LinearLayout excellentHomeworkBeatTheNumLayout;
    @BindView(R.id.excellent_homework_beat_the_num_tv)
    TextView excellentHomeworkBeatTheNumTv;

    @BindView(R.id.score_view_rl)
    RelativeLayout scoreViewRl;
    @BindView(R.id.excellent_homework_head_center_line)
    View excellentHomeworkHeadCenterLine;
    @BindView(R.id.class_highest_score_rl)
    RelativeLayout classHighestScoreRl;
    @BindView(R.id.class_avg_score_rl)
    RelativeLayout classAvgScoreRl;

    @BindView(R.id.excellent_homework_lc)
    LineChart mExcellentHomeworkLc;
    @BindView(R.id.excellent_homework_no_data_rl)
    RelativeLayout lineChartNoDataRl;

    @BindView(R.id.line_chart_describe_ll)
    LinearLayout lineChartDescribeLl;

    @BindView(R.id.answer_sheet_layout)
    LinearLayout answerSheetLayout;
    @BindView(R.id.mine_time_tv)
    TextView mineTimeTv;
    @BindView(R.id.class_average_time_tv)
    TextView classAverageTimeTv;

    @BindView(R.id.objective_questions_tv)
    TextView objectiveQuestionsTv;
    @BindView(R.id.subjective_questions_tv)
    TextView subjectiveQuestionTv;
    @BindView(R.id.total_points_and_full_mark_tv)
    TextView totalPointsAndFullMarkTv;
    @BindView(R.id.class_top_score_tv)
    TextView classTopScoreTv;
    @BindView(R.id.class_average_score_tv)
    TextView classAverageScoreTv;
    @BindView(R.id.excellent_homework_child_scrollview)
    ScrollView excellentHomeworkChildScrollview;

    @BindView(R.id.qusetion_bank_lv)
    ListView qusetionBankLv;
    @BindView(R.id.qusetion_gv)
    FullGridView qusetionGv;
    @BindView(R.id.solution_gv)
    FullGridView solutionGv;
    @BindView(R.id.excellent_homework_teacher_mark_gv)
    FullGridView markGv;
    @BindView(R.id.excellent_homework_teacher_mark_tv)
    TextView markTv;
    @BindView(R.id.excellent_homework_lv)
    FullListView excellentHomeworkLv;
    private ExcellentHomeworkChildAdapter homeworkAdapter;
    private ExcellentHomeworkDetailAdapter detailAdapter;
    private ExcellentHomeworkAnswerSheetBean answerSheetBean;
    private ExcellentHomeworkQuestionBankBean questionBankBean;
    private ExcellentHomeworkStudentScoreBean studentScoreBean;
    private ExcellentHomeworkChildGvAdapter questionGvAdapter, solutionGvAdapter;
    private ExcellentHomeworkMarkGvAdapter markGvAdapter;
    private LoadingDialog loadingDialog;
    /**
     * homeworkId comes from the launching intent and is sent with every request; studentNo is read
     * from shared preferences and passed on to the answer-viewing screens.
     */
    String homeworkId, studentNo;
    int subjectId;
    private List<Integer> lineColors;
    private List<String> nameList;
    private ArrayList<ArrayList<Float>> allYValueList;
    /**
     * Holds the answer sheet's published state from the question-detail response; onViewClicked
     * lets type-0 homework open the question answers only when this is "1".
     */
    private String isSeekAnswer;
    /**
     * One completion flag per request started in initData. Each callback sets its flag on success,
     * failure and network error alike, so the loading dialog closes even when some requests fail.
     */
    boolean isClassRank, isDetail, isStudentScore, isRemark, isItemAnswerDetail = false;

    /**
     * Row heights of the question-bank list, keyed by adapter position. getTotalHeightofListView
     * seeds it and the adapter's web-load callback raises the values, and the list height is
     * rebuilt from their sum.
     */
    private Map<Integer, MesureMapBean> listMeasure = new HashMap<>();
    /**
     * 0 selects the answer-sheet layout and 1 the question-bank layout in the question-detail
     * callback; image preview and answer viewing also branch on it.
     */
    int homeworkType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, because initView touches the bound views
        // straight away.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excellent_homework_child);
        ButterKnife.bind(this);
        initView();
        // Starts the data chain: the delete-status check either calls initData or finishes the
        // screen with result 604.
        getHomeworkDeleteStatus();
        // Resets the scroll view to the top so the report opens at its header.
        excellentHomeworkChildScrollview.scrollTo(0, 0);
        excellentHomeworkChildScrollview.smoothScrollTo(0, 0);
    }

    private void initView() {
        loadingDialog = new LoadingDialog(this, getString(R.string.loading_now), true);
        // A flag of 0 (also the default when the extra is absent) shows the student score, class
        // highest and class average blocks; any other value hides all four score views.
        int scoreSettingFlag = getIntent().getIntExtra("score_setting_flag", 0);
        tvRightText.setText(R.string.micro_class_list);

        if (0 == scoreSettingFlag) {
            scoreViewRl.setVisibility(View.VISIBLE);
            excellentHomeworkHeadCenterLine.setVisibility(View.VISIBLE);
            classHighestScoreRl.setVisibility(View.VISIBLE);
            classAvgScoreRl.setVisibility(View.VISIBLE);
        } else {
            scoreViewRl.setVisibility(View.GONE);
            excellentHomeworkHeadCenterLine.setVisibility(View.GONE);
            classHighestScoreRl.setVisibility(View.GONE);
            classAvgScoreRl.setVisibility(View.GONE);
        }
        // Uses the caller's title when one is passed, otherwise the generic detailed-report title.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("titleName")))
            tvTitle.setText(getIntent().getStringExtra("titleName"));
        else
            tvTitle.setText(R.string.detailed_report);
        homeworkId = getIntent().getStringExtra("homeworkId");
        homeworkType = getIntent().getIntExtra("homeworkType", 0);
        studentNo = SharePreferenceUtil.getStudentNo();
        // Falls back to the English subject id when the caller passes none; the value is only sent
        // with the rank-chart request.
        subjectId = getIntent().getIntExtra("subjectId", Constants.SUBJECT_ENGLISH_ID);
        //题库item设置
        homeworkAdapter = new ExcellentHomeworkChildAdapter(getApplicationContext());
        // Each question-bank row reports its rendered height through this callback, possibly more
        // than once, for example again after a picture finishes loading.
        homeworkAdapter.setOnWebLoadFinish(new ExcellentHomeworkChildAdapter.OnWebLoadFinish() {
            @Override
            public void onWenLoadFinish(int position, int measure, boolean isPic) {
                // A row's entry is replaced when there is none yet, when a picture load arrives
                // before the entry is marked finished, or when the new measure is taller, so a
                // stored height only grows once finished.
                if (listMeasure.get(position) == null || (isPic && !listMeasure.get(position).isFinish()) || measure > listMeasure.get(position).getHeight()) {
                    // Stores the reported height plus 10dp of padding. For example, a 300px report
                    // at density 2 is stored as 320px.
                    listMeasure.put(position, new MesureMapBean(ScreenUtil.dip2px(ClassReportDetailActivity.this, 10) + measure));
                    listMeasure.get(position).setFinish(true);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) qusetionBankLv.getLayoutParams();
                    int length = 0;
                    boolean finish = true;
                    // Sums every recorded row height, but stops at the first entry not yet marked
                    // finished. In that case the list is not resized, because some rows have not
                    // reported.
                    for (Integer mapKey : listMeasure.keySet()) {
                        length += listMeasure.get(mapKey).getHeight();
                        if (!listMeasure.get(mapKey).isFinish()) {
                            finish = false;
                            break;
                        }
                    }
                    if (finish) {
                        // The height is the summed rows plus one divider between each pair of
                        // rows. For example, rows of 320 and 420px with a 2px divider give 742px.
                        layoutParams.height = length + qusetionBankLv.getDividerHeight() * (qusetionBankLv.getAdapter().getCount() - 1);
                        qusetionBankLv.setLayoutParams(layoutParams);
                    }
                }
            }
        });

        // The per-question answer list sends image taps back through onHomeworkDetailImgClick.
        detailAdapter = new ExcellentHomeworkDetailAdapter(getApplicationContext());
        excellentHomeworkLv.setAdapter(detailAdapter);
        detailAdapter.setOnExcellentHomeworkDetailListener(this);
        questionGvAdapter = new ExcellentHomeworkChildGvAdapter(getApplicationContext());
        solutionGvAdapter = new ExcellentHomeworkChildGvAdapter(getApplicationContext());
        markGvAdapter = new ExcellentHomeworkMarkGvAdapter(getApplicationContext());
        qusetionGv.setAdapter(questionGvAdapter);
        solutionGv.setAdapter(solutionGvAdapter);
        qusetionBankLv.setAdapter(homeworkAdapter);
        markGv.setAdapter(markGvAdapter);
        // All three grids route taps to onItemClick, which previews the tapped grid's URL array
        // starting at the tapped position.
        questionGvAdapter.setOnExcellentAdapterListener(this);
        solutionGvAdapter.setOnExcellentAdapterListener(this);
        markGvAdapter.setOnExcellentAdapterListener(this);
    }

    private void initData() {
        // The two colours and names are in the same order as the series in allYValueList: the
        // student's scoring rate first, then the class average.
        lineColors = new ArrayList<>();
        lineColors.add(R.color.color_4abef9);
        lineColors.add(R.color.color_65c25a);

        nameList = new ArrayList<>();
        nameList.add(UiUtil.getString(R.string.P0204_tv_my_scoreing_rate));
        nameList.add(UiUtil.getString(R.string.P0204_tv_class_titlt_avg));
        allYValueList = new ArrayList<>();

        // Clears all five flags before any request starts, so the dialog only closes after this
        // round's callbacks have all come back.
        isStudentScore = false;
        isRemark = false;
        isClassRank = false;
        isDetail = false;
        isItemAnswerDetail = false;
        loadingDialog.showDialog();
        //学生成绩
        HttpImpl impl = new HttpImpl();
        // Score request: fills the beat count, objective and subjective scores, total over full
        // mark, class top and average, and spent times. Fields that are null or empty keep their
        // layout text.
        impl.getReportDetailScore(new HttpInterface() {
            @Override
            public void success(String response) {
                studentScoreBean = new ExcellentHomeworkStudentScoreBean();
                Log.d("getHomeworkStudentScore", "" + response);
                Gson gson = new Gson();
                studentScoreBean = gson.fromJson(response, ExcellentHomeworkStudentScoreBean.class);
                if (studentScoreBean != null && studentScoreBean.getMeta() != null && studentScoreBean.getMeta().isSuccess() && studentScoreBean != null && studentScoreBean.getData() != null) {
                    excellentHomeworkBeatTheNumTv.setText(studentScoreBean.getData().getPkNum() + getString(R.string.character_personage));
                    objectiveQuestionsTv.setText(String.valueOf(studentScoreBean.getData().getObjectiveQuestionScore()));
                    // A null subjective score is shown as "0.0" instead of the text "null".
                    subjectiveQuestionTv.setText(studentScoreBean.getData().getSubjectiveQuestionScore() == null ? "0.0" : String.valueOf(studentScoreBean.getData().getSubjectiveQuestionScore()));
                    if (studentScoreBean.getData().getStudentTotalScore() != null)
                        totalPointsAndFullMarkTv.setText(studentScoreBean.getData().getStudentTotalScore().floatValue() + "/" + studentScoreBean.getData().getFullMark());
                    if (studentScoreBean.getData().getClassHighestScore() != null)
                        classTopScoreTv.setText(studentScoreBean.getData().getClassHighestScore().floatValue() + "");
                    if (studentScoreBean.getData().getAverageScore() != null)
                        classAverageScoreTv.setText(studentScoreBean.getData().getAverageScore().doubleValue() + "");
                    if (!TextUtils.isEmpty(studentScoreBean.getData().getStudentSpentTime()))
                        mineTimeTv.setText(getTime(Integer.parseInt(studentScoreBean.getData().getStudentSpentTime())) + "");
                    if (!TextUtils.isEmpty(studentScoreBean.getData().getAverageSpentTime()))
                        classAverageTimeTv.setText(getTime(Integer.parseInt(studentScoreBean.getData().getAverageSpentTime())) + "");
                }
                isStudentScore = true;
                cancelLoadDialog();
            }

            @Override
            public void fail(String error) {
                isStudentScore = true;
                cancelLoadDialog();
            }

            @Override
            public void netError() {
                isStudentScore = true;
                cancelLoadDialog();
            }
        }, SharePreferenceUtil.getStudentNo(), homeworkId);
        // Teacher remark request: picture URLs from every remark go to the mark grid, while the
        // comment text is taken only from the first remark.
        new HttpImpl().getReportDetailMark(new HttpInterface() {
            @Override
            public void success(String response) {
                TeacherRemarkBean remarkBean = new TeacherRemarkBean();
                Log.d("getHomeworkRemark", "" + response);
                Gson gson = new Gson();
                remarkBean = gson.fromJson(response, TeacherRemarkBean.class);
                if (remarkBean != null && remarkBean.getMeta() != null && remarkBean.getMeta().isSuccess() && remarkBean.getData() != null && remarkBean.getData().size() > 0) {
                    // The array has one slot per remark. Slots for remarks without a picture URL
                    // stay null.
                    String[] urls = new String[remarkBean.getData().size()];
                    StringBuilder mark = new StringBuilder();
                    for (int i = 0; i < remarkBean.getData().size(); i++) {
                        if (remarkBean.getData().get(i).getPicUrl() != null && !remarkBean.getData().get(i).getPicUrl().equals("")) {
                            urls[i] = remarkBean.getData().get(i).getPicUrl();
                        }
                    }
                    if (remarkBean.getData().get(0).getTeacherComment() != null && !remarkBean.getData().get(0).getTeacherComment().equals(""))
                        mark.append(remarkBean.getData().get(0).getTeacherComment());

                    // The grid's visibility depends only on whether the first remark has a picture
                    // URL.
                    if (remarkBean.getData().get(0).getPicUrl() != null && urls.length > 0) {
                        markGv.setVisibility(View.VISIBLE);
                        markGvAdapter.setUrls(urls);
                    } else {
                        markGv.setVisibility(View.GONE);
                    }

                    if (!mark.toString().equals("")) {
                        markTv.setText(mark);
                    } else {
                        // With no comment text, a centred placeholder saying the teacher has not
                        // commented yet is shown instead.
                        markTv.setGravity(Gravity.CENTER);
                        markTv.setText(R.string.The_teacher_has_not_yet_given_a_comment);
                    }
                } else {
                    markGv.setVisibility(View.GONE);
                }
                isRemark = true;
                cancelLoadDialog();
            }

            @Override
            public void fail(String error) {
                isRemark = true;
                cancelLoadDialog();
            }

            @Override
            public void netError() {
                isRemark = true;
                cancelLoadDialog();
            }
        }, SharePreferenceUtil.getStudentNo(), homeworkId);

        // Rank chart request: draws the score-rate line chart when data is present, otherwise
        // hides the chart, its legend and its section and shows the no-data view. An empty
        // response body leaves the views as they were.
        new HttpImpl().getReportDetailRankChart(new HttpInterface() {
            @Override
            public void success(String response) {
                if (StringUtil.isNotEmpty(response, false)) {
                    ExcellentHomeworkLinechartBean excellentHomeworkBean = gson.fromJson(response, ExcellentHomeworkLinechartBean.class);
                    if (excellentHomeworkBean != null && excellentHomeworkBean.getMeta() != null
                            && excellentHomeworkBean.getMeta().isSuccess() && excellentHomeworkBean.getData() != null && excellentHomeworkBean.getData().size() > 0) {
                        showExcellentHomeworkLineChart(excellentHomeworkBean.getData());
                    } else {
                        mExcellentHomeworkLc.setVisibility(View.GONE);
                        lineChartDescribeLl.setVisibility(View.GONE);
                        excellentHomeworkRankGraphLayout.setVisibility(View.GONE);
                        lineChartNoDataRl.setVisibility(View.VISIBLE);
                    }
                }
                isClassRank = true;
                cancelLoadDialog();
            }

            @Override
            public void fail(String error) {
                isClassRank = true;
                cancelLoadDialog();
            }

            @Override
            public void netError() {
                isClassRank = true;
                cancelLoadDialog();
            }
        }, SharePreferenceUtil.getStudentNo(), subjectId, homeworkId);
        //学生答题情况
        new HttpImpl().getQuestionStudentAnswer(new HttpInterface() {
            @Override
            public void success(String response) {
                Log.d("getHomeworkDetail", "" + response);
                Log.e("ExcellentHomeworkChildA", Thread.currentThread().getName());
                ExcellentHomeworkDetailBean detailBena = new Gson().fromJson(response, ExcellentHomeworkDetailBean.class);
                if (detailBena != null && detailBena.getMeta().isSuccess()) {
                    Log.e("ExcellentHomeworkChildA", Thread.currentThread().getName());
                    if (detailBena.getData() != null) {
                        if (detailBena.getData().getHomeworkDetailItemList().size() > 0) {
                            long nowTime = System.currentTimeMillis();
                            long answerPublicTime = 0;
                            try {
                                // An unparsable publication time makes stringToDate return null,
                                // so stringToLong yields 0 and the current time is always later,
                                // which shows the button.
                                answerPublicTime = stringToLong(detailBena.getData().getAnswerPublicTime(), "yyyy-MM-dd HH:mm:ss");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // The micro-class list button is made visible only when the answer
                            // publication time has passed.
                            if (nowTime > answerPublicTime)
                                tvRightText.setVisibility(View.VISIBLE);
                            detailAdapter.setDetailBeans(detailBena.getData().getHomeworkDetailItemList());
                        }
                    }
                }
                isDetail = true;
                cancelLoadDialog();
            }

            @Override
            public void fail(String error) {
                isDetail = true;
                cancelLoadDialog();
            }

            @Override
            public void netError() {
                isDetail = true;
                cancelLoadDialog();
            }
        }, SharePreferenceUtil.getStudentNo(), homeworkId);
        //题目回答情况
        new HttpImpl().getQuestionDetail(new HttpInterface() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                switch (homeworkType) {
                    case 0:
                        answerSheetLayout.setVisibility(View.VISIBLE);
                        qusetionBankLv.setVisibility(View.GONE);
                        answerSheetBean = new ExcellentHomeworkAnswerSheetBean();
                        answerSheetBean = gson.fromJson(response, ExcellentHomeworkAnswerSheetBean.class);
                        if (answerSheetBean != null && answerSheetBean.getData() != null) {
                            isSeekAnswer = answerSheetBean.getData().getPublishedState();
                            if (answerSheetBean.getData().getQuestions() != null && !answerSheetBean.getData().getQuestions().isEmpty()) {
                                // Questions and uploaded answers each arrive as one
                                // comma-separated string of image URLs; the split array feeds the
                                // matching grid.
                                String[] questionUrls = answerSheetBean.getData().getQuestions().substring(0, answerSheetBean.getData().getQuestions().length()).split(",");
                                questionGvAdapter.setUrls(questionUrls);
                            }
                            if (answerSheetBean.getData().getUploadAnswer() != null && !answerSheetBean.getData().getUploadAnswer().isEmpty()) {
                                String[] solutionUrls = answerSheetBean.getData().getUploadAnswer().substring(0, answerSheetBean.getData().getUploadAnswer().length()).split(",");
                                solutionGvAdapter.setUrls(solutionUrls);
                            }
                        }
                        break;
                    case 1:
                        qusetionBankLv.setVisibility(View.VISIBLE);
                        answerSheetLayout.setVisibility(View.GONE);
                        questionBankBean = new ExcellentHomeworkQuestionBankBean();
                        questionBankBean = gson.fromJson(response, ExcellentHomeworkQuestionBankBean.class);
                        // After the rows are set, a provisional list height is computed at once,
                        // and the web-load callback refines it as each row reports its real
                        // height.
                        homeworkAdapter.setQuestionBankBeans(questionBankBean.getData());
                        getTotalHeightofListView(qusetionBankLv);
                        break;
                }
                isItemAnswerDetail = true;
                cancelLoadDialog();
            }

            @Override
            public void fail(String error) {
                isItemAnswerDetail = true;
                cancelLoadDialog();
            }

            @Override
            public void netError() {
                isItemAnswerDetail = true;
                cancelLoadDialog();
            }
        }, homeworkId, homeworkType);
    }

    // 展示成绩折线图
    private void showExcellentHomeworkLineChart(List<ExcellentHomeworkLinechartBean.DataBean> excellentHomeworkList) {
        // Points with an empty homework time are dropped, so labels and both series stay the same
        // length and aligned by index.
        List<ExcellentHomeworkLinechartBean.DataBean> dateNotEmptyList = new ArrayList<>();
        for (ExcellentHomeworkLinechartBean.DataBean dataBean : excellentHomeworkList) {
            if (!TextUtils.isEmpty(dataBean.getHomeworkTime())) {
                dateNotEmptyList.add(dataBean);
            }
        }

        String[] xValueList = new String[dateNotEmptyList.size()];
        for (int i = 0; i < dateNotEmptyList.size(); i++) {
            xValueList[i] = dateNotEmptyList.get(i).getHomeworkTime();
        }

        ArrayList<Float> yMyValues = new ArrayList<>();
        ArrayList<Float> yClassValues = new ArrayList<>();
        for (ExcellentHomeworkLinechartBean.DataBean dataBean : dateNotEmptyList) {
            // Each kept point adds the student's scoring rate to the first series and the class
            // average rate to the second.
            yMyValues.add(Float.valueOf(dataBean.getPersonalScoringRate()));
            yClassValues.add(Float.valueOf(dataBean.getClassAvgScoringRate()));
        }
        if (allYValueList == null) {
            allYValueList = new ArrayList<>();
        }
        // Cleared and refilled so the chart always gets exactly two series, in the order that
        // matches lineColors and nameList.
        allYValueList.clear();
        allYValueList.add(yMyValues);
        allYValueList.add(yClassValues);
        //得到屏幕尺寸
        Point point = new Point();
        // The display height in pixels is passed on to LineChartManager along with the chart data.
        getWindowManager().getDefaultDisplay().getSize(point);

        LineChartManager lcManager = new LineChartManager(mExcellentHomeworkLc, lineColors, nameList, xValueList, allYValueList, getYAxisMaximum(yMyValues, yClassValues), true, LineChartManager.EXCELLENT_HOMEWORK_MARK_VIEW_TARGET, point.y);
        lcManager.initLineChart();
    }

    /**
     * Returns the top of the y axis from the larger maximum of the two series. When either list is
     * empty, which happens when every point had an empty homework time, the top is 100.
     */
    private float getYAxisMaximum(ArrayList<Float> yMyValues, ArrayList<Float> yClassValues) {
        // Otherwise takes the larger of the two series maxima. A maximum of 100 or more gives 100,
        // and so does a maximum that rounds down to a multiple of 10 that is 80 or more. Any other
        // maximum is rounded down to a multiple of 10 and then 20 is added. For example, 67.5
        // rounds down to 60 and gives 80; 85 rounds down to 80 and gives 100.
        if (yMyValues.isEmpty() || yClassValues.isEmpty()) {
            return 100;
        }
        float maxYMy = Collections.max(yMyValues);
        float maxYClass = Collections.max(yClassValues);
        float maxY;
        if (maxYMy > maxYClass) {
            maxY = maxYMy;
        } else {
            maxY = maxYClass;
        }

        if (maxY >= 100) {
            return 100;
        } else {
            if ((maxY - maxY % 10) >= 80) {
                return 100;
            }
        }
        return maxY - maxY % 10 + 20;
    }

    private void cancelLoadDialog() {
        // The dialog is closed only when every one of the five requests has reported back.
        if (isClassRank && isDetail && isItemAnswerDetail && isRemark && isStudentScore) {
            if (loadingDialog != null) {
                loadingDialog.cancelDialog();
            }
        }
    }


    @Override
    public void onItemClick(int pos, String[] urls) {
        // Both homework types build the same preview list from the tapped grid's URLs and open the
        // preview at the tapped index. Other type values open nothing.
        List<LocalMedia> imageList = new ArrayList<>();
        switch (homeworkType) {
            case 0:
                for (String url : urls) {
                    LocalMedia image = new LocalMedia();
                    image.setPath(url);
                    image.setPosition(pos);
                    imageList.add(image);
                }
                PictureSelector.create(this).externalPicturePreview(pos, imageList);
                break;
            case 1:
                for (String url : urls) {
                    LocalMedia image = new LocalMedia();
                    image.setPath(url);
                    image.setPosition(pos);
                    imageList.add(image);
                }
                PictureSelector.create(this).externalPicturePreview(pos, imageList);
                break;
        }
    }

    /**
     * Formats a count of seconds as three zero-padded fields joined by the separator string
     * resource, in the order fen (hours), miao (minutes) and shi (seconds). For example, 3725
     * gives fen 1, miao 2 and shi 5, so "01", "02" and "05". An hour count of 100 or more is
     * printed unpadded.
     */
    public String getTime(int time) {
        String arr = getString(R.string.symbol);
        String timeStr;
        if (time < 10) {
            timeStr = "00" + arr + "00" + arr + "0" + time;
        } else if (time < 60) {
            timeStr = "00" + arr + "00" + arr + time;
        } else if (time < 3600) {

            // Below one hour, miao holds whole minutes and shi the seconds left over. For example,
            // 125 gives 2 and 5.
            int miao = time / 60;
            int shi = time - miao * 60;
            if (miao < 10) {
                if (shi < 10)
                    timeStr = "00" + arr + "0" + miao + arr + "0" + shi;
                else
                    timeStr = "00" + arr + "0" + miao + arr + shi;
            } else {
                if (shi < 10)
                    timeStr = "00" + arr + miao + arr + "0" + shi;
                else
                    timeStr = "00" + arr + miao + arr + shi;
            }
        } else {
            int fen = time / 3600;
            int miao = (time - fen * 3600) / 60;
            int shi = time - fen * 3600 - miao * 60;
            if (fen < 10) {
                if (miao < 10) {
                    if (shi < 10)
                        timeStr = "0" + fen + arr + "0" + miao + arr + "0" + shi;
                    else
                        timeStr = "0" + fen + arr + "0" + miao + arr + shi;
                } else {
                    if (shi < 10)
                        timeStr = "0" + fen + arr + miao + arr + "0" + shi;
                    else
                        timeStr = "0" + fen + arr + miao + arr + shi;
                }
            } else {
                if (miao < 10) {
                    if (shi < 10)
                        timeStr = fen + arr + "0" + miao + arr + "0" + shi;
                    else
                        timeStr = fen + arr + "0" + miao + arr + shi;
                } else {
                    if (shi < 10)
                        timeStr = fen + arr + miao + arr + "0" + shi;
                    else
                        timeStr = fen + arr + miao + arr + shi;
                }
            }
        }
        return timeStr;
    }

    /**
     * Back closes the screen, and the right-hand text opens the micro-class list for this
     * homework. The two answer panels open the same viewer with answer_target 0 for the question
     * answers and 1 for the student's own answers.
     */
    @OnClick({R.id.tv_back, R.id.tv_right_text, R.id.see_title_answer_ll, R.id.see_my_answer_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right_text:
                Intent intent = new Intent(this, MicroClassListActivity.class);
                intent.putExtra("HOMEWORK_ID", homeworkId);
                ActivityUtil.toActivity(this, intent);
                break;
            case R.id.see_title_answer_ll:
                // Question-bank homework may always show answers; answer-sheet homework only once
                // isSeekAnswer is "1", otherwise a not-yet-published toast is shown.
                if (1 == homeworkType || "1".equals(isSeekAnswer)) {
                    Intent intent1 = new Intent(this, SeeHaveDoneWorkAnswerActivity.class);
                    intent1.putExtra("answer_target", 0);
                    intent1.putExtra("homework_type", homeworkType);
                    intent1.putExtra("homework_id", homeworkId);
                    intent1.putExtra("student_no", studentNo);
                    startActivityForResult(intent1, Constants.START_QUESTION_ANSWER_REQUEST_CODE);
                } else {
                    ToastUtil.showText(UiUtil.getString(R.string.answer_not_yet_publish));
                }
                break;
            case R.id.see_my_answer_ll:
                Intent intent2 = new Intent(this, SeeHaveDoneWorkAnswerActivity.class);
                intent2.putExtra("answer_target", 1);
                intent2.putExtra("homework_type", homeworkType);
                intent2.putExtra("homework_id", homeworkId);
                intent2.putExtra("student_no", studentNo);
                startActivityForResult(intent2, 507);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child screen returning 508 makes this screen finish with 604, the same result the
        // deleted-homework path returns, whatever the request code was.
        if (508 == resultCode) {
            setResult(604);
            finish();
        }
    }


    /**
     * 按照参数format的格式，将字符串转为毫秒
     */
    private long stringToLong(String strTime, String formatType) throws ParseException {
        // Turns a time string into epoch milliseconds, or 0 when parsing gave no date.
        Date date = stringToDate(strTime, formatType);
        return date == null ? 0 : dateToLong(date);
    }

    /**
     * 把Date转为毫秒
     */
    private long dateToLong(Date date) {
        return date.getTime();
    }

    /**
     * 按照参数format的格式，将字符串转为Date
     */
    private Date stringToDate(String strTime, String formatType) throws ParseException {
        // Parse failures are caught and logged here, so callers get null rather than an exception.
        SimpleDateFormat sdf = new SimpleDateFormat(formatType);
        Date fDate = null;
        try {
            fDate = sdf.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
            Log.e("SendModeActivity", e.toString());
        }
        return fDate;
    }

    @Override
    public void onHomeworkDetailImgClick(int pos, int chilidPos, String[] urls) {
        List<LocalMedia> imageList = new ArrayList<>();
        for (String url : urls) {
            LocalMedia image = new LocalMedia();
            image.setPath(url);
            image.setPosition(chilidPos);
            imageList.add(image);
        }
        PictureSelector.create(this).externalPicturePreview(chilidPos, imageList);
    }

    /**
     * Returns the date dayBefore days before time, formatted as year-month-day. Calendar is
     * lenient by default, so going back past the first of a month rolls into the previous month.
     */
    private String getDateBefore(String time, int dayBefore) {
        Calendar now = Calendar.getInstance();
        now.setTime(stringToDate(time));
        now.set(Calendar.DATE, now.get(Calendar.DATE) - dayBefore);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(now.getTime());
    }

    /**
     * Parses only the year-month-day form and returns null when parsing fails.
     */
    private Date stringToDate(String strTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    /**
     * Gives the question-bank list a provisional height. Each row is measured at up to the screen
     * width minus 25dp, with an unspecified height, and its measured height seeds listMeasure. The
     * total adds a fixed 500 per row, so three rows with a 2px divider make the list 1504px tall.
     * The returned value leaves out the dividers.
     */
    public int getTotalHeightofListView(ListView listView) {
        ListAdapter mAdapter = listView.getAdapter();
        int totalHeight = 0;
        if (null == mAdapter) {
            return totalHeight;
        } else {
            int mWidthSpec = View.MeasureSpec.makeMeasureSpec(ScreenUtil.getWidthInPx(this) - ScreenUtil.dip2px(this, 25), View.MeasureSpec.AT_MOST);
            for (int i = 0; i < mAdapter.getCount(); i++) {
                View mView = mAdapter.getView(i, null, listView);
                mView.measure(mWidthSpec, 0);
                totalHeight += 500;
                listMeasure.put(i, new MesureMapBean(mView.getMeasuredHeight()));
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight + listView.getDividerHeight() * (mAdapter.getCount() - 1);
            listView.setLayoutParams(params);
            listView.requestLayout();
            return totalHeight;
        }
    }



    /**
     * 获取当前作业删除状态
     */
    private void getHomeworkDeleteStatus() {
        new HttpImpl().getHomeworkDeleteStatus(new HttpInterface() {
            @Override
            public void success(String response) {
                // A data value of 0 lets the report load. Any other value, an unsuccessful meta or
                // an empty body is treated as a deleted homework.
                if (StringUtil.isNotEmpty(response, true)) {
                    GetNotDoneTaskBean notDoneTaskBean = new Gson().fromJson(response, GetNotDoneTaskBean.class);
                    if (notDoneTaskBean != null && notDoneTaskBean.getMeta() != null
                            && notDoneTaskBean.getMeta().isSuccess()
                            && notDoneTaskBean.getData() == 0) {
                        initData();
                    } else {
                        getHomeworkDeleteStatusFail();
                    }
                } else {
                    getHomeworkDeleteStatusFail();
                }
            }

            @Override
            public void fail(String error) {
                // On request failure only a toast is shown. On network error nothing happens, so
                // in both cases initData never runs and the sections keep their layout defaults.
                ToastUtil.showText(UiUtil.getString(R.string.get_data_fail));
            }

            @Override
            public void netError() {}
        }, homeworkId);
    }

    private void getHomeworkDeleteStatusFail() {
        // Tells the user the homework was deleted and returns 604 to the caller before closing.
        ToastUtil.showText(UiUtil.getString(R.string.test_delete));
        setResult(604);
        finish();
    }

}
