/*
 * Drives the card-style answering screen from start to submit against the mock API server. The
 * questions go into the shared DataHolder before launch. The test then picks an option in the
 * first page's list, moves to the last card, submits, and reads the requests the server recorded.
 * The server serves the queued responses in the order requests arrive, so all three must be queued
 * before the confirm tap that sets off the requests.
 */
package com.example.administrator.studentsclient.activity.homework.excellenthomework;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.AnswerDetailBean;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.ui.fragment.homework.excellenthomework.AnswerListFragment;
import com.example.administrator.studentsclient.utils.DataHolder;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewPagerCardActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    /**
     * Before each tap the click guard is called. After the tap the main looper is drained, so any
     * work the click posted has run before the next check reads the UI.
     */
    private static void click(View view) {
        PreventContinuousClicksUtils.isClickable("");
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theOptionChosenInTheListIsSubmitted() throws Exception {
        // The fixture holds two questions and is reused from AnswerSheetActivityTest. It must be
        // in the holder before the activity is built, because the intent carries only the ids and
        // the start index 0.
        DataHolder.getInstance().setListBean(new Gson().fromJson(AnswerSheetActivityTest.QUESTIONS, AnswerDetailBean.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewPagerCardActivity.class)
                .putExtra("homework_id", "hw1").putExtra("studentHomeworkId", "sh1").putExtra("index", 0);
        final ViewPagerCardActivity activity = Robolectric.buildActivity(ViewPagerCardActivity.class, intent).setup().get();
        ListView options = null;
        // Several list fragments can be attached at once. The one whose index argument is the
        // string "0" holds the first question's options.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AnswerListFragment && "0".equals(fragment.getArguments().getString("index"))) {
                options = fragment.getView().findViewById(R.id.list);
            }
        }
        // the question text is the list's header, then the options A to C
        assertEquals(4, options.getAdapter().getCount());
        // Adapter position 2 is option B, because position 0 is the header and position 1 is A.
        // The commit body below is expected to carry B.
        click(options.getAdapter().getView(2, null, options).findViewById(R.id.option_content_tv));

        click(activity.findViewById(R.id.tv_next));
        // With two questions, moving on from the first card sets the counter to 2/2, the last
        // card, where the commit control is tapped.
        assertEquals("2/2", ((TextView) activity.findViewById(R.id.tv_percent)).getText().toString());
        click(activity.findViewById(R.id.tv_commit));
        PopupWindow prompt = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertEquals(activity.getString(R.string.answerpop), ((TextView) prompt.getContentView().findViewById(R.id.prompt_content_tv)).getText().toString());
        // The responses are queued in request order: first the existence check, answered with data
        // 0, then the commit, then the answering-time report.
        api.answer("{\"meta\":{\"success\":true},\"data\":0}");
        api.answer("{\"meta\":{\"success\":true},\"data\":\"1\"}");
        api.answer("{\"meta\":{\"success\":true}}");
        click(prompt.getContentView().findViewById(R.id.confirm_tv));
        // the homework is sent once the check that it still exists has answered
        ApiServer.waitFor(() -> api.server.getRequestCount() >= 2);
        // The first recorded request is the existence check, and it is skipped. The second is the
        // commit.
        api.server.takeRequest(10, TimeUnit.SECONDS);
        RecordedRequest commit = api.server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/mic_cloud_wechat/api/homeworkI/commitHomework", commit.getPath());
        String body = commit.getBody().readUtf8();
        // The body must pair option id o1 with answer B and carry homeworkType 1.
        assertTrue(body, body.contains("\"questionOptionsId\":\"o1\",\"answer\":\"B\"") && body.contains("\"homeworkType\":1"));
        ApiServer.waitFor(activity::isFinishing);
        // then the answering time is sent
        assertTrue(api.server.takeRequest(10, TimeUnit.SECONDS).getPath().endsWith("/setAccessTimer"));
    }
}
