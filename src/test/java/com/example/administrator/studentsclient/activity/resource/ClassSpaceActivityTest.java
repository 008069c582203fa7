/*
 * Robolectric tests of the class space list, covering courseware download into the local library
 * and micro-class playback. The class also holds the subject, type and list JSON fixtures that the
 * other resource tests format and reuse. open routes every endpoint the screen calls, including
 * the file body for c1.pdf, and returns the first row built from the adapter.
 */
package com.example.administrator.studentsclient.activity.resource;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.studentsclient.dao.LocalCourseware;
import com.example.administrator.studentsclient.dao.LocalCoursewareDaoUtils;
import com.example.administrator.studentsclient.testutil.ApiRoutes;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;
import com.example.administrator.studentsclient.testutil.LocalLibrary;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClassSpaceActivityTest {
    /**
     * A single subject, shared with the other resource screen tests.
     */
    static final String SUBJECTS = "{\"meta\":{\"success\":true},\"data\":[{\"subjectId\":1,\"examSubjectName\":\"语文\"}]}";
    /**
     * %s is the resource type id the screen will offer as its only type.
     */
    static final String TYPES = "{\"meta\":{\"success\":true},\"data\":[{\"resourceTypeId\":\"%s\",\"resourceTypeName\":\"资源\"}]}";
    /**
     * %s becomes the item's resourceCategoryId, normally the same id as in TYPES. Other tests
     * strip the "resourceType":"pdf", field to serve an item without a type.
     */
    static final String LIST = "{\"meta\":{\"success\":true},\"data\":{\"list\":[{\"resourceId\":\"c1\",\"resourceName\":\"古诗.pdf\","
            + "\"resourceType\":\"pdf\",\"resourceCategoryId\":%s,\"name\":\"李老师\",\"subjectName\":\"语文\","
            + "\"pdfPath\":\"http://edu-service.example/files/c1.pdf\",\"pathId\":\"http://edu-service.example/v/c1.mp4\"}]}}";

    @Rule
    public ApiServer api = new IsolatedApiServer();
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, because the tests below count and look up local courseware
        // records.
        LocalLibrary.fresh();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * file is the body served for c1.pdf, the download target; the downloadResource call answers
     * "{}".
     */
    private View open(String type, String file) throws Exception {
        ApiRoutes.route(api.server, "getSubjectList", SUBJECTS, "getResourceType", String.format(TYPES, type),
                "searchClassSpaceResources", String.format(LIST, type), "c1.pdf", file, "downloadResource", "{}");
        final ClassSpaceActivity activity = Robolectric.setupActivity(ClassSpaceActivity.class);
        final ListView list = (ListView) activity.findViewById(R.id.class_courseware_lv);
        ApiServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // a click on another target lifts the guard against repeated clicks of an earlier test
        PreventContinuousClicksUtils.isClickable(getClass().getName());
        return list.getAdapter().getView(0, null, list);
    }

    @Test
    public void downloadedCoursewareLandsInTheLocalLibrary() throws Exception {
        // Type 172 with a body that starts like a PDF, so the download has real bytes to store.
        View row = open("172", "%PDF-1.4 /Type /Page");
        assertEquals("古诗.pdf", ((TextView) row.findViewById(R.id.class_courseware_title_tv)).getText().toString());
        row.findViewById(R.id.class_courseware_download_btn_layout).performClick();
        ApiServer.waitFor(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));

        List<LocalCourseware> local = LocalCoursewareDaoUtils.getLocalCourseWareList(context);
        // A completed download is recorded with state flag 1 and a non-empty file at the recorded
        // path.
        assertEquals(1, local.get(0).getDownloadStateFlag());
        assertTrue(new File(local.get(0).getFilePath()).length() > 0);

        // The personal space's second page (fragment index 1) lists local courseware and must show
        // the new record.
        PersonalSpaceActivity space = Robolectric.setupActivity(PersonalSpaceActivity.class);
        ((ViewPager) space.findViewById(R.id.viewpager)).setCurrentItem(1);
        ListView localList = (ListView) space.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.personal_space_resource_lv);
        assertEquals(1, localList.getAdapter().getCount());
    }

    @Test
    public void failedDownloadLeavesNoRecord() throws Exception {
        // A null body for c1.pdf must end in the failure toast, with no record for c1.
        View row = open("172", null);
        row.findViewById(R.id.class_courseware_download_btn_layout).performClick();
        ApiServer.waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LocalCoursewareDaoUtils.hasCourseware(context, "c1"));
    }

    @Test
    public void microClassPlaysItsVideo() throws Exception {
        // Type 171 makes the item a micro class, so a click plays its pathId rather than
        // downloading.
        View row = open("171", null);
        row.findViewById(R.id.class_space_item_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JZVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The extra key comes from a string resource, so the test reads it the same way as the
        // screen.
        assertEquals("http://edu-service.example/v/c1.mp4", play.getStringExtra(context.getString(R.string.video_path)));
    }
}
