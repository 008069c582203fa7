/*
 * Tests the practice answering screen in sync-practice mode, with report flag "1", and in
 * single-breakthrough mode, with flag "0". It also provides helpers other tests import. Each test
 * queues the question reply, waits for rows to bind, picks answers, queues the commit reply and
 * confirms. It then checks the endpoint, the body, and the report screen started after success.
 * Failure, recreation, analysis display, and a subjective answer with a drawn picture are covered
 * too.
 */
package com.example.administrator.studentsclient.activity.homework.singlepointbreach;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.syncpractice.SyncPracticeReportActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SinglePointBreachAnswerActivityTest {
    /** One single-choice question with one small question, options A and B. */
    public static final String QUESTIONS = "{\"meta\":{\"success\":true},\"data\":[{\"questionBankId\":\"q1\",\"questionNum\":\"1\","
            + "\"questionType\":\"51\",\"questionTypeName\":\"单选题\",\"questionChildTypeName\":\"单选题\",\"questionContent\":\"<p>1+1=?</p>\","
            + "\"optionsInfoWithBLOBs\":[{\"id\":\"o1\",\"optionA\":\"1\",\"optionB\":\"2\",\"questionAnswer\":\"B\"}]}]}";

    @Rule
    public ApiServer api = new ApiServer();

    /**
     * Builds and sets up the screen for the given report flag. The question request is sent during
     * setup.
     */
    public static SinglePointBreachAnswerActivity start(String flag) {
        return controller(flag).get();
    }

    /**
     * Node id N36 reaches the palette as homework_id, and knowledge code k1 is sent as
     * knowledgePointCode in single-breakthrough mode.
     */
    static ActivityController<SinglePointBreachAnswerActivity> controller(String flag) {
        Intent intent = new Intent(RuntimeEnvironment.application, SinglePointBreachAnswerActivity.class)
                .putExtra("is_answer_target", true).putExtra("practice_report_flag", flag).putExtra("subjectid", 20)
                .putExtra("node_id", "n1").putExtra("node_id_thirty_six", "N36").putExtra("knowledge_code", "k1");
        return Robolectric.buildActivity(SinglePointBreachAnswerActivity.class, intent).setup();
    }

    /** Clicks as a user would after a pause: PreventContinuousClicksUtils' one-second guard is reset first. */
    public static void click(View view) {
        // Setting the private static lastClickTime to 0 makes the next click look long after the
        // last one. If the field cannot be found or set, the test fails with an AssertionError.
        try {
            java.lang.reflect.Field last = PreventContinuousClicksUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        // Draining the main looper runs what the click posted, such as showing a popup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A popup must already be showing, because the latest one is used without a check.
     */
    public static void confirmPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.application).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.confirm_tv));
    }

    @Test
    public void syncPracticeSubmitsChosenOptionAndOpensReport() throws Exception {
        api.answer(QUESTIONS);
        final SinglePointBreachAnswerActivity activity = start("1");
        // Two children mean options A and B are bound. Child 1 is B, which the commit body later
        // carries.
        ApiServer.waitFor(() -> ((RecyclerView) activity.findViewById(R.id.minor_topic_rv)).getChildCount() == 2);
        // The title counts questions as current/total, 1/1 for the single question.
        assertEquals("1/1", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        RecordedRequest load = api.server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/mic_cloud_wechat/api/synchronousExercise/getSynchronousExercise", load.getPath());

        click(((RecyclerView) activity.findViewById(R.id.minor_topic_rv)).getChildAt(1));
        // The commit reply is queued after the load reply was used. Its data p1 becomes the
        // practice id passed to the report.
        api.answer("{\"meta\":{\"success\":true},\"data\":\"p1\"}");
        click(activity.findViewById(R.id.commit_btn_ll));
        confirmPopup();
        RecordedRequest commit = api.server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/mic_cloud_wechat/api/synchronousExercise/insertSynchronousExerciseAnswers", commit.getPath());
        String body = commit.getBody().readUtf8();
        assertTrue(body, body.contains("\"questionOptionsId\":\"o1\""));
        assertTrue(body, body.contains("\"answer\":\"B\""));
        assertTrue(body, body.contains("\"nodeId\":\"n1\""));

        // After a successful submit, the screen finishes and starts the report with the practice
        // id and the same flag.
        ApiServer.waitFor(() -> activity.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(SyncPracticeReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("p1", report.getStringExtra("practice_id"));
        assertEquals("1", report.getStringExtra("practice_report_flag"));
    }

    @Test
    public void aRecreatedScreenStillSubmits() throws Exception {
        // Two load replies: one for the first instance and one for the instance built by recreate,
        // which loads again.
        api.answer(QUESTIONS);
        api.answer(QUESTIONS);
        ActivityController<SinglePointBreachAnswerActivity> controller = controller("1");
        ApiServer.waitFor(() -> ((RecyclerView) controller.get().findViewById(R.id.minor_topic_rv)).getChildCount() == 2);
        // recreate tears down and rebuilds the activity, and from here the test uses only the new
        // instance.
        final SinglePointBreachAnswerActivity activity = controller.recreate().get();
        // Waiting for both the second request and the title keeps the test from reading the title
        // before the second load is applied.
        ApiServer.waitFor(() -> api.server.getRequestCount() == 2 && "1/1".equals(((TextView) activity.findViewById(R.id.title_tv)).getText().toString()));
        api.answer("{\"meta\":{\"success\":true},\"data\":\"p1\"}");
        click(activity.findViewById(R.id.commit_btn_ll));
        confirmPopup();
        ApiServer.waitFor(() -> activity.isFinishing());
    }

    /**
     * Depth-first search that appends every matching view, the root included, in tree order.
     * Nested views sharing an id are all collected.
     */
    public static void findAll(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findAll(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    @Test
    public void compoundQuestionSendsOneAnswerPerSmallQuestion() throws Exception {
        // Type 54 with two option sets, o1 and o2. Each is a small question with options x and y.
        api.answer("{\"meta\":{\"success\":true},\"data\":[{\"questionBankId\":\"q2\",\"questionNum\":\"1\",\"questionType\":\"54\","
                + "\"questionTypeName\":\"综合题\",\"questionChildTypeName\":\"综合题\",\"optionsInfoWithBLOBs\":["
                + "{\"id\":\"o1\",\"optionA\":\"x\",\"optionB\":\"y\"},{\"id\":\"o2\",\"optionA\":\"x\",\"optionB\":\"y\"}]}]}");
        final SinglePointBreachAnswerActivity activity = start("0");
        final List<View> smallQuestions = new ArrayList<>();
        // The list is rebuilt on each poll because the small-question views appear as the page
        // binds. The wait ends once both exist and the second shows its title and two options.
        ApiServer.waitFor(() -> {
            smallQuestions.clear();
            findAll(activity.getWindow().getDecorView(), R.id.topic_answer_info_rv, smallQuestions);
            return smallQuestions.size() == 2 && ((RecyclerView) smallQuestions.get(1)).getChildCount() == 3;
        });
        assertEquals("/mic_cloud_wechat/api/singleBreakthrough/getSpbtExercises", api.server.takeRequest().getPath());
        // each small question: its title, then A and B
        click(((RecyclerView) smallQuestions.get(0)).getChildAt(1));
        // The first small question gets A (child 1) and the second gets B (child 2).
        click(((RecyclerView) smallQuestions.get(1)).getChildAt(2));
        api.answer("{\"meta\":{\"success\":true},\"data\":\"p2\"}");
        click(activity.findViewById(R.id.commit_btn_ll));
        TextView prompt = shadowOf(RuntimeEnvironment.application).getLatestPopupWindow().getContentView().findViewById(R.id.prompt_content_tv);
        // With every small question answered, the prompt has no unanswered warning.
        assertEquals("确定提交吗？", prompt.getText().toString());
        confirmPopup();
        RecordedRequest commit = api.server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/mic_cloud_wechat/api/singleBreakthrough/insertSpbtExercisesAnswers", commit.getPath());
        String body = commit.getBody().readUtf8();
        assertTrue(body, body.contains("\"knowledgePointCode\":\"k1\""));
        // The pattern needs o1 with A to come before o2 with B, one answer per small question in
        // order. (?s) lets .* cross line breaks.
        assertTrue(body, body.matches("(?s).*\"o1\".*\"answer\":\"A\".*\"o2\".*\"answer\":\"B\".*"));
        ApiServer.waitFor(() -> activity.isFinishing());
        // Flag "0" is passed through to the report screen.
        assertEquals("0", shadowOf(activity).getNextStartedActivity().getStringExtra("practice_report_flag"));
    }

    @Test
    public void unansweredSubmitAsksFirstAndAFailedSubmitKeepsTheAnswers() throws Exception {
        api.answer(QUESTIONS);
        final SinglePointBreachAnswerActivity activity = start("1");
        ApiServer.waitFor(() -> ((RecyclerView) activity.findViewById(R.id.minor_topic_rv)).getChildCount() == 2);
        // Nothing is chosen, so the prompt warns about unanswered questions and the no_enable_v
        // cover shows while it is open. Cancel hides the cover and sends nothing, leaving only the
        // load request.
        click(activity.findViewById(R.id.commit_btn_ll));
        PopupWindow popup = shadowOf(RuntimeEnvironment.application).getLatestPopupWindow();
        assertEquals("还有题目没有作答，确定提交吗？", ((TextView) popup.getContentView().findViewById(R.id.prompt_content_tv)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_enable_v).getVisibility());
        click(popup.getContentView().findViewById(R.id.cancel_tv));
        assertEquals(View.GONE, activity.findViewById(R.id.no_enable_v).getVisibility());
        assertEquals(1, api.server.getRequestCount());

        // A reply with success false makes the submit fail. The toast appears, the screen stays
        // open, and the cover is hidden again, so the answers can be changed and sent once more.
        api.answer("{\"meta\":{\"success\":false},\"data\":\"\"}");
        click(activity.findViewById(R.id.commit_btn_ll));
        confirmPopup();
        ApiServer.waitFor(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, api.server.getRequestCount());
        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, activity.findViewById(R.id.no_enable_v).getVisibility());
    }

    @Test
    public void analysisShowsTheAnalysisHtmlAsGiven() throws Exception {
        // The replace inserts analysis HTML right after the question number in the shared fixture.
        api.answer(QUESTIONS.replace("\"questionNum\":\"1\",", "\"questionNum\":\"1\",\"questionAnalysis\":\"<p>2</p><img src='a.png'>\","));
        final SinglePointBreachAnswerActivity activity = start("1");
        ApiServer.waitFor(() -> ((RecyclerView) activity.findViewById(R.id.minor_topic_rv)).getChildCount() == 2);
        click(activity.findViewById(R.id.view_analysis_ll));
        WebView analysis = shadowOf(RuntimeEnvironment.application).getLatestPopupWindow().getContentView().findViewById(R.id.analysis_detail_wv);
        // The WebView must get the analysis string unchanged, the img tag with its relative source
        // included.
        assertEquals("<p>2</p><img src='a.png'>", shadowOf(analysis).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void subjectiveAnswerSendsSelfMarkAndPaletteImage() throws Exception {
        // Type 53 with one option set, o3. For it the screen shows the short-answer area instead
        // of option rows.
        api.answer("{\"meta\":{\"success\":true},\"data\":[{\"questionBankId\":\"q3\",\"questionNum\":\"1\",\"questionType\":\"53\","
                + "\"questionTypeName\":\"解答题\",\"questionChildTypeName\":\"解答题\",\"optionsInfoWithBLOBs\":[{\"id\":\"o3\",\"optionInfo\":\"<p>写出过程</p>\"}]}]}");
        final SinglePointBreachAnswerActivity activity = start("1");
        ApiServer.waitFor(() -> activity.findViewById(R.id.short_answer_sv).getVisibility() == View.VISIBLE);
        // Marking the answer correct is later sent as studentScore 1.
        click(activity.findViewById(R.id.answer_correct_rb));
        click(activity.findViewById(R.id.palette));
        Intent palette = shadowOf(activity).getNextStartedActivity();
        assertEquals("N36", palette.getStringExtra("homework_id"));
        // A three-byte file is written in the app's files directory and returned as the saved
        // image path.
        File image = new File(RuntimeEnvironment.application.getFilesDir(), "drawn.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The palette result is delivered with code 810, and the file path goes in
        // save_image_path.
        shadowOf(activity).receiveResult(palette, 810, new Intent().putExtra("save_image_path", image.getPath()));
        Fragment page = activity.getSupportFragmentManager().getFragments().get(0);
        // The first page's answer picture list then holds the one image.
        assertEquals(1, ((RecyclerView) page.getView().findViewById(R.id.answer_img_srv)).getAdapter().getItemCount());

        api.answer("{\"meta\":{\"success\":true},\"data\":\"p3\"}");
        click(activity.findViewById(R.id.commit_btn_ll));
        confirmPopup();
        // The first recorded request is the load and is dropped. The next one is the commit.
        api.server.takeRequest();
        String body = api.server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8();
        assertTrue(body, body.contains("\"studentScore\":\"1\",\"picFlag\":1"));
        // The commit body is multipart, with the picture in a part named saveAnswerPicList next to
        // studentScore 1 and picFlag 1.
        assertTrue(body, body.contains("name=\"saveAnswerPicList\""));
    }
}
