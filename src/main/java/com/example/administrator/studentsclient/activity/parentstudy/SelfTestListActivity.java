/*
 * Shows a list of self-test papers that can be filtered by subject tab and by date range, with
 * pull-to-refresh and paging. Each tapped row opens ParentGroupDetailActivity. onCreate binds the
 * views, wires the listeners, sets a default one-week range and then requests the subjects. The
 * first subject's success response starts the first list load. The fields subjectId, fromDate,
 * toDate and pageNum are shared state that getDataList reads when it builds each request. Every
 * new query resets pageNum to 1, load-more raises it, and a failed load steps it back down.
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

public class SelfTestListActivity extends BaseActivity {

    @BindView(R.id.subject_list_stl)
    SegmentTabLayout subjectListStl;

    @BindView(R.id.smart_refresh_layout_srl)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.data_list)
    ListView listView;

    @BindView(R.id.no_data_ll)
    LinearLayout noneRl;

    /**
     * The adapter is built over wrongBeanList itself, so rows change by mutating that list in
     * place and then calling notifyDataSetChanged.
     */
    MyselfTestListAdapter workPaperListAdapter;

    private LoadingDialog dialog;

    private List<SubjectBean.DataBean> mSubjectBeanList;

    private List<WrongListBean.PaperPush> wrongBeanList;

    private WrongListBean wrongListBean;

    /**
     * The date range is sent with every list request and starts as empty strings until initDate
     * fills it.
     */
    private String fromDate = "";
    private String toDate = "";
    /**
     * This is a 1-based page index, sent with each request.
     */
    private int pageNum = 1;

    /**
     * This stays 0 until the subject list arrives, and it is sent to the server as a string.
     */
    private int subjectId = 0;

    private OnTabSelectListener subjectOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // A tab can be selected before the subjects have been filled in, or with an index past
            // them, so such selections are ignored.
            if (mSubjectBeanList == null || position >= mSubjectBeanList.size()) {
                return;
            }
            pageNum = 1;

            // Jumps back to the first row so the new subject's list is shown from its top.
            listView.setSelection(0);
            subjectId = mSubjectBeanList.get(position).getSubjectId();
            getDataList(true);
        }

        @Override
        public void onTabReselect(int position) {
        }
    };

    @BindView(R.id.myself_test_time_tv)
    TextView timeTv;
    @BindView(R.id.myself_test_clear_time_iv)
    ImageView clearTimeIv;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * The date parts are kept separately so the time popup opens preset to the range currently in
     * use.
     */
    private String startYearAty;
    private String startMonthAty;
    private String startDayAty;
    private String endYearAty;
    private String endMonthAty;
    private String endDayAty;
    private String[] times;
    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_myself_test, null);
        setContentView(view);
        // Binding has to happen before initView and initDate, because both of them touch the bound
        // views.
        ButterKnife.bind(this);

        // initView creates the dialog, and getSubjectData shows that dialog, so this call must
        // come first.
        initView();
        initDate();

        // The list must exist before the subject response adds entries to it.
        mSubjectBeanList = new ArrayList<>();
        getSubjectData();
    }

    /**
     * Resets the filter to the week that ends today, shows that range, and stores its parts for
     * the time popup.
     */
    private void initDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(UiUtil.getString(R.string.time_format), Locale.getDefault());
        toDate = dateFormat.format(new Date());
        fromDate = DateUtil.get1WeekBefore();

        // The split expects the time_format output to be year-month-day separated by dashes. With
        // fewer than three parts, the indexing below would throw.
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
        // Auto load-more and load-more on short content are both turned off, so further pages are
        // fetched only when the user pulls up.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                getDataList(true);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request. If the load fails, reductionPageNum
                // undoes this.
                pageNum++;
                getDataList(false);
            }
        });

        wrongBeanList = new ArrayList<>();
        workPaperListAdapter = new MyselfTestListAdapter(getActivity(), wrongBeanList);
        listView.setAdapter(workPaperListAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ParentGroupDetailActivity.class);
                // The tapped row's ids and title are handed to the detail screen, and isHaveScore
                // is always sent as "0".
                intent.putExtra("parentPaperPushId", wrongBeanList.get(position).getParentPaperPushId());
                intent.putExtra("paperId", wrongBeanList.get(position).getPaperId());
                intent.putExtra("isHaveScore", "0");
                intent.putExtra("paperTitle", wrongBeanList.get(position).getPaperTitle());
                startActivity(intent);
            }
        });

        subjectListStl.setOnTabSelectListener(subjectOnTabSelectListener);
    }

    private void getDataList(final boolean isRefresh) {
        // The dialog is not shown again if the subject request already opened it. Either way, the
        // reply closes it once.
        if (dialog != null && !dialog.isShowing()) {
            dialog.showDialog();
        }
        // The range, page and subject are read when this call is made, so callers must set them
        // first.
        new HttpImpl().getPaperPushList(
                new HttpInterface() {
                    @Override
                    public void success(String data) {
                        dialog.cancelDialog();
                        wrongListBean = new Gson().fromJson(data, WrongListBean.class);
                        if (wrongListBean.getMeta().isSuccess()) {
                            // A refresh replaces the rows, and a load-more appends the next page
                            // after them. When meta reports failure, the rows are left as they
                            // were and the page number is stepped back.
                            if (isRefresh) {
                                if (wrongBeanList == null) {
                                    wrongBeanList = new ArrayList<>();
                                }
                                wrongBeanList.clear();
                            }
                            wrongBeanList.addAll(wrongListBean.getData().getList());
                            // On a load-more, this adds the next page after the existing rows.
                            workPaperListAdapter.notifyDataSetChanged();
                        } else {
                            reductionPageNum();
                        }
                        // Once the rows are settled, the empty view is shown and load-more is
                        // disabled only when no rows remain.
                        setNoDataViewVisibility();
                        isEnableLoadMore();
                        // Both finish calls are made because this reply may end either a refresh
                        // or a load-more.
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadmore();
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void fail(String msg) {
                        dialog.cancelDialog();
                        setNoDataViewVisibility();
                        isEnableLoadMore();
                        // After a failure the rows stay unchanged and only the page number is
                        // stepped back.
                        reductionPageNum();
                        smartRefreshLayoutSetting();
                    }

                    @Override
                    public void netError() {
                        dialog.cancelDialog();
                        setNoDataViewVisibility();
                        isEnableLoadMore();
                        reductionPageNum();
                        smartRefreshLayoutSetting();
                    }
                },
                2,fromDate,toDate, pageNum, String.valueOf(subjectId), 1
        );
    }

    /**
     * 设置错题_TAB布局 没有数据的显示视图
     */
    private void setNoDataViewVisibility() {
        if (noneRl == null || listView == null) {
            return;
        }
        if (wrongBeanList != null && wrongBeanList.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            noneRl.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            noneRl.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 数据加载失败时，页码减一
     */
    private void reductionPageNum() {
        // The page never drops below 1. For example, a load-more from page 2 raises it to 3. If
        // that load fails, it goes back to 2, so the next pull asks for page 3 again. A failed
        // refresh leaves it at 1.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    /**
     * 刷新时数据加载失败时，关闭加载动画
     */
    private void smartRefreshLayoutSetting() {
        if (refreshLayout != null) {
            // Passing false ends the animations in their failed state.
            refreshLayout.finishLoadmore(false);
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * 是否允许加载加载，当没有数据时不允许加载
     */
    private void isEnableLoadMore() {
        // Load-more is allowed only while at least one row is shown, so an empty result turns it
        // off.
        boolean isEnable = false;
        if (wrongBeanList != null && wrongBeanList.size() > 0) {
            isEnable = true;
        }
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadmore(isEnable);
        }
    }

    @OnClick({R.id.myself_test_time_tv, R.id.myself_test_clear_time_iv,R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.myself_test_time_tv:
                setTime();
                break;
            case R.id.myself_test_clear_time_iv:
                // Clearing the time filter restores the default one-week range, hides the clear
                // icon, and reloads page 1 from the top.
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
     * 获取学科信息
     */
    private void getSubjectData() {

        // When subjects load successfully, this dialog stays open. The first list request then
        // finds it already showing and closes it when that request's reply arrives.
        dialog.showDialog();

        new HttpImpl().getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String data) {
                if (StringUtil.isNotEmpty(data, false)) {
                    SubjectBean subjectBean = new Gson().fromJson(data, SubjectBean.class);
                    if (subjectBean.getMeta().isSuccess() && subjectBean.getData() != null
                            && subjectBean.getData().size() > 0) {
                        // The subjects are added to the list created in onCreate, and the tab
                        // positions map onto it by index.
                        mSubjectBeanList.addAll(subjectBean.getData());
                        // The first subject is selected by default, and its list is requested
                        // before the tabs are set up.
                        subjectId = subjectBean.getData().get(0).getSubjectId();
                        getDataList(true);                                          //获取第一个学科数据
                        //TABLAYOUT设置
                        String[] subjects = new String[mSubjectBeanList.size()];
                        for (int i = 0; i < mSubjectBeanList.size(); i++) {
                            SubjectBean.DataBean bean = mSubjectBeanList.get(i);
                            subjects[i] = bean.getExamSubjectName();
                        }
                        // Tab setup is skipped if the activity is already finishing when the reply
                        // arrives.
                        if (!isFinishing()) {
                            subjectListStl.setTabData(subjects);
                        }
                    } else {
                        // Without any subjects no list request is made, so the empty view is shown
                        // and the dialog is closed here.
                        setNoDataViewVisibility();
                        dialog.cancelDialog();
                    }
                } else {
                    setNoDataViewVisibility();
                    dialog.cancelDialog();
                }
            }

            @Override
            public void fail(String msg) {
                setNoDataViewVisibility();
                dialog.cancelDialog();
            }

            @Override
            public void netError() {
                setNoDataViewVisibility();
                dialog.cancelDialog();
            }
        },"0");
    }

    /**
     * Opens the range picker preset to the stored date parts. A chosen range replaces the filter
     * and reloads page 1.
     */
    private void setTime() {
        showSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(SelfTestListActivity.this, new ShowSelectorTimePopupWindow.DateChooseInterface() {
            @Override
            public void getDateTime(String time, String starYear, String starMonth, String startDay, String endYear, String endMonth, String endDay) {
                startYearAty = starYear;
                startMonthAty = starMonth;
                startDayAty = startDay;

                endYearAty = endYear;
                endMonthAty = endMonth;
                endDayAty = endDay;

                // The callback's time string holds the start and end dates separated by a space.
                // Index 0 is the start and index 1 is the end.
                times = time.split(" ");

                fromDate = times[0];
                toDate = times[1];

                String showTime = String.format(UiUtil.getString(R.string.time_show_format_to), fromDate, toDate);
                timeTv.setText(showTime);

                // The old range's rows are cleared at once, so they do not stay on screen while
                // the new range loads.
                wrongBeanList.clear();
                workPaperListAdapter.notifyDataSetChanged();
                pageNum = 1;
                getDataList(true);

                // The clear icon appears only after a custom range has been picked, and clearing
                // brings back the default week.
                clearTimeIv.setVisibility(View.VISIBLE);

                // The popup is closed only after the new range has been applied and its load has
                // started.
                showSelectorTimePopupWindow.cancelPopWindow();
            }

        }, startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty);
        showSelectorTimePopupWindow.showPopWindow();
    }
}
