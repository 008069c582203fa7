/*
 * Checks the exam chooser, whose list is loaded page by page from the mock server. Tapping an exam
 * starts the original-items viewer with that exam's code and name. A load-more after a failed
 * refresh still asks for page 2. The refresh and load-more listeners are read from their private
 * fields and called directly, in place of swipe gestures.
 */
package com.example.administrator.studentsclient.activity.previousExam;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.utils.SwipeRefreshView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.mockwebserver.MockResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChooseExamActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    @Test
    public void choosingAnExamOpensItsOriginalItemsWithItsIdAndName() throws Exception {
        api.answer("{\"meta\":{\"success\":true},\"data\":{\"list\":[{\"examName\":\"期中\",\"examCode\":\"e1\",\"examTime\":0}]}}");
        // The tap is checked with 15 in this extra; the other test starts without extras and only
        // loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseExamActivity.class).putExtra("previous_exam_activity", 15);
        ChooseExamActivity activity = Robolectric.buildActivity(ChooseExamActivity.class, intent).setup().get();
        final RecyclerView exams = activity.findViewById(R.id.rv_exam);
        ApiServer.waitFor(() -> exams.getAdapter().getItemCount() == 1);
        // The RecyclerView has no window, so it is measured and laid out by hand to create its
        // first row before clicking it.
        exams.measure(0, 0);
        exams.layout(0, 0, 800, 1200);
        exams.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckOriginalItemActivity.class.getName(), next.getComponent().getClassName());
        // The exam code arrives as exam_id and the exam name as exam_name, the extras the
        // original-items viewer is started with in its own test.
        assertEquals("e1", next.getStringExtra("exam_id"));
        assertEquals("期中", next.getStringExtra("exam_name"));
    }

    @Test
    public void loadMoreAfterAFailedRefreshAsksForTheNextPage() throws Exception {
        api.answer("{\"meta\":{\"success\":true},\"data\":{\"list\":[{\"examName\":\"期中\",\"examCode\":\"e1\",\"examTime\":0}]}}");
        // Three answers in order: the first page at start, a 500 for the refresh, then the page
        // returned to load-more.
        api.server.enqueue(new MockResponse().setResponseCode(500));
        api.answer("{\"meta\":{\"success\":true},\"data\":{\"list\":[{\"examName\":\"期末\",\"examCode\":\"e2\",\"examTime\":0}]}}");
        ChooseExamActivity activity = Robolectric.buildActivity(ChooseExamActivity.class).setup().get();
        final RecyclerView exams = activity.findViewById(R.id.rv_exam);
        ApiServer.waitFor(() -> exams.getAdapter().getItemCount() == 1);
        SwipeRefreshView srv = activity.findViewById(R.id.srv_exam);
        // The refresh gets the 500, and the list keeps its one exam.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(srv, "mListener").onRefresh();
        // Waits until the failed refresh has been handled: two requests made and the loading
        // dialog closed.
        ApiServer.waitFor(() -> api.server.getRequestCount() == 2 && !ShadowDialog.getLatestDialog().isShowing());
        ReflectionHelpers.<SwipeRefreshView.OnLoadMoreListener>getField(srv, "mOnLoadMoreListener").onLoadMore();
        // Load-more appends, so the count reaches 2: the first exam plus the one from the third
        // answer.
        ApiServer.waitFor(() -> exams.getAdapter().getItemCount() == 2);
        // Discards the start-up request. The failed refresh asked for page 1, and the load-more
        // after it asked for page 2.
        api.server.takeRequest();
        assertTrue(api.server.takeRequest().getBody().readUtf8().contains("\"pageNum\":1"));
        assertTrue(api.server.takeRequest().getBody().readUtf8().contains("\"pageNum\":2"));
    }
}
