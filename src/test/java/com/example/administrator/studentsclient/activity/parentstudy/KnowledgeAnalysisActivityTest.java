/*
 * Checks that the knowledge analysis screen asks for the knowledge points of the subject passed in
 * the intent and lists them under a header row. The test logs in and supplies a reply with one
 * knowledge point. It then starts the activity with subject extras and waits for the list to fill.
 * Finally it reads the request body and binds the header and first data row by hand to read their
 * text.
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

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeAnalysisActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    @Test
    public void listsKnowledgePointsOfTheChosenSubjectUnderAHeaderRow() throws Exception {
        SharePreferenceUtil.login();
        new Answers(api).put("getHomeworkKnowledgeInfo", "{'meta':{'success':true},'data':{'list':[{'knowledgeName':'分数','lostQueNum':2,"
                + "'lostScore':4,'totalScore':10,'personalScoreRate':60,'classScoreRate':70.5,'difficultyDegree':0.3}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KnowledgeAnalysisActivity.class)
                .putExtra("subjectid", 3).putExtra("subjectname", "数学");
        KnowledgeAnalysisActivity activity = Robolectric.buildActivity(KnowledgeAnalysisActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.knowledge_list);
        // Two items are expected, not one: the single knowledge point in the reply plus the header
        // row at position 0.
        ApiServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The body is read only after the list has filled, so the request has already been
        // recorded. The JSON must carry the subject id 3 from the "subjectid" extra, as a number.
        String body = api.server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8();
        assertTrue(body, body.contains("\"subjectId\":3"));

        // Header and data rows are both created with view type 0, so they share one layout.
        // Position 0 binds the header caption, and position 1 binds the first point, numbered from
        // 1 as "1.分数".
        RecyclerView.ViewHolder header = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(header, 0);
        assertEquals("知识点", ((TextView) header.itemView.findViewById(R.id.tv_question_title)).getText().toString());
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 1);
        assertEquals("1.分数", ((TextView) row.itemView.findViewById(R.id.tv_question_title)).getText().toString());
        // The class score rate 70.5 from the reply is shown unchanged with a percent sign added.
        assertEquals("70.5%", ((TextView) row.itemView.findViewById(R.id.tv_class_have_mark)).getText().toString());
    }
}
