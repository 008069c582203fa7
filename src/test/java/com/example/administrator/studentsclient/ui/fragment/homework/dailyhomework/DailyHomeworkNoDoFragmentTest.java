/*
 * Tests paging in DailyHomeworkNoDoFragment. openWithOneRow queues a one-row page, hosts the
 * fragment and waits for that row. The tests then trigger load-more on the SmartRefreshLayout and
 * check three things: that the next request asks for page 2, that the new row is appended, and
 * that a failed load-more repeats the same page instead of skipping it.
 */
package com.example.administrator.studentsclient.ui.fragment.homework.dailyhomework;

import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DailyHomeworkNoDoFragmentTest {
    /**
     * The first %s is the homework id and the second is one digit of the send day. This lets each
     * page give its row a different date.
     */
    private static final String PAGE = "{\"meta\":{\"success\":true},\"data\":{\"list\":[{\"id\":\"%s\",\"homeworkTitle\":\"练习\",\"homeworkType\":\"题库作业\","
            + "\"homeworkTypeCode\":1,\"subjectName\":\"数学\",\"sendTime\":\"2019-05-0%s 08:00:00\",\"commitState\":2,\"correctState\":1}]}}";

    @Rule
    public ApiServer api = new ApiServer();

    @Test
    public void asksForUnfinishedHomeworkAndAppendsTheNextPage() throws Exception {
        final DailyHomeworkNoDoFragment fragment = openWithOneRow();
        final ListView list = fragment.getView().findViewById(R.id.daily_homework_all_listview);
        String first = api.server.takeRequest(1, TimeUnit.SECONDS).getBody().readUtf8();
        // The first request must carry the filter fields and page number 1.
        assertTrue(first, first.contains("\"homeworkState\":\"2\"") && first.contains("\"useDis\":1") && first.contains("\"pageNum\":1"));

        api.answer(String.format(PAGE, "h2", "5"));
        ((SmartRefreshLayout) fragment.getView().findViewById(R.id.swipeRefreshLayout)).autoLoadmore();
        ApiServer.waitFor(() -> list.getAdapter().getCount() == 2);
        // The initial request was already taken above, so this returns the load-more request.
        assertTrue(api.server.takeRequest(1, TimeUnit.SECONDS).getBody().readUtf8().contains("\"pageNum\":2"));
        // the appended row starts a new day
        assertEquals("2019-05-05", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.daily_homework_date_tv)).getText().toString());
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        final DailyHomeworkNoDoFragment fragment = openWithOneRow();
        final ListView list = fragment.getView().findViewById(R.id.daily_homework_all_listview);
        SmartRefreshLayout refresh = fragment.getView().findViewById(R.id.swipeRefreshLayout);
        api.answer("{\"meta\":{\"success\":false}}");
        api.answer(String.format(PAGE, "h2", "5"));
        refresh.autoLoadmore();
        // the second pull starts once the failed one has finished
        ApiServer.waitFor(refresh::autoLoadmore);
        ApiServer.waitFor(() -> list.getAdapter().getCount() == 2);
        // These two requests are the initial page and the failed pull. The third, checked next,
        // must ask for page 2 again.
        api.server.takeRequest(1, TimeUnit.SECONDS);
        api.server.takeRequest(1, TimeUnit.SECONDS);
        assertTrue(api.server.takeRequest(1, TimeUnit.SECONDS).getBody().readUtf8().contains("\"pageNum\":2"));
    }

    /**
     * Queues the first page, attaches the fragment to a bare activity, and returns only after its
     * single row is in the adapter.
     */
    private DailyHomeworkNoDoFragment openWithOneRow() throws Exception {
        api.answer(String.format(PAGE, "h1", "6"));
        DailyHomeworkNoDoFragment fragment = DailyHomeworkNoDoFragment.newInstance(0, 1);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView list = fragment.getView().findViewById(R.id.daily_homework_all_listview);
        ApiServer.waitFor(() -> list.getAdapter().getCount() == 1);
        return fragment;
    }
}
