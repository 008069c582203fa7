/*
 * Robolectric tests of the personal courseware screen. Its first page lists local downloads from
 * the local courseware store, and its second lists collected courseware from the server, both for
 * the selected resource type. Tests seed local records through LocalLibrary and route or dispatch
 * the server answers. They then check listing, opening a local file, items without a type, and a
 * download cut off by the network.
 */
package com.example.administrator.studentsclient.activity.resource;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.dao.LocalCoursewareDaoUtils;
import com.example.administrator.studentsclient.testutil.ApiRoutes;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;
import com.example.administrator.studentsclient.testutil.LocalLibrary;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonCoursewareActivityTest {
    /**
     * Two types, 168 and 171. The first one, 168, is the type the screen selects and labels on
     * opening.
     */
    static final String TYPES = "{\"meta\":{\"success\":true},\"data\":[{\"resourceTypeId\":\"168\",\"resourceTypeName\":\"课件\"},"
            + "{\"resourceTypeId\":\"171\",\"resourceTypeName\":\"微课\"}]}";

    @Rule
    public ApiServer api = new IsolatedApiServer();
    private Context context;

    @Before
    public void setUp() throws Exception {
        LocalLibrary.fresh();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Page 0 is the local list and page 1 the collected list; both use the same list id, so only
     * the index tells them apart.
     */
    private static ListView list(PersonCoursewareActivity activity, int page) {
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(page);
        return (ListView) fragment.getView().findViewById(R.id.person_courseware_lv);
    }

    @Test
    public void showsLocalAndCollectedCoursewareOfTheFirstType() throws Exception {
        File pdf = LocalLibrary.file(context, "古诗.pdf", "%PDF");
        LocalLibrary.courseware(context, "c1", "古诗.pdf", "pdf", pdf.getPath(), 1);
        ApiRoutes.route(api.server, "getResourceType", TYPES, "getSubjectList", ClassSpaceActivityTest.SUBJECTS,
                "getCollectionResourceList", String.format(ClassSpaceActivityTest.LIST, "168"));
        final PersonCoursewareActivity activity = Robolectric.setupActivity(PersonCoursewareActivity.class);
        // One local row and one collected row must appear before the checks.
        ApiServer.waitFor(() -> list(activity, 0).getAdapter().getCount() == 1 && list(activity, 1).getAdapter().getCount() == 1);

        assertEquals("课件", ((TextView) activity.findViewById(R.id.species_of_resources)).getText().toString());
        // Concatenates every recorded body, because the order of requests from the two pages is
        // not fixed. At least one of them must ask for category "168" as a string.
        String sent = "";
        for (int i = api.server.getRequestCount(); i > 0; i--) {
            sent += api.server.takeRequest().getBody().readUtf8();
        }
        assertTrue(sent, sent.contains("\"resourceCategoryId\":\"168\""));
    }

    @Test
    public void localCoursewareOpensFromItsFile() throws Exception {
        File pdf = LocalLibrary.file(context, "古诗.pdf", "%PDF");
        LocalLibrary.courseware(context, "c1", "古诗.pdf", "pdf", pdf.getPath(), 1);
        // No collection endpoint is routed here; only the local page is awaited.
        ApiRoutes.route(api.server, "getResourceType", String.format(ClassSpaceActivityTest.TYPES, "168"), "getSubjectList", ClassSpaceActivityTest.SUBJECTS);
        final PersonCoursewareActivity activity = Robolectric.setupActivity(PersonCoursewareActivity.class);
        ApiServer.waitFor(() -> list(activity, 0).getAdapter().getCount() == 1);

        ListView local = list(activity, 0);
        local.getAdapter().getView(0, null, local).findViewById(R.id.class_courseware_item_view).performClick();
        // Opening a local item starts FileDisplayActivity synchronously, with the stored file path
        // and is_online 0.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileDisplayActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(pdf.getPath(), open.getStringExtra("pdf_path"));
        assertEquals(0, open.getIntExtra("is_online", 1));
    }

    @Test
    public void aCollectedCoursewareWithoutATypeIsListed() throws Exception {
        // The collected item has its resourceType field removed and must still be listed by name.
        ApiRoutes.route(api.server, "getResourceType", String.format(ClassSpaceActivityTest.TYPES, "168"), "getSubjectList", ClassSpaceActivityTest.SUBJECTS,
                "getCollectionResourceList", String.format(ClassSpaceActivityTest.LIST, "168").replace("\"resourceType\":\"pdf\",", ""));
        final PersonCoursewareActivity activity = Robolectric.setupActivity(PersonCoursewareActivity.class);
        ApiServer.waitFor(() -> list(activity, 1).getAdapter().getCount() == 1);

        ListView collected = list(activity, 1);
        TextView title = collected.getAdapter().getView(0, null, collected).findViewById(R.id.class_courseware_title_tv);
        assertEquals("古诗.pdf", title.getText().toString());
    }

    @Test
    public void aLocalCoursewareWithoutATypeIsListed() throws Exception {
        File pdf = LocalLibrary.file(context, "古诗.pdf", "%PDF");
        // The local record is stored with a null type and must still be listed by name.
        LocalLibrary.courseware(context, "c1", "古诗.pdf", null, pdf.getPath(), 1);
        ApiRoutes.route(api.server, "getResourceType", String.format(ClassSpaceActivityTest.TYPES, "168"), "getSubjectList", ClassSpaceActivityTest.SUBJECTS);
        final PersonCoursewareActivity activity = Robolectric.setupActivity(PersonCoursewareActivity.class);
        ApiServer.waitFor(() -> list(activity, 0).getAdapter().getCount() == 1);

        ListView local = list(activity, 0);
        TextView title = local.getAdapter().getView(0, null, local).findViewById(R.id.class_courseware_title_tv);
        assertEquals("古诗.pdf", title.getText().toString());
    }

    @Test
    public void aDownloadCutOffByTheNetworkLeavesNoLocalRecord() throws Exception {
        final String list = String.format(ClassSpaceActivityTest.LIST, "168");
        // The download request is read and then the connection is dropped, so the fetch fails.
        // Every other path is answered by its endpoint, with the list body as the fallback for the
        // collection request.
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.endsWith("/downloadResource")) {
                    return new MockResponse().setBody("%PDF").setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
                }
                return new MockResponse().setBody(path.endsWith("/getResourceType") ? TYPES
                        : path.endsWith("/getSubjectList") ? ClassSpaceActivityTest.SUBJECTS : list);
            }
        });
        final PersonCoursewareActivity activity = Robolectric.setupActivity(PersonCoursewareActivity.class);
        ApiServer.waitFor(() -> list(activity, 1).getAdapter().getCount() == 1);

        ListView collected = list(activity, 1);
        collected.getAdapter().getView(0, null, collected).findViewById(R.id.class_courseware_download_btn_layout).performClick();
        // Right after the click the download state of c1 is 0. Once the cut-off connection is
        // handled, it must settle at -1.
        assertEquals(0, LocalCoursewareDaoUtils.getResourceDLState(context, "c1"));
        ApiServer.waitFor(() -> LocalCoursewareDaoUtils.getResourceDLState(context, "c1") == -1);
    }
}
