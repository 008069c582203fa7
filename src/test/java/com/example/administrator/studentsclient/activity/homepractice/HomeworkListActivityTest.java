/*
 * Checks the homework list screen. The first test answers the subject and homework endpoints, then
 * waits for one homework row and two subject cells. It then picks the second state filter, checks
 * that the last homework-list request asks for state 2 from page 1, and taps the row to open its
 * report. The second test installs its own dispatcher, which records every homework-list body and
 * fails the first page-2 request with 500. It then drives load-more twice and expects two rows,
 * with page 2 as the last page asked for.
 */
package com.example.administrator.studentsclient.activity.homepractice;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.excellenthomework.ExcellentHomeworkChildActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.Routes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeworkListActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    @Test
    public void aFilterReloadsTheListAndARowOpensItsReport() throws Exception {
        Routes.answer(api, "getSubjectList", "{\"meta\":{\"success\":true},\"data\":[{\"subjectId\":20,\"examSubjectName\":\"数学\"}]}",
                "getHomeworkList", "{\"meta\":{\"success\":true},\"data\":{\"list\":[{\"id\":\"h5\",\"homeworkTitle\":\"几何\",\"homeworkType\":\"题库作业\","
                        + "\"homeworkTypeCode\":1,\"subjectId\":20,\"subjectName\":\"数学\",\"sendTime\":\"2019-05-06 08:00:00\",\"commitState\":1,\"scoreSettingFlag\":1}]}}");
        final HomeworkListActivity activity = Robolectric.setupActivity(HomeworkListActivity.class);
        final ListView list = activity.findViewById(R.id.homework_list_lv);
        final GridView subjects = activity.findViewById(R.id.subject_list_gv);
        // The subject grid holds one cell more than the one subject in the answer, so two cells
        // means the subjects have loaded.
        ApiServer.waitFor(() -> list.getAdapter().getCount() == 1 && subjects.getAdapter().getCount() == 2);

        // The state cell is built through the adapter's getView and its inner layout is clicked,
        // so the listener set on that layout runs.
        GridView states = activity.findViewById(R.id.state_list_gv);
        // the second state is "to be done"
        states.getAdapter().getView(1, null, states).findViewById(R.id.single_selection_item_ll).performClick();
        // The test expects three requests by then: the two made on opening plus the reload caused
        // by the filter.
        ApiServer.waitFor(() -> api.server.getRequestCount() == 3);
        String last = null;
        RecordedRequest request;
        // A zero timeout makes takeRequest return null once the queue is empty, so this loop
        // drains every request and keeps only the last homework-list body.
        while ((request = api.server.takeRequest(0, TimeUnit.SECONDS)) != null) {
            if (request.getPath().endsWith("getHomeworkList")) {
                last = request.getBody().readUtf8();
            }
        }
        // Changing the filter must send state "2" and start again from page 1.
        assertTrue(last, last.contains("\"homeworkState\":\"2\"") && last.contains("\"pageNum\":1"));

        // The row's id and score flag come from h5 in the answer.
        list.performItemClick(null, 0, 0);
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExcellentHomeworkChildActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("h5", report.getStringExtra("homework_id"));
        assertEquals(1, report.getIntExtra("score_setting_flag", -1));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        final String page = "{\"meta\":{\"success\":true},\"data\":{\"list\":[{\"id\":\"h5\",\"homeworkTitle\":\"几何\",\"homeworkType\":\"题库作业\","
                + "\"homeworkTypeCode\":1,\"subjectId\":20,\"subjectName\":\"数学\",\"sendTime\":\"2019-05-06 08:00:00\",\"commitState\":1}]}}";
        final List<String> pages = new ArrayList<>();
        // This dispatcher replaces the routed answers: any path other than the homework list gets
        // 404.
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getPath().endsWith("getHomeworkList")) {
                    return new MockResponse().setResponseCode(404);
                }
                String body = request.getBody().readUtf8();
                // dispatch runs on the server's threads while the test thread reads pages, so both
                // sides lock the same list.
                synchronized (pages) {
                    pages.add(body);
                    // the first page 2 fails
                    if (body.contains("\"pageNum\":2") && Collections.frequency(pages, body) == 1) {
                        return new MockResponse().setResponseCode(500);
                    }
                }
                // Every successful reply is the same single row, so each page that succeeds adds
                // exactly one row.
                return new MockResponse().setBody(page);
            }
        });
        HomeworkListActivity activity = Robolectric.setupActivity(HomeworkListActivity.class);
        final ListView list = activity.findViewById(R.id.homework_list_lv);
        final SmartRefreshLayout refresh = activity.findViewById(R.id.homework_list_srl);
        ApiServer.waitFor(() -> list.getAdapter().getCount() == 1);
        // This first load-more hits the 500.
        refresh.autoLoadmore();
        // once the failure has ended the first load-more, the next one starts
        ApiServer.waitFor(refresh::autoLoadmore);
        // Two rows means the first page plus the retried page 2.
        ApiServer.waitFor(() -> list.getAdapter().getCount() == 2);
        synchronized (pages) {
            // The last body asks for page 2, so the retry repeated the failed page rather than
            // moving on to page 3.
            String last = pages.get(pages.size() - 1);
            assertTrue(last, last.contains("\"pageNum\":2"));
        }
    }
}
