/*
 * Tests the knowledge parsing screen, which chains subjects, then the report list for the chosen
 * subject, then the knowledge points of one report. The first test checks that the first report's
 * knowledge is shown, then picks the second report and checks that a new knowledge request names
 * it. lastReport drains all recorded requests and keeps the id from the latest knowledge request.
 * The second test checks that the screen starts on the subject given in the intent extras.
 */
package com.example.administrator.studentsclient.activity.homework.synchronousClassroom;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;
import com.example.administrator.studentsclient.testutil.PathAnswers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeParsingActivityTest {
    @Rule
    public ApiServer api = new IsolatedApiServer();

    /** The id of the report of the latest knowledge request. */
    private String lastReport() throws InterruptedException {
        // The id stays null if no knowledge request was recorded.
        String id = null;
        // Waits up to one second for each request and overwrites id on each match, so the latest
        // knowledge request wins. Other requests are consumed.
        for (RecordedRequest r; (r = api.server.takeRequest(1, TimeUnit.SECONDS)) != null; ) {
            String body = r.getBody().readUtf8();
            if (r.getPath().endsWith("getHomeworkKnowledgeInfo")) {
                // The greedy leading .* picks the last "id" value in the body: {"id":"r2"} gives
                // r2. If nothing matches, replaceAll returns the whole body unchanged.
                id = body.replaceAll(".*\"id\":\"([^\"]*)\".*", "$1");
            }
        }
        return id;
    }

    @Test
    public void showsTheFirstReportsKnowledgePointsThenTheChosenReports() throws Exception {
        api.server.setDispatcher(new PathAnswers("getSubjectList", ClassReportListActivityTest.SUBJECTS,
                "getTestReportList", "{\"meta\":{\"success\":true},\"data\":{\"list\":[{\"id\":\"r1\",\"reportName\":\"第一课\"},"
                        + "{\"id\":\"r2\",\"reportName\":\"第二课\"}]}}",
                "getHomeworkKnowledgeInfo", "{\"meta\":{\"success\":true},\"data\":{\"list\":[{\"knowledgeName\":\"分数\",\"lostQueNum\":2,"
                        + "\"personalScoreRate\":85.5,\"classScoreRate\":70}]}}"));
        KnowledgeParsingActivity activity = Robolectric.setupActivity(KnowledgeParsingActivity.class);
        final RecyclerView knowledge = activity.findViewById(R.id.knowledge_list);
        // The knowledge answer has one point, so the list shows one row.
        ApiServer.waitFor(() -> knowledge.getAdapter().getItemCount() == 1);
        // The subject label shows the first subject of SUBJECTS.
        assertEquals("数学", ((TextView) activity.findViewById(R.id.tv_subject)).getText().toString());
        assertEquals("r1", lastReport());
        TextView own = ClassReportListActivityTest.row(knowledge, 0).findViewById(R.id.tv_own_have_mark);
        // A personalScoreRate of 85.5 is shown with two decimals and a percent sign.
        assertEquals("85.50%", own.getText().toString());

        ListView reports = activity.findViewById(R.id.report_list);
        // getView builds row 1 directly from the adapter, so the ListView needs no layout, and the
        // click goes to that row's "all" view.
        reports.getAdapter().getView(1, null, reports).findViewById(R.id.all).performClick();
        // Choosing report r2 sends a new knowledge request naming r2.
        assertEquals("r2", lastReport());
    }

    @Test
    public void startsOnTheSubjectTheChooserSent() throws Exception {
        // Only subjects are mapped, so this test checks the report request, not what is displayed.
        api.server.setDispatcher(new PathAnswers("getSubjectList", ClassReportListActivityTest.SUBJECTS));
        Intent chosen = new Intent(RuntimeEnvironment.getApplication(), KnowledgeParsingActivity.class)
                .putExtra("subjectid", 21).putExtra("subjectname", "英语").putExtra("useDis", 1);
        KnowledgeParsingActivity activity = Robolectric.buildActivity(KnowledgeParsingActivity.class, chosen).setup().get();
        // The two expected requests are the subject list and then the report list.
        ApiServer.waitFor(() -> api.server.getRequestCount() == 2);
        assertEquals("英语", ((TextView) activity.findViewById(R.id.tv_subject)).getText().toString());
        // The first recorded request is dropped; the second must be the report list.
        api.server.takeRequest();
        RecordedRequest reports = api.server.takeRequest();
        assertTrue(reports.getPath().endsWith("/getTestReportList"));
        assertTrue(reports.getBody().readUtf8().contains("\"subjectId\":21"));
    }
}
