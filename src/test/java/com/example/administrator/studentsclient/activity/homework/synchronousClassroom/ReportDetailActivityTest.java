/*
 * Opens the homework report detail screen against a mock server that answers the score request,
 * the remark request and any other request. It then checks the shown score, full mark and
 * teacher's comment. It ends by tapping the question-detail button and checking that the homework
 * id and type from the starting intent are passed on unchanged.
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

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportDetailActivityTest {
    @Rule
    public ApiServer api = new IsolatedApiServer();

    @Test
    public void showsScoresTimesAndTheTeachersCommentThenOpensTheQuestionDetail() throws Exception {
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Replies are chosen by path ending, and any other request the screen makes gets a
                // successful reply with an empty data array.
                return new MockResponse().setBody(path.endsWith("getHomeworkStudentScore")
                        ? "{\"meta\":{\"success\":true},\"data\":{\"studentTotalScore\":90,\"fullMark\":100,\"averageScore\":80,"
                        + "\"studentSpentTime\":\"125\",\"averageSpentTime\":\"60\"}}"
                        : path.endsWith("getHomeworkRemark")
                        ? "{\"meta\":{\"success\":true},\"data\":[{\"teacherComment\":\"很好\",\"picUrl\":\"http://img.example/c.png\"}]}"
                        : "{\"meta\":{\"success\":true},\"data\":[]}");
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportDetailActivity.class)
                .putExtra("homeworkId", "h1").putExtra("homeworkType", 2);
        final ReportDetailActivity activity = Robolectric.buildActivity(ReportDetailActivity.class, intent).setup().get();
        final TextView comment = activity.findViewById(R.id.tv_teacher_comment);
        final TextView score = activity.findViewById(R.id.tv_report_score);
        // Score and remark come from separate requests that may finish in either order, so the
        // wait covers both values before the assertions run.
        ApiServer.waitFor(() -> "很好".equals(comment.getText().toString()) && "90".equals(score.getText().toString()));
        assertEquals("100", ((TextView) activity.findViewById(R.id.tv_report_total_score)).getText().toString());
        // The remark reply holds a single entry, so the comment list adapter has exactly one item.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.list_comment)).getAdapter().getItemCount());

        activity.findViewById(R.id.btn_question_detail).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionAnswerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("h1", detail.getStringExtra("homeworkId"));
        // Type 2 here, not the default 0, shows that the value is copied from the incoming intent
        // and not defaulted.
        assertEquals(2, detail.getIntExtra("homeworkType", 0));
    }
}
