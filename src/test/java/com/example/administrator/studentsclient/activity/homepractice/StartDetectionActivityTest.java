/*
 * Checks the self-detection setup screen, built from intent extras alone with no network. The
 * intent carries a subject, knowledge points with loss rates, and question types. Start is refused
 * with a toast, and nothing is launched, until a knowledge point, a type and a readable question
 * count are all given, checked in that order. Once they are, the self-test screen gets the count,
 * the type id and only the knowledge points that were tapped.
 */
package com.example.administrator.studentsclient.activity.homepractice;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.owncheck.SelfTestActivity;
import com.example.administrator.studentsclient.bean.homepractice.NeedToCtrlKnowledgeBean;
import com.example.administrator.studentsclient.bean.homepractice.SelfDetectionBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.example.administrator.studentsclient.activity.homework.singlepointbreach.SinglePointBreachAnswerActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The qualifiers make Robolectric resolve resources for a 1280 by 800 dp screen, so the test sees
 * the layout variant for that size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class StartDetectionActivityTest {

    /**
     * Builds a knowledge point whose name is derived from its code, so each point in a list gets a
     * distinct name; only code, name and loss rate are set.
     */
    private static NeedToCtrlKnowledgeBean.DataBean.ListOfKnowledgesBean knowledge(String code, String rate) {
        NeedToCtrlKnowledgeBean.DataBean.ListOfKnowledgesBean bean = new NeedToCtrlKnowledgeBean.DataBean.ListOfKnowledgesBean();
        bean.setKnowledgeCode(code);
        bean.setKnowledgeName("知识点" + code);
        bean.setLostScoreRate(rate);
        return bean;
    }

    @Test
    public void startsTheTestOnlyWithKnowledgeAndTypeChosen() {
        ArrayList<NeedToCtrlKnowledgeBean.DataBean.ListOfKnowledgesBean> knowledge = new ArrayList<>();
        knowledge.add(knowledge("k1", "12.5%"));
        knowledge.add(knowledge("k2", "40%"));
        ArrayList<NeedToCtrlKnowledgeBean.DataBean.ListOfSubjectTypeBean> types = new ArrayList<>();
        NeedToCtrlKnowledgeBean.DataBean.ListOfSubjectTypeBean type = new NeedToCtrlKnowledgeBean.DataBean.ListOfSubjectTypeBean();
        type.setQuestionTypeId("51");
        type.setQuestionTypeName("单选题");
        types.add(type);
        Intent intent = new Intent(RuntimeEnvironment.application, StartDetectionActivity.class).putExtra("subjectid", 20)
                .putExtra("subjectname", "数学").putParcelableArrayListExtra("top_knowledge_list", knowledge)
                .putParcelableArrayListExtra("type_of_question_list", types);
        StartDetectionActivity activity = Robolectric.buildActivity(StartDetectionActivity.class, intent).setup().get();
        ListView knowledgeLv = activity.findViewById(R.id.knowledge_point_list_lv);
        // Loss rates are reformatted for display: "12.5%" gets two decimals and becomes "12.50%",
        // while the whole "40%" is shown as given.
        assertEquals("12.50%", ((TextView) knowledgeLv.getChildAt(0).findViewById(R.id.knowledge_point_loss_rate_tv)).getText().toString());
        assertEquals("40%", ((TextView) knowledgeLv.getChildAt(1).findViewById(R.id.knowledge_point_loss_rate_tv)).getText().toString());

        // With nothing chosen, the knowledge-point toast comes first.
        click(activity.findViewById(R.id.start_test_tv));
        assertEquals("请选择知识点", ShadowToast.getTextOfLatestToast());
        // Only the second point, k2, is chosen; k1 stays unselected and must not reach the test
        // screen.
        click(knowledgeLv.getChildAt(1).findViewById(R.id.knowledge_point_item_ll));
        click(activity.findViewById(R.id.start_test_tv));
        assertEquals("请选择题型", ShadowToast.getTextOfLatestToast());
        // A refused start launches nothing, so no intent is queued.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ListView typeLv = activity.findViewById(R.id.type_of_question_list_lv);
        click(typeLv.getChildAt(0).findViewById(R.id.type_of_question_ll));
        EditText count = activity.findViewById(R.id.questions_num_et);
        // Clearing the field reaches the empty-count check, now that a knowledge point and a type
        // are chosen.
        count.setText("");
        click(activity.findViewById(R.id.start_test_tv));
        assertEquals("请输入题目数量", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        count.setText("5");
        click(activity.findViewById(R.id.start_test_tv));
        Intent test = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelfTestActivity.class.getName(), test.getComponent().getClassName());
        // The typed text "5" arrives as the int extra 5.
        assertEquals(5, test.getIntExtra("question_count", 0));
        assertEquals("51", test.getStringExtra("question_type_id"));
        ArrayList<SelfDetectionBean> chosen = test.getParcelableArrayListExtra("knowledge_list_params");
        assertEquals(1, chosen.size());
        // Only the tapped point k2 is passed on, as a SelfDetectionBean.
        assertEquals("k2", chosen.get(0).getKnowledgeCode());
    }

    /**
     * Eleven digits, 12345678901, exceed Integer.MAX_VALUE, 2147483647, so the text cannot be read
     * as an int; the screen must then give the same toast as for an empty count and start nothing.
     */
    @Test
    public void aCountTooLongForANumberAsksForTheCount() {
        ArrayList<NeedToCtrlKnowledgeBean.DataBean.ListOfKnowledgesBean> knowledge = new ArrayList<>();
        knowledge.add(knowledge("k1", "40%"));
        ArrayList<NeedToCtrlKnowledgeBean.DataBean.ListOfSubjectTypeBean> types = new ArrayList<>();
        NeedToCtrlKnowledgeBean.DataBean.ListOfSubjectTypeBean type = new NeedToCtrlKnowledgeBean.DataBean.ListOfSubjectTypeBean();
        type.setQuestionTypeId("51");
        types.add(type);
        Intent intent = new Intent(RuntimeEnvironment.application, StartDetectionActivity.class).putExtra("subjectid", 20)
                .putParcelableArrayListExtra("top_knowledge_list", knowledge).putParcelableArrayListExtra("type_of_question_list", types);
        StartDetectionActivity activity = Robolectric.buildActivity(StartDetectionActivity.class, intent).setup().get();
        // A knowledge point and a type are chosen first, so that the count is the only check left
        // to fail.
        click(((ListView) activity.findViewById(R.id.knowledge_point_list_lv)).getChildAt(0).findViewById(R.id.knowledge_point_item_ll));
        click(((ListView) activity.findViewById(R.id.type_of_question_list_lv)).getChildAt(0).findViewById(R.id.type_of_question_ll));
        // a pasted count
        ((EditText) activity.findViewById(R.id.questions_num_et)).setText("12345678901");
        click(activity.findViewById(R.id.start_test_tv));
        assertEquals("请输入题目数量", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
