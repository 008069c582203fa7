/*
 * Tests AudioTaskActivity, which shows a teacher's audio task alongside the student's recordings.
 * The start helper answers the task-detail and submitted-content endpoints, then opens the
 * activity with task id 5 and a given commit state. A committed task (state 1) shows the task text
 * and the sent audio, with the commit area hidden. An uncommitted task (state 0) refuses to commit
 * without a recording, and it lists a recording once the record button has been pressed.
 */
package com.example.administrator.studentsclient.activity.hometask;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.Routes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AudioTaskActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    private AudioTaskActivity start(int commitState) {
        Routes.answer(api, "getTaskDetail", "{\"meta\":{\"success\":true},\"data\":{\"taskContent\":\"朗读课文\"}}",
                "getStudentTaskCommitContent", "{\"meta\":{\"success\":true},\"data\":{\"commitFileInfoList\":"
                        + "[{\"filePath\":\"http://edu-service.example/a.amr\",\"fileName\":\"a.amr\",\"audioLength\":\"00:05\"}]}}");
        // The commit state extra decides whether the screen shows submitted work (1) or the
        // recording controls (0).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioTaskActivity.class)
                .putExtra("task_id", "5").putExtra("task_commit_state", commitState);
        return Robolectric.buildActivity(AudioTaskActivity.class, intent).setup().get();
    }

    @Test
    public void committedTaskShowsTheTeachersTaskAndTheSentAudio() throws Exception {
        AudioTaskActivity activity = start(1);
        ListView sent = activity.findViewById(R.id.commit_audio_lv);
        TextView task = activity.findViewById(R.id.arrangement_task_content_tv);
        // Waits for both answers: the sent-audio list must hold the single file, and the task text
        // must be filled in.
        ApiServer.waitFor(() -> sent.getAdapter().getCount() == 1 && task.length() > 0);
        assertEquals("朗读课文", task.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.online_play_ll).getVisibility());
        // Once the task is committed, the player is shown and the commit area is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.task_commit_ll).getVisibility());
    }

    @Test
    public void commitAsksForARecordingFirst() {
        AudioTaskActivity activity = start(0);
        activity.findViewById(R.id.task_commit_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Committing with no recording only shows a toast.
        assertEquals("请先录音", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFinishedRecordingIsListedAndLoadedIntoThePlayer() {
        AudioTaskActivity activity = start(0);
        // Opening the recording panel must make the record button visible.
        activity.findViewById(R.id.sound_recording_ll).performClick();
        View recordButton = activity.findViewById(R.id.button_rec);
        assertEquals(View.VISIBLE, recordButton.getVisibility());
        // After one press, the test expects exactly one recording in the list, the player panel
        // shown, and a length of 00:00 in the title.
        recordButton.performClick();
        RecyclerView recordings = activity.findViewById(R.id.lv);
        assertEquals(1, recordings.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.online_play_ll).getVisibility());
        assertEquals("00:00", ((TextView) activity.findViewById(R.id.audio_title_tv)).getText().toString());
    }
}
