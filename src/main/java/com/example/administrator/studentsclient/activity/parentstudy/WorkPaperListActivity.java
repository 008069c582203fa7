/*
 * Shows a student's paged list of work reports, filtered by subject and by a date range, with
 * pull-to-refresh, load-more and a screen with details for each row. onCreate binds views and
 * wires the listeners. It then sets a default range of one week ending today and fetches the
 * subject list. The first subject's id drives the first report fetch, and the subject names become
 * tabs. Every report fetch goes through getDataList, which reads pageNum, subjectId, fromDate and
 * toDate. Tab changes, date picks, clearing the range and a 602 result from the detail screen each
 * reset pageNum to 1 and refresh the list.
 */
package com.example.administrator.studentsclient.activity.parentstudy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.activity.homework.excellenthomework.ExcellentHomeworkChildActivity;
import com.example.administrator.studentsclient.activity.homework.synchronousClassroom.KnowledgeParsingActivity;
import com.example.administrator.studentsclient.adapter.parentstudy.WorkPaperListAdapter;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.parentstudy.ReportListBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.homework.wrongtopic.ShowSelectorTimePopupWindow;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.example.tablayout.lib.SegmentTabLayout;
import com.example.tablayout.lib.listener.OnTabSelectListener;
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

public class WorkPaperListActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.step_and_step_analysis_tv)
    TextView mStepAndStepAnalysisTv;
    @BindView(R.id.knowledge_point_analysis_tv)
    TextView mKnowledgePointAnalysisTv;
    @BindView(R.id.subject_list_stl)
    SegmentTabLayout subjectListStl;
    @BindView(R.id.work_paper_time_tv)
    TextView timeTv;
    @BindView(R.id.work_paper_clear_time_iv)
    ImageView clearTimeIv;

    @BindView(R.id.data_list)
    ListView listView;
    @BindView(R.id.noneRl)
    RelativeLayout noneRl;

    /**
     * Dates in the time_format pattern, sent as the report request's range; initDate splits them
     * on "-" into year, month and day, so the pattern must yield exactly three dash-separated
     * parts.
     */
    private String fromDate = "";
    private String toDate = "";

    private LoadingDialog loadingDialog;     // 加载loading

    @BindView(R.id.daily_homework_report_srl)
    SmartRefreshLayout refreshLayout;     // 上拉加载，下拉刷新

    private List<ReportListBean.DetailInfo> detailInfoList;    // 列表数据
    private ReportListBean reportListBean;   // 列表数据基本数据
    private WorkPaperListAdapter workPaperListAdapter;      // 列表适配器

    /**
     * 1-based page number: load-more raises it before the request, and failures or empty pages
     * lower it again, never below 1.
     */
    private int pageNum = 1;  // 页码
    /**
     * Stays 0 until the subject list arrives; onCreate fetches reports only from the subject
     * callback, so no report request goes out with 0 at start-up.
     */
    private int subjectId = 0;  // 科目ID
    private String subjectName;  // 科目名

    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow;  // 日期选择器

    /**
     * Start and end parts handed to the date picker; they are seeded from the default range and
     * overwritten on each pick, so the picker reopens at the last choice.
     */
    private String startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty; // 保存时间显示
    /**
     * Holds the picker's combined time string split on a space: [from, to].
     */
    private String[] times;

    /**
     * Kept in the same order as the tab titles, so a tab position indexes it directly.
     */
    private List<SubjectBean.DataBean> mSubjectBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_paper);
        ButterKnife.bind(this);
        mSubjectBeanList = new ArrayList<>();
        initView();
        initDate();
        // Must run after initView, which creates loadingDialog, and after initDate, because the
        // first report request uses fromDate and toDate.
        getSubjectData();
    }

    private void initDate() {
        // The same format is used for today and for the week-before date, so both strings split
        // into matching year, month and day parts below.
        SimpleDateFormat dateFormat = new SimpleDateFormat(UiUtil.getString(R.string.time_format), Locale.getDefault());
        toDate = dateFormat.format(new Date());    // 获取当前日期
        fromDate = DateUtil.get1WeekBefore();   // 获取一周前日期
        String[] fromDateStr = fromDate.split("-");
        String[] toDateStr = toDate.split("-");
        // time_show_format_to takes two string arguments, the start date then the end date.
        String showTime = String.format(UiUtil.getString(R.string.time_show_format_to), fromDate, toDate);
        timeTv.setText(showTime);

        // 设置时间选择器时间
        startYearAty = fromDateStr[0];
        startMonthAty = fromDateStr[1];
        startDayAty = fromDateStr[2];
        endYearAty = toDateStr[0];
        endMonthAty = toDateStr[1];
        endDayAty = toDateStr[2];
    }

    // 初始化视图
    private void initView() {
        loadingDialog = new LoadingDialog(this, getString(R.string.loading_now), true);
        // 设置上拉加载，下拉刷新
        refreshLayout.setEnableAutoLoadmore(false);
        // Stops load-more from firing on its own when a short first page does not fill the screen.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pulling down restarts at page 1, and getDataList(true) replaces the list instead
                // of appending to it.
                pageNum = 1;
                getDataList(true);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request; a failed or empty response calls reductionPageNum to
                // undo this.
                pageNum++;
                getDataList(false);
            }
        });

        // 设置列表适配器
        detailInfoList = new ArrayList<>();
        // The adapter keeps this list instance, so later code clears and fills it in place instead
        // of replacing it; the click handler below indexes it by row position.
        workPaperListAdapter = new WorkPaperListAdapter(this, detailInfoList);
        listView.setAdapter(workPaperListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(WorkPaperListActivity.this, ExcellentHomeworkChildActivity.class);
                intent.putExtra("student_no", SharePreferenceUtil.getStudentNo());
                intent.putExtra("homework_id", detailInfoList.get(position).getId());
                intent.putExtra("homework_type", detailInfoList.get(position).getHomeworkType());
                intent.putExtra("subjectid", detailInfoList.get(position).getSubjectId());
                intent.putExtra("titleName", detailInfoList.get(position).getReportName());
                intent.putExtra("score_setting_flag", detailInfoList.get(position).getScoreSettingFlag());
                // The detail screen can reply with result code 602, which onActivityResult treats
                // as a signal to reload.
                startActivityForResult(intent, Constants.START_WORK_REPORT_REQUEST_CODE);
            }
        });
        subjectListStl.setOnTabSelectListener(subjectOnTabSelectListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so a 602 reply from any request code reloads page 1 for the
        // current subject and range.
        if (602 == resultCode) {
            pageNum = 1;
            getDataList(true);
        }
    }

    private void getDataList(final boolean isRefresh) {
        // Skips showing the dialog again when it is already up, for example while the subject
        // request that triggered this call is still using it.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.showDialog();
        }
        new HttpImpl().getTestReportList(new HttpInterface() {
            @Override
            public void success(String response) {
                loadingDialog.cancelDialog();
                // The response is parsed without checking a success flag; only the null checks
                // below decide whether rows are added.
                reportListBean = new Gson().fromJson(response, ReportListBean.class);
                // A refresh empties the list before adding page 1; a load-more keeps existing rows
                // and appends the new page.
                if (isRefresh) {
                    if (detailInfoList == null) {
                        detailInfoList = new ArrayList<>();
                    } else {
                        detailInfoList.clear();
                    }
                }
                if (reportListBean != null && reportListBean.getData() != null
                        && reportListBean.getData().getList() != null) {
                    detailInfoList.addAll(reportListBean.getData().getList());
                } else {
                    // No data counts as no page: if load-more raised pageNum from 2 to 3, it goes
                    // back to 2 so the next load-more asks for page 3 again.
                    reductionPageNum();
                }
                workPaperListAdapter.notifyDataSetChanged();
                setNoDataViewVisibility();
                // Load-more is enabled only when the list has rows, so an empty result cannot be
                // paged further.
                isEnableLoadMore();
                if (refreshLayout != null) {
                    // Both finish calls are made because either gesture, or neither, may have
                    // started this request.
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void fail(String message) {
                // The list is left as it was, so a failed load-more keeps the rows already shown.
                loadingDialog.cancelDialog();
                setNoDataViewVisibility();
                isEnableLoadMore();
                reductionPageNum();
                smartRefreshLayoutSetting();
            }

            @Override
            public void netError() {
                loadingDialog.cancelDialog();
                setNoDataViewVisibility();
                isEnableLoadMore();
                reductionPageNum();
                smartRefreshLayoutSetting();
            }
        }, subjectId, fromDate, toDate, "", pageNum, 10);
    }

    // 设置是否显示无数据视图
    private void setNoDataViewVisibility() {
        if (noneRl != null && listView != null) {
            // Any row at all shows the list; an empty or null list shows the noneRl placeholder
            // instead.
            if (detailInfoList != null && detailInfoList.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                noneRl.setVisibility(View.GONE);
            } else {
                listView.setVisibility(View.GONE);
                noneRl.setVisibility(View.VISIBLE);
            }
        }
    }

    // 请求失败后pageNum需要减1
    private void reductionPageNum() {
        // The floor of 1 keeps a failed refresh from driving the page number to 0.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    // 更新smartRefreshLayout视图
    private void smartRefreshLayoutSetting() {
        if (refreshLayout != null) {
            // Passing false ends the gestures in their failed state.
            refreshLayout.finishLoadmore(false);
            refreshLayout.finishRefresh(false);
        }
    }

    //判断是否启用加载
    private void isEnableLoadMore() {
        boolean isEnable = (detailInfoList != null && detailInfoList.size() > 0);
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadmore(isEnable);
        }
    }

    /**
     * ButterKnife sends clicks on these five views here; the switch chooses the action from the
     * view id.
     */
    @OnClick({R.id.tv_back, R.id.step_and_step_analysis_tv, R.id.knowledge_point_analysis_tv, R.id.work_paper_time_tv, R.id.work_paper_clear_time_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_back:
                finish();
                break;
            case R.id.step_and_step_analysis_tv:  // 学情分析
                Intent intent2 = new Intent(this, StudentAnalysisActivity.class);
                // Both analysis screens get useDis set to 0.
                intent2.putExtra("useDis", 0);
                startActivity(intent2);
                break;
            case R.id.knowledge_point_analysis_tv:  // 知识点分析
                Intent intent3 = new Intent(this, KnowledgeParsingActivity.class);
                intent3.putExtra("useDis", 0);
                startActivity(intent3);
                break;
            case R.id.work_paper_time_tv:       // 时间过滤
                setTime();
                break;
            case R.id.work_paper_clear_time_iv:     // 清除时间过滤
                // Clearing goes back to the default one-week range and page 1 and hides the clear
                // icon, which reappears only after a new pick.
                pageNum = 1;
                listView.setSelection(0);
                clearTimeIv.setVisibility(View.GONE);
                initDate();
                getDataList(true);
                break;
        }
    }


    /**
     * 获取科目数据
     */
    private void getSubjectData() {

        // On success the dialog stays up; getDataList sees it already showing and its callbacks
        // cancel it. On every other path it is cancelled here.
        loadingDialog.showDialog();
        new HttpImpl().getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String response) {
                if (StringUtil.isNotEmpty(response, false)) {
                    SubjectBean subjectBean = new Gson().fromJson(response, SubjectBean.class);
                    // Requires a success flag and at least one subject; otherwise no report
                    // request is made and the empty view is shown.
                    if (subjectBean != null && subjectBean.getMeta() != null && subjectBean.getMeta().isSuccess() && subjectBean.getData() != null && subjectBean.getData().size() > 0) {
                        mSubjectBeanList.addAll(subjectBean.getData());
                        // The first subject in the response is used for the first report fetch,
                        // before the tabs are built.
                        subjectId = subjectBean.getData().get(0).getSubjectId();
                        subjectName = subjectBean.getData().get(0).getExamSubjectName();
                        getDataList(true);

                        String[] subjects = new String[mSubjectBeanList.size()];
                        for (int i = 0; i < mSubjectBeanList.size(); ++i) {
                            SubjectBean.DataBean bean = mSubjectBeanList.get(i);
                            subjects[i] = bean.getExamSubjectName();
                        }
                        // Tabs are not set once the activity is finishing, because the response
                        // can arrive after the user has left.
                        if (!isFinishing()) {
                            subjectListStl.setTabData(subjects);
                        }
                    } else {
                        setNoDataViewVisibility();
                        loadingDialog.cancelDialog();
                    }
                } else {
                    setNoDataViewVisibility();
                    loadingDialog.cancelDialog();
                }
            }

            @Override
            public void fail(String message) {
                setNoDataViewVisibility();
                loadingDialog.cancelDialog();
            }

            @Override
            public void netError() {
                setNoDataViewVisibility();
                loadingDialog.cancelDialog();
            }
        }, "0");
    }

    // 科目切换监听
    private OnTabSelectListener subjectOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // The bounds check ignores tab positions that have no loaded subject.
            if (mSubjectBeanList != null && position < mSubjectBeanList.size()) {
                pageNum = 1;
                // Scrolls back to the top so the reloaded first page is shown from its start.
                listView.setSelection(0);
                subjectName = mSubjectBeanList.get(position).getExamSubjectName();
                subjectId = mSubjectBeanList.get(position).getSubjectId();
                getDataList(true);
            }
        }

        @Override
        public void onTabReselect(int position) {

        }
    };

    /**
     * 打开日期对话框
     */
    private void setTime() {
        // A new popup is built on each open and seeded with the last chosen start and end parts.
        showSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(this, new ShowSelectorTimePopupWindow.DateChooseInterface() {
            @Override
            public void getDateTime(String time, String starYear, String starMonth, String startDay, String endYear,
                                    String endMonth, String endDay) {
                startYearAty = starYear;
                startMonthAty = starMonth;
                startDayAty = startDay;
                endYearAty = endYear;
                endMonthAty = endMonth;
                endDayAty = endDay;
                // The combined string is expected to hold the start and end dates separated by a
                // single space; the two parts become fromDate and toDate.
                times = time.split(" ");
                fromDate = times[0];
                toDate = times[1];
                String showTime = String.format(UiUtil.getString(R.string.time_show_format_to), fromDate, toDate);
                timeTv.setText(showTime);
                pageNum = 1;
                getDataList(true);
                // The clear icon shows only while a user-picked range is active.
                clearTimeIv.setVisibility(View.VISIBLE);
                // The popup closes only after the new request has started and the label has been
                // updated.
                showSelectorTimePopupWindow.cancelPopWindow();
            }
        }, startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty);

        showSelectorTimePopupWindow.showPopWindow();
    }
}
