/*
 * Robolectric tests that start the class report detail screen against a local mock web server,
 * passing the homework id and title as intent extras, and check what the screen shows or does for
 * each server answer. Each test sets the dispatcher before calling open(), because the activity
 * sends its requests while it is being set up. Each test then polls with ApiServer.waitFor until
 * the asynchronous answer reaches the views. The tests cover the score and time display, a deleted
 * homework, a chart point without a date, and a dispatcher with no mapped paths.
 */
package com.example.administrator.studentsclient.activity.homework.synchronousClassroom;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;
import com.example.administrator.studentsclient.testutil.PathAnswers;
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
public class ClassReportDetailActivityTest {
    @Rule
    public ApiServer api = new IsolatedApiServer();

    /**
     * Runs the full create–start–resume lifecycle through setup(), so the screen has already sent
     * its first requests when this returns.
     */
    private Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassReportDetailActivity.class)
                .putExtra("homeworkId", "r1").putExtra("titleName", "第一课");
        return Robolectric.buildActivity(ClassReportDetailActivity.class, intent).setup().get();
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheStudentsScoreAndTimesAgainstTheClass() throws Exception {
        // In this test a delete status of 0 is followed by the score being loaded and shown.
        api.server.setDispatcher(new PathAnswers("getHomeworkDeleteStatus", "{\"meta\":{\"success\":true},\"data\":0}",
                "getHomeworkStudentScore", "{\"meta\":{\"success\":true},\"data\":{\"pkNum\":12,\"studentTotalScore\":90,\"fullMark\":100,"
                        + "\"studentSpentTime\":\"3725\",\"averageSpentTime\":\"125\"}}"));
        final Activity activity = open();
        assertEquals("第一课", text(activity, R.id.tv_title));
        // The score 90 appears as the float "90.0" and the full mark 100 as the integer "100".
        ApiServer.waitFor(() -> text(activity, R.id.total_points_and_full_mark_tv).equals("90.0/100"));
        // The time is in seconds: 3725 s is 1 h, 2 min and 5 s, giving "01:02:05". Likewise 125 s
        // gives "00:02:05" on the next line.
        assertEquals("01:02:05", text(activity, R.id.mine_time_tv));
        assertEquals("00:02:05", text(activity, R.id.class_average_time_tv));
        // pkNum 12 is shown followed by the personage string resource.
        assertEquals("12" + activity.getString(R.string.character_personage), text(activity, R.id.excellent_homework_beat_the_num_tv));
    }

    @Test
    public void aDeletedTestClosesWithTheDeletedResult() throws Exception {
        api.server.setDispatcher(new PathAnswers("getHomeworkDeleteStatus", "{\"meta\":{\"success\":true},\"data\":1}"));
        final Activity activity = open();
        // A delete status of 1 makes the activity finish itself, so the test waits on isFinishing.
        ApiServer.waitFor(activity::isFinishing);
        // The screen reports the deletion to its caller with result code 604.
        assertEquals(604, shadowOf(activity).getResultCode());
        assertEquals(activity.getString(R.string.test_delete), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rankPointsWithoutADateLeaveAnEmptyChart() throws Exception {
        // The only rank point has an empty homeworkTime, so the chart gets data but no entries.
        api.server.setDispatcher(new PathAnswers("getHomeworkDeleteStatus", "{\"meta\":{\"success\":true},\"data\":0}",
                "getHomeworkClassRank", "{\"meta\":{\"success\":true},\"data\":[{\"homeworkTime\":\"\",\"personalScoringRate\":80,\"classAvgScoringRate\":70}]}"));
        final Activity activity = open();
        final LineChart chart = activity.findViewById(R.id.excellent_homework_lc);
        ApiServer.waitFor(() -> chart.getData() != null);
        assertEquals(0, chart.getData().getDataSetByIndex(0).getEntryCount());
    }

    @Test
    public void aRefusedDeleteCheckIsReported() throws Exception {
        // No path is mapped here, so the delete check receives no successful answer, and the
        // expected toast is the generic get_data_fail message.
        api.server.setDispatcher(new PathAnswers());
        final Activity activity = open();
        ApiServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.get_data_fail), ShadowToast.getTextOfLatestToast());
    }
}
