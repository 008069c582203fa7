/*
 * Exercises the note editor, opened with the subject list parsed from NoteActivityTest.SUBJECTS
 * and an optional note in the "note" extra. A null note is treated as a new note. Saving it needs
 * a subject picked from the popup grid, and a successful save posts the title and content, then
 * finishes with the subject id in the result. A passed note opens read-only until the edit control
 * is pressed.
 */
package com.example.administrator.studentsclient.activity.personal;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.homework.personalnote.NoteBean;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoteContentActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    /**
     * With a null note the editor opens as a new, empty note.
     */
    private static NoteContentActivity open(NoteBean.DataBean.ListBean note) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoteContentActivity.class)
                .putExtra("subjectlist", new Gson().fromJson(NoteActivityTest.SUBJECTS, SubjectBean.class))
                .putExtra("note", note);
        return Robolectric.buildActivity(NoteContentActivity.class, intent).setup().get();
    }

    private static void click(View view) {
        // Lifts the repeat-click guard with another key so the next click on any view counts.
        PreventContinuousClicksUtils.isClickable("test");
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newNoteWithoutSubjectIsNotSavedAndBackAsksFirst() {
        NoteContentActivity activity = open(null);
        ((EditText) activity.findViewById(R.id.note_content_et)).setText("要点");
        click(activity.findViewById(R.id.submit_TextView));
        assertEquals("请选择一个科目", ShadowToast.getTextOfLatestToast());
        // The missing subject is caught before any request is sent.
        assertEquals(0, api.server.getRequestCount());
        // Typed content makes back ask through a popup instead of closing.
        click(activity.findViewById(R.id.back_tv));
        assertNotNull(shadowOf(activity.getApplication()).getLatestPopupWindow());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void newNoteInAChosenSubjectIsSavedAndReportsTheSubject() throws Exception {
        api.answer("{\"meta\":{\"success\":true},\"data\":1}");
        final NoteContentActivity activity = open(null);
        click(activity.findViewById(R.id.chose_sub_TextView));
        View popup = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        // The popup content has no window in the test, so it is measured and laid out by hand at
        // 800 by 800. Without this the RecyclerView would create no children for getChildAt to
        // return.
        popup.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        popup.layout(0, 0, 800, 800);
        // The only child is the single subject from SUBJECTS.
        click(((RecyclerView) popup.findViewById(R.id.sub_rv)).getChildAt(0));
        // The chosen subject's name replaces the chooser text, prefixed with "科目:".
        assertEquals("科目:数学", ((android.widget.TextView) activity.findViewById(R.id.chose_sub_TextView)).getText().toString());
        ((EditText) activity.findViewById(R.id.note_title_et)).setText("第一课");
        ((EditText) activity.findViewById(R.id.note_content_et)).setText("要点");
        click(activity.findViewById(R.id.submit_TextView));
        RecordedRequest request = api.server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/mic_cloud_wechat/api/classNote/saveNoteInfo", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("第一课") && body.contains("要点"));
        ApiServer.waitFor(activity::isFinishing);
        // The result carries the chosen subject's id, 2 from SUBJECTS. The 0 default would show up
        // if the extra were missing.
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("subjectId", 0));
    }

    @Test
    public void savedNoteOpensReadOnlyUntilEdit() {
        // A note with an id opens as an existing note; fields absent from the JSON keep their
        // defaults.
        NoteContentActivity activity = open(new Gson().fromJson("{\"id\":\"n1\",\"noteTitle\":\"第一课\",\"noteContent\":\"要点\"}",
                NoteBean.DataBean.ListBean.class));
        EditText content = activity.findViewById(R.id.note_content_et);
        assertEquals("要点", content.getText().toString());
        // An existing note's fields start disabled, and the edit control enables them.
        assertFalse(content.isEnabled());
        click(activity.findViewById(R.id.edit_tv));
        assertTrue(content.isEnabled());
    }
}
