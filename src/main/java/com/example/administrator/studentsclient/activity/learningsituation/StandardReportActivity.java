/*
 * Shows a paged list of the student's exam history and opens per-exam screens from its rows and
 * buttons. On creation, and on each pull-down or pull-up, getExamHistoryInfo sends the current
 * page number with a page size of ten. A successful reply maps each entry into a TestListBean
 * appended to testList, which the adapter shares; a refresh clears the list first. The fields
 * pageNum, pageNumBeforeRefresh and hasMorePages carry paging state between the refresh listeners
 * and the request callbacks. Row clicks come back through the adapter's listener and start other
 * activities with the exam id and name as extras.
 */
package com.example.administrator.studentsclient.activity.learningsituation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.activity.previousExam.CheckOriginalItemActivity;
import com.example.administrator.studentsclient.activity.previousExam.GressAnalysisActivity;
import com.example.administrator.studentsclient.activity.previousExam.KnowledgeAnalysisActivity;
import com.example.administrator.studentsclient.activity.previousExam.SubjectReportActivity;
import com.example.administrator.studentsclient.activity.previousExam.TestAnalysisActivity;
import com.example.administrator.studentsclient.adapter.learningsituation.LearningSituationReportAdapter;
import com.example.administrator.studentsclient.bean.preniousExam.PageQueryBean;
import com.example.administrator.studentsclient.bean.preniousExam.SelectExamHistoryInfoBean;
import com.example.administrator.studentsclient.bean.preniousExam.SelectExamHistoryInfoResultBean;
import com.example.administrator.studentsclient.bean.preniousExam.SelectExamHistoryInfoResultDataListBean;
import com.example.administrator.studentsclient.bean.preniousExam.TestListBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 标准化报告
 */
public class StandardReportActivity extends BaseActivity implements LearningSituationReportAdapter.OnLearningReportListener{
    @BindView(R.id.report_title_tv)
    TextView mReportTitleTv;
    @BindView(R.id.step_and_step_analysis_tv)
    TextView mStepAndStepAnalysisTv;
    @BindView(R.id.knowledge_point_analysis_tv)
    TextView mKnowledgePointAnalysisTv;
    @BindView(R.id.report_list_lv)
    ListView mReportListLv;
    @BindView(R.id.noneRl)
    RelativeLayout noneRl;
    @BindView(R.id.refresh_class_exam_history_info_srl)
    SmartRefreshLayout refreshLayout;   // 下拉刷新和上拉记载更多的控件
    /**
     * Built in initView over this same testList instance, so rows added here reach the adapter;
     * setReportList is also called after each page.
     */
    private LearningSituationReportAdapter mReportAdapter;
    /**
     * Created in onCreate and shared with the adapter; cleared only by a successful refresh,
     * otherwise only appended to.
     */
    private List<TestListBean> testList;    // 考试历史情况下的数据封装
    /**
     * Also the last-page test: a reply with fewer than 10 rows turns load-more off.
     */
    private static final int PAGE_SIZE = 10;    // 页容量
    /**
     * One-based number of the page to request; load-more raises it before the request, and the
     * failure paths step it back.
     */
    private int pageNum = 1;    // 页码
    private int pageNumBeforeRefresh = 1;    // 刷新前的页码，刷新失败时恢复
    private boolean hasMorePages = true;    // 上一次返回的页是否满页
    /**
     * The same two keys carry the exam extras in all three row-click handlers below.
     */
    private static final String EXAM_ID = "exam_id";    // 考试ID
    private static final String EXAM_NAME = "exam_name";    // 考试名称
    /**
     * Created in initView, which onCreate runs before the first request because every request
     * shows this dialog.
     */
    private LoadingDialog loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standard_report);
        // Binding must come before initView, which uses refreshLayout, the title view and the list
        // view.
        ButterKnife.bind(this);
        // The list must exist before initView, because the adapter is constructed with this
        // instance.
        testList = new ArrayList<>();

        initView();
        // 仅请求考试历史情况下的数据
        getExamHistoryInfo(true);
    }

    private void initView() {
        // Load-more then starts only on an explicit pull, and only once the rows fill the screen.
        refreshLayout.setEnableAutoLoadmore(false);// 关闭自动加载
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);// 关闭内容不满一页上啦加载
        // 初始化刷新加载数据事件监听
         refreshLayout.setOnRefreshListener(new OnRefreshListener() {
             @Override
             public void onRefresh(RefreshLayout refreshlayout) {
                 // A refresh restarts paging at the first page, and the rows from that page
                 // replace the current ones. A failed refresh restores the previous page number.
                 pageNumBeforeRefresh = pageNum;
                 pageNum = 1;
                 getExamHistoryInfo(true);
             }
         });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page advances before the request, e.g. from 2 to 3; if that request fails,
                // reductionPageNum brings it back to 2.
                pageNum++;
                getExamHistoryInfo(false);
            }
        });
        // 设置加载中动画
        loadingDialog = new LoadingDialog(this, UiUtil.getString(R.string.loading_now), true);
        mReportTitleTv.setText(getIntent() != null ? getIntent().getStringExtra("report_title") : "");
        // The int extra "report_target" defaults to 0 when the intent lacks it.
        mReportAdapter = new LearningSituationReportAdapter(StandardReportActivity.this, testList, getIntent().getIntExtra("report_target", 0));
        mReportListLv.setAdapter(mReportAdapter);
        // Routes the adapter's three row callbacks to the handlers at the end of this class.
        mReportAdapter.setOnLearningReportListener(this);
    }

    /**
     * 请求考试历史数据
     * @param isRefresh 是否为下拉刷新
     */
    private void getExamHistoryInfo(final boolean isRefresh) {
        // The request body is the student number from preferences plus the page query below.
        SelectExamHistoryInfoBean selectExamHistoryInfoBean = new SelectExamHistoryInfoBean();
        selectExamHistoryInfoBean.setStudentNo(SharePreferenceUtil.getStudentTeacherId());
        PageQueryBean pageQueryBean = new PageQueryBean();
        pageQueryBean.setPageNum(pageNum);  // 每次设置页码
        pageQueryBean.setPageSize(PAGE_SIZE);
        selectExamHistoryInfoBean.setPageQuery(pageQueryBean);
        // Each of success, fail and netError cancels the dialog as its first step.
        loadingDialog.showDialog();
        new HttpImpl().selectExamHistoryInfo(new HttpInterface() {
            @Override
            public void success(String response) {
                loadingDialog.cancelDialog();
                // A null result or null meta returns here with no other change to the list or the
                // refresh layout.
                SelectExamHistoryInfoResultBean selectExamHistoryInfoResultBean = new Gson().fromJson(response, SelectExamHistoryInfoResultBean.class);
                if (selectExamHistoryInfoResultBean == null || selectExamHistoryInfoResultBean.getMeta() == null) {
                    return;
                }
                if (selectExamHistoryInfoResultBean.getMeta().isSuccess()) {
                    if (selectExamHistoryInfoResultBean.getData() != null && selectExamHistoryInfoResultBean.getData().getList() != null) {
                        // Clearing only after a usable list has arrived means a failed refresh
                        // keeps the old rows on screen.
                        if (isRefresh) {
                            testList.clear();
                        }
                        for (SelectExamHistoryInfoResultDataListBean examHistoryInfo : selectExamHistoryInfoResultBean.getData().getList()) {
                            TestListBean testListBean = new TestListBean();
                            testListBean.setName(examHistoryInfo.getExamName());// 考试名称
                            // examTime is a timestamp, turned into a date string for display.
                            testListBean.setDate(DateUtil.longToStr(examHistoryInfo.getExamTime()));// 考试时间(为时间戳，需要转年月日)
                            // The score is optional; when null, the point field stays unset.
                            if (examHistoryInfo.getExamScore() != null) {
                                testListBean.setPoint(examHistoryInfo.getExamScore().toString());// 考试分数
                            }
                            // The exam code becomes the row id, later passed as the exam_id extra.
                            testListBean.setId(examHistoryInfo.getExamCode());
                            testList.add(testListBean);
                        }
                        mReportAdapter.setReportList(testList);
                        // A page shorter than the page size is the last one.
                        hasMorePages = selectExamHistoryInfoResultBean.getData().getList().size() >= PAGE_SIZE;
                        setNoDataView();
                        isEnableLoadMore();
                        // The bound views may be null once the binding is cleared, hence the null
                        // checks here and in the helpers.
                        if (refreshLayout != null) {
                            // Both are finished because this callback serves either gesture.
                            refreshLayout.finishLoadmore();
                            refreshLayout.finishRefresh();
                        }
                    } else {
                        // A successful meta without data or list takes the failure path, so the
                        // page number is rolled back.
                        fail(null);
                    }
                } else {
                    fail(null);
                }

            }

            @Override
            public void fail(String message) {
                loadingDialog.cancelDialog();
                // The empty view and load-more state are recomputed from the rows kept on screen.
                setNoDataView();
                isEnableLoadMore();
                // Example: a refresh from page 3 sets pageNumBeforeRefresh to 3 and pageNum to 1;
                // failing restores 3, so the next load-more asks for page 4.
                if (isRefresh) {
                    pageNum = pageNumBeforeRefresh;
                } else {
                    reductionPageNum();
                }
                // Ends the pull gesture marked as unsuccessful.
                smartRefreshLayoutSetting();
            }

            @Override
            public void netError() {
                // Network errors are handled exactly as reported failures.
                loadingDialog.cancelDialog();
                setNoDataView();
                isEnableLoadMore();
                if (isRefresh) {
                    pageNum = pageNumBeforeRefresh;
                } else {
                    reductionPageNum();
                }
                smartRefreshLayoutSetting();
            }
        }, selectExamHistoryInfoBean);
    }

    /**
     * 配置无数据是的界面
     */
    private void setNoDataView() {
        // Called from the network callbacks, which may run after the views were unbound.
        if (noneRl == null || mReportListLv == null) {
            return;
        }
        // An empty list hides the list view and shows the no-data layout instead.
        if (testList != null && testList.size() > 0) {
            mReportListLv.setVisibility(View.VISIBLE);
            noneRl.setVisibility(View.GONE);
        } else {
            mReportListLv.setVisibility(View.GONE);
            noneRl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 请求失败的情况下，页码回退
     */
    private  void reductionPageNum() {
        // Never goes below the first page, so a failed first load keeps pageNum at 1.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    /**
     * 请求失败设置控件
     */
    private void smartRefreshLayoutSetting() {
        if (refreshLayout != null) {
            // The false argument finishes each gesture as failed.
            refreshLayout.finishLoadmore(false);
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * 判断是否开启上拉加载
     */
    private void isEnableLoadMore() {
        // Load-more is enabled only while at least one row is shown and the last page was full.
        boolean isEnable = testList != null && testList.size() > 0 && hasMorePages;
        // Example: a first reply of 10 rows enables load-more; a later reply of 4 rows disables
        // it.
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadmore(isEnable);
        }
    }

    @OnClick({R.id.back_tv, R.id.step_and_step_analysis_tv, R.id.knowledge_point_analysis_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            // 步骤分析
            case R.id.step_and_step_analysis_tv:
                // Opens the step analysis screen with no extras.
                startActivity(new Intent(getActivity(), GressAnalysisActivity.class));
                break;
            // 知识点分析
            case R.id.knowledge_point_analysis_tv:
                // Opens the knowledge point analysis screen with no extras.
                Intent lastSubjectReportIntent = new Intent(getActivity(), KnowledgeAnalysisActivity.class);
                startActivity(lastSubjectReportIntent);
                break;
        }
    }

    @Override
    public void onTestPaperAnalysisItemClick(int position, String examId, String examName) {
        // 试卷分析（讲评）
        Intent intent = new Intent(this, TestAnalysisActivity.class);
        intent.putExtra(EXAM_ID, examId);
        intent.putExtra(EXAM_NAME, examName);
        startActivity(intent);
    }

    @Override
    public void onOriginalVolumeItemClick(int position, String examId, String examName) {
        //  原卷查看
        Intent intent = new Intent();
        intent.setClass(this, CheckOriginalItemActivity.class);
        intent.putExtra(EXAM_ID, examId);
        intent.putExtra(EXAM_NAME, examName);
        startActivity(intent);
    }

    @Override
    public void onExamItemClickListener(int position, String examId, String examName) {
        // 进入考试的报告界面
        Intent intent = new Intent();
        intent.setClass(this, SubjectReportActivity.class);
        intent.putExtra(EXAM_ID, examId);
        intent.putExtra(EXAM_NAME, examName);
        startActivity(intent);
    }
}
