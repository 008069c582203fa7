/*
 * Shows a paged list of pushed papers (WrongListBean.PaperPush) for one subject within a date
 * range, and opens ParentGroupDetailActivity when a row is tapped. onCreate binds views, sets up
 * refresh, load-more and the adapter, fills a default one-week range, then fetches subjects. The
 * first subject's id triggers the first list request. getDataList reads the shared state pageNum,
 * subjectId, fromDate and toDate, which tab selection, date picking, date reset, pull-to-refresh
 * and load-more each set before calling it. A refresh replaces the list, load-more appends to it,
 * and a failed page is undone by stepping pageNum back.
 */
package com.example.administrator.studentsclient.activity.parentstudy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.adapter.parentstudy.MyselfTestListAdapter;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.parentstudy.WrongListBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.homework.wrongtopic.ShowSelectorTimePopupWindow;
import com.example.administrator.studentsclient.utils.DateUtil;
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

/**
 * 家长中心--错题练习---错题拓展报告
 */

public class ErrorExpansionReportActivity extends BaseActivity {

    /**
     * Fields bound by ButterKnife.bind in onCreate; they are null until that call.
     */
    @BindView(R.id.tv_back)
    TextView tvBack;

    @BindView(R.id.error_expansion_report_time_tv)
    TextView timeTv;

    @BindView(R.id.error_expansion_report_clear_time_iv)
    ImageView clearTimeIv;

    @BindView(R.id.subject_list_stl)
    SegmentTabLayout subjectListStl;

    @BindView(R.id.data_list)
    ListView listView;

    @BindView(R.id.smart_refresh_layout_srl)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.no_data_ll)
    LinearLayout noneRl;

    private LoadingDialog dialog;
    /**
     * Range sent to the server; initDate splits both values on "-" and reads indexes 0 to 2, so
     * the time format must give at least three dash-separated parts.
     */
    private String fromDate = "";
    private String toDate = "";
    /**
     * One-based page. Load-more raises it, every refresh resets it to 1, and reductionPageNum
     * lowers it after a failed request but never below 1.
     */
    private int pageNum = 1;
    /**
     * Stays 0 until the subject list loads, and is sent to the server as text.
     */
    private int subjectId = 0;
    private MyselfTestListAdapter workPaperListAdapter;
    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow;
    private WrongListBean wrongListBean;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<WrongListBean.PaperPush> wrongBeanList;
    private List<SubjectBean.DataBean> mSubjectBeanList;

    /**
     * Parts of the chosen range, kept so that the date picker opens pre-filled with the current
     * range next time.
     */
    private String startYearAty;
    private String startMonthAty;
    private String startDayAty;
    private String endYearAty;
    private String endMonthAty;
    private String endDayAty;
    private String[] times;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_expansion_report);
        // Must come before initView and initDate, which both touch bound views.
        ButterKnife.bind(this);
        mSubjectBeanList = new ArrayList<>();
        // initView must run before getSubjectData, which calls dialog.showDialog without a null
        // check.
        initView();
        initDate();
        getSubjectData();
    }

    /**
     * 初始化默认时间范围（一周前至今天）
     */
    private void initDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(UiUtil.getString(R.string.time_format), Locale.getDefault());
        toDate = simpleDateFormat.format(new Date());
        fromDate = DateUtil.get1WeekBefore();
        // For example, a value shaped "Y-M-D" splits into three parts, which become the year,
        // month and day fields below.
        String[] fromDateStr = fromDate.split("-");
        String[] toDateStr = toDate.split("-");

        String showTime = String.format(UiUtil.getString(R.string.time_show_format_to), fromDate, toDate);
        timeTv.setText(showTime);


        startYearAty = fromDateStr[0];
        startMonthAty = fromDateStr[1];
        startDayAty = fromDateStr[2];

        endYearAty = toDateStr[0];
        endMonthAty = toDateStr[1];
        endDayAty = toDateStr[2];
    }

    private void initView() {
        dialog = new LoadingDialog(this, getString(R.string.loading_now), true);
        // Disables automatic load-more and load-more on short content, so a next page is requested
        // only by an explicit pull-up on a full list.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down always restarts from page 1 and replaces the list.
                pageNum = 1;
                getDataList(true);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request; if the request fails, reductionPageNum
                // takes it back so the next pull-up retries the same page.
                pageNum++;
                getDataList(false);
            }
        });

        wrongBeanList = new ArrayList<>();
        workPaperListAdapter = new MyselfTestListAdapter(this, wrongBeanList);
        listView.setAdapter(workPaperListAdapter);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(ErrorExpansionReportActivity.this, ParentGroupDetailActivity.class);
                // Row data is read by the tapped position i from the same list the adapter shows;
                // this screen always passes "0" for isHaveScore.
                intent.putExtra("parentPaperPushId", wrongBeanList.get(i).getParentPaperPushId());
                intent.putExtra("isHaveScore", "0");
                intent.putExtra("paperTitle", wrongBeanList.get(i).getPaperTitle());
                intent.putExtra("paperId", wrongBeanList.get(i).getPaperId());
                startActivity(intent);
            }
        });

        // The listener field is set by its initializer when the object is constructed, so it is
        // already non-null when onCreate runs.
        subjectListStl.setOnTabSelectListener(subjectOnTabSelectListener);
    }

    /**
     * 获取列表数据
     */
    private void getDataList(final boolean isRefresh) {
        // Shows the dialog only when it is not already up, for example when getSubjectData left it
        // open for the first list request.
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.showDialog();
            }
        }
        HttpImpl http = new HttpImpl();
        http.getPaperPushList(new HttpInterface() {
            @Override
            public void success(String response) {
                dialog.cancelDialog();
                wrongListBean = new Gson().fromJson(response, WrongListBean.class);
                // On a response the server marks unsuccessful, the list is left untouched and the
                // page is rolled back; for example, a failed load of page 3 returns pageNum to 2.
                if (wrongListBean.getMeta().isSuccess()) {
                    if (isRefresh) {
                        if (wrongBeanList == null) {
                            wrongBeanList = new ArrayList<>();
                        }
                        wrongBeanList.clear();
                    }
                    // A refresh has emptied the list just before this, so the same addAll replaces
                    // it on refresh and appends to it on load-more.
                    wrongBeanList.addAll(wrongListBean.getData().getList());
                    workPaperListAdapter.notifyDataSetChanged();
                } else {
                    reductionPageNum();
                }

                // Load-more is switched on only while the list has rows; an empty first page
                // disables it.
                isEnableLoadMore();
                setNoDataViewVisibility();
                if (refreshLayout != null) {
                    // The success path finishes both animations in their default state, while the
                    // failure paths use smartRefreshLayoutSetting to finish them with false.
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void fail(String response) {
                isEnableLoadMore();
                reductionPageNum();
                setNoDataViewVisibility();
                smartRefreshLayoutSetting();
                dialog.cancelDialog();
            }

            @Override
            public void netError() {
                isEnableLoadMore();
                reductionPageNum();
                setNoDataViewVisibility();
                smartRefreshLayoutSetting();
                dialog.cancelDialog();
            }
        }, 5, fromDate, toDate, pageNum, String.valueOf(subjectId), 1);
    }

    @OnClick({R.id.error_expansion_report_time_tv, R.id.error_expansion_report_clear_time_iv, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.error_expansion_report_time_tv:
                setTime();
                break;
            case R.id.error_expansion_report_clear_time_iv:
                // Clearing the date resets to page 1, scrolls to the top, hides the clear icon,
                // restores the default week and reloads with a full replace.
                pageNum = 1;
                listView.setSelection(0);
                clearTimeIv.setVisibility(View.GONE);
                initDate();
                getDataList(true);
                break;
            default:
                break;
        }
    }

    /**
     * 判断是否有数据显示数据
     */
    private void setNoDataViewVisibility() {
        if (noneRl != null && listView != null) {
            // The empty view covers both an empty response and a failed request that left the list
            // empty.
            if (wrongBeanList != null && wrongBeanList.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                noneRl.setVisibility(View.GONE);
            } else {
                listView.setVisibility(View.GONE);
                noneRl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 请求失败将分页进行还原
     */
    private void reductionPageNum() {
        // The floor at 1 means a failed refresh, which is already on page 1, leaves the page
        // unchanged.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    /**
     * smartRefreshLayout设置
     */
    private void smartRefreshLayoutSetting() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore(false);
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * 根据数据判断是否应该开启加载更多
     */
    private void isEnableLoadMore() {
        boolean enable = wrongBeanList != null && wrongBeanList.size() > 0;
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadmore(enable);
        }
    }

    private OnTabSelectListener subjectOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // Tabs are built from mSubjectBeanList in the same order, so position maps directly to
            // an index there; a position beyond the list is ignored.
            if (mSubjectBeanList != null && position < mSubjectBeanList.size()) {
                listView.setSelection(0);
                subjectId = mSubjectBeanList.get(position).getSubjectId();
                pageNum = 1;
                getDataList(true);
            }
        }

        @Override
        public void onTabReselect(int position) {

        }
    };

    /**
     * 获取学科数据
     */
    private void getSubjectData() {
        // On the path where subjects load, this dialog is not cancelled here; getDataList finds it
        // already showing and cancels it in its own callbacks.
        dialog.showDialog();
        HttpImpl http = new HttpImpl();
        http.getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String response) {
                if (StringUtil.isNotEmpty(response, false)) {
                    SubjectBean subjectBean = new Gson().fromJson(response, SubjectBean.class);
                    if (subjectBean.getMeta().isSuccess()) {
                        if (subjectBean.getData() != null && subjectBean.getData().size() > 0) {
                            // Subjects are appended to the list; this runs once per onCreate, so
                            // the list ends up holding exactly this response's data.
                            mSubjectBeanList.addAll(subjectBean.getData());
                            //默认选中第一个学科
                            subjectId = subjectBean.getData().get(0).getSubjectId();

                            getDataList(true);

                            String[] subjects = new String[mSubjectBeanList.size()];
                            for (int i = 0; i < mSubjectBeanList.size(); i++) {
                                SubjectBean.DataBean bean = mSubjectBeanList.get(i);
                                subjects[i] = bean.getExamSubjectName();
                            }
                            // Skips updating the tabs if the activity is already closing when the
                            // response arrives.
                            if (!isFinishing()) {
                                subjectListStl.setTabData(subjects);
                            }
                            // Returns without cancelling the dialog, because the pending list
                            // request closes it.
                            return;
                        }
                    }
                }
                // Reached when the response is empty, is marked unsuccessful or holds no subjects;
                // all three show the empty view and close the dialog.
                setNoDataViewVisibility();
                dialog.cancelDialog();
            }

            @Override
            public void fail(String response) {
                setNoDataViewVisibility();
                dialog.cancelDialog();
            }

            @Override
            public void netError() {
                setNoDataViewVisibility();
                dialog.cancelDialog();
            }
        }, "0");
    }


    /**
     * 选择时间
     */
    private void setTime() {
        // A new popup is built on every tap, pre-filled with the stored start and end parts.
        showSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(this, new ShowSelectorTimePopupWindow.DateChooseInterface() {

            @Override
            public void getDateTime(String time, String starYear, String starMonth, String startDay,
                                    String endYear, String endMonth, String endDay) {
                //这里的之就是从popwindow界面中选中的数据
                startYearAty = starYear;
                startMonthAty = starMonth;
                startDayAty = startDay;
                endYearAty = endYear;
                endMonthAty = endMonth;
                endDayAty = endDay;
                // The picker's time string is split on a space into start and end, so it must
                // contain both parts or reading times[1] throws.
                times = time.split(" ");

                fromDate = times[0];
                toDate = times[1];
                String showTime = String.format(UiUtil.getString(R.string.time_show_format_to), fromDate, toDate);
                timeTv.setText(showTime);
                // Old rows are cleared at once so that results from the previous range are not
                // shown while the new request loads.
                wrongBeanList.clear();
                workPaperListAdapter.notifyDataSetChanged();
                pageNum = 1;
                getDataList(true);
                // The clear icon appears only after a custom range is picked; clearing it brings
                // back the default week.
                clearTimeIv.setVisibility(View.VISIBLE);
                showSelectorTimePopupWindow.cancelPopWindow();
            }
        }, startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty);
        showSelectorTimePopupWindow.showPopWindow();
    }
}
