/*
 * Tests the help-study tab of the home screen. Each test opens NewHomeActivity with a fresh
 * HelpStudyFragment, taps its radio buttons and entry tabs, and checks which tabs show and which
 * screens they start. click taps a view, idles the main looper and returns the next started
 * activity, or null. visible reads a view's visibility. Until a test needs a real answer, every
 * API request gets the 404 of the empty Routes dispatcher.
 */
package com.example.administrator.studentsclient.ui.fragment.home;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homeentrance.NewHomeActivity;
import com.example.administrator.studentsclient.activity.parentstudy.PushWrongListActivity;
import com.example.administrator.studentsclient.activity.previousExam.ChooseExamActivity;
import com.example.administrator.studentsclient.activity.previousExam.GressAnalysisActivity;
import com.example.administrator.studentsclient.activity.withfriends.WithFriendExamListActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;
import com.example.administrator.studentsclient.testutil.Routes;
import com.example.administrator.studentsclient.testutil.Singletons;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpStudyFragmentTest {
    @Rule
    public ApiServer api = new IsolatedApiServer();

    private NewHomeActivity home;
    private View page;

    @Before
    public void open() throws Exception {
        // Resetting before the home is built gives this test a new fragment instead of one kept
        // from an earlier test's home.
        Singletons.reset(HelpStudyFragment.class);
        // the home's own requests are answered at once, so that they don't hold the client's
        // five calls per host until the read timeout
        Routes.answer(api);
        home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        // The page is the view of the fragment this home created, so every lookup below goes
        // through it.
        page = HelpStudyFragment.getInstance().getView();
    }

    private Intent click(int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    private int visible(int id) {
        return page.findViewById(id).getVisibility();
    }

    @Test
    public void examRadioShowsFiveEntriesOpeningTheExamScreens() {
        // The first tap on the exam radio shows the tab row, with five tabs whose labels and icons
        // are checked below.
        click(R.id.rb_history_test);
        assertEquals(View.VISIBLE, visible(R.id.tabs_all));
        TextView fifth = page.findViewById(R.id.btn_tab5);
        assertEquals(View.VISIBLE, fifth.getVisibility());
        assertEquals(home.getString(R.string.history_test_5), fifth.getText().toString());
        // the icon named by its number
        assertNotNull(fifth.getCompoundDrawables()[1]);

        Intent single = click(R.id.btn_tab1);
        assertEquals(ChooseExamActivity.class.getName(), single.getComponent().getClassName());
        // Each exam tab passes its own previous_exam_activity code: tab 1 gives 11, tab 4 gives 14
        // and tab 5 gives 15, while tab 2 opens the progress analysis screen instead.
        assertEquals(11, single.getIntExtra("previous_exam_activity", 0));
        assertEquals(GressAnalysisActivity.class.getName(), click(R.id.btn_tab2).getComponent().getClassName());
        assertEquals(14, click(R.id.btn_tab4).getIntExtra("previous_exam_activity", 0));
        assertEquals(15, click(R.id.btn_tab5).getIntExtra("previous_exam_activity", 0));

        // a second tap on the checked radio hides the row
        click(R.id.rb_history_test);
        // INVISIBLE, not GONE, is what the row is expected to take after a second tap.
        assertEquals(View.INVISIBLE, visible(R.id.tabs_all));
    }

    @Test
    public void parentRadioShowsOneEntryAndItsSecondPlaceOpensStudyingWithFriends() throws Exception {
        // The parent radio shows only tab 1, yet a tap on the hidden tab 2 still starts the
        // friends exam list.
        click(R.id.rb_parent_study);
        assertEquals(View.VISIBLE, visible(R.id.btn_tab1));
        assertEquals(View.INVISIBLE, visible(R.id.btn_tab2));
        Intent print = click(R.id.btn_tab1);
        assertEquals(PushWrongListActivity.class.getName(), print.getComponent().getClassName());
        assertEquals(WithFriendExamListActivity.class.getName(), click(R.id.btn_tab2).getComponent().getClassName());

        // the print list it opens asks for the papers of status 2
        SharePreferenceUtil.login();
        // The print list is built from the captured intent after login, so it sends its own list
        // request to the server.
        Robolectric.buildActivity(PushWrongListActivity.class, print).setup();
        final String[] list = {null};
        // Requests are taken with a 10 ms wait so that waitFor keeps idling the looper; requests
        // other than the list request are skipped until it arrives.
        ApiServer.waitFor(() -> {
            RecordedRequest request = api.server.takeRequest(10, TimeUnit.MILLISECONDS);
            if (request != null && request.getPath().endsWith("/getParentTestAssemblyList")) {
                list[0] = request.getBody().readUtf8();
            }
            return list[0] != null;
        });
        // The print list must ask for papers of status 2.
        assertTrue(list[0], list[0].contains("\"paperStatus\":2"));
    }
}
