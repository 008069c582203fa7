/*
 * Lists the student's past exams page by page and sends a tapped exam to one of three follow-up
 * screens. onCreate sets up the list and adapter and then loads page 1. Pull-to-refresh reloads
 * page 1 and replaces the rows, while load-more asks for pageNum and appends. pageNum holds the
 * next page to fetch and grows after each successful page. On a tap, the "previous_exam_activity"
 * int extra picks the target screen, and the exam id and name are passed on under "exam_id" and
 * "exam_name", the keys CheckOriginalItemActivity reads.
 */
package com.example.administrator.studentsclient.activity.previousExam;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.activity.homework.dailyhomework.ChooseSubjectActivity;
import com.example.administrator.studentsclient.adapter.previousExam.ExamListAdapter;
import com.example.administrator.studentsclient.bean.preniousExam.PageQueryBean;
import com.example.administrator.studentsclient.bean.preniousExam.SelectExamHistoryInfoBean;
import com.example.administrator.studentsclient.bean.preniousExam.SelectExamHistoryInfoResultBean;
import com.example.administrator.studentsclient.bean.preniousExam.SelectExamHistoryInfoResultDataListBean;
import com.example.administrator.studentsclient.bean.preniousExam.TestListBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.SwipeRefreshView;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ChooseExamActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.srv_exam)
    SwipeRefreshView srvExam;
    @BindView(R.id.rv_exam)
    RecyclerView rvExam;

    private LoadingDialog loadingDialog;
    /**
     * Shared with ExamListAdapter; it is only changed in place, followed by notifyDataSetChanged.
     */
    private List<TestListBean> list;
    /**
     * Page to request on the next load-more. A refresh resets it to 1 and then raises it to 2 once
     * that page arrives.
     */
    private int pageNum = 1;
    private final static int PAGE_SIZE = 10;
    /**
     * These key values must match what the target activities read; CheckOriginalItemActivity reads
     * "exam_id" and "exam_name".
     */
    private final static String EXAM_ID = "exam_id";
    private final static String EXAM_NAME = "exam_name";
    private ExamListAdapter examListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_exam);
        ButterKnife.bind(this);
        initView();
        initData(true);
    }

    private void initView() {
        // The title comes from the "mode_name" extra set by the caller.
        tvTitle.setText(getIntent().getStringExtra("mode_name"));

        loadingDialog = new LoadingDialog(this, UiUtil.getString(R.string.loading_now), true);

        /**
         * 列表初始化
         */
        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvExam.setLayoutManager(layoutManager);
        examListAdapter = new ExamListAdapter(ChooseExamActivity.this, list);
        examListAdapter.setOnClickListener(new ExamListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String examId, String examName) {
                // Clears every row before checking the tapped one, so at most one exam is shown as
                // selected.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChecked(false);
                }
                list.get(position).setChecked(true);
                examListAdapter.notifyDataSetChanged();
                // An int extra, defaulting to 0, that names the screen which opened this list and
                // so picks where the chosen exam goes.
                int type = getIntent().getIntExtra("previous_exam_activity", 0);
                Intent intent = new Intent();
                switch (type) {
                    case Constants.SUBJECT_REPORT:
                        intent.setClass(ChooseExamActivity.this, SubjectReportActivity.class);
                        break;
                    case Constants.TEST_ANALYSIS:
                        // Only the test-analysis route goes through subject selection, and it
                        // forwards the mode as "subject_type".
                        intent.putExtra("subject_type", Constants.TEST_ANALYSIS);
                        intent.setClass(ChooseExamActivity.this, ChooseSubjectActivity.class);
                        break;
                    case Constants.CHECK_ORIGINAL:
                        intent.setClass(ChooseExamActivity.this, CheckOriginalItemActivity.class);
                        break;
                }
                // The exam id and name are attached whichever branch was taken.
                intent.putExtra(EXAM_ID, examId);
                intent.putExtra(EXAM_NAME, examName);
                startActivity(intent);
            }
        });
        rvExam.setAdapter(examListAdapter);

        // Load-more requests the current pageNum and appends without clearing.
        srvExam.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                initData(false);
            }
        });

        // Pull-to-refresh restarts from page 1.
        srvExam.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData(true);
            }
        });
    }

    /**
     * Runs in every callback so neither the pull spinner nor the load-more footer stays on,
     * whatever the outcome.
     */
    private void stopRefresh() {
        if (srvExam != null) {
            if (srvExam.isLoading()) {
                srvExam.setLoading(false);
            }
            if (srvExam.isRefreshing()) {
                srvExam.setRefreshing(false);
            }
        }
    }

    /**
     * 请求数据
     *
     * @param isRefresh
     */
    private void initData(final boolean isRefresh) {
        SelectExamHistoryInfoBean selectExamHistoryInfoBean = new SelectExamHistoryInfoBean();
        selectExamHistoryInfoBean.setStudentNo(SharePreferenceUtil.getStudentTeacherId());
        PageQueryBean pageQueryBean = new PageQueryBean();
        // For example, after the first load pageNum is 2, so load-more asks for page 2, and a
        // successful response moves it to 3.
        pageQueryBean.setPageNum(isRefresh ? 1 : pageNum);
        pageQueryBean.setPageSize(PAGE_SIZE);
        selectExamHistoryInfoBean.setPageQuery(pageQueryBean);

        // The dialog is shown for every request, including refresh and load-more.
        loadingDialog.showDialog();
        HttpImpl httpImpl = new HttpImpl();
        httpImpl.selectExamHistoryInfo(new HttpInterface() {
            @Override
            public void success(String resultJson) {
                loadingDialog.cancelDialog();

                /**
                 * 停止刷新
                 */
                stopRefresh();

                Gson gson = new Gson();
                SelectExamHistoryInfoResultBean selectExamHistoryInfoResultBean = null;
                // Parsing is guarded, so a malformed body leaves the bean null and the response is
                // ignored once the spinners stop.
                try {
                    selectExamHistoryInfoResultBean = gson.fromJson(resultJson, SelectExamHistoryInfoResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (selectExamHistoryInfoResultBean != null && selectExamHistoryInfoResultBean.getMeta() != null) {
                    if (selectExamHistoryInfoResultBean.getMeta().isSuccess()) {
                        if (selectExamHistoryInfoResultBean.getData() != null && selectExamHistoryInfoResultBean.getData().getList() != null) {
                            // Rows are cleared only after a valid list arrives, so a refresh that
                            // fails keeps the old rows on screen.
                            if (isRefresh) {
                                list.clear();
                                // Reset before the increment below, so after a refresh the next
                                // load-more asks for page 2.
                                pageNum = 1;
                            }
                            for (SelectExamHistoryInfoResultDataListBean list1 : selectExamHistoryInfoResultBean.getData().getList()) {
                                TestListBean testListBean = new TestListBean();
                                testListBean.setName(list1.getExamName());
                                // The exam time is turned into display text by DateUtil.longToStr.
                                testListBean.setDate(DateUtil.longToStr(list1.getExamTime()));
                                // The score is optional; when it is null, the row's point is left
                                // unset.
                                if (list1.getExamScore() != null) {
                                    testListBean.setPoint(list1.getExamScore().toString());
                                }
                                // The exam code is stored as the row's id.
                                testListBean.setId(list1.getExamCode());
                                // Adds to the activity's list field, the instance the adapter
                                // holds.
                                ChooseExamActivity.this.list.add(testListBean);
                            }
                            examListAdapter.notifyDataSetChanged();
                            // Advances once per successful page, whatever the page size; it does
                            // not advance when data or its list is null.
                            pageNum++;
                        }
                    } else {
                        // On a non-success meta, the server's message is shown and the rows and
                        // pageNum stay as they were.
                        ToastUtil.showText(selectExamHistoryInfoResultBean.getMeta().getMessage());
                    }
                }
            }

            @Override
            public void fail(String messageError) {
                // On failure, the rows and pageNum are untouched, so another load-more asks for
                // the same page again.
                loadingDialog.cancelDialog();

                /**
                 * 停止刷新
                 */
                stopRefresh();
            }

            @Override
            public void netError() {
                loadingDialog.cancelDialog();

                /**
                 * 停止刷新
                 */
                stopRefresh();
            }
        }, selectExamHistoryInfoBean);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
