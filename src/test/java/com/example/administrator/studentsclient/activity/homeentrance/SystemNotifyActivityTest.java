/*
 * Drives the message box screen. It has three lists (notices, homework reminders and task
 * reminders), each with its own no-data view. start() answers the notice and reminder endpoints
 * with given JSON arrays, builds the activity and waits until every list either has rows or shows
 * its no-data view. The tests check the unread dots, opening a task reminder or a notice, the read
 * reports these send, and the empty case.
 */
package com.example.administrator.studentsclient.activity.homeentrance;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.hometask.AllTaskActivity;
import com.example.administrator.studentsclient.activity.personal.CommonWebViewActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.Routes;
import com.example.tablayout.lib.SegmentTabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SystemNotifyActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    private SystemNotifyActivity start(String notices, String reminders) throws Exception {
        // Notices go inside data.list, while reminders are the data array itself, matching the two
        // reply shapes.
        Routes.answer(api, "getNoticeList", "{\"meta\":{\"success\":true},\"data\":{\"list\":" + notices + "}}",
                "getHomeWorkReminder", "{\"meta\":{\"success\":true},\"data\":" + reminders + "}");
        SystemNotifyActivity activity = Robolectric.setupActivity(SystemNotifyActivity.class);
        // All three lists must be settled before start() returns; otherwise a test could read a
        // list that is still loading.
        ApiServer.waitFor(() -> loaded(activity, R.id.data_list, R.id.sys_notify_no_data_ll)
                && loaded(activity, R.id.home_work_reminder_lv, R.id.homework_notify_no_data_ll)
                && loaded(activity, R.id.task_reminder_lv, R.id.task_notify_no_data_ll));
        return activity;
    }

    private static boolean loaded(SystemNotifyActivity activity, int list, int noData) {
        // A list counts as loaded when it has at least one row or when its no-data view is
        // visible, so the same wait serves both filled and empty answers.
        return ((ListView) activity.findViewById(list)).getAdapter().getCount() > 0
                || activity.findViewById(noData).getVisibility() == View.VISIBLE;
    }

    @Test
    public void unreadNoticeAndRemindersAreListedWithDots() throws Exception {
        SystemNotifyActivity activity = start("[{\"noticeId\":\"n1\",\"noticeTitle\":\"放假通知\",\"noticeRead\":0}]",
                "[{\"id\":\"r1\",\"pushContent\":\"有新任务\",\"createTime\":1500000000000,\"unreadFlag\":0}]");
        // One unread notice gives one row.
        assertEquals(1, ((ListView) activity.findViewById(R.id.data_list)).getAdapter().getCount());
        SegmentTabLayout tabs = activity.findViewById(R.id.notify_type_list_stl);
        // With noticeRead and unreadFlag both 0, each of the three tabs must show its badge.
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, tabs.getMsgView(i).getVisibility());
        }
    }

    @Test
    public void aTaskReminderIsMarkedReadAndOpensAllTasks() throws Exception {
        SystemNotifyActivity activity = start("[]", "[{\"id\":\"r1\",\"pushContent\":\"有新任务\",\"unreadFlag\":0}]");
        // Takes the three requests made while loading off the server's queue, so the takeRequest
        // after the tap returns the request the tap caused.
        for (int i = 0; i < 3; i++) {
            api.server.takeRequest();
        }
        ((ListView) activity.findViewById(R.id.task_reminder_lv)).performItemClick(null, 0, 0);
        // Tapping row 0 of the task reminder list, with a null view and id 0, must start the
        // all-tasks screen.
        assertEquals(AllTaskActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        RecordedRequest read = api.server.takeRequest();
        assertTrue(read.getPath(), read.getPath().endsWith("readHomeWorkReminder"));
        String body = read.getBody().readUtf8();
        // The read report must name reminder r1 and carry type 1.
        assertTrue(body, body.contains("\"homeworkReminderPushId\":\"r1\"") && body.contains("\"type\":1"));
    }

    @Test
    public void aNoticeOpensItsPageAndIsReportedRead() throws Exception {
        SystemNotifyActivity activity = start("[{\"noticeId\":\"n1\",\"noticeTitle\":\"放假通知\",\"noticeContent\":\"http://school.example/n1\",\"noticeRead\":0}]", "[]");
        ((ListView) activity.findViewById(R.id.data_list)).performItemClick(null, 0, 0);
        // The notice's noticeContent is passed on as the url extra of the web view screen.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://school.example/n1", page.getStringExtra("url"));
        // Four requests in all: the three made while loading plus the read report sent after the
        // tap.
        ApiServer.waitFor(() -> api.server.getRequestCount() == 4);
        String paths = "";
        // The paths are joined and searched as one string, so the check does not depend on the
        // order the requests arrived in.
        for (int i = 0; i < 4; i++) {
            paths += api.server.takeRequest().getPath();
        }
        assertTrue(paths, paths.contains("systemInfoViewStatus"));
    }

    @Test
    public void emptyListsShowNoData() throws Exception {
        // Empty arrays for both answers must leave every list on its no-data view.
        SystemNotifyActivity activity = start("[]", "[]");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sys_notify_no_data_ll).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.homework_notify_no_data_ll).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.task_notify_no_data_ll).getVisibility());
    }
}
