/*
 * Shows four pages of homework charts (today, this week, this month, all) for one chosen subject.
 * onCreate builds the tab titles, then the four page fragments in a ViewPager tied to the
 * TabLayout, then requests the student's subject list. When that list arrives, or when the user
 * picks a subject in the popup, the choice goes into the static subjectId and into subjectName,
 * the subject label shows it, and each fragment is told to reload through OnListPost. onDestroy
 * sets subjectId back to 0.
 */
package com.example.administrator.studentsclient.activity.homework.chartshomework;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.activity.homework.evaluatehomework.EvaluateHomeworkActivity;
import com.example.administrator.studentsclient.adapter.homework.chartshomework.HomeworkChartsAdapter;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.fragment.homework.chartshomework.HomeworkChartsAllFragment;
import com.example.administrator.studentsclient.ui.fragment.homework.chartshomework.HomeworkChartsDayFragment;
import com.example.administrator.studentsclient.ui.fragment.homework.chartshomework.HomeworkChartsMonthFragment;
import com.example.administrator.studentsclient.ui.fragment.homework.chartshomework.HomeworkChartsWeekFragment;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopSubjectWindow;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class HomeworkChartsActivity extends BaseActivity {
    /**
     * Static, so every instance shares one value and it can be read without a reference to this
     * activity; 0 means no subject is chosen.
     */
    public static int subjectId = 0;
    public String subjectName = "";
    @BindView(R.id.homework_charts_back)
    TextView workRankBack;
    @BindView(R.id.evaluate_subject)
    TextView evaluateSubject;
    @BindView(R.id.homework_charts_evaluate)
    TextView getWorkRankEvaluate;
    @BindView(R.id.homework_charts_tl)
    TabLayout workRankTab;
    @BindView(R.id.homework_charts_content)
    ViewPager workRankContent;
    /**
     * Starts empty in onCreate and is replaced only when the subject request returns at least one
     * subject.
     */
    private List<SubjectBean.DataBean> mSubjectBeanList;
    private ShowPopSubjectWindow showPopSubjectWindow;
    private List<String> mTabs;
    /**
     * Kept as fields so a subject change can call OnListPost on each page; they stay null until
     * bindViewPager runs.
     */
    HomeworkChartsAllFragment homeworkChartsAllFragment;
    HomeworkChartsDayFragment homeworkChartsDayFragment;
    HomeworkChartsMonthFragment homeworkChartsMonthFragment;
    HomeworkChartsWeekFragment homeworkChartsWeekFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView (R.layout.activity_homework_charts);
        ButterKnife.bind (this);
        mSubjectBeanList = new ArrayList<> ();
        // initTabLayout must run first because bindViewPager hands mTabs to the adapter.
        // bindViewPager must run before getSubjectList because the request's success handler calls
        // OnListPost on the fragments it creates.
        initTabLayout ();
        bindViewPager ();
        getSubjectList ();

    }

    /**
     * description：  绑定viewPager  显示每天练习 练习本周  练习本月
     */
    private void bindViewPager() {
        homeworkChartsDayFragment = new HomeworkChartsDayFragment ();
        homeworkChartsWeekFragment = new HomeworkChartsWeekFragment ();
        homeworkChartsMonthFragment = new HomeworkChartsMonthFragment ();
        homeworkChartsAllFragment = new HomeworkChartsAllFragment ();
        // The order of this list sets the page order and must match mTabs: index 0 today, 1 this
        // week, 2 this month, 3 all.
        List<Fragment> fragments = new ArrayList<> ();
        fragments.add (homeworkChartsDayFragment);
        fragments.add (homeworkChartsWeekFragment);
        fragments.add (homeworkChartsMonthFragment);
        fragments.add (homeworkChartsAllFragment);
        HomeworkChartsAdapter homeworkChartsAdapter = new HomeworkChartsAdapter (getSupportFragmentManager (), fragments, mTabs);
        // With four pages, no page is ever more than 3 away from the current one, so a limit of 4
        // keeps all four fragments retained while the user swipes.
        workRankContent.setOffscreenPageLimit (4);
        workRankContent.setAdapter (homeworkChartsAdapter);
        workRankTab.setupWithViewPager (workRankContent);
    }

    /**
     * description：  初始化 tablayout 显示值
     */
    private void initTabLayout() {
        mTabs = new ArrayList<> ();
        mTabs.clear ();
        mTabs.add (getString (R.string.today));
        mTabs.add (getString (R.string.this_week));
        mTabs.add (getString (R.string.this_month));
        mTabs.add (getString (R.string.all));

    }

    @OnClick({R.id.homework_charts_back, R.id.evaluate_subject, R.id.homework_charts_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId ()) {
            case R.id.homework_charts_back:
                finish ();
                break;
            case R.id.evaluate_subject:
                // The choice is cleared before the popup opens, so subjectId stays 0 and
                // subjectName empty until a subject is picked; the label keeps its old text
                // meanwhile.
                subjectId = 0;
                subjectName = "";
                // The popup gets whatever list mSubjectBeanList holds at click time. Before the
                // subject request succeeds, that is the empty list made in onCreate.
                showPopSubjectWindow = new ShowPopSubjectWindow (this, mSubjectBeanList, new ShowPopSubjectWindow.OnSelectSubject () {
                    @Override
                    public void onSelectSubject(int subject, String examSubjectName) {
                        subjectId = subject;
                        subjectName = examSubjectName;
                        evaluateSubject.setText (examSubjectName);
                        homeworkChartsDayFragment.OnListPost ();
                        homeworkChartsWeekFragment.OnListPost ();
                        homeworkChartsMonthFragment.OnListPost ();
                        homeworkChartsAllFragment.OnListPost ();
                        showPopSubjectWindow.canclePopUpWindow ();

                    }
                });
                showPopSubjectWindow.showPopupWindow (view);
                break;
            case R.id.homework_charts_evaluate:
                startActivity (new Intent (this, EvaluateHomeworkActivity.class));
                break;
        }
    }

    private void getSubjectList() {
        // Sends the argument "1". A non-empty reply with at least one subject makes its first
        // subject the default and reloads every page. An empty reply, empty data, fail or netError
        // changes nothing, so subjectId stays 0.
        new HttpImpl ().getSubjectlistBySid (new HttpInterface () {
            @Override
            public void success(String success) {
                if (StringUtil.isNotEmpty (success, false)) {
                    SubjectBean subjectBean = new Gson ().fromJson (success, SubjectBean.class);
                    if (subjectBean.getData () != null && subjectBean.getData ().size () > 0) {
                        mSubjectBeanList = subjectBean.getData ();
                        SubjectBean.DataBean dataBean = subjectBean.getData ().get (0);
                        subjectId = dataBean.getSubjectId ();
                        evaluateSubject.setText (dataBean.getExamSubjectName ());
                        subjectName = dataBean.getExamSubjectName ();
                        homeworkChartsDayFragment.OnListPost ();
                        homeworkChartsWeekFragment.OnListPost ();
                        homeworkChartsMonthFragment.OnListPost ();
                        homeworkChartsAllFragment.OnListPost ();
                    }

                }
            }

            @Override
            public void fail(String fail) {

            }

            @Override
            public void netError() {

            }
        }, "1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy ();
        // Clears the shared static so later readers do not see this screen's last subject.
        subjectId = 0;
    }
}
