/*
 * A single Robolectric test of the homework evaluation screen. The assessment request is routed to
 * one positive label, no negative labels and one history entry. The test then checks the positive
 * grid, the empty negative grid, the history row and the positive section title.
 */
package com.example.administrator.studentsclient.activity.homework.evaluatehomework;

import android.view.View;
import android.widget.GridView;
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

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EvaluateHomeworkActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    @Test
    public void showsTheTeachersLabelsAndCommentHistory() throws Exception {
        // A commentType of 0 appears in the positive counts, and the history entry's commentType
        // of 1 is shown as a negative row, as the hidden good_item below confirms.
        Routes.answer(api, "getHomeworkAssess", "{\"meta\":{\"success\":true},\"data\":{"
                + "\"goodCommentCount\":[{\"commentType\":0,\"commentPictureDescribe\":\"字迹工整\",\"count\":3}],\"badCommentCount\":[],"
                + "\"commentHistory\":[{\"commentType\":1,\"commentPictureDescribe\":\"粗心\",\"subjectName\":\"数学\",\"createTime\":1557100000000}]}}");
        final EvaluateHomeworkActivity activity = Robolectric.setupActivity(EvaluateHomeworkActivity.class);
        final GridView good = activity.findViewById(R.id.positive_evaluate_gridview);
        // The positive grid is filled only once the assessment answer is handled.
        ApiServer.waitFor(() -> good.getAdapter().getCount() == 1);
        View label = good.getAdapter().getView(0, null, good);
        assertEquals("字迹工整", ((TextView) label.findViewById(R.id.positive_evaluate_tv)).getText().toString());
        // The count 3 is shown with an x in front.
        assertEquals("x3", ((TextView) label.findViewById(R.id.positive_evaluate_count)).getText().toString());
        assertEquals(0, ((GridView) activity.findViewById(R.id.negative_evaluate_gridview)).getAdapter().getCount());
        ListView history = activity.findViewById(R.id.evaluate_homework_listview);
        View row = history.getAdapter().getView(0, null, history);
        // A history entry of type 1 hides the good_item part of its row.
        assertEquals(View.GONE, row.findViewById(R.id.good_item).getVisibility());
        // The row name is the subject name followed by the evaluation suffix string.
        assertEquals("数学" + activity.getString(R.string.A_teacher_evaluation), ((TextView) row.findViewById(R.id.tv_bad_name)).getText().toString());
        // The title is the formatted impression string with the all string filled in.
        String all = activity.getString(R.string.all);
        assertEquals(activity.getString(R.string.the_positive_impreession_of_the_teacher_on_your_label, all),
                ((TextView) activity.findViewById(R.id.positive_label_impression_title)).getText().toString());
    }
}
