/*
 * Robolectric tests of the knowledge-analysis screen, run against a mock API server that belongs
 * to each test. Each test gives canned JSON answers in the order the screen asks: subject list,
 * then exam list, then knowledge points. It then starts the activity, waits for the lists to fill,
 * and takes the recorded requests in that same order to check what was sent. openOnOneExam reaches
 * the shared starting state, with one subject, one exam and one knowledge point shown.
 */
package com.example.administrator.studentsclient.activity.previousExam;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;

import static com.example.administrator.studentsclient.ui.fragment.perviousExam.ReportFixture.OK;
import static com.example.administrator.studentsclient.ui.fragment.perviousExam.ReportFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeAnalysisActivityTest {
    /**
     * One knowledge point. The personal rate myScoreRateing is a fraction (0.856), while the class
     * rate is a whole number (70).
     */
    private static final String POINTS = OK + "[{\"zsdmc\":\"函数\",\"lostPointsCount\":2,\"totalScore\":10,\"lostPointsTotalScore\":3,\"myScoreRateing\":0.856,\"classKnowledgeScoringRate\":70}]}";

    @Rule
    public ApiServer api = new IsolatedApiServer();

    /** Opens on the first subject, with one exam and its knowledge point shown. */
    private KnowledgeAnalysisActivity openOnOneExam() throws Exception {
        // The first subject in the list, id 2, is the one the later knowledge-point request must
        // carry.
        api.answer(OK + "[{\"subjectId\":2,\"examSubjectName\":\"数学\"}]}");
        api.answer(OK + "[{\"examName\":\"期中考试\",\"examDate\":1700000000000,\"examId\":\"e1\"}]}");
        api.answer(POINTS);
        KnowledgeAnalysisActivity activity = Robolectric.setupActivity(KnowledgeAnalysisActivity.class);
        final RecyclerView points = activity.findViewById(R.id.knowledge_list);
        final ListView exams = activity.findViewById(R.id.report_list);
        // The wait ends only when both lists show exactly one row, so all three queued answers
        // have been used.
        ApiServer.waitFor(() -> points.getChildCount() == 1 && exams.getChildCount() == 1);
        return activity;
    }

    @Test
    public void firstSubjectsExamsAndKnowledgePointsThenOneExamsPoints() throws Exception {
        KnowledgeAnalysisActivity activity = openOnOneExam();
        RecyclerView points = activity.findViewById(R.id.knowledge_list);
        ListView exams = activity.findViewById(R.id.report_list);
        assertEquals("数学", text(activity.getWindow().getDecorView(), R.id.tv_subject));
        // the personal rate comes as a fraction: 0.856 shows as 86
        assertTrue(text(points.getChildAt(0), R.id.tv_own_have_mark).startsWith("86"));
        // Skips the subject and exam requests; the third recorded request is the knowledge-point
        // query for the first subject.
        api.server.takeRequest();
        api.server.takeRequest();
        assertTrue(api.server.takeRequest().getBody().readUtf8().contains("\"subjectId\":2"));

        // Another answer is queued before the click, because choosing one exam sends a new
        // knowledge-point request.
        api.answer(POINTS);
        // The row's "all" view asks for the points of that exam alone, identified by its examId e1
        // from the exam list answer.
        exams.getChildAt(0).findViewById(R.id.all).performClick();
        RecordedRequest onePaper = api.server.takeRequest();
        assertTrue(onePaper.getPath().endsWith("/getWeChatKnowledgePointWarning"));
        assertTrue(onePaper.getBody().readUtf8().contains("\"examId\":\"e1\""));
    }

    @Test
    public void startsOnTheSubjectTheChooserSent() throws Exception {
        // Two subjects are served and the intent picks the second, id 5, so the screen cannot pass
        // by defaulting to the first subject.
        api.answer(OK + "[{\"subjectId\":2,\"examSubjectName\":\"数学\"},{\"subjectId\":5,\"examSubjectName\":\"化学\"}]}");
        api.answer(OK + "[{\"examName\":\"期中考试\",\"examDate\":1700000000000,\"examId\":\"e1\"}]}");
        api.answer(POINTS);
        Intent chosen = new Intent(RuntimeEnvironment.getApplication(), KnowledgeAnalysisActivity.class)
                .putExtra("subjectid", 5).putExtra("subjectname", "化学");
        KnowledgeAnalysisActivity activity = Robolectric.buildActivity(KnowledgeAnalysisActivity.class, chosen).setup().get();
        // Waits on the request count: all three requests must be recorded before the title and the
        // third request body are checked.
        ApiServer.waitFor(() -> api.server.getRequestCount() == 3);
        assertEquals("化学", text(activity.getWindow().getDecorView(), R.id.tv_subject));
        api.server.takeRequest();
        api.server.takeRequest();
        assertTrue(api.server.takeRequest().getBody().readUtf8().contains("\"subjectId\":5"));
    }

    @Test
    public void loadMoreAsksForTheNextPageOfExams() throws Exception {
        KnowledgeAnalysisActivity activity = openOnOneExam();
        // The second request is the exam list, and it must start at page 1.
        api.server.takeRequest();
        assertTrue(api.server.takeRequest().getBody().readUtf8().contains("\"pageNum\":1"));
        api.server.takeRequest();

        // An empty page answers the load-more request; only the request itself is checked.
        api.answer(OK + "[]}");
        ((SmartRefreshLayout) activity.findViewById(R.id.refresh_knowledge_point_info_srl)).autoLoadmore();
        RecordedRequest more = api.server.takeRequest();
        assertTrue(more.getPath().endsWith("/getExamNameList"));
        assertTrue(more.getBody().readUtf8().contains("\"pageNum\":2"));
    }
}
