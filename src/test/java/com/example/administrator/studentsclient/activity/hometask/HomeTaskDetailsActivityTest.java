/*
 * Tests HomeTaskDetailsActivity, which loads one task's resources and sorts them into a courseware
 * list and a micro-class list. The start helper serves a task detail whose resourceList is the
 * given JSON and opens the activity with task id 9. It then waits until the latest dialog is no
 * longer showing, which the tests treat as the load being finished. The tests count the rows in
 * each list, check the empty state and the back result, and follow the feedback link.
 */
package com.example.administrator.studentsclient.activity.hometask;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.Routes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTaskDetailsActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    private HomeTaskDetailsActivity start(String resources) throws Exception {
        Routes.answer(api, "getTaskDetail", "{\"meta\":{\"success\":true},\"data\":{\"resourceList\":" + resources + "}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeTaskDetailsActivity.class).putExtra("task_id", "9");
        HomeTaskDetailsActivity activity = Robolectric.buildActivity(HomeTaskDetailsActivity.class, intent).setup().get();
        // The poll reads the most recent dialog, so a dialog must have been shown during setup.
        // Otherwise getLatestDialog returns null and the lambda throws.
        ApiServer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    /**
     * Returns the row count of the RecyclerView with the given id.
     */
    private int count(HomeTaskDetailsActivity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void videosGoToMicroClassesAndTheRestToCourseware() throws Exception {
        // Type 171 goes to micro classes and type 208 goes to courseware whatever its extension,
        // so the pdf and the mp3 give 2 courseware rows and the video gives 1 micro-class row.
        HomeTaskDetailsActivity activity = start("[{\"resourceType\":171,\"resourceName\":\"微课\"},"
                + "{\"resourceType\":208,\"resourceName\":\"课件.pdf\",\"filenameExtension\":\"pdf\"},"
                + "{\"resourceType\":208,\"resourceName\":\"朗读.mp3\",\"filenameExtension\":\"mp3\"}]");
        assertEquals(2, count(activity, R.id.task_details_courseware_rv));
        assertEquals(1, count(activity, R.id.task_details_micro_class_rv));
        assertEquals(View.GONE, activity.findViewById(R.id.no_data_ll).getVisibility());
    }

    @Test
    public void noResourcesShowsNoDataAndBackAsksTheListToReload() throws Exception {
        HomeTaskDetailsActivity activity = start("[]");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data_ll).getVisibility());
        // Pressing back on this screen must set result code 808.
        activity.findViewById(R.id.back_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(808, shadowOf(activity).getResultCode());
    }

    @Test
    public void feedbackOpensTheFeedbackScreenForThisTask() throws Exception {
        HomeTaskDetailsActivity activity = start("[]");
        // The feedback link starts TaskFeedbackActivity and passes on the same task id 9 that this
        // screen was opened with.
        activity.findViewById(R.id.tv_feedback).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskFeedbackActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9", next.getStringExtra("task_id"));
    }
}
