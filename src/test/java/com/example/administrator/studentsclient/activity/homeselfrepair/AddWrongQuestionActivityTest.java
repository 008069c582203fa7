/*
 * Checks that the add-wrong-question screen refuses to pick a chapter until a subject is chosen. A
 * subject is picked from a popup list; the chapter picker then gets that subject's id, and its
 * result fills the chapter label. Subjects come from a single queued answer shared with the
 * wrong-book tests.
 */
package com.example.administrator.studentsclient.activity.homeselfrepair;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.wrongbook.GetChapterActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddWrongQuestionActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    /**
     * Clicks, then runs every task queued on the main looper, so work the click posts is done
     * before the next assertion.
     */
    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aChapterIsPickedForTheChosenSubjectOnly() throws Exception {
        api.answer(MyWrongBookActivityTest.SUBJECTS);
        AddWrongQuestionActivity activity = Robolectric.setupActivity(AddWrongQuestionActivity.class);
        // Waits for the screen's subject request; the short sleep and the idle then let the
        // response reach the main thread before the popup is opened.
        api.server.takeRequest();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        click(activity.findViewById(R.id.selection_chapter_ll));
        assertEquals("请选择一个科目", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(activity.findViewById(R.id.add_subject_ll));
        RecyclerView subjects = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sub_rv);
        // The popup's RecyclerView has no size of its own, so it is measured and laid out to
        // create its rows; otherwise getChildAt returns null.
        subjects.measure(0, 0);
        subjects.layout(0, 0, 600, 600);
        // Row 1 is the second subject in SUBJECTS, subjectId 3, which the chapter intent below
        // must carry.
        click(subjects.getChildAt(1));
        assertEquals("英语", ((TextView) activity.findViewById(R.id.selected_subject_name_tv)).getText().toString());

        PreventContinuousClicksUtils.isClickable("test"); // a second tap within a second counts as a double click
        click(activity.findViewById(R.id.selection_chapter_ll));
        ShadowActivity.IntentForResult chapter = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GetChapterActivity.class.getName(), chapter.intent.getComponent().getClassName());
        assertEquals(3, chapter.intent.getIntExtra("subjectId", 0));
        // The returned chapter name is shown in the chapter label.
        shadowOf(activity).receiveResult(chapter.intent, 0, new Intent().putExtra("chapterName", "第二章").putExtra("chapterId", "c2"));
        assertEquals("第二章", ((TextView) activity.findViewById(R.id.selection_chapter_tv)).getText().toString());
    }
}
