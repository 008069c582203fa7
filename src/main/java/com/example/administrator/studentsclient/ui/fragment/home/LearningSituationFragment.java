/*
 * Shows a student's learning progress for a chosen subject in two sections: an exam-trend area
 * with score-rate figures and a three-line chart, and a knowledge-point detail list. On view
 * creation the subject list is requested, and its first entry becomes the default subject for both
 * sections, starting one request for each. A later pick from the subject popup refetches only the
 * section whose label opened it. Exams that have a date are kept in dateNotEmptyList, with their
 * rates in the matching lists of allYValueList, so tapping chart point i shows exam i's figures.
 * Failures swap a section for its no-data layout, and the other buttons open report screens behind
 * a repeated-click guard.
 */
package com.example.administrator.studentsclient.ui.fragment.home;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.synchronousClassroom.ClassReportListActivity;
import com.example.administrator.studentsclient.activity.homework.synchronousClassroom.InteractivePracticeListActivity;
import com.example.administrator.studentsclient.activity.learningsituation.StandardReportActivity;
import com.example.administrator.studentsclient.activity.parentstudy.StudyReportActivity;
import com.example.administrator.studentsclient.activity.parentstudy.WorkPaperListActivity;
import com.example.administrator.studentsclient.adapter.homelearningsituation.KnowledgePointDetailsAdapter;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.homelearningsituation.CareerKnowledgePointBean;
import com.example.administrator.studentsclient.bean.homelearningsituation.CareerTestBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.ui.view.common.LineChartManager;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopSubjectWindow;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @desc 学情成长状况
 */
public class LearningSituationFragment extends BaseFragment {

    /**
     * Shared instance handed out by getInstance; onDestroy clears it only when it still points at
     * the fragment being destroyed.
     */
    private static LearningSituationFragment instance;
    /**
     * Root view inflated in onCreateView; it is also the anchor the subject popup is shown
     * against.
     */
    private View learningSituationView;
    /**
     * Released in onDestroyView; ButterKnife then sets the bound view fields to null, which is why
     * later callbacks check those fields before using them.
     */
    private Unbinder unbinder;
    @BindView(R.id.learning_situation_career_subject_tv)
    TextView mCareerSubjectTv;
    @BindView(R.id.all_score_rate_ll)
    LinearLayout mAllScoreRateLl;
    @BindView(R.id.learning_my_scoring_rate_tv)
    TextView mMyScoringRateTv;
    @BindView(R.id.learning_class_scoring_rate_tv)
    TextView mClassScoringRateTv;
    @BindView(R.id.learning_grade_scoring_rate_tv)
    TextView mGradeScoringRateTv;
    @BindView(R.id.learning_situation_test_name_tv)
    TextView mTestNameTv;
    @BindView(R.id.examination_career_ll)
    LinearLayout examinationCareerLl;
    @BindView(R.id.learning_standard_score_tv)
    TextView mStandardScoreTv;
    @BindView(R.id.learning_class_average_tv)
    TextView mClassAverageScoreTv;
    @BindView(R.id.learning_situation_lc)
    LineChart mTrendOfAchievementLc;
    @BindView(R.id.achievement_look_at_more_tv)
    TextView mClassScoringRateBtnTv;
    @BindView(R.id.line_chart_no_data_rl)
    RelativeLayout mLineChartNoDataRl;
    @BindView(R.id.knowledge_point_details_subject_tv)
    TextView mDetailsSubjectTv;
    @BindView(R.id.knowledge_point_no_data_rl)
    RelativeLayout mKnowledgePointNoDataRl;
    @BindView(R.id.knowledge_point_details_ll)
    LinearLayout knowledgePointDetailsLl;
    @BindView(R.id.learning_situation_knowledge_point_lv)
    ListView mKnowledgePointLv;

    private KnowledgePointDetailsAdapter mDetailsAdapter;
    /**
     * 0 means no subject chosen yet; initData only requests exam data when this is above 0.
     */
    private int mCareerSubjectId = 0;//记录生涯选中
    /**
     * 0 means no subject chosen yet; initData only requests knowledge-point data when this is
     * above 0.
     */
    private int mDetailsSubjectId = 0;//记录知识能点明细选中
    /**
     * Starts empty in initList and is replaced by the server list in getSubjectList, so a popup
     * opened before that response has no subjects to offer.
     */
    private List<SubjectBean.DataBean> mSubjectBeanList;//学科集合
    /**
     * The same list object is given to the adapter in initView, so the response handler refills it
     * in place rather than replacing it.
     */
    private List<CareerKnowledgePointBean.DataBean> knowledgePointDetailsList;//知识点明细集合

    /**
     * Index order is shared with nameList and allYValueList: 0 personal, 1 class, 2 grade.
     */
    private List<Integer> lineColors;
    private List<String> nameList;
    /**
     * Holds three lists, personal, class and grade rates, each with one value per dated exam; the
     * chart click handler reads them by this fixed order.
     */
    private ArrayList<ArrayList<Float>> allYValueList;  //所有线的Y数据
    /**
     * Dated exams in chart order: element i is the exam drawn at x index i, and the click handler
     * looks it up by that index.
     */
    private List<CareerTestBean.DataBean> dateNotEmptyList;

    private ShowPopSubjectWindow showPopSubjectWindow;

    /**
     * Creates the fragment on first use and returns the same object until onDestroy clears it.
     */
    public static LearningSituationFragment getInstance() {
        if (instance == null) {
            instance = new LearningSituationFragment();
        }
        return instance;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout is inflated and bound before anything else, because every later step writes to
        // the bound views.
        learningSituationView = inflater.inflate(R.layout.fragment_learning_situation, container, false);
        unbinder = ButterKnife.bind(this, learningSituationView);

        // initList must run before initView, since the adapter is built on
        // knowledgePointDetailsList and the chart listener reads dateNotEmptyList and
        // allYValueList.
        initList();
        // Starts the subject request, whose success handler picks the default subject and loads
        // both sections.
        getSubjectList();
        initView();
        return learningSituationView;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... objects) {

    }

    /**
     * Creates the working lists; the three colours and three names are added in the same order so
     * that entry k of each describes the same chart line.
     */
    private void initList() {
        mSubjectBeanList = new ArrayList<SubjectBean.DataBean>();

        lineColors = new ArrayList<>();
        lineColors.add(R.color.color_4abef9);//个人
        lineColors.add(R.color.color_65c25a);//班级
        lineColors.add(R.color.color_fe4141);//年级

        nameList = new ArrayList<>();
        nameList.add(UiUtil.getString(R.string.P0204_tv_my_scoreing_rate));   //个人得分率
        nameList.add(UiUtil.getString(R.string.P0204_tv_class_titlt_avg));  //班级平均分
        nameList.add(UiUtil.getString(R.string.P0204_tv_grade_titlt_avg));  //年级平均分

        allYValueList = new ArrayList<>();

        //有考试的集合
        dateNotEmptyList = new ArrayList<>();

        knowledgePointDetailsList = new ArrayList<>();
    }

    /**
     * Attaches the knowledge-point adapter and a chart listener that, on a tapped point, updates
     * the exam header and the three rate labels for that exam.
     */
    private void initView() {
        mDetailsAdapter = new KnowledgePointDetailsAdapter(getActivity(), knowledgePointDetailsList);
        mKnowledgePointLv.setAdapter(mDetailsAdapter);

        mTrendOfAchievementLc.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The highlighted x value is used as a list index; for example a tap on the third
                // point gives x 2.0, so index 2.
                int xClickNumberValue = (int) h.getX();
                // Exam header details update only when the index falls within the dated-exam list.
                if (xClickNumberValue < dateNotEmptyList.size()){
                    CareerTestBean.DataBean mDataBean = dateNotEmptyList.get(xClickNumberValue);
                    setCareerTestInfo(mDataBean);
                }
                // The three rate lists are built in the same loop as dateNotEmptyList, so each has
                // one value per dated exam and the same index applies.
                if (allYValueList.size() >= 3) {

                    // A whole number such as 85.0 leaves remainder 0 and uses the no-decimal
                    // percentage string; 85.5 leaves 0.5 and uses the two-decimal one. The same
                    // test is repeated for the class and grade rates.
                    if (allYValueList.get(0).get(xClickNumberValue) % 1.0f == 0) {
                        mMyScoringRateTv.setText(String.format(UiUtil.getString(R.string.percentage_no_keep_decimal_digits), allYValueList.get(0).get(xClickNumberValue)));
                    } else {
                        mMyScoringRateTv.setText(String.format(UiUtil.getString(R.string.percentage_keep_two_decimal_digits), allYValueList.get(0).get(xClickNumberValue)));
                    }

                    if (allYValueList.get(1).get(xClickNumberValue) % 1.0f == 0) {
                        mClassScoringRateTv.setText(String.format(UiUtil.getString(R.string.percentage_no_keep_decimal_digits), allYValueList.get(1).get(xClickNumberValue)));
                    } else {
                        mClassScoringRateTv.setText(String.format(UiUtil.getString(R.string.percentage_keep_two_decimal_digits), allYValueList.get(1).get(xClickNumberValue)));
                    }

                    if (allYValueList.get(2).get(xClickNumberValue) % 1.0f == 0) {
                        mGradeScoringRateTv.setText(String.format(UiUtil.getString(R.string.percentage_no_keep_decimal_digits), allYValueList.get(2).get(xClickNumberValue)));
                    } else {
                        mGradeScoringRateTv.setText(String.format(UiUtil.getString(R.string.percentage_keep_two_decimal_digits), allYValueList.get(2).get(xClickNumberValue)));
                    }
                }

            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Requests only the sections whose subject id is set; with both ids still 0 it makes no
     * request.
     */
    private void initData() {
        //获取生涯成长状况List
        if (mCareerSubjectId > 0) {
            getCareerTestByStu();
        }

        if (mDetailsSubjectId > 0) {
            getCareerKnowledgePointByStu();
        }
    }


    /**
     * One handler for the two subject labels and six navigation buttons; the labels open the
     * subject popup, and each button opens its screen only when the click guard allows it.
     */
    @OnClick({R.id.learning_situation_career_subject_tv, R.id.knowledge_point_details_subject_tv, R.id.achievement_look_at_more_tv, R.id.learning_standard_test_presentation_tv, R.id.learning_daily_work_presentation_tv, R.id.learning_classroom_exam_presentation_tv, R.id.learning_interactive_exercise_report_tv, R.id.learning_self_repair_presentation_tv})
    public void onViewClicked(View view) {

        // Shared by the navigation cases that only need a target class; the classroom-exam case
        // builds its own intent.
        Intent intent = new Intent();

        switch (view.getId()) {
            // The label's own id is passed on so the selection is applied to the matching section.
            case R.id.learning_situation_career_subject_tv:
                //生涯学科选择
                showSubjectWindow(R.id.learning_situation_career_subject_tv);
                break;
            case R.id.knowledge_point_details_subject_tv:
                //知识点明细学科选择
                showSubjectWindow(R.id.knowledge_point_details_subject_tv);
                break;
            // Opens the same report screen with the same extras as the standard-test button; each
            // keeps its own key for the click guard.
            case R.id.achievement_look_at_more_tv:
                //跳转考试报告(成绩趋势)
                if (PreventContinuousClicksUtils.isClickable("achievement_look_at_more_tv")) {
                    intent.setClass(getActivity(), StandardReportActivity.class);
                    intent.putExtra("report_target", 0);
                    intent.putExtra("report_title", UiUtil.getString(R.string.examination_report));
                    startActivity(intent);
                }
                break;
            case R.id.learning_standard_test_presentation_tv:
                //跳转考试报告
                if (PreventContinuousClicksUtils.isClickable("learning_standard_test_presentation_tv")) {
                    intent.setClass(getActivity(), StandardReportActivity.class);
                    intent.putExtra("report_target", 0);
                    intent.putExtra("report_title", UiUtil.getString(R.string.examination_report));
                    startActivity(intent);
                }

                break;
            case R.id.learning_daily_work_presentation_tv:
                //日常作业(题卷)
                if (PreventContinuousClicksUtils.isClickable("learning_daily_work_presentation_tv")) {
                    intent.setClass(getActivity(), WorkPaperListActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.learning_classroom_exam_presentation_tv:
                //课堂练习(题卷)
                if (PreventContinuousClicksUtils.isClickable("learning_classroom_exam_presentation_tv")) {
                    Intent classReportListIntent = new Intent(getActivity(), ClassReportListActivity.class);
                    // The extra tells the list screen which usage constant to load.
                    classReportListIntent.putExtra("useDis",Constants.USEDIS_CLASS_TEST);
                    startActivity(classReportListIntent);
                }
                break;
            case R.id.learning_interactive_exercise_report_tv:
                //互动练习(测评报告)
                if (PreventContinuousClicksUtils.isClickable("learning_interactive_exercise_report_tv")) {
                    intent.setClass(getActivity(), InteractivePracticeListActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.learning_self_repair_presentation_tv:
                //自修检测结果(报告)
                if (PreventContinuousClicksUtils.isClickable("learning_self_repair_presentation_tv")) {
                    intent.setClass(getActivity(), StudyReportActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 展示选择学科popWindow
     */
    private void showSubjectWindow(int subjectTarget) {
        showPopSubjectWindow = new ShowPopSubjectWindow(getActivity(), mSubjectBeanList, new ShowPopSubjectWindow.OnSelectSubject() {
            @Override
            public void onSelectSubject(int subjectId, String examSubjectName) {
                setSubjectInfo(subjectTarget, subjectId, examSubjectName);
                // The field refers to the popup built in this call, so it is that popup that gets
                // closed.
                showPopSubjectWindow.canclePopUpWindow();
            }
        });
        showPopSubjectWindow.showPopupWindow(learningSituationView);
    }

    /**
     * 给各个学科赋值
     */
    private void setSubjectInfo(int subjectTarget, int subjectId, String subjectName) {

        // Any id other than the two subject labels is ignored; each case stores the id, shows the
        // name and reloads only that section.
        switch (subjectTarget) {
            case R.id.learning_situation_career_subject_tv:
                //生涯
                mCareerSubjectId = subjectId;
                mCareerSubjectTv.setText(subjectName);
                getCareerTestByStu();
                break;
            case R.id.knowledge_point_details_subject_tv:
                //知识点明细
                mDetailsSubjectId = subjectId;
                mDetailsSubjectTv.setText(subjectName);
                getCareerKnowledgePointByStu();
                break;
        }
    }

    /**
     * 获取学科列表数据
     */
    private void getSubjectList() {

        // The trailing "1" argument is passed to the request unchanged.
        HttpImpl httpImpl = new HttpImpl();
        httpImpl.getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String json) {
                // Nothing happens on an empty body, a missing or empty data list, fail or
                // netError: subject ids stay 0 and neither section is loaded.
                if (StringUtil.isNotEmpty(json, false)) {
                    SubjectBean subjectBean = new Gson().fromJson(json, SubjectBean.class);
                    if (subjectBean.getData() != null && subjectBean.getData().size() > 0) {
                        mSubjectBeanList = subjectBean.getData();

                        //默认获取生涯
                        mCareerSubjectId = mSubjectBeanList.get(0).getSubjectId();
                        // The label may already be unbound when the response arrives, so it is
                        // updated only if still present.
                        if (mCareerSubjectTv != null) {
                            mCareerSubjectTv.setText(mSubjectBeanList.get(0).getExamSubjectName());
                        }
                        getCareerTestByStu();

                        //默认获取知识点明细
                        mDetailsSubjectId = mSubjectBeanList.get(0).getSubjectId();
                        if (mCareerSubjectTv != null) {
                            mDetailsSubjectTv.setText(mSubjectBeanList.get(0).getExamSubjectName());
                        }
                        getCareerKnowledgePointByStu();
                    }
                }
            }

            @Override
            public void fail(String errorMsg) {

            }

            @Override
            public void netError() {

            }
        }, "1");
    }

    //获取每次考试详情(生涯)
    private void getCareerTestByStu() {
        // Success goes to getCareerTestOperation; fail and netError both go to getCareerTestFail,
        // which shows the chart's no-data layout.
        HttpImpl httpImpl = new HttpImpl();
        httpImpl.getCareerTestByStu(new HttpInterface() {
            @Override
            public void success(String json) {
                //生涯成长状况操作
                getCareerTestOperation(json);
            }

            @Override
            public void fail(String errorMsg) {
                //生涯获取失败
                getCareerTestFail();
            }

            @Override
            public void netError() {
                //生涯获取失败
                getCareerTestFail();
            }
        }, mCareerSubjectId);
    }

    /**
     * 生涯成长状况操作
     */
    private void getCareerTestOperation(String json) {

        if (dateNotEmptyList == null) {
            dateNotEmptyList = new ArrayList<>();
        }
        // Cleared before the lifecycle check, so even on an early return no earlier exam can be
        // matched to a chart tap.
        dateNotEmptyList.clear();

        // Stops when the activity is gone or the views are unbound, since everything below writes
        // to views.
        if (getActivity() == null || getActivity().isFinishing() || mAllScoreRateLl == null) {
            return;
        }

        // All exam panels are shown first; each failure branch below hides them again through
        // getCareerTestFail.
        mAllScoreRateLl.setVisibility(View.VISIBLE);
        examinationCareerLl.setVisibility(View.VISIBLE);
        mLineChartNoDataRl.setVisibility(View.GONE);
        mTrendOfAchievementLc.setVisibility(View.VISIBLE);

        if (StringUtil.isNotEmpty(json, false)) {
            CareerTestBean careerTestBean = new Gson().fromJson(json, CareerTestBean.class);
            // Data is used only when the response meta reports success and the data list has at
            // least one element.
            if (careerTestBean != null && careerTestBean.getMeta() != null && careerTestBean.getMeta().isSuccess()) {
                if (careerTestBean.getData() != null && careerTestBean.getData().size() > 0) {

                    // The header and rate labels start on element 0 of the server list, before any
                    // chart point has been tapped.
                    CareerTestBean.DataBean dataBean = careerTestBean.getData().get(0);

                    setCareerTestInfo(dataBean);

                    if (dataBean.getPersonalScoreRate() % 1.0f == 0) {
                        mMyScoringRateTv.setText(String.format(UiUtil.getString(R.string.percentage_no_keep_decimal_digits), dataBean.getPersonalScoreRate()));
                    } else {
                        mMyScoringRateTv.setText(String.format(UiUtil.getString(R.string.percentage_keep_two_decimal_digits), dataBean.getPersonalScoreRate()));
                    }

                    if (dataBean.getClassScoreRate() % 1.0f == 0) {
                        mClassScoringRateTv.setText(String.format(UiUtil.getString(R.string.percentage_no_keep_decimal_digits), dataBean.getClassScoreRate()));
                    } else {
                        mClassScoringRateTv.setText(String.format(UiUtil.getString(R.string.percentage_keep_two_decimal_digits), dataBean.getClassScoreRate()));
                    }

                    if (dataBean.getGradeScoreRate() % 1.0f == 0) {
                        mGradeScoringRateTv.setText(String.format(UiUtil.getString(R.string.percentage_no_keep_decimal_digits), dataBean.getGradeScoreRate()));
                    } else {
                        mGradeScoringRateTv.setText(String.format(UiUtil.getString(R.string.percentage_keep_two_decimal_digits), dataBean.getGradeScoreRate()));
                    }

                    // The unfiltered list is passed; the chart method drops exams without a date
                    // itself.
                    showCareerTestLineChart(careerTestBean.getData());
                } else {
                    //生涯获取失败
                    getCareerTestFail();
                }
            } else {
                //生涯获取失败
                getCareerTestFail();
            }
        } else {
            //生涯获取失败
            getCareerTestFail();
        }
    }

    //生涯考试详情获取失败
    private void getCareerTestFail() {
        // mAllScoreRateLl stands in for all bound views; if it is null the view is gone and
        // nothing is changed.
        if (mAllScoreRateLl == null) {
            return;
        }
        mAllScoreRateLl.setVisibility(View.GONE);
        examinationCareerLl.setVisibility(View.GONE);
        mLineChartNoDataRl.setVisibility(View.VISIBLE);
        mTrendOfAchievementLc.setVisibility(View.GONE);
        // Clears the exam name so an earlier exam's title is not left showing.
        mTestNameTv.setText("");
    }

    //设置考试详情数据
    private void setCareerTestInfo(CareerTestBean.DataBean dataBean) {
        // An empty exam name leaves the previous title in place.
        if (!TextUtils.isEmpty(dataBean.getExamName())) {
            mTestNameTv.setText(dataBean.getExamName());
        }

        // Always two decimals, for example 78.5 becomes "78.50" and 80 becomes "80.00".
        DecimalFormat df = new DecimalFormat("0.00");

        mStandardScoreTv.setText(String.valueOf(df.format(dataBean.getClassStandardScore())));
        mClassAverageScoreTv.setText(String.valueOf(df.format(dataBean.getAvgClassScore())));
    }

    /**
     * 折线图数据设置
     */
    private void showCareerTestLineChart(List<CareerTestBean.DataBean> dataList) {

        if (dateNotEmptyList == null) {
            dateNotEmptyList = new ArrayList<>();
        }
        dateNotEmptyList.clear();
        //先将集合中有考试日期的数据赛选出来
        for (CareerTestBean.DataBean tstList : dataList) {
            if (tstList.getExamDate() > 0) {
                dateNotEmptyList.add(tstList);       //将有考试的数据赛选出来
            }
        }
        // With no dated exam the chart is replaced by its no-data layout, and the later steps,
        // including the y-axis maximum, are not run.
        if (dateNotEmptyList.isEmpty()) {
            mLineChartNoDataRl.setVisibility(View.VISIBLE);
            mTrendOfAchievementLc.setVisibility(View.GONE);
            return;
        }

        //X数据(日期)
        String[] xValues = new String[dateNotEmptyList.size()];
        for (int i = 0; i < dateNotEmptyList.size(); i++) {
            xValues[i] = DateUtil.longToStr(dateNotEmptyList.get(i).getExamDate());
        }

        //y数据
        ArrayList<Float> yMyValues = new ArrayList<>();//个人
        ArrayList<Float> yClassValues = new ArrayList<>();//班级
        ArrayList<Float> yGradeValues = new ArrayList<>();//年级
        // One pass fills all three lines, so they have equal length and match dateNotEmptyList
        // index by index.
        for (CareerTestBean.DataBean everyBean : dateNotEmptyList) {
            yMyValues.add((float) everyBean.getPersonalScoreRate());
            yClassValues.add((float) everyBean.getClassScoreRate());
            yGradeValues.add((float) everyBean.getGradeScoreRate());
        }

        if (allYValueList == null) {
            allYValueList = new ArrayList<>();
        }
        // Cleared and refilled in 0 personal, 1 class, 2 grade order, matching lineColors and
        // nameList.
        allYValueList.clear();
        allYValueList.add(yMyValues);//个人
        allYValueList.add(yClassValues);//班级
        allYValueList.add(yGradeValues);//年级

        // Screen size is read so its height can be handed to LineChartManager.
        Point point = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(point);

        LineChartManager lineChartManager = new LineChartManager(mTrendOfAchievementLc, lineColors, nameList, xValues, allYValueList, getYAxisMaximum(yMyValues, yClassValues, yGradeValues), false, LineChartManager.LEARNING_SITUATION_MARK_VIEW_TARGET, point.y);
        lineChartManager.initLineChart();
    }

    /**
     * 计算y轴最大值
     */
    private float getYAxisMaximum(ArrayList<Float> yMyValues, ArrayList<Float> yClassValues, ArrayList<Float> yGradeValues) {

        float yYMax = 0.0f;
        float yClassMax = 0.0f;
        float yGradeMax = 0.0f;
        float yTotalMax = 0.0f;

        yYMax = Collections.max(yMyValues);
        yClassMax = Collections.max(yClassValues);
        yGradeMax = Collections.max(yGradeValues);

        // Picks the largest of the three maxima; on ties the later comparison decides, which gives
        // the same value.
        if (yYMax > yClassMax) {
            if (yYMax > yGradeMax) {
                yTotalMax = yYMax;
            } else {
                yTotalMax = yGradeMax;
            }
        } else {
            if (yClassMax > yGradeMax) {
                yTotalMax = yClassMax;
            } else {
                yTotalMax = yGradeMax;
            }
        }
        // 达到100时直接取100, 否则向下取整到十位后加20, 上限100
        if (yTotalMax >= 100) {
            yTotalMax = 100f;
        } else {
            // Worked cases: top 63.5 gives 63.5 - 3.5 = 60, then 80; top 79.9 gives 70, then 90;
            // top 85 gives 80, which reaches the threshold and becomes 100.
            if (yTotalMax - yTotalMax % 10 >= 80) {
                yTotalMax = 100f;
            } else {
                yTotalMax = yTotalMax - yTotalMax % 10 + 20;
            }
        }

        return yTotalMax;
    }

    //获取知识点明细
    private void getCareerKnowledgePointByStu() {

        // Success and failure both end in getCareerKnowledgePointFail, which sets the section's
        // visibility from the list contents.
        HttpImpl httpImpl = new HttpImpl();
        httpImpl.getCareerKnowledgePointByStu(new HttpInterface() {
            @Override
            public void success(String json) {
                getCareerKnowledgePointOperation(json);
            }

            @Override
            public void fail(String errorMsg) {
                getCareerKnowledgePointFail();
            }

            @Override
            public void netError() {
                getCareerKnowledgePointFail();
            }
        }, mDetailsSubjectId);
    }

    //知识点明细获取操作
    private void getCareerKnowledgePointOperation(String json) {
        if (knowledgePointDetailsLl != null) {
            knowledgePointDetailsLl.setVisibility(View.VISIBLE);
        }
        if (mKnowledgePointNoDataRl != null) {
            mKnowledgePointNoDataRl.setVisibility(View.GONE);
        }
        if (StringUtil.isNotEmpty(json, false)) {
            CareerKnowledgePointBean careerKnowledgePointBean = new Gson().fromJson(json, CareerKnowledgePointBean.class);
            // Only a response whose meta reports success replaces the list; otherwise the list
            // keeps what it held before.
            if (careerKnowledgePointBean != null && careerKnowledgePointBean.getMeta() != null && careerKnowledgePointBean.getMeta().isSuccess()) {
                if (careerKnowledgePointBean.getData() != null) {
                    //给全局集合赋值刷新适配器
                    if (knowledgePointDetailsList == null) {
                        knowledgePointDetailsList = new ArrayList<>();
                    }
                    // The list is emptied and refilled in place, so the adapter built in initView
                    // still refers to the same object.
                    knowledgePointDetailsList.clear();
                    knowledgePointDetailsList.addAll(careerKnowledgePointBean.getData());
                    // Covers the case where initView has not created the adapter.
                    if (mDetailsAdapter == null) {
                        mDetailsAdapter = new KnowledgePointDetailsAdapter(getActivity(), knowledgePointDetailsList);
                    }
                    mDetailsAdapter.setKnowledgePointDetailsList(knowledgePointDetailsList);

                }
            }
        }
        // Always called, also after success: an empty list then switches to the no-data layout and
        // a non-empty one keeps the list shown.
        getCareerKnowledgePointFail();
    }

    //知识点明细获取失败
    private void getCareerKnowledgePointFail() {
        if (knowledgePointDetailsList != null && knowledgePointDetailsList.size() > 0) {
            if (knowledgePointDetailsLl != null) {
                knowledgePointDetailsLl.setVisibility(View.VISIBLE);
            }
            if (mKnowledgePointNoDataRl != null) {
                mKnowledgePointNoDataRl.setVisibility(View.GONE);
            }
        } else {
            if (knowledgePointDetailsLl != null) {
                knowledgePointDetailsLl.setVisibility(View.GONE);
            }
            if (mKnowledgePointNoDataRl != null) {
                mKnowledgePointNoDataRl.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here sets the bound views to null; handlers that run afterwards see null and
        // skip their view updates.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check stops a destroyed fragment from clearing a newer instance that getInstance has
        // already created.
        if (instance == this) {
            instance = null;
        }
    }
}
