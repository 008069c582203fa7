/*
 * Robolectric tests for the video detail screen of one excellent course. The activity is started
 * with the same extras the search screen passes. Its knowledge-point request is answered from a
 * response queued with api.answer. One test checks the list, title and play intent after a
 * successful answer; the other checks the no-data view after a failed answer.
 */
package com.example.administrator.studentsclient.activity.resource;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResourceExcellentClassVideoActivityTest {
    @Rule
    public ApiServer api = new IsolatedApiServer();

    /**
     * Supplies the course id, a file name ending in .mp4, the video URL and the subject name as
     * intent extras.
     */
    private ResourceExcellentClassVideoActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResourceExcellentClassVideoActivity.class)
                .putExtra("classicCourseId", "k9").putExtra("classicCourseName", "勾股定理.mp4")
                .putExtra("videoPath", "http://edu-service.example/v/k9.mp4").putExtra("subject_name", "数学");
        return Robolectric.buildActivity(ResourceExcellentClassVideoActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheClassKnowledgePointsAndPlaysItsVideo() throws Exception {
        // A successful answer whose data holds two strings should fill the knowledge list with
        // exactly two rows.
        api.answer("{\"meta\":{\"success\":true},\"data\":[\"勾股定理\",\"直角三角形\"]}");
        final ResourceExcellentClassVideoActivity activity = open();
        final ListView knowledge = (ListView) activity.findViewById(R.id.excellent_video_lv);
        ApiServer.waitFor(() -> knowledge.getAdapter().getCount() == 2);

        // The single recorded request must carry the course id from the intent.
        assertTrue(api.server.takeRequest().getBody().readUtf8().contains("\"classicCourseId\":\"k9\""));
        assertEquals("勾股定理", ((TextView) activity.findViewById(R.id.excellent_video_title_tv)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.excellent_video_noneRl).getVisibility());

        activity.findViewById(R.id.excellent_start_play).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(JZVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player must receive the videoPath extra unchanged under the key from the video_path
        // string resource.
        assertEquals("http://edu-service.example/v/k9.mp4", play.getStringExtra(activity.getString(R.string.video_path)));
    }

    @Test
    public void failedAnswerShowsNoData() throws Exception {
        // Answers with success false, which must show the no-data view and hide the knowledge
        // list.
        api.answer("{\"meta\":{\"success\":false}}");
        final ResourceExcellentClassVideoActivity activity = open();
        ApiServer.waitFor(() -> activity.findViewById(R.id.excellent_video_noneRl).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.excellent_video_lv).getVisibility());
    }
}
