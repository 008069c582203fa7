/*
 * Shows a paged list of practice records for one of two practice kinds, chosen by the
 * "practice_report_flag" intent extra: "0" uses the single-subject history request and any other
 * value uses the sync practice request. Start-up first fetches the subject list, selects its first
 * subject, loads page one and fills the subject tabs. Subject tabs, time tabs and pull-to-refresh
 * reset pageNum to 1 and replace the list, while load-more raises pageNum and appends; failed
 * requests step pageNum back. The fields subjectId, timeId, pageNum and reportBeanList are the
 * state every request reads or updates, and the adapter renders reportBeanList.
 */
package com.example.administrator.studentsclient.activity.homepractice;

import android.content.Intent;
import android.os.Bundle;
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
import com.example.administrator.studentsclient.activity.syncpractice.SyncPracticeReportActivity;
import com.example.administrator.studentsclient.adapter.homework.dailyhomework.SinglePointBreachReportAdapter;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.SinglePointBreachReportBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.example.tablayout.lib.SegmentTabLayout;
import com.example.tablayout.lib.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 强化练记录Activity
 */
public class PracticeHistoryActivity extends BaseActivity implements SinglePointBreachReportAdapter.OnHistoryItemClickListener {

    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.subject_list_stl)
    SegmentTabLayout subjectListStl;
    @BindView(R.id.time_list_stl)
    SegmentTabLayout timeListStl;
    @BindView(R.id.report_srl)
    SmartRefreshLayout mReportSrl;
    @BindView(R.id.report_list_lv)
    ListView mReportListLv;
    @BindView(R.id.no_data_ll)
    LinearLayout mCloudResourceNoDataLl;

    /**
     * Kept in the same order as the subject tabs built from it, so a tab position indexes straight
     * into this list.
     */
    private List<SubjectBean.DataBean> subjectList;//科目集合
    /**
     * Stays 0 until the subject list loads and the first subject's id replaces it.
     */
    private int subjectId = 0;
    /**
     * Matches the first time tab, since a tab at position p sets timeId to p + 1.
     */
    private String timeId = "1";
    /**
     * One-based page sent with each request; load-more raises it before the request and failures
     * lower it again.
     */
    private int pageNum = 1;
    /**
     * Shared with the adapter: refresh clears it before adding a page, load-more appends to it.
     */
    private List<SinglePointBreachReportBean.DataBean.ListBean> reportBeanList;//强化记录列表
    private SinglePointBreachReportAdapter reportAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Any value other than "0", including null when the extra is absent, is handled as sync
     * practice.
     */
    private String practiceReportFlag;//练习报告标识：0=单科突破，1=同步练习

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_history);
        // Binding must follow setContentView so the annotated views exist in the layout.
        ButterKnife.bind(this);
        subjectList = new ArrayList<>();
        // Both lists are created before initView because the adapter is built around
        // reportBeanList.
        reportBeanList = new ArrayList<>();
        practiceReportFlag = getIntent().getStringExtra("practice_report_flag");
        initView();
        // Runs after initView because it uses loadingDialog and, on success, subjectListStl.
        getSubjectList();
    }

    private void initView() {
        if ("0".equals(practiceReportFlag)) {
            titleTv.setText(UiUtil.getString(R.string.single_point_breach_history));
        } else {
            titleTv.setText(UiUtil.getString(R.string.sync_practice_history));
        }

        // One dialog is shared by every request in this screen.
        loadingDialog = new LoadingDialog(this, getString(R.string.loading_now), true);

        mReportSrl.setRefreshHeader(new MaterialHeader(this));
        mReportSrl.setRefreshFooter(new ClassicsFooter(this));
        // Load-more then happens only on an explicit pull-up, not automatically near the list end.
        mReportSrl.setEnableAutoLoadmore(false);
        mReportSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新
                pageNum = 1;
                // true makes the result replace the list rather than append to it.
                getPracticeHistory(true);
            }
        });
        mReportSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //上拉加载更多
                pageNum++;
                // false appends the next page; if that request fails, reductionPageNum undoes this
                // increment.
                getPracticeHistory(false);
            }
        });

        reportAdapter = new SinglePointBreachReportAdapter(this, reportBeanList, practiceReportFlag);
        reportAdapter.setOnReportItemClickListener(this);
        mReportListLv.setAdapter(reportAdapter);

        subjectListStl.setOnTabSelectListener(subjectOnTabSelectListener);

        // The five fixed time titles map to timeId "1" to "5" by tab position.
        timeListStl.setTabData(mTimeTitles);
        timeListStl.setOnTabSelectListener(timeOnTabSelectListener);
    }

    /**
     * Both branches send the current subjectId, timeId and pageNum, so callers set those before
     * calling.
     */
    private void getPracticeHistory(boolean isRefresh) {
        if ("0".equals(practiceReportFlag)) {
            getSinglePointBreachHistoryList(isRefresh);
        } else {
            getSyncPracticeHistoryList(isRefresh);
        }
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_back) {
            // Sets the same result code as the back key path in onKeyDown.
            setResult(Constants.RESULT_PRACTICE_HISTORICAL_RECORDS_CODE);
            finish();
        }
    }

    /**
     * The order of these titles defines the timeId sent: one week is "1", one year is "5".
     */
    String[] mTimeTitles = {UiUtil.getString(R.string.one_week), UiUtil.getString(R.string.one_month), UiUtil.getString(R.string.three_month), UiUtil.getString(R.string.half_year), UiUtil.getString(R.string.one_year)};
    private OnTabSelectListener subjectOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // Ignores positions with no matching subject, such as a tab event before the subject
            // list has loaded.
            if (subjectList != null && position < subjectList.size()) {
                subjectId = subjectList.get(position).getSubjectId();
                pageNum = 1;
                getPracticeHistory(true);
            }
        }

        @Override
        public void onTabReselect(int position) {
        }
    };
    private OnTabSelectListener timeOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // For example, the third tab (position 2) sends timeId "3".
            timeId = String.valueOf(position + 1);
            pageNum = 1;
            getPracticeHistory(true);
        }

        @Override
        public void onTabReselect(int position) {
        }
    };

    /**
     * 科目列表
     */
    private void getSubjectList() {
        // On the success path the dialog stays open while the first history request runs, and that
        // request's callbacks close it; every other path closes it here.
        loadingDialog.showDialog();
        new HttpImpl().getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String response) {
                if (StringUtil.isNotEmpty(response, false)) {
                    final SubjectBean subjectBean = new Gson().fromJson(response, SubjectBean.class);
                    // An empty or unsuccessful subject response leaves the tabs empty and loads no
                    // history.
                    if (subjectBean != null && subjectBean.getMeta() != null && subjectBean.getMeta().isSuccess() && subjectBean.getData() != null && subjectBean.getData().size() > 0) {
                        subjectList.addAll(subjectBean.getData());
                        subjectId = subjectBean.getData().get(0).getSubjectId();

                        // The first page is requested before the tabs are filled, using the first
                        // subject as the default.
                        getPracticeHistory(true);

                        // 初始化下面那根科目选取工具。
                        String[] subjects = new String[subjectList.size()];
                        for (int i = 0; i < subjectList.size(); i++) {
                            SubjectBean.DataBean bean = subjectList.get(i);
                            subjects[i] = bean.getExamSubjectName();
                        }
                        // The response may arrive after the activity started finishing, so the
                        // tabs are only filled while it is still active.
                        if (!isFinishing()) {
                            subjectListStl.setTabData(subjects);
                        }
                    } else {
                        loadingDialog.cancelDialog();
                    }

                } else {
                    loadingDialog.cancelDialog();
                }
            }

            @Override
            public void fail(String message) {
                loadingDialog.cancelDialog();
            }

            @Override
            public void netError() {
                loadingDialog.cancelDialog();
            }
        }, "1");
    }

    /**
     * 单科突破练记录数据
     *
     * @param isRefresh 是否要清空数据
     */
    private void getSinglePointBreachHistoryList(final boolean isRefresh) {
        // Skips showing again when getSubjectList's dialog is still open from the same start-up.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.showDialog();
        }

        new HttpImpl().getSinglePointBreachHistoryList(new HttpInterface() {
            @Override
            public void success(String response) {
                SinglePointBreachReportBean reportBean = new Gson().fromJson(response, SinglePointBreachReportBean.class);
                // Any failed check keeps the current list and lowers pageNum: for example, a
                // failed load-more for page 3 returns pageNum to 2, so the next pull asks for page
                // 3 again.
                if (reportBean != null && reportBean.getMeta() != null && reportBean.getMeta().isSuccess() && reportBean.getData() != null && reportBean.getData().getList() != null) {
                    // A refresh empties the list before adding the first page; the list is
                    // recreated if it is null.
                    if (isRefresh) {
                        if (reportBeanList == null) {
                            reportBeanList = new ArrayList<SinglePointBreachReportBean.DataBean.ListBean>();
                        }
                        reportBeanList.clear();
                    }
                    if (reportBean.getData().getList() != null) {
                        reportBeanList.addAll(reportBean.getData().getList());
                    }
                    if (reportAdapter != null) {
                        // The adapter receives the same list instance together with the flag that
                        // selects how rows are shown.
                        reportAdapter.setHistoryBeanList(reportBeanList, practiceReportFlag);
                    }
                } else {
                    reductionPageNum();
                }
                // These two run after the list changes, so visibility and load-more state reflect
                // the new contents.
                setNoDataView();
                isEnableLoadMore();
                if (mReportSrl != null) {
                    // Both indicators are ended, whichever gesture started this request.
                    mReportSrl.finishLoadmore();
                    mReportSrl.finishRefresh(false);
                }
                loadingDialog.cancelDialog();
            }

            // Failure leaves the list as it is but still updates the views, lowers the page and
            // ends both indicators.
            @Override
            public void fail(String message) {
                setNoDataView();
                isEnableLoadMore();
                reductionPageNum();
                smartRefreshLayoutSetting();
                loadingDialog.cancelDialog();
            }

            @Override
            public void netError() {
                setNoDataView();
                isEnableLoadMore();
                reductionPageNum();
                smartRefreshLayoutSetting();
                loadingDialog.cancelDialog();
            }
        }, subjectId, timeId, pageNum);
    }

    /**
     * 同步练习记录数据
     *
     * @param isRefresh 是否要清空数据
     */
    private void getSyncPracticeHistoryList(final boolean isRefresh) {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.showDialog();
        }

        new HttpImpl().getSyncPracticeHistoryList(new HttpInterface() {
            @Override
            public void success(String response) {
                SinglePointBreachReportBean reportBean = new Gson().fromJson(response, SinglePointBreachReportBean.class);
                // Any failed check keeps the list as it is and lowers pageNum, as in the
                // single-subject path.
                if (reportBean != null && reportBean.getMeta() != null && reportBean.getMeta().isSuccess() && reportBean.getData() != null && reportBean.getData().getList() != null) {
                    if (isRefresh) {
                        if (reportBeanList == null) {
                            reportBeanList = new ArrayList<SinglePointBreachReportBean.DataBean.ListBean>();
                        }
                        reportBeanList.clear();
                    }
                    if (reportBean.getData().getList() != null) {
                        reportBeanList.addAll(reportBean.getData().getList());
                    }
                    if (reportAdapter != null) {
                        reportAdapter.setHistoryBeanList(reportBeanList, practiceReportFlag);
                    }
                } else {
                    reductionPageNum();
                }
                setNoDataView();
                isEnableLoadMore();
                if (mReportSrl != null) {
                    mReportSrl.finishLoadmore();
                    mReportSrl.finishRefresh(false);
                }
                loadingDialog.cancelDialog();
            }

            @Override
            public void fail(String message) {
                // Same failure handling as the single-subject request: list kept, page lowered,
                // indicators ended.
                setNoDataView();
                isEnableLoadMore();
                reductionPageNum();
                smartRefreshLayoutSetting();
                loadingDialog.cancelDialog();
            }

            @Override
            public void netError() {
                setNoDataView();
                isEnableLoadMore();
                reductionPageNum();
                smartRefreshLayoutSetting();
                loadingDialog.cancelDialog();
            }
        }, subjectId, timeId, pageNum);
    }

    /**
     * 显示暂无数据的布局
     */
    private void setNoDataView() {
        // Both views must be bound; a non-empty list shows the ListView, otherwise the no-data
        // layout replaces it.
        if (mCloudResourceNoDataLl != null && mReportListLv != null) {
            if (reportBeanList != null && reportBeanList.size() > 0) {
                mReportListLv.setVisibility(View.VISIBLE);
                mCloudResourceNoDataLl.setVisibility(View.GONE);
            } else {
                mReportListLv.setVisibility(View.GONE);
                mCloudResourceNoDataLl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 还原页码
     */
    private void reductionPageNum() {
        // pageNum never drops below 1, so a failed first page leaves it at 1.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    /**
     * 刷新隐藏
     */
    private void smartRefreshLayoutSetting() {
        if (mReportSrl != null) {
            // Ends both indicators, passing false to each.
            mReportSrl.finishLoadmore(false);
            mReportSrl.finishRefresh(false);
        }
    }

    /**
     * 设置上拉加载更多的状态
     */
    private void isEnableLoadMore() {
        // Load-more is allowed only when at least one record is shown, so an empty first result
        // cannot be paged past.
        boolean hasData = reportBeanList != null && reportBeanList.size() > 0;
        if (mReportSrl != null) {
            mReportSrl.setEnableLoadmore(hasData);
        }
    }

    @Override
    public void onHistoryItemClick(SinglePointBreachReportBean.DataBean.ListBean itemData) {
        // The "report_item_click" key throttles rapid repeated taps so the report screen is not
        // opened several times.
        if (PreventContinuousClicksUtils.isClickable("report_item_click")) {
            Intent intent = new Intent(this, SyncPracticeReportActivity.class);
            // The id sent as "practice_id" comes from a different field for each practice kind,
            // and the flag is passed along as well.
            if ("0".equals(practiceReportFlag)) {
                //单科突破
                intent.putExtra("practice_id", itemData.getSpbtId());
            } else {
                //同步练习
                intent.putExtra("practice_id", itemData.getSynExeId());
            }
            intent.putExtra("practice_report_flag", practiceReportFlag);
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sets the same result and finishes, then returns false instead of using the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Constants.RESULT_PRACTICE_HISTORICAL_RECORDS_CODE);
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
