/*
 * Exercises the older home screen's homework tab against a mock server. A start helper loads
 * canned routes and attaches the fragment to a bare FragmentActivity. The tests cover filled
 * preview data with a capped unfinished count, the empty state when no route is given, and the
 * review header's launch intent. A last test sends replies that land after the fragment is
 * detached, with a dispatcher that holds every response on a latch until the detach has been
 * committed.
 */
package com.example.administrator.studentsclient.ui.fragment.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.hometask.NewHomeTaskActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.Routes;
import com.example.administrator.studentsclient.testutil.Singletons;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The homework tab of the older home screen (HomeWorkFragment). */
@RunWith(RobolectricTestRunner.class)
public class HomeTaskFragmentTest {
    @Rule
    public ApiServer api = new ApiServer();

    /**
     * Routes are registered before the fragment is committed, so they are in place for any request
     * it makes from then on.
     */
    private FragmentActivity start(String... routes) {
        Routes.answer(api, routes);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeWorkFragment.getInstance()).commitNow();
        return activity;
    }

    @Before
    public void freshTab() throws Exception {
        Singletons.reset(HomeWorkFragment.class);
    }

    @Test
    public void previewCardsAndUnfinishedCountsAreShown() throws Exception {
        // The preview list gets one task and the review list none, and the count 150 is larger
        // than the badge can show in full.
        FragmentActivity activity = start("getRecentTaskByStu", "{\"meta\":{\"success\":true},\"data\":{\"predata\":"
                        + "[{\"taskId\":\"1\",\"subjectId\":\"20\",\"subjectName\":\"数学\",\"taskName\":\"预习一\"}],\"redata\":[]}}",
                "getNotDoHomeworkCount", "{\"meta\":{\"success\":true},\"data\":150}");
        TextView badge = activity.findViewById(R.id.no_do_preview_task_tv);
        // Waits for both the badge and the review empty view, since the two replies can land in
        // either order.
        ApiServer.waitFor(() -> badge.getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.review_no_data).getVisibility() == View.VISIBLE);
        // 150 is above 99, so the badge shows 99+ rather than the number.
        assertEquals("99+", badge.getText().toString());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_preview_task)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_preview_task).getVisibility());
    }

    @Test
    public void failedRequestsShowNoTasksAndNoCounts() throws Exception {
        // Started with no routes. The test expects both empty views and a hidden review badge once
        // the requests have come back without data.
        FragmentActivity activity = start();
        ApiServer.waitFor(() -> activity.findViewById(R.id.preview_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.review_no_data).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.no_do_review_task_tv).getVisibility());
    }

    @Test
    public void reviewHeaderOpensTheReviewTasksOfAllSubjects() {
        FragmentActivity activity = start();
        activity.findViewById(R.id.review_task_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewHomeTaskActivity.class.getName(), next.getComponent().getClassName());
        // task_target is checked against a default of 0 and subject_id against -1, so a missing
        // extra fails instead of matching by accident.
        assertEquals(1, next.getIntExtra("task_target", 0));
        assertEquals(0, next.getIntExtra("subject_id", -1));
    }

    @Test
    public void tasksArrivingAfterThePageIsGoneAreDropped() throws Exception {
        // The latch holds each response in the dispatcher until after the detach. await gives up
        // after five seconds, so a stuck run still ends.
        final CountDownLatch answer = new CountDownLatch(1);
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                answer.await(5, TimeUnit.SECONDS);
                // Only the recent-task call gets 200, with empty preview and review lists.
                return new MockResponse().setResponseCode(request.getPath().endsWith("getRecentTaskByStu") ? 200 : 404)
                        .setBody("{\"meta\":{\"success\":true},\"data\":{\"predata\":[],\"redata\":[]}}").setHeader("Connection", "close");
            }
        });
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        HomeWorkFragment page = HomeWorkFragment.getInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Detaching destroys the fragment's view while the request is still held, so the reply
        // reaches a fragment that has no views.
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        answer.countDown();
        // No assertion follows. The test waits one second after releasing the latch, so the late
        // reply has time to be delivered to the detached fragment.
        final long end = System.currentTimeMillis() + 1000;
        ApiServer.waitFor(() -> System.currentTimeMillis() > end);
    }
}
