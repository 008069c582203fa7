/*
 * Tests the note list screen against a dispatcher that answers by path and not by queue order. It
 * returns the subject list, the note list taken from the mutable notes field, a plain success for
 * any other classNote call, and 404 for everything else. Every request is kept in requests, so
 * tests can count calls by path ending or read a recent body. The helpers open the activity and
 * wait until it shows rows or the empty view, click with the repeat-click guard reset, and confirm
 * the latest popup.
 */
package com.example.administrator.studentsclient.activity.personal;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoteActivityTest {
    /**
     * Package-visible so that NoteContentActivityTest builds the same subject list: one subject,
     * id 2, named 数学.
     */
    static final String SUBJECTS = "{\"meta\":{\"success\":true},\"data\":[{\"subjectId\":2,\"examSubjectName\":\"数学\"}]}";
    /**
     * One note with id n1 and pathId p1. The update and delete tests look for these ids in the
     * bodies they send.
     */
    private static final String NOTES = "{\"meta\":{\"success\":true},\"data\":{\"list\":[{\"id\":\"n1\",\"pathId\":\"p1\","
            + "\"noteTitle\":\"第一课\",\"noteContent\":\"内容\",\"fileContent\":\"\",\"createTime\":0}]}}";

    @Rule
    public ApiServer api = new ApiServer();
    /**
     * Filled on the server's thread and read on the test thread, hence a copy-on-write list.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    /**
     * The dispatcher reads this at each note-list request, so a test that changes it before open()
     * changes what the screen loads.
     */
    private String notes = NOTES;

    @Before
    public void answerByPath() {
        // Answering by path keeps each reply correct whatever order the app's requests arrive in.
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getPath();
                // Calls outside the note API and the subject list get 404, so they never receive a
                // note answer.
                if (!path.contains("/classNote/") && !path.endsWith("getSubjectList")) {
                    return new MockResponse().setResponseCode(404);
                }
                String body = path.endsWith("getSubjectList") ? SUBJECTS : path.endsWith("getClassNoteList") ? notes
                        : "{\"meta\":{\"success\":true},\"data\":1}";
                return new MockResponse().setBody(body).setHeader("Connection", "close");
            }
        });
    }

    private NoteActivity open() throws Exception {
        NoteActivity activity = Robolectric.setupActivity(NoteActivity.class);
        // Loading counts as done when the list has rows or the empty view is visible, so the same
        // helper serves the empty-list tests.
        ApiServer.waitFor(() -> ((ListView) activity.findViewById(R.id.note_list)).getAdapter().getCount() > 0
                || activity.findViewById(R.id.noneRl).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static void click(View view) {
        // Calling isClickable with another key lifts the repeat-click guard, so consecutive clicks
        // on the same view both count.
        PreventContinuousClicksUtils.isClickable("test");
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirmPopup() {
        // Confirmation prompts are popups, and the latest one is the prompt raised by the previous
        // click.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.confirm_tv));
    }

    private int count(String pathEnd) {
        int n = 0;
        for (RecordedRequest request : requests) {
            // Counts requests whose path ends with the given text. For example, "getClassNoteList"
            // is 1 after opening and 2 after a reload.
            n += request.getPath().endsWith(pathEnd) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void showsTheNotesWithTheFirstOneReadOnly() throws Exception {
        NoteActivity activity = open();
        EditText title = activity.findViewById(R.id.note_title_et);
        // The first note is selected on opening, and its title field is shown but not editable.
        assertEquals("第一课", title.getText().toString());
        assertFalse(title.isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.noneRl).getVisibility());
    }

    @Test
    public void noNotesShowsTheEmptyView() throws Exception {
        // With an empty list the empty view shows and the refresh view is hidden.
        notes = "{\"meta\":{\"success\":true},\"data\":{\"list\":[]}}";
        NoteActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noneRl).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.refresh_view).getVisibility());
    }

    @Test
    public void editThenSaveSendsTheUpdateAndLeavesEditMode() throws Exception {
        NoteActivity activity = open();
        // Submit toggles: the first press enters edit mode, and the second asks through a popup
        // before saving.
        click(activity.findViewById(R.id.submit_TextView));
        EditText title = activity.findViewById(R.id.note_title_et);
        assertTrue(title.isEnabled());
        title.setText("第二课");
        click(activity.findViewById(R.id.submit_TextView));
        confirmPopup();
        // Edit mode ends as soon as the save is confirmed, before the server answers.
        assertFalse(title.isEnabled());
        ApiServer.waitFor(() -> "笔记修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Taking the last request as the update relies on no other request being sent between the
        // update and its toast.
        RecordedRequest update = requests.get(requests.size() - 1);
        assertTrue(update.getPath().endsWith("/api/classNote/updateNoteInfo"));
        String body = update.getBody().readUtf8();
        // The body must carry the new title and both ids of the edited note.
        assertTrue(body, body.contains("第二课") && body.contains("n1") && body.contains("p1"));
    }

    @Test
    public void deleteAsksFirstThenDeletesAndReloads() throws Exception {
        NoteActivity activity = open();
        click(activity.findViewById(R.id.delete_note_ll));
        // Pressing delete only raises the prompt; nothing is sent until it is confirmed.
        assertEquals(0, count("deleteNote"));
        confirmPopup();
        // A successful delete reloads the list, giving two note-list requests in all.
        ApiServer.waitFor(() -> count("getClassNoteList") == 2);
        // The delete is the request just before the reload, and its body holds only the note's two
        // ids.
        String body = requests.get(requests.size() - 2).getBody().readUtf8();
        assertEquals("{\"id\":\"n1\",\"pathId\":\"p1\"}", body);
    }

    @Test
    public void newNoteOpensTheEditorWithTheSubjects() throws Exception {
        NoteActivity activity = open();
        final Intent[] next = new Intent[1];
        // the subjects arrive by their own request; the editor gets them once they are in
        ApiServer.waitFor(() -> {
            click(activity.findViewById(R.id.new_note_tv));
            next[0] = shadowOf(activity).getNextStartedActivity();
            // The subject list travels as a parcelable extra, which is null until it has loaded.
            return next[0].getParcelableExtra("subjectlist") != null;
        });
        assertEquals(NoteContentActivity.class.getName(), next[0].getComponent().getClassName());
        SubjectBean subjects = next[0].getParcelableExtra("subjectlist");
        assertEquals("数学", subjects.getData().get(0).getExamSubjectName());
    }

    @Test
    public void anEmptyNoteListAnswerClosesTheLoadingDialog() throws Exception {
        // An empty note-list body still has to end with the loading dialog closed once both
        // start-up requests have been answered.
        notes = "";
        Robolectric.setupActivity(NoteActivity.class);
        ApiServer.waitFor(() -> count("getClassNoteList") == 1 && count("getSubjectList") == 1
                && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void confirmingAnEditWithNoNoteSelectedStillGoesBack() throws Exception {
        // With no notes there is no selected note to save.
        notes = "{\"meta\":{\"success\":true},\"data\":{\"list\":[]}}";
        NoteActivity activity = open();
        // Enters edit mode and then presses back, which raises a popup that is confirmed below.
        click(activity.findViewById(R.id.submit_TextView));
        click(activity.findViewById(R.id.back_tv));
        confirmPopup();
        assertTrue(activity.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // After confirming, the activity finishes, the loading dialog is not showing and submit is
        // enabled again.
        assertTrue(activity.findViewById(R.id.submit_TextView).isEnabled());
    }
}
