/*
 * Covers the self-repair tab inside NewHomeActivity. Replies keyed by path give one subject, one
 * popular resource and one chapter. After both lists fill, the test drains the recorded requests
 * to check the bodies that were sent. It then lays out the chapter list, clicks its first row and
 * the search entry, and checks each started intent.
 */
package com.example.administrator.studentsclient.ui.fragment.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homeentrance.NewHomeActivity;
import com.example.administrator.studentsclient.activity.homeselfrepair.Answers;
import com.example.administrator.studentsclient.activity.homeselfrepair.CloudResourceActivity;
import com.example.administrator.studentsclient.activity.homeselfrepair.PopularResourcesActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewSelfRepairFragmentTest {
    /**
     * One resource with category 171 and subject 2. The request bodies are later expected to hold
     * resourceCategoryId as the string 171, although it is a number here.
     */
    public static final String RESOURCES = "{\"meta\":{\"success\":true},\"data\":{\"list\":[{\"id\":7,\"resourceId\":\"r1\",\"resourceName\":\"勾股定理\","
            + "\"subjectName\":\"数学\",\"resourceCategoryId\":171,\"subjectId\":\"2\",\"playTimes\":4}]}}";

    @Rule
    public ApiServer api = new ApiServer();

    @Test
    public void theHomeShellsSelfRepairTabShowsTheFirstSubjectsLessonsAndChapters() throws Exception {
        // the tab is a singleton that outlives the home screens of earlier tests
        Field instance = NewSelfRepairFragment.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // A static field takes null as the target object. Clearing it means the setup below cannot
        // pick up an earlier test's tab.
        instance.set(null, null);
        Answers.byPath(api, "getUserSubjectInfo", "{\"meta\":{\"success\":true},\"data\":{\"selectedList\":[{\"subjectId\":2,"
                        + "\"subjectName\":\"数学\"}],\"unselectedList\":[]}}",
                "searchHighTopResource", RESOURCES,
                "getTopThreeList", "{\"meta\":{\"success\":true},\"data\":[{\"textbookId\":\"b1\",\"nodeId\":\"n1\",\"knowledgePointName\":\"第一章\"}]}");
        ActivityController<NewHomeActivity> controller = Robolectric.buildActivity(NewHomeActivity.class).setup();
        NewHomeActivity home = controller.get();
        View page = NewSelfRepairFragment.getInstance().getView();
        final GridView lessons = page.findViewById(R.id.micro_class_gv);
        final RecyclerView chapters = page.findViewById(R.id.chapter_rv);
        // Polls until the lesson grid and the chapter list each hold one item.
        ApiServer.waitFor(() -> lessons.getAdapter().getCount() == 1 && chapters.getAdapter().getItemCount() == 1);
        StringBuilder bodies = new StringBuilder();
        // getRequestCount is the total number of requests received and does not fall as they are
        // taken. The loop therefore stops when takeRequest has waited a second and returns null.
        while (api.server.getRequestCount() > 0) {
            RecordedRequest request = api.server.takeRequest(1, java.util.concurrent.TimeUnit.SECONDS);
            if (request == null) {
                break;
            }
            // Each line is the path followed by the body. readUtf8 drains the recorded body
            // buffer, so each body is read once.
            bodies.append(request.getPath()).append(request.getBody().readUtf8()).append('\n');
        }
        // The joined bodies are the failure message, so a failed check prints every recorded path
        // and body. The checks need subjectId 2 in the resource search, the category 171 as a
        // string, and the exact top-three body.
        assertTrue(bodies.toString(), bodies.toString().contains("searchHighTopResource{\"subjectId\":2,")
                && bodies.toString().contains("\"resourceCategoryId\":\"171\"")
                && bodies.toString().contains("getTopThreeList{\"schoolId\":\"\",\"subjectId\":2,\"resourceType\":1}"));

        // Laying out the RecyclerView creates its child rows, which getChildAt(0) needs; before
        // layout it has none.
        chapters.measure(0, 0);
        chapters.layout(0, 0, 800, 100);
        PreventContinuousClicksUtils.isClickable("test");
        chapters.getChildAt(0).findViewById(R.id.host_chapter_item_ll).performClick();
        Intent chapter = shadowOf(home).getNextStartedActivity();
        assertEquals(PopularResourcesActivity.class.getName(), chapter.getComponent().getClassName());
        // subjectid is the 2 from the selected subject list. The other extras are the chapter's
        // textbookId, nodeId and name.
        assertEquals(2, chapter.getIntExtra("subjectid", 0));
        assertEquals("b1", chapter.getStringExtra("textbook_id"));
        assertEquals("n1", chapter.getStringExtra("node_id"));
        assertEquals("第一章", chapter.getStringExtra("resource_title"));

        // Runs the work still queued on the main looper before the search entry is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.resource_menu_search_resources_ll).performClick();
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(CloudResourceActivity.class.getName(), search.getComponent().getClassName());
        // mic_cloud_target is checked against a default of -1, so a missing extra fails instead of
        // reading as 0.
        assertEquals(0, search.getIntExtra("mic_cloud_target", -1));
        // Destroys the home activity as the test's last step.
        controller.destroy();
    }
}
