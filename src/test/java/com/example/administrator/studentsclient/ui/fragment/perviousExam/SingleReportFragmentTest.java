/*
 * Robolectric tests that open the subject report against the API server rule and check the
 * single-subject page that ReportFixture.page returns. Each test waits with ApiServer.waitFor
 * before asserting, since the page fills in only after its requests complete. The first test
 * follows the page from the score and explanation lines to the short rate list, then taps through
 * to the full rate list. The second switches to the unmastered tab. The third replaces one
 * endpoint's answer to check a score record that has no class average.
 */
package com.example.administrator.studentsclient.ui.fragment.perviousExam;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.previousExam.ScoringRateDetailActivity;
import com.example.administrator.studentsclient.activity.previousExam.SubjectReportActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;
import com.example.administrator.studentsclient.utils.UiUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.example.administrator.studentsclient.ui.fragment.perviousExam.ReportFixture.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SingleReportFragmentTest {
    @Rule
    public ApiServer api = new IsolatedApiServer();

    @Test
    public void subjectPageShowsItsScoreBandAndFirstFiveQuestions() throws Exception {
        SubjectReportActivity activity = ReportFixture.open(api);
        final View page = ReportFixture.page(activity, SingleReportFragment.class);
        // Both explanation lines must have text before any field is read, because the page fills
        // them from its responses after it appears.
        ApiServer.waitFor(() -> text(page, R.id.tv_explain1).length() > 0 && text(page, R.id.tv_explain0).length() > 0);
        assertEquals("85.0", text(page, R.id.tv_total));
        assertEquals("/120", text(page, R.id.tv_full));
        // below the class average of 90
        assertEquals(UiUtil.getColor(R.color.base_red), ((TextView) page.findViewById(R.id.tv_total)).getCurrentTextColor());
        // most students scored 60-80; 85 lies above that band
        assertEquals("你的成绩高于大多数同学，继续保持！", text(page, R.id.tv_explain1));
        assertEquals("排名保持稳定。", text(page, R.id.tv_explain0));
        final ListView rates = page.findViewById(R.id.lv_score);
        // The page lists five question rates, while the detail screen opened below lists six from
        // the same server, so this list holds only the first five.
        ApiServer.waitFor(() -> rates.getAdapter().getCount() == 5);
        // Knowledge points arrive separately from the rates, so they get their own wait; the
        // top-10 list is read without one and must be filled by then.
        ApiServer.waitFor(() -> ((ViewGroup) page.findViewById(R.id.ll_knowledge)).getChildCount() == 2);
        assertEquals(1, ((ListView) page.findViewById(R.id.lv_top10)).getAdapter().getCount());

        page.findViewById(R.id.tv_see_all).performClick();
        // Idling the main looper runs whatever the click posted, so the started intent is recorded
        // before getNextStartedActivity reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent all = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoringRateDetailActivity.class.getName(), all.getComponent().getClassName());
        // The detail screen receives the subject as an int extra, 2 here, and is built from this
        // same intent so that it loads that subject's full list.
        assertEquals(2, all.getIntExtra("subject_id", 0));
        ScoringRateDetailActivity detail = Robolectric.buildActivity(ScoringRateDetailActivity.class, all).setup().get();
        final ListView allRates = detail.findViewById(R.id.lv_score);
        ApiServer.waitFor(() -> allRates.getAdapter().getCount() == 6);
    }

    @Test
    public void unmasteredTabListsThePointsNotMastered() throws Exception {
        SubjectReportActivity activity = ReportFixture.open(api);
        final View page = ReportFixture.page(activity, SingleReportFragment.class);
        ApiServer.waitFor(() -> ((ViewGroup) page.findViewById(R.id.ll_knowledge)).getChildCount() == 2);
        // Work still queued on the main thread runs before the tab is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing the unmastered tab swaps the views: the list of points not mastered (one entry
        // here) becomes visible and the ll_knowledge block is hidden.
        page.findViewById(R.id.ll_unmaster).performClick();
        final ListView unmastered = page.findViewById(R.id.lv_knowledge);
        ApiServer.waitFor(() -> unmastered.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, unmastered.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_knowledge).getVisibility());
    }

    @Test
    public void subjectWithoutClassAverageStillShowsItsScore() throws Exception {
        // Only getAllScoreList gets this body, which has a grade average of 88 but no
        // class-average field; the page must still render the rest.
        SubjectReportActivity activity = ReportFixture.open(api, "getAllScoreList", ReportFixture.OK + "[{\"subjectId\":\"2\",\"subjectName\":\"数学\","
                + "\"subjectScores\":85,\"examScore\":120,\"gradeAverageScore\":88,\"allAvgScore\":160}]}");
        final View page = ReportFixture.page(activity, SingleReportFragment.class);
        ApiServer.waitFor(() -> text(page, R.id.tv_explain1).length() > 0);
        // subjectScores 85 shows as 85.0 and gradeAverageScore 88 as 88.0, one decimal each.
        assertEquals("85.0", text(page, R.id.tv_total));
        assertEquals("88.0", text(page, R.id.tv_grade_average));
    }
}
