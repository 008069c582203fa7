/*
 * Tests the cloud-resource screen, whose intent target picks the micro-video mode (0) or the
 * courseware mode (1). Both modes load subjects and search resources through Answers.byPath or a
 * hand-written dispatcher, so concurrent requests are routed by path. The cases cover playing and
 * collecting a video, a courseware search that uses the first resource type's id, and a like reply
 * that arrives after a reload has emptied the list.
 */
package com.example.administrator.studentsclient.activity.homeselfrepair;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CloudResourceActivityTest {
    /**
     * One video resource, r1, whose pathId is the URL the player must receive; the list built from
     * it has a single row.
     */
    private static final String RESOURCES = "{\"meta\":{\"success\":true},\"data\":{\"list\":[{\"resourceId\":\"r1\",\"resourceName\":\"勾股定理\","
            + "\"pathId\":\"http://server.example/v.mp4\",\"subjectName\":\"数学\",\"resourceType\":\"mp4\",\"collection\":0,\"likeCount\":3}]}}";

    @Rule
    public ApiServer api = new ApiServer();

    /**
     * The target goes under "mic_cloud_target"; 0 gives the micro-video screen and 1 the
     * courseware screen, as the titles checked below show.
     */
    private CloudResourceActivity open(int target) {
        return Robolectric.buildActivity(CloudResourceActivity.class, new Intent().putExtra("mic_cloud_target", target)).setup().get();
    }

    /**
     * Reads up to five recorded requests in arrival order and returns the body of the first whose
     * path ends with the name, throwing an AssertionError with that name if none matches; the
     * requests it passes over are consumed and cannot be read again.
     */
    private String bodyOf(String path) throws Exception {
        for (int i = 0; i < 5; i++) {
            RecordedRequest request = api.server.takeRequest();
            if (request.getPath().endsWith(path)) {
                return request.getBody().readUtf8();
            }
        }
        throw new AssertionError(path);
    }

    @Test
    public void microLessonsOfTheFirstSubjectPlayAndCanBeCollected() throws Exception {
        Answers.byPath(api, "getSubjectList", MyWrongBookActivityTest.SUBJECTS, "searchHighTopResource", RESOURCES,
                "insertPersonalSpaceResource", "{\"meta\":{\"success\":true},\"data\":1}");
        CloudResourceActivity activity = open(0);
        assertEquals("微云视频", ((TextView) activity.findViewById(R.id.mic_title_tv)).getText().toString());
        final ListView list = activity.findViewById(R.id.mic_cloud_video_lv);
        ApiServer.waitFor(() -> list.getAdapter().getCount() == 1);
        String search = bodyOf("searchHighTopResource");
        // The search uses category 171 and subjectId 2, the first subject in SUBJECTS.
        assertTrue(search, search.contains("\"resourceCategoryId\":\"171\"") && search.contains("\"subjectId\":2"));

        // A ListView makes no rows until it is laid out, so getChildAt would return null without
        // this.
        list.layout(0, 0, 1000, 1000);
        View row = list.getChildAt(0);
        assertEquals("勾股定理", ((TextView) row.findViewById(R.id.mic_cloud_course_ware_title_tv)).getText().toString());
        row.findViewById(R.id.mic_cloud_course_ware_item_view_ll).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(JZVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player gets the resource's pathId under the key named by the video_path string
        // resource.
        assertEquals("http://server.example/v.mp4", play.getStringExtra(activity.getString(R.string.video_path)));

        row.findViewById(R.id.mic_cloud_course_ware_collect_btn_ll).performClick();
        // Collecting sends the resource id; the label changes only once the response is handled,
        // so the test waits for it.
        assertTrue(bodyOf("insertPersonalSpaceResource").contains("r1"));
        final TextView collect = row.findViewById(R.id.mic_cloud_course_ware_collect_tv);
        ApiServer.waitFor(() -> "已收藏".equals(collect.getText().toString()));
    }

    @Test
    public void coursewareAsksForTheResourceTypesThenTheFirstTypesCourseware() throws Exception {
        Answers.byPath(api, "getSubjectList", MyWrongBookActivityTest.SUBJECTS, "searchHighTopResource", RESOURCES,
                "getResourceType", "{\"meta\":{\"success\":true},\"data\":[{\"resourceTypeId\":\"172\",\"resourceTypeName\":\"课件\"}]}");
        CloudResourceActivity activity = open(1);
        assertEquals("微云课件", ((TextView) activity.findViewById(R.id.mic_title_tv)).getText().toString());
        final ListView list = activity.findViewById(R.id.cloud_resource_lv);
        ApiServer.waitFor(() -> list.getAdapter().getCount() == 1);
        String search = bodyOf("searchHighTopResource");
        assertTrue(search, search.contains("\"resourceCategoryId\":\"172\""));
        // Runs what remains on the main looper so no posted work is left pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLikeAnsweredAfterAReloadEmptiedTheListIsDropped() throws Exception {
        api.server.setDispatcher(new Dispatcher() {
            // Counts searches so the first is answered with one resource and every later one, the
            // reload, with EMPTY.
            private int searches;

            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.endsWith("getSubjectList")) return new MockResponse().setBody(MyWrongBookActivityTest.SUBJECTS);
                if (path.endsWith("searchHighTopResource")) return new MockResponse().setBody(searches++ == 0 ? RESOURCES : Answers.EMPTY);
                // the like is answered after the reload
                return new MockResponse().setBody("{\"meta\":{\"success\":true},\"data\":1}").setBodyDelay(1, TimeUnit.SECONDS);
            }
        });
        CloudResourceActivity activity = open(0);
        final ListView list = activity.findViewById(R.id.mic_cloud_video_lv);
        ApiServer.waitFor(() -> list.getAdapter().getCount() == 1);
        list.layout(0, 0, 1000, 1000);
        // The like is sent and the reload starts at once, so the like's delayed reply lands after
        // the list has been emptied.
        list.getChildAt(0).findViewById(R.id.micro_like_ll).performClick();
        ((SmartRefreshLayout) activity.findViewById(R.id.cloud_resource_srl)).autoRefresh();
        ApiServer.waitFor(() -> list.getAdapter().getCount() == 0);
        // Sleeping past the one-second delay lets the like reply arrive; after idling, the list
        // must still be empty, so the late reply must not bring the row back.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());
    }
}
