/*
 * Tests the overall report page, GeneralReportFragment, inside SubjectReportActivity as
 * ReportFixture opens it, with every report request answered by path. Texts and charts are filled
 * from background answers, so each check first polls until its view shows data. Expected numbers
 * follow from the fixture bodies: summary and full mark from getAllScoreList, loss breakdown from
 * getScoreAverage, rank trend from getProgressInfo, and point differences from getMyScore.
 */
package com.example.administrator.studentsclient.ui.fragment.perviousExam;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.previousExam.SubjectReportActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;
import com.example.administrator.studentsclient.utils.UiUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

import static com.example.administrator.studentsclient.ui.fragment.perviousExam.ReportFixture.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GeneralReportFragmentTest {
    @Rule
    public ApiServer api = new IsolatedApiServer();

    @Test
    public void overallPageSumsTheSubjectsAndNamesStrongAndWeakOnes() throws Exception {
        SubjectReportActivity activity = ReportFixture.open(api);
        final View page = ReportFixture.page(activity, GeneralReportFragment.class);
        TabLayout tabs = activity.findViewById(R.id.tl_subject);
        assertEquals("全科", tabs.getTabAt(0).getText().toString());
        assertEquals("数学", tabs.getTabAt(1).getText().toString());

        ApiServer.waitFor(() -> text(page, R.id.tv_summary).contains("需要多下功夫"));
        assertEquals("张三同学，你本次考试总分175.0分。从各学科看，语文是你的优势学科；数学是你的劣势学科，数学需要多下功夫。",
                text(page, R.id.tv_summary));
        // The full mark is 100 + 120 from the same list.
        assertEquals("/220.0", text(page, R.id.tv_full));
        // 175 is above the overall average of 160
        assertEquals(UiUtil.getColor(R.color.base_green), ((TextView) page.findViewById(R.id.tv_total)).getCurrentTextColor());

        ApiServer.waitFor(() -> text(page, R.id.tv_explain2).length() > 0 && text(page, R.id.tv_explain0).length() > 0);
        // From getScoreAverage, the full mark is 30 + 40 + 30 = 100 and the score is 24 + 32 + 26
        // = 82, which leaves 18 lost.
        assertEquals("本次考试满分100.0分，你得到82.0分，丢失18.0分。", text(page, R.id.tv_explain2));
        // This miss is the first pair, 30 − 24 = 6.0.
        assertEquals("6.0", text(page, R.id.tv_miss1));
        // class ranks 12 then 8: better
        assertEquals("排名有所进步，继续保持！", text(page, R.id.tv_explain0));
        // One point per exam name in getProgressInfo, so two values.
        assertEquals(2, ((LineChartView) page.findViewById(R.id.lcv)).getLineChartData().getLines().get(0).getValues().size());
        // 优秀 and 及格 are drawn as 40 and 20
        ApiServer.waitFor(() -> ((ColumnChartView) page.findViewById(R.id.bcv)).getColumnChartData().getColumns().size() == 2);
        // The second column's first value is compared exactly, with zero tolerance.
        assertEquals(20f, ((ColumnChartView) page.findViewById(R.id.bcv)).getColumnChartData().getColumns().get(1).getValues().get(0).getValue(), 0f);
    }

    @Test
    public void gradeTabComparesWithTheGradeAverage() throws Exception {
        SubjectReportActivity activity = ReportFixture.open(api);
        final View page = ReportFixture.page(activity, GeneralReportFragment.class);
        final android.widget.GridView rows = page.findViewById(R.id.gv_point_dif);
        ApiServer.waitFor(() -> rows.getChildCount() == 1);
        assertEquals("10.0", ((TextView) rows.getChildAt(0).findViewById(R.id.point_dif_tv)).getText().toString());

        page.findViewById(R.id.ll_grade).performClick();
        ApiServer.waitFor(() -> "-5.0".equals(((TextView) rows.getChildAt(0).findViewById(R.id.point_dif_tv)).getText().toString()));
        // The grade tab's underline is shown and the class tab's is hidden but still takes up its
        // space.
        assertEquals(View.VISIBLE, page.findViewById(R.id.line_grade).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.line_class).getVisibility());
    }

    @Test
    public void failedHeadCountStillClosesTheLoadingDialog() throws Exception {
        SubjectReportActivity activity = ReportFixture.open(api, "getClassAndGradeTotleNum", "{\"meta\":{\"success\":false,\"message\":\"无数据\"}}");
        ReportFixture.page(activity, GeneralReportFragment.class);
        ApiServer.waitFor(() -> !ShadowDialog.getShownDialogs().isEmpty()
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }
}
