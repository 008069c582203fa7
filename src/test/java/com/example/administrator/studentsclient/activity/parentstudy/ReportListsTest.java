/*
 * Runs one shared check against two report screens that differ only in the paper type they
 * request. listsFinishedPapersOfType logs in and supplies subject 4 plus the PAPERS reply. It
 * waits for both papers, checks the list request and the finished row's label, then clicks that
 * row and checks the detail intent.
 */
package com.example.administrator.studentsclient.activity.parentstudy;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The self-test and wrong-question expansion reports: finished papers of their type for the first subject. */
@RunWith(RobolectricTestRunner.class)
public class ReportListsTest {
    @Rule
    public ApiServer api = new ApiServer();

    private void listsFinishedPapersOfType(Class<? extends Activity> screen, int paperType) throws Exception {
        SharePreferenceUtil.login();
        new Answers(api).put("getSubjectList", "{'meta':{'success':true},'data':[{'subjectId':4,'examSubjectName':'语文'}]}")
                .put("getParentTestAssemblyList", PushWrongListActivityTest.PAPERS);
        final Activity activity = Robolectric.buildActivity(screen).setup().get();
        final ListView list = activity.findViewById(R.id.data_list);
        ApiServer.waitFor(() -> list.getCount() == 2);
        // The first recorded request is skipped; the second must be the paper list request.
        api.server.takeRequest(5, TimeUnit.SECONDS);
        String body = api.server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8();
        // The body must carry this screen's paper type as a number, status 1, and subject id "4"
        // as a string.
        assertTrue(body, body.contains("\"paperType\":" + paperType) && body.contains("\"paperStatus\":1")
                && body.contains("\"subjectId\":\"4\""));
        // Row 1 is p2, whose paperStatus 1 is labelled 已完成.
        TextView status = list.getAdapter().getView(1, null, list).findViewById(R.id.homework_type_tv);
        assertEquals("已完成", status.getText().toString());

        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ParentGroupDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("p2", open.getStringExtra("parentPaperPushId"));
        // isHaveScore travels as the string "0", not as an int.
        assertEquals("0", open.getStringExtra("isHaveScore"));
    }

    @Test
    public void selfTestReportListsType2() throws Exception {
        listsFinishedPapersOfType(SelfTestListActivity.class, 2);
    }

    @Test
    public void errorExpansionReportListsType5() throws Exception {
        listsFinishedPapersOfType(ErrorExpansionReportActivity.class, 5);
    }
}
