/*
 * Checks the study statistics screen. It shows the student's count and the class average for each
 * kind of study, colours the student's count by how it compares with the average, opens the three
 * report lists from its buttons, and shows zeros when loading fails. start logs in, supplies the
 * getLearnStatistics reply, builds the activity and waits until the first count is filled.
 */
package com.example.administrator.studentsclient.activity.parentstudy;

import android.os.Looper;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StudyReportActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    private static TextView view(StudyReportActivity activity, int id) {
        return activity.findViewById(id);
    }

    private StudyReportActivity start(String learn) throws Exception {
        SharePreferenceUtil.login();
        new Answers(api).put("getLearnStatistics", learn);
        final StudyReportActivity activity = Robolectric.buildActivity(StudyReportActivity.class).setup().get();
        // The courseware count stays empty until the statistics reply is handled, so non-empty
        // text marks the load as done.
        ApiServer.waitFor(() -> view(activity, R.id.my_courseware_time).length() > 0);
        return activity;
    }

    @Test
    public void countsAboveBelowOrEqualToClassAverageAreColouredAndReportsOpen() throws Exception {
        // The one data row covers three comparison cases. coursewareRepository is 5 against a
        // class average of 3.5, which is above. microcourseRepository is 1 against 2, which is
        // below. courseware is 3 against 3, which is equal. Every other field is 0.
        String row = "'coursewareRepositoryTimer':'5','classCoursewareRepositoryTimer':'3.5','microcourseRepositoryTimer':'1','classMicrocourseRepositoryTimer':'2',"
                + "'coursewareTimer':'3','classCoursewareTimer':'3','microcourseTimer':'0','classMicrocourseTimer':'0','collectionCoursewareTimer':'0',"
                + "'classCollectionCoursewareTimer':'0','collectionMicrocourseTimer':'0','classCollectionMicrocourseTimer':'0','errorVideoTimer':'0','classErrorVideoTimer':'0'";
        StudyReportActivity activity = start("{'meta':{'success':true},'data':[{" + row + "}]}");
        // The student's count is wrapped as "我:" plus the count plus "次". Class averages keep the
        // reply's text after "班级平均: ", so 3.5 and 3 stay as sent.
        assertEquals("我:5次", view(activity, R.id.my_courseware_time).getText().toString());
        assertEquals("班级平均: 3.5", view(activity, R.id.class_courseware_time).getText().toString());
        assertEquals("班级平均: 3", view(activity, R.id.class_courseware_online_count).getText().toString());
        int green = activity.getResources().getColor(R.color.text_green);
        int red = activity.getResources().getColor(R.color.red);
        int equal = activity.getResources().getColor(R.color.navigation_bar_color);
        // Counts above the class average are green and counts below it are red. Equal counts use
        // navigation_bar_color.
        assertEquals(green, view(activity, R.id.my_courseware_time).getCurrentTextColor());
        assertEquals(red, view(activity, R.id.my_microlecture_count).getCurrentTextColor());
        assertEquals(equal, view(activity, R.id.my_courseware_online_count).getCurrentTextColor());

        // Buttons and screens are paired by index.
        int[] buttons = {R.id.parent_group_report, R.id.myself_test, R.id.error_expansion_report};
        Class<?>[] screens = {PushWrongListActivity.class, SelfTestListActivity.class, ErrorExpansionReportActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            android.content.Intent open = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), open.getComponent().getClassName());
            // Only the parent group report button passes paper_status 1; the default 0 means the
            // extra is missing.
            if (i == 0) {
                assertEquals(1, open.getIntExtra("paper_status", 0));
            }
        }
    }

    @Test
    public void failedStatisticsShowZeros() throws Exception {
        // A failed reply with null data still fills the views, with 0 for both the student's count
        // and the class average.
        StudyReportActivity activity = start("{'meta':{'success':false},'data':null}");
        assertEquals("我:0次", view(activity, R.id.my_courseware_time).getText().toString());
        assertEquals("班级平均: 0", view(activity, R.id.class_courseware_time).getText().toString());
    }
}
