/*
 * Shows a student's study and exercise statistics for a date range, each beside the class average,
 * and lets the user change that range. On creation, and after each range change or clear, the
 * range strings fromDate and toDate are set first and then two requests are sent with them. Each
 * successful response is parsed with Gson and checked; an unusable one is replaced by a
 * placeholder of zero counts and empty total times. The result then fills one half of the screen,
 * coloring each personal value by how it compares with the class value. The buttons at the bottom
 * open other report screens.
 */
package com.example.administrator.studentsclient.activity.parentstudy;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.bean.parentstudy.ExerciseBean;
import com.example.administrator.studentsclient.bean.parentstudy.StudyBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.homework.wrongtopic.ShowSelectorTimePopupWindow;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StudyReportActivity extends BaseActivity {



    @BindView(R.id.class_courseware_time)
    TextView classCoursewareTime;
    @BindView(R.id.class_microlecture_count)
    TextView classMicrolectureCount;
    @BindView(R.id.class_courseware_online_count)
    TextView classCoursewareOnlineCount;
    @BindView(R.id.class_microlecture_online)
    TextView classMicrolectureOnline;
    @BindView(R.id.class_collect_courseware)
    TextView classCollectCourseware;
    @BindView(R.id.class_collect_microlecture)
    TextView classCollectMicrolecture;
    @BindView(R.id.class_watch_video)
    TextView classWatchVideo;
    @BindView(R.id.class_watch_video_total_count)
    TextView classWatchVideoTotalCount;
    @BindView(R.id.myself_test)
    Button myselfTest;
    @BindView(R.id.error_expansion_report)
    Button errorExpansionReport;
    @BindView(R.id.self_detection_timer)
    TextView selfDetectionTimer;
    @BindView(R.id.class_self_detection_timer)
    TextView classSelfDetectionTimer;
    @BindView(R.id.wrong_question_timer)
    TextView wrongQuestionTimer;
    @BindView(R.id.class_wrong_question_timer)
    TextView classWrongQuestionTimer;
    @BindView(R.id.wrong_question_exercise_timer)
    TextView wrongQuestionExerciseTimer;
    @BindView(R.id.class_wrong_question_exercise_timer)
    TextView classWrongQuestionExerciseTimer;
    @BindView(R.id.parent_self_detection_timer)
    TextView parentSelfDetectionTimer;
    @BindView(R.id.class_parent_self_detection_timer)
    TextView classParentSelfDetectionTimer;
    @BindView(R.id.parent_wrong_timer)
    TextView parentWrongTimer;
    @BindView(R.id.class_parent_wrong_timer)
    TextView classParentWrongTimer;
    @BindView(R.id.parent_expand_timer)
    TextView parentExpandTimer;
    @BindView(R.id.class_parent_expand_timer)
    TextView classParentExpandTimer;
    @BindView(R.id.my_microlecture_count)
    TextView myMicrolectureCount;
    @BindView(R.id.my_courseware_time)
    TextView myCoursewareTime;
    @BindView(R.id.my_courseware_online_count)
    TextView myCoursewareOnlineCount;
    @BindView(R.id.my_microlecture_online)
    TextView myMicrolectureOnline;
    @BindView(R.id.my_collect_courseware)
    TextView myCollectCourseware;
    @BindView(R.id.my_watch_video)
    TextView myWatchVideo;
    @BindView(R.id.my_collect_microlecture)
    TextView myCollectMicrolecture;
    @BindView(R.id.my_watch_video_total_count)
    TextView myWatchVideoTotalCount;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.time)
    TextView time_tv;
    @BindView(R.id.clear_time_iv)
    ImageView clearTimeIv;
    @BindView(R.id.parent_group_report)
    Button parentGroupReport;
    /**
     * Last data shown in each half of the screen; the fetch handlers replace them on each
     * response, including with placeholder data when the response is unusable.
     */
    ExerciseBean exerciseBean;
    StudyBean studyBean;
    @BindView(R.id.exercise_total_time)
    TextView exerciseTotalTime;
    @BindView(R.id.class_exercise_total_time)
    TextView classExerciseTotalTime;

    /**
     * Date picker created anew on each tap of the range text; its callback closes it through this
     * field, so the field must be set before the picker can report a choice.
     */
    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow;
    /**
     * Parts of the last range chosen in the picker, passed back into the next picker so it opens
     * on that choice; they start as null and are not reset when the range is cleared.
     */
    private String startYearAty;
    private String startMonthAty;
    private String startDayAty;
    private String endYearAty;
    private String endMonthAty;
    private String endDayAty;
    /**
     * Range sent with both statistics requests, in the text form the picker or initDate produces;
     * times holds the two halves of the picker's string.
     */
    private String toDate, fromDate;
    private String[] times;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_report);
        ButterKnife.bind(this);
        // The range must be set before the two requests, since both read fromDate and toDate when
        // they are built.
        initDate();
        getLearnStatistics();
        getExerciseStatistics();
    }

    private void initDate() {
        // toDate is today in the app's time format, and fromDate comes from DateUtil as the date
        // three months earlier, so the default range is the last three months; clearing the range
        // calls this again to restore it.
        SimpleDateFormat df = new SimpleDateFormat(UiUtil.getString(R.string.time_format), Locale.getDefault());
        toDate = df.format(new Date());
        fromDate = DateUtil.get3MonthBefore();
        String showTime = String.format(UiUtil.getString(R.string.time_show_format_to), fromDate, toDate);
        time_tv.setText(showTime);
    }

    private void initStudyView(StudyBean studyBean) {
        // Returns without touching the views when there is no first entry, so the previous values
        // stay on screen; only the first entry of the list is ever shown.
        if (studyBean.getData() == null || studyBean.getData().size() == 0) {
            return;
        }
        if (studyBean.getData().get(0) == null) {
            return;
        }
        // Each personal count is parsed with Integer.valueOf and each class value with
        // Float.valueOf, so a value that is not a whole number, or a class value that is not a
        // number, throws NumberFormatException here.
        StudyBean.DataBean result = studyBean.getData().get(0);
        //班级平均值
        float classC = Float.valueOf(result.getClassCoursewareRepositoryTimer());

        // Same three-way rule for every item: green when my count is above the class average, red
        // when below, the navigation bar color when equal. Example: mine 3, class 2.5 gives green;
        // mine 2, class 2.5 gives red; equality needs a whole class value such as 2.0.
        if (Integer.valueOf(result.getCoursewareRepositoryTimer()) > classC) {
            myCoursewareTime.setTextColor(getResources().getColor(R.color.text_green));
        } else {
            if (Integer.valueOf(result.getCoursewareRepositoryTimer()) < classC) {
                myCoursewareTime.setTextColor(getResources().getColor(R.color.red));
            } else {
                myCoursewareTime.setTextColor(getResources().getColor(R.color.navigation_bar_color));
            }

        }


        // The personal value is shown as the raw string from the response, while the class value
        // goes through getContent so a whole average drops its decimal format.
        myCoursewareTime.setText("我:" + result.getCoursewareRepositoryTimer() + "次");
        classCoursewareTime.setText(getContent(classC));
        float classMC = Float.valueOf(result.getClassMicrocourseRepositoryTimer());
        if (Integer.valueOf(result.getMicrocourseRepositoryTimer()) > classMC) {
            myMicrolectureCount.setTextColor(getResources().getColor(R.color.text_green));
        } else {
            if (Integer.valueOf(result.getMicrocourseRepositoryTimer()) < classMC) {
                myMicrolectureCount.setTextColor(getResources().getColor(R.color.red));
            } else {
                myMicrolectureCount.setTextColor(getResources().getColor(R.color.navigation_bar_color));
            }

        }
        myMicrolectureCount.setText("我:" + result.getMicrocourseRepositoryTimer() + "次");
        classMicrolectureCount.setText(getContent(classMC));
        float classCO = Float.valueOf(result.getClassCoursewareTimer());
        if (Integer.valueOf(result.getCoursewareTimer()) > classCO) {
            myCoursewareOnlineCount.setTextColor(getResources().getColor(R.color.text_green));
        } else {
            // Parses the class value again instead of using classCO; the result is the same
            // number.
            if (Integer.valueOf(result.getCoursewareTimer()) < Float.valueOf(result.getClassCoursewareTimer())) {
                myCoursewareOnlineCount.setTextColor(getResources().getColor(R.color.red));
            } else {
                myCoursewareOnlineCount.setTextColor(getResources().getColor(R.color.navigation_bar_color));
            }

        }

        myCoursewareOnlineCount.setText("我:" + result.getCoursewareTimer() + "次");
        classCoursewareOnlineCount.setText(getContent(classCO));
        float classMCO = Float.valueOf(result.getClassMicrocourseTimer());
        if (Integer.valueOf(result.getMicrocourseTimer()) > classMCO) {
            myMicrolectureOnline.setTextColor(getResources().getColor(R.color.text_green));
        } else {
            if (Integer.valueOf(result.getMicrocourseTimer()) < classMCO) {
                myMicrolectureOnline.setTextColor(getResources().getColor(R.color.red));
            } else {
                myMicrolectureOnline.setTextColor(getResources().getColor(R.color.navigation_bar_color));
            }

        }

        myMicrolectureOnline.setText("我:" + result.getMicrocourseTimer() + "次");
        classMicrolectureOnline.setText(getContent(classMCO));
        float classCC = Float.valueOf(result.getClassCollectionCoursewareTimer());
        if (Integer.valueOf(result.getCollectionCoursewareTimer()) > classCC) {
            myCollectCourseware.setTextColor(getResources().getColor(R.color.text_green));
        } else {
            if (Integer.valueOf(result.getCollectionCoursewareTimer()) < classCC) {
                myCollectCourseware.setTextColor(getResources().getColor(R.color.red));
            } else {
                myCollectCourseware.setTextColor(getResources().getColor(R.color.navigation_bar_color));
            }
        }

        myCollectCourseware.setText("我:" + result.getCollectionCoursewareTimer() + "次");
        classCollectCourseware.setText(getContent(classCC));
        float classCMC = Float.valueOf(result.getClassCollectionMicrocourseTimer());
        if (Integer.valueOf(result.getCollectionMicrocourseTimer()) > classCMC) {
            myCollectMicrolecture.setTextColor(getResources().getColor(R.color.text_green));
        } else {
            if (Integer.valueOf(result.getCollectionMicrocourseTimer()) < classCMC) {
                myCollectMicrolecture.setTextColor(getResources().getColor(R.color.red));
            } else {
                myCollectMicrolecture.setTextColor(getResources().getColor(R.color.navigation_bar_color));
            }

        }
        myCollectMicrolecture.setText("我:" + result.getCollectionMicrocourseTimer() + "次");
        classCollectMicrolecture.setText(getContent(classCMC));
        float classCV = Float.valueOf(result.getClassErrorVideoTimer());
        if (Integer.valueOf(result.getErrorVideoTimer()) > classCV) {
            myWatchVideo.setTextColor(getResources().getColor(R.color.text_green));
        } else {
            if (Integer.valueOf(result.getErrorVideoTimer()) < classCV) {
                myWatchVideo.setTextColor(getResources().getColor(R.color.red));
            } else {
                myWatchVideo.setTextColor(getResources().getColor(R.color.navigation_bar_color));
            }

        }

        myWatchVideo.setText("我:" + result.getErrorVideoTimer() + "次");
        classWatchVideo.setText(getContent(classCV));
        // Total times may be empty (e.g. the default data), so only compare when both are present
        if (!TextUtils.isEmpty(result.getTotalTime()) && !TextUtils.isEmpty(result.getClassTotalTime())) {
            // Personal total time is parsed as an integer here but as a double for display below,
            // so a fractional personal total passes the display step but fails this comparison.
            if (Integer.valueOf(result.getTotalTime()) > (Float.valueOf(result.getClassTotalTime()))) {
                myWatchVideoTotalCount.setTextColor(getResources().getColor(R.color.text_green));
            } else {
                if (Integer.valueOf(result.getTotalTime()) < (Float.valueOf(result.getClassTotalTime()))) {
                    myWatchVideoTotalCount.setTextColor(getResources().getColor(R.color.red));
                } else {
                    myWatchVideoTotalCount.setTextColor(getResources().getColor(R.color.navigation_bar_color));
                }

            }
        } else {
            // With either total missing, as in the placeholder data, there is nothing to compare,
            // so the neutral color is used.
            myWatchVideoTotalCount.setTextColor(getResources().getColor(R.color.navigation_bar_color));
        }
        if (!TextUtils.isEmpty(result.getTotalTime())) {
            // The total is treated as seconds and shown as hours, minutes and seconds; an empty
            // total shows all zeros instead of failing to parse.
            myWatchVideoTotalCount.setText("我: " + dateToChronograph(Double.valueOf(result.getTotalTime())));
        } else {
            myWatchVideoTotalCount.setText("我: 00\"00\"00");
        }


        if (!TextUtils.isEmpty(result.getClassTotalTime())) {
            // Checked apart from the personal total, so the class total still shows when only the
            // personal one is empty.
            classWatchVideoTotalCount.setText("班级的平均分钟数: " + dateToChronograph(Double.valueOf(result.getClassTotalTime())));
        } else {
            classWatchVideoTotalCount.setText("班级的平均分钟数: 00\"00\"00");
        }

    }

    /**
     * 是否显示整数类型
     */
    private String getContent(float classTimer) {
        // Picks one of two string resources by whether the class average has a fractional part and
        // formats the float with it. Example: 4.0 % 1 is 0, so the integer format is used; 2.5 % 1
        // is 0.5, so the decimal format is used.
        String value1 = UiUtil.getString(R.string.class_avg_integer);
        String value2 = UiUtil.getString(R.string.class_avg_decimal);
        String format = classTimer % 1 == 0 ? value1 : value2;
        return String.format(format, classTimer);
    }

    private void initExerciseView(ExerciseBean exerciseBean) {
        // Same guard as in initStudyView: without a first entry the exercise views keep their
        // previous values.
        if (exerciseBean.getData() == null || exerciseBean.getData().size() == 0) {
            return;
        }
        if (exerciseBean.getData().get(0) == null) {
            return;
        }

        ExerciseBean.DataBean result = exerciseBean.getData().get(0);

        //设置颜色

        float classSelfDetectionTimerFloat = Float.valueOf(result.getClassSelfDetectionTimer());
        // Each exercise item uses the same green/red/neutral rule against the class average;
        // colors for all items are set first and the texts after, and both steps read the same
        // result entry.
        if (Integer.valueOf(result.getSelfDetectionTimer()) > classSelfDetectionTimerFloat) {
            selfDetectionTimer.setTextColor(getResources().getColor(R.color.text_green));
        } else {
            if (Integer.valueOf(result.getSelfDetectionTimer()) < classSelfDetectionTimerFloat) {
                selfDetectionTimer.setTextColor(getResources().getColor(R.color.red));
            } else {
                selfDetectionTimer.setTextColor(getResources().getColor(R.color.navigation_bar_color));
            }

        }
        float classWrongQuestionTimerFloat = Float.valueOf(result.getClassWrongQuestionTimer());
        if (Integer.valueOf(result.getWrongQuestionTimer()) > classWrongQuestionTimerFloat) {
            wrongQuestionTimer.setTextColor(getResources().getColor(R.color.text_green));
        } else {
            if (Integer.valueOf(result.getWrongQuestionTimer()) < classWrongQuestionTimerFloat) {
                wrongQuestionTimer.setTextColor(getResources().getColor(R.color.red));
            } else {
                wrongQuestionTimer.setTextColor(getResources().getColor(R.color.navigation_bar_color));
            }

        }
        float classWrongQuestionExerciseTimerFloat = Float.valueOf(result.getClassWrongQuestionExerciseTimer());
        if (Integer.valueOf(result.getWrongQuestionExerciseTimer()) > classWrongQuestionExerciseTimerFloat) {
            wrongQuestionExerciseTimer.setTextColor(getResources().getColor(R.color.text_green));
        } else {
            if (Integer.valueOf(result.getWrongQuestionExerciseTimer()) < classWrongQuestionExerciseTimerFloat) {
                wrongQuestionExerciseTimer.setTextColor(getResources().getColor(R.color.red));
            } else {
                wrongQuestionExerciseTimer.setTextColor(getResources().getColor(R.color.navigation_bar_color));
            }

        }
        float classParentSelfDetectionTimerFloat = Float.valueOf(result.getClassParentSelfDetectionTimer());
        if (Integer.valueOf(result.getParentSelfDetectionTimer()) > classParentSelfDetectionTimerFloat) {
            parentSelfDetectionTimer.setTextColor(getResources().getColor(R.color.text_green));
        } else {
            if (Integer.valueOf(result.getParentSelfDetectionTimer()) < classParentSelfDetectionTimerFloat) {
                parentSelfDetectionTimer.setTextColor(getResources().getColor(R.color.red));
            } else {
                parentSelfDetectionTimer.setTextColor(getResources().getColor(R.color.navigation_bar_color));
            }

        }
        float classParentWrongTimerFloat = Float.valueOf(result.getClassParentWrongTimer());
        if (Integer.valueOf(result.getParentWrongTimer()) > classParentWrongTimerFloat) {
            parentWrongTimer.setTextColor(getResources().getColor(R.color.text_green));
        } else {
            if (Integer.valueOf(result.getParentWrongTimer()) < classParentWrongTimerFloat) {
                parentWrongTimer.setTextColor(getResources().getColor(R.color.red));
            } else {
                parentWrongTimer.setTextColor(getResources().getColor(R.color.navigation_bar_color));
            }

        }
        float classParentExpandTimerFloat = Float.valueOf(result.getClassParentExpandTimer());
        if (Integer.valueOf(result.getParentExpandTimer()) > classParentExpandTimerFloat) {
            parentExpandTimer.setTextColor(getResources().getColor(R.color.text_green));
        } else {
            if (Integer.valueOf(result.getParentExpandTimer()) < classParentExpandTimerFloat) {
                parentExpandTimer.setTextColor(getResources().getColor(R.color.red));
            } else {
                parentExpandTimer.setTextColor(getResources().getColor(R.color.navigation_bar_color));
            }

        }
        // Total times may be empty (e.g. the default data), so only compare when both are present
        if (!TextUtils.isEmpty(result.getExerciseTotalTime()) && !TextUtils.isEmpty(result.getClassExerciseTotalTime())) {
            // Unlike the study total, there is no branch for a missing total here, so when either
            // total is empty the text color is left as it was.
            if (Integer.valueOf(result.getExerciseTotalTime()) > Float.valueOf(result.getClassExerciseTotalTime())) {
                exerciseTotalTime.setTextColor(getResources().getColor(R.color.text_green));
            } else {
                if (Integer.valueOf(result.getExerciseTotalTime()) < Float.valueOf(result.getClassExerciseTotalTime())) {
                    exerciseTotalTime.setTextColor(getResources().getColor(R.color.red));
                } else {
                    exerciseTotalTime.setTextColor(getResources().getColor(R.color.navigation_bar_color));
                }

            }
        }
        selfDetectionTimer.setText("我:" + result.getSelfDetectionTimer() + "次");
        wrongQuestionTimer.setText("我:" + result.getWrongQuestionTimer() + "次");
        wrongQuestionExerciseTimer.setText("我:" + result.getWrongQuestionExerciseTimer() + "次");
        parentSelfDetectionTimer.setText("我:" + result.getParentSelfDetectionTimer() + "次");
        parentWrongTimer.setText("我:" + result.getParentWrongTimer() + "次");
        parentExpandTimer.setText("我:" + result.getParentExpandTimer() + "次");

        // The empty check covers null and the empty string, matching the placeholder's empty total
        // time, which would otherwise fail to parse.
        if (result.getExerciseTotalTime() == null || "".equals(result.getExerciseTotalTime())) {
            exerciseTotalTime.setText("我: 00\"00\"00");
        } else {
            exerciseTotalTime.setText("我: " + dateToChronograph(Double.valueOf(result.getExerciseTotalTime())));
        }

        // Class averages reuse the floats parsed for the color step, so each value is parsed once
        // for both uses.
        classSelfDetectionTimer.setText(getContent(classSelfDetectionTimerFloat));
        classWrongQuestionTimer.setText(getContent(classWrongQuestionTimerFloat));
        classWrongQuestionExerciseTimer.setText(getContent(classWrongQuestionExerciseTimerFloat));
        classParentSelfDetectionTimer.setText(getContent(classParentSelfDetectionTimerFloat));
        classParentWrongTimer.setText(getContent(classParentWrongTimerFloat));
        classParentExpandTimer.setText(getContent(classParentExpandTimerFloat));
        if (!TextUtils.isEmpty(result.getClassExerciseTotalTime())) {
            classExerciseTotalTime.setText("班级的平均分钟数: " + dateToChronograph(Double.valueOf(result.getClassExerciseTotalTime())));
        } else {
            classExerciseTotalTime.setText("班级的平均分钟数: 00\"00\"00");
        }
    }

    /**
     * 时间的选择
     */
    private void setTime() {

        // The stored start and end parts are handed to the picker so it reopens on the last
        // choice; on the first tap they are all null.
        showSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(StudyReportActivity
                .this, new ShowSelectorTimePopupWindow.DateChooseInterface() {

            @Override
            public void getDateTime(String time, String starYear, String starMonth,
                                    String startDay, String endYear, String endMonth,
                                    String endDay) {
                startYearAty = starYear;
                startMonthAty = starMonth;
                startDayAty = startDay;
                endYearAty = endYear;
                endMonthAty = endMonth;
                endDayAty = endDay;

                // The picker's time string must contain the two dates separated by a space; fewer
                // than two parts makes times[1] throw ArrayIndexOutOfBoundsException.
                times = time.split(" ");
                fromDate = times[0];
                toDate = times[1];
                String showTime = String.format(UiUtil.getString(R.string.time_show_format_to), fromDate, toDate);
                time_tv.setText(showTime);
                // The clear icon appears only after a custom range is picked; tapping it restores
                // the default range.
                clearTimeIv.setVisibility(View.VISIBLE);

                // The picker is closed before the requests are sent, and both halves are fetched
                // again with the new range, since each request reads fromDate and toDate when it
                // is built.
                showSelectorTimePopupWindow.cancelPopWindow();
                getLearnStatistics();
                getExerciseStatistics();
            }
        }, startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty);
        showSelectorTimePopupWindow.showPopWindow();

    }

    @OnClick({R.id.tv_back, R.id.time, R.id.clear_time_iv, R.id.parent_group_report, R.id.myself_test, R.id.error_expansion_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.time:
                setTime();
                break;
            // Resets only the range strings and the shown text to the three-month default; the
            // picker parts kept from the last choice stay, so the next picker still opens on them.
            case R.id.clear_time_iv:
                clearTimeIv.setVisibility(View.GONE);
                initDate();
                getLearnStatistics();
                getExerciseStatistics();
                break;

                //家长组卷分析
            case R.id.parent_group_report:
                // paper_status 1 is the only extra sent to the next screen; the other two reports
                // are opened with no extras.
                Intent parentGroupIntent = new Intent(this, PushWrongListActivity.class);
                parentGroupIntent.putExtra("paper_status", 1);
                startActivity(parentGroupIntent);
                break;

                //自测分析
            case R.id.myself_test:
                Intent myselfIntent = new Intent(this, SelfTestListActivity.class);
                startActivity(myselfIntent);
                break;

                //错题拓展分析
            case R.id.error_expansion_report:
                Intent expandIntent = new Intent(this, ErrorExpansionReportActivity.class);
                startActivity(expandIntent);
                break;
        }
    }

    /**
     * 学习报表
     */
    private void getLearnStatistics() {
        // Sends the study request for the current range. fail and netError do nothing, so on any
        // failure the screen keeps what it showed before, including values from an older range.
        HttpImpl http = new HttpImpl();
        http.getLearnStatistics(new HttpInterface() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void success(String result) {
                Gson gson = new Gson();
                // Gson maps the response onto StudyBean; initStudyBean then checks it, so a
                // response with no data still ends in a filled view.
                StudyBean jsonBean = gson.fromJson(result, StudyBean.class);
                initStudyBean(jsonBean);
            }

            @Override
            public void fail(String msg) {

            }

            @Override
            public void netError() {

            }
        }, fromDate, toDate);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initStudyBean(StudyBean result) {
        // The field is replaced on each response. The response is used only when it is non-null,
        // its meta reports success and the first data entry exists; otherwise a one-entry
        // placeholder is built.
        studyBean = new StudyBean();
        if (result != null && result.getMeta().isSuccess() && result.getData() != null && result.getData().size() > 0 && result.getData().get(0) != null) {
            studyBean = result;
        } else {
            // Placeholder counts are "0" so they parse and compare as equal, giving the neutral
            // color; total times are empty so the view takes its no-total branch and shows zeros.
            StudyBean.DataBean dataBean= new StudyBean.DataBean();
            dataBean.setClassCollectionCoursewareTimer("0");
            dataBean.setClassCollectionMicrocourseTimer("0");
            dataBean.setClassCoursewareRepositoryTimer("0");
            dataBean.setClassCoursewareTimer("0");
            dataBean.setClassMicrocourseTimer("0");
            dataBean.setClassMicrocourseRepositoryTimer("0");
            dataBean.setClassErrorVideoTimer("0");
            dataBean.setClassTotalTime("");

            dataBean.setCoursewareTimer("0");
            dataBean.setCoursewareRepositoryTimer("0");
            dataBean.setCollectionCoursewareTimer("0");
            dataBean.setCollectionMicrocourseTimer("0");
            dataBean.setMicrocourseRepositoryTimer("0");
            dataBean.setMicrocourseTimer("0");
            dataBean.setErrorVideoTimer("0");
            dataBean.setTotalTime("");

            List<StudyBean.DataBean> dataBeanList = new ArrayList<>();
            dataBeanList.add(dataBean);
            studyBean.setData(dataBeanList);
        }

        // Always called with a list holding at least one entry, so the guards at the top of
        // initStudyView pass on this path.
        initStudyView(studyBean);
    }

    /**
     * 练习报表
     */
    private void getExerciseStatistics() {
        // Exercise request for the same range, independent of the study request; each response
        // fills only its own half, and failures are ignored the same way.
        HttpImpl http = new HttpImpl();
        http.getExerciseStatistics(new HttpInterface() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void success(String result) {
                Gson gson = new Gson();
                ExerciseBean jsonBean = gson.fromJson(result, ExerciseBean.class);
                initExerciseBean(jsonBean);
            }

            @Override
            public void fail(String msg) {

            }

            @Override
            public void netError() {

            }
        }, fromDate, toDate);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initExerciseBean(ExerciseBean result) {
        // Same acceptance test as initStudyBean; any failed check swaps in placeholder data rather
        // than leaving the field unset.
        exerciseBean = new ExerciseBean();
        if (result != null && result.getMeta().isSuccess() && result.getData() != null && result.getData().size() > 0 && result.getData().get(0) != null) {
            exerciseBean = result;
        } else {
          ExerciseBean.DataBean dataBean= new ExerciseBean.DataBean();
            // Empty total times make the exercise view skip the total-time color step and show
            // zero time; all counts are "0" so each compares equal to its class average.
            dataBean.setExerciseTotalTime("");
            dataBean.setClassExerciseTotalTime("");
            dataBean.setClassParentExpandTimer("0");
            dataBean.setClassParentSelfDetectionTimer("0");
            dataBean.setClassParentWrongTimer("0");
            dataBean.setClassSelfDetectionTimer("0");
            dataBean.setClassWrongQuestionExerciseTimer("0");
            dataBean.setClassWrongQuestionTimer("0");

            dataBean.setParentExpandTimer("0");
            dataBean.setParentSelfDetectionTimer("0");
            dataBean.setParentWrongTimer("0");
            dataBean.setWrongQuestionExerciseTimer("0");
            dataBean.setWrongQuestionTimer("0");
            dataBean.setSelfDetectionTimer("0");

            List<ExerciseBean.DataBean> dataBeanList = new ArrayList<>();
            dataBeanList.add(dataBean);
            exerciseBean.setData(dataBeanList);
        }
        initExerciseView(exerciseBean);
    }

    /**
     * Splits a number of seconds into whole hours, minutes and seconds, truncating any fraction.
     * Example: 3725.0 gives hours 1, minutes (3725 - 3600) / 60 = 2, seconds 3725 - 3600 - 120 =
     * 5, shown as 01"02"05.
     */
    private String dateToChronograph(Double date) {
        StringBuilder time = new StringBuilder();
        int hours = (int) (date / 3600);
        int minutes = (int) ((date - hours * 3600) / 60);
        int second = (int) (date - hours * 3600 - minutes * 60);

        // A part whose decimal text is not exactly two characters gets a leading zero, so
        // single-digit parts are padded to two; two-digit parts are appended as they are.
        if (String.valueOf(hours).length() == 2) {
            time.append(hours + "\"");
        } else {
            time.append("0").append(hours + "\"");
        }
        if (String.valueOf(minutes).length() == 2) {
            time.append(minutes + "\"");
        } else {
            time.append("0").append(minutes + "\"");
        }
        if (String.valueOf(second).length() == 2) {
            // The seconds part ends the text, so no separator follows it; the hours and minutes
            // parts are each followed by a double quote.
            time.append(second + "");
        } else {
            time.append("0").append(second + "");
        }
        return time.toString();
    }
}
