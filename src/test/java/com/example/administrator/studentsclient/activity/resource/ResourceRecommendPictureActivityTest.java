/*
 * Robolectric tests for the resource picture screen, which posts the pathId extra, pages the
 * returned picture URLs in a ViewPager, lists the knowledge names and shows left and right arrows
 * by page position. Each test queues the server reply, starts the activity with its extras, then
 * polls until the pager has an adapter, because the reply arrives off the main thread. The second
 * test checks that a failed request still installs an adapter, with zero pages.
 */
package com.example.administrator.studentsclient.activity.resource;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResourceRecommendPictureActivityTest {
    @Rule
    public ApiServer api = new IsolatedApiServer();

    @Test
    public void pagesThroughThePicturesOfTheResource() throws Exception {
        // Two URLs in data, so the pager and its arrows have exactly two pages to work with.
        api.answer("{\"data\":[\"http://img.example/p/1.png\",\"http://img.example/p/2.png\"]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResourceRecommendPictureActivity.class)
                .putExtra("pathId", "p7").putExtra("knowledgeName", "勾股定理,三角形");
        ResourceRecommendPictureActivity activity = Robolectric.buildActivity(ResourceRecommendPictureActivity.class, intent).setup().get();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_pager);
        ApiServer.waitFor(() -> pager.getAdapter() != null);

        // The single recorded request must carry the pathId extra in its JSON body.
        assertTrue(api.server.takeRequest().getBody().readUtf8().contains("\"pathId\":\"p7\""));
        assertEquals(2, ((ListView) activity.findViewById(R.id.knowledge_list)).getAdapter().getCount());
        assertEquals(2, pager.getAdapter().getCount());
        // On page 0 of 2 only forward paging is possible, so the right arrow shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_right).getVisibility());
        activity.findViewById(R.id.iv_right).performClick();
        // Idling lets the page change and the arrow updates it posts take effect before they are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 is the last of the two pages, so the right arrow hides and the left one appears.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_right).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_left).getVisibility());
    }

    @Test
    public void failedRequestLeavesAnEmptyPagerWithoutArrows() throws Exception {
        // A 500 reply takes the failure path, and the test expects an empty adapter and a hidden
        // right arrow rather than no adapter at all.
        api.server.enqueue(new okhttp3.mockwebserver.MockResponse().setResponseCode(500));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResourceRecommendPictureActivity.class).putExtra("pathId", "p7");
        ResourceRecommendPictureActivity activity = Robolectric.buildActivity(ResourceRecommendPictureActivity.class, intent).setup().get();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_pager);
        ApiServer.waitFor(() -> pager.getAdapter() != null);
        assertEquals(0, pager.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_right).getVisibility());
    }
}
