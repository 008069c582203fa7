/*
 * Tests the option list of WorkTopicAnswerInfoFragment. show hands the page index, the total and
 * the options to the fragment as arguments. It also registers a callback that records each report
 * in reports, then attaches the fragment and lays out its RecyclerView. tap clicks an option's
 * content view and lays the list out again. Assertions read both the recorded reports and the
 * checked flags on the same SelectBean objects given to the fragment.
 */
package com.example.administrator.studentsclient.ui.fragment.homework.dailyhomework;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.AnsItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WorkTopicAnswerInfoFragmentTest {
    /**
     * Each callback report is stored as "position:isHaveAnswer:id", in the order the reports
     * arrived.
     */
    private final List<String> reports = new ArrayList<>();

    /**
     * Every bean shares the question options id q7, and that id comes back as the third part of
     * each report.
     */
    private static AnsItemBean.SelectBean bean(String type, String optionId, String content) {
        AnsItemBean.SelectBean bean = new AnsItemBean.SelectBean();
        bean.setItemType(type);
        bean.setOptionID(optionId);
        bean.setContent(content);
        bean.setQuestionOptionsId("q7");
        return bean;
    }

    private RecyclerView show(ArrayList<AnsItemBean.SelectBean> options) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        WorkTopicAnswerInfoFragment fragment = new WorkTopicAnswerInfoFragment();
        Bundle args = new Bundle();
        args.putInt("current_page", 1);
        args.putInt("total_page", 3);
        args.putSerializable("item_detail_bean", options);
        fragment.setArguments(args);
        fragment.setOnIsHaveAnswerCallback((position, isHaveAnswer, id) -> reports.add(position + ":" + isHaveAnswer + ":" + id));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // A current_page of 1 is shown as "2", so the number displayed is the index plus one. The
        // total is shown unchanged.
        assertEquals("2", ((TextView) fragment.getView().findViewById(R.id.current_topic_num_tv)).getText().toString());
        assertEquals("3", ((TextView) fragment.getView().findViewById(R.id.total_topic_num_tv)).getText().toString());
        RecyclerView list = fragment.getView().findViewById(R.id.topic_answer_info_rv);
        // A RecyclerView only creates view holders during layout. Without measure and layout,
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 400, 800);
        return list;
    }

    private static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.option_content_tv).performClick();
        // Laying out again after the tap lets the list rebind rows that the click changed, before
        // the next tap looks them up.
        list.measure(0, 0);
        list.layout(0, 0, 400, 800);
    }

    /**
     * Row 0 is the title, and tapping it reports nothing. Checking A gives true, and checking C
     * gives true with both checked. Unchecking A gives true because C is still checked, and
     * unchecking C gives false. The first number is 1 for every tap, including taps on row 2,
     * matching the current_page argument.
     */
    @Test
    public void choosingOptionsReportsWhetherTheSubQuestionIsAnswered() {
        ArrayList<AnsItemBean.SelectBean> options = new ArrayList<>();
        options.add(bean("title", null, "选出正确的"));
        options.add(bean("option", "1A", "A. 甲"));
        options.add(bean("option", "1C", "C. 丙"));
        RecyclerView list = show(options);
        tap(list, 0);
        assertTrue(reports.isEmpty());
        tap(list, 1);
        tap(list, 2);
        assertTrue(options.get(1).isChecked() && options.get(2).isChecked());
        tap(list, 1);
        tap(list, 2);
        assertEquals("[1:true:q7, 1:true:q7, 1:true:q7, 1:false:q7]", reports.toString());
    }

    /**
     * Unlike the case above, where two options stayed checked at once, with these option ids
     * checking the second option unchecks the first.
     */
    @Test
    public void aTrueFalseQuestionKeepsOneChoice() {
        ArrayList<AnsItemBean.SelectBean> options = new ArrayList<>();
        options.add(bean("option", "01", "正确"));
        options.add(bean("option", "00", "错误"));
        RecyclerView list = show(options);
        tap(list, 0);
        tap(list, 1);
        assertFalse(options.get(0).isChecked());
        assertTrue(options.get(1).isChecked());
    }
}
