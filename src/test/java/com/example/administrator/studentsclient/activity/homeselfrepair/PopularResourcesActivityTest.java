/*
 * Tests the popular-resources screen, whose two tabs show lessons and courseware for a subject and
 * chapter passed in the intent. The first case checks the title and the search body of each tab.
 * The second delays every reply so that both searches are in flight at once, and checks that each
 * grid still gets its own result.
 */
package com.example.administrator.studentsclient.activity.homeselfrepair;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.ui.fragment.home.NewSelfRepairFragmentTest;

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

@RunWith(RobolectricTestRunner.class)
public class PopularResourcesActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    @Test
    public void aChaptersLessonsThenItsCoursewareOnTheSecondTab() throws Exception {
        // Only searchHighTopResource is routed, and both tabs use it; its answer holds one
        // resource, so each grid should show one item.
        Answers.byPath(api, "searchHighTopResource", NewSelfRepairFragmentTest.RESOURCES);
        Intent intent = new Intent().putExtra("subjectid", 2).putExtra("resource_title", "第一章")
                .putExtra("textbook_id", "b1").putExtra("node_id", "n1");
        PopularResourcesActivity activity = Robolectric.buildActivity(PopularResourcesActivity.class, intent).setup().get();
        assertEquals("第一章", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        final GridView lessons = activity.findViewById(R.id.micro_class_gv);
        ApiServer.waitFor(() -> lessons.getAdapter().getCount() == 1);
        // The lesson search is the first request; it carries category 171, the subject, and the
        // node and textbook ids from the intent.
        String body = api.server.takeRequest().getBody().readUtf8();
        assertTrue(body, body.contains("\"resourceCategoryId\":\"171\"") && body.contains("\"subjectId\":2")
                && body.contains("\"nodeId\":\"n1\",\"textbookId\":\"b1\""));

        ((ViewGroup) activity.findViewById(R.id.resources_type_stl)).getChildAt(1).performClick();
        final GridView courseware = activity.findViewById(R.id.course_ware_gv);
        ApiServer.waitFor(() -> courseware.getAdapter().getCount() == 1);
        // The courseware tab searches with category 99999.
        assertTrue(api.server.takeRequest().getBody().readUtf8().contains("\"resourceCategoryId\":\"99999\""));
    }

    @Test
    public void eachTabKeepsItsOwnAnswerWhenSwitchedBeforeItArrives() throws Exception {
        // the lessons' answer comes late, after the switch to the courseware tab
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Each reply waits 500 ms before its headers, so the tab switch happens while the
                // lesson search is still pending.
                return new MockResponse().setBody(NewSelfRepairFragmentTest.RESOURCES).setHeadersDelay(500, TimeUnit.MILLISECONDS);
            }
        });
        // Started without extras; only which grid each reply reaches is under test.
        PopularResourcesActivity activity = Robolectric.buildActivity(PopularResourcesActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.resources_type_stl)).getChildAt(1).performClick();
        final GridView lessons = activity.findViewById(R.id.micro_class_gv);
        final GridView courseware = activity.findViewById(R.id.course_ware_gv);
        // The sum alone would also accept two items in one grid, so each grid is checked
        // separately below.
        ApiServer.waitFor(() -> lessons.getAdapter().getCount() + courseware.getAdapter().getCount() == 2);
        assertEquals(1, lessons.getAdapter().getCount());
        assertEquals(1, courseware.getAdapter().getCount());
    }
}
