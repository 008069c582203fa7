/*
 * Robolectric tests for the excellent-class search screen. One search sends two requests, with
 * selFlag 1 and selFlag 2, that fill the grids on two tabs. search(String) builds the activity
 * with gradeId "7" and keeps its controller so a test can recreate the activity. search(activity,
 * text) types the text, clicks search and runs the main looper. Tests cover opening a result,
 * searching after recreation, empty input and clearing the text.
 */
package com.example.administrator.studentsclient.activity.resource;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResourceExcellentSearchActivityTest {
    /**
     * The format slot becomes the course name before ".mp4". The answer holds one page with the
     * single course k9 and its video URL, and other test classes reuse it as a canned search
     * result.
     */
    static final String FOUND = "{\"meta\":{\"success\":true},\"data\":{\"classicCourseSearchList\":{\"pages\":1,\"list\":["
            + "{\"classicCourseId\":\"k9\",\"classicCourseName\":\"%s.mp4\",\"subjectName\":\"数学\",\"pathId\":\"http://edu-service.example/v/k9.mp4\"}]}}}";

    @Rule
    public ApiServer api = new IsolatedApiServer();

    /**
     * Kept so aRecreatedScreenStillSearchesItsGrade can recreate the same activity.
     */
    private ActivityController<ResourceExcellentSearchActivity> controller;

    private ResourceExcellentSearchActivity search(String text) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResourceExcellentSearchActivity.class).putExtra("gradeId", "7");
        controller = Robolectric.buildActivity(ResourceExcellentSearchActivity.class, intent).setup();
        return search(controller.get(), text);
    }

    private ResourceExcellentSearchActivity search(ResourceExcellentSearchActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.excellent_search_et)).setText(text);
        activity.findViewById(R.id.excellent_search_tv).performClick();
        // Runs work posted by the click before the test inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private GridView grid(ResourceExcellentSearchActivity activity, int tab) {
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(tab);
        return (GridView) fragment.getView().findViewById(R.id.excellent_search_gv);
    }

    @Test
    public void searchesCoursesAndKnowledgePointsAndOpensAFoundClass() throws Exception {
        // One queued answer per request, since one search sends two.
        api.answer(String.format(FOUND, "勾股定理"));
        api.answer(String.format(FOUND, "勾股定理"));
        final ResourceExcellentSearchActivity activity = search("勾股");
        ApiServer.waitFor(() -> grid(activity, 0).getAdapter().getCount() == 1 && grid(activity, 1).getAdapter().getCount() == 1);

        // Joins both bodies so the checks do not depend on which of the two requests arrived
        // first.
        String bodies = api.server.takeRequest().getBody().readUtf8() + api.server.takeRequest().getBody().readUtf8();
        assertTrue(bodies, bodies.contains("\"classicOrKnowledgeName\":\"勾股\"") && bodies.contains("\"gradeId\":\"7\""));
        assertTrue(bodies, bodies.contains("\"selFlag\":1") && bodies.contains("\"selFlag\":2"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.excellent_search_tabLayout_rl).getVisibility());

        GridView courses = grid(activity, 0);
        View cell = courses.getAdapter().getView(0, null, courses);
        assertEquals("勾股定理.mp4", ((TextView) cell.findViewById(R.id.excellent_tv_name)).getText().toString());
        // Clicking the found cell must open the video screen with the course id and the pathId URL
        // taken from the answer.
        courses.performItemClick(cell, 0, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResourceExcellentClassVideoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("k9", open.getStringExtra("classicCourseId"));
        assertEquals("http://edu-service.example/v/k9.mp4", open.getStringExtra("videoPath"));
    }

    @Test
    public void aRecreatedScreenStillSearchesItsGrade() throws Exception {
        // Four answers: two for the first search and two for the search after recreation.
        for (int i = 0; i < 4; i++) {
            api.answer(String.format(FOUND, "勾股定理"));
        }
        final ResourceExcellentSearchActivity activity = search("勾股");
        ApiServer.waitFor(() -> grid(activity, 0).getAdapter().getCount() == 1 && grid(activity, 1).getAdapter().getCount() == 1);
        // recreate() rebuilds the activity from the same intent, and the search is typed again on
        // the new instance.
        search(controller.recreate().get(), "勾股");
        ApiServer.waitFor(() -> api.server.getRequestCount() == 4);
        for (int i = 0; i < 4; i++) {
            // The timed takeRequest returns null instead of blocking when no request comes. Every
            // one of the four bodies, including both from the recreated screen, must carry gradeId
            // "7".
            String body = api.server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8();
            assertTrue(body, body.contains("\"gradeId\":\"7\""));
        }
    }

    @Test
    public void emptySearchOnlyAsksForText() {
        ResourceExcellentSearchActivity activity = search("");
        assertEquals("请输入课程名或知识点", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.excellent_search_tabLayout_rl).getVisibility());
        // Empty text must stop at the toast, so no request reaches the server.
        assertEquals(0, api.server.getRequestCount());
    }

    @Test
    public void clearingTheTextEmptiesBothResultLists() throws Exception {
        api.answer(String.format(FOUND, "勾股定理"));
        api.answer(String.format(FOUND, "勾股定理"));
        final ResourceExcellentSearchActivity activity = search("勾股");
        ApiServer.waitFor(() -> grid(activity, 0).getAdapter().getCount() == 1 && grid(activity, 1).getAdapter().getCount() == 1);

        ((EditText) activity.findViewById(R.id.excellent_search_et)).setText("");
        assertEquals(0, grid(activity, 0).getAdapter().getCount());
        assertEquals(0, grid(activity, 1).getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.excellent_search_tabLayout_rl).getVisibility());
    }
}
