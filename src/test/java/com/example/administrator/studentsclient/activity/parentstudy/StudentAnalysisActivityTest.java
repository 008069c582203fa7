/*
 * Checks the score-trend chart screen. It loads the subject list, the class and grade head counts
 * and the test scores, then draws one line with one point per report. Checking the class or grade
 * ranking button relabels those points. The second test starts the screen on a subject given in
 * the intent and checks that the score request uses that subject.
 */
package com.example.administrator.studentsclient.activity.parentstudy;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StudentAnalysisActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    /**
     * Joins the labels of the first line's points, in point order, with single spaces.
     */
    private static String labels(LineChartView chart) {
        StringBuilder sb = new StringBuilder();
        List<PointValue> values = chart.getLineChartData().getLines().get(0).getValues();
        for (PointValue value : values) {
            sb.append(new String(value.getLabelAsChars())).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void chartsScoresThenClassAndGradeRanksOfTheFirstSubject() throws Exception {
        SharePreferenceUtil.login();
        new Answers(api).put("getSubjectList", "{'meta':{'success':true},'data':[{'subjectId':3,'examSubjectName':'数学'}]}")
                .put("getClassAndGradeTotleNum", "{'meta':{'success':true},'data':{'classStudentNumber':40,'gradeStudentNumber':300}}")
                .put("getTestScoreInfo", "{'meta':{'success':true},'data':[{'id':'r1','reportName':'一','totalScore':90,'classRank':'3','totalRank':'20'},"
                        + "{'id':'r2','reportName':'二','totalScore':80.5,'classRank':'5','totalRank':'25'}]}");
        final StudentAnalysisActivity activity = Robolectric.buildActivity(StudentAnalysisActivity.class).setup().get();
        final LineChartView chart = activity.findViewById(R.id.lineChart);
        // Waits until the first line exists and holds two points, one per report in the reply.
        ApiServer.waitFor(() -> chart.getLineChartData().getLines().size() > 0
                && chart.getLineChartData().getLines().get(0).getValues().size() == 2);
        assertEquals("数学", ((TextView) activity.findViewById(R.id.subject_EditText)).getText().toString());
        // Scores are labelled with one decimal: 90 becomes "90.0" and 80.5 stays "80.5".
        assertEquals("90.0 80.5", labels(chart));

        ((RadioButton) activity.findViewById(R.id.rb_class_ranking)).setChecked(true);
        // Checking class ranking relabels the same two points with the classRank values 3 and 5,
        // in report order.
        assertEquals("3 5", labels(chart));
        ((RadioButton) activity.findViewById(R.id.rb_grade_ranking)).setChecked(true);
        // Grade ranking uses the totalRank values 20 and 25.
        assertEquals("20 25", labels(chart));
    }

    @Test
    public void startsOnTheSubjectTheChooserSent() throws Exception {
        SharePreferenceUtil.login();
        new Answers(api).put("getSubjectList", "{'meta':{'success':true},'data':[{'subjectId':3,'examSubjectName':'数学'},{'subjectId':6,'examSubjectName':'生物'}]}")
                .put("getClassAndGradeTotleNum", "{'meta':{'success':true},'data':{'classStudentNumber':40,'gradeStudentNumber':300}}");
        Intent chosen = new Intent(RuntimeEnvironment.getApplication(), StudentAnalysisActivity.class)
                .putExtra("subjectid", 6).putExtra("subjectname", "生物").putExtra("useDis", 0);
        StudentAnalysisActivity activity = Robolectric.buildActivity(StudentAnalysisActivity.class, chosen).setup().get();
        // The screen sends three requests. The test waits for all three, skips the first two and
        // expects the third to be getTestScoreInfo.
        ApiServer.waitFor(() -> api.server.getRequestCount() == 3);
        // The name comes from the "subjectname" extra, even though 数学 is first in the subject
        // list.
        assertEquals("生物", ((TextView) activity.findViewById(R.id.subject_EditText)).getText().toString());
        api.server.takeRequest();
        api.server.takeRequest();
        RecordedRequest scores = api.server.takeRequest();
        assertTrue(scores.getPath().endsWith("/getTestScoreInfo"));
        // The score request uses subject 6 from the extra, sent as a number.
        assertTrue(scores.getBody().readUtf8().contains("\"subjectId\":6"));
    }
}
