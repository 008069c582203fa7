/*
 * Shows a line chart of one subject's results over a date range, with my score, class rank or
 * grade rank picked by a radio group. On creation it sets a default range from
 * DateUtil.get3MonthBefore() to today and fetches the class and grade student counts. Once those
 * counts are known, it fetches the per-report data. The counts matter because a missing rank is
 * drawn as last place. Picking a new range in the popup stores the chosen parts for the next
 * popup. It resets the radio group to my score and asks for the chart data again, fetching the
 * counts first only if none have been loaded.
 */
package com.example.administrator.studentsclient.activity.homework.synchronousClassroom;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.syncClassroom.ClassGradeNumBean;
import com.example.administrator.studentsclient.bean.homework.syncClassroom.ForwardBackParsingChartBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LineChartUtil;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.homework.wrongtopic.ShowSelectorTimePopupWindow;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.google.gson.Gson;

import com.example.administrator.studentsclient.activity.common.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

public class ForwardAndBackwardParsingActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.wrong_topic_back)
    TextView wrongTopicBack;
    @BindView(R.id.subject_EditText)
    TextView subjectEditText;
    @BindView(R.id.time_EditText)
    TextView timeEditText;
    @BindView(R.id.rb_my_marks)
    RadioButton rbMyMarks;
    @BindView(R.id.rb_class_ranking)
    RadioButton rbClassRanking;
    @BindView(R.id.rb_grade_ranking)
    RadioButton rbGradeRanking;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.line_chart)
    LineChartView lineChart;
    private List<String> mTitleList = new ArrayList<>();

    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow;

    /**
     * Range bounds as "yyyy-MM-dd" text, sent with the chart request; the popup callback
     * overwrites them.
     */
    public String fromDate;
    public String toDate;
    LineChartUtil lineChartManager;
    private int subjectId;
    private Context mContext;
    private String[] times;
    private String chooseSubject = "";
    private String chooseMonth;
    /**
     * Top of the score axis; it starts at 50 and only grows as higher scores arrive, and as a
     * field it is never reset between requests.
     */
    private float scoreYMax = 50;
    /**
     * Class and grade student counts, 0 until the count request succeeds; tatolGrade > 0 is the
     * test for whether counts are already loaded.
     */
    private int tatolClass = 0, tatolGrade = 0;
    LoadingDialog dialog;

    /**
     * Pieces of the last range picked in the popup, passed back to the next popup; all are null
     * before the first pick.
     */
    private String startYearAty, endYearAty, startMonthAty, startDayAty, endMonthAty, endDayAty;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forward_and_backward_parsing);
        ButterKnife.bind(this);
        // initData runs first because it starts the network chain and creates the loading dialog.
        initData();
        initView();
    }

    private void initData() {
        mContext = this;
        // A missing "subjectid" extra falls back to 0, which is then sent as the subject in the
        // chart request.
        chooseSubject = this.getIntent().getStringExtra("subjectname");
        subjectId = this.getIntent().getIntExtra("subjectid", 0);
        subjectEditText.setText(chooseSubject);
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        toDate = simpleDateFormat2.format(new Date());
        fromDate = DateUtil.get3MonthBefore();
        timeEditText.setText(fromDate + getString(R.string.to) + toDate);
        dialog = new LoadingDialog(this, getString(R.string.loading_now), false);
        getClassAndGradeTotleNum();
    }
    private void initView() {
        bindListener();
    }


    private void bindListener() {
        wrongTopicBack.setOnClickListener(this);
        timeEditText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wrong_topic_back:
                finish();
                break;
            case R.id.time_EditText:
                showSelectorTimePopupWindow =new ShowSelectorTimePopupWindow(this, new ShowSelectorTimePopupWindow.DateChooseInterface() {
                    @Override
                    public void getDateTime(String time, String starYear, String starMonth, String startDay, String endYear, String endMonth, String endDay) {
                        // Checking my score first keeps the selected button in step with the score
                        // chart that a successful reload draws.
                        rg.check(rbMyMarks.getId());
                        startYearAty = starYear;
                        startMonthAty = starMonth;
                        startDayAty = startDay;
                        endYearAty = endYear;
                        endMonthAty = endMonth;
                        endDayAty = endDay;
                        showSelectorTimePopupWindow.cancelPopWindow();
                        // The popup hands back both bounds in one string, start then end,
                        // separated by a space; only the first two pieces are used.
                        times = time.split(" ");
                        fromDate = times[0];
                        toDate = times[1];
                        timeEditText.setText(fromDate + getString(R.string.to) + toDate);
                        // Once counts are loaded, only the chart is refetched, and in that case no
                        // loading dialog is shown, since only getClassAndGradeTotleNum shows it.
                        if (tatolGrade > 0) {
                            getForwardBackParsing();
                        } else {
                            getClassAndGradeTotleNum();
                        }
                    }
                }, startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty);
                showSelectorTimePopupWindow.showPopWindow();
                break;
        }
    }


    private void getClassAndGradeTotleNum() {
        // The dialog stays open on success because getForwardBackParsing closes it when the chart
        // request ends.
        dialog.showDialog();
        new HttpImpl().getClassAndGradeTotleNum(new HttpInterface() {
            @Override
            public void success(String response) {
                ClassGradeNumBean bean = new Gson().fromJson(response, ClassGradeNumBean.class);
                // On a failed meta, the chain stops here, no chart is requested and the counts
                // stay as they were.
                if (bean.getMeta().isSuccess()) {
                    tatolClass = bean.getData().getClassStudentNumber();
                    tatolGrade = bean.getData().getGradeStudentNumber();
                    getForwardBackParsing();
                } else {
                    dialog.cancelDialog();
                }
            }

            @Override
            public void fail(String reason) {
                dialog.cancelDialog();
            }

            @Override
            public void netError() {
                dialog.cancelDialog();
            }
        });
    }

    private void getForwardBackParsing() {
        new HttpImpl().getForwardBackParsing(new HttpInterface() {
            @Override
            public void success(String response) {
                // Builds four parallel lists, one entry per report in server order: report names
                // for the x axis, plus total score, class rank and grade rank.
                ForwardBackParsingChartBean data = new Gson().fromJson(response, ForwardBackParsingChartBean.class);
                if (data.getMeta().isSuccess()) {
                    List<String> xValues = new ArrayList<>();
                    List<Float> scoreYValues = new ArrayList<>();
                    List<Float> classYValues = new ArrayList<>();
                    List<Float> gradeYValues = new ArrayList<>();
                    // Rank axes top out at the student counts, so last place sits at the end of
                    // the axis.
                    float classYMax = tatolClass, gradeYMax = tatolGrade;
                    for (int i = 0; i < data.getData().size(); i++) {
                        ForwardBackParsingChartBean.DataBean bean = data.getData().get(i);
                        xValues.add(bean.getReportName());
                        if (scoreYMax < bean.getTotalScore()) {
                            scoreYMax = bean.getTotalScore();
                        }
                        scoreYValues.add(bean.getTotalScore());
                        // An empty rank becomes 0 here and is swapped out below; a rank that is
                        // not an integer string makes parseInt throw inside this callback.
                        classYValues.add(TextUtils.isEmpty(bean.getClassRank()) ? 0.0F : Integer.parseInt(bean.getClassRank()));
                        gradeYValues.add(TextUtils.isEmpty(bean.getTotalRank()) ? 0.0F : Integer.parseInt(bean.getTotalRank()));
                    }
                    // A missing rank is drawn as the last place (total number of students)
                    for (int i = 0; i < scoreYValues.size(); i++) {
                        if (0 == classYValues.get(i)) {
                            // Example: with 45 students in the class, a report with no class rank
                            // holds 0 after the first loop, and this pair replaces it with 45.0.
                            classYValues.remove(i);
                            classYValues.add(i, classYMax);
                        }
                        if (0 == gradeYValues.get(i)) {
                            gradeYValues.remove(i);
                            gradeYValues.add(i, gradeYMax);
                        }
                    }
                    // The listener is replaced on every success, so each button redraws from the
                    // lists of the latest response.
                    rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup radioGroup, int i) {
                            switch (i) {
                                case R.id.rb_my_marks:
                                    lineChartManager = new LineChartUtil(mContext, lineChart, xValues, scoreYValues, "", "", scoreYMax, null, false, false);
                                    break;
                                case R.id.rb_class_ranking:
                                    lineChartManager = new LineChartUtil(mContext, lineChart, xValues, classYValues, "", "", classYMax, null, true, false);
                                    break;
                                case R.id.rb_grade_ranking:

                                    lineChartManager = new LineChartUtil(mContext, lineChart, xValues, gradeYValues, "", "", gradeYMax, null, true, false);
                                    break;
                            }
                            lineChartManager.initLineChart();
                        }
                    });
                    // The first draw is the score chart, which matches rbMyMarks being checked by
                    // the date callback.
                    lineChartManager = new LineChartUtil(mContext, lineChart, xValues, scoreYValues, "", "", scoreYMax, null, false, false);
                    lineChartManager.initLineChart();
                }
                dialog.cancelDialog();
            }

            @Override
            public void fail(String reason) {
                dialog.cancelDialog();
            }

            @Override
            public void netError() {
                dialog.cancelDialog();
            }
        }, subjectId, 1, fromDate, toDate);
    }


}
