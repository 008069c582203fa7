/*
 * Shows a paged list of interactive practice reports for the current student, filtered by subject
 * and by a date range. onCreate sets the default date range, wires up the list and the refresh
 * controls, starts the subject fetch, reads the requested subject and loads page one. Every load
 * goes through initData, which reads the shared fields subjectId, fromDate, toDate and pageNum. A
 * refresh resets pageNum to 1 and replaces beanList, a load-more increments pageNum and appends to
 * it, and failures roll the counter back. Tab changes, the date picker and the clear-date icon
 * each reset the page and refresh, and tapping a row opens the detail screen with that row's
 * report id and title.
 */
package com.example.administrator.studentsclient.activity.homework.synchronousClassroom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.adapter.homework.synchrinousClassroom.InteractivePracticeListAdapter;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.homework.syncClassroom.InteractivePracticeListBean;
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

/**
 * 互动练习列表
 */
public class InteractivePracticeListActivity extends BaseActivity {
    @BindView(R.id.wrong_topic_back)
    TextView wrongTopicBack;
    @BindView(R.id.practice_time_tv)
    TextView timeTv;
    @BindView(R.id.practice_clear_time_iv)
    ImageView clearTimeIv;
    @BindView(R.id.subject_list_stl)
    SegmentTabLayout subjectListStl;
    @BindView(R.id.list_practice)
    RecyclerView listPractice;//互动练习列表
    @BindView(R.id.smart_refresh_layout_srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data_ll)
    LinearLayout noneLl;//无数据界面
    /**
     * This same list object is handed to the adapter in initView and is then changed in place with
     * clear and addAll, followed by notifyDataSetChanged.
     */
    private List<InteractivePracticeListBean.DataBean.listDateBean> beanList = new ArrayList<>();
    /**
     * fromDate and toDate are sent with every list request. initDate and the date picker both
     * rewrite them.
     */
    public String fromDate;//开始时间
    public String toDate;//结束时间
    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow;
    private String[] times;
    /**
     * These year, month and day parts are passed to the date picker so it opens on the range that
     * is currently applied.
     */
    private String startYearAty;//开始时间-年
    private String startMonthAty;//开始时间-月
    private String startDayAty;//开始时间-日
    private String endYearAty;//结束时间-年
    private String endMonthAty;//结束时间-月
    private String endDayAty;//结束时间-日
    /**
     * Starts at 1 and is reset to 1 by refresh, tab change and date change. Load-more increments
     * it before the request, and reductionPageNum steps it back on failure, never below 1.
     */
    private int pageNum = 1;//当前页数
    private LoadingDialog dialog;
    private InteractivePracticeListAdapter practiceAdapter;//互动练习列表适配器
    private List<SubjectBean.DataBean> mSubjectBeanList;//科目列表
    /**
     * 0 selects the "all" entry that initView seeds with subject id 0.
     */
    private int subjectId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interactive_practice_list);
        ButterKnife.bind(this);
        mSubjectBeanList = new ArrayList<>();
        initDate();
        initView();
        getSubjectList();
        // The subject the chooser sent (subjectid), else 0 for all subjects.
        subjectId = getIntent().getIntExtra("subjectid", 0);
        initData(true);
    }

    /**
     * Sets the default range. toDate is today, formatted with the time_format resource, and
     * fromDate comes from DateUtil.get3MonthBefore. Both are also split into parts for the picker.
     */
    private void initDate() {//初始化时间
        SimpleDateFormat format = new SimpleDateFormat(UiUtil.getString(R.string.time_format),
                Locale.getDefault());
        toDate = format.format(new Date());
        fromDate = DateUtil.get3MonthBefore();
        String showTime = String.format(UiUtil.getString(R.string.time_show_format_to), fromDate, toDate);
        timeTv.setText(showTime);
        // Both strings must hold at least three "-" separated parts, or the index 2 reads below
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

    private void initView() {//初始化界面
        // This one dialog is shared by getSubjectList and initData, and each path cancels it when
        // it ends.
        dialog = new LoadingDialog(this, getString(R.string.loading_now), true);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listPractice.setLayoutManager(manager);
        practiceAdapter = new InteractivePracticeListAdapter(this, beanList);//初始化适配器
        listPractice.setAdapter(practiceAdapter);
        practiceAdapter.setOnClickListener(new InteractivePracticeListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String subject) {
                Intent intent = new Intent(InteractivePracticeListActivity.this, InteractivePracticeDetailActivity.class);
                // position indexes straight into beanList, so rows must map one to one onto the
                // list's entries.
                intent.putExtra("reportId", beanList.get(position).getId());
                intent.putExtra("title", beanList.get(position).getReportName());
                startActivity(intent);
            }
        });

        refreshLayout.setEnableAutoLoadmore(false);//设置滑动到底部时是否自动加载更多。
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);//设置是否在列表不满一页时候开启上拉加载功能。
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down refresh always reloads from the first page and replaces the rows.
                pageNum = 1;
                initData(true);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request. If it fails, reductionPageNum undoes this
                // so the next attempt asks for the same page again.
                ++pageNum;
                initData(false);
            }
        });

        // The "all" entry sits at index 0 with id 0, so tab positions match indexes in
        // mSubjectBeanList. getSubjectList appends the server's subjects after it.
        SubjectBean.DataBean allData = new SubjectBean.DataBean();
        allData.setExamSubjectName(UiUtil.getString(R.string.P0205_tv_all));
        allData.setSubjectId(0);
        mSubjectBeanList.add(allData);
        String[] contents4 = {UiUtil.getString(R.string.P0205_tv_all)};
        subjectListStl.setTabData(contents4);
        subjectListStl.setOnTabSelectListener(subjectOnTabSelectListener);
    }

    private OnTabSelectListener subjectOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // The bounds check ignores tab positions that have no entry in mSubjectBeanList.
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

    /**
     * @Description 获取科目列表
     */
    private void getSubjectList() {
        dialog.showDialog();//显示加载数据中
        // On a valid response the server subjects are appended after "all", and the tab labels are
        // rebuilt in the same order. The tab whose id equals subjectId becomes current, or tab 0
        // if none matches. Example: subjectId 5 with entries all(0), A(3), B(5) gives chosen = 2.
        new HttpImpl().getSubjectlistBySid(new HttpInterface() {//获取网络资源
            @Override
            public void success(String source) {//成功的回调
                if (StringUtil.isNotEmpty(source, false)) {
                    SubjectBean subjectBean = new Gson().fromJson(source, SubjectBean.class);
                    if (subjectBean != null
                            && subjectBean.getMeta() != null
                            && subjectBean.getMeta().isSuccess()
                            && subjectBean.getData() != null
                            && subjectBean.getData().size() > 0) {
                        mSubjectBeanList.addAll(subjectBean.getData());
                        String[] contents = new String[mSubjectBeanList.size()];
                        int chosen = 0;
                        for (int i = 0; i < mSubjectBeanList.size(); i++) {
                            SubjectBean.DataBean subject = mSubjectBeanList.get(i);
                            contents[i] = subject.getExamSubjectName();
                            if (subject.getSubjectId() == subjectId) chosen = i;
                        }
                        // Tabs are not touched once the activity is finishing.
                        if (!isFinishing()) {
                            subjectListStl.setTabData(contents);
                            // The tab of the subject already requested is the selected one.
                            subjectListStl.setCurrentTab(chosen);
                        }
                    } else {
                        // On an empty or unsuccessful response only the "all" tab stays, so
                        // filtering still works with subjectId 0.
                        dialog.cancelDialog();
                    }
                } else {
                    dialog.cancelDialog();
                }
            }

            @Override
            public void fail(String str) {//失败的回调
                dialog.cancelDialog();
            }

            @Override
            public void netError() {//网络请求错误的回调
                dialog.cancelDialog();
            }
        }, "1");
    }

    /**
     * @param isRefresh 为true是刷新动作，不是true是加载
     * @Description 初始化当前数据
     */
    private void initData(final boolean isRefresh) {
        // The dialog is shown only if it is not already up, because getSubjectList may have opened
        // it.
        if (dialog != null && !dialog.isShowing()) {
            dialog.showDialog();
        }
        new HttpImpl().getInteractivePracticeList(new HttpInterface() {
            @Override
            public void success(String source) {
                Log.d("结果", source);
                // On success the page's rows are appended. On a refresh the old rows are cleared
                // first, so a refresh replaces the list while a load-more extends it.
                InteractivePracticeListBean data = new Gson().fromJson(source, InteractivePracticeListBean.class);
                if (data.getMeta().isSuccess()) {
                    if (isRefresh) {
                        if (beanList == null) {
                            beanList = new ArrayList<>();
                        }
                        beanList.clear();
                    }
                    beanList.addAll(data.getData().getList());
                    practiceAdapter.notifyDataSetChanged();
                } else {
                    // When the server reports failure, the page counter is rolled back, but the
                    // rows already shown are kept.
                    reductionPageNum();
                }
                // The empty view is updated first, and then pull-up is allowed only when rows
                // exist.
                setNoDataView();
                isEnableLoadMore();
                if (refreshLayout != null) {
                    refreshLayout.finishLoadmore();
                    // The refresh animation ends with the server's success flag, so a failed
                    // refresh is shown as failed.
                    refreshLayout.finishRefresh(data.getMeta().isSuccess());
                }
                dialog.cancelDialog();
            }

            @Override
            public void fail(String str) {
                if (isRefresh) {
                    beanList.clear();
                    practiceAdapter.notifyDataSetChanged();
                }
                setNoDataView();
                isEnableLoadMore();
                // The page counter is rolled back. After a failed refresh the previous rows
                // are cleared, so they are not mixed with later pages.
                reductionPageNum();
                smartRefreshLayoutSetting();
                dialog.cancelDialog();
            }

            @Override
            public void netError() {
                // Network errors get the same handling as fail: a failed refresh empties the list,
                // the page is rolled back and both animations end as failed.
                if (isRefresh) {
                    beanList.clear();
                    practiceAdapter.notifyDataSetChanged();
                }
                setNoDataView();
                isEnableLoadMore();
                reductionPageNum();
                smartRefreshLayoutSetting();
                dialog.cancelDialog();
            }
        }, SharePreferenceUtil.getStudentNo(), subjectId, fromDate, toDate, pageNum);
    }


    /**
     * @Description 设置无数据界面的显示状态
     */
    private void setNoDataView() {
        // The null checks matter because the binding's unbind sets these view fields to null.
        if (noneLl != null && listPractice != null) {
            if (beanList != null && beanList.size() > 0) {//有数据
                listPractice.setVisibility(View.VISIBLE);
                noneLl.setVisibility(View.GONE);
            } else {//无数据
                listPractice.setVisibility(View.GONE);
                noneLl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * @Description 当失败或者请求不成功时，刷新数据失败，要返回上一页数
     */
    private void reductionPageNum() {
        // Example: a failed load-more of page 3 returns pageNum to 2, while a failed refresh at
        // page 1 keeps it at 1.
        if (pageNum > 1) {//当前页大于1
            --pageNum;//数值减1
        }
    }

    /**
     * @Description 关闭SmartRefreshLayout（刷新）
     */
    private void smartRefreshLayoutSetting() {
        if (refreshLayout != null) {
            // Both calls end with false, so whichever animation is running, pull-up or pull-down,
            // stops and is marked failed.
            refreshLayout.finishLoadmore(false);
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * @Description 当有数据的时候，就允许加载更多，没有数据的时候，禁止加载更多
     */
    private void isEnableLoadMore() {
        // With no rows, load-more is disabled so page 2 cannot be asked for after an empty page 1.
        boolean isEnable = beanList != null && beanList.size() > 0;
        if (refreshLayout != null) {//数据加载SmartRefreshLayout不为空
            refreshLayout.setEnableLoadmore(isEnable);//重新设置是否能够滑动到最底部自动加载或上拉加载
        }
    }


    @OnClick({R.id.wrong_topic_back, R.id.practice_time_tv, R.id.practice_clear_time_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wrong_topic_back://页面退出
                finish();
                break;
            case R.id.practice_time_tv://时间选择
                showSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(this,
                        new ShowSelectorTimePopupWindow.DateChooseInterface() {
                            @Override
                            public void getDateTime(String time, String starYear, String starMonth, String startDay, String endYear,
                                                    String endMonth, String endDay) {//重写选择时间接口
                                // The picked parts are kept so that the next opening of the picker
                                // starts from this range.
                                startYearAty = starYear;
                                startMonthAty = starMonth;
                                startDayAty = startDay;
                                endYearAty = endYear;
                                endMonthAty = endMonth;
                                endDayAty = endDay;
                                showSelectorTimePopupWindow.cancelPopWindow();
                                // time must contain the start and end dates separated by a space,
                                // because index 1 is read next.
                                times = time.split(" ");//时间被分割成了数组
                                fromDate = times[0];
                                toDate = times[1];
                                String showTime = String.format(UiUtil.getString(R.string.time_show_format_to), fromDate, toDate);
                                timeTv.setText(showTime);
                                pageNum = 1;
                                // The clear icon appears only after a custom range is chosen.
                                clearTimeIv.setVisibility(View.VISIBLE);
                                initData(true);
                            }
                        }, startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty);
                showSelectorTimePopupWindow.showPopWindow();
                break;
            case R.id.practice_clear_time_iv://清除时间段
                pageNum = 1;
                clearTimeIv.setVisibility(View.GONE);
                // Clearing restores the default range and its picker parts before reloading page
                // 1.
                initDate();
                initData(true);
                break;
        }
    }
}
