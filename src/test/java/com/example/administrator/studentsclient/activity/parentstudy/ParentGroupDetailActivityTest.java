/*
 * Checks the detail screen of a finished pushed paper. It covers the header fields, the first
 * question's answer, analysis and image list, switching to the second question through the number
 * list, and toggling the number grid. Every assertion reads views filled from DETAIL, so the test
 * waits until the score text appears before checking anything.
 */
package com.example.administrator.studentsclient.activity.parentstudy;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ParentGroupDetailActivityTest {
    /**
     * Two questions: a single-choice one answered right with one answer image, and a true/false
     * one with two sub-questions. The student answers '0' and '1' on those sub-questions are shown
     * as 错误 and 正确.
     */
    static final String DETAIL = "{'meta':{'success':true},'data':{'pushTime':'2024-03-01','startTime':'2024-03-01 08:00:00','endTime':'2024-03-01 09:05:30','detailInfo':["
            + "{'questionNum':'1','questionTypeName':'单选题','questionContent':'<p>1/2=?</p>','questionAnalysis':'二分之一','score':'2.5','rightWrongFlg':1,"
            + "'subQuestionInfoList':[{'questionOptionsId':'o1','optionA':'0.5','questionAnswer':'A','studentAnswer':'A','answerImage1':'http://img.example/a.png'}]},"
            + "{'questionNum':'2','questionTypeName':'判断题','questionContent':'<p>?</p>','questionAnalysis':'对','score':'4','rightWrongFlg':0,"
            + "'subQuestionInfoList':[{'questionOptionsId':'122','questionAnswer':'1','studentAnswer':'0'},{'questionOptionsId':'122','questionAnswer':'1','studentAnswer':'1'}]}]}}";

    @Rule
    public ApiServer api = new ApiServer();

    private static String text(ParentGroupDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTimesSingleChoiceScoreAndEachQuestionsAnswers() throws Exception {
        SharePreferenceUtil.login();
        new Answers(api).put("getParentTestAssemblyDetail", DETAIL);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParentGroupDetailActivity.class)
                .putExtra("parentPaperPushId", "p2").putExtra("paperId", "8").putExtra("paperTitle", "小数练习");
        final ParentGroupDetailActivity activity = Robolectric.buildActivity(ParentGroupDetailActivity.class, intent).setup().get();
        // The score view stays empty until the detail reply is handled, so a non-empty score marks
        // the load as done.
        ApiServer.waitFor(() -> text(activity, R.id.score).length() > 0);
        assertEquals("小数练习", text(activity, R.id.title));
        // The score string '2.5' is shown with 分 appended.
        assertEquals("2.5分", text(activity, R.id.score));
        // The spent time runs from 08:00:00 to 09:05:30, which is 1 h 5 min 30 s. It is rendered
        // as hours, minutes and seconds joined by two apostrophes: "1''5''30".
        assertEquals("1''5''30", text(activity, R.id.user_time));
        assertEquals("A", text(activity, R.id.my_answer));
        assertEquals("二分之一", text(activity, R.id.question_analysis));
        // Only the first question has answerImage1, so its image list holds one item.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.my_answer_img)).getAdapter().getItemCount());

        RecyclerView numbers = activity.findViewById(R.id.list_question_no);
        assertEquals(2, numbers.getAdapter().getItemCount());
        // Binding position 1 gives the holder for question 2, and clicking its number makes the
        // screen show that question.
        RecyclerView.ViewHolder second = numbers.getAdapter().createViewHolder(numbers, 0);
        numbers.getAdapter().bindViewHolder(second, 1);
        second.itemView.findViewById(R.id.tv_question_num).performClick();
        // Each sub-question is numbered from 1 and followed by its student answer word. Trim drops
        // any spacing around the joined text.
        assertEquals("1.错误 2.正确", text(activity, R.id.my_answer).trim());
        // Question 2 has no answer image, so switching to it empties the image list.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.my_answer_img)).getAdapter().getItemCount());

        View grid = activity.findViewById(R.id.grid_question_no);
        // The test does not assume the grid's starting visibility; it only checks that btn_more
        // flips it between GONE and VISIBLE.
        int before = grid.getVisibility();
        activity.findViewById(R.id.btn_more).performClick();
        assertEquals(before == View.GONE ? View.VISIBLE : View.GONE, grid.getVisibility());
    }
}
