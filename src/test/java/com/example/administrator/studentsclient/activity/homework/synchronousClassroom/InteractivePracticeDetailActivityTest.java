/*
 * Tests the interactive practice detail screen. The dispatcher answers getTestReportQue with two
 * picture URLs and every other path with one answer row. The test checks the answer list, steps
 * through the pictures with the right button, and verifies that the request body carried the
 * report id from the intent.
 */
package com.example.administrator.studentsclient.activity.homework.synchronousClassroom;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class InteractivePracticeDetailActivityTest {
    @Rule
    public ApiServer api = new IsolatedApiServer();

    @Test
    public void showsPicturesOneAtATimeAboveTheAnswers() throws Exception {
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The path suffix alone picks the answer, so any other request receives the
                // answer-row JSON.
                return new MockResponse().setBody(request.getPath().endsWith("getTestReportQue")
                        ? "{\"meta\":{\"success\":true},\"data\":{\"answerPictureList\":[\"http://img.example/1.png\",\"http://img.example/2.png\"]}}"
                        : "{\"meta\":{\"success\":true},\"data\":[{\"questionTypeId\":\"121\",\"rightAnswer\":\"A\",\"commitAnswer\":\"B\",\"correctRate\":50}]}");
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InteractivePracticeDetailActivity.class)
                .putExtra("reportId", "r1").putExtra("title", "小测一");
        InteractivePracticeDetailActivity activity = Robolectric.buildActivity(InteractivePracticeDetailActivity.class, intent).setup().get();
        final RecyclerView answers = activity.findViewById(R.id.answer_list);
        // The adapter appears only after the answers arrive, so the count is read after this wait.
        ApiServer.waitFor(() -> answers.getAdapter() != null);
        assertEquals(1, answers.getAdapter().getItemCount());
        TextView number = activity.findViewById(R.id.tv_img_num);
        // The picture counter reads "current/total", starting at 1.
        assertEquals("1/2", number.getText().toString());
        activity.findViewById(R.id.btn_turn_right).performClick();
        assertEquals("2/2", number.getText().toString());
        // Pressing right on the last picture leaves the counter at 2/2 and shows a toast instead.
        activity.findViewById(R.id.btn_turn_right).performClick();
        assertEquals("已经是最后一张图片了", ShadowToast.getTextOfLatestToast());
        // The reportId extra is sent as the only field, named id.
        assertEquals("{\"id\":\"r1\"}", firstBody("/mic_cloud_wechat/api/testReport/getTestReportQue"));
    }

    /**
     * Takes requests one at a time, waiting up to one second for each, and returns the body of the
     * first whose path matches exactly. Requests for other paths are consumed and dropped. It
     * returns null once a second passes with no new request.
     */
    private String firstBody(String path) throws InterruptedException {
        for (RecordedRequest r; (r = api.server.takeRequest(1, TimeUnit.SECONDS)) != null; ) {
            if (r.getPath().equals(path)) {
                return r.getBody().readUtf8();
            }
        }
        return null;
    }
}
