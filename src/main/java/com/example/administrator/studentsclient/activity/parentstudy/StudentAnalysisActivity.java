/*
 * Shows a student's scores, class ranks and grade ranks across reports as a line chart for one
 * subject and date range. Loading is a chain of requests: getSubjectData picks a subject,
 * getClassAndGradeTotalNum stores the class and grade sizes, and getForwardBackParsing turns each
 * report into three parallel chart entries. The radio group then redraws the chart from one of
 * those three lists through setChatData. Picking a new subject or date range resets the selection
 * to the marks button and restarts the chain at the totals step. subjectId, fromDate and toDate
 * hold the shared query state that the requests read.
 */
package com.example.administrator.studentsclient.activity.parentstudy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.ExcellentHomeworkLinechartBean;
import com.example.administrator.studentsclient.bean.homework.syncClassroom.ClassGradeNumBean;
import com.example.administrator.studentsclient.bean.homework.syncClassroom.ForwardBackParsingChartBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LineChartUtil;
import com.example.administrator.studentsclient.ui.view.homework.wrongtopic.ShowSelectorTimePopupWindow;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopSubjectWindow;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;

import com.example.administrator.studentsclient.activity.common.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * 学生成绩、班级排名、年级排名折线图分析
 */
public class StudentAnalysisActivity extends BaseActivity {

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
    @BindView(R.id.lineChart)
    LineChartView lineChart;
    /**
     * Subjects shown by the subject popup; it stays empty until getSubjectData succeeds.
     */
    private List<SubjectBean.DataBean> subjectBeanList;
    /**
     * The three lists run in parallel, one entry per report in reply order, and share titles. The
     * marks list carries the score in its classRank field and the ranking lists carry a rank
     * there.
     */
    private List<ExcellentHomeworkLinechartBean.DataBean> myMarkList;
    private List<ExcellentHomeworkLinechartBean.DataBean> classRankingList;
    private List<ExcellentHomeworkLinechartBean.DataBean> gradeRankingList;
    /**
     * Rebuilt on every redraw by showChat.
     */
    LineChartUtil manager;
    /**
     * Query range sent to getForwardBackParsing; set to the last three months in initView and
     * replaced by the date popup's picks.
     */
    public String fromDate;
    public String toDate;
    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow;
    private int subjectId;
    private ShowPopSubjectWindow showPopSubjectWindow;
    /**
     * The last picked start and end date parts, handed back to the next date popup so it opens on
     * the previous choice; they stay null until a first pick.
     */
    private String startYearAty, endYearAty;
    private String startMonthAty, endMonthAty;
    private String startDayAty, endDayAty;
    private String[] times;  //时间


    /**
     * Class and grade sizes from getClassAndGradeTotalNum, copied into each ranking entry as the
     * chart maximum; they stay 0 until that request succeeds.
     */
    private int tatolClass=0,tatolGrade=0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_analysis);
        ButterKnife.bind(this);


        // Created before any request, so the subject popup has a non-null list even if the subject
        // request fails.
        subjectBeanList=new ArrayList<>();
        initView();

        // Starts the load chain; no chart data arrives until this and the next two requests
        // succeed.
        getSubjectData();


    }

    private void initView() {

        // Empty lists let the radio listener draw an empty chart before any data has loaded.
        myMarkList=new ArrayList<>();
        classRankingList=new ArrayList<>();
        gradeRankingList=new ArrayList<>();

            // toDate is today and fromDate comes from DateUtil.get3MonthBefore, both as strings
            // that are sent straight to the report request.
            toDate = new SimpleDateFormat(UiUtil.getString(R.string.time_format), Locale.getDefault()).format(new Date());
            fromDate = DateUtil.get3MonthBefore();

               /*
            显示编辑框时间
             */
        String showTime = String.format(UiUtil.getString(R.string.time_show_format_to), fromDate, toDate);
        timeEditText.setText(showTime);
        // Redraws from data already loaded rather than sending a request. Rankings are drawn with
        // isReverse true, which LineChartUtil receives as its reverse flag, while scores are drawn
        // with it false.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId) {
                    case R.id.rb_my_marks:
                        setChatData(myMarkList,false);
                        break;
                    case R.id.rb_class_ranking:
                        setChatData(classRankingList,true);
                        break;
                    case R.id.rb_grade_ranking:
                        setChatData(gradeRankingList,true);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.wrong_topic_back, R.id.subject_EditText, R.id.time_EditText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wrong_topic_back:
                finish();

                break;
            case R.id.subject_EditText:
                selectSubject(view);
                break;
            case R.id.time_EditText:
                showTimePop();
                break;
        }
    }

    private void showTimePop() {
        // The callback's time string holds the start and end dates separated by a space, e.g.
        // "2020-01-01 2020-03-31" gives fromDate "2020-01-01" and toDate "2020-03-31".
        showSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(this, new ShowSelectorTimePopupWindow.DateChooseInterface() {
            @Override
            public void getDateTime(String time,String startYearBegin,String strartMonthBegin,String startDayBegin,String startYearEnd,String strartMonthEnd,String startDayEnd) {


                startYearAty = startYearBegin;
                startMonthAty = strartMonthBegin;
                startDayAty=startDayBegin;
                endYearAty=startYearEnd;
                endMonthAty=strartMonthEnd;
                endDayAty=startDayEnd;

                showSelectorTimePopupWindow.cancelPopWindow();
                times = time.split(" ");
                fromDate = times[0];
                toDate = times[1];
                //显示编辑框时间
                String showTime = String.format(UiUtil.getString(R.string.time_show_format_to), fromDate, toDate);
                timeEditText.setText(showTime);
                // Switching to the marks button first makes the new data show as the marks chart.
                // If another button was checked, this also redraws the old marks list until the
                // reload finishes.
                rg.check(rbMyMarks.getId());
                // Reloads the totals before the report data, because the ranking entries copy
                // tatolClass and tatolGrade as they are built.
                getClassAndGradeTotalNum();
            }
        }, startYearAty,startMonthAty,startDayAty,endYearAty,endMonthAty,endDayAty);
        showSelectorTimePopupWindow.showPopWindow();

    }

    private void selectSubject(View view) {
        showPopSubjectWindow = new ShowPopSubjectWindow(this, subjectBeanList, new ShowPopSubjectWindow.OnSelectSubject() {
            @Override
            public void onSelectSubject(int subject, String examSubjectName) {

                subjectEditText.setText(examSubjectName);
                rg.check(rbMyMarks.getId());
                // subjectId must be set before the reload, since getForwardBackParsing reads it
                // when it sends the request.
                subjectId = subject;
                getClassAndGradeTotalNum();
                showPopSubjectWindow.canclePopUpWindow();
            }
        });
        showPopSubjectWindow.showPopupWindow(view);
    }

    /**
     * Builds a new LineChartUtil for each call with empty axis names and no extra option, and yMax
     * as the upper bound of the value axis.
     */
    public void showChat(List<String> iydexValues, List<Float> yValues, float yMax,boolean isReverse) {
        manager = new LineChartUtil(this, lineChart, iydexValues, yValues, "" , "", yMax, null,isReverse,false);
        manager.initLineChart();

    }

    /**
     * Uses each entry's title as the x label and its classRank field as the y value. The first
     * entry's totalNum is the chart maximum, e.g. two ranking entries with ranks 3 and 5 and
     * totalNum 40 plot 3 and 5 against a maximum of 40. An empty or null list draws an empty chart
     * with a maximum of 10.
     */
    private void setChatData(List<ExcellentHomeworkLinechartBean.DataBean> data,boolean isReverse) {
        if (data != null && data.size() != 0) {
            List<String> iydexValues = new ArrayList<>();  //x轴下标
            for (int i = 0; i < data.size(); i++) {
                iydexValues.add(String.valueOf(data.get(i).getHomeworkTitle()));
            }
            List<Float> yValues = new ArrayList<>();  //y轴分数
            for (int i = 0; i < data.size(); i++) {
                yValues.add(data.get(i).getClassRank());
            }
            showChat(iydexValues, yValues, data.get(0).getTotalNum(),isReverse);
        } else {
            showChat(new ArrayList<String>(), new ArrayList<Float>(), 10,isReverse);
        }
    }

    /**
     * Sends subjectId, 0, fromDate and toDate. A failure or network error leaves the lists and the
     * chart unchanged.
     */
    private void getForwardBackParsing() {
        new HttpImpl().getForwardBackParsing(new HttpInterface() {
            @Override
            public void success(String message) {
                // New lists are made before parsing, so a reply that is not successful leaves all
                // three charts empty instead of showing the previous subject or range.
                myMarkList=new ArrayList<>();
                classRankingList=new ArrayList<>();
                gradeRankingList=new ArrayList<>();
                ForwardBackParsingChartBean bean=new Gson().fromJson(message, ForwardBackParsingChartBean.class);
                if (bean.getMeta().isSuccess()) {
                    // Tracks the highest total score, which becomes the marks chart maximum. For
                    // example, scores 78, 92.5 and 85 give 92.5, which is stored as 93 after
                    // rounding up below.
                    float yMax = 0;
                    for (int i = 0; i < bean.getData().size(); i++) {
                        ForwardBackParsingChartBean.DataBean mbean = bean.getData().get(i);
                        if (yMax < mbean.getTotalScore()) {
                           yMax = mbean.getTotalScore();
                        }
                        // Each report yields one entry per list, with the same id and title, so
                        // the three charts share their x labels.
                        ExcellentHomeworkLinechartBean.DataBean myMarkbean = new ExcellentHomeworkLinechartBean.DataBean();
                        myMarkbean.setHomeworkId(mbean.getId());
                        myMarkbean.setHomeworkTitle( mbean.getReportName());
                        myMarkbean.setHomeworkTime(mbean.getReportName());
                        myMarkbean.setClassRank( mbean.getTotalScore());


                        ExcellentHomeworkLinechartBean.DataBean classRankingBean = new ExcellentHomeworkLinechartBean.DataBean();
                        classRankingBean.setHomeworkId(mbean.getId());
                        classRankingBean.setHomeworkTitle( mbean.getReportName());
                        classRankingBean.setHomeworkTime(mbean.getReportName());
                        // An empty rank becomes 0. Any other text is parsed as an int, so a
                        // non-numeric rank throws inside this callback.
                        classRankingBean.setClassRank(TextUtils.isEmpty(mbean.getClassRank())?0:Integer.parseInt(mbean.getClassRank()));
                        // Ranking charts take the class or grade size as their maximum, so a rank
                        // is plotted against the number of students.
                        classRankingBean.setTotalNum(tatolClass);


                        ExcellentHomeworkLinechartBean.DataBean gradeRankingBean = new ExcellentHomeworkLinechartBean.DataBean();
                        gradeRankingBean.setHomeworkId(mbean.getId());
                        gradeRankingBean.setHomeworkTitle(mbean.getReportName());
                        gradeRankingBean.setHomeworkTime(mbean.getReportName());
                        gradeRankingBean.setClassRank(TextUtils.isEmpty(mbean.getTotalRank())?0:Integer.parseInt(mbean.getTotalRank()) );
                        gradeRankingBean.setTotalNum(tatolGrade);
                        myMarkList.add(myMarkbean);
                        classRankingList.add(classRankingBean);
                        gradeRankingList.add(gradeRankingBean);
                    }
                    if (bean.getData().size()>0){
                        // Only the first marks entry gets totalNum, because setChatData reads the
                        // maximum from element 0 alone.
                        myMarkList.get(0).setTotalNum((int) Math.ceil(yMax));
                    }
                    // Only the marks chart is drawn, which matches the marks button the callers
                    // have just checked.
                    setChatData(myMarkList,false);
                }
            }

            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        },subjectId,0,fromDate,toDate);
    }

    /**
     * Runs before every report load. getForwardBackParsing is called only from a successful reply
     * here, so a failed totals request loads no report data.
     */
    private void getClassAndGradeTotalNum() {
            new HttpImpl().getClassAndGradeTotleNum(new HttpInterface() {
                @Override
                public void success(String message) {
                    ClassGradeNumBean bean =new Gson().fromJson(message, ClassGradeNumBean.class);
                    if (bean.getMeta().isSuccess()){
                        tatolClass=bean.getData().getClassStudentNumber();
                        tatolGrade=bean.getData().getGradeStudentNumber();
                        getForwardBackParsing();
                    }
                }

                @Override
                public void fail(String message) {

                }

                @Override
                public void netError() {

                }
            });
    }

    /**
     * 获取科目数据
     */
    private void getSubjectData() {
        // A subject from the "subjectid" intent extra is used when the reply contains it;
        // otherwise the first subject is used. An empty reply or an empty list starts no load.
        new HttpImpl().getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String response) {
                if (StringUtil.isNotEmpty(response, false)) {
                    SubjectBean bean = new Gson().fromJson(response, SubjectBean.class);
                    if (bean.getMeta() != null &&
                            bean.getMeta().isSuccess() && bean.getData() != null && !bean.getData().isEmpty()) {
                        subjectBeanList = bean.getData();
                        // The subject the chooser sent (subjectid), when the reply holds it, else the
                        // first subject, becomes the selection and starts the first chart load.
                        int chosen = 0;
                        for (int i = 0; i < subjectBeanList.size(); i++) {
                            // When several subjects match, the last match wins, since the loop
                            // does not stop early.
                            if (getIntent().hasExtra("subjectid") && subjectBeanList.get(i).getSubjectId() == getIntent().getIntExtra("subjectid", 0)) chosen = i;
                        }
                        subjectId=bean.getData().get(chosen).getSubjectId();
                        subjectEditText.setText(bean.getData().get(chosen).getExamSubjectName());
                        getClassAndGradeTotalNum();
                    }

                }
            }

            @Override
            public void fail(String s) {

            }

            @Override
            public void netError() {

            }
        }, "0");
    }

}
