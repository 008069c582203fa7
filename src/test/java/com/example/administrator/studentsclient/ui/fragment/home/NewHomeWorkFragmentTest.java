/*
 * Checks the homework tab of NewHomeActivity. Canned replies give one homework item and the
 * wrong-question figures, and the test waits for both to show. It then clicks the item and the
 * view-all link and reads each started intent. The tab is fetched through getInstance after a
 * reset and must be the second fragment the activity added.
 */
package com.example.administrator.studentsclient.ui.fragment.home;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homeentrance.NewHomeActivity;
import com.example.administrator.studentsclient.activity.homepractice.HomeworkListActivity;
import com.example.administrator.studentsclient.activity.homework.excellenthomework.AnswerSheetActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.Routes;
import com.example.administrator.studentsclient.testutil.Singletons;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The homework tab of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class NewHomeWorkFragmentTest {
    @Rule
    public ApiServer api = new ApiServer();

    @Before
    public void freshTab() throws Exception {
        Singletons.reset(NewHomeWorkFragment.class);
    }

    @Test
    public void showsTheNewestHomeworkAndTheWrongQuestionCounts() throws Exception {
        // The item's id h1 is what the answer-sheet intent must carry. errorCount 12 and
        // totalExerciseCount 5 feed the two counters.
        Routes.answer(api, "getHomeworkList", "{\"meta\":{\"success\":true},\"data\":{\"list\":[{\"id\":\"h1\",\"homeworkTitle\":\"函数练习\","
                        + "\"homeworkType\":\"题库作业\",\"homeworkTypeCode\":1,\"subjectName\":\"数学\",\"commitState\":2,\"studentHomeworkId\":\"sh1\",\"endTime\":\"2019-05-08\"}]}}",
                "getTotalErrorCountForStudent", "{\"meta\":{\"success\":true},\"data\":{\"errorCount\":12,\"totalExerciseCount\":5}}");
        NewHomeActivity activity = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        final NewHomeWorkFragment tab = NewHomeWorkFragment.getInstance();
        // The tab sits at index 1 of the manager's fragments, so getInstance must return the
        // fragment the activity actually attached.
        assertEquals(tab, activity.getSupportFragmentManager().getFragments().get(1));
        final ListView homework = tab.getView().findViewById(R.id.homework_list_lv);
        final TextView wrong = tab.getView().findViewById(R.id.wrong_question_number_tv);
        // Polls until the list has its one row and the wrong-question text is non-empty, since the
        // replies come in off the main thread.
        ApiServer.waitFor(() -> homework.getAdapter().getCount() == 1 && wrong.length() > 0);
        assertEquals("12", wrong.getText().toString());
        assertEquals("5", ((TextView) tab.getView().findViewById(R.id.already_retraining_number_tv)).getText().toString());

        PreventContinuousClicksUtils.isClickable("");
        // The row is built by calling getView on the adapter directly, so no layout is needed. Its
        // intent is read without idling the looper, so this click starts the activity directly.
        homework.getAdapter().getView(0, null, homework).findViewById(R.id.homework_item_view_ll).performClick();
        Intent answer = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnswerSheetActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("h1", answer.getStringExtra("homework_id"));

        PreventContinuousClicksUtils.isClickable("");
        tab.getView().findViewById(R.id.homework_all_tv).performClick();
        // This link's launch is read only after the main looper has run its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeworkListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
