/*
 * Robolectric tests for the excellent-class screen against a mock server. The screen shows one tab
 * for all subjects plus one tab per subject, a grade picker and a search entry. open() routes the
 * subject, grade and course-search endpoints, reusing the search test's FOUND template. It then
 * waits until both tab fragments show one course each. The requests helper reads recorded bodies
 * in order, so tests can check which subjectId and gradeId were sent.
 */
package com.example.administrator.studentsclient.activity.resource;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiRoutes;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResourceExcellentClassActivityTest {
    /**
     * One subject with id 2 yields two tabs: all subjects and this subject.
     */
    static final String SUBJECTS = "{\"meta\":{\"success\":true},\"data\":[{\"subjectId\":2,\"subjectName\":\"数学\"}]}";
    /**
     * One grade with id "7" is the only row the grade popup offers.
     */
    static final String GRADES = "{\"meta\":{\"success\":true},\"data\":[{\"gradeId\":\"7\",\"gradeName\":\"七年级\"}]}";

    @Rule
    public ApiServer api = new IsolatedApiServer();

    @Before
    public void clicksAreFarApart() throws Exception {
        // lastClickTime is static (it is set on null), so its value persists across tests in the
        // same JVM. Zeroing it stops an earlier test's click time from affecting this test's
        // clicks.
        Field last = ResourceExcellentClassActivity.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
    }

    private ResourceExcellentClassActivity open() throws Exception {
        ApiRoutes.route(api.server, "getAllSubjectInfo", SUBJECTS, "getGradeInfoById", GRADES,
                "searchClassicCourse", String.format(ResourceExcellentSearchActivityTest.FOUND, "勾股定理"));
        final ResourceExcellentClassActivity activity = Robolectric.setupActivity(ResourceExcellentClassActivity.class);
        // Requires both fragments to exist and both grids to hold the single course from FOUND.
        ApiServer.waitFor(() -> activity.getSupportFragmentManager().getFragments().size() == 2
                && courses(activity, 0).getAdapter().getCount() == 1 && courses(activity, 1).getAdapter().getCount() == 1);
        return activity;
    }

    private static GridView courses(ResourceExcellentClassActivity activity, int tab) {
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(tab);
        // Returns null when the fragment has no view yet.
        return fragment.getView() == null ? null : (GridView) fragment.getView().findViewById(R.id.excellent_class_gv);
    }

    /**
     * Takes exactly count requests in arrival order, blocking until each arrives, and joins their
     * bodies with newlines.
     */
    private String requests(int count) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(api.server.takeRequest().getBody().readUtf8()).append('\n');
        }
        return sb.toString();
    }

    @Test
    public void showsATabOfCoursesForAllAndForEachSubject() throws Exception {
        ResourceExcellentClassActivity activity = open();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.excellent_class_vp)).getAdapter().getCount());
        // Among the first three requests there must be course queries for subjectId 0 (the all
        // tab) and for subjectId 2 (the subject from SUBJECTS).
        String sent = requests(3);
        assertTrue(sent, sent.contains("\"subjectId\":0") && sent.contains("\"subjectId\":2"));

        GridView all = courses(activity, 0);
        all.performItemClick(all.getAdapter().getView(0, null, all), 0, 0);
        // k9 is the course id in the FOUND template, so the click must pass that id on.
        assertEquals("k9", shadowOf(activity).getNextStartedActivity().getStringExtra("classicCourseId"));
    }

    @Test
    public void choosingAGradeReloadsTheCoursesOfThatGrade() throws Exception {
        ResourceExcellentClassActivity activity = open();
        // Discards the three opening requests, so the later requests(3) sees only those sent after
        // a grade is chosen.
        requests(3);
        activity.findViewById(R.id.excellent_class_grade_tv).performClick();
        // Runs the work posted by the click so that the grade popup gets created.
        shadowOf(Looper.getMainLooper()).idle();
        ApiServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        RecyclerView grades = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.grade_rv);
        // The popup's RecyclerView creates no child rows until it is measured and laid out, so
        // getChildAt(0) needs this manual pass.
        grades.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        grades.layout(0, 0, 600, 600);
        grades.getChildAt(0).performClick();

        assertEquals("七年级", ((TextView) activity.findViewById(R.id.excellent_class_grade_tv)).getText().toString());
        String reload = requests(3);
        // With limit -1, split keeps every piece, and the count of pieces is one more than the
        // number of matches. So 3 means gradeId "7" appears exactly twice in the three reload
        // bodies.
        assertEquals(reload, 3, reload.split("\"gradeId\":\"7\"", -1).length);
    }

    @Test
    public void searchOpensTheSearchScreenForTheChosenGrade() throws Exception {
        ResourceExcellentClassActivity activity = open();
        activity.findViewById(R.id.excellent_class_search_ll).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResourceExcellentSearchActivity.class.getName(), search.getComponent().getClassName());
        // No grade was chosen, so the search screen receives an empty gradeId.
        assertEquals("", search.getStringExtra("gradeId"));
    }
}
