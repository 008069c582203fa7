/*
 * Shows a student's task list, filtered by subject, time range and task type, with pull-to-refresh
 * and paged load-more. onCreate binds the views and builds each filter tab bar with a single local
 * "all" entry. It then starts three requests: the subject and task-type requests append server
 * entries after that entry and redraw their tab bars, while getAllTaskByStu fetches page pageNum
 * for the current subjectId, timeId and typeId. A filter change, a pull-to-refresh or a reload
 * result from a detail screen resets pageNum to 1 and replaces the list; load-more increments
 * pageNum and appends. The filter ids and pageNum are passed as request arguments when the request
 * starts, so they must be set before initData is called.
 */
package com.example.administrator.studentsclient.activity.hometask;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.adapter.hometask.AllTaskAdapter;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.hometask.AllTaskBean;
import com.example.administrator.studentsclient.bean.hometask.TaskMasterDataBean;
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

public class AllTaskActivity extends BaseActivity implements AllTaskAdapter.OnTaskItemClickListener {

    @BindView(R.id.task_subject_stl)
    SegmentTabLayout taskSubjectStl;
    @BindView(R.id.task_time_stl)
    SegmentTabLayout taskTimeStl;
    @BindView(R.id.task_type_stl)
    SegmentTabLayout taskTypeStl;
    @BindView(R.id.task_srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.task_list_lv)
    ListView taskListLv;
    @BindView(R.id.no_data_ll)
    LinearLayout noneLl;
    @BindView(R.id.tv_pack_up)
    TextView packUpTv;
    @BindView(R.id.pack_up_iv)
    ImageView packUpIv;
    @BindView(R.id.condition_take_up_ll)
    LinearLayout conditionTakeUpLl;

    private LoadingDialog loadingDialog;
    /**
     * Backing list for the adapter, which is given this same instance; a refresh clears it before
     * adding page 1, and load-more appends to it.
     */
    private List<AllTaskBean.DataBean.ListBean> mAllTaskList;
    private AllTaskAdapter mAllTaskAdapter;
    /**
     * Index i matches tab i of taskSubjectStl. Element 0 is the local "all" entry with id 0 added
     * in initView, and server subjects follow it.
     */
    private List<SubjectBean.DataBean> subjectList;
    /**
     * Same layout as subjectList, for taskTypeStl: element 0 is the local "all" entry with id 0,
     * and server types follow it.
     */
    private List<TaskMasterDataBean.DataBean> taskTypeList;
    /**
     * Filter values sent with every list request; the "all" entries use 0 for subject and type.
     */
    private int subjectId = 0;
    /**
     * One-based position of the selected time tab, as a string; "1" matches the first title in
     * mTimeTitles.
     */
    private String timeId = "1";
    private int typeId = 0;
    /**
     * One-based page index; restorePageNum steps it back when a load-more page is not loaded.
     */
    private int pageNum = 1;
    /**
     * Order matters because timeId is derived as tab position + 1 in timeOnTabSelectListener.
     */
    String[] mTimeTitles = new String[]{
            UiUtil.getString(R.string.one_week),
            UiUtil.getString(R.string.one_month),
            UiUtil.getString(R.string.three_month),
            UiUtil.getString(R.string.half_year),
            UiUtil.getString(R.string.one_year)};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_task);
        //绑定布局
        ButterKnife.bind(this);
        // The lists must exist before initView, which adds the "all" entries and hands
        // mAllTaskList to the adapter.
        mAllTaskList = new ArrayList<>();
        subjectList = new ArrayList<>();
        taskTypeList = new ArrayList<>();
        // initView must run first: it creates loadingDialog, which getSubjectList uses without a
        // null check.
        initView();
        getSubjectList();
        getTaskMasterData();
        initData(true);
    }

    /**
     * 初始化view
     */
    private void initView() {
        loadingDialog = new LoadingDialog(this, getString(R.string.loading_now),true);
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load-more runs only on an explicit pull, and not while the list is shorter than the
        // screen.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                initData(true);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; if that page fails, restorePageNum
                // undoes the increment.
                pageNum++;
                initData(false);
            }
        });

        mAllTaskAdapter = new AllTaskAdapter(this, mAllTaskList);
        taskListLv.setAdapter(mAllTaskAdapter);
        mAllTaskAdapter.setOnTaskItemClickListener(this);
        //时间分类
        taskTimeStl.setTabData(mTimeTitles);
        taskTimeStl.setOnTabSelectListener(timeOnTabSelectListener);
        //状态分类
        TaskMasterDataBean.DataBean dataBean = new TaskMasterDataBean.DataBean();
        dataBean.setId(0);
        dataBean.setItemValue(UiUtil.getString(R.string.P0205_tv_all));//全部
        taskTypeList.add(dataBean);
        String[] typeTitles = new String[]{UiUtil.getString(R.string.P0205_tv_all)};//全部
        taskTypeStl.setTabData(typeTitles);
        taskTypeStl.setOnTabSelectListener(typeOnTabSelectListener);
        //科目
        SubjectBean.DataBean allData = new SubjectBean.DataBean();
        allData.setExamSubjectName(UiUtil.getString(R.string.P0205_tv_all));//全部
        allData.setSubjectId(0);
        subjectList.add(allData);
        String[] subjects = new String[]{UiUtil.getString(R.string.P0205_tv_all)};//全部
        taskSubjectStl.setTabData(subjects);
        taskSubjectStl.setOnTabSelectListener(subjectOnTabSelectListener);

    }

    @Override
    public void OnTaskItemClick(AllTaskBean.DataBean.ListBean itemData) {
        // 防止快速点击 item
        if (PreventContinuousClicksUtils.isClickable("newest_task_item_see")) {
            Intent intent = new Intent();
            // The screen is chosen by task type; only the generic detail screen gets the time and
            // count extras.
            if (Constants.TASK_TYPE_HEAR_ID == itemData.getTaskType()) {
                //音频作业
                intent.setClass(AllTaskActivity.this, AudioTaskActivity.class);
            } else if (Constants.TASK_TYPE_IMAGE_TEXT_ID == itemData.getTaskType()) {
                //图文作业
                intent.setClass(AllTaskActivity.this, TaskImageTextActivity.class);
            } else {
                intent.setClass(AllTaskActivity.this, HomeTaskDetailsActivity.class);
                intent.putExtra("task_start_time", itemData.getTaskStartTime());
                intent.putExtra("task_end_time", itemData.getTaskEndTime());
                intent.putExtra("task_commit_num", itemData.getCommitNum());
                intent.putExtra("task_total_num", itemData.getTotalNum());
            }
            // These extras go to every detail screen; task_id is sent as a string.
            intent.putExtra("task_id", String.valueOf(itemData.getTaskId()));
            intent.putExtra("task_start_num", itemData.getEvaluation());
            intent.putExtra("task_title", itemData.getTaskTitle());
            intent.putExtra("task_commit_state", itemData.getCommitState());
            intent.putExtra("subject_name", itemData.getSubjectName());
            startActivityForResult(intent, Constants.START_TASK_DETAIL_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 详情页要求重新加载列表
        if (Constants.START_TASK_DETAIL_RESULT_CODE == resultCode) {
            pageNum = 1;
            taskListLv.setSelection(0);
            initData(true);
        }
    }

    /**
     * 初始化 请求数据
     */
    private void initData(boolean isRefresh) {
        // Shows the dialog unless it is already open; getAllTaskByStu's callbacks close it in
        // success, fail and netError.
        if (null != loadingDialog && !loadingDialog.isShowing()) {
            loadingDialog.showDialog();
        }
        getAllTaskByStu(isRefresh);
    }

    @OnClick({R.id.back_tv, R.id.retract_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            // Toggles the filter panel and swaps the label and icon to match the new state.
            case R.id.retract_ll: //打开手风琴收起/撑开布局
                if (conditionTakeUpLl.getVisibility() == View.VISIBLE) {
                    packUpTv.setText(UiUtil.getString(R.string.open));
                    packUpIv.setImageResource(R.drawable.take_down);
                    conditionTakeUpLl.setVisibility(View.GONE);
                } else {
                    packUpTv.setText(UiUtil.getString(R.string.take_up));
                    packUpIv.setImageResource(R.drawable.take_up);
                    conditionTakeUpLl.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    /**
     * 获取科目
     */
    private void getSubjectList() {
        // This dialog is closed only by the task-list callbacks, not by this request's callbacks.
        loadingDialog.showDialog();
        HttpImpl http = new HttpImpl();
        http.getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String msg) {
                if (StringUtil.isNotEmpty(msg,true)) {
                    Gson gson = new Gson();
                    SubjectBean subjectBean = gson.fromJson(msg, SubjectBean.class);
                    if (subjectBean.getMeta().isSuccess()) {
                        if (null != subjectBean.getData() && subjectBean.getData().size() > 0) {
                            // Server subjects go after the "all" entry. For example, a response of
                            // two subjects gives tabs ["all", s1, s2], and subjectId stays the id
                            // of element 0, which is 0.
                            subjectList.addAll(subjectBean.getData());
                            subjectId = subjectList.get(0).getSubjectId();
                            String[] subjects = new String[subjectList.size()];
                            for (int i = 0; i < subjectList.size(); i++) {
                                SubjectBean.DataBean bean = subjectList.get(i);
                                subjects[i] = bean.getExamSubjectName();
                            }
                            // The response can arrive after the screen starts closing; the tab bar
                            // is redrawn only while it is still active.
                            if (!isFinishing()) {
                                taskSubjectStl.setTabData(subjects);
                            }
                        }
                    }
                }
            }

            @Override
            public void fail(String msg) {

            }

            @Override
            public void netError() {

            }
        }, "1");//给的参数是1
    }

    /**
     * 获取主数据
     */
    private void getTaskMasterData() {
        HttpImpl http = new HttpImpl();
        http.getTaskMasterData(new HttpInterface() {
            @Override
            public void success(String msg) {
                if (StringUtil.isNotEmpty(msg,true)) {
                    Gson gson = new Gson();
                    TaskMasterDataBean dataBean = gson.fromJson(msg, TaskMasterDataBean.class);
                    // Guards every level of the parsed response; an empty data list leaves only
                    // the "all" tab.
                    if (null != dataBean && null != dataBean.getMeta() && dataBean.getMeta().isSuccess() && null != dataBean.getData()) {
                        taskTypeList.addAll(dataBean.getData());
                        // Element 0 is the local "all" entry, so this resets typeId to 0.
                        typeId = taskTypeList.get(0).getId();
                        String[] types = new String[taskTypeList.size()];
                        for (int i = 0; i < taskTypeList.size(); i++) {
                            TaskMasterDataBean.DataBean bean = taskTypeList.get(i);
                            types[i] = bean.getItemValue();
                        }
                        if (!isFinishing()) {
                            taskTypeStl.setTabData(types);
                        }
                    }
                }
            }

            @Override
            public void fail(String msg) {

            }

            @Override
            public void netError() {

            }
        });
    }

    /**
     * 获取全部作业
     */
    private void getAllTaskByStu(final boolean isRefresh) {
        // Captures the page this request asked for, so restorePageNum can tell whether a later
        // refresh or load-more has already changed pageNum.
        final int requestPage = pageNum;
        HttpImpl http = new HttpImpl();
        http.getAllTaskByStu(new HttpInterface() {
            @Override
            public void success(String msg) {
                // Stays false when the body is empty, meta reports failure or the list is missing;
                // each of these counts as a failed page.
                boolean loaded = false;
                if (StringUtil.isNotEmpty(msg,true)) {
                    Gson gson = new Gson();
                    AllTaskBean allTaskBean = gson.fromJson(msg, AllTaskBean.class);
                    if (null != allTaskBean && null != allTaskBean.getMeta() && allTaskBean.getMeta().isSuccess() && null != allTaskBean.getData() && null != allTaskBean.getData().getList()) {
                        // A refresh replaces the contents with page 1; a load-more keeps what is
                        // there and appends.
                        if (isRefresh) {
                            if (null == mAllTaskList) {
                                mAllTaskList = new ArrayList<>();
                            } else {
                                mAllTaskList.clear();
                            }
                        }
                        mAllTaskList.addAll(allTaskBean.getData().getList());
                        mAllTaskAdapter.setAllTaskList(mAllTaskList);
                        loaded = true;
                    }
                }
                // For example, load-more moves pageNum from 2 to 3 and page 3 is not loaded, so
                // pageNum returns to 2 and the next pull asks for page 3 again.
                if (!loaded) {
                    restorePageNum(isRefresh, requestPage);
                }
                // Both of these depend only on whether mAllTaskList is empty, so they run after
                // the list is updated.
                setNoDataView();
                isEnableLoadMore();
                if (null != refreshLayout) {
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh(false);
                }
                loadingDialog.cancelDialog();

            }

            @Override
            public void fail(String msg) {
                setNoDataView();
                isEnableLoadMore();
                // The current list is kept as it is; only the page counter and the refresh UI are
                // reset.
                restorePageNum(isRefresh, requestPage);
                smartRefreshLayoutSetting();
                loadingDialog.cancelDialog();
            }

            @Override
            public void netError() {
                restorePageNum(isRefresh, requestPage);
                setNoDataView();
                isEnableLoadMore();
                smartRefreshLayoutSetting();
                loadingDialog.cancelDialog();
            }
        }, subjectId, timeId, typeId, pageNum);
    }

    /**
     * Steps the page number back after a load-more page was not loaded.
     */
    private void restorePageNum(boolean isRefresh, int requestPage) {
        // Refreshes never decrement. The step back is skipped when pageNum no longer equals
        // requestPage, for example when a refresh set it to 1 while this load-more was still
        // running.
        if (!isRefresh && pageNum == requestPage) {
            pageNum--;
        }
    }

    /**
     * 结束刷新和上拉加载
     */
    private void smartRefreshLayoutSetting() {
        if (null != refreshLayout) {
            refreshLayout.finishLoadmore(false);
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * 更新加载更多状态
     */
    private void isEnableLoadMore() {
        boolean isEnableLoadMore;
        // Load-more is enabled exactly when the list has items; the page contents are not
        // examined.
        if (null != mAllTaskList && mAllTaskList.size() > 0) {
            isEnableLoadMore = true;/*开启上拉加载*/
        } else {
            isEnableLoadMore = false;/*关闭上拉加载*/
        }
        if (null != refreshLayout) {
            refreshLayout.setEnableLoadmore(isEnableLoadMore);
        }
    }

    /**
     * 设置无数据显示
     */
    private void setNoDataView() {
        // Null checks let this run safely even if the views are no longer bound when a late
        // response arrives.
        if (null != noneLl && null != taskListLv) {
            if (null != mAllTaskList && mAllTaskList.size() > 0) {
                taskListLv.setVisibility(View.VISIBLE);
                noneLl.setVisibility(View.GONE);
            } else {
                taskListLv.setVisibility(View.GONE);
                noneLl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 时间回调
     */
    private OnTabSelectListener timeOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // For example, tab 2 gives timeId "3", the third entry in mTimeTitles.
            timeId = String.valueOf(position + 1);
            taskListLv.setSelection(0);
            pageNum = 1;
            initData(true);
        }

        @Override
        public void onTabReselect(int position) {

        }
    };
    /**
     * 类型回调
     */
    private OnTabSelectListener typeOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // The tab count follows taskTypeList, but positions are still bounds-checked before
            // the id is read.
            if (null != taskTypeList && position < taskTypeList.size()) {
                typeId = taskTypeList.get(position).getId();
                taskListLv.setSelection(0);
                pageNum = 1;
                initData(true);
            }
        }

        @Override
        public void onTabReselect(int position) {

        }
    };
    /**
     * 科目回调
     */
    private OnTabSelectListener subjectOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // Same bounds check as the type tabs; position 0 selects the "all" subject with id 0.
            if (null != subjectList && position < subjectList.size()) {
                taskListLv.setSelection(0);
                subjectId = subjectList.get(position).getSubjectId();
                pageNum = 1;
                initData(true);
            }

        }

        @Override
        public void onTabReselect(int position) {

        }
    };
}
