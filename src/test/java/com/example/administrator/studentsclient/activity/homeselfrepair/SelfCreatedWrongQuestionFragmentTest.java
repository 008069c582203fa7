/*
 * Checks the self-created wrong-question fragment while it is hosted in MyWrongBookActivity.
 * Tapping the add entry starts AddWrongQuestionActivity. The chapter picker starts nothing until a
 * subject list has been handed to onGetSubjectList. Once a subject is known, the picker opens
 * GetChapterActivity with that subject's id. The chapter result it returns makes the fragment send
 * a request whose body carries the chosen textbook and chapter ids, which the test finds by
 * scanning the ApiServer rule's recorded requests by path.
 */
package com.example.administrator.studentsclient.activity.homeselfrepair;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.wrongbook.GetChapterActivity;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.ui.fragment.homeselfrepair.SelfCreatedWrongQuestionFragment;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelfCreatedWrongQuestionFragmentTest {
    @Rule
    public ApiServer api = new ApiServer();

    @Test
    public void addsAQuestionAndPicksChaptersOnlyOnceASubjectIsKnown() throws Exception {
        // Answers.byPath is given no endpoint pairs here, and it is called before the host
        // activity is built and set up.
        Answers.byPath(api);
        ActivityController<MyWrongBookActivity> controller = Robolectric.buildActivity(MyWrongBookActivity.class).setup();
        MyWrongBookActivity host = controller.get();
        SelfCreatedWrongQuestionFragment fragment = SelfCreatedWrongQuestionFragment.getInstance();
        // commitNow attaches the fragment synchronously, so its view exists for the findViewById
        // calls that follow.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // Calling the click guard with a different key resets it, so the guarded tap below is not
        // dropped as a repeat.
        PreventContinuousClicksUtils.isClickable("test");
        fragment.getView().findViewById(R.id.add_wrong_question_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AddWrongQuestionActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        fragment.getView().findViewById(R.id.selection_section_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No subject is loaded yet, so tapping the chapter picker must start no activity.
        assertNull(shadowOf(host).getNextStartedActivity());
        SubjectBean.DataBean math = new SubjectBean.DataBean();
        math.setSubjectId(2);
        math.setExamSubjectName("数学");
        // Feeds the subject list straight into the fragment's callback instead of waiting for a
        // server answer, which makes subject id 2 the known subject.
        fragment.onGetSubjectList(Collections.singletonList(math));
        PreventContinuousClicksUtils.isClickable("test");
        fragment.getView().findViewById(R.id.selection_section_tv).performClick();
        Intent chapter = shadowOf(host).getNextStartedActivity();
        assertEquals(GetChapterActivity.class.getName(), chapter.getComponent().getClassName());
        // The subject id 2 set above must travel as the subjectId extra; 0 is only the fallback
        // used when the extra is absent.
        assertEquals(2, chapter.getIntExtra("subjectId", 0));

        // Drains every request recorded so far, waiting up to 200 ms for each one, so the search
        // below only sees requests sent after the chapter result.
        while (api.server.takeRequest(200, TimeUnit.MILLISECONDS) != null) {
        }
        // Hands the picker's RESULT_OK back to the host, with chapter id c1 and textbook id t1.
        shadowOf(host).receiveResult(chapter, Activity.RESULT_OK, new Intent().putExtra("chapterName", "第一章")
                .putExtra("chapterId", "c1").putExtra("textBookId", "t1"));
        String list = null;
        // Takes requests until one hits the bare /mic_cloud_wechat/ path. If none arrives within 5
        // s, takeRequest returns null, getPath throws, and the test fails.
        while (list == null) {
            RecordedRequest request = api.server.takeRequest(5, TimeUnit.SECONDS);
            if (request.getPath().equals("/mic_cloud_wechat/")) {
                list = request.getBody().readUtf8();
            }
        }
        // The body must name textbook t1 and text node c1. The body itself serves as the failure
        // message.
        assertTrue(list, list.contains("\"textbookId\":\"t1\"") && list.contains("\"textNodeId\":\"c1\""));
        controller.destroy();
    }
}
