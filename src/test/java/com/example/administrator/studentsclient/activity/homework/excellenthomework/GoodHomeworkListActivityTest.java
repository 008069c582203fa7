/*
 * Covers the good-homework browsing flow: a list of homework grouped under send-time headers, a
 * student list for one homework, and the report each student opens. Each test queues one server
 * answer and waits for the list adapter its callback sets. It then checks the rows and the intents
 * that clicks start, which pass the homework id, type and subject along the chain.
 */
package com.example.administrator.studentsclient.activity.homework.excellenthomework;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodHomeworkListActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    @Test
    public void homeworkIsGroupedBySendTimeAndOpensItsStudents() throws Exception {
        // There are two groups: 2019-05-06 with h1 and h2, then 2019-05-01 with h3.
        api.answer("{\"meta\":{\"success\":true},\"data\":[{\"sendTime\":\"2019-05-06\",\"excellenceEntityLst\":["
                + "{\"homeworkId\":\"h1\",\"homeworkTitle\":\"函数\",\"homeworkType\":1,\"subjectId\":20,\"subjectName\":\"数学\"},"
                + "{\"homeworkId\":\"h2\",\"homeworkTitle\":\"作文\",\"homeworkType\":0,\"subjectId\":19}]},"
                + "{\"sendTime\":\"2019-05-01\",\"excellenceEntityLst\":[{\"homeworkId\":\"h3\",\"homeworkType\":0,\"subjectId\":21}]}]}");
        final GoodHomeworkListActivity activity = Robolectric.setupActivity(GoodHomeworkListActivity.class);
        final ListView list = activity.findViewById(R.id.lv_good_homework_list);
        ApiServer.waitFor(() -> list.getAdapter() != null);
        // Each group adds a header row before its entries, giving header, h1, h2, header, h3, so 2
        // + 1 entries make 5 rows.
        assertEquals(5, list.getAdapter().getCount());
        // Row 3 is the second group's header and holds its send time.
        assertEquals("2019-05-01", ((TextView) list.getAdapter().getView(3, null, list).findViewById(R.id.tv_public_time)).getText().toString());
        assertEquals("函数", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.title_tv)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.noneRl).getVisibility());

        // Clicking the header row at position 3 starts nothing. The entry at position 1 opens its
        // students with h1's id, type and subject.
        list.performItemClick(null, 3, 3);
        assertNull(shadowOf(activity).getNextStartedActivity());
        list.performItemClick(null, 1, 1);
        Intent students = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExcellentHomeworkStudentListActivty.class.getName(), students.getComponent().getClassName());
        assertEquals("h1", students.getStringExtra("homework_id"));
        assertEquals(1, students.getIntExtra("homework_type", -1));
        assertEquals(20, students.getIntExtra("subjectid", -1));
    }

    @Test
    public void aStudentOpensTheReportOfThatStudentsHomework() throws Exception {
        // There are two students, so the report opened from position 1 must carry s2.
        api.answer("{\"meta\":{\"success\":true},\"data\":[{\"studentNo\":\"s1\",\"studentName\":\"李雷\"},{\"studentNo\":\"s2\",\"studentName\":\"韩梅梅\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExcellentHomeworkStudentListActivty.class)
                .putExtra("homework_id", "h1").putExtra("homework_type", 1).putExtra("subjectid", 20);
        final ExcellentHomeworkStudentListActivty activity = Robolectric.buildActivity(ExcellentHomeworkStudentListActivty.class, intent).setup().get();
        final ListView list = activity.findViewById(R.id.stu_list_lv);
        ApiServer.waitFor(() -> list.getAdapter() != null);
        // The list request carries the homework id from the intent in its body.
        assertTrue(api.server.takeRequest(1, TimeUnit.SECONDS).getBody().readUtf8().contains("h1"));
        assertEquals("韩梅梅", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.item_excellent_student_tv)).getText().toString());
        list.performItemClick(null, 1, 1);
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExcellentHomeworkChildActivity.class.getName(), report.getComponent().getClassName());
        // The report gets the tapped row's student number and the homework id the list was opened
        // with.
        assertEquals("s2", report.getStringExtra("student_no"));
        assertEquals("h1", report.getStringExtra("homework_id"));
    }

    @Test
    public void anEmptyStudentListShowsTheNoDataView() throws Exception {
        // The data array is empty, and the activity is set up with no intent extras.
        api.answer("{\"meta\":{\"success\":true},\"data\":[]}");
        final ExcellentHomeworkStudentListActivty activity = Robolectric.setupActivity(ExcellentHomeworkStudentListActivty.class);
        // With nothing to show, the no-data view is made visible and the refresh layout is hidden.
        ApiServer.waitFor(() -> activity.findViewById(R.id.noneRl).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.swipeRefreshLayout).getVisibility());
    }
}
