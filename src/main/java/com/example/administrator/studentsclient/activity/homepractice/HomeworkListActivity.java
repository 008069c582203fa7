/*
 * Shows the student's homework list, filtered by four single-choice grids (subject, time range,
 * use type and state) and paged with pull-to-refresh and load-more. onCreate binds the views,
 * builds the adapters, requests the subject list and fills the three fixed grids. Each grid click
 * stores a query value and reloads page 1 through initData, and onResume also clears the list and
 * reloads page 1. initData sends timeId, stateId, subjectId, useDis and pageNum to
 * getDiaryHomework, then either replaces or extends homeworkList, which the list adapter shares.
 * Tapping a row opens ExcellentHomeworkChildActivity with that row's ids.
 */
package com.example.administrator.studentsclient.activity.homepractice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.activity.homework.excellenthomework.ExcellentHomeworkChildActivity;
import com.example.administrator.studentsclient.adapter.homepractice.SingleSelectionAdapter;
import com.example.administrator.studentsclient.adapter.homework.dailyhomework.DailyHomeworkAllListViewAdapter;
import com.example.administrator.studentsclient.bean.common.SingleSelectionDataBean;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.homework.dailyhomework.DailyHomeworkBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.MyGridView;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.utils.ActivityUtil;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HomeworkListActivity extends BaseActivity implements SingleSelectionAdapter.OnConditionItemClickListener {

    @BindView(R.id.subject_list_gv)
    MyGridView subjectListGv;
    @BindView(R.id.time_list_gv)
    MyGridView timeListGv;
    @BindView(R.id.type_list_gv)
    MyGridView useDisListGv;
    @BindView(R.id.state_list_gv)
    MyGridView stateListGv;
    @BindView(R.id.homework_list_srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.homework_list_lv)
    ListView homeworkListLv;
    @BindView(R.id.no_data_ll)
    LinearLayout noneLl;
    /**
     * Default "1" is the id getData gives the first time title, so the first query matches the
     * first time entry.
     */
    private String timeId = "1";
    /**
     * Default 2 is the value onConditionItemClick produces for use-type id 0 (0 - 1 = -1, replaced
     * by 2), so the first query matches the first use-type entry.
     */
    private int useDis = 2;
    /**
     * An empty string is the value onConditionItemClick stores for state id 1, the first state
     * entry.
     */
    private String stateId = "";
    /**
     * 0 is the id getSubjectList gives its leading entry for all subjects.
     */
    private int subjectId = 0;
    /**
     * 1-based page number sent with every request. Refresh and filter changes reset it to 1,
     * load-more adds 1, and a failed load-more takes the 1 back.
     */
    private int pageNum = 1;

    private SingleSelectionAdapter subjectListAdapter;
    private SingleSelectionAdapter timeListAdapter;
    private SingleSelectionAdapter useDisListAdapter;
    private SingleSelectionAdapter stateListAdapter;
    /**
     * This one list instance is handed to homeworkAdapter and changed in place. The item click
     * listener indexes it by row position, so it must hold exactly the rows the adapter shows.
     */
    private List<DailyHomeworkBean.DataBean.ListBean> homeworkList;
    private DailyHomeworkAllListViewAdapter homeworkAdapter;
    private LoadingDialog dialog;
    /**
     * The order of these titles fixes their ids: getData numbers them 1 to 5 in this order.
     */
    String[] mTimeTitles = {UiUtil.getString(R.string.one_week), UiUtil.getString(R.string.one_month), UiUtil.getString(R.string.three_month), UiUtil.getString(R.string.half_year), UiUtil.getString(R.string.one_year)};
    /**
     * getData numbers these from 0 (0, 1, 2), and onConditionItemClick relies on that when it maps
     * them to useDis.
     */
    String[] mUseDisTitles = {UiUtil.getString(R.string.all), UiUtil.getString(R.string.work), UiUtil.getString(R.string.classroom_testing)};
    /**
     * getData numbers these 1 to 3, matching the 1/2/3 cases in onConditionItemClick.
     */
    String[] mStateTitles = {UiUtil.getString(R.string.all), UiUtil.getString(R.string.To_be_done), UiUtil.getString(R.string.Already_done)};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_list);
        ButterKnife.bind(this);
        // The list is created before initView so that the adapter and the row click listener
        // receive this same instance.
        homeworkList = new ArrayList<DailyHomeworkBean.DataBean.ListBean>();
        // initView must run before getSubjectList because it creates the dialog that
        // getSubjectList shows.
        initView();
        getSubjectList();
        // Only the three fixed grids are filled here. The subject grid is filled when
        // getSubjectList's response arrives.
        initConditionData();
    }

    private void initView() {
        dialog = new LoadingDialog(this, getString(R.string.loading_now), true);

        //刷新加载的头部和尾部 (下拉刷新、上拉加载)
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //关闭自动加载功能
        refreshLayout.setEnableAutoLoadmore(false);
        //内容不满一页时不允许加载更多
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh starts again from the first page, and initData(true) clears the old rows
                // before adding the new ones.
                pageNum = 1;
                initData(true);
            }
        });
        //加载更多
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. fail and netError step it back, so the
                // next load-more asks for the same page again.
                pageNum += 1;
                initData(false);
            }
        });
        //列表item监听
        homeworkListLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                /**
                 * 防止部分机型连续快速点击导致多次请求的方法
                 */
                if(PreventContinuousClicksUtils.isClickable("homework_list_item_click")){
                    // Every extra is read from homeworkList at the tapped position, so the list
                    // and the adapter must stay in step.
                    Intent intent = new Intent(HomeworkListActivity.this, ExcellentHomeworkChildActivity.class);
                    intent.putExtra("student_no", SharePreferenceUtil.getStudentNo());
                    intent.putExtra("homework_id", homeworkList.get(position).getId());
                    intent.putExtra("homework_type", homeworkList.get(position).getHomeworkTypeCode());
                    intent.putExtra("subjectid", homeworkList.get(position).getSubjectId());
                    intent.putExtra("score_setting_flag", homeworkList.get(position).getScoreSettingFlag());//是否设置过分制的标志
                    ActivityUtil.toActivity(HomeworkListActivity.this, intent);
                }
            }
        });
        homeworkAdapter = new DailyHomeworkAllListViewAdapter(homeworkList, this);
        homeworkListLv.setAdapter(homeworkAdapter);
        // Each grid's adapter gets its own condition constant, which comes back as conditionTarget
        // in onConditionItemClick and tells which filter changed.
        timeListAdapter = new SingleSelectionAdapter(this, Constants.HOMEWORK_CONDITION_TARGET_TIME);
        timeListGv.setAdapter(timeListAdapter);
        timeListAdapter.setOnConditionItemClickListener(this);
        useDisListAdapter = new SingleSelectionAdapter(this, Constants.HOMEWORK_CONDITION_TARGET_USE_DIS);
        useDisListGv.setAdapter(useDisListAdapter);
        useDisListAdapter.setOnConditionItemClickListener(this);
        stateListAdapter = new SingleSelectionAdapter(this, Constants.HOMEWORK_CONDITION_TARGET_STATE);
        stateListGv.setAdapter(stateListAdapter);
        stateListAdapter.setOnConditionItemClickListener(this);
        subjectListAdapter = new SingleSelectionAdapter(this, Constants.HOMEWORK_CONDITION_TARGET_SUBJECT);
        subjectListGv.setAdapter(subjectListAdapter);
        subjectListAdapter.setOnConditionItemClickListener(this);
    }

    private void initConditionData() {
        timeListAdapter.setData(getData(mTimeTitles, false), 0);
        useDisListAdapter.setData(getData(mUseDisTitles, true), 0);
        stateListAdapter.setData(getData(mStateTitles, false), 0);
    }

    /**
     * Builds one selectable entry per title, with id equal to the array index, or the index plus 1
     * when isIdZeroStart is false. For example, the time titles get ids 1 to 5 and the use-type
     * titles get ids 0 to 2.
     */
    private List<SingleSelectionDataBean> getData(String[] conditionData, boolean isIdZeroStart) {
        List<SingleSelectionDataBean> data = new ArrayList<SingleSelectionDataBean>();
        for (int i = 0; i < conditionData.length; i++) {
            SingleSelectionDataBean singleSelectionDataBean = new SingleSelectionDataBean();
            singleSelectionDataBean.setContent(conditionData[i]);
            if (isIdZeroStart) {
                singleSelectionDataBean.setId(i);
            } else {
                singleSelectionDataBean.setId(i + 1);
            }
            data.add(singleSelectionDataBean);
        }
        return data;
    }

    /**
     * 作业频道的点击事件
     *
     * @param view
     */
    @OnClick({R.id.daily_homework_back, R.id.good_homework_ll})
    public void onViewClicked(View view) {
        // Both ids are wired to this method by the view binding. The default case is reached only
        // if another view is routed here.
        switch (view.getId()) {
            //优秀作业，更多点击事件
            case R.id.good_homework_ll:
                //防止部分机型连续快速点击导致多次请求的方法
                if(PreventContinuousClicksUtils.isClickable("good_homework_look_at_more_tv")){
                    Intent intents = new Intent(HomeworkListActivity.this, ExcellentHomeworkActivity.class);
                    ActivityUtil.toActivity(HomeworkListActivity.this, intents);
                }
                break;
            //返回
            case R.id.daily_homework_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onConditionItemClick(int conditionTarget, int id) {
        switch (conditionTarget) {
            case Constants.HOMEWORK_CONDITION_TARGET_TIME:
                // The time id is sent as text. For example, the third time entry (id 3) becomes
                // "3".
                timeId = String.valueOf(id);
                break;
            case Constants.HOMEWORK_CONDITION_TARGET_USE_DIS:
                // Use-type ids shift down by one: id 1 becomes 0 and id 2 becomes 1, while id 0
                // becomes -1 and is replaced by 2.
                useDis = id - 1;
                if (useDis < 0) {
                    useDis = 2;
                }
                break;
            case Constants.HOMEWORK_CONDITION_TARGET_STATE:
                //全部
                if (1 == id) {
                    stateId = "";
                    //未做
                } else if (2 == id) {
                    stateId = String.valueOf(id);
                    //已做
                } else if (3 == id) {
                    // The done entry (id 3) is sent as "1", while the to-do entry (id 2) is sent
                    // as "2".
                    stateId = String.valueOf(id - 2);
                }
                break;
            case Constants.HOMEWORK_CONDITION_TARGET_SUBJECT:
                // This is the server's subject id, or 0 for the leading all-subjects entry.
                subjectId = id;
                break;
            default:
                break;
        }
        //筛选条件变更，需要重新加载数据
        pageNum = 1;
        // initData(true) drops the rows loaded under the old filter instead of appending to them.
        initData(true);
    }

    /**
     * 获取学科列表数据
     */
    private void getSubjectList() {
        dialog.showDialog();
        new HttpImpl().getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String response) {
                // The response is parsed only when it is not empty. Failures and network errors
                // leave the subject grid unfilled.
                if (StringUtil.isNotEmpty(response, false)) {
                    SubjectBean subjectBean = new Gson().fromJson(response, SubjectBean.class);

                    if (subjectBean.getMeta() != null && subjectBean.getMeta().isSuccess()) {
                        if (subjectBean.getData() != null) {
                            List<SingleSelectionDataBean> subjectData = new ArrayList<SingleSelectionDataBean>();
                            //全部学科的ID为0
                            SingleSelectionDataBean allBean = new SingleSelectionDataBean();
                            allBean.setContent(UiUtil.getString(R.string.all));
                            allBean.setId(0);
                            subjectData.add(allBean);
                            // Server subjects follow the all entry in response order, each keeping
                            // its own subject id as the entry id.
                            for (SubjectBean.DataBean bean : subjectBean.getData()) {
                                SingleSelectionDataBean singleSelectionDataBean = new SingleSelectionDataBean();
                                singleSelectionDataBean.setContent(bean.getExamSubjectName());
                                singleSelectionDataBean.setId(bean.getSubjectId());
                                subjectData.add(singleSelectionDataBean);
                            }
                            // This replaces the whole subject grid with the new entries.
                            subjectListAdapter.setData(subjectData, 0);
                        }
                    }
                }
            }

            @Override
            public void fail(String response) {

            }

            @Override
            public void netError() {

            }
        }, "1");
    }

    /**
     * 获取数据
     *
     * @param isRefresh true:下拉刷新,false:加载更多
     */
    private void initData(final boolean isRefresh) {
        // The dialog is shown only if it is not already up, because getSubjectList may still be
        // showing it when the first page is requested.
        if (dialog != null && !dialog.isShowing()) {
            dialog.showDialog();
        }
        HttpImpl http = new HttpImpl();
        http.getDiaryHomework(new HttpInterface() {
            @Override
            public void success(String response) {
                DailyHomeworkBean listBean = new Gson().fromJson(response, DailyHomeworkBean.class);
                // Rows are added only while the activity is not finishing, but the view and
                // refresh-state updates below still run.
                if (!HomeworkListActivity.this.isFinishing()) {
                    if (listBean != null && listBean.getMeta() != null && listBean.getMeta().isSuccess()) {
                        if (listBean.getData() != null && listBean.getData().getList() != null) {
                            // A refresh empties the list before adding, while load-more appends
                            // the new page after the existing rows.
                            if (isRefresh) {
                                if (homeworkList == null) {
                                    homeworkList = new ArrayList<DailyHomeworkBean.DataBean.ListBean>();
                                } else {
                                    homeworkList.clear();
                                }
                            }

                            homeworkList.addAll(listBean.getData().getList());

                            if (homeworkAdapter != null) {
                                // The adapter gets the same list instance back, so it redraws with
                                // the updated rows.
                                homeworkAdapter.setDatas(homeworkList);
                            }
                        }
                    }
                }
                // These steps run after every success, even when meta reports failure or the data
                // is null, so the refresh indicators always stop and the dialog always closes.
                setNoDataView();
                isEnableLoadMore();
                if (refreshLayout != null) {
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                }
                closeDialog();
            }

            @Override
            public void fail(String response) {
                // Only load-more moved pageNum forward, so only load-more undoes it here. A
                // refresh stays on page 1.
                if (!isRefresh) {
                    pageNum -= 1;
                }
                isEnableLoadMore();
                setNoDataView();
                // Unlike success, this ends refresh and load-more with false, marking both as
                // unsuccessful.
                smartRefreshLayoutSetting();
                closeDialog();
            }

            @Override
            public void netError() {
                if (!isRefresh) {
                    pageNum -= 1;
                }
                isEnableLoadMore();
                setNoDataView();
                smartRefreshLayoutSetting();
                closeDialog();
            }
        }, stateId, subjectId, useDis, timeId, pageNum);
    }

    /**
     * 关闭dialog
     */
    private void closeDialog() {
        if (dialog != null) {
            dialog.cancelDialog();
        }
    }

    /**
     * 设置ListView有数据和无数据的情况显示布局
     */
    private void setNoDataView() {
        // The null checks keep this from acting on view fields that are no longer bound.
        if (noneLl != null && homeworkListLv != null) {
            if (homeworkList != null && homeworkList.size() > 0) {
                homeworkListLv.setVisibility(View.VISIBLE);
                noneLl.setVisibility(View.GONE);
            } else {
                homeworkListLv.setVisibility(View.GONE);
                noneLl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置的刷新加载关闭
     */
    private void smartRefreshLayoutSetting() {
        if (refreshLayout != null) {
            // Both indicators are finished, because the failed request could have started from
            // either gesture.
            refreshLayout.finishLoadmore(false);
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * 设置上拉加载是否可以用
     */
    private void isEnableLoadMore() {
        if (refreshLayout != null) {
            // Load-more is allowed only when rows exist. An empty first page disables it until a
            // later load returns rows.
            if (homeworkList.size() > 0) {
                refreshLayout.setEnableLoadmore(true);
            } else {
                refreshLayout.setEnableLoadmore(false);
            }
        }
    }

    /**
     * 页面恢复时清空列表并重新加载第一页数据
     */
    @Override
    public void onResume() {
        // onResume also runs right after onCreate, so the first page is requested from here, and
        // every return to this screen reloads from page 1.
        super.onResume();
        if (homeworkListLv != null) {
            this.pageNum = 1;
            // The list is cleared before the request so that stale rows cannot be tapped while the
            // new page loads.
            if (homeworkList == null) {
                homeworkList = new ArrayList<DailyHomeworkBean.DataBean.ListBean>();
            } else {
                homeworkList.clear();
            }
            if (homeworkAdapter != null) {
                homeworkAdapter.setDatas(homeworkList);
            } else {
                // The adapter is rebuilt only if it is missing. Otherwise it is pointed back at
                // the cleared list.
                homeworkAdapter = new DailyHomeworkAllListViewAdapter(homeworkList, this);
                homeworkListLv.setAdapter(homeworkAdapter);
            }
            initData(true);
        }
    }

}
