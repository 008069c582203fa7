/*
 * Shows one exam's report as swipeable pages with tabs, one page per subject the server returns.
 * The exam id and name come from the launching intent. The name becomes the title, and both are
 * passed with the subject list to the pager adapter. setupWithViewPager runs after setAdapter, so
 * the tabs are built from the adapter's pages. Failed or unreachable requests leave the pager with
 * no adapter.
 */
package com.example.administrator.studentsclient.activity.previousExam;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.adapter.previousExam.SubjectPagerAdager;
import com.example.administrator.studentsclient.bean.preniousExam.GetSubjectBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetSubjectResultBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetSubjectResultDataBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 一场考试的成绩报告：每科一页，第一页为总体报告，其余为单科报告。考试的 id 和名称由 exam_id、exam_name 传入
 */
public class SubjectReportActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tl_subject)
    TabLayout tlSubject;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;

    /**
     * Filled from the response and handed to the pager adapter.
     */
    private List<GetSubjectResultDataBean> subjectList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain tv_title, tl_subject and vp_pager, or ButterKnife.bind fails.
        setContentView(R.layout.activity_check_original_item);
        ButterKnife.bind(this);
        tvTitle.setText(getIntent().getStringExtra("exam_name"));
        getSubject();
    }

    private void getSubject() {
        GetSubjectBean getSubjectBean = new GetSubjectBean();
        getSubjectBean.setStudentNo(SharePreferenceUtil.getStudentTeacherId());
        // exam_id is read here for the request and read again on success for the adapter.
        getSubjectBean.setExamId(getIntent().getStringExtra("exam_id"));
        new HttpImpl().getSubjectResult(new HttpInterface() {
            @Override
            public void success(String result) {
                GetSubjectResultBean bean = new Gson().fromJson(result, GetSubjectResultBean.class);
                // Skips all view work if the response cannot be parsed or the activity is closing.
                if (bean == null || bean.getMeta() == null || isFinishing()) {
                    return;
                }
                if (bean.getMeta().isSuccess() && bean.getData() != null) {
                    subjectList.addAll(bean.getData());
                    // The adapter is set only on success, with the exam id and name the pages
                    // need.
                    vpPager.setAdapter(new SubjectPagerAdager(getSupportFragmentManager(), subjectList,
                            getIntent().getStringExtra("exam_id"), getIntent().getStringExtra("exam_name")));
                    // Must follow setAdapter, so the tabs take their titles and count from the
                    // adapter.
                    tlSubject.setupWithViewPager(vpPager);
                } else {
                    // A failed result, or one with no data, shows the server's message instead.
                    ToastUtil.showText(bean.getMeta().getMessage());
                }
            }

            // Both failure callbacks do nothing, so the screen keeps only its title.
            @Override
            public void fail(String message) {
            }

            @Override
            public void netError() {
            }
        }, getSubjectBean);
    }

    /**
     * tv_back is the only view wired here, so any call closes the screen.
     */
    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
