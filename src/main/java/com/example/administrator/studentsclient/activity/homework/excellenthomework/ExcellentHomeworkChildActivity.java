/*
 * Shows a student's report for one finished homework: the score summary, the teacher's remark, a
 * line chart of scoring rate against the class average, per-item detail, and either answer-sheet
 * images or a question-bank list. onCreate first asks the server whether the homework still
 * exists, and only a reply of 0 leads to initData. initData fires five independent requests; each
 * callback fills its part of the screen, sets its own completion flag and calls cancelLoadDialog,
 * which closes the loading dialog once all five flags are true. Image taps come back through the
 * two adapter listener interfaces and open a picture preview. A deleted homework, or a child
 * answer screen returning 508, finishes this screen with result 602.
 */
package com.example.administrator.studentsclient.activity.homework.excellenthomework;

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
import com.example.administrator.studentsclient.ui.view.common.LineChartUtil;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.homework.FullGridView;
import com.example.administrator.studentsclient.ui.view.homework.FullListView;
import com.example.administrator.studentsclient.utils.ActivityUtil;
import com.example.administrator.studentsclient.utils.ScreenUtil;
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
 * Registered as the listener of the question, solution and remark grid adapters and of the detail
 * adapter, so their image taps arrive in onItemClick and onHomeworkDetailImgClick.
 */
public class ExcellentHomeworkChildActivity extends BaseActivity implements ExcellentHomeworkChildGvAdapter.OnExcellentAdapterListener, ExcellentHomeworkDetailAdapter.OnExcellentHomeworkDetailListener {
    @BindView(R.id.total_points_and_full_mark_tv)
    TextView totalPointsAndFullMarkTv;
    @BindView(R.id.objective_questions_tv)
    TextView objectiveQuestionsTv;
    @BindView(R.id.subjective_questions_tv)
    TextView subjectiveQuestionTv;
    @BindView(R.id.class_top_score_tv)
    TextView classTopScoreTv;
    @BindView(R.id.class_average_score_tv)
    TextView classAverageScoreTv;
    @BindView(R.id.mine_time_tv)
    TextView mineTimeTv;
    @BindView(R.id.class_average_time_tv)
    TextView classAverageTimeTv;
    @BindView(R.id.excellent_homework_teacher_mark_tv)
    TextView markTv;
    @BindView(R.id.excellent_homework_lv)
    FullListView excellentHomeworkLv;
    @BindView(R.id.qusetion_gv)
    FullGridView qusetionGv;
    @BindView(R.id.solution_gv)
    FullGridView solutionGv;
    @BindView(R.id.qusetion_bank_lv)
    ListView qusetionBankLv;
    @BindView(R.id.excellent_homework_teacher_mark_gv)
    FullGridView markGv;
    @BindView(R.id.answer_sheet_layout)
    LinearLayout answerSheetLayout;
    @BindView(R.id.excellent_homework_beat_the_num_tv)
    TextView excellentHomeworkBeatTheNumTv;
    @BindView(R.id.excellent_homework_lc)
    LineChart mExcellentHomeworkLc;
    @BindView(R.id.excellent_homework_child_img_layout)
    LinearLayout excellentHomeworkChildImgLayout;
    @BindView(R.id.excellent_homework_child_scrollview)
    ScrollView excellentHomeworkChildScrollview;
    @BindView(R.id.class_avg_score_rl)
    RelativeLayout classAvgScoreRl;
    @BindView(R.id.excellent_homework_head_center_line)
    View excellentHomeworkHeadCenterLine;
    @BindView(R.id.class_highest_score_rl)
    RelativeLayout classHighestScoreRl;
    @BindView(R.id.score_view_rl)
    RelativeLayout scoreViewRl;
    @BindView(R.id.excellent_homework_beat_the_num_layout)
    LinearLayout excellentHomeworkBeatTheNumLayout;
    @BindView(R.id.excellent_homework_rank_graph_layout)
    LinearLayout excellentHomeworkRankGraphLayout;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Shown in place of the chart, legend and rank layout when the class-rank request succeeds but
     * returns no points.
     */
    @BindView(R.id.excellent_homework_no_data_rl)
    RelativeLayout lineChartNoDataRl;
    @BindView(R.id.line_chart_describe_ll)
    LinearLayout lineChartDescribeLl;

    /**
     * Completion flag for the item-answer request. Like the four flags below it, it is cleared in
     * initData and set in every callback branch (success, fail and netError), and cancelLoadDialog
     * waits for all five.
     */
    boolean isItemAnswerDetail = false;
    private ExcellentHomeworkDetailAdapter detailAdapter;
    private ExcellentHomeworkChildAdapter homeworkAdapter;
    private ExcellentHomeworkChildGvAdapter questionGvAdapter;
    private ExcellentHomeworkChildGvAdapter solutionGvAdapter;
    private ExcellentHomeworkMarkGvAdapter markGvAdapter;
    private ExcellentHomeworkQuestionBankBean questionBankBean;
    private ExcellentHomeworkAnswerSheetBean answerSheetBean;
    private ExcellentHomeworkStudentScoreBean studentScoreBean;
    /**
     * Chart styling is matched by index: lineColors holds color resource ids and nameList the
     * legend labels, with index 0 for the student's own rate and index 1 for the class average,
     * the same order the series are added to allYValueList.
     */
    private List<Integer> lineColors;
    private List<String> nameList;
    private ArrayList<ArrayList<Float>> allYValueList;
    private LineChartUtil lineChartManager;
    /**
     * Request parameters read from the launching intent in initView; homeworkType 0 selects the
     * answer-sheet layout and 1 the question-bank list.
     */
    String homeworkId;
    int homeworkType;
    String studentNo;
    int subjectId;
    private String isSeekAnswer;//根据此字段判断是否能查看答案
    //加载等待
    private LoadingDialog loadingDialog;
    boolean isStudentScore;
    boolean isRemark;
    boolean isClassRank;
    boolean isDetail;

    /**
     * Height records for the question-bank rows, keyed by adapter position.
     * getTotalHeightofListView seeds them and the web-load callback raises them, and their sum is
     * what finally sizes the list.
     */
    private Map<Integer, MesureMapBean> listMeasure = new HashMap<>();
    private int total = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excellent_homework_child);
        // Views must be bound before initView reads or changes any of them.
        ButterKnife.bind(this);
        initView();
        // Data loading is gated on this check; initData runs only from its success callback.
        getHomeworkDeleteStatus();
        // Both calls put the scroll view back at the top, the first at once and the second as a
        // smooth scroll.
        excellentHomeworkChildScrollview.scrollTo(0, 0);
        excellentHomeworkChildScrollview.smoothScrollTo(0, 0);
    }

    private void initView() {
        // Created here but shown only in initData, after the delete check has passed.
        loadingDialog = new LoadingDialog(this, getString(R.string.loading_now), true);
        // A flag of 0, which is also the default when the extra is absent, shows the score area,
        // its divider and the class highest and average blocks; any other value hides all four.
        int scoreSettingFlag = getIntent().getIntExtra("score_setting_flag", 0);
        tvRightText.setText(R.string.micro_class_list);
        if (scoreSettingFlag == 0) {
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
        if (!TextUtils.isEmpty(getIntent().getStringExtra("titleName"))){
            tvTitle.setText(getIntent().getStringExtra("titleName"));
        }else{
            tvTitle.setText(R.string.detailed_report);
        }
        // Missing int extras default to 0, so an intent without homework_type is treated as an
        // answer-sheet homework.
        homeworkId = getIntent().getStringExtra("homework_id");
        homeworkType = getIntent().getIntExtra("homework_type", 0);
        studentNo = getIntent().getStringExtra("student_no");
        subjectId = getIntent().getIntExtra("subjectid", 0);
        homeworkAdapter = new ExcellentHomeworkChildAdapter(getApplicationContext());
        // Rows of the question-bank list report their rendered height here, with isPic set when
        // the report comes from a picture, so the non-scrolling list can be resized to fit every
        // row.
        homeworkAdapter.setOnWebLoadFinish(new ExcellentHomeworkChildAdapter.OnWebLoadFinish() {
            @Override
            public void onWenLoadFinish(int index, int measure,boolean isPic) {

                // A report replaces the stored entry when there is none yet, when it is a picture
                // report and the entry is not finished, or when it is taller than the stored
                // height; a shorter report for a finished row is ignored.
                if (listMeasure.get(index) == null || (isPic && !listMeasure.get(index).isFinish())||
                        measure > listMeasure.get(index).getHeight()){
                    // Ten dp of padding is added to each row's measured height before it is
                    // stored.
                    listMeasure.put(index , new MesureMapBean(ScreenUtil.dip2px(ExcellentHomeworkChildActivity.this , 10) + measure));
                    listMeasure.get(index).setFinish(true);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) qusetionBankLv.getLayoutParams();
                    int total = 0;
                    boolean isFinish = true;
                    // The local total sums every stored row height. The loop stops at the first
                    // row not yet marked finished, so the list is resized only once all rows have
                    // reported.
                    for (Integer i : listMeasure.keySet()){
                        total += listMeasure.get(i).getHeight();
                        if (!listMeasure.get(i).isFinish()){
                            isFinish = false;
                            break;
                        }
                    }
                    if (isFinish){
                        // Dividers sit between rows only, hence count minus one; rows of 200, 300
                        // and 150 with a 2px divider give 650 + 2 × 2 = 654.
                        params.height = total + qusetionBankLv.getDividerHeight() * (qusetionBankLv.getAdapter().getCount() - 1);
                        qusetionBankLv.setLayoutParams(params);
                    }
                }
            }
        });
        // Each adapter gets the application context; the activity itself is passed only as the
        // listener.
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
        questionGvAdapter.setOnExcellentAdapterListener(this);
        solutionGvAdapter.setOnExcellentAdapterListener(this);
        markGvAdapter.setOnExcellentAdapterListener(this);
    }

    private void initData() {
        // The color and label lists are rebuilt on every load, and their order fixes which series
        // is which in showExcellentHomeworkLineChart.
        lineColors = new ArrayList<>();
        lineColors.add(R.color.color_4abef9);
        lineColors.add(R.color.color_65c25a);
        nameList = new ArrayList<>();
        nameList.add(UiUtil.getString(R.string.P0204_tv_my_scoreing_rate));
        nameList.add(UiUtil.getString(R.string.P0204_tv_class_titlt_avg));
        allYValueList = new ArrayList<>();

        // All five flags are cleared before the dialog is shown, so a reload also waits for every
        // one of its requests before the dialog closes.
        isStudentScore = false;
        isRemark = false;
        isClassRank = false;
        isDetail = false;
        isItemAnswerDetail = false;
        loadingDialog.showDialog();
        // Fills the score summary: the beaten-count text, the objective and subjective scores, the
        // total over full mark, the class highest and average scores, and both time figures.
        new HttpImpl().getHomeworkStudentScore(homeworkId, studentNo, new HttpInterface() {
            @Override
            public void success(String response) {
                studentScoreBean = new ExcellentHomeworkStudentScoreBean();
                Log.d("getHomeworkStudentScore",""+response);
                Gson gson = new Gson();
                studentScoreBean = gson.fromJson(response, ExcellentHomeworkStudentScoreBean.class);
                if (studentScoreBean!=null&&studentScoreBean.getMeta()!=null&&studentScoreBean.getMeta().isSuccess()) {
                    if (studentScoreBean != null && studentScoreBean.getData() != null) {
                        excellentHomeworkBeatTheNumTv.setText(String.valueOf(studentScoreBean.getData().getPkNum()) + getString(R.string.character_personage));
                        objectiveQuestionsTv.setText(String.valueOf(studentScoreBean.getData().getObjectiveQuestionScore()));
                        // Null scores are shown as the literal 0.0 instead of a number.
                        subjectiveQuestionTv.setText(studentScoreBean.getData().getSubjectiveQuestionScore() == null ? "0.0" : String.valueOf(studentScoreBean.getData().getSubjectiveQuestionScore()));
                        // The ternary binds the whole concatenation, so a null total shows only
                        // 0.0 with no full mark, and otherwise the text reads, for example,
                        // 85.0/100.
                        totalPointsAndFullMarkTv.setText(studentScoreBean.getData().getStudentTotalScore() == null ? "0.0" : studentScoreBean.getData().getStudentTotalScore().floatValue()
                                + "/" + studentScoreBean.getData().getFullMark());
                        classTopScoreTv.setText(studentScoreBean.getData().getClassHighestScore() == null ? "0.0" : "" + studentScoreBean.getData().getClassHighestScore().floatValue());
                        classAverageScoreTv.setText(studentScoreBean.getData().getAverageScore() == null ? "0.0" : "" + studentScoreBean.getData().getAverageScore().doubleValue());
                        // Spent times arrive as strings of whole seconds; an empty value falls
                        // back to 0, which getTime renders with all three fields zero.
                        String myUseTime = "0";
                        if (!TextUtils.isEmpty(studentScoreBean.getData().getStudentSpentTime())) {
                            myUseTime = studentScoreBean.getData().getStudentSpentTime();
                        }
                        mineTimeTv.setText("" + getTime(Integer.parseInt(myUseTime)));
                        String s = "0";
                        if (!TextUtils.isEmpty(studentScoreBean.getData().getAverageSpentTime())) {
                            s = studentScoreBean.getData().getAverageSpentTime();
                        }
                        classAverageTimeTv.setText("" + getTime(Integer.parseInt(s)));
                    }
                }
                // The flag is set even when meta reports failure or data is null, so a rejected
                // reply still counts toward closing the dialog.
                isStudentScore = true;
                cancelLoadDialog();
            }

            @Override
            public void fail(String str) {
                isStudentScore = true;
                cancelLoadDialog();
            }

            @Override
            public void netError() {
                isStudentScore = true;
                cancelLoadDialog();
            }
        });
        // Fills the teacher remark: a picture grid and a comment text.
        new HttpImpl().getHomeworkRemark(homeworkId, studentNo, new HttpInterface() {
            @Override
            public void success(String response) {
                TeacherRemarkBean remarkBean = new TeacherRemarkBean();
                Log.d("getHomeworkRemark",""+response);
                Gson gson = new Gson();
                remarkBean = gson.fromJson(response, TeacherRemarkBean.class);
                if (remarkBean != null && remarkBean.getMeta() != null && remarkBean.getMeta().isSuccess()
                        && remarkBean.getData() != null && remarkBean.getData().size() > 0) {
                    // The URL array has one slot per remark entry; entries without a picture URL
                    // leave their slot null.
                    String[] urls = new String[remarkBean.getData().size()];
                    StringBuilder mark = new StringBuilder();
                    for (int i = 0; i < remarkBean.getData().size(); i++) {
                        if (remarkBean.getData().get(i) != null && !TextUtils.isEmpty(remarkBean.getData().get(i).getPicUrl())) {
                            urls[i] = remarkBean.getData().get(i).getPicUrl();
                        }
                    }
                    // Only the first remark entry supplies the comment text.
                    if (remarkBean.getData().get(0) != null && !TextUtils.isEmpty(remarkBean.getData().get(0).getTeacherComment())) {
                        mark.append(remarkBean.getData().get(0).getTeacherComment());
                    }
                    // The picture grid appears only when the first entry has a picture, even if
                    // later entries do.
                    if (remarkBean.getData().get(0) != null && !TextUtils.isEmpty(remarkBean.getData().get(0).getPicUrl()) && urls.length > 0) {
                        markGv.setVisibility(View.VISIBLE);
                        markGvAdapter.setUrls(urls);
                    } else {
                        markGv.setVisibility(View.GONE);
                    }
                    // When there is no comment, a centered gray placeholder saying the teacher has
                    // not commented yet is shown instead.
                    if (!mark.toString().equals("")) {
                        markTv.setText(mark);
                    } else {
                        markTv.setTextColor(getResources().getColor(R.color.t_text_gray));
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
            public void fail(String str) {
                isRemark = true;
                cancelLoadDialog();
            }

            @Override
            public void netError() {
                isRemark = true;
                cancelLoadDialog();
            }
        });

        // Loads the scoring-rate history behind the line chart.
        new HttpImpl().getHomeworkClassRank(new HttpInterface() {
            @Override
            public void success(String response) {
                // An empty response changes no chart views; only a parsed reply with no points
                // switches to the no-data layout.
                if (StringUtil.isNotEmpty(response, false)) {
                    ExcellentHomeworkLinechartBean excellentHomeworBean = gson.fromJson(response, ExcellentHomeworkLinechartBean.class);
                    if (excellentHomeworBean != null && excellentHomeworBean.getMeta() != null && excellentHomeworBean.getMeta().isSuccess()
                            && excellentHomeworBean.getData() != null && excellentHomeworBean.getData().size() > 0) {
                        showExcellentHomeworkLineChart(excellentHomeworBean.getData());
                    }else{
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
            public void fail(String str) {
                isClassRank = true;
                cancelLoadDialog();
            }

            @Override
            public void netError() {
                isClassRank = true;
                cancelLoadDialog();
            }
        },subjectId,studentNo,homeworkId);
        // Loads the per-item detail list and decides whether the micro-class button in the title
        // bar may appear.
        new HttpImpl().getHomeworkDetail(new HttpInterface() {
            @Override
            public void success(String response) {
                Log.d("getHomeworkDetail",""+response);
                Log.e("ExcellentHomeworkChildA", Thread.currentThread().getName());
                ExcellentHomeworkDetailBean detailBena = new Gson().fromJson(response, ExcellentHomeworkDetailBean.class);
                if (detailBena != null && detailBena.getMeta() != null && detailBena.getMeta().isSuccess()) {
                    if (detailBena != null && detailBena.getData() != null && detailBena.getData().getHomeworkDetailItemList() != null && detailBena.getData().getHomeworkDetailItemList().size() > 0) {
                        // The button appears once the current time is past the answer publish
                        // time. An unparseable time makes stringToLong return 0, so the button is
                        // shown in that case too.
                        long nowTime = System.currentTimeMillis();
                        long answerPublicTime = 0;
                        try {
                            answerPublicTime = stringToLong(detailBena.getData().getAnswerPublicTime(), "yyyy-MM-dd HH:mm:ss");
                        } catch (ParseException e1) {
                            e1.printStackTrace();
                        }
                        if (nowTime > answerPublicTime) {
                            tvRightText.setVisibility(View.VISIBLE);
                        }
                        // The detail list is filled only when meta succeeds and the item list is
                        // non-empty; otherwise it keeps whatever it held before.
                        detailAdapter.setDetailBeans(detailBena.getData().getHomeworkDetailItemList());
                    }
                }
                isDetail = true;
                cancelLoadDialog();
            }

            @Override
            public void fail(String str) {
                isDetail = true;
                cancelLoadDialog();
            }

            @Override
            public void netError() {
                isDetail = true;
                cancelLoadDialog();
            }
        }, homeworkId, studentNo);
        // Loads the question material in the form that matches homeworkType.
        new HttpImpl().getItemAnswerDetail(this.homeworkId, this.homeworkType, new HttpInterface() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                // Only types 0 and 1 are handled; any other value leaves both layouts unchanged
                // and just sets the flag.
                switch (homeworkType) {
                    case 0: {
                        // Type 0 shows the answer-sheet grids and hides the question-bank list.
                        answerSheetLayout.setVisibility(View.VISIBLE);
                        qusetionBankLv.setVisibility(View.GONE);
                        answerSheetBean = new ExcellentHomeworkAnswerSheetBean();
                        answerSheetBean = new Gson().fromJson(response, ExcellentHomeworkAnswerSheetBean.class);
                        if (answerSheetBean != null && answerSheetBean.getData() != null) {
                            // The published state is kept for the see-title-answer click, where
                            // only the value 1 opens the answers for this type.
                            isSeekAnswer = answerSheetBean.getData().getPublishedState();
                            if (answerSheetBean.getData().getQuestions()!=null&&!answerSheetBean.getData().getQuestions().isEmpty()) {
                                // Questions and uploaded answers each come as one comma-separated
                                // string of image URLs and are split into grid items.
                                String[] qusetionUrls = answerSheetBean.getData().getQuestions().substring(0, answerSheetBean.getData().getQuestions().length()).split(",");
                                questionGvAdapter.setUrls(qusetionUrls);
                            }if (answerSheetBean.getData().getUploadAnswer()!=null&&!answerSheetBean.getData().getUploadAnswer().isEmpty()) {
                                String[] soulUrls = answerSheetBean.getData().getUploadAnswer().substring(0, answerSheetBean.getData().getUploadAnswer().length()).split(",");
                                solutionGvAdapter.setUrls(soulUrls);
                            }
                        }
                        break;
                    }
                    case 1: {
                        // Type 1 shows the question-bank list instead of the answer-sheet grids.
                        qusetionBankLv.setVisibility(View.VISIBLE);
                        answerSheetLayout.setVisibility(View.GONE);
                        questionBankBean = new ExcellentHomeworkQuestionBankBean();
                        questionBankBean = gson.fromJson(response, ExcellentHomeworkQuestionBankBean.class);
                        homeworkAdapter.setQuestionBankBeans(questionBankBean.getData());
                        // Height is measured only after the beans are set, because measuring walks
                        // the adapter's rows.
                        getTotalHeightofListView(qusetionBankLv);
                        break;
                    }
                }
                isItemAnswerDetail = true;
                cancelLoadDialog();
            }

            @Override
            public void fail(String str) {
                isItemAnswerDetail = true;
                cancelLoadDialog();
            }

            @Override
            public void netError() {
                isItemAnswerDetail = true;
                cancelLoadDialog();
            }
        });


    }

    /**
     * Builds the two chart series from the class-rank data and hands them to LineChartManager,
     * along with the y-axis top and the screen height.
     */
    private void showExcellentHomeworkLineChart(List<ExcellentHomeworkLinechartBean.DataBean> excellentHomeworkList) {

        // Entries without a homework time are dropped first, so x labels and both y series stay
        // aligned index for index; three entries with an empty middle time become two points.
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
            yMyValues.add(dataBean.getPersonalScoringRate());
            yClassValues.add(dataBean.getClassAvgScoringRate());
        }

        // The list is cleared before the two series are added, so repeated loads replace the
        // series instead of stacking more of them.
        if (allYValueList == null) {
            allYValueList = new ArrayList<>();
        }
        allYValueList.clear();
        allYValueList.add(yMyValues);
        allYValueList.add(yClassValues);
        // The display height in pixels is passed as the last argument to LineChartManager.
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        new LineChartManager(
                mExcellentHomeworkLc,
                lineColors,
                nameList,
                xValueList,
                allYValueList,
                getYAxisMaximum(yMyValues, yClassValues),
                true, LineChartManager.EXCELLENT_HOMEWORK_MARK_VIEW_TARGET, point.y).initLineChart();
    }

    /**
     * When either series is empty, which happens when every point had an empty homework time, the
     * top is 100.
     */
    private float getYAxisMaximum(ArrayList<Float> yMyValues, ArrayList<Float> yClassValues) {
        if (yMyValues.isEmpty() || yClassValues.isEmpty()) {
            return 100;
        }
        // The higher of the two series' peaks decides the axis top.
        float max;
        float myMax = Collections.max(yMyValues);
        float classMax = Collections.max(yClassValues);
        if (myMax > classMax) {
            max = myMax;
        } else {
            max = classMax;
        }

        // A max of 100 or more gives 100; below that the top is the max rounded down to ten plus
        // 20, capped at 100 (45.5 -> 60, 0.3 -> 20).
        return max >= 100 ? 100 : max - max % 10 >= 80 ? 100 : max - max % 10 + 20;
    }

    /**
     * 取消加载等待动画
     */
    private void cancelLoadDialog(){
        // Each of the five callbacks calls this, so the responses may arrive in any order and the
        // dialog closes on whichever arrives last.
        if (isClassRank&&isDetail&&isItemAnswerDetail&&isRemark&&isStudentScore){
            loadingDialog.cancelDialog();
        }
    }

    @Override
    public void onItemClick(int pos, String[] urls) {
        // Both homework types build the same preview list: every URL becomes a LocalMedia tagged
        // with the tapped position, and the preview opens at pos. Any other homeworkType opens
        // nothing.
        List<LocalMedia> localMediaList = new ArrayList<>();
        switch (homeworkType) {
            case 0:
                for (String url : urls) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(url);
                    localMedia.setPosition(pos);
                    localMediaList.add(localMedia);
                }
                PictureSelector.create(ExcellentHomeworkChildActivity.this).externalPicturePreview(pos, localMediaList);
                break;
            case 1:
                for (String url : urls) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(url);
                    localMedia.setPosition(pos);
                    localMediaList.add(localMedia);
                }
                PictureSelector.create(ExcellentHomeworkChildActivity.this).externalPicturePreview(pos, localMediaList);
                break;
        }

    }

    //秒转时间
    public String getTime(int second) {
        // Formats whole seconds as hours, minutes and seconds joined by the symbol string, with
        // each field zero-padded to two digits: 7 gives 00, 00, 07 and 3725 gives 01, 02, 05.
        // Hours of 10 or more are printed as they are.
        String symbol = getString(R.string.symbol);
        if (second < 10) {
            return "00" + symbol + "00" + symbol + "0" + second;
        }
        //10~59
        else if (second < 60) {
            return "00" + symbol + "00" + symbol + second;
        }
        //60~3599
        else if (second < 3600) {
            // Under an hour, the hours field is the fixed 00; for 754 seconds, minute = 12 and
            // seconds = 754 − 720 = 34.
            int minute = second / 60;
            int seconds = second - minute * 60;
            if (minute < 10) {
                if (seconds < 10) {
                    return "00" + symbol + "0" + minute + symbol + "0" + seconds;
                } else {
                    return "00" + symbol + "0" + minute + symbol + seconds;
                }
            } else {
                if (seconds < 10) {
                    return "00" + symbol + minute + symbol + "0" + seconds;
                } else {
                    return "00" + symbol + minute + symbol + seconds;
                }
            }
        } else {
            // Hours take whole 3600s first and minutes come from the remainder; 3725 gives hour 1,
            // minute (3725 − 3600) / 60 = 2, seconds 5.
            int hour = second / 3600;
            int minute = (second - hour * 3600) / 60;
            int seconds = second - hour * 3600 - minute * 60;
            if (hour < 10) {
                if (minute < 10) {
                    if (seconds < 10) {
                        return "0" + hour + symbol + "0" + minute + symbol + "0" + seconds;
                    } else {
                        return "0" + hour + symbol + "0" + minute + symbol + seconds;
                    }
                } else {
                    if (seconds < 10) {
                        return "0" + hour + symbol + minute + symbol + "0" + seconds;
                    } else {
                        return "0" + hour + symbol + minute + symbol + seconds;
                    }
                }
            } else {
                if (minute < 10) {
                    if (seconds < 10) {
                        return hour + symbol + "0" + minute + symbol + "0" + seconds;
                    } else {
                        return hour + symbol + "0" + minute + symbol + seconds;
                    }
                } else {
                    if (seconds < 10) {
                        return hour + symbol + minute + symbol + "0" + seconds;
                    } else {
                        return hour + symbol + minute + symbol + seconds;
                    }
                }
            }
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_right_text, R.id.see_title_answer_ll, R.id.see_my_answer_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // The micro-class screen needs only the homework id; this button is hidden until the
            // detail request finds the answer time has passed.
            case R.id.tv_right_text://点击看解析按钮  进入微课页面
                Intent intent = new Intent(this, MicroClassListActivity.class);
                intent.putExtra("HOMEWORK_ID", homeworkId);
                ActivityUtil.toActivity(this, intent);
                break;
            case R.id.see_title_answer_ll://看题目答案
                // Question-bank homework can always show the answers; answer-sheet homework needs
                // a published state of 1, otherwise a not-yet-published toast is shown.
                if (1 ==homeworkType||("1").equals(isSeekAnswer)) {
                    Intent titleAnswerIntent = new Intent(ExcellentHomeworkChildActivity.this, SeeHaveDoneWorkAnswerActivity.class);
                    titleAnswerIntent.putExtra("answer_target", 0);
                    titleAnswerIntent.putExtra("homework_type", homeworkType);
                    titleAnswerIntent.putExtra("homework_id", homeworkId);
                    titleAnswerIntent.putExtra("student_no", studentNo);
                    startActivityForResult(titleAnswerIntent, Constants.START_QUESTION_ANSWER_REQUEST_CODE);
                } else {
                    ToastUtil.showText(UiUtil.getString(R.string.answer_not_yet_publish));
                }
                break;
            case R.id.see_my_answer_ll://看我的答案
                // The student's own answers carry no publish check, and the intent differs from
                // the title-answer one only in answer_target 1.
                Intent myAnswerIntent = new Intent(ExcellentHomeworkChildActivity.this, SeeHaveDoneWorkAnswerActivity.class);
                myAnswerIntent.putExtra("answer_target", 1);
                myAnswerIntent.putExtra("homework_type", homeworkType);
                myAnswerIntent.putExtra("homework_id", homeworkId);
                myAnswerIntent.putExtra("student_no", studentNo);
                startActivityForResult(myAnswerIntent, 507);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so a 508 from either answer screen finishes this screen
        // and passes 602 on to its caller, the same result used when the homework is deleted.
        if (508 == resultCode) {
            setResult(602);
            finish();
        }

    }


    /**
     * Converts a time string in the given pattern to epoch milliseconds, returning 0 when the
     * string cannot be parsed.
     */
    private long stringToLong(String strTime, String formatType)
            throws ParseException {
        Date date = stringToDate(strTime, formatType); // String类型转成date类型
        // stringToDate catches the parse error itself and returns null, so an unparseable string
        // ends up here as 0.
        if (date == null) {
            return 0;
        } else {
            long currentTime = dateToLong(date); // date类型转成long类型
            return currentTime;
        }
    }

    private long dateToLong(Date date) {
        return date.getTime();
    }

    /**
     * Parses with a new SimpleDateFormat on each call, using the device's default locale and time
     * zone; on failure it logs and returns null.
     */
    private Date stringToDate(String strTime, String formatType)
            throws ParseException {
        Date fDate = null;
        SimpleDateFormat sdf = new SimpleDateFormat(formatType);
        try {
            fDate = sdf.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
            Log.e("SendModeActivity", e.toString());
        }
        return fDate;
    }

    /**
     * The detail adapter reports the row in pos and the image index in childPos; the preview opens
     * at childPos over that row's URLs.
     */
    @Override
    public void onHomeworkDetailImgClick(int pos, int childPos, String[] urls) {
        List<LocalMedia> localMediaList = new ArrayList<>();
        for (String url : urls) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(url);
            localMedia.setPosition(childPos);
            localMediaList.add(localMedia);
        }
        PictureSelector.create(ExcellentHomeworkChildActivity.this).externalPicturePreview(childPos, localMediaList);
    }
    /**
     * 获得日期后n天，前推 负数
     ***/
    private String getDateBefore(String dateString, int day) {
        // Parses with the day-only pattern; since Calendar is lenient by default, adding days
        // rolls past month ends, so day 30 plus 3 lands in the next month.
        Calendar now = Calendar.getInstance();
        now.setTime(stringToDate(dateString));
        now.set(Calendar.DATE, now.get(Calendar.DATE) + day);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String str = sdf.format(now.getTime());
        return str;
    }

    /**
     * 时间字符串转时间
     */
    private Date stringToDate(String str) {

        // Only the yyyy-MM-dd part is read, and a failed parse returns null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date _date = null;
        try {
            _date = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return _date;
    }
    /**
     * Gives the list an initial height and seeds listMeasure with each row's measured height,
     * before the web-load callback supplies final heights.
     */
    public int getTotalHeightofListView(ListView listView) {
        ListAdapter mAdapter = listView.getAdapter();
        int totalHeight = 0;
        if (mAdapter == null) return totalHeight;
        // Rows are measured against the screen width minus 25dp, as an upper bound.
        int width = View.MeasureSpec.makeMeasureSpec(ScreenUtil.getWidthInPx(this) -
                ScreenUtil.dip2px(this , 25) , View.MeasureSpec.AT_MOST);
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View mView = mAdapter.getView(i, null, listView);
            // A height spec of 0 is UNSPECIFIED, so each row reports its natural height.
            mView.measure(width, 0);
            // The running total adds a fixed 500 per row, while the measured height goes into
            // listMeasure; four rows with a 2px divider give 2000 + 3 × 2 = 2006.
            totalHeight += 500;
            listMeasure.put(i , new MesureMapBean(mView.getMeasuredHeight()));
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (mAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
        // The returned value is the fixed per-row sum without dividers; the one caller ignores it.
        return totalHeight;

    }

    /**
     * 判断当前试卷 是否已经被删除
     */
    private void getHomeworkDeleteStatus() {
        // A successful reply whose data is 0 starts initData. Any other reply finishes the screen
        // through getHomeworkDeleteStatusFail.
        new HttpImpl().getHomeworkDeleteStatus(new HttpInterface() {
            @Override
            public void success(String response) {
                // An empty response counts as deleted and finishes the screen.
                if (StringUtil.isNotEmpty(response , true)) {
                    GetNotDoneTaskBean notDoneTaskBean =
                            new Gson().fromJson(response , GetNotDoneTaskBean.class);
                    if (notDoneTaskBean != null && notDoneTaskBean.getMeta() != null && notDoneTaskBean.getMeta().isSuccess()
                    &&notDoneTaskBean.getData() == 0) {
                        initData();
                    }else {
                        getHomeworkDeleteStatusFail();
                    }
                }else {
                    getHomeworkDeleteStatusFail();
                }
            }

            @Override
            public void fail(String str) {
                // On a request failure only a toast is shown: initData never runs, so the screen
                // stays without data and the loading dialog is never shown.
                ToastUtil.showText(UiUtil.getString(R.string.get_data_fail));
            }

            @Override
            public void netError() {

            }
        } , homeworkId);
    }

    /**
     * 当前试卷已经被删除
     */
    private void getHomeworkDeleteStatusFail() {
        // Result 602 tells the caller this screen closed without a report, the same code used when
        // a child answer screen returns 508.
        ToastUtil.showText(UiUtil.getString(R.string.homework_delete));
        setResult(602);
        finish();
    }
}
