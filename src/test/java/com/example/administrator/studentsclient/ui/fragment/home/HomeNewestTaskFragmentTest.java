/*
 * Tests the newest-task tab on a plain FragmentActivity. start answers the three list requests by
 * path end, adds a fresh HomeNewestTaskFragment and waits until both lists hold one row and the
 * week label is filled. Tests then tap a task, a class resource or the view-all label and check
 * the started screen, or trigger load-more against an empty router and check the next request
 * body. freshTabs drops the cached fragment before each test.
 */
package com.example.administrator.studentsclient.ui.fragment.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.studentsclient.activity.hometask.AllTaskActivity;
import com.example.administrator.studentsclient.activity.hometask.TaskImageTextActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.Routes;
import com.example.administrator.studentsclient.testutil.Singletons;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeNewestTaskFragmentTest {
    /**
     * A plain ApiServer, so calls still under way are not cancelled between tests.
     */
    @Rule
    public ApiServer api = new ApiServer();

    private FragmentActivity start() throws Exception {
        // One task of type 210, one resource of type 171 with a video path, and a server time of
        // 1500000000000 ms.
        Routes.answer(api, "getTaskListForStudent", "{\"meta\":{\"success\":true},\"data\":{\"list\":[{\"taskId\":3,"
                        + "\"taskType\":210,\"taskTitle\":\"看图写话\",\"subjectId\":19,\"subjectName\":\"语文\"}]}}",
                "getlatestClassResource", "{\"meta\":{\"success\":true},\"data\":[{\"resourceId\":\"r7\",\"resourceType\":171,"
                        + "\"resourceName\":\"微课\",\"resourcePath\":\"http://edu-service.example/v.mp4\"}]}",
                "getSystemTime", "{\"meta\":{\"success\":true},\"data\":1500000000000}");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeNewestTaskFragment.getInstance()).commitNow();
        // Polls until all three answers have reached the views: one row in each list and a
        // non-empty week label.
        ApiServer.waitFor(() -> ((ListView) activity.findViewById(R.id.newest_task_list_lv)).getAdapter().getCount() == 1
                && ((ListView) activity.findViewById(R.id.class_space_lv)).getAdapter().getCount() == 1
                && ((TextView) activity.findViewById(R.id.task_this_week_time_tv)).length() > 0);
        PreventContinuousClicksUtils.isClickable("");
        return activity;
    }

    @Before
    public void freshTabs() throws Exception {
        // Runs before each test, so start always adds a new fragment.
        Singletons.reset(HomeNewestTaskFragment.class);
    }

    @Test
    public void aNewestTaskOpensItsScreenByType() throws Exception {
        FragmentActivity activity = start();
        ListView tasks = activity.findViewById(R.id.newest_task_list_lv);
        // Row 0 is built through the adapter and its see area is clicked; the type-210 task must
        // open TaskImageTextActivity with its id as the string "3".
        tasks.getAdapter().getView(0, null, tasks).findViewById(R.id.item_newest_task_see_ll).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskImageTextActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("task_id"));
        // The week label must equal DateUtil.getAWeekAgo of the server time answered by
        // getSystemTime.
        assertEquals(DateUtil.getAWeekAgo(1500000000000L), ((TextView) activity.findViewById(R.id.task_this_week_time_tv)).getText().toString());
    }

    @Test
    public void aVideoCourseOpensThePlayer() throws Exception {
        FragmentActivity activity = start();
        ((ListView) activity.findViewById(R.id.class_space_lv)).performItemClick(null, 0, 0);
        // Clicking row 0 of the class resource list must open the video player with the resource
        // path.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JZVideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://edu-service.example/v.mp4", next.getStringExtra(activity.getString(R.string.video_path)));
        // The player is expected to get 2 as its where extra.
        assertEquals(2, next.getIntExtra("where", 0));
    }

    @Test
    public void viewAllOpensAllTasks() throws Exception {
        FragmentActivity activity = start();
        activity.findViewById(R.id.task_view_all_tv).performClick();
        // Idling lets anything the click posted to the main looper run before the started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AllTaskActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // With one task loaded, the no-data panel stays gone.
        assertEquals(View.GONE, activity.findViewById(R.id.task_no_data_rl).getVisibility());
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        FragmentActivity activity = start();
        // Switching to the empty router makes every later request answer 404, so the load-more
        // request fails.
        Routes.answer(api);
        SmartRefreshLayout more = activity.findViewById(R.id.task_srl);
        more.autoLoadmore();
        // true once the failed load has finished; it then asks again
        ApiServer.waitFor(more::autoLoadmore);
        // Drains every recorded request and keeps the last; each take waits up to 1 second, so the
        // loop ends one second after the final request.
        RecordedRequest last = null;
        for (RecordedRequest r; (r = api.server.takeRequest(1, TimeUnit.SECONDS)) != null; ) {
            last = r;
        }
        // The last request still asks for page 2, so the failed page is requested again instead of
        // moving on to page 3.
        assertTrue(last.getBody().readUtf8().contains("\"pageNum\":2"));
    }
}
