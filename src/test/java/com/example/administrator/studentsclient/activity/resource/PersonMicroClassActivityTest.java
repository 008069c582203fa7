/*
 * Robolectric tests for the personal micro-class screen, run against a mock HTTP server. The
 * screen has two fragment pages: page 0 lists micro-classes held in the local library, and page 1
 * lists collected micro-classes fetched from the server. Each test starts from a fresh local
 * library, optionally seeds records, and calls open(), which routes the needed endpoints, starts
 * the activity and blocks until the collected grid holds one item. Tests then click views inside
 * freshly bound adapter rows. They check the started intent, the recorded request bodies or the
 * local DAO state.
 */
package com.example.administrator.studentsclient.activity.resource;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.studentsclient.dao.LocalMircoclassDaoUtils;
import com.example.administrator.studentsclient.testutil.ApiRoutes;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;
import com.example.administrator.studentsclient.testutil.LocalLibrary;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonMicroClassActivityTest {
    /**
     * Gives each test a mock server; tests add routes and read recorded requests through
     * api.server.
     */
    @Rule
    public ApiServer api = new IsolatedApiServer();
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Runs first in every test, before any record the test adds through LocalLibrary.
        LocalLibrary.fresh();
        context = RuntimeEnvironment.getApplication();
    }

    private PersonMicroClassActivity open() throws Exception {
        // ApiRoutes.route takes alternating endpoint names and response bodies. "m1.mp4" answers
        // with the text "video", which the download test later reads back from the saved file.
        ApiRoutes.route(api.server, "getSubjectList", ClassSpaceActivityTest.SUBJECTS, "getCollectionResourceList", ClassMircoClassActivityTest.MICRO,
                "downloadResource", "ok", "m1.mp4", "video");
        final PersonMicroClassActivity activity = Robolectric.setupActivity(PersonMicroClassActivity.class);
        // The poll first checks for null because grid() returns null until the second fragment
        // exists. The count of 1 is the single collected item served for
        // getCollectionResourceList.
        ApiServer.waitFor(() -> grid(activity, 1) != null && grid(activity, 1).getAdapter().getCount() == 1);
        PreventContinuousClicksUtils.isClickable(getClass().getName());
        return activity;
    }

    /**
     * Returns null while the fragment manager holds page or fewer fragments (page 1 needs at least
     * 2), so callers can poll it inside waitFor before the page is attached.
     */
    private static GridView grid(PersonMicroClassActivity activity, int page) {
        if (activity.getSupportFragmentManager().getFragments().size() <= page) {
            return null;
        }
        return (GridView) activity.getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.person_courseware_gv);
    }

    @Test
    public void downloadedMicroClassPlaysFromItsFile() throws Exception {
        File video = LocalLibrary.file(context, "函数.mp4", "video");
        // Registers m1 with state 1, the same value the download test waits for from
        // getResourceDLState once a download completes.
        LocalLibrary.microClass(context, "m1", "函数.mp4", video.getPath(), 1);
        PersonMicroClassActivity activity = open();

        GridView local = grid(activity, 0);
        assertEquals(1, local.getAdapter().getCount());
        // Binds a new row view straight from the adapter instead of using the laid-out grid, then
        // clicks that row's video item.
        local.getAdapter().getView(0, null, local).findViewById(R.id.class_mircoclass_video_nobtn_item).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(JZVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video.getPath(), play.getStringExtra(context.getString(R.string.video_path)));
    }

    @Test
    public void collectedMicroClassOpensItsComments() throws Exception {
        PersonMicroClassActivity activity = open();
        // Drains exactly as many requests as the server has counted so far and joins their bodies.
        // The assertion passes if any one of them carries resourceCategoryId 171.
        String sent = "";
        for (int i = api.server.getRequestCount(); i > 0; i--) {
            sent += api.server.takeRequest().getBody().readUtf8();
        }
        assertTrue(sent, sent.contains("\"resourceCategoryId\":\"171\""));

        GridView collected = grid(activity, 1);
        // On a collected item, the play image opens the comment screen rather than the player and
        // passes the item id as "miccourseid".
        collected.getAdapter().getView(0, null, collected).findViewById(R.id.class_mircoclass_play_img).performClick();
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("m1", comments.getStringExtra("miccourseid"));
    }

    @Test
    public void collectedMicroClassDownloadsIntoTheLocalLibrary() throws Exception {
        final PersonMicroClassActivity activity = open();
        ViewPager pages = (ViewPager) activity.findViewById(R.id.viewpager);
        // Switches to the collected page before clicking download on its first row.
        pages.setCurrentItem(1);
        GridView collected = grid(activity, 1);
        collected.getAdapter().getView(0, null, collected).findViewById(R.id.class_mircoclass_download_btn_layout).performClick();
        // Polls the local DAO until m1 reaches state 1, which means the download has been written
        // to the local library.
        ApiServer.waitFor(() -> LocalMircoclassDaoUtils.getResourceDLState(context, "m1") == 1);

        assertEquals("video", new String(java.nio.file.Files.readAllBytes(new File(
                LocalMircoclassDaoUtils.listLocalMircoclass(context).get(0).getFilePath()).toPath()), "UTF-8"));
        // Going back to page 0 must make the new record appear in the local grid, so the wait
        // requires a count of 1 there.
        pages.setCurrentItem(0);
        ApiServer.waitFor(() -> grid(activity, 0).getAdapter().getCount() == 1);
    }

    @Test
    public void likingACollectedMicroClassRaisesItsCount() throws Exception {
        PersonMicroClassActivity activity = open();
        // Added after open(), so this route serves only the like request. Its data is 1 while the
        // row is expected to show 3, so the shown count is not simply copied from data.
        ApiRoutes.route(api.server, "getPointPraiseMicroCourse", "{\"meta\":{\"success\":true},\"data\":1}");
        final GridView collected = grid(activity, 1);
        collected.getAdapter().getView(0, null, collected).findViewById(R.id.class_mircoclass_like_checkbox).performClick();
        // getView re-binds the row on every poll, so the text read reflects the adapter's current
        // item state.
        ApiServer.waitFor(() -> "3".equals(((TextView) collected.getAdapter().getView(0, null, collected)
                .findViewById(R.id.likeCount_TextView)).getText().toString()));
    }

    @Test
    public void aFailedLoadMoreAsksForThatPageAgain() throws Exception {
        PersonMicroClassActivity activity = open();
        final List<String> asked = new CopyOnWriteArrayList<>();
        // From here on, every request gets a 500 and its body is recorded. CopyOnWriteArrayList
        // lets the server thread append while the test thread reads.
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                asked.add(request.getBody().readUtf8());
                return new MockResponse().setResponseCode(500);
            }
        });
        final SmartRefreshLayout more = activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.refresh_view);
        assertTrue(more.autoLoadmore());
        // Waits until autoLoadmore is accepted again, meaning the failed load has finished and the
        // layout can start another.
        ApiServer.waitFor(more::autoLoadmore);
        ApiServer.waitFor(() -> asked.size() == 2);
        // The second load-more body must still ask for pageNum 2, so a failed page is not counted
        // as loaded.
        assertTrue(asked.get(1), asked.get(1).contains("\"pageNum\":2"));
    }
}
