/*
 * Tests AllTaskActivity, a task list with a time-period tab bar. The start helper sets canned
 * answers for the task-list and master-data endpoints through Routes.answer, launches the
 * activity, and waits until the list has rows or the no-data panel shows. The tests then open a
 * task row, check the empty state, and switch the time tab to inspect the next list request.
 */
package com.example.administrator.studentsclient.activity.hometask;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.Routes;
import com.example.tablayout.lib.SegmentTabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AllTaskActivityTest {
    /**
     * One task with id 7, type 209 and commit state 1. The first test expects this type to open
     * AudioTaskActivity.
     */
    static final String TASKS = "{\"meta\":{\"success\":true},\"data\":{\"list\":[{\"taskId\":7,\"taskType\":209,"
            + "\"taskTitle\":\"听课一\",\"subjectName\":\"英语\",\"commitState\":1,\"evaluation\":4}]}}";

    @Rule
    public ApiServer api = new ApiServer();

    private AllTaskActivity start(String tasks) throws Exception {
        Routes.answer(api, "getTaskListForStudent", tasks,
                "getMasterData", "{\"meta\":{\"success\":true},\"data\":[{\"id\":208,\"itemValue\":\"课件\"}]}");
        final AllTaskActivity activity = Robolectric.setupActivity(AllTaskActivity.class);
        // Either outcome ends the wait, so the same helper serves both the filled and the empty
        // answers.
        ApiServer.waitFor(() -> ((ListView) activity.findViewById(R.id.task_list_lv)).getAdapter().getCount() > 0
                || activity.findViewById(R.id.no_data_ll).getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void listsTasksAndOpensTheAudioTaskWithItsId() throws Exception {
        AllTaskActivity activity = start(TASKS);
        ListView list = activity.findViewById(R.id.task_list_lv);
        // Builds the first row straight from the adapter, with no layout pass, and clicks its item
        // view.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.task_item_view_ll).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioTaskActivity.class.getName(), next.getComponent().getClassName());
        // The numeric task id 7 is passed on as the string "7", and the commit state 1 is passed
        // on as an int.
        assertEquals("7", next.getStringExtra("task_id"));
        assertEquals(1, next.getIntExtra("task_commit_state", 0));
    }

    @Test
    public void emptyListShowsNoData() throws Exception {
        AllTaskActivity activity = start("{\"meta\":{\"success\":true},\"data\":{\"list\":[]}}");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data_ll).getVisibility());
        // An empty list hides the list view and shows the no-data panel.
        assertEquals(View.GONE, activity.findViewById(R.id.task_list_lv).getVisibility());
    }

    @Test
    public void timeTabAsksForItsPeriodFromPageOne() throws Exception {
        AllTaskActivity activity = start(TASKS);
        // Startup sends three requests, and all of them are consumed so that the next takeRequest
        // returns the one caused by the tab click.
        ApiServer.waitFor(() -> api.server.getRequestCount() == 3);
        for (int i = 0; i < 3; i++) {
            api.server.takeRequest();
        }
        ((SegmentTabLayout) activity.findViewById(R.id.task_time_stl)).getChildAt(2).performClick();
        String body = api.server.takeRequest().getBody().readUtf8();
        // The third tab asks for period "3" and restarts paging at page 1.
        assertTrue(body, body.contains("\"period\":\"3\"") && body.contains("\"pageNum\":1"));
    }
}
