/*
 * Checks the two-step route from the synchronous-classroom menu to the class report list. The
 * menu's interactive-detail button opens the subject chooser with subject type 7, and picking a
 * subject there opens the report list with that subject's id and name. The chooser is built from
 * the exact intent the menu fired, so the extras are checked end to end as they would pass on a
 * device.
 */
package com.example.administrator.studentsclient.activity.homework.synchronousClassroom;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.dailyhomework.ChooseSubjectActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyMenuListActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    @Test
    public void classReportsAreReachedThroughTheChosenSubject() throws Exception {
        MyMenuListActivity menu = Robolectric.setupActivity(MyMenuListActivity.class);
        menu.findViewById(R.id.btn_interactive_detail).performClick();
        // The click may post work to the main looper, and idling runs it so the started intent is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent choose = shadowOf(menu).getNextStartedActivity();
        assertEquals(ChooseSubjectActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals(7, choose.getIntExtra("subject_type", 0));

        // Set before the chooser is built so that its subject request gets this one-entry list,
        // with subject id 20 and name 数学.
        api.answer("{\"meta\":{\"success\":true},\"data\":[{\"subjectId\":20,\"examSubjectName\":\"数学\"}]}");
        ChooseSubjectActivity subjects = Robolectric.buildActivity(ChooseSubjectActivity.class, choose).setup().get();
        final GridView grid = subjects.findViewById(R.id.gridView);
        // The subject list loads asynchronously, and waiting for exactly one adapter entry keeps
        // the item click from landing on an empty grid.
        ApiServer.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        grid.performItemClick(null, 0, 0);
        Intent reports = shadowOf(subjects).getNextStartedActivity();
        assertEquals(ClassReportListActivity.class.getName(), reports.getComponent().getClassName());
        assertEquals(20, reports.getIntExtra("subjectid", 0));
        assertEquals("数学", reports.getStringExtra("subjectname"));
    }
}
