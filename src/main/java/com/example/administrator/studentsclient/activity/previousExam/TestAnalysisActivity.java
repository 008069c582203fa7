/*
 * Shows per-question analysis of one exam as a swipeable pager with one TestAnalysisFragment page
 * per subject. onCreate reads the exam id and title from the intent. If a subject is passed in, it
 * builds a single page at once; otherwise it fetches the exam's subject list over HTTP and builds
 * the pager when the reply arrives. Both paths fill the shared subjects list and then call
 * showSubjects, whose adapter reads that list for the page count, titles and fragment arguments.
 */
package com.example.administrator.studentsclient.activity.previousExam;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.fragment.perviousExam.TestAnalysisFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 试题分析：一场考试（exam_id、exam_name）的各题分析。传入科目（subjectid、subjectname）时只分析该科，
 * 否则按这场考试的科目每科一页
 */
public class TestAnalysisActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tl_subject)
    TabLayout tlSubject;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;

    /**
     * The adapter reads this list on every call, so it is filled in place and never replaced.
     */
    private List<SubjectBean.DataBean> subjects = new ArrayList<>();
    private String examId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_original_item);
        ButterKnife.bind(this);
        // getStringExtra yields null when the extra is absent, and that null is passed on to the
        // HTTP call and every fragment.
        examId = getIntent().getStringExtra("exam_id");
        tvTitle.setText(getIntent().getStringExtra("exam_name"));
        if (getIntent().hasExtra("subjectid")) {
            SubjectBean.DataBean subject = new SubjectBean.DataBean();
            // getIntExtra falls back to 0 when the extra is not stored as an int.
            subject.setSubjectId(getIntent().getIntExtra("subjectid", 0));
            subject.setExamSubjectName(getIntent().getStringExtra("subjectname"));
            subjects.add(subject);
            showSubjects();
        } else {
            getSubjects();
        }
    }

    /**
     * 这场考试的科目
     */
    private void getSubjects() {
        new HttpImpl().getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String result) {
                SubjectBean subjectBean = new Gson().fromJson(result, SubjectBean.class);
                // Each link is checked so that an empty or unsuccessful reply, or one arriving
                // after the activity began finishing, leaves the pager untouched.
                if (subjectBean != null && subjectBean.getMeta() != null && subjectBean.getMeta().isSuccess()
                        && subjectBean.getData() != null && !isFinishing()) {
                    subjects.addAll(subjectBean.getData());
                    showSubjects();
                }
            }

            // Failures and network errors are ignored, so the pager then keeps no adapter and
            // shows no pages.
            @Override
            public void fail(String message) {
            }

            @Override
            public void netError() {
            }
        }, "1", examId);
    }

    private void showSubjects() {
        vpPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Fragments are created per position from the live list; a subject with id 7
                // becomes the argument "7", together with examId.
                return TestAnalysisFragment.newInstance(String.valueOf(subjects.get(position).getSubjectId()), examId);
            }

            @Override
            public int getCount() {
                return subjects.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return subjects.get(position).getExamSubjectName();
            }
        });
        // The tabs take their labels from getPageTitle, so each tab shows the subject's exam
        // subject name.
        tlSubject.setupWithViewPager(vpPager);
        // One subject, or none, hides the tab strip; for example, a subject passed in the intent
        // gives a single page with no tabs.
        tlSubject.setVisibility(subjects.size() > 1 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        // Bound to R.id.tv_back; closing the activity is the only action.
        finish();
    }
}
