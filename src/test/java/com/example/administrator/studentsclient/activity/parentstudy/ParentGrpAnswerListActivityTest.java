/*
 * Follows a pushed paper from its answer-sheet list, through the answer card, to submission. The
 * list activity loads DETAIL and shows one row per question. Starting to answer opens
 * ParentGrpCardActivity and finishes the list. The test builds the card activity from that same
 * intent, picks options on both question pages, goes back to confirm the first choice was kept,
 * and commits through the confirm popup. It then reads the ParentHWSubmitBean handed to
 * CorrectsPagerByOwnActivity.
 */
package com.example.administrator.studentsclient.activity.parentstudy;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.dailyhomework.CorrectsPagerByOwnActivity;
import com.example.administrator.studentsclient.bean.parentstudy.ParentHWSubmitBean;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ParentGrpAnswerListActivityTest {
    /**
     * Question 1 is type 51, single choice with options A and B. Question 2 is type 54, multi
     * choice with options A, B and C.
     */
    static final String DETAIL = "{'meta':{'success':true},'data':{'pushTitle':'分数','subjectId':3,'detailInfo':["
            + "{'questionNum':'1','questionType':'51','questionTypeName':'单选题','questionBankId':11,'questionContent':'<p>1/2=?</p>','fullMarks':'5',"
            + "'subQuestionInfoList':[{'questionOptionsId':'o1','optionA':'0.2','optionB':'0.5','questionAnswer':'B'}]},"
            + "{'questionNum':'2','questionType':'54','questionTypeName':'多选题','questionBankId':12,'questionContent':'<p>?</p>','fullMarks':'4',"
            + "'subQuestionInfoList':[{'questionOptionsId':'o2','optionA':'a','optionB':'b','optionC':'c','questionAnswer':'AC'}]}]}}";

    @Rule
    public ApiServer api = new ApiServer();

    /**
     * Idling the main looper runs work the click posted, such as page changes, popups and activity
     * starts, before the next step looks at the screen.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each question page is a fragment; the one at index page in the support fragment manager
     * supplies the option list.
     */
    private static ListView options(ParentGrpCardActivity card, int page) {
        return card.getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.list);
    }

    @Test
    public void answersKeptAcrossPagesAreSubmittedPerSubQuestion() throws Exception {
        SharePreferenceUtil.login();
        new Answers(api).put("getParentTestAssemblyDetail", DETAIL);
        Intent start = new Intent().putExtra("parentPaperPushId", "p1").putExtra("paperId", "7").putExtra("paperType", "1");
        final ParentGrpAnswerListActivity list = Robolectric.buildActivity(ParentGrpAnswerListActivity.class,
                start.setClass(RuntimeEnvironment.getApplication(), ParentGrpAnswerListActivity.class)).setup().get();
        final ListView rows = list.findViewById(R.id.lv_answer_sheet_list);
        ApiServer.waitFor(() -> rows.getCount() == 2);
        // The title is the fixed text 组卷作业, not the pushTitle from the reply.
        assertEquals("组卷作业", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        // A row joins question number, type name and full marks: "第1题 单选题 5分".
        assertEquals("第1题 单选题 5分", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.question_type_name_tv)).getText().toString());

        click(list.findViewById(R.id.tv_start_answer));
        // The started intent is kept so the card screen can be built from exactly the extras the
        // list sent.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ParentGrpCardActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(list.isFinishing());

        ParentGrpCardActivity card = Robolectric.buildActivity(ParentGrpCardActivity.class, open).setup().get();
        ListView first = options(card, 0);
        // rows: title-less sub-question, options A and B
        click(first.getAdapter().getView(1, null, first));
        click(first.getAdapter().getView(0, null, first));
        click(card.findViewById(R.id.tv_next));
        ListView second = options(card, 1);
        // These two clicks on the second page must produce the multi-choice answer "AC" in the
        // submission.
        click(second.getAdapter().getView(0, null, second));
        click(second.getAdapter().getView(2, null, second));
        // Going back to the first page must show its choice still checked, so answers survive page
        // switches.
        click(card.findViewById(R.id.tv_up));
        assertTrue(((com.example.administrator.studentsclient.bean.parentstudy.ParentResBean.SelectBean) options(card, 0).getAdapter().getItem(0)).isChecked());
        // Returns to the last page before committing.
        click(card.findViewById(R.id.tv_next));

        click(card.findViewById(R.id.tv_commit));
        // Commit opens a confirm PopupWindow, fetched as the latest popup shown by the
        // application.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(confirm.getContentView().findViewById(R.id.confirm_tv));
        Intent submit = shadowOf(card).getNextStartedActivity();
        assertEquals(CorrectsPagerByOwnActivity.class.getName(), submit.getComponent().getClassName());
        // The bean arrives as the serializable "data" extra, with one entry per sub-question in
        // page order.
        ParentHWSubmitBean bean = (ParentHWSubmitBean) submit.getSerializableExtra("data");
        assertEquals(2, bean.getQuestionInfoList().size());
        assertEquals("A", bean.getQuestionInfoList().get(0).getAnswer());
        assertEquals("AC", bean.getQuestionInfoList().get(1).getAnswer());
    }
}
