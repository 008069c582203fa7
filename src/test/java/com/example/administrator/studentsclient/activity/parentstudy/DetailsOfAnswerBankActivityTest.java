/*
 * Checks that the answer-detail screen pairs each homework item with its question detail by number
 * rather than by list order. Question details arrive in the order 2, 1, yet the first question
 * shown uses detail 1. The comma-separated answerPicture becomes the image list, which is empty
 * when the string is empty.
 */
package com.example.administrator.studentsclient.activity.parentstudy;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
public class DetailsOfAnswerBankActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    /**
     * Trims the text, since the views may carry surrounding whitespace.
     */
    private static String text(DetailsOfAnswerBankActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString().trim();
    }

    @Test
    public void matchesQuestionDetailsToAnswersByNumber() throws Exception {
        SharePreferenceUtil.login();
        // The homework items are listed as 1, 2 and the question details as 2, 1, so matching by
        // position would show the wrong analysis.
        new Answers(api).put("getHomeworkDetail", "{'meta':{'success':true},'data':{'homeworkDetailItemList':["
                + "{'questionNo':'1','studentAnswer':'B','rightAnswer':'A','answerPicture':'http://img.example/1.png,http://img.example/2.png'},"
                + "{'questionNo':'2','studentAnswer':'C','rightAnswer':'C','answerPicture':''}]}}")
                .put("getItemAnswerDetail", "{'meta':{'success':true},'data':["
                + "{'questionNum':'2','questionContent':'<p>第二题</p>','questionAnalysis':'解析二','homeworkExerciseInfo':[{'optionA':'x'}]},"
                + "{'questionNum':'1','questionContent':'<p>第一题</p>','questionAnalysis':'解析一','homeworkExerciseInfo':[{'optionA':'A.1','optionB':'B.2'}]}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsOfAnswerBankActivity.class)
                .putExtra("homeworkId", "h1").putExtra("homeworkType", 1);
        final DetailsOfAnswerBankActivity activity = Robolectric.buildActivity(DetailsOfAnswerBankActivity.class, intent).setup().get();
        // The first analysis is filled in asynchronously, so the test waits for it to be
        // non-empty.
        ApiServer.waitFor(() -> text(activity, R.id.question_analysis).length() > 0);
        assertEquals("解析一", text(activity, R.id.question_analysis));
        assertEquals("B", text(activity, R.id.my_answer));
        // Two images, split from the comma-separated answerPicture of question 1.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.my_answer_img)).getAdapter().getItemCount());

        RecyclerView numbers = activity.findViewById(R.id.list_question_no);
        // A holder for position 1 is created and bound by hand, so its number view carries
        // question 2's click listener without relying on the list being laid out.
        RecyclerView.ViewHolder second = numbers.getAdapter().createViewHolder(numbers, 0);
        numbers.getAdapter().bindViewHolder(second, 1);
        second.itemView.findViewById(R.id.tv_question_num).performClick();
        assertEquals("解析二", text(activity, R.id.question_analysis));
        // Question 2's empty answerPicture leaves no images.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.my_answer_img)).getAdapter().getItemCount());
    }
}
