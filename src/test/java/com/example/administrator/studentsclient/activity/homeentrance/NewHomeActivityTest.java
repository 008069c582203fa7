/*
 * Checks the newer home screen. start() answers the usual routes, saves a student name in
 * preferences and builds the activity, and close() destroys it after each test. Only the first
 * tab's shared fragment is reset before each test. The tests check that this tab shows the saved
 * name and that the notice button opens the message box.
 */
package com.example.administrator.studentsclient.activity.homeentrance;

import android.os.Looper;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.Routes;
import com.example.administrator.studentsclient.testutil.Singletons;
import com.example.administrator.studentsclient.ui.fragment.home.NewHomePageFragment;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewHomeActivityTest {
    @Rule
    public ApiServer api = new ApiServer();
    private ActivityController<NewHomeActivity> controller;

    private NewHomeActivity start() {
        Routes.answer(api);
        // The name is saved before the activity is built, because the first tab is expected to
        // show it once setup is done.
        SharePreferenceUtil.putValue(RuntimeEnvironment.getApplication(), "name", "张三");
        controller = Robolectric.buildActivity(NewHomeActivity.class).setup();
        return controller.get();
    }

    @Before
    public void freshTab() throws Exception {
        Singletons.reset(NewHomePageFragment.class);
    }

    @After
    public void close() {
        // the other tabs are shared instances too: the next test's home takes them over
        controller.destroy();
    }

    @Test
    public void firstTabIsTheLearningOverviewOfTheStudent() {
        NewHomeActivity activity = start();
        // The first fragment held by the fragment manager is the learning overview tab.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof NewHomePageFragment);
        assertEquals("张三", ((TextView) activity.findViewById(R.id.home_page_student_name_tv)).getText().toString());
    }

    @Test
    public void noticeButtonOpensTheMessageBox() {
        NewHomeActivity activity = start();
        activity.findViewById(R.id.new_home_notice_ll).performClick();
        // Running the main looper lets the work posted by the click finish before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SystemNotifyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
