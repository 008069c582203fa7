/*
 * Exercises the answering screen that pages through the questions of
 * AnswerSheetActivityTest.QUESTIONS, one TopicAnswerFragment per question. Before launch, the open
 * helper seeds the DataHolder singleton with the parsed questions and one answer state per
 * question. No server answer is queued before launch, so the pages are built from those states,
 * and picked options and images are read back from them. Helpers find pages by their index
 * argument, lay out the option list, and click with the main looper drained. The last test follows
 * an answer through commit to the three server requests.
 */
package com.example.administrator.studentsclient.activity.homework.excellenthomework;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.AnswerDetailBean;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.AnswerStateBean;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.ui.fragment.homework.dailyhomework.TopicAnswerFragment;
import com.example.administrator.studentsclient.utils.DataHolder;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewAnswerActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    private NewAnswerActivity open() {
        // Each state mirrors its question's code, type and number and holds one part carrying the
        // question's first option id, matching what starting from the answer sheet stores.
        AnswerDetailBean questions = new Gson().fromJson(AnswerSheetActivityTest.QUESTIONS, AnswerDetailBean.class);
        List<AnswerStateBean> states = new ArrayList<>();
        for (AnswerDetailBean.DataBean question : questions.getData()) {
            AnswerStateBean state = new AnswerStateBean();
            state.setQuestionCode(question.getQuestionCode());
            state.setQuestionTypeId(question.getQuestionTypeId());
            state.setQuestionNum(question.getQuestionNum());
            AnswerStateBean.AnswerBean part = new AnswerStateBean.AnswerBean();
            part.setQuestionOptionsId(question.getHomeworkExerciseInfo().get(0).getQuestionOptionsId());
            state.setHomeworkExerciseInfo(new ArrayList<>(Collections.singletonList(part)));
            states.add(state);
        }
        // Both must be set before the activity is built, because its pages exist right after
        // setup.
        DataHolder.getInstance().setListBean(questions);
        DataHolder.getInstance().setAnswerStateList(states);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewAnswerActivity.class)
                .putExtra("homework_id", "hw1").putExtra("studentHomeworkId", "sh1").putExtra("index", 0);
        return Robolectric.buildActivity(NewAnswerActivity.class, intent).setup().get();
    }

    private static TopicAnswerFragment pageFragment(NewAnswerActivity activity, String index) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Pages are told apart by the string argument index, "0" being the first question.
            if (fragment instanceof TopicAnswerFragment && index.equals(fragment.getArguments().getString("index"))) {
                return (TopicAnswerFragment) fragment;
            }
        }
        // Fails the test if no fragment has that index.
        throw new AssertionError("no page " + index);
    }

    private static View page(NewAnswerActivity activity, String index) {
        return pageFragment(activity, index).getView();
    }

    private static RecyclerView options(View page) {
        RecyclerView options = page.findViewById(R.id.minor_topic_rv);
        // A RecyclerView creates no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without this.
        options.measure(0, 0);
        options.layout(0, 0, 600, 800);
        return options;
    }

    private static void click(View view) {
        PreventContinuousClicksUtils.isClickable("");
        view.performClick();
        // Click handlers may post work, so the looper is idled before the test reads the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pick(TopicAnswerFragment page, String path) {
        click(page.getView().findViewById(R.id.photo));
        // The chosen file comes back through onActivityResult with request code 188 and an OK
        // result, delivered straight to the fragment.
        page.onActivityResult(188, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
    }

    @Test
    public void aPicturePageBuiltAgainKeepsItsImagesWhenMoreArePicked() {
        NewAnswerActivity activity = open();
        TopicAnswerFragment picture = pageFragment(activity, "1");
        pick(picture, "/sdcard/a.jpg");
        picture.saveVal();
        // the pager drops a page's view out of reach and builds it again on return
        activity.getSupportFragmentManager().beginTransaction().detach(picture).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(picture).commitNow();
        pick(picture, "/sdcard/b.jpg");
        // Both picks end up in the second state in order, so rebuilding the view did not drop the
        // first image.
        assertEquals(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"), DataHolder.getInstance().getAnswerStateList().get(1).getSelectedImages());
    }

    @Test
    public void aChoicePageMadeAnewShowsItsSavedOptions() {
        NewAnswerActivity activity = open();
        TopicAnswerFragment choice = pageFragment(activity, "0");
        // Position 1 is option B of three.
        click(options(choice.getView()).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.option_content_tv));
        choice.saveVal();
        // A fresh fragment with the same arguments must rebuild its options from the stored state.
        TopicAnswerFragment again = new TopicAnswerFragment();
        again.setArguments(choice.getArguments());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, again).commitNow();
        assertEquals(3, options(again.getView()).getAdapter().getItemCount());
    }

    @Test
    public void theChosenOptionIsSubmittedWithTheHomework() throws Exception {
        final NewAnswerActivity activity = open();
        RecyclerView options = options(page(activity, "0"));
        assertEquals(3, options.getAdapter().getItemCount());
        click(options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.option_content_tv));
        // Clicking option B marks the question's single part as checked in DataHolder.
        assertTrue(DataHolder.getInstance().getAnswerStateList().get(0).getHomeworkExerciseInfo().get(0).isChecked());

        click(activity.findViewById(R.id.next_topic_ll));
        // Next moves to the picture question, shown as number 2.
        assertEquals("2", ((TextView) activity.findViewById(R.id.current_topic_num_tv)).getText().toString());
        click(activity.findViewById(R.id.commit_btn_ll));
        // The commit button shows a prompt popup before anything is sent.
        PopupWindow prompt = shadowOf(activity.getApplication()).getLatestPopupWindow();
        // the picture question is unanswered
        assertEquals(activity.getString(R.string.answerpop), ((TextView) prompt.getContentView().findViewById(R.id.prompt_content_tv)).getText().toString());

        // These are queued in request order: delete status 0, then the commit result, then the
        // answering-time call.
        api.answer("{\"meta\":{\"success\":true},\"data\":0}");
        api.answer("{\"meta\":{\"success\":true},\"data\":\"1\"}");
        api.answer("{\"meta\":{\"success\":true}}");
        click(prompt.getContentView().findViewById(R.id.confirm_tv));
        // the homework is sent once the check that it still exists has answered
        ApiServer.waitFor(() -> api.server.getRequestCount() >= 2);
        // Takes the delete-status request off the server's record, so the commit request is next.
        assertEquals("/mic_cloud_wechat/api/homeworkI/getHomeworkDeleteStatus", api.server.takeRequest(10, TimeUnit.SECONDS).getPath());
        ApiServer.waitFor(() -> api.server.getRequestCount() >= 2);
        RecordedRequest commit = api.server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/mic_cloud_wechat/api/homeworkI/commitHomework", commit.getPath());
        String body = commit.getBody().readUtf8();
        // The chosen option is sent as its letter B under option id o1 of question e1.
        assertTrue(body, body.contains("\"exerciseLibraryHomeworkQuestionId\":\"e1\"") && body.contains("\"questionOptionsId\":\"o1\",\"answer\":\"B\""));
        assertTrue(body, body.contains("\"studentHomeworkId\":\"sh1\"") && body.contains("\"behavior\":\"commit\""));
        // The unanswered picture question e2 is left out of the body.
        assertFalse(body, body.contains("\"e2\""));
        // A successful commit closes the screen.
        ApiServer.waitFor(activity::isFinishing);
        // then the answering time is sent
        assertTrue(api.server.takeRequest(10, TimeUnit.SECONDS).getPath().endsWith("/setAccessTimer"));
        assertEquals(activity.getString(R.string.commit_sucess), ShadowToast.getTextOfLatestToast());
    }
}
