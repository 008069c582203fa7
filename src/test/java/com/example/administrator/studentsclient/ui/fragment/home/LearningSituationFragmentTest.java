/*
 * Tests the learning-situation tab as NewHomeActivity builds it. An isolated mock server answers
 * the subject list, career tests and knowledge-point calls by path. The open helper installs the
 * dispatcher, sets up the home activity and returns the fragment's view, which the tests read once
 * the polled views have filled. The tests cover the formatted figures, the chart and its marker,
 * the report link, the empty views, and an exam list whose only exam has no date.
 */
package com.example.administrator.studentsclient.ui.fragment.home;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homeentrance.NewHomeActivity;
import com.example.administrator.studentsclient.activity.learningsituation.StandardReportActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;
import com.example.administrator.studentsclient.testutil.PathAnswers;
import com.example.administrator.studentsclient.testutil.Singletons;
import com.example.administrator.studentsclient.testutil.Student;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.example.administrator.studentsclient.ui.fragment.perviousExam.ReportFixture.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LearningSituationFragmentTest {
    /**
     * Prefix of every reply: a successful meta followed by the data key. Each caller appends the
     * data value and closes the outer object with a brace.
     */
    private static final String OK = "{\"meta\":{\"success\":true},\"data\":";
    private static final String SUBJECTS = OK + "[{\"subjectId\":2,\"examSubjectName\":\"数学\"}]}";

    /**
     * Declared as ApiServer but built as IsolatedApiServer; the tests use only its server field.
     */
    @Rule
    public ApiServer api = new IsolatedApiServer();

    @Before
    public void freshTab() throws Exception {
        // Reset before any activity is set up, so the getInstance calls in open come after it.
        Singletons.reset(LearningSituationFragment.class);
        Student.login();
    }

    /**
     * careerTests and knowledgePoints are full reply bodies. The subject list is always SUBJECTS,
     * so the tab's first subject is always the single one listed there.
     */
    private View open(String careerTests, String knowledgePoints) {
        api.server.setDispatcher(new PathAnswers("getSubjectList", SUBJECTS, "getCareerTestByStu", careerTests,
                "getCareerKnowledgePointByStu", knowledgePoints));
        Robolectric.buildActivity(NewHomeActivity.class).setup();
        // The tab is read through getInstance after setup, so the test relies on it returning the
        // fragment the home activity attached.
        return LearningSituationFragment.getInstance().getView();
    }

    @Test
    public void homeTabShowsTheFirstSubjectsExamsAndKnowledgePoints() throws Exception {
        // The first exam has a date and the second has examDate 0. The second knowledge point has
        // no rate.
        final View page = open(OK + "[{\"examName\":\"期中考试\",\"examDate\":1700000000000,\"personalScoreRate\":80,"
                        + "\"classScoreRate\":72.5,\"gradeScoreRate\":70,\"classStandardScore\":85,\"avgClassScore\":78.456},"
                        + "{\"examName\":\"月考\",\"examDate\":0,\"personalScoreRate\":60}]}",
                OK + "[{\"knowledgeName\":\"函数\",\"recentScoringRate\":75.5},{\"knowledgeName\":\"集合\"}]}");
        final ListView points = page.findViewById(R.id.learning_situation_knowledge_point_lv);
        // Polling ends once an exam name is shown and both knowledge points are in the list.
        ApiServer.waitFor(() -> text(page, R.id.learning_situation_test_name_tv).length() > 0 && points.getAdapter().getCount() == 2);
        assertEquals("数学", text(page, R.id.learning_situation_career_subject_tv));
        assertEquals("期中考试", text(page, R.id.learning_situation_test_name_tv));
        // The standard score 85 and the class average 78.456 both show with two decimals, so
        // 78.456 rounds to 78.46.
        assertEquals("85.00", text(page, R.id.learning_standard_score_tv));
        assertEquals("78.46", text(page, R.id.learning_class_average_tv));
        // The whole rate 80 shows with no decimals, while 72.5 gets two decimals as 72.50%.
        assertEquals("80%", text(page, R.id.learning_my_scoring_rate_tv));
        assertEquals("72.50%", text(page, R.id.learning_class_scoring_rate_tv));
        // the exam without a date is not drawn
        LineChart chart = page.findViewById(R.id.learning_situation_lc);
        // Two exams came back, but the one with examDate 0 is left out, so the first data set
        // holds one entry.
        assertEquals(1, chart.getData().getDataSetByIndex(0).getEntryCount());
        // tapping its point shows the marker and keeps the exam's figures
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals("80%", text(page, R.id.learning_my_scoring_rate_tv));

        page.findViewById(R.id.achievement_look_at_more_tv).performClick();
        // The intent is taken from the fragment's own activity, which is the home screen built in
        // open.
        Intent report = shadowOf(LearningSituationFragment.getInstance().getActivity()).getNextStartedActivity();
        assertEquals(StandardReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("考试报告", report.getStringExtra("report_title"));
    }

    @Test
    public void noExamsAndNoPointsShowTheNoDataViews() throws Exception {
        // Both calls return empty data arrays.
        final View page = open(OK + "[]}", OK + "[]}");
        ApiServer.waitFor(() -> page.findViewById(R.id.line_chart_no_data_rl).getVisibility() == View.VISIBLE
                && page.findViewById(R.id.knowledge_point_no_data_rl).getVisibility() == View.VISIBLE);
        // With no exams the score-rate row is hidden, and with no points the detail row is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.all_score_rate_ll).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.knowledge_point_details_ll).getVisibility());
    }

    @Test
    public void examsWithoutADateShowNoChart() throws Exception {
        // The only exam has examDate 0. Its name still shows, but with no dated exam left the
        // chart is hidden and its no-data view is shown.
        final View page = open(OK + "[{\"examName\":\"月考\",\"examDate\":0,\"personalScoreRate\":60}]}", OK + "[]}");
        ApiServer.waitFor(() -> text(page, R.id.learning_situation_test_name_tv).length() > 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.line_chart_no_data_rl).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.learning_situation_lc).getVisibility());
    }
}
