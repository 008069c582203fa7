/*
 * Tests NewHomeTaskActivity, a ViewPager of task-list fragments that are told apart by a taskType
 * argument. The start helper serves one task list and opens the activity with task target 1 and a
 * subject name. With that target, the pager opens on item 1. The page helper polls the fragment
 * manager for the fragment whose taskType matches and whose list has rows or whose no-data view
 * shows, then returns that list.
 */
package com.example.administrator.studentsclient.activity.hometask;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.Routes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewHomeTaskActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    /** The list of the page of the given task type ("2" preview, "3" review), once its answer is in. */
    private ListView page(NewHomeTaskActivity activity, String taskType) throws Exception {
        // A one-element array lets the lambda store the view it finds, because a lambda can only
        // capture effectively final locals.
        View[] page = new View[1];
        ApiServer.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Every fragment present is asked for its arguments, so one without arguments
                // would make getArguments() return null and the poll throw.
                if (taskType.equals(f.getArguments().getString("taskType"))) {
                    page[0] = f.getView();
                }
            }
            // A page that has not been created yet leaves page[0] null, so the wait continues.
            return page[0] != null && (((ListView) page[0].findViewById(R.id.new_home_task_lv)).getAdapter().getCount() > 0
                    || page[0].findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        });
        return page[0].findViewById(R.id.new_home_task_lv);
    }

    private NewHomeTaskActivity start(String tasks) {
        Routes.answer(api, "getTaskListByStu", "{\"meta\":{\"success\":true},\"data\":{\"list\":" + tasks + "}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHomeTaskActivity.class)
                .putExtra("task_target", 1).putExtra("subject_name", "全部");
        return Robolectric.buildActivity(NewHomeTaskActivity.class, intent).setup().get();
    }

    @Test
    public void opensOnTheReviewPageAndATaskOpensItsDetails() throws Exception {
        NewHomeTaskActivity activity = start("[{\"taskId\":\"11\",\"taskName\":\"复习一\",\"subjectName\":\"数学\"}]");
        // Target 1 opens the pager on its second item, the page the test then reads with taskType
        // "3".
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.home_task_vp)).getCurrentItem());
        ListView list = page(activity, "3");
        assertEquals(1, list.getAdapter().getCount());
        // performItemClick with a null view still runs the list's item click listener for position
        // 0.
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeTaskDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("task_id"));
        // The task's id and name are passed on as the task_id and task_title extras.
        assertEquals("复习一", next.getStringExtra("task_title"));
    }

    @Test
    public void anEmptyPageShowsNoData() throws Exception {
        ListView list = page(start("[]"), "2");
        // An empty answer hides that page's list, while the page helper's wait has already seen
        // the no-data view.
        assertEquals(View.GONE, list.getVisibility());
    }
}
