/*
 * A Robolectric test of the collection screen's two pages, micro classes and courseware. Both are
 * fed from the same collection answer, and cancelling a collected micro class must remove its row
 * once the server confirms the delete.
 */
package com.example.administrator.studentsclient.activity.resource;

import android.widget.ListView;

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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {
    /**
     * Adds collection 1 and resourceType "mp4" to the micro-class fixture by inserting them right
     * after its isLike field.
     */
    static final String COLLECTED = ClassMircoClassActivityTest.MICRO.replace("\"isLike\":0", "\"isLike\":0,\"collection\":1,\"resourceType\":\"mp4\"");

    @Rule
    public ApiServer api = new IsolatedApiServer();

    private MyCollectionActivity open() throws Exception {
        // getCollectionResourceList serves both pages the same body, so each page lists one row.
        ApiRoutes.route(api.server, "getSubjectList", ClassSpaceActivityTest.SUBJECTS, "getResourceType", String.format(ClassSpaceActivityTest.TYPES, "168"),
                "getCollectionResourceList", COLLECTED, "deletePersonalSpaceResource", "{\"meta\":{\"success\":true},\"data\":1}");
        final MyCollectionActivity activity = Robolectric.setupActivity(MyCollectionActivity.class);
        // Page 0 holds the micro classes and page 1 the courseware; both must be filled before the
        // test acts.
        ApiServer.waitFor(() -> list(activity, 0, R.id.personal_space_collect_resource_lv).getAdapter().getCount() == 1
                && list(activity, 1, R.id.class_courseware_lv).getAdapter().getCount() == 1);
        PreventContinuousClicksUtils.isClickable(getClass().getName());
        return activity;
    }

    private static ListView list(MyCollectionActivity activity, int page, int id) {
        // Fragments are picked by index, so this depends on the order in which the activity adds
        // its pages.
        return (ListView) activity.getSupportFragmentManager().getFragments().get(page).getView().findViewById(id);
    }

    @Test
    public void showsBothCollectionsAndCancellingRemovesAMicroClass() throws Exception {
        MyCollectionActivity activity = open();
        final ListView micro = list(activity, 0, R.id.personal_space_collect_resource_lv);
        micro.getAdapter().getView(0, null, micro).findViewById(R.id.mic_cloud_course_ware_collect_btn_ll).performClick();
        // The row disappears only after the delete call's success answer, and then the cancel
        // toast is shown.
        ApiServer.waitFor(() -> micro.getAdapter().getCount() == 0);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
    }
}
