/*
 * Tests for the class report list screen: subject tabs come from getSubjectList and report pages
 * from getTestReportList, and tapping a row opens the detail screen. The bodies helper drains the
 * mock server's recorded requests into the sent list, so later calls still see earlier requests,
 * and the tests check the JSON bodies for subjectId and pageNum. The row helper forces a layout so
 * the RecyclerView creates view holders. One test uses a counting dispatcher to show that a failed
 * load-more asks again for the same page.
 */
package com.example.administrator.studentsclient.activity.homework.synchronousClassroom;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;
import com.example.administrator.studentsclient.testutil.PathAnswers;
import com.example.tablayout.lib.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClassReportListActivityTest {
    /**
     * Package-visible so the other screen tests reuse it. It has two subjects, ids 20 then 21, so
     * the first subject is 20 and the second is 21.
     */
    static final String SUBJECTS = "{\"meta\":{\"success\":true},\"data\":[{\"subjectId\":20,\"examSubjectName\":\"数学\"},"
            + "{\"subjectId\":21,\"examSubjectName\":\"英语\"}]}";
    /**
     * A single report r1 with homeworkType 2 and scoreSettingFlag 1; these are the values the
     * detail intent assertion expects.
     */
    private static final String REPORTS = "{\"meta\":{\"success\":true},\"data\":{\"list\":[{\"id\":\"r1\",\"reportName\":\"第一课\","
            + "\"sendTime\":1546300800000,\"homeworkType\":2,\"scoreSettingFlag\":1}]}}";

    @Rule
    public ApiServer api = new IsolatedApiServer();

    /**
     * Collects "path body" strings across calls, because takeRequest removes each request from the
     * server's queue once it has been taken.
     */
    private final List<String> sent = new ArrayList<>();

    /** The bodies of the requests to the path ending so, all so far. */
    private List<String> bodies(String pathEnd) throws InterruptedException {
        // With a zero timeout, takeRequest returns null as soon as the queue is empty, so only
        // requests already received are drained.
        for (RecordedRequest r; (r = api.server.takeRequest(0, TimeUnit.SECONDS)) != null; ) {
            sent.add(r.getPath() + " " + r.getBody().readUtf8());
        }
        List<String> bodies = new ArrayList<>();
        for (String s : sent) {
            // The trailing space ties the match to the end of the path part, as in
            // "/…/getTestReportList {…}".
            if (s.contains(pathEnd + " ")) {
                bodies.add(s);
            }
        }
        return bodies;
    }

    /**
     * Measuring and laying out at 1000×1000 makes the RecyclerView bind holders.
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, and the
     * .itemView call would then throw.
     */
    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheFirstSubjectsReportsAndOpensOneWithItsDetails() throws Exception {
        api.server.setDispatcher(new PathAnswers("getSubjectList", SUBJECTS, "getTestReportList", REPORTS));
        ClassReportListActivity activity = Robolectric.setupActivity(ClassReportListActivity.class);
        final RecyclerView list = activity.findViewById(R.id.list_practice);
        ApiServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The first report request must be for the first subject, 20, and page 1.
        String body = bodies("getTestReportList").get(0);
        assertTrue(body, body.contains("\"subjectId\":20") && body.contains("\"pageNum\":1"));

        row(list, 0).findViewById(R.id.view_all).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassReportDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The five extras are joined into one string so a failing assertion shows all of them.
        // subjectId 20 comes from the selected tab; the others come from the REPORTS row.
        assertEquals("r1 20 2 第一课 1", detail.getStringExtra("homeworkId") + " " + detail.getIntExtra("subjectId", 0) + " "
                + detail.getIntExtra("homeworkType", 0) + " " + detail.getStringExtra("titleName") + " " + detail.getIntExtra("score_setting_flag", 0));
    }

    @Test
    public void startsOnTheSubjectTheChooserSent() throws Exception {
        api.server.setDispatcher(new PathAnswers("getSubjectList", SUBJECTS, "getTestReportList", REPORTS));
        // Extras name subject 21, the second entry of SUBJECTS, so the test expects tab index 1
        // and subjectId 21 in the body.
        Intent chosen = new Intent(RuntimeEnvironment.getApplication(), ClassReportListActivity.class)
                .putExtra("subjectid", 21).putExtra("subjectname", "英语").putExtra("useDis", 1);
        ClassReportListActivity activity = Robolectric.buildActivity(ClassReportListActivity.class, chosen).setup().get();
        final RecyclerView list = activity.findViewById(R.id.list_practice);
        ApiServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        String body = bodies("getTestReportList").get(0);
        assertTrue(body, body.contains("\"subjectId\":21"));
        assertEquals(1, ((SegmentTabLayout) activity.findViewById(R.id.subject_list_stl)).getCurrentTab());
    }

    @Test
    public void aLoadMoreWithoutSuccessAsksForTheSamePageAgain() throws Exception {
        // Answers for successive report requests: the first page, then an unsuccessful answer,
        // then REPORTS again.
        final String[] reports = {REPORTS, "{\"meta\":{\"success\":false}}", REPORTS};
        final AtomicInteger served = new AtomicInteger();
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Subject requests do not advance the counter. Math.min caps the index at 2, so
                // the third and every later report request get REPORTS.
                String json = request.getPath().endsWith("getSubjectList") ? SUBJECTS : reports[Math.min(served.getAndIncrement(), 2)];
                return new MockResponse().setBody(json).setHeader("Connection", "close");
            }
        });
        ClassReportListActivity activity = Robolectric.setupActivity(ClassReportListActivity.class);
        final RecyclerView list = activity.findViewById(R.id.list_practice);
        final SmartRefreshLayout refresh = activity.findViewById(R.id.smart_refresh_layout_srl);
        ApiServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // This first load-more receives the unsuccessful answer.
        refresh.autoLoadmore();
        // once the unsuccessful answer has ended the first load-more, the next one starts
        ApiServer.waitFor(refresh::autoLoadmore);
        // The retried page succeeds and appends its one row, giving 2 items.
        ApiServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        List<String> pages = bodies("getTestReportList");
        // The last two report requests, the failed one and the retry, both ask for pageNum 2, so a
        // failure does not advance the page number.
        assertTrue(pages.get(pages.size() - 2), pages.get(pages.size() - 2).contains("\"pageNum\":2"));
        assertTrue(pages.get(pages.size() - 1), pages.get(pages.size() - 1).contains("\"pageNum\":2"));
    }
}
