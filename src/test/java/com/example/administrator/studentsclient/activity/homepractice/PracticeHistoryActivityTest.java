/*
 * Drives the practice-history screen in its sync-practice mode against a local HTTP server. The
 * server answers the subject-list request and then the history request. The test checks that the
 * history is asked for with the first subject's id and that tapping a record opens its report. The
 * flag passed in the intent selects the mode and is handed on unchanged to the report screen.
 */
package com.example.administrator.studentsclient.activity.homepractice;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.syncpractice.SyncPracticeReportActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.example.administrator.studentsclient.activity.homework.singlepointbreach.SinglePointBreachAnswerActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PracticeHistoryActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    @Test
    public void syncHistoryListsRecordsOfFirstSubjectAndOpensItsReport() throws Exception {
        // The subject list is answered first and the history list second, the same order in which
        // the two requests are read back below.
        api.answer("{\"meta\":{\"success\":true},\"data\":[{\"subjectId\":20,\"examSubjectName\":\"数学\"}]}");
        api.answer("{\"meta\":{\"success\":true},\"data\":{\"list\":[{\"synExeId\":\"s1\",\"spbtId\":\"b1\",\"title\":\"第一单元\","
                + "\"createTime\":1700000000000,\"exerciseScoringRate\":90,\"answerTime\":\"05:00\"}]}}");
        // The flag "1" puts the screen in sync-practice mode, as the title checked next shows.
        Intent intent = new Intent(RuntimeEnvironment.application, PracticeHistoryActivity.class).putExtra("practice_report_flag", "1");
        final PracticeHistoryActivity activity = Robolectric.buildActivity(PracticeHistoryActivity.class, intent).setup().get();
        assertEquals("同步练习记录", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        final ListView list = activity.findViewById(R.id.report_list_lv);
        // Rows appear only after both responses are handled, so the test waits for the single
        // record before reading requests or rows.
        ApiServer.waitFor(() -> list.getChildCount() == 1);
        assertEquals("/mic_cloud_wechat/api/homeworkI/getSubjectList", api.server.takeRequest().getPath());
        String history = api.server.takeRequest().getBody().readUtf8();
        // Subject 20 is the only subject in the first answer, so it must be the one sent with the
        // history request.
        assertTrue(history, history.contains("\"subjectId\":20"));
        assertEquals("第一单元", ((TextView) list.getChildAt(0).findViewById(R.id.sync_history_name_tv)).getText().toString());

        click(list.getChildAt(0).findViewById(R.id.sync_history_));
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(SyncPracticeReportActivity.class.getName(), report.getComponent().getClassName());
        // The report gets the record's synExeId, s1, not its spbtId, b1.
        assertEquals("s1", report.getStringExtra("practice_id"));
        assertEquals("1", report.getStringExtra("practice_report_flag"));
    }
}
