/*
 * Tests the score trend chart screen for one subject given in the extras. The mock server returns
 * class and grade totals plus two test results, and the test reads the points of the first line of
 * the hellocharts LineChartView. It checks the score points first, then switches to class ranking
 * and checks the rank points.
 */
package com.example.administrator.studentsclient.activity.homework.synchronousClassroom;

import android.content.Intent;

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

import java.util.List;

import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ForwardAndBackwardParsingActivityTest {
    @Rule
    public ApiServer api = new IsolatedApiServer();

    @Test
    public void chartsScoresThenRanksWithAMissingRankAsTheLastPlace() throws Exception {
        // The class has 45 students. The second result has empty classRank and totalRank strings.
        api.server.setDispatcher(new PathAnswers(
                "getClassAndGradeTotleNum", "{\"meta\":{\"success\":true},\"data\":{\"classStudentNumber\":45,\"gradeStudentNumber\":300}}",
                "getTestScoreInfo", "{\"meta\":{\"success\":true},\"data\":[{\"reportName\":\"一\",\"totalScore\":80,\"classRank\":\"45\",\"totalRank\":\"3\"},"
                        + "{\"reportName\":\"二\",\"totalScore\":92,\"classRank\":\"\",\"totalRank\":\"\"}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForwardAndBackwardParsingActivity.class)
                .putExtra("subjectname", "数学").putExtra("subjectid", 20);
        ForwardAndBackwardParsingActivity activity = Robolectric.buildActivity(ForwardAndBackwardParsingActivity.class, intent).setup().get();
        final LineChartView chart = activity.findViewById(R.id.line_chart);
        // Waits until the first line holds one point per test result.
        ApiServer.waitFor(() -> chart.getLineChartData().getLines().get(0).getValues().size() == 2);
        List<PointValue> scores = chart.getLineChartData().getLines().get(0).getValues();
        // Only the gap 92 − 80 = 12 between the two points is checked, so the test does not fix
        // where the axis starts.
        assertEquals(92f - 80f, scores.get(1).getY() - scores.get(0).getY(), 0.01);

        // No wait follows the click, so the ranking points must be in place as soon as the click
        // returns.
        activity.findViewById(R.id.rb_class_ranking).performClick();
        List<PointValue> ranks = chart.getLineChartData().getLines().get(0).getValues();
        // The first rank is 45 of 45. The empty second rank is charted at the same height, which
        // is last place, the classStudentNumber.
        assertEquals(ranks.get(0).getY(), ranks.get(1).getY(), 0.01);
    }
}
