/*
 * Shows a student's learning overview: a header with avatar and name, the latest exam total with
 * rank change and per-subject scores, a radar chart of student against class averages with strong
 * and weak subjects, six classroom and homework comparisons for one chosen subject and date range,
 * and one bar chart that a two-tab switch fills with study or practice time. onCreateView builds
 * the label, color and period arrays, sets the default date ranges, wires the views and starts the
 * HTTP requests. Each success callback parses JSON with Gson and draws into the bound views, while
 * fail and network-error callbacks usually switch the section to an empty or zero state. Shared
 * fields carry the current choices between calls: subjectId and fromDate/toDate for classroom
 * behavior, learningFromDate/learningToDate for the bar chart, and radarChartMonth for the radar
 * request. Responses can land after the views are unbound, so most view writes check for null
 * first.
 */
package com.example.administrator.studentsclient.ui.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.adapter.homepage.HomeVariousDisciplinesScoreAdapter;
import com.example.administrator.studentsclient.bean.common.PopCommonBean;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.homepage.AdvantagesAndDisadvantagesBean;
import com.example.administrator.studentsclient.bean.homepage.RecentScoreInfoBean;
import com.example.administrator.studentsclient.bean.homepage.ResourceExerciseSituationBean;
import com.example.administrator.studentsclient.bean.homepage.ResourceStudySituationBean;
import com.example.administrator.studentsclient.bean.homepage.StudentRecentClassroomBehaviorBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.ui.common.MyCircleImageView;
import com.example.administrator.studentsclient.ui.view.common.BarChartUtils;
import com.example.administrator.studentsclient.ui.view.common.CustomContrastView;
import com.example.administrator.studentsclient.ui.view.common.CustomeGridView;
import com.example.administrator.studentsclient.ui.view.common.RadarChartUtils;
import com.example.administrator.studentsclient.ui.view.homework.wrongtopic.ShowSelectorTimePopupWindow;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopCommonWindow;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopHelpWindow;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopSubjectWindow;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.example.tablayout.lib.SegmentTabLayout;
import com.example.tablayout.lib.listener.OnTabSelectListener;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.RadarEntry;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 描述：我的学习界面的"学情概述"的主界面
 */
public class NewHomePageFragment extends BaseFragment {

    /**
     * Host context stored in onAttach and passed to BarChartUtils when either bar chart is drawn.
     */
    private Context mContext;

    /**
     * Required by BaseFragment but empty; all loading starts from onCreateView and the
     * pull-to-refresh listener.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Empty; reloading is driven by the pull-to-refresh listener set in initView instead.
     */
    @Override
    public void refreshData(Object... object) {

    }

    /**
     * Views below are bound by ButterKnife in onCreateView and released in onDestroyView, after
     * which they are null; that is why the network callbacks test them before writing.
     */
    @BindView(R.id.test_name_tv)
    TextView testNameTv;
    @BindView(R.id.newest_test_tv)
    TextView newestTestTv;
    @BindView(R.id.home_page_trend_tv)
    TextView mTestTrendTv;
    @BindView(R.id.inferior_discipline_tv)
    TextView mInferiorDisciplineTv;
    @BindView(R.id.dominant_discipline_tv)
    TextView mDominantDisciplineTv;
    /**
     * Arrow image beside mTestTrendTv, switched between the rise and home_page_arrow_up drawables
     * by the rank comparison.
     */
    @BindView(R.id.rise_decline_iv)
    ImageView mRiseDeclineTv;
    /**
     * Radar chart with one axis per subject, student average against class average, drawn by
     * RadarChartUtils.
     */
    @BindView(R.id.learning_practice_rt)
    RadarChart mPracticeRc;
    @BindView(R.id.home_page_head_portrait_iv)
    MyCircleImageView mHeadPortraitIv;
    @BindView(R.id.barchart)
    BarChart mBarChart;

    /**
     * Colors passed to RadarChartUtils, two entries each for the two radar data sets; both arrays
     * hold the same pair and are read through UiUtil when the fragment object is built.
     */
    int[] mGridSideLineColors = new int[]{UiUtil.getColor(R.color.color_fe4141), UiUtil.getColor(R.color.navigation_bar_color)};
    int[] mGridFillColors = new int[]{UiUtil.getColor(R.color.color_fe4141), UiUtil.getColor(R.color.navigation_bar_color)};
    /**
     * Two-tab switch: tab 0 draws study time and tab 1 practice time into the same mBarChart.
     */
    @BindView(R.id.practice_screen_stl)
    SegmentTabLayout mPracticeScreenStl;
    @BindView(R.id.home_page_student_name_tv)
    TextView mStudentNameTv;
    @BindView(R.id.home_page_time_tv)
    TextView mTimeTv;
    /**
     * Container for the rank change; hidden when there is no previous rank or when the score
     * request fails.
     */
    @BindView(R.id.performance_float_ll)
    LinearLayout mPerformanceFloatLl;
    @BindView(R.id.practice_class_legend_tv)
    TextView mPracticeClassLegendTv;
    @BindView(R.id.practice_my_legend_tv)
    TextView mPracticeMyLegendTv;
    /**
     * The six contrast views each show one student value against its class average from the
     * classroom behavior response.
     */
    @BindView(R.id.classroom_partake_ccv)
    CustomContrastView classroomPartakeCcv;
    @BindView(R.id.classroom_answer_accuracy_rate_ccv)
    CustomContrastView classroomAnswerAccuracyRateCcv;
    @BindView(R.id.work_completion_rate_ccv)
    CustomContrastView workCompletionRateCcv;
    @BindView(R.id.accuracy_rate_ccv)
    CustomContrastView accuracyRateCcv;
    @BindView(R.id.wrong_questions_num_ccv)
    CustomContrastView wrongQuestionsNumCcv;
    @BindView(R.id.rehearsal_num_ccv)
    CustomContrastView rehearsalNumCcv;
    @BindView(R.id.time_screening_ll)
    LinearLayout mTimeScreeningLl;
    @BindView(R.id.home_page_chose_subject_tv)
    TextView mChoseSubjectTv;
    @BindView(R.id.swot_subject_ll)
    LinearLayout mSwotSubjectLl;
    /**
     * Shown when the latest exam has no subject scores or the score request fails.
     */
    @BindView(R.id.no_exam_results_tv)
    TextView mNoExamResultsTv;
    @BindView(R.id.the_latest_achievement_tv)
    TextView mLatestAchievementTv;
    /**
     * Grid of per-subject scores fed by subjectScoreAdapter over mScoreList.
     */
    @BindView(R.id.learning_various_disciplines_score_cgv)
    CustomeGridView mDisciplinesScoreSgv;
    /**
     * Pull-to-refresh container; only the recent-score callbacks end its refresh animation.
     */
    @BindView(R.id.refresh_content_srl)
    SmartRefreshLayout refreshLayout;
    /**
     * Shows the chosen period label; tapping it opens the period list that drives the bar chart
     * and radar requests.
     */
    @BindView(R.id.learning_practice_time_screening_tv)
    TextView mPracticeTimeScreeningTv;
    /**
     * Opens the help popup; visible only while the latest exam has scores.
     */
    @BindView(R.id.explain_tv)
    TextView txtSeeGuideTv;
    /**
     * Placeholder shown instead of the radar chart and its legend when radar data is missing.
     */
    @BindView(R.id.no_data_rl)
    RelativeLayout noDataRl;
    @BindView(R.id.radar_chart_explain_ll)
    LinearLayout radarChartExplainLl;

    /**
     * Parallel arrays built in initArrayList: month holds period labels and monthId the number of
     * months back for each, with 0 in the last slot.
     */
    private String[] month;
    private int[] monthId;
    /**
     * One-based position into monthId sent with the radar request; the default 2 points at
     * monthId[1] = 3, matching the three-month range set up by initDate.
     */
    private int radarChartMonth = 2;// 雷达图统计时间段的序号

    /**
     * Single shared fragment handed out by getInstance and cleared in onDestroy.
     */
    private static NewHomePageFragment instance;
    /**
     * Root of the inflated layout, also used as the anchor for the subject popup.
     */
    private View learningSituationView;
    private Unbinder unbinder;
    /**
     * Popups are held in fields so their own selection callbacks can dismiss them.
     */
    private ShowPopCommonWindow showPopMonthWindow;
    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow;
    /**
     * Built in initDate and reused when a period is chosen, so initDate must run before the period
     * popup can be used.
     */
    private SimpleDateFormat dateFormat;

    @Override
    public void onAttach(Context context) {
        // The context is stored before onCreateView runs, so it is already set when the first bar
        // chart is drawn.
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Returns the one shared instance, creating it when none is held.
     */
    public static NewHomePageFragment getInstance() {
        // The same object is returned until onDestroy clears the field, after which the next call
        // builds a new fragment.
        if (instance == null) {
            instance = new NewHomePageFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is cleared only when it refers to this object, so destroying a fragment built
        // some other way leaves the shared one in place.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        learningSituationView = inflater.inflate(R.layout.fragment_new_home_page, container, false);

        // Binding must come before any step below, since each one writes to bound views; the
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, learningSituationView);

        // initArrayList must run first, since it creates the lists, labels and colors the later
        // steps use; initDate sets dateFormat and the date ranges before initData sends
        // learningFromDate and learningToDate.
        initArrayList();
        getSubjectList();// 获取学科列表
        initDate();// 初始化当前日期等
        initView();
        initData();// 综合学情里的数据
        return learningSituationView;
    }

    /**
     * Builds seven study labels and six practice labels, whose order matches the seven and six
     * values read in formatStudySituation and formatExerciseSituation.
     */
    private void initArrayList() {
        xStudyValues = new String[]{
                UiUtil.getString(R.string.view_the_courseware_repository),
                UiUtil.getString(R.string.view_the_micro_class_repository),
                UiUtil.getString(R.string.online_view_the_courseware_repository),
                UiUtil.getString(R.string.online_view_the_micro_class_repository),
                UiUtil.getString(R.string.collection_of_courseware_resources),
                UiUtil.getString(R.string.collection_of_micro_class_resources),
                UiUtil.getString(R.string.classroom_backtracking),
        };

        xPracticeValues = new String[]{
                UiUtil.getString(R.string.own_check),
                UiUtil.getString(R.string.look_at_the_wrong_book),
                UiUtil.getString(R.string.consolidation_practice),
                UiUtil.getString(R.string.parent_self_detection),
                UiUtil.getString(R.string.parent_rework_of_wrong_questions),
                UiUtil.getString(R.string.parent_development_of_wrong_questions)
        };

        // Fresh lists are made on every view creation, so a re-created view of the shared fragment
        // starts empty; mScoreList must exist before initView gives it to the adapter.
        mSubjectBeanList = new ArrayList<>();
        mScoreList = new ArrayList<>();
        mExplanation = new ArrayList<>();
        mExplanation.clear();
        // Radar legend texts: class average first, then the student's own.
        mExplanation.add(UiUtil.getString(R.string.home_page_chart_class_average));
        mExplanation.add(UiUtil.getString(R.string.home_page_chart_my));
        // One color per bar series; setLearnStatisticsZeroData and setPracticeStatisticsZeroData
        // build one zero series per color, so each list's size fixes the series count.
        studyBarGraphColors = new ArrayList<>();
        studyBarGraphColors.add(UiUtil.getColor(R.color.color_politics));
        studyBarGraphColors.add(UiUtil.getColor(R.color.color_4abef9));
        yStudyValueList = new ArrayList<>();

        practiceBarGraphColors = new ArrayList<>();
        practiceBarGraphColors.add(UiUtil.getColor(R.color.color_ffc069));
        practiceBarGraphColors.add(UiUtil.getColor(R.color.color_7dffc0));
        yPracticeValueList = new ArrayList<>();

        month = new String[]{
                UiUtil.getString(R.string.one_month),
                UiUtil.getString(R.string.three_month),
                UiUtil.getString(R.string.half_year),
                UiUtil.getString(R.string.one_year),
                UiUtil.getString(R.string.beyond_one_year)
        };

        // Month counts for each label in month; 0 marks the last option, for which the start date
        // is left empty.
        monthId = new int[]{1, 3, 6, 12, 0};
    }

    private void initView() {
        // Only pull-down refresh is used; load-more is turned off.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh reloads the header, scores, radar and the current tab's chart with the
                // current choices; classroom behavior is reloaded only once the subject list has
                // loaded, because subjectId comes from it, and the subject list itself is not
                // fetched again.
                updateHeader();
                getRecentScoreInfo();
                getAdvantagesAndDisadvantagesSubject();
                refreshStudyPracticeData(mPracticeScreenStl.getCurrentTab());
                if (isGetSubjectList) {
                    getRecentClassroomBehaviorByStu();
                }
            }
        });

        updateHeader();

        // The adapter holds mScoreList; getRecentScoreInfoOperation refills that same list and
        // passes it back with setScoreList.
        subjectScoreAdapter = new HomeVariousDisciplinesScoreAdapter(getActivity(), mScoreList);
        mDisciplinesScoreSgv.setAdapter(subjectScoreAdapter);

        String[] sTitles = {UiUtil.getString(R.string.study), UiUtil.getString(R.string.practice)};
        mPracticeScreenStl.setTabData(sTitles);
        // Tab 0 is selected to match initData, which loads the study statistics for the first
        // drawing.
        mPracticeScreenStl.setCurrentTab(0);
        mPracticeScreenStl.setOnTabSelectListener(onTabSelectListener);
    }

    private void updateHeader() {
        // Crops to center, shows the default head drawable while loading and on error, caches all
        // versions on disk, and first shows a thumbnail at 10% size.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.headphoto).error(R.drawable.headphoto).
                diskCacheStrategy(DiskCacheStrategy.ALL);
        // The head URL and the student name both come from SharePreferenceUtil, so a refresh picks
        // up changed values.
        Glide.with(getActivity()).load(SharePreferenceUtil.getHeadUrl()).thumbnail(0.1f).apply(options).into(mHeadPortraitIv);
        mStudentNameTv.setText(SharePreferenceUtil.getName());
    }

    /**
     * Selecting a tab reloads its chart; reselecting the current tab is ignored, so nothing is
     * fetched.
     */
    private OnTabSelectListener onTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            changeTabOperation(position);
        }

        @Override
        public void onTabReselect(int position) {

        }
    };

    private void changeTabOperation(int position) {
        refreshStudyPracticeData(position);
    }

    /**
     * Position 0 switches the legend to the study drawables and loads study time; 1 does the same
     * for practice; any other position changes nothing.
     */
    private void refreshStudyPracticeData(int position) {
        switch (position) {
            case 0:
                mPracticeClassLegendTv.setBackgroundResource(R.drawable.shape_study_class_legend_rectangle);
                mPracticeMyLegendTv.setBackgroundResource(R.drawable.shape_study_my_legend_rectangle);
                getLearnStatistics();
                break;
            case 1:
                mPracticeClassLegendTv.setBackgroundResource(R.drawable.shape_practice_class_legend_rectangle);
                mPracticeMyLegendTv.setBackgroundResource(R.drawable.shape_practice_my_legend_rectangle);
                getExerciseStatistics();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化当前日期等信息
     */
    private String startDayAty;
    /**
     * Year, month and day parts of the last start and end chosen in the date picker, null until
     * the first pick; they are handed back to ShowSelectorTimePopupWindow so it opens on that
     * range.
     */
    private String startMonthAty;
    private String startYearAty;
    private String endDayAty;
    private String endMonthAty;
    private String endYearAty;
    /**
     * Range for the classroom behavior request and the text in mTimeTv, changed only by the date
     * picker.
     */
    public String fromDate;
    public String toDate;
    /**
     * Split pieces of the picker's time string; times[0] is the start date and times[1] the end
     * date.
     */
    private String[] times;
    /**
     * Range for the study and practice charts, changed only by the period list; learningFromDate
     * becomes empty when the last period option (monthId 0) is picked.
     */
    private String learningFromDate;
    private String learningToDate;

    private void initDate() {
        // The pattern comes from a string resource; the same formatter later builds learningToDate
        // when a period is chosen.
        dateFormat = new SimpleDateFormat(UiUtil.getString(R.string.time_format), Locale.getDefault());

        // Both ranges start as the last three months up to today, matching the default
        // radarChartMonth.
        toDate = dateFormat.format(new Date());
        fromDate = DateUtil.get3MonthBefore();

        learningFromDate = fromDate;
        learningToDate = toDate;

        // The display format takes two arguments, start date then end date.
        String showTime = String.format(UiUtil.getString(R.string.time_show_format), fromDate, toDate);
        mTimeTv.setText(showTime);
    }

    /**
     * 你的优势科目、各科目情况与成绩列表、综合学习情况
     */
    private void initData() {
        // Classroom behavior is not loaded here; it waits for getSubjectList to supply the default
        // subject.
        getRecentScoreInfo(); // 各科目情况与成绩列表
        getAdvantagesAndDisadvantagesSubject(); // 你的优势科目
        getLearnStatistics(); // 综合学情
    }

    /**
     * Handles the four clickable views; each case opens a popup whose callback stores the choice
     * and reloads the affected section.
     */
    @OnClick({R.id.home_page_chose_subject_tv, R.id.time_screening_ll,
            R.id.learning_practice_time_screening_tv, R.id.explain_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.explain_tv:
                // The help popup is anchored on the help link itself.
                ShowPopHelpWindow popHelpWindow = new ShowPopHelpWindow(getActivity(), R.layout.pop_help_layout);
                popHelpWindow.showSmallPopupWindow(txtSeeGuideTv);
                break;
            // 选择要显示的科目，默认是第一科
            case R.id.home_page_chose_subject_tv:
                // Until the subject list has loaded, the popup receives the empty list created in
                // initArrayList.
                showPopSubjectWindow = new ShowPopSubjectWindow(getActivity(), mSubjectBeanList,
                        new ShowPopSubjectWindow.OnSelectSubject() {
                            @Override
                            public void onSelectSubject(int subject, String examSubjectName) {
                                // subjectId is stored before the request, because
                                // getRecentClassroomBehaviorByStu reads it from the field.
                                subjectId = subject;
                                getRecentClassroomBehaviorByStu();
                                mChoseSubjectTv.setText(examSubjectName);
                                showPopSubjectWindow.canclePopUpWindow();
                            }
                        });
                showPopSubjectWindow.showPopupWindow(learningSituationView);
                break;

            // 选择学习时间
            case R.id.time_screening_ll:
                showSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(getActivity(),
                        new ShowSelectorTimePopupWindow.DateChooseInterface() {
                            // 获取年、月、日
                            @Override
                            public void getDateTime(String time, String starYear, String starMonth,
                                                    String startDay, String endYear, String endMonth,
                                                    String endDay) {
                                // The picked parts are stored so the next picker opens on this
                                // range.
                                startYearAty = starYear;
                                startMonthAty = starMonth;
                                startDayAty = startDay;
                                endYearAty = endYear;
                                endMonthAty = endMonth;
                                endDayAty = endDay;

                                showSelectorTimePopupWindow.cancelPopWindow();

                                // The time string carries both dates separated by a space; only
                                // the classroom behavior range changes, the bar chart keeps its
                                // own range.
                                times = time.split(" ");
                                fromDate = times[0];
                                toDate = times[1];

                                String showTime = String.format(UiUtil.getString(R.string.time_show_format), fromDate, toDate);
                                mTimeTv.setText(showTime);

                                // Reloads the comparison views for the new range and the current
                                // subject.
                                getRecentClassroomBehaviorByStu();

                            }
                        }, startYearAty, startMonthAty, startDayAty,
                        endYearAty, endMonthAty, endDayAty);
                showSelectorTimePopupWindow.showPopWindow();
                break;

            // 选择 1个月/3个月/半年/1年/1年以上 （包含学习统计和练习统计）
            case R.id.learning_practice_time_screening_tv:
                // Pairs each period label with its month count for the popup list.
                List<PopCommonBean> conditionList = new ArrayList<>();
                for (int i = 0; i < month.length; i++) {
                    PopCommonBean popCommonBean = new PopCommonBean(month[i], monthId[i]);
                    conditionList.add(popCommonBean);
                }
                showPopMonthWindow = new ShowPopCommonWindow(getActivity(), conditionList, new ShowPopCommonWindow.OnSelectCondition() {
                    @Override
                    public void onSelectCondition(String conditionName, int conditionId) {
                        showPopMonthWindow.canclePopUpWindow();
                        mPracticeTimeScreeningTv.setText(conditionName);

                        // The end is today and the start is the chosen number of months back; the
                        // monthId 0 option keeps an empty start instead.
                        learningToDate = dateFormat.format(new Date());
                        learningFromDate = DateUtil.getSeveralMonthsBefore(conditionId);
                        if (conditionId == 0) {
                            learningFromDate = "";
                        }
                        // Reloads whichever tab is showing with the new range, then the radar with
                        // the matching period; picking monthId 6 gives radarChartMonth 3.
                        changeTabOperation(mPracticeScreenStl.getCurrentTab());

                        radarChartMonth = getMonthIndexByConditionId(conditionId);
                        getAdvantagesAndDisadvantagesSubject();
                    }
                }, Constants.POP_SHOW_CONTENT_COLUMNS);
                showPopMonthWindow.showPopupWindow(view);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the one-based position of conditionId in monthId: 1 gives 1, 12 gives 4, 0 gives 5,
     * and a value not in the array gives -1.
     */
    private int getMonthIndexByConditionId(int conditionId) {
        int index = -1;
        for (int i = 0; i < monthId.length; i++) {
            if (conditionId == monthId[i]) {
                index = i + 1;
                break;
            }
        }
        return index;
    }

    /**
     * True once a subject list with at least one subject has loaded; it lets refresh reload
     * classroom behavior and is reset in onDestroyView.
     */
    protected boolean isGetSubjectList = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so a refresh on a re-created view waits for its own subject list; unbind then
        // releases the bound views.
        isGetSubjectList = false;
        unbinder.unbind();

    }

    /**
     * 获取学科列表
     */
    private List<SubjectBean.DataBean> mSubjectBeanList;

    /**
     * Fetches the subjects; when at least one arrives, the first becomes the selected subject, its
     * name is shown, the list is kept for the popup, and classroom behavior is loaded. An empty
     * response, an empty list, fail or netError leave subjectId and the comparison views
     * unchanged.
     */
    private void getSubjectList() {
        new HttpImpl().getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String str) {
                if (StringUtil.isNotEmpty(str, false)) {
                    SubjectBean subjectBean = new Gson().fromJson(str, SubjectBean.class);
                    if (subjectBean.getData() != null && subjectBean.getData().size() > 0) {
                        isGetSubjectList = true;

                        subjectId = subjectBean.getData().get(0).getSubjectId();

                        // The view is checked because the response may arrive after the view was
                        // unbound.
                        if (mChoseSubjectTv != null) {
                            mChoseSubjectTv.setText(subjectBean.getData().get(0).getExamSubjectName());
                        }
                        mSubjectBeanList = subjectBean.getData();
                        getRecentClassroomBehaviorByStu();
                    }
                }
            }

            @Override
            public void fail(String str) {
            }

            @Override
            public void netError() {
            }
        }, "1");
    }

    /**
     * 科目情况与成绩列表
     */
    private HomeVariousDisciplinesScoreAdapter subjectScoreAdapter;
    /**
     * Shared with subjectScoreAdapter and refilled in place on each score response.
     */
    private List<RecentScoreInfoBean.DataBeanX.DataBean> mScoreList;
    private ShowPopSubjectWindow showPopSubjectWindow;

    /**
     * fail and netError both lead to the same empty state as an invalid response.
     */
    private void getRecentScoreInfo() {
        new HttpImpl().getRecentScoreInfo(new HttpInterface() {
            @Override
            public void success(String str) {
                getRecentScoreInfoOperation(str);
            }

            @Override
            public void fail(String error) {
                getRecentScoreInfoFail();
            }

            @Override
            public void netError() {
                getRecentScoreInfoFail();
            }
        });
    }

    private void getRecentScoreInfoOperation(String str) {
        RecentScoreInfoBean recentScoreInfoBean = new Gson().fromJson(str, RecentScoreInfoBean.class);
        // A missing bean, meta or data, or an unsuccessful meta, leads to the empty state and
        // stops here.
        if (recentScoreInfoBean == null || recentScoreInfoBean.getMeta() == null ||
                !recentScoreInfoBean.getMeta().isSuccess() ||
                recentScoreInfoBean.getData() == null ||
                recentScoreInfoBean.getData().getData() == null) {
            getRecentScoreInfoFail();
            return;
        }

        if (refreshLayout != null) {
            // The refresh animation ends as successful here and as failed in
            // getRecentScoreInfoFail, so pull-to-refresh ends with the score request alone.
            refreshLayout.finishRefresh(true);
        }

        RecentScoreInfoBean.DataBeanX dataBean = recentScoreInfoBean.getData();
        if (mNoExamResultsTv != null && txtSeeGuideTv != null) {
            // Exam scores present: hide the no-results text and show the help link; otherwise the
            // reverse.
            if (dataBean.getData().size() > 0) {
                mNoExamResultsTv.setVisibility(View.GONE);
                txtSeeGuideTv.setVisibility(View.VISIBLE);
            } else {
                mNoExamResultsTv.setVisibility(View.VISIBLE);
                txtSeeGuideTv.setVisibility(View.GONE);
            }
        }

        // The total score is formatted into a resource pattern; the exam name is written only when
        // not empty, so an empty name keeps the previous one.
        String totalScore = String.format(UiUtil.getString(R.string.total_score), String.valueOf(dataBean.getSumScore()));
        if (mLatestAchievementTv != null) {
            mLatestAchievementTv.setText(totalScore);
        }
        if (!TextUtils.isEmpty(dataBean.getExamName()) && testNameTv != null) {
            testNameTv.setText(dataBean.getExamName());
        }

        if (mScoreList == null) {
            mScoreList = new ArrayList<>();
        }
        // The list is cleared before refilling so scores from an earlier response are not kept.
        mScoreList.clear();

        mScoreList.addAll(dataBean.getData());
        if (subjectScoreAdapter == null) {
            subjectScoreAdapter = new HomeVariousDisciplinesScoreAdapter(getActivity(), mScoreList);
        }
        subjectScoreAdapter.setScoreList(mScoreList);

        // preRank 0 means no previous rank, so the change is hidden; rank 8 after 5 shows 3 with
        // home_page_arrow_up, rank 2 after 5 shows 3 with the rise drawable, and an equal rank
        // shows 0 with the rise drawable.
        int rank = dataBean.getRank(); // 当前排名
        int preRank = dataBean.getPreRank(); // 上次排名

        if (mPerformanceFloatLl != null) {
            if (preRank == 0) {
                mPerformanceFloatLl.setVisibility(View.GONE);
            } else {
                mPerformanceFloatLl.setVisibility(View.VISIBLE);
                if (rank == preRank) {
                    int rise = preRank - rank;
                    if (mTestTrendTv != null && mRiseDeclineTv != null) {
                        mTestTrendTv.setText(String.valueOf(rise));
                        mRiseDeclineTv.setImageResource(R.drawable.rise);
                    }
                } else if (rank > preRank) {
                    int decline = rank - preRank;
                    if (mTestTrendTv != null && mRiseDeclineTv != null) {
                        mTestTrendTv.setText(String.valueOf(decline));
                        mRiseDeclineTv.setImageResource(R.drawable.home_page_arrow_up);
                    }
                } else {
                    int rise = preRank - rank;
                    if (mTestTrendTv != null && mRiseDeclineTv != null) {
                        mTestTrendTv.setText(String.valueOf(rise));
                        mRiseDeclineTv.setImageResource(R.drawable.rise);
                    }
                }
            }
        }
    }

    /**
     * Empty state for the score section: ends the refresh as failed, shows the no-results text and
     * hides the rank change, newest-exam label, total score and help link.
     */
    private void getRecentScoreInfoFail() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
        }
        if (mNoExamResultsTv != null) {
            mNoExamResultsTv.setVisibility(View.VISIBLE);
        }
        if (mPerformanceFloatLl != null) {
            mPerformanceFloatLl.setVisibility(View.GONE);
        }
        if (newestTestTv != null) {
            newestTestTv.setVisibility(View.GONE);
        }
        if (mLatestAchievementTv != null) {
            mLatestAchievementTv.setVisibility(View.GONE);
        }
        if (txtSeeGuideTv != null) {
            txtSeeGuideTv.setVisibility(View.GONE);
        }
    }

    /**
     * 获取学生最近一段时间的课堂表现记录
     */
    private int subjectId = 0;

    /**
     * Reads fromDate, toDate and subjectId when called; fail and netError do nothing, so the
     * comparison views keep their previous values.
     */
    private void getRecentClassroomBehaviorByStu() {
        new HttpImpl().getRecentClassroomBehaviorByStu(new HttpInterface() {
            @Override
            public void success(String str) {
                classroomBehaviorOperation(str);
            }

            @Override
            public void fail(String error) {
            }

            @Override
            public void netError() {
            }
        }, fromDate, toDate, subjectId);
    }

    private void classroomBehaviorOperation(String str) {
        StudentRecentClassroomBehaviorBean behaviorBean = new Gson().fromJson(str, StudentRecentClassroomBehaviorBean.class);
        // An invalid or unsuccessful response returns quietly, leaving the six views as they were.
        if (behaviorBean == null || behaviorBean.getMeta() == null ||
                !behaviorBean.getMeta().isSuccess() ||
                behaviorBean.getData() == null) {
            return;
        }

        StudentRecentClassroomBehaviorBean.DataBean resultBean = behaviorBean.getData();

        // Two percentage patterns from resources, one for whole numbers and one with two decimals;
        // formattingData picks between them.
        String percentage = UiUtil.getString(R.string.percentage_keep_two_decimal_digits);
        String percentageNoKeep = UiUtil.getString(R.string.percentage_no_keep_decimal_digits);
        // 课堂参与率 及平均值
        String interactiveRate = formattingData(percentage, percentageNoKeep, resultBean.getInteractiveRate());
        String avgInteractiveRate = formattingData(percentage, percentageNoKeep, resultBean.getAvgInteractiveRate());
        if (classroomPartakeCcv != null) {
            // Each contrast view receives the raw student and class values along with their
            // formatted texts.
            classroomPartakeCcv.initContrastView(resultBean.getInteractiveRate(), resultBean.getAvgInteractiveRate(), interactiveRate, avgInteractiveRate);
        }
        // 课堂答题正确率 及平均值
        String answerAccuracyRate = formattingData(percentage, percentageNoKeep, resultBean.getAnswerAccuracyRate());
        String avgAnswerAccuracyRate = formattingData(percentage, percentageNoKeep, resultBean.getAvgAnswerAccuracyRate());
        if (classroomAnswerAccuracyRateCcv != null) {
            classroomAnswerAccuracyRateCcv.initContrastView(resultBean.getAnswerAccuracyRate(), resultBean.getAvgAnswerAccuracyRate(), answerAccuracyRate, avgAnswerAccuracyRate);
        }
        // 作业完成率 及平均值
        String homeworkCompleteRate = formattingData(percentage, percentageNoKeep, resultBean.getHomeworkCompleteRate());
        String avgHomeworkCompleteRate = formattingData(percentage, percentageNoKeep, resultBean.getAvgHomeworkCompleteRate());
        if (workCompletionRateCcv != null) {
            workCompletionRateCcv.initContrastView(resultBean.getHomeworkCompleteRate(), resultBean.getAvgHomeworkCompleteRate(), homeworkCompleteRate, avgHomeworkCompleteRate);
        }
        // 作业正确率 及平均值
        String homeworkAccuracyRate = formattingData(percentage, percentageNoKeep, resultBean.getHomeworkAccuracyRate());
        String avgHomeworkAccuracyRate = formattingData(percentage, percentageNoKeep, resultBean.getAvgHomeworkAccuracyRate());
        if (accuracyRateCcv != null) {
            accuracyRateCcv.initContrastView(resultBean.getHomeworkAccuracyRate(), resultBean.getAvgHomeworkAccuracyRate(), homeworkAccuracyRate, avgHomeworkAccuracyRate);
        }
        // 错题数量 及平均值
        DecimalFormat decimalFormat = new DecimalFormat("0");
        String wrongCount = decimalFormat.format(resultBean.getWrongCount());
        String avgWrongCount;
        if (resultBean.getAvgWrongCount() % 1.0f == 0) {
            avgWrongCount = decimalFormat.format(resultBean.getAvgWrongCount());
        } else {
            avgWrongCount = String.valueOf(resultBean.getAvgWrongCount());
        }
        if (wrongQuestionsNumCcv != null) {
            wrongQuestionsNumCcv.initContrastView(resultBean.getWrongCount(), resultBean.getAvgWrongCount(), wrongCount, avgWrongCount);
        }
        // 演练次数 及平均值
        String practiceCount = decimalFormat.format(resultBean.getPracticeCount());
        String avgPracticeCount;
        if (resultBean.getAvgPracticeCount() % 1.0f == 0) {
            avgPracticeCount = decimalFormat.format(resultBean.getAvgPracticeCount());
        } else {
            avgPracticeCount = String.valueOf(resultBean.getAvgPracticeCount());
        }
        if (rehearsalNumCcv != null) {
            rehearsalNumCcv.initContrastView(resultBean.getPracticeCount(), resultBean.getAvgPracticeCount(), practiceCount, avgPracticeCount);
        }
    }

    /**
     * A value with no fraction uses the whole-number pattern, so 80.0 goes to percentageNoKeep and
     * 66.67 to the two-decimal pattern.
     */
    private String formattingData(String percentage, String percentageNoKeep, float data) {
        return data % 1.0f == 0 ?
                String.format(percentageNoKeep, data) :
                String.format(percentage, data);
    }

    /**
     * 你的优势科目
     */
    private List<String> mExplanation;

    /**
     * Sends radarChartMonth, the one-based period position set by the period list.
     */
    private void getAdvantagesAndDisadvantagesSubject() {
        new HttpImpl().getAdvantagesAndDisadvantagesSubject(new HttpInterface() {
            @Override
            public void success(String str) {
                getAdvantagesDisadvantagesSubjectOperation(str);
            }

            @Override
            public void fail(String error) {
                getAdvantagesDisadvantagesSubjectFail();
            }

            @Override
            public void netError() {
                getAdvantagesDisadvantagesSubjectFail();
            }
        }, radarChartMonth);
    }

    private void getAdvantagesDisadvantagesSubjectOperation(String str) {
        AdvantagesAndDisadvantagesBean resultBean = new Gson().fromJson(str, AdvantagesAndDisadvantagesBean.class);
        if (resultBean == null || resultBean.getMeta() == null ||
                !resultBean.getMeta().isSuccess() ||
                resultBean.getData() == null) {
            getAdvantagesDisadvantagesSubjectFail();
        } else {
            // A non-empty radar list shows the chart and legend and hides the placeholder; a
            // missing or empty list goes to the empty state.
            if (resultBean.getData().getListOfRadars() != null && resultBean.getData().getListOfRadars().size() > 0) {
                if (mPracticeRc != null) {
                    mPracticeRc.setVisibility(View.VISIBLE);
                }
                if (radarChartExplainLl != null) {
                    radarChartExplainLl.setVisibility(View.VISIBLE);
                }
                if (noDataRl != null) {
                    noDataRl.setVisibility(View.GONE);
                }

                // For each subject, student and class averages become entries at the same index in
                // two parallel lists, with the subject name as that axis label; allValues gathers
                // both for the axis maximum.
                String[] subjectName = new String[resultBean.getData().getListOfRadars().size()];
                List<ArrayList<RadarEntry>> radarsEntries = new ArrayList<>();

                ArrayList<RadarEntry> practiceMyRadarEntryList = new ArrayList<>();
                ArrayList<RadarEntry> practiceClRadarEntryList = new ArrayList<>();

                List<Float> allValues = new ArrayList<>();

                for (int i = 0; i < resultBean.getData().getListOfRadars().size(); i++) {
                    AdvantagesAndDisadvantagesBean.DataBean.ListOfRadarsBean entryValues = resultBean.getData().getListOfRadars().get(i);

                    RadarEntry myRadarEntry = new RadarEntry((float) entryValues.getStudentAverageSore());
                    practiceMyRadarEntryList.add(myRadarEntry);
                    RadarEntry classRadarEntry = new RadarEntry((float) entryValues.getClassAverageScore());
                    practiceClRadarEntryList.add(classRadarEntry);

                    allValues.add((float) entryValues.getStudentAverageSore());
                    allValues.add((float) entryValues.getClassAverageScore());

                    subjectName[i] = entryValues.getSubjectName();

                }
                // Student set first, class set second; RadarChartUtils receives them in this order
                // together with the color arrays and legend texts.
                radarsEntries.add(practiceMyRadarEntryList);
                radarsEntries.add(practiceClRadarEntryList);

                if (mPracticeRc != null) {
                    new RadarChartUtils(getActivity(), mPracticeRc, subjectName, radarsEntries, mExplanation,
                            mGridSideLineColors, mGridFillColors, getMaxValue(allValues)).initRadarChart();
                }

                // Names are joined with the comma resource and cut at the last comma to drop the
                // trailing separator, so A and B give "A,B"; an empty list shows the noting text.
                String advantagesSubjectNameStr = "";
                String disAdvantagesSubjectNameStr = "";
                for (AdvantagesAndDisadvantagesBean.DataBean.ListOfAdvantagesBean bean : resultBean.getData().getListOfAdvantages()) {
                    advantagesSubjectNameStr = advantagesSubjectNameStr.concat(bean.getSubjectName()).concat(UiUtil.getString(R.string.comma));
                }
                if (resultBean.getData().getListOfAdvantages().size() <= 0) {
                    if (mDominantDisciplineTv != null) {
                        mDominantDisciplineTv.setText(UiUtil.getString(R.string.noting));
                    }
                } else {
                    if (mDominantDisciplineTv != null) {
                        mDominantDisciplineTv.setText(advantagesSubjectNameStr.substring(0, advantagesSubjectNameStr.lastIndexOf(UiUtil.getString(R.string.comma))));
                    }
                }

                for (AdvantagesAndDisadvantagesBean.DataBean.ListOfDisadvantagesBean bean : resultBean.getData().getListOfDisadvantages()) {
                    disAdvantagesSubjectNameStr = disAdvantagesSubjectNameStr.concat(bean.getSubjectName()).concat(UiUtil.getString(R.string.comma));
                }
                if (mInferiorDisciplineTv != null) {
                    if (resultBean.getData().getListOfDisadvantages().size() <= 0) {
                        mInferiorDisciplineTv.setText(UiUtil.getString(R.string.noting));
                    } else {
                        mInferiorDisciplineTv.setText(disAdvantagesSubjectNameStr.substring(0, disAdvantagesSubjectNameStr.lastIndexOf(UiUtil.getString(R.string.comma))));
                    }
                }
            } else {
                getAdvantagesDisadvantagesSubjectFail();
            }
        }
    }

    private void getAdvantagesDisadvantagesSubjectFail() {
        // If any of the three views is gone, nothing is written, including the subject texts.
        if (mPracticeRc == null || radarChartExplainLl == null || noDataRl == null) {
            return;
        }

        mPracticeRc.setVisibility(View.GONE);
        radarChartExplainLl.setVisibility(View.GONE);
        noDataRl.setVisibility(View.VISIBLE);

        if (mDominantDisciplineTv != null) {
            mDominantDisciplineTv.setText(UiUtil.getString(R.string.noting));
        }
        if (mInferiorDisciplineTv != null) {
            mInferiorDisciplineTv.setText(UiUtil.getString(R.string.noting));
        }
    }

    /**
     * Rounds the largest value up to the next multiple of 10 strictly above it: 87.5 gives 90 and
     * 90 gives 100. It is called only with a non-empty list, two values per radar subject.
     */
    private float getMaxValue(List<Float> allValues) {
        float max = (float) Collections.max(allValues);
        return allValues.size() > 0 ? max - (max % 10) + 10f : 10f;
    }

    /**
     * 综合学情相关，包括：综合学习情况、综合练习情况
     */
    private List<Integer> studyBarGraphColors;
    /**
     * Labels fix the bar count per group (seven study, six practice); each y list holds the
     * student series then the class series and is rebuilt on every response before BarChartUtils
     * reads it.
     */
    private String[] xStudyValues;
    private List<ArrayList<BarEntry>> yStudyValueList;
    private List<Integer> practiceBarGraphColors;
    private String[] xPracticeValues;
    private List<ArrayList<BarEntry>> yPracticeValueList;

    // 综合学情 总体数据
    private void getLearnStatistics() {
        // Uses learningFromDate and learningToDate; fail and netError draw an all-zero chart with
        // a y maximum of 10.
        new HttpImpl().getLearnStatistics(new HttpInterface() {
            @Override
            public void success(String str) {
                ResourceStudySituationBean studyBean =
                        new Gson().fromJson(str, ResourceStudySituationBean.class);
                formatStudySituation(studyBean);
            }

            @Override
            public void fail(String str) {
                getLearnStatisticsFail();
            }

            @Override
            public void netError() {
                getLearnStatisticsFail();
            }
        }, learningFromDate, learningToDate);
    }

    private void formatStudySituation(ResourceStudySituationBean studyBean) {
        if (yStudyValueList == null) {
            yStudyValueList = new ArrayList<>();
        }
        // The shared list is cleared first, so each response replaces the earlier series instead
        // of adding to them.
        yStudyValueList.clear();

        // An invalid, unsuccessful or empty response draws zeros with a y maximum of 10.
        if (studyBean == null || !studyBean.getMeta().isSuccess() || studyBean.getData() == null) {
            setLearnStatisticsZeroData();
            showStudyBarChart(10);
            return;
        }

        if (studyBean.getData().size() <= 0 || studyBean.getData().get(0) == null) {
            setLearnStatisticsZeroData();
            showStudyBarChart(10);
            return;
        }

        // Only the first element of the data list is used.
        ResourceStudySituationBean.DataBean situationBean = studyBean.getData().get(0);

        // Student values are Integers and class values Floats, each seven long in the order of
        // xStudyValues.
        List<Integer> studyMyData = new ArrayList<>();
        studyMyData.add(situationBean.getCoursewareRepositoryTimer());
        studyMyData.add(situationBean.getMicrocourseRepositoryTimer());
        studyMyData.add(situationBean.getCoursewareTimer());
        studyMyData.add(situationBean.getMicrocourseTimer());
        studyMyData.add(situationBean.getCollectionCoursewareTimer());
        studyMyData.add(situationBean.getCollectionMicrocourseTimer());
        studyMyData.add(situationBean.getErrorVideoTimer());
        ArrayList<BarEntry> yMyValues = createIntBarEntryList(studyMyData);
        yStudyValueList.add(yMyValues);

        List<Float> studyClassData = new ArrayList<>();
        studyClassData.add(situationBean.getClassCoursewareRepositoryTimer());
        studyClassData.add(situationBean.getClassMicrocourseRepositoryTimer());
        studyClassData.add(situationBean.getClassCoursewareTimer());
        studyClassData.add(situationBean.getClassMicrocourseTimer());
        studyClassData.add(situationBean.getClassCollectionCoursewareTimer());
        studyClassData.add(situationBean.getClassCollectionMicrocourseTimer());
        studyClassData.add(situationBean.getClassErrorVideoTimer());
        ArrayList<BarEntry> yClassValues = createFloatBarEntryList(studyClassData);
        yStudyValueList.add(yClassValues);

        // The larger of the student maximum and the truncated class maximum sets the y scale:
        // student 37 and class 42.8 give 42, then 50.
        showStudyBarChart(getMaxByMyAndClassData(Collections.max(studyMyData) > Collections.max(studyClassData) ?
                Collections.max(studyMyData) : (int) Collections.max(studyClassData).floatValue()));
    }

    private void getLearnStatisticsFail() {
        if (yStudyValueList == null) {
            yStudyValueList = new ArrayList<>();
        }
        yStudyValueList.clear();

        // Fills the cleared list with two zero series so the chart still shows every label.
        setLearnStatisticsZeroData();

        showStudyBarChart(10);
    }

    /**
     * One zero series per color with one bar per label: two series of seven zero bars.
     */
    private void setLearnStatisticsZeroData() {
        for (int i = 0; i < studyBarGraphColors.size(); i++) {
            ArrayList<BarEntry> yValues = new ArrayList<>();

            for (int j = 0; j < xStudyValues.length; j++) {
                yValues.add(new BarEntry(j, 0f));
            }
            yStudyValueList.add(yValues);
        }
    }

    private void showStudyBarChart(float yAxisMaximum) {
        if (mBarChart == null) {
            return;
        }
        // Draws the study data into the shared mBarChart with the study label count, colors,
        // labels, STUDY_TARGET and the given y maximum.
        new BarChartUtils(mContext, mBarChart, xStudyValues.length, studyBarGraphColors, xStudyValues, yStudyValueList, Constants.STUDY_TARGET, yAxisMaximum).initBarChart();
    }

    // 综合练习情况
    private void getExerciseStatistics() {
        // Uses the same learning range as the study chart; fail and netError draw zeros with a y
        // maximum of 10.
        new HttpImpl().getExerciseStatistics(new HttpInterface() {
            @Override
            public void success(String str) {
                ResourceExerciseSituationBean exerciseBean =
                        new Gson().fromJson(str, ResourceExerciseSituationBean.class);
                formatExerciseSituation(exerciseBean);
            }

            @Override
            public void fail(String str) {
                getPracticeStatisticsFail();
            }

            @Override
            public void netError() {
                getPracticeStatisticsFail();
            }
        }, learningFromDate, learningToDate);
    }

    private void formatExerciseSituation(ResourceExerciseSituationBean exerciseBean) {
        if (yPracticeValueList == null) {
            yPracticeValueList = new ArrayList<>();
        }
        // Cleared first, so each practice response replaces the earlier series.
        yPracticeValueList.clear();

        // Same checks as the study path: an invalid, unsuccessful or empty response draws zeros.
        if (exerciseBean == null || !exerciseBean.getMeta().isSuccess() || exerciseBean.getData() == null) {
            setPracticeStatisticsZeroData();

            showPracticeBarChart(10);
            return;
        }

        if (exerciseBean.getData().size() <= 0 || exerciseBean.getData().get(0) == null) {
            setPracticeStatisticsZeroData();

            showPracticeBarChart(10);
            return;
        }

        ResourceExerciseSituationBean.DataBean situationBean = exerciseBean.getData().get(0);

        // Six student Integer values and six class Float values, in the order of xPracticeValues.
        List<Integer> practiceMyData = new ArrayList<>();
        practiceMyData.add(situationBean.getSelfDetectionTimer());
        practiceMyData.add(situationBean.getWrongQuestionTimer());
        practiceMyData.add(situationBean.getWrongQuestionExerciseTimer());
        practiceMyData.add(situationBean.getParentSelfDetectionTimer());
        practiceMyData.add(situationBean.getParentWrongTimer());
        practiceMyData.add(situationBean.getParentExpandTimer());
        ArrayList<BarEntry> yMyValues = createIntBarEntryList(practiceMyData);
        yPracticeValueList.add(yMyValues);

        List<Float> practiceClassData = new ArrayList<>();
        practiceClassData.add(situationBean.getClassSelfDetectionTimer());
        practiceClassData.add(situationBean.getClassWrongQuestionTimer());
        practiceClassData.add(situationBean.getClassWrongQuestionExerciseTimer());
        practiceClassData.add(situationBean.getClassParentSelfDetectionTimer());
        practiceClassData.add(situationBean.getClassParentWrongTimer());
        practiceClassData.add(situationBean.getClassParentExpandTimer());
        ArrayList<BarEntry> yClassValues = createFloatBarEntryList(practiceClassData);
        yPracticeValueList.add(yClassValues);

        // Same y-scale rule as the study chart, applied to the practice maxima.
        showPracticeBarChart(getMaxByMyAndClassData(Collections.max(practiceMyData) > Collections.max(practiceClassData) ?
                Collections.max(practiceMyData) : (int) Collections.max(practiceClassData).floatValue()));
    }

    private void getPracticeStatisticsFail() {
        if (yPracticeValueList == null) {
            yPracticeValueList = new ArrayList<>();
        }
        yPracticeValueList.clear();

        setPracticeStatisticsZeroData();

        showPracticeBarChart(10);
    }

    /**
     * Two series of six zero bars, one per practice color.
     */
    private void setPracticeStatisticsZeroData() {
        for (int i = 0; i < practiceBarGraphColors.size(); i++) {
            ArrayList<BarEntry> yValues = new ArrayList<>();

            for (int j = 0; j < xPracticeValues.length; j++) {
                yValues.add(new BarEntry(j, 0f));
            }
            yPracticeValueList.add(yValues);
        }
    }

    private void showPracticeBarChart(float yAxisMaximum) {
        if (mBarChart == null) {
            return;
        }
        // Redraws the shared mBarChart with the practice labels, colors and PRACTICE_TARGET,
        // replacing whatever tab was drawn before.
        new BarChartUtils(mContext, mBarChart, xPracticeValues.length, practiceBarGraphColors, xPracticeValues, yPracticeValueList, Constants.PRACTICE_TARGET, yAxisMaximum).initBarChart();
    }

    // 将集合中的数据转换为BarEntry类型
    private ArrayList<BarEntry> createIntBarEntryList(List<Integer> data) {
        // Each value's list index becomes its x position, lining it up with the label at that
        // index.
        ArrayList<BarEntry> yValues = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            yValues.add(new BarEntry(i, data.get(i)));
        }
        return yValues;
    }

    // 将集合中的数据转换为BarEntry类型
    private ArrayList<BarEntry> createFloatBarEntryList(List<Float> data) {
        // Float twin of createIntBarEntryList for the class averages, with the same index-to-x
        // mapping.
        ArrayList<BarEntry> yValues = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            yValues.add(new BarEntry(i, data.get(i)));
        }
        return yValues;
    }

    // 获取计算除了@BarChart的y轴的最大刻度值
    private float getMaxByMyAndClassData(int max) {
        // Three tiers: up to 50 gives 50 and 51 to 99 gives 100; 100 to 999 rounds up to the next
        // multiple of 50 above, so 230 gives 250 and 250 gives 300; 1000 and over drops to a
        // multiple of 100 and adds 200, so 1234 gives 1400.
        float data;
        if (max / 100 > 0) {
            if (max / 1000 > 0) {
                data = max - (max % 100) + 200f;
            } else {
                data = max - (max % 50) + 50f;
            }
        } else {
            data = max > 50 ? 100f : 50f;
        }
        return data;
    }
}
