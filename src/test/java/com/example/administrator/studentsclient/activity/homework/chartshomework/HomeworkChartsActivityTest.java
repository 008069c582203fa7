/*
 * Robolectric tests of the homework rankings screen, which has four period tabs, each holding a
 * RecyclerView of rankings. openTabs collects the tabs' lists, queues one subject-list answer and
 * then one ranking answer per tab, and waits until every list has an adapter. ownRow then builds
 * and binds position 1 of the first tab's adapter, which is the student's own row. The tests check
 * which requests were sent for which period, how the own rank is found, and that no adapter is set
 * when the student's uid is missing from the ranking.
 */
package com.example.administrator.studentsclient.activity.homework.chartshomework;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.evaluatehomework.EvaluateHomeworkActivity;
import com.example.administrator.studentsclient.testutil.ApiServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeworkChartsActivityTest {
    @Rule
    public ApiServer api = new ApiServer();

    /** Opens the charts and answers each tab's ranking with the two students' ranks given. */
    private List<RecyclerView> openTabs(HomeworkChartsActivity activity, String firstRank, String ownRank) throws Exception {
        // Fragments without a view are skipped, and exactly four tabs with views are required
        // before any answer is queued.
        final List<RecyclerView> tabs = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getView() != null) {
                tabs.add((RecyclerView) fragment.getView().findViewById(R.id.charts_day));
            }
        }
        assertEquals(4, tabs.size());
        // answered once the tabs' pages are in place
        api.answer("{\"meta\":{\"success\":true},\"data\":[{\"subjectId\":20,\"examSubjectName\":\"数学\"}]}");
        // Each answer lists the top student u9 and the student u1 with the given ranks; the
        // student's separate entry carries a score but no rank.
        for (int i = 0; i < tabs.size(); i++) {
            api.answer("{\"meta\":{\"success\":true},\"data\":{\"presonList\":{\"uid\":\"u1\",\"name\":\"我\",\"score\":\"88\"},"
                    + "\"totalList\":[{\"uid\":\"u9\",\"name\":\"学霸\",\"rank\":\"" + firstRank + "\",\"score\":\"99\"},"
                    + "{\"uid\":\"u1\",\"name\":\"我\",\"rank\":\"" + ownRank + "\",\"score\":\"88\"}]}}");
        }
        // A tab gets an adapter only once its ranking answer is handled, so waiting for all four
        // means every ranking request was answered.
        ApiServer.waitFor(() -> {
            for (RecyclerView tab : tabs) {
                if (tab.getAdapter() == null) return false;
            }
            return true;
        });
        return tabs;
    }

    /** The student's own row of the first tab, bound. */
    private View ownRow(HomeworkChartsActivity activity, List<RecyclerView> tabs) {
        RecyclerView.Adapter adapter = tabs.get(0).getAdapter();
        // A FrameLayout parent is enough for inflation, and the view type is taken for position 1
        // so the own-row layout is used.
        RecyclerView.ViewHolder me = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(1));
        adapter.bindViewHolder(me, 1);
        return me.itemView;
    }

    @Test
    public void eachTabRanksTheFirstSubjectForItsPeriod() throws Exception {
        final HomeworkChartsActivity activity = Robolectric.setupActivity(HomeworkChartsActivity.class);
        List<RecyclerView> tabs = openTabs(activity, "1", "2");
        assertEquals("数学", ((TextView) activity.findViewById(R.id.evaluate_subject)).getText().toString());
        List<String> periods = new ArrayList<>();
        RecordedRequest request;
        // A zero timeout drains requests already recorded without waiting; takeRequest returns
        // null once none remain.
        while ((request = api.server.takeRequest(0, TimeUnit.SECONDS)) != null) {
            String body = request.getBody().readUtf8();
            if (request.getPath().endsWith("getHomworkRankingList")) {
                assertEquals(body, true, body.contains("\"subjectId\":20"));
                // This pulls the single digit after timeState out of the JSON body; with four
                // tabs, the sorted values must be 0 to 3, one request per period.
                periods.add(body.replaceAll(".*\"timeState\":\"(\\d)\".*", "$1"));
            }
        }
        // Tabs may send their requests in any order, so the periods are sorted before comparing.
        Collections.sort(periods);
        assertEquals("[0, 1, 2, 3]", periods.toString());

        // header, the student's own row, then one row per ranked student
        assertEquals(4, tabs.get(0).getAdapter().getItemCount());
        View me = ownRow(activity, tabs);
        // the answer gives no rank of its own: it is found by uid in the list
        assertEquals("2", ((TextView) me.findViewById(R.id.rank_text)).getText().toString());
        // The score is shown with the score string resource appended, for example 88 followed by
        // that suffix.
        assertEquals("88" + activity.getString(R.string.score), ((TextView) me.findViewById(R.id.tv_score)).getText().toString());

        // Tapping the evaluate button must start EvaluateHomeworkActivity.
        activity.findViewById(R.id.homework_charts_evaluate).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EvaluateHomeworkActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aDecimalRankInTheListIsTheStudentsOwnRank() throws Exception {
        HomeworkChartsActivity activity = Robolectric.setupActivity(HomeworkChartsActivity.class);
        // Ranks sent as 1.0 and 2.0 still show as 2, so a decimal rank is matched and shown as a
        // whole number.
        View me = ownRow(activity, openTabs(activity, "1.0", "2.0"));
        assertEquals("2", ((TextView) me.findViewById(R.id.rank_text)).getText().toString());
    }

    @Test
    public void aRankingWithoutTheStudentsOwnEntryLeavesEachTabEmpty() throws Exception {
        HomeworkChartsActivity activity = Robolectric.setupActivity(HomeworkChartsActivity.class);
        // Without openTabs, the answers are queued at once: one subject list, then four rankings
        // that lack the student's own entry.
        api.answer("{\"meta\":{\"success\":true},\"data\":[{\"subjectId\":20,\"examSubjectName\":\"数学\"}]}");
        for (int i = 0; i < 4; i++) {
            api.answer("{\"meta\":{\"success\":true},\"data\":{\"totalList\":[{\"uid\":\"u9\",\"name\":\"学霸\",\"rank\":\"1\",\"score\":\"99\"}]}}");
        }
        // Loading is over once five requests (one subject list and four rankings) have been made
        // and no loading dialog is still showing.
        ApiServer.waitFor(() -> api.server.getRequestCount() == 5 && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Every tab's list must be left without an adapter.
            assertEquals(null, ((RecyclerView) fragment.getView().findViewById(R.id.charts_day)).getAdapter());
        }
    }
}
