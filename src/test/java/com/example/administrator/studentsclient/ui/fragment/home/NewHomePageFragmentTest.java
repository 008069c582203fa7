/*
 * Tests the learning overview tab inside a full NewHomeActivity. Each test registers canned
 * replies for the calls it cares about, sets up the activity, and reads the decor view once a
 * polled text has filled. The controller is kept in a field so that the after-method can destroy
 * the activity each test built. The cases cover the latest exam and its rank change, a missing
 * earlier rank, the joined advantage list, rate formatting, and the study bar chart.
 */
package com.example.administrator.studentsclient.ui.fragment.home;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homeentrance.NewHomeActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.Routes;
import com.example.administrator.studentsclient.testutil.Singletons;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.RadarChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/** The learning overview, as the first tab of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class NewHomePageFragmentTest {
    /**
     * Start of each reply body; callers append the data value and the closing brace.
     */
    private static final String OK = "{\"meta\":{\"success\":true},\"data\":";
    @Rule
    public ApiServer api = new ApiServer();
    /**
     * Set in start. Every test here calls start, so close always finds it set.
     */
    private ActivityController<NewHomeActivity> controller;

    private View start(String... routes) {
        Routes.answer(api, routes);
        // Routes are answered before setup, so they already exist when the tabs are created.
        controller = Robolectric.buildActivity(NewHomeActivity.class).setup();
        return controller.get().getWindow().getDecorView();
    }

    @Before
    public void freshTab() throws Exception {
        Singletons.reset(NewHomePageFragment.class);
    }

    @After
    public void close() {
        // the other tabs are shared instances too: the next test's home takes them over
        controller.destroy();
    }

    /**
     * Reads the text of a TextView under the given root; the cast fails if the id names another
     * view type.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void latestExamShowsTheTotalTheSubjectsAndTheRankRise() throws Exception {
        // rank 3 after preRank 5 is a rise of two places, which the trend label shows as 2.
        View root = start("getRecentScoreInfo", OK + "{\"examName\":\"期中\",\"sumScore\":560,\"rank\":3,\"preRank\":5,"
                + "\"data\":[{\"subjectName\":\"语文\",\"subjectScores\":110},{\"subjectName\":\"数学\",\"subjectScores\":120}]}}");
        ApiServer.waitFor(() -> text(root, R.id.the_latest_achievement_tv).length() > 0);
        // The total 560 is shown after a fixed label.
        assertEquals("总分：560", text(root, R.id.the_latest_achievement_tv));
        assertEquals("期中", text(root, R.id.test_name_tv));
        assertEquals("2", text(root, R.id.home_page_trend_tv));
        // There is one grid cell per subject score: two entries give two cells.
        assertEquals(2, ((GridView) root.findViewById(R.id.learning_various_disciplines_score_cgv)).getAdapter().getCount());
    }

    @Test
    public void withoutAnEarlierRankThereIsNoTrend() throws Exception {
        // preRank 0 counts as no earlier rank: the float row is hidden and the no-result text is
        // shown instead.
        View root = start("getRecentScoreInfo", OK + "{\"sumScore\":560,\"rank\":3,\"preRank\":0,\"data\":[]}}");
        ApiServer.waitFor(() -> text(root, R.id.the_latest_achievement_tv).length() > 0);
        assertEquals(View.GONE, root.findViewById(R.id.performance_float_ll).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.no_exam_results_tv).getVisibility());
    }

    @Test
    public void advantagesAreJoinedAndNoDisadvantageShowsNone() throws Exception {
        View root = start("getRadarAndSubjectOfIndexByStuNum", OK + "{\"listOfRadars\":[{\"subjectName\":\"数学\","
                + "\"studentAverageSore\":87,\"classAverageScore\":80},{\"subjectName\":\"英语\",\"studentAverageSore\":90,"
                + "\"classAverageScore\":85}],\"listOfAdvantages\":[{\"subjectName\":\"数学\"},{\"subjectName\":\"英语\"}],"
                + "\"listOfDisadvantages\":[]}}");
        ApiServer.waitFor(() -> text(root, R.id.dominant_discipline_tv).length() > 0);
        // The two advantage names are joined with a full-width comma. The empty disadvantage list
        // shows a fixed placeholder instead of a blank.
        assertEquals("数学，英语", text(root, R.id.dominant_discipline_tv));
        assertEquals("无", text(root, R.id.inferior_discipline_tv));
        assertEquals(2, ((RadarChart) root.findViewById(R.id.learning_practice_rt)).getData().getDataSetCount());
    }

    @Test
    public void classroomRatesShowDecimalsOnlyWhenThereAreAny() throws Exception {
        // The subject list is answered too, so the subject chooser has a name to show next to the
        // rates.
        View root = start("getSubjectList", OK + "[{\"subjectId\":20,\"examSubjectName\":\"数学\"}]}",
                "getRecentClassroomBehaviorByStu", OK + "{\"interactiveRate\":85.5,\"avgInteractiveRate\":80}}");
        View rates = root.findViewById(R.id.classroom_partake_ccv);
        ApiServer.waitFor(() -> text(rates, R.id.my_proportion_value_tv).length() > 0);
        // 85.5 has a fraction and shows as 85.50%; 80 has none and shows as 80%.
        assertEquals("85.50%", text(rates, R.id.my_proportion_value_tv));
        assertEquals("80%", text(rates, R.id.class_proportion_value_tv));
        assertEquals("数学", text(root, R.id.home_page_chose_subject_tv));
    }

    @Test
    public void studyChartPlotsMyTimesAndTheClassAverages() throws Exception {
        // The one reply entry gives 12 as the student's time and 3.5 as the class figure.
        BarChart chart = start("getLearnStatistics", OK + "[{\"coursewareRepositoryTimer\":12,\"classCoursewareRepositoryTimer\":3.5}]}")
                .findViewById(R.id.barchart);
        // Waits until the chart has data and the first set's first bar is above zero, which the
        // reply's 12 provides.
        ApiServer.waitFor(() -> chart.getData() != null && chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY() > 0);
        // The first set has seven entries, although the reply lists one item.
        assertEquals(7, chart.getData().getDataSetByIndex(0).getEntryCount());
        // The second set's first bar is the class figure 3.5, compared with zero tolerance.
        assertEquals(3.5f, chart.getData().getDataSetByIndex(1).getEntryForIndex(0).getY(), 0f);
    }
}
