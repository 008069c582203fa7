/*
 * Shows a student's class reports for one subject and date range, plus the knowledge-point
 * breakdown of the selected report. On creation the subject list is fetched first. Its success
 * picks the subject, reads useDis and starts the first report-list load, so no report request is
 * sent before subjects arrive. Report loads are paged through pageNum and share subjectId,
 * fromDate, toDate and useDis with the detail request. A pull-to-refresh, a new subject or a new
 * date range resets pageNum to 1 and reportId to empty, then reloads. A fresh first page
 * auto-selects its first report and loads that report's detail, while failed loads step pageNum
 * back and empty the knowledge panel.
 */
package com.example.administrator.studentsclient.activity.homework.synchronousClassroom;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.adapter.homework.synchrinousClassroom.KnowLedgeListAdapter;
import com.example.administrator.studentsclient.adapter.homework.synchrinousClassroom.KnowLedgeReportListAdapter;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.homework.syncClassroom.ClassReportListBean;
import com.example.administrator.studentsclient.bean.homework.syncClassroom.KnowledgeParsingBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.homework.wrongtopic.ShowSelectorTimePopupWindow;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopSubjectWindow;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class KnowledgeParsingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.refresh_knowledge_point_info_srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.wrong_topic_back)
    TextView wrongTopicBack;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Id of the report whose detail is requested. It is emptied on every reset and refilled from
     * row 0 of a fresh first page or by a row click.
     */
    private String reportId = "";
    @BindView(R.id.knowledge_list)
    RecyclerView knowledgeList;
    @BindView(R.id.report_list)
    ListView reportList;
    @BindView(R.id.no_data_ll)
    LinearLayout noneLl;
    @BindView(R.id.knowledge_no_data_ll)
    LinearLayout knowledgeNoDataLl;
    @BindView(R.id.knowledge_parsing_all_tv)
    TextView knowledgeAllTv;
    @BindView(R.id.knowledge_list_ll)
    LinearLayout knowledgeListLl;
    private KnowLedgeListAdapter adapter;
    /**
     * Stays 0 until getSubjectData succeeds or a subject is picked, and is sent with both the list
     * and the detail request.
     */
    private int subjectId;
    private ShowPopSubjectWindow showPopSubjectWindow;
    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow;
    /**
     * Date bounds sent with both requests: set in initView, then replaced only by the date picker.
     */
    public String fromDate;
    public String toDate;
    private String[] times;
    private List<SubjectBean.DataBean> subjectBeanList;
    /**
     * The last date parts the picker returned, handed back to it on each open; all are null before
     * the first pick.
     */
    private String startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty;
    /**
     * Read from the launching intent in initData (default 0) and forwarded unchanged to both
     * requests.
     */
    private int useDis;
    /**
     * The adapters built in initView hold these very list objects, so they are always changed in
     * place with clear/addAll and then notified.
     */
    private List<KnowledgeParsingBean.DataBean.ListBean> knowLedgeBeans;
    private List<ClassReportListBean.DataBean.listDateBean> reportListBeans;
    private KnowLedgeReportListAdapter reportListAdapter;
    /**
     * One-based page of the report list. It is raised before a load-more request and lowered again
     * by reductionPageNum if that request does not succeed.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_parsing);
        ButterKnife.bind(this);
        subjectBeanList = new ArrayList<>();
        // initView runs before getSubjectData because the subject callback writes into views and
        // adapters prepared there.
        initView();
        getSubjectData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Reached only from the subject-list success path, so the first report load already
        // carries a chosen subjectId.
        useDis = getIntent().getIntExtra("useDis", 0);
        getClassReportList(true);
    }

    /**
     * 初始化View
     */
    private void initView() {
        knowLedgeBeans = new ArrayList<>();
        reportListBeans = new ArrayList<>();
        // Stays hidden; nothing else in this class touches it.
        knowledgeAllTv.setVisibility(View.GONE);
        toDate = new SimpleDateFormat(UiUtil.getString(R.string.time_format), Locale.getDefault()).format(new Date());
        fromDate = DateUtil.get3MonthBefore();
        String show_time = String.format(UiUtil.getString(R.string.time_show_format_to), fromDate, toDate);
        tvTime.setText(show_time);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        knowledgeList.setLayoutManager(manager);
        adapter = new KnowLedgeListAdapter(this, knowLedgeBeans);
        knowledgeList.setAdapter(adapter);
        reportListAdapter = new KnowLedgeReportListAdapter(this, reportListBeans);
        reportList.setAdapter(reportListAdapter);
        bindListener();
        // Loading more happens only on an explicit pull-up, and never while the list is shorter
        // than the screen.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // A refresh always restarts at page 1 with no selected report, so the reload
                // replaces the rows.
                pageNum = 1;
                reportId = "";
                getClassReportList(true);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; every non-success path undoes it
                // through reductionPageNum.
                pageNum++;
                getClassReportList(false);
            }
        });
    }

    /**
     * 获取班级报告列表
     */
    private void getClassReportList(final boolean clearFlag) {
        new HttpImpl().getClassReportList(new HttpInterface() {
            @Override
            public void success(String response) {
                ClassReportListBean data = new Gson().fromJson(response, ClassReportListBean.class);
                // A null response, missing meta, unsuccessful meta or missing data all take the
                // else branch.
                if (data != null && data.getMeta() != null && data.getMeta().isSuccess() && data.getData() != null) {
                    if (clearFlag) {
                        if (reportListBeans == null) reportListBeans = new ArrayList<>();
                        reportListBeans.clear();
                    }
                    // New rows are appended after any kept rows, so for a load-more the page
                    // continues the existing list.
                    reportListBeans.addAll(data.getData().getList());
                    reportListAdapter.notifyDataSetChanged();
                    // Only a fresh load selects anything. For example, a refresh returning 10 rows
                    // sets reportId to row 0's id, marks it checked and loads its detail; appended
                    // pages never change the selection.
                    if (reportListBeans != null && reportListBeans.size() != 0) {
                        if (clearFlag) {
                            reportId = reportListBeans.get(0).getId();
                            reportListBeans.get(0).setChecked(true);
                            getTextReportDetail();
                        }
                    } else {
                        // An empty result leaves no report to describe, so the knowledge panel is
                        // cleared rather than keeping the previous report's points.
                        clearKnowLedge();
                    }
                } else {
                    // On an unsuccessful meta, only the knowledge panel is emptied and the page
                    // number is stepped back. Previously loaded report rows stay visible.
                    reductionPageNum();
                    clearKnowLedge();
                }
                // These steps run on both success branches: the empty view and load-more switch
                // are recomputed from the current row count, then both indicators finish as
                // successful.
                setNoDataView();
                isEnableLoadMore();
                if (refreshLayout != null) {
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void fail(String message) {
                // A failed fresh load drops all rows so the empty view shows; a failed load-more
                // keeps them.
                if (clearFlag) {
                    reportListBeans.clear();
                    reportListAdapter.notifyDataSetChanged();
                }
                setNoDataView();
                isEnableLoadMore();
                // On a failed load-more, rows already loaded are kept and only the page number and
                // the refresh indicators are reset. A failed refresh clears them.
                reductionPageNum();
                // Both indicators finish as unsuccessful, unlike the success path.
                smartRefreshLayoutSetting();
                clearKnowLedge();
            }

            @Override
            public void netError() {
                // Network errors are handled the same way as fail.
                if (clearFlag) {
                    reportListBeans.clear();
                    reportListAdapter.notifyDataSetChanged();
                }
                setNoDataView();
                isEnableLoadMore();
                reductionPageNum();
                smartRefreshLayoutSetting();
                clearKnowLedge();
            }
        }, subjectId, fromDate, toDate, pageNum, useDis);
    }

    /**
     * 是否显示无数据View
     */
    private void setNoDataView() {
        // Shows either the report list or the empty view, depending only on whether any rows are
        // held.
        if (noneLl != null && reportList != null) {
            if (reportListBeans != null && reportListBeans.size() > 0) {
                reportList.setVisibility(View.VISIBLE);
                noneLl.setVisibility(View.GONE);
            } else {
                reportList.setVisibility(View.GONE);
                noneLl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 还原页码
     */
    private void reductionPageNum() {
        // Never drops below 1. For example, a load-more from page 2 asks for page 3; if it fails,
        // pageNum returns to 2, so the next pull asks for page 3 again.
        if (pageNum > 1) pageNum--;
    }

    /**
     * 结束刷新和加载
     */
    private void smartRefreshLayoutSetting() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore(false);
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * 是否支持加载更多
     */
    private void isEnableLoadMore() {
        // Pulling up is allowed only while at least one row is loaded, so an empty first page also
        // disables it.
        boolean hasData = reportListBeans != null && reportListBeans.size() > 0;
        if (refreshLayout != null) refreshLayout.setEnableLoadmore(hasData);
    }

    /**
     * 清空数据
     */
    private void clearKnowLedge() {
        // Empties the knowledge list in place and switches its panel to the no-data view.
        if (knowLedgeBeans == null) knowLedgeBeans = new ArrayList<>();
        knowLedgeBeans.clear();
        adapter.notifyDataSetChanged();
        setKnowledgePointNoData();
    }

    /**
     * 文字报告详情
     */
    private void getTextReportDetail() {
        // The dialog is cancelled in all three callbacks, so it closes whatever the outcome.
        final LoadingDialog dialog = new LoadingDialog(this, getString(R.string.loading_now), true);
        dialog.showDialog();
        new HttpImpl().getTextReportDetail(new HttpInterface() {
            @Override
            public void success(String response) {
                KnowledgeParsingBean data = new Gson().fromJson(response, KnowledgeParsingBean.class);
                // When meta is unsuccessful or data is missing, the list is left as it was and
                // only the panel visibility is recomputed.
                if (data != null && data.getMeta() != null && data.getMeta().isSuccess()) {
                    if (data.getData() != null) {
                        if (knowLedgeBeans == null) knowLedgeBeans = new ArrayList<>();
                        knowLedgeBeans.clear();
                        knowLedgeBeans.addAll(data.getData().getList());
                        adapter.notifyDataSetChanged();
                    }
                }
                setKnowledgePointNoData();
                dialog.cancelDialog();
            }

            @Override
            public void fail(String message) {
                setKnowledgePointNoData();
                dialog.cancelDialog();
            }

            @Override
            public void netError() {
                setKnowledgePointNoData();
                dialog.cancelDialog();
            }
        }, reportId, SharePreferenceUtil.getStudentNo(), subjectId, fromDate, toDate, useDis);
    }

    /**
     * 设置知识点无数据时页面
     */
    private void setKnowledgePointNoData() {
        // Toggles the knowledge list and its no-data view by list size; the knowledge views,
        // unlike the report views, are not null-checked.
        if (knowLedgeBeans != null && knowLedgeBeans.size() != 0) {
            knowledgeListLl.setVisibility(View.VISIBLE);
            knowledgeNoDataLl.setVisibility(View.GONE);
        } else {
            knowledgeListLl.setVisibility(View.GONE);
            knowledgeNoDataLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 绑定点击监听
     */
    private void bindListener() {
        wrongTopicBack.setOnClickListener(this);
        tvTime.setOnClickListener(this);
        tvSubject.setOnClickListener(this);
        reportListAdapter.setOnItemClickListener(new KnowLedgeReportListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // A click only swaps reportId and reloads the detail; the report list itself is
                // not reloaded.
                reportId = reportListBeans.get(position).getId();
                getTextReportDetail();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wrong_topic_back:
                finish();
                break;
            case R.id.tv_subject:
                selectSubject(v);
                break;
            case R.id.tv_time:
                selectTime();
                break;
            default:
                break;
        }
    }

    /**
     * 时间选择器
     */
    private void selectTime() {
        // A new picker is built on each open and seeded with the previous pick's parts.
        showSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(this, new ShowSelectorTimePopupWindow.DateChooseInterface() {
            @Override
            public void getDateTime(String time, String starYear, String starMonth, String startDay, String endYear, String endMonth, String endDay) {
                startYearAty = starYear;
                startMonthAty = starMonth;
                startDayAty = startDay;
                endYearAty = endYear;
                endMonthAty = endMonth;
                endDayAty = endDay;
                showSelectorTimePopupWindow.cancelPopWindow();
                // The picker's time string is split on a space: the first token becomes fromDate
                // and the second toDate, and both are shown in tvTime before the reload.
                times = time.split(" ");
                fromDate = times[0];
                toDate = times[1];
                String show_time = String.format(UiUtil.getString(R.string.time_show_format_to), fromDate, toDate);
                tvTime.setText(show_time);
                // A new range invalidates the current pages and selection, so the list restarts
                // from page 1.
                pageNum = 1;
                reportId = "";
                getClassReportList(true);
            }
        }, startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty);
        showSelectorTimePopupWindow.showPopWindow();
    }

    /**
     * 选择学科
     */
    private void selectSubject(View view) {
        // The popup is fed subjectBeanList, which stays empty until getSubjectData succeeds.
        showPopSubjectWindow = new ShowPopSubjectWindow(this, subjectBeanList, new ShowPopSubjectWindow.OnSelectSubject() {
            @Override
            public void onSelectSubject(int subject, String text) {
                showPopSubjectWindow.canclePopUpWindow();
                // Changing subject restarts paging and selection in the same way as a refresh.
                subjectId = subject;
                tvSubject.setText(text);
                pageNum = 1;
                reportId = "";
                getClassReportList(true);
            }
        });
        showPopSubjectWindow.showPopupWindow(view);
    }

    /**
     * 获取学科数据
     */
    private void getSubjectData() {
        new HttpImpl().getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String response) {
                // An empty response is ignored, so no subject is chosen and no reports load.
                if (StringUtil.isNotEmpty(response, false)) {
                    SubjectBean subjectBean = new Gson().fromJson(response, SubjectBean.class);
                    if (subjectBean.getMeta() != null && subjectBean.getMeta().isSuccess()) {
                        if (subjectBean.getData() != null) {
                            subjectBeanList = subjectBean.getData();
                            // The subject the chooser sent (subjectid) becomes the selection when the
                            // response holds it, otherwise the first subject in the response.
                            int chosen = 0;
                            for (int i = 0; i < subjectBeanList.size(); i++) {
                                if (getIntent().hasExtra("subjectid") && subjectBeanList.get(i).getSubjectId() == getIntent().getIntExtra("subjectid", 0)) chosen = i;
                            }
                            subjectId = subjectBean.getData().get(chosen).getSubjectId();
                            tvSubject.setText(subjectBean.getData().get(chosen).getExamSubjectName());
                            // Report loading starts only here, after subjectId and tvSubject are
                            // set.
                            initData();
                        }
                    }
                }
            }

            // A failed or unreachable subject request does nothing, so the screen keeps no subject
            // and no report list.
            @Override
            public void fail(String message) {
            }

            @Override
            public void netError() {
            }
        }, "0");
    }
}
