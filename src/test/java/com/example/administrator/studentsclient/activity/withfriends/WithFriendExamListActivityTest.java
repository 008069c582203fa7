/*
 * Robolectric tests for the exam list, which pages the logged-in student's exams ten at a time in
 * a SmartRefreshLayout, opens StudyWithOthersActivity with the tapped exam's code, appends pages
 * on load-more and toasts when a page is short. page builds the reply bodies, and each test queues
 * its replies before starting the activity. The last test checks that a failed load-more leaves
 * the page number unchanged, so the retry asks for page 2 again.
 */
package com.example.administrator.studentsclient.activity.withfriends;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;
import com.example.administrator.studentsclient.testutil.Student;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WithFriendExamListActivityTest {
    @Rule
    public ApiServer api = new IsolatedApiServer();

    @Before
    public void login() {
        Student.login();
    }

    /**
     * Builds a list of count exams numbered from 'from', each with code e<i> and a score of 9
     * followed by the last digit of i, so i = 1 gives 91 and i = 12 gives 92.
     */
    private static String page(int from, int count) {
        StringBuilder sb = new StringBuilder("{\"meta\":{\"success\":true},\"data\":{\"list\":[");
        for (int i = from; i < from + count; i++) {
            sb.append(i > from ? "," : "").append("{\"examCode\":\"e").append(i).append("\",\"examName\":\"考试")
                    .append(i).append("\",\"examTime\":0,\"examScore\":9").append(i % 10).append("}");
        }
        return sb.append("]}}").toString();
    }

    private static WithFriendExamListActivity start() {
        return Robolectric.setupActivity(WithFriendExamListActivity.class);
    }

    @Test
    public void listsExamsAndOpensComparisonOfTappedOne() throws Exception {
        api.answer(page(0, 2));
        final WithFriendExamListActivity activity = start();
        final RecyclerView rv = activity.findViewById(R.id.examList_rcy);
        ApiServer.waitFor(() -> rv.getChildCount() == 2);
        // The timeout keeps a missing request from blocking the test for good.
        String body = api.server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8();
        // The first load asks for page 1 with a page size of 10.
        assertTrue(body, body.contains("\"studentNo\":\"s01\"") && body.contains("\"pageNum\":1") && body.contains("\"pageSize\":10"));
        // Row 1 is exam e1, whose score from page is 91.
        assertEquals("91分", ((TextView) rv.getChildAt(1).findViewById(R.id.score_tv)).getText().toString());

        rv.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudyWithOthersActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("e1", next.getStringExtra("examCode"));
    }

    @Test
    public void loadMoreAppendsNextPageAndTellsWhenItIsShort() throws Exception {
        // A full page of 10 lets load-more run, and the second page of 3 is short.
        api.answer(page(0, 10));
        api.answer(page(10, 3));
        WithFriendExamListActivity activity = start();
        final SmartRefreshLayout srl = activity.findViewById(R.id.smart_rvy);
        final RecyclerView rv = activity.findViewById(R.id.examList_rcy);
        ApiServer.waitFor(() -> rv.getAdapter().getItemCount() == 10);
        srl.autoLoadmore();
        ApiServer.waitFor(() -> rv.getAdapter().getItemCount() == 13);
        // The first request is the page 1 load and is skipped.
        api.server.takeRequest();
        assertTrue(api.server.takeRequest().getBody().readUtf8().contains("\"pageNum\":2"));
        // Three items is fewer than the page size of 10, which brings the no-more-data toast.
        assertEquals("已无更多数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFirstPageShowsNoData() throws Exception {
        api.answer(page(0, 0));
        final WithFriendExamListActivity activity = start();
        ApiServer.waitFor(() -> activity.findViewById(R.id.noneRl).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.smart_rvy).getVisibility());
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        api.answer(page(0, 10));
        // The 500 sits between the two pages, so the first load-more fails and the retry gets the
        // 3-item page.
        api.server.enqueue(new MockResponse().setResponseCode(500));
        api.answer(page(10, 3));
        WithFriendExamListActivity activity = start();
        final SmartRefreshLayout srl = activity.findViewById(R.id.smart_rvy);
        final RecyclerView rv = activity.findViewById(R.id.examList_rcy);
        ApiServer.waitFor(() -> rv.getAdapter().getItemCount() == 10);
        srl.autoLoadmore();
        // the second load-more starts once the failed one has finished
        ApiServer.waitFor(srl::autoLoadmore);
        ApiServer.waitFor(() -> rv.getAdapter().getItemCount() == 13);
        api.server.takeRequest();
        assertTrue(api.server.takeRequest().getBody().readUtf8().contains("\"pageNum\":2"));
        // Both the failed load-more and its retry ask for page 2.
        assertTrue(api.server.takeRequest().getBody().readUtf8().contains("\"pageNum\":2"));
    }
}
