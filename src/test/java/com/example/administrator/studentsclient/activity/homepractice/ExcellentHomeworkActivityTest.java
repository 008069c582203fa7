/*
 * Checks the excellent-homework screen, which shows a homework list beside a grid of one
 * homework's excellent students. open() answers the list endpoint with two homeworks and the
 * student endpoint with one student, then waits until the list has two rows and the grid one cell.
 * The first test taps that student and checks the report intent's extras. The second taps the
 * other homework, whose request fails, and expects an empty grid, the no-data view and a failure
 * toast.
 */
package com.example.administrator.studentsclient.activity.homepractice;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.excellenthomework.ExcellentHomeworkChildActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.Routes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import android.os.Looper;
import android.view.View;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExcellentHomeworkActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    /** Opens the list of two homeworks, the first with one excellent student, once both lists show. */
    private ExcellentHomeworkActivity open() throws Exception {
        // The first homework carries subjectId 20 and scoreSettingFlag 1, which the report intent
        // must pass on; the second has no scoreSettingFlag.
        Routes.answer(api, "getExcellenceList", "{\"meta\":{\"success\":true},\"data\":[{\"sendTime\":\"2019-05-06\",\"excellenceEntityLst\":["
                        + "{\"homeworkId\":\"h1\",\"homeworkTitle\":\"函数\",\"homeworkType\":1,\"subjectId\":20,\"scoreSettingFlag\":1},"
                        + "{\"homeworkId\":\"h2\",\"homeworkTitle\":\"作文\",\"homeworkType\":0,\"subjectId\":19}]}]}",
                "getExcellenceStudentList", "{\"meta\":{\"success\":true},\"data\":[{\"studentNo\":\"s7\",\"studentName\":\"李雷\"}]}");
        ExcellentHomeworkActivity activity = Robolectric.setupActivity(ExcellentHomeworkActivity.class);
        final ListView works = activity.findViewById(R.id.homework_list_lv);
        final GridView students = activity.findViewById(R.id.homework_student_list_gv);
        // One student in the grid before any tap means the first homework's students were loaded
        // on opening.
        ApiServer.waitFor(() -> works.getAdapter().getCount() == 2 && students.getAdapter().getCount() == 1);
        return activity;
    }

    @Test
    public void theFirstHomeworksExcellentStudentsOpenTheirReports() throws Exception {
        ExcellentHomeworkActivity activity = open();
        GridView students = activity.findViewById(R.id.homework_student_list_gv);
        // The cell is built through the adapter's getView instead of being found in the grid, and
        // its inner layout is clicked, so the listener the adapter sets there runs.
        students.getAdapter().getView(0, null, students).findViewById(R.id.excellent_student_ll).performClick();
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExcellentHomeworkChildActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("s7", report.getStringExtra("student_no"));
        // The homework id, subject and score flag all come from the first homework, h1.
        assertEquals("h1", report.getStringExtra("homework_id"));
        assertEquals(20, report.getIntExtra("subjectid", -1));
        assertEquals(1, report.getIntExtra("score_setting_flag", -1));
    }

    @Test
    public void anotherHomeworkWhoseCheckFailsKeepsNoneOfTheFirstsStudents() throws Exception {
        // the delete check of the second homework answers 404
        final ExcellentHomeworkActivity activity = open();
        final ListView works = activity.findViewById(R.id.homework_list_lv);
        final GridView students = activity.findViewById(R.id.homework_student_list_gv);
        // The request count is read before the tap so the wait below can tell when exactly one new
        // request has arrived.
        final int before = api.server.getRequestCount();

        // Position 1 is the second homework, h2.
        works.performItemClick(null, 1, 0);
        ApiServer.waitFor(() -> api.server.getRequestCount() == before + 1);
        // The request is counted when it reaches the server, before the reply is handled, so the
        // test waits briefly and then runs the main looper to let the handling finish.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // The first homework's student must be gone, not left on screen for the second homework.
        assertEquals(0, students.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.excellent_student_no_data_rl).getVisibility());
        assertEquals(activity.getString(R.string.get_data_fail), ShadowToast.getTextOfLatestToast());
    }
}
