/*
 * Shows a paged list of class reports for one subject within a date range, and opens a detail
 * screen for a tapped row. onCreate sets the default range from today back to
 * DateUtil.get3MonthBefore() and then requests the subject list. Once that list loads, the chosen
 * subject's reports are fetched. Every fetch goes through initData, which sends subjectId,
 * fromDate, toDate, pageNum and useDis, and either replaces or appends to reportData, the list the
 * adapter displays. A pull-to-refresh, a tab change, a new range or a returned result resets
 * pageNum to 1 and replaces the rows; load-more increments pageNum and appends; a failed load
 * steps pageNum back.
 */
package com.example.administrator.studentsclient.activity.homework.synchronousClassroom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.adapter.homework.synchrinousClassroom.ClassReportListAdapter;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.homework.syncClassroom.ClassReportListBean;
import com.example.administrator.studentsclient.constant.Constants;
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
 * 课堂报告列表
 */
public class ClassReportListActivity extends BaseActivity {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and set to null again by the
     * binding's unbind, which is why several methods null-check them.
     */
    @BindView(R.id.wrong_topic_back)
    TextView wrongTopicBack;
    @BindView(R.id.class_report_time_tv)
    TextView timeTv;
    @BindView(R.id.class_report_clear_time_iv)
    ImageView clearTimeIv;
    @BindView(R.id.subject_list_stl)
    SegmentTabLayout subjectListStl;
    @BindView(R.id.list_practice)
    RecyclerView listPractice;
    @BindView(R.id.smart_refresh_layout_srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noneRl)
    RelativeLayout noneRl;

    private LoadingDialog dialog;
    /**
     * The adapter holds this same list instance, so rows are changed with clear and addAll on it,
     * followed by notifyDataSetChanged.
     */
    private List<ClassReportListBean.DataBean.listDateBean> reportData = new ArrayList<>();
    private ClassReportListAdapter practiceAdapter;
    /**
     * The page index is 1-based and sent with each report request.
     */
    private int pageNum = 1;
    /**
     * Both dates use the R.string.time_format pattern; initDate splits them on "-" into year,
     * month and day.
     */
    public String fromDate;
    public String toDate;
    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow;
    private String[] times;
    /**
     * These parts preselect the range when the date popup is opened, and the popup's callback
     * overwrites them.
     */
    private String startYearAty;
    private String startMonthAty;
    private String startDayAty;
    private String endYearAty;
    private String endMonthAty;
    private String endDayAty;
    /**
     * Read from the launching intent (default 0) and forwarded unchanged with each report request.
     */
    private int useDis;

    /**
     * Stays 0 until the subject list loads or a tab is selected.
     */
    private int subjectId;
    private List<SubjectBean.DataBean> mSubjectBeanList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_class_report_list);

        // Binding must come before initDate, which writes into timeTv.
        ButterKnife.bind(this);

        mSubjectBeanList = new ArrayList<>();

        initDate();
        // initView creates the loading dialog, which getSubjectList shows without a null check, so
        // this call must come first.
        initView();

        getSubjectList();
    }

    /**
     * 获取默认的时间（最近三个月）
     */
    private void initDate() {
        // 获取当前时间
        SimpleDateFormat dateFormat = new SimpleDateFormat(UiUtil.getString(R.string.time_format), Locale.getDefault());
        toDate = dateFormat.format(new Date());
        fromDate = DateUtil.get3MonthBefore();

        String showTime = String.format(UiUtil.getString(R.string.time_show_format_to), fromDate, toDate);
        timeTv.setText(showTime);

        // Indexing [0..2] assumes each date has at least three dash-separated parts; fewer would
        // throw ArrayIndexOutOfBoundsException.
        String[] fromDateStr = fromDate.split("-");
        String[] toDateStr = toDate.split("-");

        startYearAty = fromDateStr[0];
        startMonthAty = fromDateStr[1];
        startDayAty = fromDateStr[2];

        endYearAty = toDateStr[0];
        endMonthAty = toDateStr[1];
        endDayAty = toDateStr[2];
    }



    private void initView() {
        dialog = new LoadingDialog(this, getString(R.string.loading_now), true);

        useDis = getIntent().getIntExtra("useDis",0);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listPractice.setLayoutManager(manager);
        practiceAdapter = new ClassReportListAdapter(this, reportData);
        listPractice.setAdapter(practiceAdapter);


        // bindListener registers a click listener on practiceAdapter, so it has to run after the
        // adapter is created.
        bindListener();

        // 科目切换
        subjectListStl.setOnTabSelectListener(subjectOnTabSelectListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result code is checked, not the request code, so any screen returning 604 makes
        // the list reload from page 1.
        if (604 == resultCode){
            pageNum = 1;
            initData(true);
        }
    }

    /**
     * With isRefresh true, the fetched page replaces the current rows; with false, it is appended
     * to them.
     */
    private void initData(boolean isRefresh) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.showDialog();
        }

        new HttpImpl().getClassReportList(new HttpInterface() {
            @Override
            public void success(String response) {
                ClassReportListBean data = new Gson().fromJson(response, ClassReportListBean.class);
                // When the response reports failure, the rows are left as they were and the page
                // number is rolled back.
                if (data.getMeta().isSuccess()) {
                    if (isRefresh) {
                        if (reportData == null) {
                            reportData = new ArrayList<>();
                        }
                        reportData.clear();
                    }
                    reportData.addAll(data.getData().getList());
                    practiceAdapter.notifyDataSetChanged();
                } else {
                    reductionPageNum();
                }

                // Empty-view and load-more state are recomputed after each response, because both
                // depend on whether reportData is empty.
                setNoDataViewVisibility();
                isEnableLoadMore();

                if (refreshLayout != null) {
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                }
                dialog.cancelDialog();
            }

            @Override
            public void fail(String error) {
                // A failed refresh empties the list so the empty view shows; a failed load-more
                // keeps the rows already shown.
                if (isRefresh) {
                    reportData.clear();
                    practiceAdapter.notifyDataSetChanged();
                }
                dialog.cancelDialog();
                setNoDataViewVisibility();
                isEnableLoadMore();
                reductionPageNum();
                // Ends the refresh and load-more animations with a failure flag, whereas the
                // success path ends them without one.
                smartRefreshLayoutSetting();
            }

            @Override
            public void netError() {
                if (isRefresh) {
                    reportData.clear();
                    practiceAdapter.notifyDataSetChanged();
                }
                dialog.cancelDialog();
                setNoDataViewVisibility();
                isEnableLoadMore();
                reductionPageNum();
                smartRefreshLayoutSetting();
            }
        }, subjectId, fromDate, toDate, pageNum,useDis);
    }

    /**
     * 设置无数据时状态
     */
    private void setNoDataViewVisibility() {
        // The views are null once unbound, so nothing changes if a response arrives after that.
        if (null != noneRl && null != listPractice) {
            if (null != reportData && reportData.size() > 0) {
                listPractice.setVisibility(View.VISIBLE);
                noneRl.setVisibility(View.GONE);
            } else {
                listPractice.setVisibility(View.GONE);
                noneRl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 加载失败时将pageNum还原
     */
    private void reductionPageNum() {
        // Keeps the page at least 1. For example, if load-more moves from page 2 to 3 and the
        // request fails, pageNum goes back to 2; a failed refresh stays at 1.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    private void smartRefreshLayoutSetting() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore(false);
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * 根据是否存在数据来判断是否可以加载更多
     */
    private void isEnableLoadMore() {
        boolean isEnableLoadMore;
        // Load-more is enabled whenever at least one row is shown, whatever the size of the last
        // page.
        if (null != reportData && reportData.size() > 0) {
            isEnableLoadMore = true;
        } else {
            isEnableLoadMore = false;
        }
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadmore(isEnableLoadMore);
        }
    }

    private void bindListener() {
        practiceAdapter.setOnClickListener(new ClassReportListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String subject) {
                Intent intent = new Intent(ClassReportListActivity.this, ClassReportDetailActivity.class);
                intent.putExtra("homeworkId",reportData.get(position).getId());
                intent.putExtra("subjectId",subjectId);
                intent.putExtra("homeworkType",reportData.get(position).getHomeworkType());
                intent.putExtra("titleName",reportData.get(position).getReportName());
                intent.putExtra("score_setting_flag",reportData.get(position).getScoreSettingFlag());
                startActivityForResult(intent,Constants.START_TEST_REPORT_REQUEST_CODE);
            }

        });

        // With auto-load and load-when-not-full turned off, load-more only starts when the user
        // pulls on a list that fills the screen.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts from page 1 and replaces the rows.
                pageNum = 1;
                initData(true);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; reductionPageNum undoes this if the
                // request fails.
                pageNum++;
                initData(false);
            }
        });
    }

    /**
     * 科目listener
     */
    private OnTabSelectListener subjectOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // Tabs are built from mSubjectBeanList, so the bounds check ignores selections made
            // before that list is filled.
            if (mSubjectBeanList != null && position < mSubjectBeanList.size()) {
                subjectId = mSubjectBeanList.get(position).getSubjectId();
                pageNum = 1;
                initData(true);
            }


        }

        @Override
        public void onTabReselect(int position) {

        }
    };

    @OnClick({R.id.wrong_topic_back, R.id.class_report_time_tv, R.id.class_report_clear_time_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wrong_topic_back:
                finish();
                break;
            case R.id.class_report_time_tv:
                // The popup opens with the current start and end parts preselected; its callback
                // saves the new parts so the next opening shows them.
                showSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(ClassReportListActivity.this, new ShowSelectorTimePopupWindow.DateChooseInterface() {
                    @Override
                    public void getDateTime(String time, String starYear, String starMonth, String startDay, String endYear, String endMonth, String endDay) {
                        startYearAty = starYear;
                        startMonthAty = starMonth;
                        startDayAty = startDay;
                        endYearAty = endYear;
                        endMonthAty = endMonth;
                        endDayAty = endDay;
                        showSelectorTimePopupWindow.cancelPopWindow();
                        // The callback's time string holds the start and end dates separated by a
                        // space: for "A B", fromDate becomes A and toDate becomes B.
                        times = time.split(" ");

                        fromDate = times[0];
                        toDate = times[1];

                        String showTime = String.format(UiUtil.getString(R.string.time_show_format_to), fromDate, toDate);
                        timeTv.setText(showTime);

                        pageNum = 1;
                        // The clear icon is shown only after a custom range is picked; tapping it
                        // hides the icon and restores the default range through initDate.
                        clearTimeIv.setVisibility(View.VISIBLE);

                        initData(true);

                    }
                }, startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty);
                showSelectorTimePopupWindow.showPopWindow();
                break;
            case R.id.class_report_clear_time_iv:
                pageNum = 1;
                clearTimeIv.setVisibility(View.GONE);
                initDate();
                initData(true);
                break;

            default:
                break;
        }
    }

    /**
     * 获取科目列表
     */
    private void getSubjectList() {
        // When subjects load successfully, the dialog stays open into initData, whose callbacks
        // close it; every other outcome closes it here.
        dialog.showDialog();
        new HttpImpl().getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String response) {

                if (StringUtil.isNotEmpty(response, false)) {
                    SubjectBean subjectBean = new Gson().fromJson(response, SubjectBean.class);
                    if (subjectBean != null && subjectBean.getMeta() != null && subjectBean.getMeta().isSuccess() && subjectBean.getData() != null && subjectBean.getData().size() > 0) {
                        // getSubjectList is only called from onCreate, so this list is empty
                        // before addAll and its indexes match subjectBean.getData().
                        mSubjectBeanList.addAll(subjectBean.getData());
                        // 默认科目为选科页传来的科目（subjectid，列表中有时），否则为列表中的第一位,并加载
                        int chosen = 0;
                        // The last matching subject wins. If the "subjectid" extra is missing or
                        // matches nothing, chosen stays 0. For example, an extra of 5 that matches
                        // the third subject gives chosen = 2.
                        for (int i = 0; i < mSubjectBeanList.size(); i++) {
                            if (getIntent().hasExtra("subjectid") && mSubjectBeanList.get(i).getSubjectId() == getIntent().getIntExtra("subjectid", 0)) chosen = i;
                        }
                        subjectId = subjectBean.getData().get(chosen).getSubjectId();
                        // Loading starts before the tabs are filled in. The chosen tab shows the
                        // same subject.
                        initData(true);

                        String[] subjects = new String[mSubjectBeanList.size()];
                        for (int i = 0; i < mSubjectBeanList.size(); i++) {
                            SubjectBean.DataBean bean = mSubjectBeanList.get(i);
                            subjects[i] = bean.getExamSubjectName();
                        }
                        // Skips touching the tabs when the activity is already finishing by the
                        // time the response arrives.
                        if (!isFinishing()) {
                            subjectListStl.setTabData(subjects);
                            subjectListStl.setCurrentTab(chosen);
                        }


                    } else {
                        dialog.cancelDialog();
                    }
                } else {
                    dialog.cancelDialog();
                }

            }

            @Override
            public void fail(String error) {
                dialog.cancelDialog();
            }

            @Override
            public void netError() {
                dialog.cancelDialog();
            }
        }, "1");
    }


}
