/*
 * Exercises the three-tab list of pushed papers. Each tab is a fragment in mFragments with its own
 * ListView and SmartRefreshLayout. All tabs load from getParentTestAssemblyList at start, and each
 * test waits until every tab shows both papers in PAPERS before reading the recorded requests. The
 * tests cover the page asked for after failed load-mores, the default date range when no subject
 * reply is supplied, and the paper type each tab sends together with the screen a row click opens.
 */
package com.example.administrator.studentsclient.activity.parentstudy;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushWrongListActivityTest {
    /**
     * Paper p1 has status 0 and p2 has status 1. The third test relies on this: p1 opens the
     * answer sheet and p2 opens the detail screen.
     */
    static final String PAPERS = "{'meta':{'success':true},'data':{'list':[{'parentPaperPushId':'p1','paperId':'7','paperTitle':'分数练习','paperStatus':0,'pushTime':'2024-03-01'},"
            + "{'parentPaperPushId':'p2','paperId':'8','paperTitle':'小数练习','paperStatus':1,'pushTime':'2024-03-02'}]}}";

    @Rule
    public ApiServer api = new ApiServer();

    /**
     * Reaches the tab fragment through the activity's mFragments field. Its view must already
     * exist, so this is only called after setup.
     */
    private ListView listOfTab(PushWrongListActivity activity, int tab) {
        return activity.mFragments.get(tab).getView().findViewById(R.id.data_list);
    }

    @Test
    public void aFailedLoadMoreIsAskedAgainForTheSamePage() throws Exception {
        SharePreferenceUtil.login();
        Answers answers = new Answers(api).put("getParentTestAssemblyList", PAPERS);
        final PushWrongListActivity activity = Robolectric.buildActivity(PushWrongListActivity.class).setup().get();
        ApiServer.waitFor(() -> listOfTab(activity, 0).getCount() == 2 && listOfTab(activity, 1).getCount() == 2
                && listOfTab(activity, 2).getCount() == 2);
        // From here on, every list call gets a failed reply, so each load-more fails.
        answers.put("getParentTestAssemblyList", "{'meta':{'success':false}}");
        for (int tab = 0; tab < 3; tab++) {
            SmartRefreshLayout pages = activity.mFragments.get(tab).getView().findViewById(R.id.smart_refresh_layout_srl);
            for (int pull = 0; pull < 2; pull++) {
                // The count is taken before the pull so the wait sees the request this pull sends,
                // not an earlier one.
                final int asked = api.server.getRequestCount();
                pages.autoLoadmore();
                ApiServer.waitFor(() -> api.server.getRequestCount() > asked);
                // The pause and the looper idle let the failed reply arrive and its main-thread
                // handling finish before the next pull starts.
                Thread.sleep(200);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Drains all queued requests, including earlier initial loads, and keeps only the last
            // body, which is this tab's latest pull.
            String last = null;
            RecordedRequest request;
            while ((request = api.server.takeRequest(100, java.util.concurrent.TimeUnit.MILLISECONDS)) != null) {
                last = request.getBody().readUtf8();
            }
            // Both pulls fail, so the page number must not move on: the second pull still asks for
            // page 2, not page 3.
            assertTrue(last, last.contains("\"pageNum\":2"));
        }
    }

    @Test
    public void withoutSubjectsEachTabStillAsksForTheDefaultRange() throws Exception {
        SharePreferenceUtil.login();
        new Answers(api).put("getParentTestAssemblyList", PAPERS);
        final PushWrongListActivity activity = Robolectric.buildActivity(PushWrongListActivity.class).setup().get();
        ApiServer.waitFor(() -> listOfTab(activity, 0).getCount() == 2 && listOfTab(activity, 1).getCount() == 2
                && listOfTab(activity, 2).getCount() == 2);
        int lists = 0;
        RecordedRequest request;
        while ((request = api.server.takeRequest(100, java.util.concurrent.TimeUnit.MILLISECONDS)) != null) {
            // Only list requests are counted; requests to any other path are skipped.
            if (request.getPath().endsWith("/getParentTestAssemblyList")) {
                String body = request.getBody().readUtf8();
                // DateUtil.get3MonthBefore() is computed at assertion time and must equal the
                // fromDate every tab sent.
                assertTrue(body, body.contains("\"fromDate\":\"" + DateUtil.get3MonthBefore() + "\""));
                lists++;
            }
        }
        // At least three requests are expected, one per tab; extra requests are allowed.
        assertTrue(lists >= 3);
    }

    @Test
    public void eachTabListsItsPushesAndOpensAnswerSheetOrDetail() throws Exception {
        SharePreferenceUtil.login();
        new Answers(api).put("getSubjectList", "{'meta':{'success':true},'data':[{'subjectId':3,'examSubjectName':'数学'}]}")
                .put("getParentTestAssemblyList", PAPERS);
        final PushWrongListActivity activity = Robolectric.buildActivity(PushWrongListActivity.class).setup().get();
        ApiServer.waitFor(() -> listOfTab(activity, 0).getCount() == 2 && listOfTab(activity, 1).getCount() == 2
                && listOfTab(activity, 2).getCount() == 2);

        List<String> bodies = new ArrayList<>();
        RecordedRequest request;
        while ((request = api.server.takeRequest(100, java.util.concurrent.TimeUnit.MILLISECONDS)) != null) {
            bodies.add(request.getBody().readUtf8());
        }
        // Each tab's paper type (1, 3 or 4) must appear in some body together with subject id "3",
        // sent as a string.
        for (String type : new String[]{"1", "3", "4"}) {
            boolean found = false;
            for (String body : bodies) {
                found |= body.contains("\"paperType\":" + type) && body.contains("\"subjectId\":\"3\"");
            }
            assertTrue(type + " " + bodies, found);
        }

        // The tags are in tab order and must match the paperType extra each tab puts on the
        // answer-sheet intent.
        String[] tags = {"1", "3", "4"};
        for (int tab = 0; tab < 3; tab++) {
            ListView list = listOfTab(activity, tab);
            // Row 0 is p1 with status 0, so it opens ParentGrpAnswerListActivity.
            list.performItemClick(list.getChildAt(0), 0, 0);
            Intent open = shadowOf(activity).getNextStartedActivity();
            assertEquals(ParentGrpAnswerListActivity.class.getName(), open.getComponent().getClassName());
            assertEquals("p1", open.getStringExtra("parentPaperPushId"));
            assertEquals(tags[tab], open.getStringExtra("paperType"));

            // Row 1 is p2 with status 1, so it opens ParentGroupDetailActivity with paperId "8".
            list.performItemClick(list.getChildAt(1), 1, 1);
            open = shadowOf(activity).getNextStartedActivity();
            assertEquals(ParentGroupDetailActivity.class.getName(), open.getComponent().getClassName());
            assertEquals("8", open.getStringExtra("paperId"));
        }
        // Runs any main-thread work still pending from the clicks before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
