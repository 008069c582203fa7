/*
 * Robolectric tests for the recommended video screen, which on start reports a play and loads the
 * comment list, plays the video on an image tap, sends likes and posts comments. The open helper
 * routes the three API calls it makes to canned replies and waits until the comment list is
 * filled. The last test sets up its own routes so the comments report two pages, walks load-more
 * through both pages and then checks that posting a comment reloads only the first page.
 */
package com.example.administrator.studentsclient.activity.resource;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.studentsclient.testutil.ApiRoutes;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;
import com.example.administrator.studentsclient.utils.SwipeRefreshView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResourceRecommendVideoActivityTest {
    @Rule
    public ApiServer api = new IsolatedApiServer();

    /**
     * likeAnswer is the reply for the like call, so each test can choose whether liking succeeds.
     */
    private ResourceRecommendVideoActivity open(String likeAnswer) throws Exception {
        // Routes pair each API method name with its reply, and comments reuse the two-comment body
        // from CommentActivityTest.
        ApiRoutes.route(api.server, "addPlayTimes", "{\"meta\":{\"success\":true}}", "searchMicroCourseComments", CommentActivityTest.COMMENTS,
                "getPointPraiseMicroCourse", likeAnswer);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResourceRecommendVideoActivity.class)
                .putExtra("miccourseid", "r1").putExtra("microCourseName", "函数").putExtra("pathId", "http://edu-service.example/v/r1.mp4")
                .putExtra("videoLikeFlag", 0).putExtra("videoLikeNum", 4);
        final ResourceRecommendVideoActivity activity = Robolectric.buildActivity(ResourceRecommendVideoActivity.class, intent).setup().get();
        // The count is polled because the comments arrive asynchronously, and a count above zero
        // means the header and rows are in.
        ApiServer.waitFor(() -> ((ListView) activity.findViewById(R.id.listView)).getAdapter().getCount() > 0);
        return activity;
    }

    @Test
    public void countsThePlayShowsCommentsAndPlaysTheVideo() throws Exception {
        ResourceRecommendVideoActivity activity = open("{}");
        // The two requests are joined before checking, so the test holds whichever order they
        // reach the server in.
        String sent = api.server.takeRequest().getPath() + api.server.takeRequest().getPath();
        assertTrue(sent, sent.contains("addPlayTimes") && sent.contains("searchMicroCourseComments"));
        // row 0 is the header with the count, as on CommentActivity; both comments follow it
        ListView comments = (ListView) activity.findViewById(R.id.listView);
        assertEquals(3, comments.getAdapter().getCount());
        View header = comments.getAdapter().getView(0, null, comments);
        // The header shows the number of comments, 2, not the row count of 3.
        assertEquals("2", ((TextView) header.findViewById(R.id.tv_comment_count)).getText().toString());
        View first = comments.getAdapter().getView(1, null, comments);
        assertEquals("讲得清楚", ((TextView) first.findViewById(R.id.tv_comment)).getText().toString());
        assertEquals("李明", ((TextView) first.findViewById(R.id.tv_teacher)).getText().toString());

        activity.findViewById(R.id.imageView).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(JZVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player gets the pathId extra under the key named by the video_path string resource.
        assertEquals("http://edu-service.example/v/r1.mp4", play.getStringExtra(activity.getString(R.string.video_path)));
    }

    @Test
    public void likeAnswerSetsTheLikeCount() throws Exception {
        // With success and data 1, tapping like is expected to move the count from 4 to 5.
        final ResourceRecommendVideoActivity activity = open("{\"meta\":{\"success\":true},\"data\":1}");
        final TextView count = (TextView) activity.findViewById(R.id.videoLikeNum_TextView);
        assertEquals("4", count.getText().toString());
        activity.findViewById(R.id.videoLikeFlag_ImageView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Polling is needed because the count changes only once the like reply comes back.
        ApiServer.waitFor(() -> "5".equals(count.getText().toString()));
    }

    @Test
    public void postingACommentAfterTheSecondPageShowsTheFirstPageAgain() throws Exception {
        // Setting pages to 2 gives load-more a second page, while the comment body is the same two
        // comments each time.
        ApiRoutes.route(api.server, "addPlayTimes", "{\"meta\":{\"success\":true}}",
                "searchMicroCourseComments", CommentActivityTest.COMMENTS.replace("\"pages\":1", "\"pages\":2"),
                "insertMicroCourseComments", "{\"meta\":{\"success\":true}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResourceRecommendVideoActivity.class)
                .putExtra("miccourseid", "r1").putExtra("microCourseName", "函数").putExtra("pathId", "http://edu-service.example/v/r1.mp4");
        final ResourceRecommendVideoActivity activity = Robolectric.buildActivity(ResourceRecommendVideoActivity.class, intent).setup().get();
        final ListView comments = (ListView) activity.findViewById(R.id.listView);
        ApiServer.waitFor(() -> comments.getAdapter().getCount() == 3);
        // the first load-more asks for page 1 again, the second one for page 2
        final SwipeRefreshView swipe = activity.findViewById(R.id.swipeRefreshView);
        // The refresh view is marked as loading before the first load-more, and the wait below
        // holds until that load clears the flag.
        swipe.setLoading(true);
        activity.onLoadMore();
        ApiServer.waitFor(() -> !swipe.isLoading());
        activity.onLoadMore();
        // 5 rows means the header, the two first-page comments and two more from page 2.
        ApiServer.waitFor(() -> comments.getAdapter().getCount() == 5);

        ((EditText) activity.findViewById(R.id.et_comment)).setText("很好");
        activity.findViewById(R.id.tv_send).performClick();
        // Both conditions are polled together because the toast and the reload both follow the
        // asynchronous post reply.
        ApiServer.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()) && comments.getAdapter().getCount() != 5);
        // After posting, the list is back to the header plus one page of two comments, showing
        // that the appended page 2 was dropped.
        assertEquals(3, comments.getAdapter().getCount());
    }
}
