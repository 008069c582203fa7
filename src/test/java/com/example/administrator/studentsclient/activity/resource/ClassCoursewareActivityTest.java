/*
 * Robolectric tests of the class courseware list. Each endpoint is routed to a canned answer, the
 * first row is driven, and the test checks the preview, collect and listing behaviour for each
 * resource type. open builds the routes from ClassSpaceActivityTest's shared JSON fixtures and
 * returns once the list holds its single row.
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClassCoursewareActivityTest {
    @Rule
    public ApiServer api = new IsolatedApiServer();

    /**
     * The type fills both the resource type id and the item's resourceCategoryId, so the listed
     * item always belongs to the selected type. "c1.mp4" gets a placeholder body, and
     * insertPersonalSpaceResource answers success for the collect action.
     */
    private ListView open(String type) throws Exception {
        ApiRoutes.route(api.server, "getSubjectList", ClassSpaceActivityTest.SUBJECTS, "getResourceType", String.format(ClassSpaceActivityTest.TYPES, type),
                "searchClassSpaceResources", String.format(ClassSpaceActivityTest.LIST, type), "c1.mp4", "probe",
                "insertPersonalSpaceResource", "{\"meta\":{\"success\":true},\"data\":1}");
        ClassCoursewareActivity activity = Robolectric.setupActivity(ClassCoursewareActivity.class);
        final ListView list = (ListView) activity.findViewById(R.id.class_courseware_lv);
        // The adapter may not exist until the answers are parsed, so it is null-checked before its
        // count is read.
        ApiServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // Lifts the repeated-click guard left by an earlier test, so the first click here is not
        // ignored.
        PreventContinuousClicksUtils.isClickable(getClass().getName());
        return list;
    }

    @Test
    public void openingACoursewareShowsItsPdf() throws Exception {
        ListView list = open("168");
        // For type 168 a click previews the item in NewPdfActivity, passing the pdfPath from the
        // list answer.
        list.getAdapter().getView(0, null, list).findViewById(R.id.class_courseware_item_view).performClick();
        // The activity starts asynchronously, so the test peeks until an intent is there before
        // taking it.
        ApiServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewPdfActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("http://edu-service.example/files/c1.pdf", open.getStringExtra("pdf_path"));
    }

    @Test
    public void collectingMarksTheRowCollected() throws Exception {
        final ListView list = open("168");
        // Uses the laid-out row when the ListView has children; otherwise it builds one from the
        // adapter.
        View row = list.getChildCount() > 0 ? list.getChildAt(0) : list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.class_courseware_collect_btn_layout).performClick();
        ApiServer.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // A fresh view is built after the toast, so the label reflects the adapter's updated item
        // rather than the clicked view.
        assertEquals("已收藏", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.class_courseware_collect_tv)).getText().toString());
    }

    @Test
    public void coursewareOfType172IsNotPreviewed() throws Exception {
        // A type 172 item is not previewed. Idling the main looper lets the refusal toast be
        // posted before it is read.
        ListView list = open("172");
        list.getAdapter().getView(0, null, list).findViewById(R.id.class_courseware_item_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("该课件不支持预览", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCoursewareWithoutATypeIsListed() throws Exception {
        // Removing the resourceType field from the list answer checks that an item without a type
        // still shows its name.
        ApiRoutes.route(api.server, "getSubjectList", ClassSpaceActivityTest.SUBJECTS, "getResourceType", String.format(ClassSpaceActivityTest.TYPES, "168"),
                "searchClassSpaceResources", String.format(ClassSpaceActivityTest.LIST, "168").replace("\"resourceType\":\"pdf\",", ""));
        ClassCoursewareActivity activity = Robolectric.setupActivity(ClassCoursewareActivity.class);
        final ListView list = (ListView) activity.findViewById(R.id.class_courseware_lv);
        ApiServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("古诗.pdf", ((TextView) row.findViewById(R.id.class_courseware_title_tv)).getText().toString());
    }
}
