/*
 * Shows a paged list of homework tasks for the task type and subject passed as fragment arguments.
 * onCreateView binds the views and wires pull-to-refresh, load-more and item clicks in initView.
 * It then requests page 1, and every later request also goes through getTaskList with the current
 * pageNum. Replies are appended to mTaskList, which a page 1 reply clears first, and setNoData
 * ends the refresh and load-more animations and decides whether more pages may be loaded. Tapping
 * a row opens the task details screen with that task's id and title.
 */
package com.example.administrator.studentsclient.ui.fragment.hometask;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.hometask.HomeTaskDetailsActivity;
import com.example.administrator.studentsclient.adapter.hometask.HomeTaskAdapter;
import com.example.administrator.studentsclient.bean.hometask.HomeTaskBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.utils.ActivityUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 新版作业任务列表fragment
 */

public class NewHomeTaskFragment extends BaseFragment {


    /**
     * Set in onCreateView and released in onDestroyView, where unbinding also sets the three bound
     * view fields below to null.
     */
    Unbinder unbinder;
    @BindView(R.id.new_home_task_lv)
    ListView mHomeTaskLv;
    @BindView(R.id.new_home_task_srl)
    SmartRefreshLayout refreshLayout; // 刷新控件
    @BindView(R.id.no_data)
    TextView tvNoData; // 无数据界面
    /**
     * Stays empty until onCreate reads the "taskType" argument; it is sent with every list
     * request.
     */
    private String taskType = "";
    /**
     * Read from the arguments in onCreate and replaced by refreshItemData; it is 0 when no
     * arguments were given.
     */
    private int subjectId;
    /**
     * Created in initView and handed to the adapter; a page 1 reply replaces its content and later
     * pages append to it.
     */
    private List<HomeTaskBean.DataBean.ListBean> mTaskList;
    private HomeTaskAdapter mHomeTaskAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Page to request next. It starts at 1, view creation, pull-to-refresh and refreshItemData
     * reset it to 1, and load-more increments it before each request.
     */
    private int pageNum = 1;

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance puts these values in the arguments, so they are read back here, which also
        // works when the system recreates the fragment.
        if (getArguments() != null) {
            taskType = getArguments().getString("taskType");
            subjectId = getArguments().getInt("subjectId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 获取fragment对应的view
        View view = inflater.inflate(R.layout.fragment_new_home_task, container, false);
        unbinder = ButterKnife.bind(this, view);
        // 初始化view
        pageNum = 1;
        initView();
        // 获取该页面的作业列表
        getTaskList();
        return view;
    }

    /**
     * 获取实例
     *
     * @param taskType  储存字符串数据
     * @param subjectId 储存整型数据
     * @return 本身实例
     */
    public static NewHomeTaskFragment newInstance(String taskType, int subjectId) {
        NewHomeTaskFragment newHomeTaskFragment = new NewHomeTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putString("taskType", taskType);
        bundle.putInt("subjectId", subjectId);
        newHomeTaskFragment.setArguments(bundle);
        return newHomeTaskFragment;
    }

    /**
     * 刷新数据
     */
    @Override
    public void refreshData(Object... args) {

    }

    /**
     * 初始化view
     */
    private void initView() {
        mTaskList = new ArrayList<>();
        // 刷新加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // 请求第一页数据
                pageNum = 1;
                // 获取该页面的作业列表
                getTaskList();
            }
        });
        // 上啦加载
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // 请求下一页数据
                pageNum++;
                // 获取该页面的作业列表
                getTaskList();
            }
        });
        // The dialog is kept across view recreations because the fragment instance, and this
        // field, outlive the view.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(), getString(R.string.loading_now), true);
        }
        // 实例化适配器
        mHomeTaskAdapter = new HomeTaskAdapter(getActivity(), mTaskList);
        mHomeTaskLv.setAdapter(mHomeTaskAdapter);
        // 为listView设置监听器
        mHomeTaskLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Intent跳转
                Intent intent = new Intent(getActivity(), HomeTaskDetailsActivity.class);
                // task_id为本条作业id,task_title为本条作业标题
                intent.putExtra("task_id", mTaskList.get(position).getTaskId());
                intent.putExtra("task_title", mTaskList.get(position).getTaskName());
                ActivityUtil.toActivity(getActivity(), intent);
            }
        });
    }

    /**
     * http获取作业列表数据
     */
    private void getTaskList() {
        // The request is built with pageNum as it is now, but the callbacks read pageNum again
        // when the reply arrives.
        new HttpImpl().getTaskListByStu(taskType, subjectId, pageNum, new HttpInterface() {
            @Override
            public void success(String response) {
                // 解析json对象
                HomeTaskBean bean = new Gson().fromJson(response, HomeTaskBean.class);
                if (bean.getMeta().isSuccess() && bean.getData() != null
                        && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                    // A page 1 reply replaces the list, so a pull-to-refresh after loading pages 1
                    // to 3 shows only the fresh first page instead of appending duplicates.
                    if (pageNum == 1) {
                        mTaskList.clear();
                    }
                    // 有作业数据
                    setNoData(false, bean.getData().getList().size());
                    mTaskList.addAll(bean.getData().getList());
                    mHomeTaskAdapter.notifyDataSetChanged();
                } else {
                    // 没数据
                    setNoData(true, 0);
                }
            }

            @Override
            public void fail(String message) {
                // 没数据
                setNoData(true, 0);
            }

            @Override
            public void netError() {
                // 没数据
                setNoData(true, 0);
            }
        });


    }

    /**
     * 单独刷新第一页数据
     *
     * @param subjectId 科目id
     */
    public void refreshItemData(int subjectId) {
        // Keeping the new subject means later pull-to-refresh and load-more requests use it too.
        this.subjectId = subjectId;
        pageNum = 1;
        // 获取本页数据
        getTaskList();
    }

    /**
     * 设置是否没有数据的ui
     *
     * @param isNoData    是否没有数据
     * @param currentSize 本页数据量（少于10条时不能继续加载）
     */
    private void setNoData(boolean isNoData, int currentSize) {
        // The no-data and failure paths must still finish both animations, or the refresh header
        // or load-more footer keeps spinning.
        if (isNoData) {
            // 没数据的时候
            if (refreshLayout != null) {
                // 刷新控件不能加载数据
                refreshLayout.setEnableLoadmore(false);
                // 完成下拉刷新的数据刷新
                refreshLayout.finishRefresh();
                // 完成上啦加载的数据刷新
                refreshLayout.finishLoadmore();
            }
            // Only an empty page 1 swaps the list for the empty view. When a later page comes back
            // empty, the rows already loaded stay visible and load-more is switched off. The null
            // checks cover replies that arrive after onDestroyView has cleared the views.
            if (pageNum == 1 && tvNoData != null && mHomeTaskLv != null) {
                // 如果是第一页数据
                tvNoData.setVisibility(View.VISIBLE);
                // 显示没数据的布局
                mHomeTaskLv.setVisibility(View.GONE);
                // 隐藏有数据的控件
            }
        } else {
            // 有数据
            boolean isEnableLoadMore = currentSize < 10;
            if (refreshLayout != null) {
                // 如果刷新控件获取到的数据量大于等于10条，则刷新控件可以上啦加载数据,否则不可以加载
                refreshLayout.setEnableLoadmore(!isEnableLoadMore);
                // 完成下拉刷新的数据刷新
                refreshLayout.finishRefresh(true);
                // 完成上啦加载的数据刷新
                refreshLayout.finishLoadmore(true);
            }
            if (tvNoData != null && mHomeTaskLv != null) {
                tvNoData.setVisibility(View.GONE);
                // 隐藏没数据的布局
                mHomeTaskLv.setVisibility(View.VISIBLE);
                // 显示有数据的控件
            }
        }
    }


    /**
     * 关闭loadingdialog
     */
    private void closeLoadingDialog() {
        // Does nothing when no dialog has been created.
        if (loadingDialog != null) {
            loadingDialog.cancelDialog();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null, which is why setNoData checks them before use.
        unbinder.unbind();
    }
}
