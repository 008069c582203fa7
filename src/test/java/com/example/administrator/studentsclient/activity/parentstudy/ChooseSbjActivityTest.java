/*
 * Opens the subject chooser after logging in, with the subject list served by Answers, waits for
 * the two subjects in the grid and clicks the second, 语文 with id 4. With subject type 9 the choice
 * opens the score analysis screen. With type 16 it is returned as the result, and the chooser
 * finishes.
 */
package com.example.administrator.studentsclient.activity.parentstudy;

import android.content.Intent;
import android.widget.GridView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChooseSbjActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    private ChooseSbjActivity choose(int subjectType) throws Exception {
        SharePreferenceUtil.login();
        // Position 1 of this list, 语文 with id 4, is the item that choose clicks.
        new Answers(api).put("getSubjectList", "{'meta':{'success':true},'data':[{'subjectId':3,'examSubjectName':'数学'},{'subjectId':4,'examSubjectName':'语文'}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseSbjActivity.class).putExtra("subject_type", subjectType);
        ChooseSbjActivity activity = Robolectric.buildActivity(ChooseSbjActivity.class, intent).setup().get();
        final GridView grid = activity.findViewById(R.id.gridView);
        // The list loads asynchronously, so the test waits for both items before clicking.
        ApiServer.waitFor(() -> grid.getCount() == 2);
        // The clicked view is made from the adapter's view for position 1, and the position and id
        // passed are both 1.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        return activity;
    }

    @Test
    public void chosenSubjectOpensTheScoreAnalysis() throws Exception {
        ChooseSbjActivity activity = choose(9);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudentAnalysisActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(4, open.getIntExtra("subjectid", 0));
        assertEquals("语文", open.getStringExtra("subjectname"));
    }

    @Test
    public void chosenSubjectIsHandedBackForType16() throws Exception {
        ChooseSbjActivity activity = choose(16);
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        // The result intent carries the chosen subject's id 4.
        assertEquals(4, shadow.getResultIntent().getIntExtra("subjectid", 0));
    }
}
