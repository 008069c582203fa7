/*
 * Robolectric tests of the class micro-class list. They cover opening comments, liking, failures
 * of the list request, and the filter panel and back button. open routes the subject list, the
 * micro-class list and the like endpoint, and then waits for the single row. openWithTheListCutOff
 * instead installs its own dispatcher, so the list answer is broken in a chosen way and the
 * screen's empty state can be checked.
 */
package com.example.administrator.studentsclient.activity.resource;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiRoutes;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClassMircoClassActivityTest {
    /**
     * One micro class with id 5, resourceId m1, two likes, isLike 0 and transcodingState "1". The
     * tests expect these values to be forwarded or changed.
     */
    static final String MICRO = "{\"meta\":{\"success\":true},\"data\":{\"list\":[{\"id\":5,\"resourceId\":\"m1\",\"resourceName\":\"函数.mp4\","
            + "\"resourceCategoryId\":171,\"name\":\"王老师\",\"subjectName\":\"数学\",\"likeCount\":2,\"isLike\":0,"
            + "\"transcodingState\":\"1\",\"pathId\":\"http://edu-service.example/v/m1.mp4\"}]}}";

    @Rule
    public ApiServer api = new IsolatedApiServer();

    /**
     * like is the body served to the like endpoint; tests that never like pass "{}".
     */
    private ClassMircoClassActivity open(String like) throws Exception {
        ApiRoutes.route(api.server, "getSubjectList", ClassSpaceActivityTest.SUBJECTS, "searchClassSpaceResources", MICRO,
                "getPointPraiseMicroCourse", like);
        final ClassMircoClassActivity activity = Robolectric.setupActivity(ClassMircoClassActivity.class);
        // The lambda looks the list up on each check, so it sees the adapter the activity sets
        // once the answer arrives.
        ApiServer.waitFor(() -> list(activity).getAdapter().getCount() == 1);
        PreventContinuousClicksUtils.isClickable(getClass().getName());
        return activity;
    }

    private static ListView list(ClassMircoClassActivity activity) {
        return (ListView) activity.findViewById(R.id.class_space_resource_lv);
    }

    /**
     * Prefers the laid-out first row and falls back to one built from the adapter when nothing is
     * laid out yet.
     */
    private View row(ClassMircoClassActivity activity) {
        ListView list = list(activity);
        return list.getChildCount() > 0 ? list.getChildAt(0) : list.getAdapter().getView(0, null, list);
    }

    @Test
    public void evaluatingOpensTheCommentsOfTheMicroClass() throws Exception {
        ClassMircoClassActivity activity = open("{}");
        row(activity).findViewById(R.id.micro_class_evaluate_btn_ll).performClick();
        // The comment screen is started synchronously by the click, so no wait is needed before
        // reading the intent.
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        // Both ids are forwarded: resourceId m1 as miccourseid and the list id 5 as
        // classSpaceMicroCourseId.
        assertEquals("m1", comments.getStringExtra("miccourseid"));
        assertEquals(5, comments.getIntExtra("classSpaceMicroCourseId", 0));
        assertEquals("1", comments.getStringExtra("transcoding_state"));
    }

    @Test
    public void likingShowsTheNewLikeState() throws Exception {
        final ClassMircoClassActivity activity = open("{\"meta\":{\"success\":true},\"data\":1}");
        row(activity).findViewById(R.id.micro_like_ll).performClick();
        // The third request, after the subjects and the list, is the like call.
        ApiServer.waitFor(() -> api.server.getRequestCount() == 3);
        // The count goes from the served likeCount 2 to 3. It is read from a freshly obtained row,
        // so the adapter's new state is what is checked.
        ApiServer.waitFor(() -> "3".equals(((TextView) row(activity).findViewById(R.id.micro_class_like_count_tv)).getText().toString()));
    }

    /** The subjects load; the answer to the list is cut off as the policy says. */
    private ClassMircoClassActivity openWithTheListCutOff(final SocketPolicy policy) throws Exception {
        // Replaces the routes. The subject list is answered normally, and every other path gets
        // MICRO under the given socket policy, so only the list request fails.
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().endsWith("/getSubjectList")) {
                    return new MockResponse().setBody(ClassSpaceActivityTest.SUBJECTS);
                }
                return new MockResponse().setBody(MICRO).setSocketPolicy(policy);
            }
        });
        final ClassMircoClassActivity activity = Robolectric.setupActivity(ClassMircoClassActivity.class);
        // At least the subject and list requests have reached the server.
        ApiServer.waitFor(() -> api.server.getRequestCount() >= 2);
        // The loading dialog closing marks the end of the failure path, so the empty-state view
        // can then be read.
        ApiServer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    @Test
    public void anUnreachableServerEndsTheListLoading() throws Exception {
        // DISCONNECT_AFTER_REQUEST closes the connection after the request is read, so no answer
        // arrives at all.
        ClassMircoClassActivity activity = openWithTheListCutOff(SocketPolicy.DISCONNECT_AFTER_REQUEST);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data_ll).getVisibility());
    }

    @Test
    public void aListCutOffMidAnswerEndsTheListLoading() throws Exception {
        // DISCONNECT_DURING_RESPONSE_BODY cuts the body partway, so the client receives incomplete
        // JSON.
        ClassMircoClassActivity activity = openWithTheListCutOff(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data_ll).getVisibility());
    }

    @Test
    public void retractFoldsTheFiltersAndBackCloses() throws Exception {
        ClassMircoClassActivity activity = open("{}");
        // Retract hides the filter panel and switches its label to the "expand" text.
        activity.findViewById(R.id.retract_ll).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.condition_take_up_ll).getVisibility());
        assertEquals("展开", ((TextView) activity.findViewById(R.id.tv_pack_up)).getText().toString());
        // Lets pending main-looper work run before the back click, so finishing is checked on a
        // settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.back_tv).performClick();
        assertTrue(activity.isFinishing());
    }
}
