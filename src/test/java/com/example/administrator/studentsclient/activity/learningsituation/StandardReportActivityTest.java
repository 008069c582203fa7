/*
 * Tests for the standard exam-report list, served by an isolated API server. One test checks row
 * content and the screens that each row and the title bar start. The others check paging: a failed
 * load-more asks for the same page number again, and a page shorter than a full one turns
 * load-more off. The click helper idles the looper and returns the next started intent, so each
 * call uses up one started activity.
 */
package com.example.administrator.studentsclient.activity.learningsituation;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.previousExam.GressAnalysisActivity;
import com.example.administrator.studentsclient.activity.previousExam.SubjectReportActivity;
import com.example.administrator.studentsclient.activity.previousExam.TestAnalysisActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;

import static com.example.administrator.studentsclient.ui.fragment.perviousExam.ReportFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StandardReportActivityTest {
    /**
     * Two exams: 520.0 is a whole score and 498.5 a fractional one, which the first test checks
     * are formatted differently. Row 1 (e2, 月考) is the row whose buttons are clicked.
     */
    private static final String PAGE = "{\"meta\":{\"success\":true},\"data\":{\"list\":[{\"examCode\":\"e1\",\"examName\":\"期中考试\","
            + "\"examTime\":1700000000000,\"examScore\":520.0},{\"examCode\":\"e2\",\"examName\":\"月考\",\"examTime\":0,\"examScore\":498.5}]}}";

    /**
     * Builds ten rows f0 to f9, joined by commas with none before the first, which the tests treat
     * as a full page so that load-more stays allowed.
     */
    private static String fullPage() {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"examCode\":\"f").append(i).append("\",\"examName\":\"周测\",\"examTime\":0,\"examScore\":90.0}");
        }
        return "{\"meta\":{\"success\":true},\"data\":{\"list\":[" + rows + "]}}";
    }

    @Rule
    public ApiServer api = new IsolatedApiServer();

    private StandardReportActivity activity;

    /**
     * The returned intent is the one the click started, or null if it started nothing.
     */
    private Intent click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsExamsAndOpensEachReportOfARow() throws Exception {
        api.answer(PAGE);
        // The report_title extra is what the title bar must show.
        activity = Robolectric.buildActivity(StandardReportActivity.class, new Intent().putExtra("report_title", "考试报告")).setup().get();
        final ListView rows = activity.findViewById(R.id.report_list_lv);
        ApiServer.waitFor(() -> rows.getChildCount() == 2);
        assertEquals("考试报告", text(activity.getWindow().getDecorView(), R.id.report_title_tv));
        View row = rows.getChildAt(1);
        // a whole score loses its ".0", a fractional one keeps its digits
        assertEquals(String.format(activity.getString(R.string.total_score), "520"), text(rows.getChildAt(0), R.id.report_score_tv));
        assertEquals(String.format(activity.getString(R.string.total_score), "498.5"), text(row, R.id.report_score_tv));

        Intent report = click(row.findViewById(R.id.item_view_ll));
        assertEquals(SubjectReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("e2", report.getStringExtra("exam_id"));
        assertEquals("月考", report.getStringExtra("exam_name"));
        assertEquals(TestAnalysisActivity.class.getName(), click(row.findViewById(R.id.test_paper_analysis_ll)).getComponent().getClassName());
        assertEquals(GressAnalysisActivity.class.getName(), click(activity.findViewById(R.id.step_and_step_analysis_tv)).getComponent().getClassName());
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        api.answer(fullPage());
        // The replies are used in order: a full first page, then a 500 for the first load-more,
        // then PAGE for the retry.
        api.server.enqueue(new MockResponse().setResponseCode(500));
        api.answer(PAGE);
        activity = Robolectric.setupActivity(StandardReportActivity.class);
        final ListView rows = activity.findViewById(R.id.report_list_lv);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_class_exam_history_info_srl);
        ApiServer.waitFor(() -> rows.getAdapter().getCount() == 10);
        refresh.autoLoadmore();
        // This takes the first-page request, so that the next take is the load-more one.
        api.server.takeRequest();
        // The failed load-more asked for page 2.
        assertTrue(api.server.takeRequest().getBody().readUtf8().contains("\"pageNum\":2"));
        // once the failure has ended the first load-more, the next one starts
        ApiServer.waitFor(refresh::autoLoadmore);
        // The retry asks for page 2 again rather than page 3, and its two rows bring the count
        // from 10 to 12.
        assertTrue(api.server.takeRequest().getBody().readUtf8().contains("\"pageNum\":2"));
        ApiServer.waitFor(() -> rows.getAdapter().getCount() == 12);
    }

    @Test
    public void aPageShorterThanThePageSizeEndsTheList() throws Exception {
        api.answer(PAGE);
        activity = Robolectric.setupActivity(StandardReportActivity.class);
        final ListView rows = activity.findViewById(R.id.report_list_lv);
        ApiServer.waitFor(() -> rows.getAdapter().getCount() == 2);
        // After a page of only two rows, autoLoadmore returns false.
        assertFalse(((SmartRefreshLayout) activity.findViewById(R.id.refresh_class_exam_history_info_srl)).autoLoadmore());
    }
}
