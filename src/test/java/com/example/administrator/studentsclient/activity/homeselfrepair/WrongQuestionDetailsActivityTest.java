/*
 * Covers WrongQuestionDetailsActivity, which is opened with extras for a target kind, the
 * student's answer, an analysis text, a comma-separated picture list, the question markup and a
 * list of option beans. The open helper builds that intent and runs the activity through setup.
 * Each test varies only the target, the options and the content. Target 1 is used with exam
 * options and plain paragraph content, target 0 with homework options and table markup, and target
 * 5 leaves the content empty and sends no request.
 */
package com.example.administrator.studentsclient.activity.homeselfrepair;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.ExamWrongBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.HomeworkWrongBean;
import com.example.administrator.studentsclient.testutil.ApiServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WrongQuestionDetailsActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    /**
     * Builds an exam option bean that carries only an answer text, the single field these tests
     * check.
     */
    private static ExamWrongBean.DataBean.ListBean.OptionsInfoWithBLOBsBean examOption(String answer) {
        ExamWrongBean.DataBean.ListBean.OptionsInfoWithBLOBsBean option = new ExamWrongBean.DataBean.ListBean.OptionsInfoWithBLOBsBean();
        option.setQuestionAnswer(answer);
        return option;
    }

    /**
     * The picture extra holds three comma-separated parts with an empty one in the middle. The
     * options list is typed as any Parcelable, so both exam and homework option beans fit.
     */
    private WrongQuestionDetailsActivity open(int target, ArrayList<? extends android.os.Parcelable> options, String content) {
        Intent intent = new Intent()
                .putExtra("wrong_question_target", target)
                .putExtra("my_answer", "B")
                .putExtra("question_analysis_path", "先通分")
                .putExtra("wrong_question_ksdatplj", "http://img.example/a.png,,http://img.example/b.png")
                .putExtra("wrong_question_content", content)
                .putParcelableArrayListExtra("options_info_with_blobs", options);
        return Robolectric.buildActivity(WrongQuestionDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheQuestionTheAnswersAndThePicturesAndCountsTheVisit() throws Exception {
        ArrayList<ExamWrongBean.DataBean.ListBean.OptionsInfoWithBLOBsBean> options = new ArrayList<>();
        options.add(examOption("A"));
        options.add(examOption("C"));
        WrongQuestionDetailsActivity activity = open(1, options, "<p>1+1=?</p>");

        assertEquals("错题详情", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The paragraph tags are stripped, leaving 1+1=? after trim. For this plain content the
        // content web view stays hidden.
        assertEquals("1+1=?", ((TextView) activity.findViewById(R.id.content_tv)).getText().toString().trim());
        assertEquals(View.GONE, activity.findViewById(R.id.content_cwv).getVisibility());
        assertEquals("B", ((TextView) activity.findViewById(R.id.my_answers)).getText().toString());
        assertEquals("先通分", ((TextView) activity.findViewById(R.id.popup_question_analysis)).getText().toString());
        // The right-answer web view gets the option answers joined with no separator, so A and C
        // give AC.
        assertEquals("AC", shadowOf((WebView) activity.findViewById(R.id.right_answers)).getLastLoadDataWithBaseURL().data);
        GridView pictures = activity.findViewById(R.id.gv);
        assertEquals(View.VISIBLE, pictures.getVisibility());
        // Only two pictures are counted, because the empty middle part of the three
        // comma-separated entries produces no item.
        assertEquals(2, pictures.getAdapter().getCount());

        // Opening a target-1 question sends an access-timer request, and it is the first request
        // the server records.
        assertEquals("/mic_cloud_wechat/api/exerciseStatistics/setAccessTimer", api.server.takeRequest().getPath());
    }

    @Test
    public void homeworkOptionsAndTablesGoToTheWebViews() {
        HomeworkWrongBean.DataBean.ListBean.OptionsInfoWithBLOBsBean option = new HomeworkWrongBean.DataBean.ListBean.OptionsInfoWithBLOBsBean();
        option.setQuestionAnswer("对");
        ArrayList<HomeworkWrongBean.DataBean.ListBean.OptionsInfoWithBLOBsBean> options = new ArrayList<>();
        options.add(option);
        WrongQuestionDetailsActivity activity = open(0, options, "<table><tr><td>x</td></tr></table>");

        WebView content = activity.findViewById(R.id.content_cwv);
        // Table content goes to the web view and the text view is hidden, the reverse of the plain
        // paragraph case.
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.content_tv).getVisibility());
        // The markup is loaded unchanged, so the loaded data still starts with the table tag.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.startsWith("<table>"));
        // A homework option's answer reaches the right-answer web view the same way exam answers
        // do.
        assertEquals("对", shadowOf((WebView) activity.findViewById(R.id.right_answers)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void unknownTargetShowsOnlyTheTitle() {
        WrongQuestionDetailsActivity activity = open(5, new ArrayList<ExamWrongBean.DataBean.ListBean.OptionsInfoWithBLOBsBean>(), "x");
        assertEquals("", ((TextView) activity.findViewById(R.id.content_tv)).getText().toString());
        // The unknown target also sends nothing, not even the access-timer request the first test
        // sees.
        assertEquals(0, api.server.getRequestCount());
    }
}
