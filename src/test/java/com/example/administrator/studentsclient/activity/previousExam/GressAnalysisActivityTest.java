/*
 * Checks the rank chart built from the transcript answer. By default it plots each exam's class
 * rank and skips exams that have none. The grade tab replots the chart with grade ranks, and an
 * empty exam list shows the no-data view instead.
 */
package com.example.administrator.studentsclient.activity.previousExam;

import android.os.Looper;
import android.view.View;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GressAnalysisActivityTest {
    @Rule
    public ApiServer api = new IsolatedApiServer();

    /**
     * Reads the values of the chart's first line; both views are expected to hold a single line.
     */
    private static List<PointValue> points(GressAnalysisActivity activity) {
        return ((LineChartView) activity.findViewById(R.id.lcv)).getLineChartData().getLines().get(0).getValues();
    }

    @Test
    public void drawsTheClassRanksAndOnTheGradeTabTheGradeRanks() throws Exception {
        // Three exams, the third with a grade rank but no class rank.
        api.answer("{\"meta\":{\"success\":true},\"data\":{\"transcriptCharts\":[{\"ksmc\":\"一模\",\"bjpm\":12,\"njpm\":100},"
                + "{\"ksmc\":\"二模\",\"bjpm\":8,\"njpm\":120},{\"ksmc\":\"三模\",\"njpm\":90}]}}");
        final GressAnalysisActivity activity = Robolectric.setupActivity(GressAnalysisActivity.class);
        ApiServer.waitFor(() -> ((LineChartView) activity.findViewById(R.id.lcv)).getLineChartData().getLines().size() == 1);
        assertTrue(api.server.takeRequest().getPath().endsWith("/transcript/getExamErrQuestion"));
        // 三模 has no class rank
        assertEquals(2, points(activity).size());
        // Each point's label is its rank as text; the second point is 二模's class rank, 8.
        assertEquals("8", new String(points(activity).get(1).getLabelAsChars()));

        // The grade tab switches the plotted field. All three exams have a grade rank, giving
        // three points, the second labelled 120.
        activity.findViewById(R.id.ll_mygrade).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, points(activity).size());
        assertEquals("120", new String(points(activity).get(1).getLabelAsChars()));
        // The grade tab's indicator view becomes visible once the tab is chosen.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.line_mygrade).getVisibility());
    }

    @Test
    public void noExamsShowsNoData() throws Exception {
        api.answer("{\"meta\":{\"success\":true},\"data\":{\"transcriptCharts\":[]}}");
        final GressAnalysisActivity activity = Robolectric.setupActivity(GressAnalysisActivity.class);
        // No further assertion follows; reaching the visible no-data view is the check.
        ApiServer.waitFor(() -> activity.findViewById(R.id.rl_none).getVisibility() == View.VISIBLE);
    }
}
