/*
 * Tests the interactive practice list screen: tabs are built from the shared SUBJECTS answer and
 * practices come from getLittleTestReportList. The first test checks the initial list, then
 * switches to one subject's tab and opens a practice. The second test checks that the screen
 * starts on the subject given in the intent extras. Rows are laid out with the row helper from the
 * class report list test.
 */
package com.example.administrator.studentsclient.activity.homework.synchronousClassroom;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;
import com.example.administrator.studentsclient.testutil.PathAnswers;
import com.example.tablayout.lib.SegmentTabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InteractivePracticeListActivityTest {
    @Rule
    public ApiServer api = new IsolatedApiServer();

    @Test
    public void listsAllSubjectsPracticesThenOneSubjectsAndOpensOne() throws Exception {
        // The practice row carries subjectId 20, which the screen shows as the math label.
        api.server.setDispatcher(new PathAnswers("getSubjectList", ClassReportListActivityTest.SUBJECTS,
                "getLittleTestReportList", "{\"meta\":{\"success\":true},\"data\":{\"list\":[{\"id\":\"p1\",\"reportName\":\"小测一\","
                        + "\"sendTimeString\":\"2019-01-01\",\"subjectId\":20}]}}"));
        InteractivePracticeListActivity activity = Robolectric.setupActivity(InteractivePracticeListActivity.class);
        final RecyclerView list = activity.findViewById(R.id.list_practice);
        ApiServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        TextView subject = ClassReportListActivityTest.row(list, 0).findViewById(R.id.item_subject_tv);
        // The label comes from the R.string.math resource, not from the server's examSubjectName.
        assertEquals(activity.getString(R.string.math), subject.getText().toString());

        final ViewGroup tabs = activity.findViewById(R.id.subject_list_stl);
        // Two subjects yield three tabs, with an extra tab first, so child 2 is subjectId 21.
        ApiServer.waitFor(() -> tabs.getChildCount() == 3);
        tabs.getChildAt(2).performClick();
        String english = null;
        // Skips earlier requests, waiting up to five seconds each, until a body for subject 21
        // arrives.
        for (RecordedRequest r; (r = api.server.takeRequest(5, TimeUnit.SECONDS)) != null; ) {
            english = r.getBody().readUtf8();
            if (english.contains("\"subjectId\":21")) {
                break;
            }
        }
        // Switching subject asks for page 1 again.
        assertTrue(english, english.contains("\"subjectId\":21") && english.contains("\"pageNum\":1"));

        // The stub still answers with p1, so row 0 opens p1's detail.
        ClassReportListActivityTest.row(list, 0).findViewById(R.id.view_all).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(InteractivePracticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p1 小测一", detail.getStringExtra("reportId") + " " + detail.getStringExtra("title"));
    }

    @Test
    public void startsOnTheSubjectTheChooserSent() throws Exception {
        api.server.setDispatcher(new PathAnswers("getSubjectList", ClassReportListActivityTest.SUBJECTS,
                "getLittleTestReportList", "{\"meta\":{\"success\":true},\"data\":{\"list\":[]}}"));
        Intent chosen = new Intent(RuntimeEnvironment.getApplication(), InteractivePracticeListActivity.class)
                .putExtra("subjectid", 21).putExtra("subjectname", "英语");
        InteractivePracticeListActivity activity = Robolectric.buildActivity(InteractivePracticeListActivity.class, chosen).setup().get();
        final SegmentTabLayout tabs = activity.findViewById(R.id.subject_list_stl);
        // Waits for the tabs and for both requests, the subjects and the practices.
        ApiServer.waitFor(() -> tabs.getChildCount() == 3 && api.server.getRequestCount() == 2);
        // subjectid 21 maps to tab index 2 here because of the extra leading tab.
        assertEquals(2, tabs.getCurrentTab());
        // The two requests may arrive in either order, so if the first is not the practice list,
        // the second is taken. Both are already recorded, so the untimed takeRequest does not
        // block.
        RecordedRequest practices = api.server.takeRequest();
        if (!practices.getPath().endsWith("/getLittleTestReportList")) {
            practices = api.server.takeRequest();
        }
        String body = practices.getBody().readUtf8();
        assertTrue(body, body.contains("\"subjectId\":21"));
    }
}
