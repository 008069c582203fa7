/*
 * Robolectric tests of the micro-class comment screen. It loads a course's comments and the
 * recommended videos, posts new comments, and switches course when a recommended video is picked.
 * open starts the screen with an intent for course r1 and waits until both lists are filled.
 * bodies then takes recorded requests in arrival order, so each test can check exactly which calls
 * followed its action.
 */
package com.example.administrator.studentsclient.activity.resource;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiRoutes;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {
    /**
     * Two comments on one page; the second has no createTime.
     */
    static final String COMMENTS = "{\"meta\":{\"success\":true},\"data\":{\"pages\":1,\"list\":["
            + "{\"name\":\"李明\",\"commentContent\":\"讲得清楚\",\"createTime\":1500000000000},{\"name\":\"王芳\",\"commentContent\":\"好\"}]}}";
    /**
     * One recommended video, r2, which the picking test switches to.
     */
    static final String VIDEOS = "{\"meta\":{\"success\":true},\"data\":[{\"resourceId\":\"r2\",\"microCourseName\":\"勾股定理\","
            + "\"pathId\":\"http://edu-service.example/v/r2.mp4\",\"createUserName\":\"王老师\",\"playTimes\":3}]}";

    @Rule
    public ApiServer api = new IsolatedApiServer();

    private CommentActivity open() throws Exception {
        ApiRoutes.route(api.server, "searchMicroCourseComments", COMMENTS, "getVideoList", VIDEOS,
                "insertMicroCourseComments", "{\"meta\":{\"success\":true},\"data\":1}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("miccourseid", "r1").putExtra("microCourseName", "函数").putExtra("pathId", "http://edu-service.example/v/r1.mp4");
        final CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        // The comments adapter reports 3 for the two served comments, and the video list reports
        // 1; both must be reached before any test acts.
        ApiServer.waitFor(() -> comments(activity).getAdapter().getCount() == 3
                && ((ListView) activity.findViewById(R.id.video_resource_comment_listview_video)).getAdapter().getCount() == 1);
        return activity;
    }

    private static ListView comments(CommentActivity activity) {
        return (ListView) activity.findViewById(R.id.listView);
    }

    /**
     * takeRequest blocks until a request arrives, so asking for more than were sent waits. Each
     * entry is "path body", so tests can match the endpoint and its payload together.
     */
    private List<String> bodies(int count) throws Exception {
        List<String> bodies = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            RecordedRequest request = api.server.takeRequest();
            bodies.add(request.getPath() + " " + request.getBody().readUtf8());
        }
        return bodies;
    }

    @Test
    public void showsTheCommentsAndSendsANewOne() throws Exception {
        CommentActivity activity = open();
        // The two opening requests are the comment and video loads; at least one carries the
        // course id r1 from the intent.
        assertTrue(bodies(2).toString().contains("\"microCourseId\":\"r1\""));

        ((EditText) activity.findViewById(R.id.et_comment)).setText("很有帮助");
        activity.findViewById(R.id.tv_send).performClick();
        // Idling lets the click's posted work run before the test waits for the success toast.
        shadowOf(Looper.getMainLooper()).idle();
        ApiServer.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // The request after the two opening ones must be the insert, with the typed text.
        String sent = bodies(1).get(0);
        assertTrue(sent, sent.contains("insertMicroCourseComments") && sent.contains("\"commentContent\":\"很有帮助\""));
        // A successful post clears the input and then reloads the comments, which is the next
        // request.
        assertEquals("", ((EditText) activity.findViewById(R.id.et_comment)).getText().toString());
        assertTrue(bodies(1).get(0).contains("searchMicroCourseComments"));
    }

    @Test
    public void emptyCommentIsNotSent() throws Exception {
        CommentActivity activity = open();
        activity.findViewById(R.id.tv_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        // An empty comment is refused locally, so only the two opening requests ever reach the
        // server.
        assertEquals(2, api.server.getRequestCount());
    }

    @Test
    public void pickingARecommendedVideoLoadsItsComments() throws Exception {
        CommentActivity activity = open();
        // Drains the opening requests so that the next one taken is caused by the click.
        bodies(2);
        ListView videos = (ListView) activity.findViewById(R.id.video_resource_comment_listview_video);
        // Picking position 0 selects r2. Its name becomes the title and its comments are
        // requested.
        videos.performItemClick(videos.getAdapter().getView(0, null, videos), 0, 0);
        assertEquals("勾股定理", ((android.widget.TextView) activity.findViewById(R.id.title_TextView)).getText().toString());
        String again = bodies(1).get(0);
        assertTrue(again, again.contains("searchMicroCourseComments") && again.contains("\"microCourseId\":\"r2\""));
    }
}
