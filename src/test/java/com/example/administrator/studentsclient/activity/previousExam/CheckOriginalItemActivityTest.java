/*
 * Tests the original-paper viewer, started with an exam id and name, against the rule's mock
 * server. A successful answer builds one tab and one page per subject. Each page either steps
 * through its comma-separated images with the previous and next buttons, or shows the placeholder
 * when it has none. A failed answer shows the server's message as a toast, and success without
 * data builds no tabs.
 */
package com.example.administrator.studentsclient.activity.previousExam;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;
import com.example.administrator.studentsclient.utils.UiUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CheckOriginalItemActivityTest {
    @Rule
    public ApiServer api = new IsolatedApiServer();

    private CheckOriginalItemActivity start() {
        return Robolectric.buildActivity(CheckOriginalItemActivity.class,
                new Intent().putExtra("exam_id", "e1").putExtra("exam_name", "期中考试")).setup().get();
    }

    @Test
    public void showsOneTabPerSubjectAndPagesThroughItsImages() throws Exception {
        // Two subjects: the first has two images in one comma-separated path, and the second has
        // no path at all.
        api.answer("{\"meta\":{\"success\":true},\"data\":[{\"xkmc\":\"语文\",\"paperPicPath\":\"a.jpg,b.jpg\"},{\"xkmc\":\"数学\"}]}");
        CheckOriginalItemActivity activity = start();
        final TabLayout tabs = activity.findViewById(R.id.tl_subject);
        ApiServer.waitFor(() -> tabs.getTabCount() == 2);
        // The request names the exam by the id passed in the intent.
        assertTrue(api.server.takeRequest().getBody().readUtf8().contains("\"examId\":\"e1\""));
        assertEquals("数学", tabs.getTabAt(1).getText().toString());

        // both subjects' pages are built: 语文 with its two images, 数学 with the placeholder
        ViewPager pager = activity.findViewById(R.id.vp_pager);
        // The pager holds both subject pages as children, with the first subject at index 0.
        View chinese = pager.getChildAt(0);
        assertEquals(View.VISIBLE, pager.getChildAt(1).findViewById(R.id.rl_none).getVisibility());
        assertEquals(View.GONE, chinese.findViewById(R.id.rl_none).getVisibility());
        ViewPager images = chinese.findViewById(R.id.nsv_pic);
        // "a.jpg,b.jpg" splits into two images.
        assertEquals(2, images.getAdapter().getCount());
        View next = chinese.findViewById(R.id.next_img_btn);
        // On the first image, previous stays put and shows the first-image toast.
        chinese.findViewById(R.id.previous_img_btn).performClick();
        assertEquals(UiUtil.getString(R.string.first_img), ShadowToast.getTextOfLatestToast());
        next.performClick();
        assertEquals(1, images.getCurrentItem());
        // On the last image, next does not move past it: the index stays at 1 and the last-image
        // toast shows.
        next.performClick();
        assertEquals(UiUtil.getString(R.string.last_img), ShadowToast.getTextOfLatestToast());
        assertEquals(1, images.getCurrentItem());
    }

    @Test
    public void serverFailureShowsItsMessage() throws Exception {
        api.answer("{\"meta\":{\"success\":false,\"message\":\"考试不存在\"}}");
        start();
        // The toast text is taken from the message in the answer's meta.
        ApiServer.waitFor(() -> "考试不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void successWithoutDataShowsNoTabs() throws Exception {
        api.answer("{\"meta\":{\"success\":true}}");
        CheckOriginalItemActivity activity = start();
        // The closed loading dialog shows that the answer was handled before the tabs are counted.
        ApiServer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.tl_subject)).getTabCount());
    }
}
