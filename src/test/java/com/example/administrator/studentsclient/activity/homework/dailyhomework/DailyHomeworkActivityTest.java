/*
 * Robolectric tests of the daily homework screen, opened with a useDis extra; as the tests show,
 * it switches between homework with three tabs and tests with two tabs and a quiz title. The
 * second test routes one finished item to the list request and finds the done fragment's list. It
 * then checks that some request asked for done items, taps the row, and checks that the class
 * report screen starts with the item's id and title.
 */
package com.example.administrator.studentsclient.activity.homework.dailyhomework;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.synchronousClassroom.ClassReportDetailActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.Routes;
import com.example.administrator.studentsclient.ui.fragment.homework.dailyhomework.DailyHomeworkDoneFragment;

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
public class DailyHomeworkActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    /**
     * As the first test asserts, useDis 0 gives homework and 1 gives tests.
     */
    private DailyHomeworkActivity open(int useDis) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyHomeworkActivity.class).putExtra("useDis", useDis);
        return Robolectric.buildActivity(DailyHomeworkActivity.class, intent).setup().get();
    }

    @Test
    public void homeworkHasThreeTabsAndTestsTwo() {
        assertEquals(3, ((TabLayout) open(0).findViewById(R.id.dailyhomework_tablayout)).getTabCount());
        DailyHomeworkActivity tests = open(1);
        assertEquals(2, ((TabLayout) tests.findViewById(R.id.dailyhomework_tablayout)).getTabCount());
        assertEquals(tests.getString(R.string.quiz), ((TextView) tests.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aDoneClassTestOpensItsClassReport() throws Exception {
        // The single item has commitState 1 and useDis 1; its id t1 and its title are what the
        // report intent must carry.
        Routes.answer(api, "getHomeworkList", "{\"meta\":{\"success\":true},\"data\":{\"list\":[{\"id\":\"t1\",\"homeworkTitle\":\"随堂测\","
                + "\"homeworkType\":\"题库作业\",\"homeworkTypeCode\":1,\"subjectId\":21,\"subjectName\":\"英语\",\"sendTime\":\"2019-05-06 08:00:00\","
                + "\"commitState\":1,\"useDis\":1}]}}");
        DailyHomeworkActivity activity = open(1);
        ListView done = null;
        // The done list is found through its fragment type.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DailyHomeworkDoneFragment) {
                done = fragment.getView().findViewById(R.id.daily_homework_all_listview);
            }
        }
        final ListView list = done;
        // This waits until the one routed item is in the done list's adapter.
        ApiServer.waitFor(() -> list.getAdapter().getCount() == 1);
        boolean askedForDone = false;
        RecordedRequest request;
        // Several tabs may request the list, so every recorded request is drained and any body
        // with homeworkState 1 counts.
        while ((request = api.server.takeRequest(0, TimeUnit.SECONDS)) != null) {
            askedForDone |= request.getBody().readUtf8().contains("\"homeworkState\":\"1\"");
        }
        assertTrue(askedForDone);
        // This taps position 0, the only row.
        list.performItemClick(null, 0, 0);
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassReportDetailActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("t1", report.getStringExtra("homeworkId"));
        assertEquals("随堂测", report.getStringExtra("titleName"));
    }
}
