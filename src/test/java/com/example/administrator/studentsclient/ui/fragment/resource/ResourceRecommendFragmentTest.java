/*
 * Robolectric tests for the recommended-resource grid. Each test hosts ResourceRecommendFragment
 * in a bare FragmentActivity, serves a page holding a single video entry, and checks the first
 * request. The resource type passed to show() decides what a tap opens: 171 opens a video screen
 * and 169 a picture screen. Another test checks that a load-more after a server error asks for the
 * failed page again.
 */
package com.example.administrator.studentsclient.ui.fragment.resource;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.resource.ResourceRecommendPictureActivity;
import com.example.administrator.studentsclient.activity.resource.ResourceRecommendVideoActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResourceRecommendFragmentTest {
    /**
     * The page has one list entry, so each loaded page adds exactly one grid item; its id, pathId
     * and videoLikeNum are the values the open intents must carry.
     */
    static final String PAGE = "{\"meta\":{\"success\":true},\"data\":{\"list\":[{\"id\":\"v1\",\"videoName\":\"函数\",\"videoPath\":\"http://edu-service.example/v/v1.mp4\","
            + "\"pathId\":\"p1\",\"knowledgeName\":\"函数,图像\",\"subjectName\":\"数学\",\"videoLikeNum\":3}]}}";

    @Rule
    public ApiServer api = new IsolatedApiServer();

    /** As ResourceRecommendActivity sets up each tab: type, subject and its loading dialog. */
    private GridView show(String type) throws Exception {
        return show(type, true);
    }

    /** Without its dialog as a tab that the pager restored after a rotation. */
    private GridView show(String type, boolean withDialog) throws Exception {
        // The answer is queued before the fragment is added so that it is ready for the first page
        // request.
        api.answer(PAGE);
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        ResourceRecommendFragment fragment = new ResourceRecommendFragment().setResourceTypeId(type).setSubjectId(20);
        if (withDialog) {
            fragment.refreshData(new LoadingDialog(host, "", true));
        }
        // commitNow attaches the fragment synchronously, so getView() is non-null on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final GridView grid = (GridView) fragment.getView().findViewById(R.id.gv_class);
        ApiServer.waitFor(() -> grid.getAdapter().getCount() == 1);
        String body = api.server.takeRequest().getBody().readUtf8();
        // The first request asks for page 1 of 12 items for subject 20; taking it here leaves the
        // later requests for the test to read.
        assertTrue(body, body.contains("\"subjectId\":20") && body.contains("\"pageSize\":12") && body.contains("\"pageNum\":1"));
        return grid;
    }

    @Test
    public void recommendedVideoOpensItsDetails() throws Exception {
        GridView grid = show("171");
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ResourceRecommendVideoActivity.class.getName(), open.getComponent().getClassName());
        // miccourseid carries the entry's id v1, and videoLikeNum carries its count 3.
        assertEquals("v1", open.getStringExtra("miccourseid"));
        assertEquals(3, open.getIntExtra("videoLikeNum", 0));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        GridView grid = show("171", false);
        SmartRefreshLayout layout = (SmartRefreshLayout) grid.getRootView().findViewById(R.id.micro_class_refreshLayout);
        // A 500 is queued ahead of a good page, so the first load-more fails and only a retry gets
        // the page.
        api.server.enqueue(new MockResponse().setResponseCode(500));
        api.answer(PAGE);
        layout.autoLoadmore();
        // autoLoadmore is polled until it returns true, which starts the second load-more once the
        // failed one has ended.
        ApiServer.waitFor(layout::autoLoadmore);
        ApiServer.waitFor(() -> grid.getAdapter().getCount() == 2);
        // The failed request is dropped; the retry after it must ask for page 2 again, not page 3.
        api.server.takeRequest(10, TimeUnit.SECONDS);
        String body = api.server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8();
        assertTrue(body, body.contains("\"pageNum\":2"));
    }

    @Test
    public void otherResourcesOpenTheirPictures() throws Exception {
        GridView grid = show("169");
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ResourceRecommendPictureActivity.class.getName(), open.getComponent().getClassName());
        // Picture resources are opened by the entry's pathId, p1.
        assertEquals("p1", open.getStringExtra("pathId"));
    }
}
