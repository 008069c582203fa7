/*
 * Checks the detailed homework report screen, opened with a homework, student, type, subject and
 * score-setting flag in its intent. Each test answers the screen's named API routes through Routes
 * and waits on the views those answers fill. These are scores, times, the teacher remark and a
 * scoring-rate chart in one test, a detail list of questions in another, and an error toast in the
 * last. The open helper is shared, and score_setting_flag decides whether the score blocks are
 * shown.
 */
package com.example.administrator.studentsclient.activity.homework.excellenthomework;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.Routes;
import com.example.administrator.studentsclient.ui.view.homework.FullGridView;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExcellentHomeworkChildActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    /**
     * Builds the activity and runs it to resume. With scoreSettingFlag 0 the score views show, and
     * with 1 they are hidden and micro classes are offered, as the tests below check.
     */
    private ExcellentHomeworkChildActivity open(int scoreSettingFlag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExcellentHomeworkChildActivity.class)
                .putExtra("homework_id", "hw1").putExtra("student_no", "s1").putExtra("homework_type", 0)
                .putExtra("subjectid", 20).putExtra("score_setting_flag", scoreSettingFlag);
        return Robolectric.buildActivity(ExcellentHomeworkChildActivity.class, intent).setup().get();
    }

    @Test
    public void reportShowsScoresTimesRemarkAndTheScoringRateChart() throws Exception {
        // Each route name is followed by its body. The class rank list has three points, and the
        // middle one has no homeworkTime.
        Routes.answer(api, "getHomeworkDeleteStatus", "{\"meta\":{\"success\":true},\"data\":0}",
                "getHomeworkStudentScore", "{\"meta\":{\"success\":true},\"data\":{\"pkNum\":12,\"objectiveQuestionScore\":30,"
                        + "\"subjectiveQuestionScore\":50,\"studentTotalScore\":80,\"fullMark\":100,\"classHighestScore\":98,"
                        + "\"averageScore\":75.5,\"studentSpentTime\":\"3725\",\"averageSpentTime\":\"125\"}}",
                "getHomeworkRemark", "{\"meta\":{\"success\":true},\"data\":[{\"teacherComment\":\"书写工整\",\"picUrl\":\"/sdcard/m.jpg\"}]}",
                "getHomeworkClassRank", "{\"meta\":{\"success\":true},\"data\":[{\"homeworkTime\":\"05-01\",\"personalScoringRate\":80,"
                        + "\"classAvgScoringRate\":70},{\"homeworkTime\":\"\",\"personalScoringRate\":10},{\"homeworkTime\":\"05-08\",\"personalScoringRate\":90,\"classAvgScoringRate\":75}]}");
        final ExcellentHomeworkChildActivity activity = open(0);
        final LineChart chart = activity.findViewById(R.id.excellent_homework_lc);
        final TextView remark = activity.findViewById(R.id.excellent_homework_teacher_mark_tv);
        final TextView total = activity.findViewById(R.id.total_points_and_full_mark_tv);
        // The route answers arrive on separate callbacks, so the wait covers all three views the
        // test reads.
        ApiServer.waitFor(() -> chart.getData() != null && remark.length() > 0 && total.length() > 0);
        // studentTotalScore 80 shows as 80.0, while fullMark 100 stays an integer.
        assertEquals("80.0/100", total.getText().toString());
        assertEquals("12" + activity.getString(R.string.character_personage), ((TextView) activity.findViewById(R.id.excellent_homework_beat_the_num_tv)).getText().toString());
        // studentSpentTime is in seconds: 3725 = 1 h + 2 min + 5 s, giving 01:02:05. On the next
        // line averageSpentTime 125 = 2 min 5 s gives 00:02:05.
        assertEquals("01:02:05", ((TextView) activity.findViewById(R.id.mine_time_tv)).getText().toString());
        assertEquals("00:02:05", ((TextView) activity.findViewById(R.id.class_average_time_tv)).getText().toString());
        assertEquals("书写工整", remark.getText().toString());
        // One remark with one picUrl gives one picture cell in the grid.
        assertEquals(1, ((FullGridView) activity.findViewById(R.id.excellent_homework_teacher_mark_gv)).getAdapter().getCount());
        // points without a date are left out: two dates, a series for me and one for the class
        assertEquals(2, chart.getData().getDataSetCount());
        // Dataset 0 keeps only the points dated 05-01 and 05-08.
        assertEquals(2, chart.getData().getDataSetByIndex(0).getEntryCount());
        // a tapped point shows its marker
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void withoutAScoreSettingTheScoresAreHiddenAndMicroClassesAreOffered() {
        // No routes are prepared here, because the checks read only views set from the intent flag
        // and the title.
        ExcellentHomeworkChildActivity activity = open(1);
        assertEquals(View.GONE, activity.findViewById(R.id.score_view_rl).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.class_highest_score_rl).getVisibility());
        assertEquals(activity.getString(R.string.detailed_report), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The right-hand title button passes the intent's homework id on under the key
        // HOMEWORK_ID.
        activity.findViewById(R.id.tv_right_text).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MicroClassListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("hw1", next.getStringExtra("HOMEWORK_ID"));
    }

    @Test
    public void anUnansweredTrueOrFalseQuestionIsListedWithAnEmptyAnswer() throws Exception {
        // This is question type 52 with no answer field, and its row must still be built and show
        // empty content.
        Routes.answer(api, "getHomeworkDeleteStatus", "{\"meta\":{\"success\":true},\"data\":0}",
                "getHomeworkDetail", "{\"meta\":{\"success\":true},\"data\":{\"answerPublicTime\":\"2019-05-06 08:00:00\",\"homeworkDetailItemList\":[{\"questionNo\":\"1\",\"questionTypeId\":\"52\"}]}}");
        ExcellentHomeworkChildActivity activity = open(0);
        final ListView details = activity.findViewById(R.id.excellent_homework_lv);
        // The adapter is already set before the data arrives, so the wait is on its count rather
        // than on it being set.
        ApiServer.waitFor(() -> details.getAdapter().getCount() == 1);
        View row = details.getAdapter().getView(0, null, details);
        assertEquals("", ((TextView) row.findViewById(R.id.excellent_homework_detail_content_tv)).getText().toString());
    }

    @Test
    public void aRefusedDeleteCheckIsReported() throws Exception {
        // Called with no route and body pairs, so the delete-status check gets no prepared success
        // answer and the screen shows get_data_fail.
        Routes.answer(api);
        final ExcellentHomeworkChildActivity activity = open(1);
        ApiServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.get_data_fail), ShadowToast.getTextOfLatestToast());
    }
}
