/*
 * Drives the tabbed home screen against a local API server. Each test answers the usual routes,
 * builds HomeActivity through start() and destroys it in close(). Before each test, the shared tab
 * fragments are reset through Singletons and the application's remembered tab is set to the first.
 * This keeps one test's fragment instance or tab choice from carrying into the next. The tests
 * check the five-page pager and that choosing a tab is stored on the application. They also check
 * that the join tile tells the join screen the student is in class.
 */
package com.example.administrator.studentsclient.activity.homeentrance;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.joinclass.JoinClassActivity;
import com.example.administrator.studentsclient.application.MyApplication;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.Routes;
import com.example.administrator.studentsclient.testutil.Singletons;
import com.example.administrator.studentsclient.ui.fragment.home.HelpStudyFragment;
import com.example.administrator.studentsclient.ui.fragment.home.HomePageFragment;
import com.example.administrator.studentsclient.ui.fragment.home.PersonalFragment;
import com.example.administrator.studentsclient.ui.fragment.home.HomeWorkFragment;
import com.example.administrator.studentsclient.ui.fragment.home.ResourceFragment;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.tablayout.lib.CommonTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Rule
    public ApiServer api = new ApiServer();
    /**
     * Kept in a field so close() can destroy the activity after each test.
     */
    private ActivityController<HomeActivity> controller;

    private HomeActivity start() {
        // The routes are answered before the activity is built, so any request the screen makes
        // while being set up finds its answer.
        Routes.answer(api);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        return controller.get();
    }

    @Before
    public void freshTabs() throws Exception {
        // HelpStudyFragment and PersonalFragment are the new home screen's tabs as well
        Singletons.reset(HomePageFragment.class, HomeWorkFragment.class, ResourceFragment.class, HelpStudyFragment.class, PersonalFragment.class);
        // Every test begins on the first tab, so a move to index 2 can only come from the tab
        // click.
        MyApplication.getInstance().setCurrentFragment(0);
    }

    @After
    public void close() {
        // Every test here calls start(); a test that didn't would leave controller null when this
        // runs.
        controller.destroy();
    }

    @Test
    public void fiveTabsWithHomeworkAndResourcesAndTheChosenTabIsKept() {
        HomeActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.custom_view_pager);
        // Five pages in all, with the homework tab at position 1 and the resources tab at position
        // 2.
        assertEquals(5, pager.getAdapter().getCount());
        assertTrue(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1) instanceof HomeWorkFragment);
        assertTrue(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2) instanceof ResourceFragment);
        ((CommonTabLayout) activity.findViewById(R.id.common_tab_layout)).getChildAt(2).performClick();
        // Clicking the third child of the tab layout (index 2) must move the pager to page 2 and
        // also store 2 as the application's current fragment.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, MyApplication.getInstance().getCurrentFragment());
    }

    @Test
    public void joinTileTellsTheJoinScreenTheStudentIsInClass() {
        // The grade and class name are saved before start(), so they are already in preferences
        // when the screen is built.
        SharePreferenceUtil.putValue(MyApplication.getContext(), "jrGradeNameJR", "七年级");
        SharePreferenceUtil.putValue(MyApplication.getContext(), "jrClassNameJR", "1班");
        HomeActivity activity = start();
        activity.findViewById(R.id.ll_join_course).performClick();
        // The shadow records the intent instead of launching the screen, so its component and
        // extras can be read directly.
        Intent join = shadowOf(activity).getNextStartedActivity();
        assertEquals(JoinClassActivity.class.getName(), join.getComponent().getClassName());
        // The default false means the assertion only passes if the extra was actually set to true.
        assertTrue(join.getBooleanExtra("isInClass", false));
    }
}
