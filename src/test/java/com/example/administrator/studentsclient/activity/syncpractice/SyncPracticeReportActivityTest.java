/*
 * Robolectric tests for the practice report screen, where the practice_report_flag extra picks
 * which question-bank endpoint is called. The reply's questions are grouped into answer-state rows
 * and kept in DataHolder, and the analysis button then opens SinglePointBreachAnswerActivity. The
 * first test also builds that activity from the captured intent to check its first page. The
 * second checks that an empty report shows the no-data view and that the button only toasts.
 */
package com.example.administrator.studentsclient.activity.syncpractice;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.singlepointbreach.SinglePointBreachAnswerActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.utils.DataHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static com.example.administrator.studentsclient.activity.homework.singlepointbreach.SinglePointBreachAnswerActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SyncPracticeReportActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    /**
     * Flag "1" leads to the synchronous exercise endpoint and "0" to the single breakthrough one,
     * as the two tests assert; practice_id becomes synExeId in the body.
     */
    private static SyncPracticeReportActivity start(String flag) {
        Intent intent = new Intent(RuntimeEnvironment.application, SyncPracticeReportActivity.class)
                .putExtra("practice_report_flag", flag).putExtra("practice_id", "p1");
        return Robolectric.buildActivity(SyncPracticeReportActivity.class, intent).setup().get();
    }

    @Test
    public void reportGroupsAnswersAndOpensTheAnalysis() throws Exception {
        // Single-choice template whose two placeholders are the question number and the option id,
        // with answer B and student answer A marked wrong.
        String single = "{\"questionNum\":\"%s\",\"questionType\":\"51\",\"questionTypeName\":\"单选题\",\"optionsInfoWithBLOBs\":"
                + "[{\"id\":\"o%s\",\"optionA\":\"1\",\"optionB\":\"2\",\"questionAnswer\":\"B\",\"studentAnswer\":\"A\",\"rightWrongFlg\":\"0\"}]}";
        // Three questions are sent: two of type 51 and one of type 54 with two options.
        api.answer("{\"meta\":{\"success\":true},\"data\":[" + String.format(single, "1", "1") + "," + String.format(single, "2", "2") + ","
                + "{\"questionNum\":\"3\",\"questionType\":\"54\",\"questionTypeName\":\"综合题\",\"optionsInfoWithBLOBs\":[{\"id\":\"o3\"},{\"id\":\"o4\"}]}]}");
        final SyncPracticeReportActivity activity = start("1");
        final RecyclerView rows = activity.findViewById(R.id.answer_state_rv);
        ApiServer.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        RecordedRequest request = api.server.takeRequest();
        assertEquals("/mic_cloud_wechat/api/synchronousExercise/getSynExeQuestionBankInfo", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("\"synExeId\":\"p1\""));
        // questions 1 and 2 share a row, the two-part question 3 has its own
        assertEquals(2, rows.getAdapter().getItemCount());
        // DataHolder keeps every question, 3, even though the adapter groups them into 2 rows.
        assertEquals(3, DataHolder.getInstance().getPracticeDetailBeanList().size());

        // click is the shared helper from SinglePointBreachAnswerActivityTest.
        click(activity.findViewById(R.id.view_parsing_tv));
        Intent analysis = shadowOf(activity).getNextStartedActivity();
        assertEquals(SinglePointBreachAnswerActivity.class.getName(), analysis.getComponent().getClassName());
        // The analysis activity is built from the captured intent, so it shows the first of the
        // three questions.
        SinglePointBreachAnswerActivity answers = Robolectric.buildActivity(SinglePointBreachAnswerActivity.class, analysis).setup().get();
        // "1/3" is the first question's position out of the three held questions.
        assertEquals("1/3", ((TextView) answers.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("正确答案：B", ((TextView) answers.findViewById(R.id.correct_answer_tv)).getText().toString());
        assertEquals("你的答案：A", ((TextView) answers.findViewById(R.id.your_answer_tv)).getText().toString());
        assertEquals("关闭", ((TextView) answers.findViewById(R.id.commit_btn_tv)).getText().toString());
    }

    @Test
    public void emptySinglePointReportShowsNoDataAndNoAnalysis() throws Exception {
        api.answer("{\"meta\":{\"success\":true},\"data\":[]}");
        final SyncPracticeReportActivity activity = start("0");
        assertEquals("/mic_cloud_wechat/api/singleBreakthrough/getSpbtQuestionBankInfo", api.server.takeRequest().getPath());
        ApiServer.waitFor(() -> activity.findViewById(R.id.no_data_ll).getVisibility() == View.VISIBLE);
        click(activity.findViewById(R.id.view_parsing_tv));
        // With no questions the analysis button shows a toast and starts nothing, which the null
        // next intent confirms.
        assertEquals("暂无练习信息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
