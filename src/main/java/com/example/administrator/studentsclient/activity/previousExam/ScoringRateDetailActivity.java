/*
 * Fetches per-question scoring rates for one exam and subject and shows them in a ListView, one
 * row per question. onCreate binds the views, attaches an adapter over the shared list, then sends
 * the request. The success callback rebuilds that list in place and notifies the adapter. This
 * works only because the adapter and the activity hold the same list instance. Failures and
 * network errors leave the list unchanged.
 */
package com.example.administrator.studentsclient.activity.previousExam;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.adapter.previousExam.SubjectScoringRateListAdapter;
import com.example.administrator.studentsclient.bean.preniousExam.GetSubjectScoringRateBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetSubjectScoringRateResultBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetSubjectScoringRateResultDataBean;
import com.example.administrator.studentsclient.bean.preniousExam.SubjectScoringRateListBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 各题得分率的全部题目（单科报告只列前 5 题）。考试 id 和科目 id 由 exam_id、subject_id 传入
 */
public class ScoringRateDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_score)
    ListView lvScore;

    /**
     * The same instance is given to the adapter, so it must be changed in place, never replaced.
     */
    private List<SubjectScoringRateListBean> list = new ArrayList<>();
    private SubjectScoringRateListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoring_rate_detail);
        ButterKnife.bind(this);
        // The adapter is created before the request starts, so the callback always has something
        // to notify.
        adapter = new SubjectScoringRateListAdapter(this, list);
        lvScore.setAdapter(adapter);
        getSubjectScoringRate();
    }

    private void getSubjectScoringRate() {
        GetSubjectScoringRateBean getSubjectScoringRateBean = new GetSubjectScoringRateBean();
        getSubjectScoringRateBean.setStudentNo(SharePreferenceUtil.getStudentTeacherId());
        getSubjectScoringRateBean.setExamId(getIntent().getStringExtra("exam_id"));
        // If the intent has no subject_id, 0 is sent.
        getSubjectScoringRateBean.setSubjectId(getIntent().getIntExtra("subject_id", 0));
        new HttpImpl().getSubjectScoringRate(new HttpInterface() {
            @Override
            public void success(String result) {
                GetSubjectScoringRateResultBean bean = new Gson().fromJson(result, GetSubjectScoringRateResultBean.class);
                if (bean == null || bean.getMeta() == null) {
                    return;
                }
                if (!bean.getMeta().isSuccess()) {
                    ToastUtil.showText(bean.getMeta().getMessage());
                    return;
                }
                GetSubjectScoringRateResultDataBean data = bean.getData();
                // The title list sets the row count. Without it, nothing changes and no message is
                // shown.
                if (data == null || data.getTitleNumName() == null) {
                    return;
                }
                list.clear();
                // Rows are built by index across parallel lists. For example, 4 titles and 3
                // my-rate entries give a fourth row with no my-rate value; the class and grade
                // lists are handled the same way.
                for (int i = 0; i < data.getTitleNumName().size(); i++) {
                    SubjectScoringRateListBean row = new SubjectScoringRateListBean();
                    row.setTitleNumName(data.getTitleNumName().get(i));
                    if (data.getMyScoreingRate() != null && data.getMyScoreingRate().size() > i) {
                        row.setMyScoreingRate(data.getMyScoreingRate().get(i));
                    }
                    if (data.getClassTitltAvgList() != null && data.getClassTitltAvgList().size() > i) {
                        row.setClassTitltAvg(data.getClassTitltAvgList().get(i));
                    }
                    if (data.getGradeTitltAvgList() != null && data.getGradeTitltAvgList().size() > i) {
                        row.setGradeTitltAvg(data.getGradeTitltAvgList().get(i));
                    }
                    list.add(row);
                }
                // Notifies once, after the whole list is rebuilt.
                adapter.notifyDataSetChanged();
            }

            // Both failure callbacks do nothing. On the first load the list stays empty.
            @Override
            public void fail(String message) {
            }

            @Override
            public void netError() {
            }
        }, getSubjectScoringRateBean);
    }

    /**
     * tv_back is the only view wired to this method, so any call closes the screen.
     */
    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
