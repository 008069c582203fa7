/*
 * Covers the homework report list and its detail screen. The list test supplies one subject and
 * two reports and checks each row's label by homeworkType. It then checks the extras the first
 * report passes to ExcellentHomeworkChildActivity and that the analysis text opens
 * StudentAnalysisActivity. The detail test supplies the score and remark replies and checks the
 * score, average, teacher comment and marked images built from them.
 */
package com.example.administrator.studentsclient.activity.parentstudy;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.excellenthomework.ExcellentHomeworkChildActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorkPaperListActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    @Test
    public void listsReportsByKindAndOpensTheHomeworkOrTheAnalysis() throws Exception {
        SharePreferenceUtil.login();
        // homeworkType 1 is labelled 题库作业 and 0 is labelled 答题卡作业. Only h1 carries
        // scoreSettingFlag and sendTime.
        new Answers(api).put("getSubjectList", "{'meta':{'success':true},'data':[{'subjectId':3,'examSubjectName':'数学'}]}")
                .put("getTestReportList", "{'meta':{'success':true},'data':{'list':[{'id':'h1','reportName':'第一单元','homeworkType':1,'subjectId':3,'scoreSettingFlag':1,'sendTime':'0'},"
                        + "{'id':'h2','reportName':'第二单元','homeworkType':0,'subjectId':3}]}}");
        final WorkPaperListActivity activity = Robolectric.buildActivity(WorkPaperListActivity.class).setup().get();
        final ListView list = activity.findViewById(R.id.data_list);
        ApiServer.waitFor(() -> list.getCount() == 2);
        assertEquals("题库作业", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.homework_type_tv)).getText().toString());
        assertEquals("答题卡作业", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.homework_type_tv)).getText().toString());

        // Clicking h1 passes id, homework type, subject and score flag. The int extras use -1 as
        // the default, so a missing extra fails the check.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExcellentHomeworkChildActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("h1", open.getStringExtra("homework_id"));
        assertEquals(1, open.getIntExtra("homework_type", -1));
        assertEquals(3, open.getIntExtra("subjectid", -1));
        assertEquals(1, open.getIntExtra("score_setting_flag", -1));

        // The analysis text opens StudentAnalysisActivity once the click's posted work has run on
        // the main looper.
        activity.findViewById(R.id.step_and_step_analysis_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StudentAnalysisActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void workPaperDetailShowsTimesScoresMarkedImagesAndComment() throws Exception {
        SharePreferenceUtil.login();
        // The remark reply has two entries: one with a comment and a picture URL, and one with an
        // empty picUrl.
        new Answers(api).put("getHomeworkStudentScore", "{'meta':{'success':true},'data':{'studentSpentTime':'125','studentTotalScore':'88','fullMark':'100','averageSpentTime':'30','averageScore':'75.5'}}")
                .put("getHomeworkRemark", "{'meta':{'success':true},'data':[{'teacherComment':'认真','picUrl':'http://img.example/m.png'},{'picUrl':''}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkPaperDetailActivity.class).putExtra("homeworkId", "h1");
        final WorkPaperDetailActivity activity = Robolectric.buildActivity(WorkPaperDetailActivity.class, intent).setup().get();
        final TextView comment = activity.findViewById(R.id.teacher_comment);
        final TextView score = activity.findViewById(R.id.source);
        // The comment and the score come from separate calls, so the test waits until both views
        // are filled.
        ApiServer.waitFor(() -> comment.length() > 0 && score.length() > 0);
        assertEquals("认真", comment.getText().toString());
        // studentTotalScore and averageScore are shown as sent, with no unit or rounding.
        assertEquals("88", score.getText().toString());
        assertEquals("75.5", ((TextView) activity.findViewById(R.id.average_score)).getText().toString());
        // Two remark entries give one image, because the entry with an empty picUrl adds none.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.image_rv)).getAdapter().getItemCount());
    }
}
