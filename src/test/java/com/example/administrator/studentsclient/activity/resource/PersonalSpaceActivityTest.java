/*
 * Robolectric tests for the personal space screen, which reads only the local library and uses no
 * server. Page 0 lists downloaded micro-classes and page 1 lists downloaded courseware. Each test
 * seeds records through LocalLibrary, starts the activity, takes the single row of one page
 * through firstRow and clicks it. It then checks the intent that was started, or the popup and
 * database state.
 */
package com.example.administrator.studentsclient.activity.resource;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.studentsclient.dao.LocalMircoclassDaoUtils;
import com.example.administrator.studentsclient.testutil.LocalLibrary;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalSpaceActivityTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        LocalLibrary.fresh();
        context = RuntimeEnvironment.getApplication();
    }

    /** The first row of the list on page (fragment) index. */
    private View firstRow(PersonalSpaceActivity activity, int index) {
        // Fails the test unless the page's list holds exactly one row, then binds and returns that
        // row.
        Fragment page = activity.getSupportFragmentManager().getFragments().get(index);
        ListView list = (ListView) page.getView().findViewById(R.id.personal_space_resource_lv);
        assertEquals(1, list.getAdapter().getCount());
        return list.getAdapter().getView(0, null, list);
    }

    @Test
    public void downloadedMicroClassPlaysFromItsFile() throws Exception {
        File video = LocalLibrary.file(context, "函数.mp4", "video");
        LocalLibrary.microClass(context, "m1", "函数.mp4", video.getPath(), 1);
        // m2 has an empty path and state 0. Because firstRow demands exactly one row, this test
        // also requires that m2 is left out of the local micro-class list.
        LocalLibrary.microClass(context, "m2", "未下载完.mp4", "", 0);
        PersonalSpaceActivity activity = Robolectric.setupActivity(PersonalSpaceActivity.class);

        View row = firstRow(activity, 0);
        assertEquals("函数.mp4", ((TextView) row.findViewById(R.id.class_mircoclass_title_nobtn_tv)).getText().toString());
        row.findViewById(R.id.class_mircoclass_video_nobtn_item).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(JZVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video.getPath(), play.getStringExtra(context.getString(R.string.video_path)));
    }

    @Test
    public void missingFileOffersToDropTheRecord() throws Exception {
        // The record points at a path with no file, so clicking it must raise the popup instead of
        // starting the player.
        LocalLibrary.microClass(context, "m1", "函数.mp4", "/gone/函数.mp4", 1);
        PersonalSpaceActivity activity = Robolectric.setupActivity(PersonalSpaceActivity.class);

        firstRow(activity, 0).findViewById(R.id.class_mircoclass_video_nobtn_item).performClick();
        PopupWindow prompt = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming must delete m1 from the database and close the popup. With the list now
        // empty, the page must show its no-data view.
        prompt.getContentView().findViewById(R.id.confirm_tv).performClick();
        assertFalse(LocalMircoclassDaoUtils.hasMircoclass(context, "m1"));
        assertFalse(prompt.isShowing());
        assertEquals(View.VISIBLE, activity.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.no_data_ll).getVisibility());
    }

    @Test
    public void coursewarePageOpensTheLocalPdf() throws Exception {
        File pdf = LocalLibrary.file(context, "古诗.pdf", "%PDF");
        // Registers courseware c1 of type pdf with state 1, backed by a real file whose content
        // starts with %PDF.
        LocalLibrary.courseware(context, "c1", "古诗.pdf", "pdf", pdf.getPath(), 1);
        PersonalSpaceActivity activity = Robolectric.setupActivity(PersonalSpaceActivity.class);
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);

        firstRow(activity, 1).findViewById(R.id.course_ware_item_ll).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewPdfActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(pdf.getPath(), open.getStringExtra("pdf_path"));
        // The default of 1 makes this fail if the extra is missing, so the intent must explicitly
        // mark the file as not online (0).
        assertEquals(0, open.getIntExtra("is_online", 1));
    }
}
