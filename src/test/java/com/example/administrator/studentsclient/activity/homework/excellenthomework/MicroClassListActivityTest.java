/*
 * Tests the micro-class list of one homework, whose id arrives as the HOMEWORK_ID extra. A
 * delete-status check runs before the list request. On success the list fills, and tapping a row
 * opens the video player with the file path and course id. A failed check ends in the
 * get_data_fail toast.
 */
package com.example.administrator.studentsclient.activity.homework.excellenthomework;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.Routes;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MicroClassListActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    @Test
    public void theHomeworksMicroClassesPlayInTheVideoPlayer() throws Exception {
        // The first answer goes to the delete-status check and the second to the micro-class list
        // request.
        api.answer("{\"meta\":{\"success\":true},\"data\":0}");
        // micVideoFilename becomes the player's path, and id becomes miccourseid.
        api.answer("{\"meta\":{\"success\":true},\"data\":[{\"id\":\"m1\",\"micVideoName\":\"因式分解\",\"micVideoFilename\":\"/sdcard/v.mp4\",\"questionNum\":\"3\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MicroClassListActivity.class).putExtra("HOMEWORK_ID", "hw1");
        final MicroClassListActivity activity = Robolectric.buildActivity(MicroClassListActivity.class, intent).setup().get();
        final ListView list = activity.findViewById(R.id.micro_class_lv);
        ApiServer.waitFor(() -> list.getAdapter().getCount() == 1);
        // Discards the recorded delete-status request, so the next one taken is the list request.
        api.server.takeRequest(1, TimeUnit.SECONDS);
        RecordedRequest request = api.server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/mic_cloud_wechat/api/homeworkI/getHomeworkMicroList", request.getPath());
        // The homework id travels as JSON in the request body.
        assertTrue(request.getBody().readUtf8().contains("\"homeworkId\":\"hw1\""));
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("因式分解", ((TextView) row.findViewById(R.id.micro_class_name_tv)).getText().toString());
        // The tap is made on the row view itself, so the row's own click handler starts the
        // player.
        row.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(JZVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The path extra's key is the video_path string resource, not a literal.
        assertEquals("/sdcard/v.mp4", play.getStringExtra(activity.getString(R.string.video_path)));
        assertEquals("m1", play.getStringExtra("miccourseid"));
    }

    @Test
    public void aRefusedDeleteCheckIsReported() throws Exception {
        // Called with no route and body pairs, so the delete-status check gets no prepared success
        // answer.
        Routes.answer(api);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MicroClassListActivity.class).putExtra("HOMEWORK_ID", "hw1");
        final MicroClassListActivity activity = Robolectric.buildActivity(MicroClassListActivity.class, intent).setup().get();
        ApiServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.get_data_fail), ShadowToast.getTextOfLatestToast());
    }
}
