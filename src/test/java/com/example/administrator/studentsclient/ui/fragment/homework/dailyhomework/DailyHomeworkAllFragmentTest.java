/*
 * Tests that DailyHomeworkAllFragment loads its list from queued mock-server answers and renders
 * each row as expected. host attaches a fragment to a bare activity, and each test waits for the
 * adapter to fill from the background answer. Rows are then built directly through adapter.getView
 * and checked for date header, type label, score and the activity a tap starts. The tests also
 * check that the request body carries the subject and page number, and that an empty answer swaps
 * the list for the no-data view.
 */
package com.example.administrator.studentsclient.ui.fragment.homework.dailyhomework;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.excellenthomework.AnswerSheetActivity;
import com.example.administrator.studentsclient.activity.homework.excellenthomework.ExcellentHomeworkChildActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DailyHomeworkAllFragmentTest {
    @Rule
    public ApiServer api = new ApiServer();

    /**
     * commitNow is used so the fragment's view exists as soon as this returns.
     */
    private FragmentActivity host(DailyHomeworkAllFragment fragment) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void listsHomeworkToDoAndDone() throws Exception {
        // Two rows from one day, one per subject. The first row leads to the answer sheet through
        // its button and carries studentHomeworkId. The second has a totalScore and opens the
        // report when the row is clicked.
        api.answer("{\"meta\":{\"success\":true},\"data\":{\"list\":["
                + "{\"id\":\"h1\",\"homeworkTitle\":\"函数练习\",\"homeworkType\":\"题库作业\",\"homeworkTypeCode\":1,\"subjectId\":20,\"subjectName\":\"数学\","
                + "\"sendTime\":\"2019-05-06 08:00:00\",\"commitState\":2,\"correctState\":1,\"studentHomeworkId\":\"sh1\",\"useDis\":0},"
                + "{\"id\":\"h2\",\"homeworkTitle\":\"默写\",\"homeworkType\":\"答题卡作业\",\"homeworkTypeCode\":0,\"subjectId\":19,\"subjectName\":\"语文\","
                + "\"sendTime\":\"2019-05-06 09:00:00\",\"commitState\":1,\"correctState\":0,\"scoreSettingFlag\":0,\"totalScore\":\"95\",\"useDis\":0}]}}");
        // The first argument, 20, is the value that shows up as subjectId in the request body
        // below.
        DailyHomeworkAllFragment fragment = DailyHomeworkAllFragment.newInstance(20, 0);
        FragmentActivity activity = host(fragment);
        final ListView list = fragment.getView().findViewById(R.id.daily_homework_all_listview);
        // The answer is handled in the background, so the row count is polled until both rows are
        // in.
        ApiServer.waitFor(() -> list.getAdapter().getCount() == 2);
        // The first recorded request is the list request sent when the fragment was created.
        String body = api.server.takeRequest(1, TimeUnit.SECONDS).getBody().readUtf8();
        // The body is passed as the assertion message, so a failure shows what was actually sent.
        assertTrue(body, body.contains("\"subjectId\":20") && body.contains("\"pageNum\":1") && body.contains("\"period\":\"6\""));

        View toDo = list.getAdapter().getView(0, null, list);
        assertEquals("2019-05-06", ((TextView) toDo.findViewById(R.id.daily_homework_date_tv)).getText().toString());
        // The label shows only the first two characters of homeworkType.
        assertEquals("题库", ((TextView) toDo.findViewById(R.id.daily_homework_type)).getText().toString());
        toDo.findViewById(R.id.do_daily_homework_btn).performClick();
        Intent answer = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnswerSheetActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("h1", answer.getStringExtra("homework_id"));
        assertEquals("sh1", answer.getStringExtra("studentHomeworkId"));

        View done = list.getAdapter().getView(1, null, list);
        // This row was sent on the same day as the row above it, so its date header is hidden.
        assertEquals(View.GONE, done.findViewById(R.id.daily_homework_date_tv).getVisibility());
        // The score text is totalScore followed by the app's score string resource.
        assertEquals("95" + activity.getString(R.string.score), ((TextView) done.findViewById(R.id.daily_homework_score)).getText().toString());
        // Clicks list position 1, which is the second row, with id 1; no view is needed for the
        // item-click listener.
        list.performItemClick(null, 1, 1);
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExcellentHomeworkChildActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("h2", report.getStringExtra("homework_id"));
        // The -1 default tells a missing extra apart from the expected homeworkTypeCode of 0.
        assertEquals(0, report.getIntExtra("homework_type", -1));
    }

    @Test
    public void anEmptyAnswerShowsTheNoDataView() throws Exception {
        api.answer("{\"meta\":{\"success\":true},\"data\":{\"list\":[]}}");
        final DailyHomeworkAllFragment fragment = DailyHomeworkAllFragment.newInstance(0, 0);
        host(fragment);
        // Waits for the list request first, then for the no-data view to become visible.
        ApiServer.waitFor(() -> api.server.getRequestCount() == 1);
        ApiServer.waitFor(() -> fragment.getView().findViewById(R.id.no_data_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.daily_homework_all_listview).getVisibility());
    }

    /**
     * The two send dates share the day of the month but not the month. The second row must still
     * get its own header, so the grouping compares more than the day number.
     */
    @Test
    public void homeworkSentOnTheSameDayOfAnotherMonthGetsItsOwnDate() throws Exception {
        api.answer("{\"meta\":{\"success\":true},\"data\":{\"list\":["
                + "{\"id\":\"h1\",\"homeworkTitle\":\"函数练习\",\"homeworkType\":\"题库作业\",\"homeworkTypeCode\":1,\"subjectId\":20,\"subjectName\":\"数学\","
                + "\"sendTime\":\"2019-05-06 08:00:00\",\"commitState\":2,\"correctState\":1,\"useDis\":0},"
                + "{\"id\":\"h2\",\"homeworkTitle\":\"默写\",\"homeworkType\":\"答题卡作业\",\"homeworkTypeCode\":0,\"subjectId\":19,\"subjectName\":\"语文\","
                + "\"sendTime\":\"2019-04-06 09:00:00\",\"commitState\":2,\"correctState\":1,\"useDis\":0}]}}");
        DailyHomeworkAllFragment fragment = DailyHomeworkAllFragment.newInstance(0, 0);
        host(fragment);
        final ListView list = fragment.getView().findViewById(R.id.daily_homework_all_listview);
        ApiServer.waitFor(() -> list.getAdapter().getCount() == 2);

        TextView date = list.getAdapter().getView(1, null, list).findViewById(R.id.daily_homework_date_tv);
        assertEquals(View.VISIBLE, date.getVisibility());
        assertEquals("2019-04-06", date.getText().toString());
    }
}
