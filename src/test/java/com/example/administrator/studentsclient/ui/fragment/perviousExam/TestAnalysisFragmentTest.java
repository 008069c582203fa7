/*
 * Robolectric tests for the question analysis screen of a past exam, driven by a mock web server
 * whose recorded requests are read back in order. open() answers the question-count endpoint and
 * both analysis endpoints, so the count alone decides which analysis the activity asks for: a
 * nonzero count leads to getExamQuestionAnalysisNew and zero leads to getExamQuestionAnalysisN.
 * Assertions read the HTML handed to the WebViews through Robolectric's shadow, along with the
 * rate text of the selected question. The last test leaves out the subject, so the activity first
 * fetches the exam's subjects and builds one tab for each.
 */
package com.example.administrator.studentsclient.ui.fragment.perviousExam;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.previousExam.TestAnalysisActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;
import com.example.administrator.studentsclient.testutil.PathAnswers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.RecordedRequest;

import static com.example.administrator.studentsclient.ui.fragment.perviousExam.ReportFixture.OK;
import static com.example.administrator.studentsclient.ui.fragment.perviousExam.ReportFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TestAnalysisFragmentTest {
    /**
     * Question 1 has two option blocks with answers B and C and a class rate of 85.0; question 2
     * has no options and a class rate of 40.0, which is how the tests tell the two apart.
     */
    private static final String QUESTIONS = OK + "[{\"questionNum\":\"1\",\"questionSco\":3,\"studentScore\":3,\"classScoreSumRating\":85.0,"
            + "\"gradeScoreSumRating\":80.0,\"questionContent\":\"<p>1+1=</p>\",\"studentAnwser\":\"B\",\"questionAnalysis\":\"略\","
            + "\"optionsInfoWithBLOBs\":[{\"optionInfo\":\"\",\"optionA\":\"1\",\"optionB\":\"2\",\"questionAnswer\":\"B\"},{\"optionInfo\":\"(2)\",\"questionAnswer\":\"C\"}]},"
            + "{\"questionNum\":\"2\",\"questionSco\":5,\"studentScore\":1,\"classScoreSumRating\":40.0,\"gradeScoreSumRating\":45.0}]}";

    @Rule
    public ApiServer api = new IsolatedApiServer();

    private TestAnalysisActivity open(String count, String questions) {
        // The count body is OK, then the given number, then a closing brace; both analysis paths
        // get the same list, so which one was called shows only in the recorded request path.
        api.server.setDispatcher(new PathAnswers("getCountExamQuestionsContentByStudent", OK + count + "}",
                "getExamQuestionAnalysisNew", questions, "getExamQuestionAnalysisN", questions));
        return Robolectric.buildActivity(TestAnalysisActivity.class, new Intent().putExtra("exam_id", "e1")
                .putExtra("subjectid", 2).putExtra("subjectname", "数学")).setup().get();
    }

    @Test
    public void showsEachQuestionWithItsAnswersAndRates() throws Exception {
        TestAnalysisActivity activity = open("4", QUESTIONS);
        final GridView numbers = activity.findViewById(R.id.gv_question);
        ApiServer.waitFor(() -> numbers.getAdapter().getCount() == 2);
        RecordedRequest count = api.server.takeRequest();
        // The count request comes first and carries the subject as the number 2, taken from the
        // subjectid extra.
        assertTrue(count.getBody().readUtf8().contains("\"subjectId\":2"));
        assertTrue(api.server.takeRequest().getPath().endsWith("/getExamQuestionAnalysisNew"));
        assertEquals("85.0%", text(activity.getWindow().getDecorView(), R.id.tv_class_titlt_avg));
        WebView right = activity.findViewById(R.id.wv_right_answer);
        // The right-answer page joins each option block's questionAnswer with a comma: B from the
        // first block and C from the second.
        assertEquals("B,C", shadowOf(right).getLastLoadDataWithBaseURL().data);
        WebView question = activity.findViewById(R.id.wv_question);
        // The question page is questionContent, then the first block's optionA 1 and optionB 2,
        // then the second block's optionInfo (2); the first block's empty optionInfo adds nothing.
        assertEquals("<p>1+1=</p>12(2)", shadowOf(question).getLastLoadDataWithBaseURL().data);

        activity.findViewById(R.id.btn_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, numbers.getVisibility());
        // Position 1 selects question 2; picking it hides the number grid again and switches the
        // rate to 40.0%.
        numbers.performItemClick(null, 1, 1);
        assertEquals(View.GONE, numbers.getVisibility());
        assertEquals("40.0%", text(activity.getWindow().getDecorView(), R.id.tv_class_titlt_avg));
        // question 2 has no options: its answer page is blank
        assertEquals("", shadowOf(right).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void noPreparedQuestionsUsesTheOlderAnalysis() throws Exception {
        TestAnalysisActivity activity = open("0", QUESTIONS);
        final GridView numbers = activity.findViewById(R.id.gv_question);
        ApiServer.waitFor(() -> numbers.getAdapter().getCount() == 2);
        // The count request is discarded; the second request shows which analysis endpoint the
        // zero count led to.
        api.server.takeRequest();
        assertTrue(api.server.takeRequest().getPath().endsWith("/getExamQuestionAnalysisN"));
        // the older analysis shows the student's answer as the answer
        assertEquals("B", shadowOf((WebView) activity.findViewById(R.id.wv_right_answer)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void withoutASubjectEveryExamSubjectGetsATab() throws Exception {
        // The queued answer lists two exam subjects; with no subjectid extra, this list is what
        // the activity requests first, keyed by examId.
        api.answer(OK + "[{\"subjectId\":1,\"examSubjectName\":\"语文\"},{\"subjectId\":2,\"examSubjectName\":\"数学\"}]}");
        TestAnalysisActivity activity = Robolectric.buildActivity(TestAnalysisActivity.class,
                new Intent().putExtra("exam_id", "e1")).setup().get();
        final TabLayout tabs = activity.findViewById(R.id.tl_subject);
        ApiServer.waitFor(() -> tabs.getTabCount() == 2);
        assertTrue(api.server.takeRequest().getBody().readUtf8().contains("\"examId\":\"e1\""));
        // Tabs follow the list order, so tab 1 carries the second entry's examSubjectName.
        assertEquals("数学", tabs.getTabAt(1).getText().toString());
    }
}
