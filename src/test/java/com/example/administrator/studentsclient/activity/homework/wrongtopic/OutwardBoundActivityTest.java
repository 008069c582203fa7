/*
 * Robolectric tests for the outward-bound question screen, run against a scripted API server. Each
 * test queues the server's JSON reply, opens the activity with one knowledge code, subject 5 and
 * error question bank id q1, and answers by clicking option views. Most tests then confirm
 * submission in a popup and read the ParentHWSubmitBean that the screen hands to the correcting
 * activity. The helpers open, click and answerBothSmallQuestions are shared by the tests, and
 * every click idles the main looper so that work posted by the click handler has run before the
 * next step looks at the screen.
 */
package com.example.administrator.studentsclient.activity.homework.wrongtopic;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.dailyhomework.CorrectsPagerByOwnActivity;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.KnowledgeListBean;
import com.example.administrator.studentsclient.bean.parentstudy.ParentHWSubmitBean;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OutwardBoundActivityTest {
    /**
     * The five %s slots are, in order, questionBankId, questionNum, useFlag, the option id and
     * questionAnswer, and questionType is fixed at 51. For example, format(QUESTION, "x1", "2",
     * "1", "o1", "B") gives a usable question x1 whose single option entry o1 has answer B.
     */
    private static final String QUESTION = "{\"questionBankId\":\"%s\",\"questionNum\":\"%s\",\"questionType\":\"51\",\"questionChildTypeName\":\"单选题\","
            + "\"questionContent\":\"<p>1+1=?</p>\",\"useFlag\":\"%s\",\"optionsInfoWithBLOBs\":[{\"id\":\"%s\",\"optionA\":\"1\",\"optionB\":\"2\",\"questionAnswer\":\"%s\"}]}";

    /**
     * Each test queues its replies through api.answer before it opens the activity, and it reads
     * the recorded requests from api.server.
     */
    @Rule
    public ApiServer api = new ApiServer();

    /**
     * The extras are what the first test finds again: subject 5 shows up as subjectId in the
     * request body and as paperType in the submit bean, and q1 shows up as its
     * errorQuestionBankId. Because setup() takes the activity through resume, its first request
     * has already been sent when this returns.
     */
    private OutwardBoundActivity open() {
        KnowledgeListBean knowledge = new KnowledgeListBean();
        knowledge.setKnowledgeCode("k1");
        ArrayList<KnowledgeListBean> codes = new ArrayList<>();
        codes.add(knowledge);
        Intent intent = new Intent().putParcelableArrayListExtra("knowledgeCode", codes)
                .putExtra("subjectid", 5).putExtra("error_question_bank_id", "q1");
        return Robolectric.buildActivity(OutwardBoundActivity.class, intent).setup().get();
    }

    private void click(View view) {
        // Each click first goes through the repeat-click utility with a test key, and the tests
        // expect clicks made in quick succession to all take effect.
        PreventContinuousClicksUtils.isClickable("test");
        view.performClick();
        // Without this idle, a popup or started activity posted by the click handler would not yet
        // exist when the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the two small questions' pages and picks the first option on each. */
    private ViewPager answerBothSmallQuestions(final OutwardBoundActivity activity) throws Exception {
        // The questions arrive asynchronously, so this polls until the pager exists and holds both
        // small-question pages.
        ApiServer.waitFor(() -> activity.findViewById(R.id.minor_topic_vp) != null
                && ((ViewPager) activity.findViewById(R.id.minor_topic_vp)).getChildCount() == 2);
        ViewPager pages = activity.findViewById(R.id.minor_topic_vp);
        // Each pass answers the current page and then presses next, so the pager ends on index 1,
        // which the second test asserts.
        for (int page = 0; page < 2; page++) {
            RecyclerView options = pages.getChildAt(page).findViewById(R.id.topic_answer_info_rv);
            // A RecyclerView creates no child views until it is measured and laid out, and
            // getChildAt would return null without these two calls.
            options.measure(0, 0);
            options.layout(0, 0, 800, 600);
            // the small question's text, then its options (是 and 否 for true or false)
            click(options.getChildAt(2));
            click(activity.findViewById(R.id.next_topic_ll));
        }
        return pages;
    }

    /**
     * Only x1 has useFlag 1, so it must be the single entry in the submission, with its own option
     * id and answer.
     */
    @Test
    public void answeringTheUsableQuestionHandsItsAnswerToTheCorrecting() throws Exception {
        // the first question is not to be used: the second one is the only page
        api.answer("{\"meta\":{\"success\":true},\"data\":[" + String.format(QUESTION, "x0", "1", "0", "o0", "A") + ","
                + String.format(QUESTION, "x1", "2", "1", "o1", "B") + "]}");
        final OutwardBoundActivity activity = open();
        // takeRequest blocks until the activity's first request arrives, and the body must carry
        // the knowledge code and subject id taken from open's extras.
        String body = api.server.takeRequest().getBody().readUtf8();
        assertTrue(body, body.contains("\"knowledgeListParams\":[{\"knowledgeCode\":\"k1\"}]") && body.contains("\"subjectId\":5"));
        // The usable question is shown in the single-page list, and the test waits for its two
        // child views before clicking.
        ApiServer.waitFor(() -> activity.findViewById(R.id.minor_topic_rv) != null
                && ((RecyclerView) activity.findViewById(R.id.minor_topic_rv)).getChildCount() == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.commit_btn_ll).getVisibility());

        RecyclerView options = activity.findViewById(R.id.minor_topic_rv);
        click(options.getChildAt(1));
        click(activity.findViewById(R.id.commit_btn_ll));
        // Clicking commit shows a confirmation popup, and its confirm button is what starts the
        // correcting screen.
        PopupWindow confirm = shadowOf(activity.getApplication()).getLatestPopupWindow();
        click(confirm.getContentView().findViewById(R.id.confirm_tv));

        Intent correcting = shadowOf(activity).getNextStartedActivity();
        assertEquals(CorrectsPagerByOwnActivity.class.getName(), correcting.getComponent().getClassName());
        ParentHWSubmitBean submit = (ParentHWSubmitBean) correcting.getSerializableExtra("data");
        assertEquals("q1", submit.getErrorQuestionBankId());
        // paperType carries the subject id 5 that open passed as subjectid.
        assertEquals(5, submit.getPaperType());
        ParentHWSubmitBean.QuestionInfoList answer = submit.getQuestionInfoList().get(0);
        assertEquals("x1", answer.getQuestionBankId());
        assertEquals("o1", answer.getQuestionOptionsId());
        assertEquals("B", answer.getQuestionAnswer());
        // Both the question's answer and the chosen answer come out as B, the questionAnswer of
        // x1's option entry.
        assertEquals("B", answer.getAnswer());
    }

    @Test
    public void eachSmallQuestionIsAnsweredOnItsOwnPage() throws Exception {
        // A single type-51 question with two optionsInfoWithBLOBs entries, each with its own
        // optionInfo, is expected to produce two pager pages.
        api.answer("{\"meta\":{\"success\":true},\"data\":[{\"questionBankId\":\"x1\",\"questionNum\":\"1\",\"questionType\":\"51\","
                + "\"questionContent\":\"<p>阅读</p>\",\"useFlag\":\"1\",\"optionsInfoWithBLOBs\":["
                + "{\"id\":\"o1\",\"optionInfo\":\"第一问\",\"optionA\":\"1\",\"optionB\":\"2\"},"
                + "{\"id\":\"o2\",\"optionInfo\":\"第二问\",\"optionA\":\"3\",\"optionB\":\"4\"}]}]}");
        final OutwardBoundActivity activity = open();
        ViewPager pages = answerBothSmallQuestions(activity);
        // The total counter on the first page reads /2, one for each small question.
        assertEquals("/2", ((TextView) pages.getChildAt(0).findViewById(R.id.total_topic_num_tv)).getText().toString());
        assertEquals(1, pages.getCurrentItem());
        click(activity.findViewById(R.id.commit_btn_ll));
        PopupWindow confirm = shadowOf(activity.getApplication()).getLatestPopupWindow();
        // The commit popup asks for confirmation before anything is sent.
        assertEquals("确定提交吗？", ((TextView) confirm.getContentView().findViewById(R.id.prompt_content_tv)).getText().toString());
    }

    @Test
    public void eachTrueFalseSmallQuestionSendsOnlyItsOwnAnswer() throws Exception {
        // This is a true-or-false question (type 52) whose two entries carry no options, so the
        // answer for each small question comes from the choice clicked on its own page.
        api.answer("{\"meta\":{\"success\":true},\"data\":[{\"questionBankId\":\"x1\",\"questionNum\":\"1\",\"questionType\":\"52\","
                + "\"questionContent\":\"<p>判断</p>\",\"useFlag\":\"1\",\"optionsInfoWithBLOBs\":["
                + "{\"id\":\"o1\",\"optionInfo\":\"第一问\"},{\"id\":\"o2\",\"optionInfo\":\"第二问\"}]}]}");
        final OutwardBoundActivity activity = open();
        answerBothSmallQuestions(activity);
        click(activity.findViewById(R.id.commit_btn_ll));
        PopupWindow confirm = shadowOf(activity.getApplication()).getLatestPopupWindow();
        click(confirm.getContentView().findViewById(R.id.confirm_tv));

        ParentHWSubmitBean submit = (ParentHWSubmitBean) shadowOf(activity).getNextStartedActivity().getSerializableExtra("data");
        // Each of the two submission entries holds just the single answer given on its own page,
        // here 1.
        assertEquals("1", submit.getQuestionInfoList().get(0).getAnswer());
        assertEquals("1", submit.getQuestionInfoList().get(1).getAnswer());
    }

    @Test
    public void unsuccessfulAnswerSaysTheQuestionsCouldNotBeHad() throws Exception {
        // A reply with success false and no data must show the failure toast.
        api.answer("{\"meta\":{\"success\":false}}");
        open();
        // The reply is handled asynchronously, so the test waits for a toast before it checks the
        // text.
        ApiServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("获取题目失败", ShadowToast.getTextOfLatestToast());
    }
}
