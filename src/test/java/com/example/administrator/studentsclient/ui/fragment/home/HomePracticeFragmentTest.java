/*
 * Drives the practice fragment against a mock HTTP server and attaches it to a bare
 * FragmentActivity. In the first test, canned JSON answers the recent-homework and not-done-count
 * calls, and the test polls until the views reflect the replies. Clicks then go through one
 * helper, which runs queued main-thread work and hands back the intent that was started. The
 * second test installs its own dispatcher that answers only the homework request, to show that the
 * test list stays empty when its request fails.
 */
package com.example.administrator.studentsclient.ui.fragment.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.chartshomework.HomeworkChartsActivity;
import com.example.administrator.studentsclient.activity.homework.dailyhomework.DailyHomeworkActivity;
import com.example.administrator.studentsclient.activity.homework.excellenthomework.AnswerSheetActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.Routes;
import com.example.administrator.studentsclient.testutil.Singletons;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The practice page: recent homework and tests, and the ways into the homework screens. */
@RunWith(RobolectricTestRunner.class)
public class HomePracticeFragmentTest {
    @Rule
    public ApiServer api = new ApiServer();

    @Before
    public void freshPage() throws Exception {
        Singletons.reset(HomePracticeFragment.class);
    }

    /**
     * Clicks a view and returns the next started intent. getNextStartedActivity removes that
     * intent from the queue, so consecutive calls each see the launch of their own click, and null
     * comes back if the click started nothing.
     */
    private static Intent click(FragmentActivity activity, View view) {
        PreventContinuousClicksUtils.isClickable("");
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void recentHomeworkStartsAnsweringAndTheLinksOpenTheHomeworkScreens() throws Exception {
        // The homework entry carries homeworkId h1 and studentHomeWorkId sh1, which the
        // answer-sheet intent must pass on. The count 3 is what the not-done badge is waited for.
        Routes.answer(api, "getRecentHomeworkOrTestByStu", "{\"meta\":{\"success\":true},\"data\":[{\"homeworkId\":\"h1\",\"homeworkTitle\":\"函数\","
                        + "\"subjectId\":20,\"subjectName\":\"数学\",\"commitState\":2,\"homeworkType\":1,\"studentHomeWorkId\":\"sh1\"}]}",
                "getNotDoHomeworkCount", "{\"meta\":{\"success\":true},\"data\":3}");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        final HomePracticeFragment page = HomePracticeFragment.getInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        final TextView notDone = page.getView().findViewById(R.id.no_do_work_tv);
        final RecyclerView homework = page.getView().findViewById(R.id.home_work_list_rv);
        // Replies arrive off the main thread, so the test waits until the badge reads 3 and the
        // list has at least one row, instead of asserting right after the commit.
        ApiServer.waitFor(() -> "3".contentEquals(notDone.getText()) && homework.getAdapter().getItemCount() > 0);

        // A RecyclerView creates its child views only on layout. Without measuring it and laying
        // it out at 800 by 300, findViewHolderForAdapterPosition(0) would return null.
        homework.measure(0, 0);
        homework.layout(0, 0, 800, 300);
        Intent answer = click(activity, homework.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.work_list_item_rl));
        assertEquals(AnswerSheetActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("h1", answer.getStringExtra("homework_id"));
        assertEquals("sh1", answer.getStringExtra("studentHomeworkId"));

        // The second test's dispatcher picks out the homework request by useDis 0, while this link
        // passes useDis 1 to the daily homework screen.
        Intent tests = click(activity, page.getView().findViewById(R.id.test_look_at_more_ll));
        assertEquals(DailyHomeworkActivity.class.getName(), tests.getComponent().getClassName());
        assertEquals(1, tests.getIntExtra("useDis", -1));
        assertEquals(HomeworkChartsActivity.class.getName(),
                click(activity, page.getView().findViewById(R.id.job_rankings_tv)).getComponent().getClassName());
    }

    @Test
    public void recentHomeworkStaysOutOfTheTestListWhenTheTestsFail() throws Exception {
        // Replaces the route table. It answers 200 only to the recent-homework call whose JSON
        // body has useDis 0, and 404 to everything else, including the same call with another
        // useDis and the not-done count.
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // readUtf8 drains the recorded body buffer, which is fine here because each
                // request is inspected once.
                boolean homework = request.getPath().endsWith("getRecentHomeworkOrTestByStu") && request.getBody().readUtf8().contains("\"useDis\":0");
                // Every reply carries the same one-item body, so only the status code decides
                // which list can fill. Connection close stops the client from reusing the
                // connection for the next request.
                return new MockResponse().setResponseCode(homework ? 200 : 404).setHeader("Connection", "close")
                        .setBody("{\"meta\":{\"success\":true},\"data\":[{\"homeworkId\":\"h1\",\"subjectId\":20,\"commitState\":2}]}");
            }
        });
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        final HomePracticeFragment page = HomePracticeFragment.getInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        final RecyclerView homework = page.getView().findViewById(R.id.home_work_list_rv);
        // One row in the homework list shows the useDis 0 reply was applied. The test list, whose
        // request got 404, must still have no rows.
        ApiServer.waitFor(() -> homework.getAdapter().getItemCount() == 1);
        assertEquals(0, ((RecyclerView) page.getView().findViewById(R.id.classroom_test_list_rv)).getAdapter().getItemCount());
    }
}
