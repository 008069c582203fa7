/*
 * Robolectric tests of the homework supplement screen for homework hw1. The screen first asks
 * whether the homework was deleted and only then loads the supplement, so each test queues the
 * deletion status first. The tests check the shown text, pictures and answer section, and the
 * no-data view for an empty supplement. They also check that a deleted homework closes the screen
 * with a toast and makes no second request.
 */
package com.example.administrator.studentsclient.activity.homework.dailyhomework;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeworkRemarkActivityTest {
    /**
     * A deletion-status answer with data 0, which the screen takes as not deleted;
     * AnswerSheetQuestionActivityTest reuses it.
     */
    static final String NOT_DELETED = "{\"meta\":{\"success\":true},\"data\":0}";

    @Rule
    public ApiServer api = new ApiServer();

    /**
     * seeAnswer is passed as a string extra, and 1 and 0 are the values these tests use.
     */
    private HomeworkRemarkActivity open(String seeAnswer) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeworkRemarkActivity.class)
                .putExtra("homework_id", "hw1").putExtra("is_see_supplement_answer", seeAnswer);
        return Robolectric.buildActivity(HomeworkRemarkActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheSupplementOfAHomeworkThatStillExists() throws Exception {
        api.answer(NOT_DELETED);
        // Two comma-separated picture paths fill the grid with two items, and the answer file
        // value error makes the answer text show the conversion message.
        api.answer("{\"meta\":{\"success\":true},\"data\":{\"supplementContent\":\"看第三题\","
                + "\"supplementPic\":\"/sdcard/a.jpg,/sdcard/b.jpg\",\"supplementAnswerFile\":\"error\"}}");
        final HomeworkRemarkActivity activity = open("1");
        final GridView pictures = activity.findViewById(R.id.supplement_question_gv);
        ApiServer.waitFor(() -> pictures.getAdapter().getCount() == 2);
        // The requests come in order: deletion status first, then the supplement request carrying
        // the homework id.
        assertEquals("/mic_cloud_wechat/api/homeworkI/getHomeworkDeleteStatus", api.server.takeRequest(1, TimeUnit.SECONDS).getPath());
        assertTrue(api.server.takeRequest(1, TimeUnit.SECONDS).getBody().readUtf8().contains("\"homeworkId\":\"hw1\""));
        assertEquals("看第三题", ((TextView) activity.findViewById(R.id.remark_question_content_tv)).getText().toString());
        assertEquals(activity.getString(R.string.supplement_answer_file_conversion), ((TextView) activity.findViewById(R.id.answer_tv)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.supplement_answer_ll).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.no_data_ll).getVisibility());
    }

    @Test
    public void anEmptySupplementShowsTheNoDataView() throws Exception {
        api.answer(NOT_DELETED);
        // The picture value is only commas, so the split yields no paths, and with no content the
        // no-data view shows.
        api.answer("{\"meta\":{\"success\":true},\"data\":{\"supplementPic\":\",,\"}}");
        final HomeworkRemarkActivity activity = open("0");
        ApiServer.waitFor(() -> activity.findViewById(R.id.no_data_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.supplement_slv).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.supplement_answer_ll).getVisibility());
    }

    @Test
    public void aDeletedHomeworkClosesTheScreen() throws Exception {
        api.answer("{\"meta\":{\"success\":true},\"data\":1}");
        final HomeworkRemarkActivity activity = open("1");
        ApiServer.waitFor(activity::isFinishing);
        // 608 is the result code the screen sets in this case.
        assertEquals(608, shadowOf(activity).getResultCode());
        assertEquals(activity.getString(R.string.homework_delete), ShadowToast.getTextOfLatestToast());
        // Only the deletion check was made, and the supplement was never requested.
        assertEquals(1, api.server.getRequestCount());
    }
}
