/*
 * Shows a horizontal row of exam subjects and, for the chosen subject, its knowledge points, each
 * with practice and study actions. On creation it loads the subjects, keeps only those that have
 * an exam id, selects the first and loads that subject's points. Tapping a subject loads the
 * points for its subject id and exam id. The adapters and requests share those two fields and the
 * same two list objects, which are cleared and refilled in place. On resume the points are
 * reloaded, except before the first knowledge response and just after certain results from the
 * history or study screens.
 */
package com.example.administrator.studentsclient.activity.homepractice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.activity.homework.singlepointbreach.SinglePointBreachAnswerActivity;
import com.example.administrator.studentsclient.adapter.homework.dailyhomework.SinglePointBreachKnowledgeAdapter;
import com.example.administrator.studentsclient.adapter.homework.dailyhomework.SinglePointBreachSubjectListAdapter;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.SinglePointBreachKnowledgeBean;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.SinglePointBreachSubjectListBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：单点突破
 */
public class SinglePointBreachActivity extends BaseActivity implements SinglePointBreachSubjectListAdapter.OnSubjectItemClickListener,
        SinglePointBreachKnowledgeAdapter.KnowledgeOperationCallback {
    @BindView(R.id.subject_list_rv)
    RecyclerView subjectListRv;
    @BindView(R.id.knowledge_list_lv)
    ListView knowledgeListLv;
    @BindView(R.id.not_get_exam_subject_list_tv)
    TextView notGetExamSubjectListTv;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;

    private SinglePointBreachSubjectListAdapter subjectListAdapter;
    private SinglePointBreachKnowledgeAdapter mKnowledgeAdapter;
    /**
     * Same object given to subjectListAdapter in initView. After a successful load it holds only
     * subjects with a non-empty exam id, and the first of them is marked selected.
     */
    private List<SinglePointBreachSubjectListBean.DataBean> mSubjectList;
    /**
     * Same object given to mKnowledgeAdapter. Callers empty it before each new request, so points
     * from the previous subject are not shown while the next ones load.
     */
    private List<SinglePointBreachKnowledgeBean.DataBean> mKnowledgeBeanList;
    private LoadingDialog loadingDialog;
    /**
     * subjectId and examId describe the selected subject. They are set from the first filtered
     * subject or from a tapped one, and are sent with each knowledge request and with both button
     * actions.
     */
    private int subjectId;
    private String examId;
    /**
     * Stays true until a knowledge request reaches its success callback, whatever that response
     * says; fail and netError leave it true. While it is true, onResume does not reload.
     */
    private boolean isFirstLoading;
    /**
     * Set in onActivityResult, which runs before onResume. The next onResume skips one reload and
     * resets the flag.
     */
    private boolean isStartPracticeRecords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_point_breach);
        ButterKnife.bind(this);

        isFirstLoading = true;
        isStartPracticeRecords = false;
        mSubjectList = new ArrayList<>();
        mKnowledgeBeanList = new ArrayList<>();
        initView();
        getSubjectList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the history or study screen with one of the two result codes keeps the
        // current points and only clears the flag.
        if (isStartPracticeRecords) {
            isStartPracticeRecords = false;
        } else {
            // onResume also runs right after onCreate; this check stops a second request from
            // starting while the first load is still running.
            if (!isFirstLoading) {
                if (mKnowledgeAdapter != null) {
                    if (mKnowledgeBeanList == null) {
                        mKnowledgeBeanList = new ArrayList<>();
                    } else {
                        // The shown list is emptied first, so if the reload fails the no-data view
                        // appears instead of old rows.
                        mKnowledgeBeanList.clear();
                    }
                    mKnowledgeAdapter.setKnowledgeBeanList(mKnowledgeBeanList);
                }
                getKnowledgeList();
            }
        }
    }

    private void initView() {
        loadingDialog = new LoadingDialog(this, getString(R.string.loading_now), true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        subjectListRv.setLayoutManager(layoutManager);
        // The adapter receives the same mSubjectList object that getSubjectList fills later.
        subjectListAdapter = new SinglePointBreachSubjectListAdapter(this, subjectListRv, mSubjectList);
        subjectListAdapter.setOnSubjectItemClickListener(this);
        subjectListRv.setAdapter(subjectListAdapter);

        mKnowledgeAdapter = new SinglePointBreachKnowledgeAdapter(this, mKnowledgeBeanList);
        mKnowledgeAdapter.setKnowledgeOperationCallback(this);
        knowledgeListLv.setAdapter(mKnowledgeAdapter);
    }

    @OnClick({R.id.tv_back, R.id.single_point_breach_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // Reports this result code to the caller; onKeyDown does the same for the hardware
                // back key.
                setResult(Constants.RESULT_SINGLE_POINT_BREACH_CODE);
                finish();
                break;
            case R.id.single_point_breach_ll:
                if (PreventContinuousClicksUtils.isClickable("single_point_breach_ll_click")) {
                    Intent sameModelIntent = new Intent(this, PracticeHistoryActivity.class);
                    sameModelIntent.putExtra("practice_report_flag", "0");
                    // Started for a result so that onActivityResult can suppress the next reload
                    // when the history screen returns.
                    startActivityForResult(sameModelIntent, Constants.REQUEST_PRACTICE_HISTORICAL_RECORDS_CODE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so either result code from any child screen sets the flag.
        if (Constants.RESULT_PRACTICE_HISTORICAL_RECORDS_CODE == resultCode || Constants.RESULT_PRACTICE_STUDY_CODE == resultCode) {
            isStartPracticeRecords = true;
        }
    }

    /**
     * 获取考试科目
     */
    private void getSubjectList() {
        // The dialog stays up until the knowledge request ends in setNoDataView, or until the
        // subject list turns out to be empty or fails to load.
        loadingDialog.showDialog();
        HttpImpl httpImpl = new HttpImpl();
        httpImpl.getSubjectInfoListBatch(new HttpInterface() {
            @Override
            public void success(String responseInfo) {
                // A response that parses to null, or has no successful meta or no data, goes to
                // the else branch and leaves mSubjectList as it was.
                SinglePointBreachSubjectListBean mSubjectListBean = new Gson().fromJson(responseInfo, SinglePointBreachSubjectListBean.class);
                if (mSubjectListBean != null && mSubjectListBean.getMeta() != null && mSubjectListBean.getMeta().isSuccess()
                        && mSubjectListBean.getData() != null) {
                    if (mSubjectList == null) {
                        mSubjectList = new ArrayList<>();
                    } else {
                        mSubjectList.clear();
                    }
                    //过滤掉没有考试id的考试科目
                    for (SinglePointBreachSubjectListBean.DataBean mSubjectBean : mSubjectListBean.getData()) {
                        if (!TextUtils.isEmpty(mSubjectBean.getExamId())) {
                            mSubjectList.add(mSubjectBean);
                        }
                    }

                    //防止可以获取科目但是都没有考试id没有考试科目的情况
                    if (mSubjectList.size() > 0) {
                        mSubjectList.get(0).setSelected(true);
                        subjectId = mSubjectList.get(0).getSubjectId();            //获取第一项的科目id
                        examId = mSubjectList.get(0).getExamId();            //获取第一项的考试id
                        // The loading dialog stays open during this request and is closed by
                        // setNoDataView.
                        getKnowledgeList();
                    } else {
                        loadingDialog.cancelDialog();
                    }
                    if (subjectListAdapter != null) {
                        subjectListAdapter.setSubjectList(mSubjectList);
                    }
                } else {
                    loadingDialog.cancelDialog();
                }
                // Runs on every success path, including the empty and unsuccessful ones, so the
                // notice replaces the subject row whenever mSubjectList ends up empty.
                setSubjectsNoDataView();
            }

            @Override
            public void fail(String errorInfo) {
                loadingDialog.cancelDialog();
                setSubjectsNoDataView();
            }

            @Override
            public void netError() {
                loadingDialog.cancelDialog();
                setSubjectsNoDataView();
            }
        });
    }

    /**
     * 获取考试科目的显示状态
     */
    private void setSubjectsNoDataView() {
        // These views are null once the bindings are cleared, so a response that arrives after
        // that changes nothing here.
        if (notGetExamSubjectListTv == null || subjectListRv == null) {
            return;
        }
        if (mSubjectList == null || mSubjectList.size() <= 0) {
            notGetExamSubjectListTv.setVisibility(View.VISIBLE);
            subjectListRv.setVisibility(View.GONE);
        } else {
            notGetExamSubjectListTv.setVisibility(View.GONE);
            subjectListRv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 科目点击事件
     *
     * @param subjectListBean : 科目列表数据
     */
    @Override
    public void onSubjectItemClick(SinglePointBreachSubjectListBean.DataBean subjectListBean) {
        subjectId = subjectListBean.getSubjectId();
        examId = subjectListBean.getExamId();

        if (mKnowledgeBeanList == null) {
            mKnowledgeBeanList = new ArrayList<>();
        } else {
            mKnowledgeBeanList.clear();
        }
        // The list is emptied before the request, so the old subject's points are not shown under
        // the newly tapped subject.
        mKnowledgeAdapter.setKnowledgeBeanList(mKnowledgeBeanList);

        getKnowledgeList();
    }

    /**
     * 获取知识点列表
     */
    private void getKnowledgeList() {
        HttpImpl httpImpl = new HttpImpl();
        // Uses whatever examId and subjectId hold when the request is sent.
        httpImpl.getKnowledgePointInfoList(examId, subjectId, new HttpInterface() {
            @Override
            public void success(String responseInfo) {
                SinglePointBreachKnowledgeBean mKnowledgeListBean = new Gson().fromJson(responseInfo, SinglePointBreachKnowledgeBean.class);
                // On an unsuccessful meta or missing data the list is not touched. Callers have
                // already emptied it, so the no-data view shows.
                if (mKnowledgeListBean != null && mKnowledgeListBean.getMeta() != null && mKnowledgeListBean.getMeta().isSuccess()
                        && mKnowledgeListBean.getData() != null) {
                    if (mKnowledgeBeanList == null) {
                        mKnowledgeBeanList = new ArrayList<>();
                    } else {
                        mKnowledgeBeanList.clear();
                    }
                    mKnowledgeBeanList.addAll(mKnowledgeListBean.getData());
                    if (mKnowledgeAdapter != null) {
                        mKnowledgeAdapter.setKnowledgeBeanList(mKnowledgeBeanList);
                    }
                }
                // Cleared on any success callback, so onResume reloads from then on.
                isFirstLoading = false;
                setNoDataView();
            }

            @Override
            public void fail(String errorInfo) {
                setNoDataView();
            }

            @Override
            public void netError() {
                setNoDataView();
            }
        });
    }

    /**
     * 无数据View的显示状态
     */
    private void setNoDataView() {
        // Cancelled before the view check, so the dialog closes even when the views are already
        // unbound.
        loadingDialog.cancelDialog();
        if (noDataLl == null || knowledgeListLv == null) {
            return;
        }
        // Exactly one of the no-data layout and the knowledge list is visible.
        if (mKnowledgeBeanList == null || mKnowledgeBeanList.size() <= 0) {
            noDataLl.setVisibility(View.VISIBLE);
            knowledgeListLv.setVisibility(View.GONE);
        } else {
            noDataLl.setVisibility(View.GONE);
            knowledgeListLv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 练习按钮点击事件
     *
     * @param knowledgeCode : 知识点编码
     */
    @Override
    public void onPracticeBtnClick(String knowledgeCode) {
        if (PreventContinuousClicksUtils.isClickable("practice_btn_click")) {
            Intent intent = new Intent(this, SinglePointBreachAnswerActivity.class);  // 跳到回答问题页面
            intent.putExtra("is_answer_target", true);
            intent.putExtra("practice_report_flag", "0");
            intent.putExtra("knowledge_code", knowledgeCode);
            intent.putExtra("exam_id", examId);
            intent.putExtra("subjectid", subjectId);
            // Started without a result, so coming back from practice always triggers the onResume
            // reload.
            startActivity(intent);
        }
    }

    /**
     * 学习按钮点击事件
     *
     * @param knowledgePointName : 知识点名称
     * @param knowledgeCode      : 知识点编码
     */
    @Override
    public void onStudyBtnClick(String knowledgePointName, String knowledgeCode) {
        if (PreventContinuousClicksUtils.isClickable("study_btn_click")) {
            Intent intent = new Intent(this, KnowledgeExplainActivity.class);  // 跳到知识讲解页面
            intent.putExtra("knowledgeName", knowledgePointName);
            intent.putExtra("knowledge_code", knowledgeCode);  // 知识点编码
            intent.putExtra("subjectid", subjectId);
            // The exam id is sent under the key "21" as it stands, while onPracticeBtnClick uses
            // "exam_id".
            intent.putExtra("21", examId);  //考试id
            // Started for a result with the history request code. A RESULT_PRACTICE_STUDY_CODE
            // reply makes the next onResume skip its reload.
            startActivityForResult(intent, Constants.REQUEST_PRACTICE_HISTORICAL_RECORDS_CODE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键：设置结果并关闭页面
        boolean finishFlag = false;
        // The back key finishes with the back result code and returns false; other keys go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Constants.RESULT_SINGLE_POINT_BREACH_CODE);
            finish();
        } else {
            finishFlag = super.onKeyDown(keyCode, event);
        }
        return finishFlag;
    }
}
