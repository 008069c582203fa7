/*
 * Shows a paged list of daily homework fetched through HttpImpl.getDiaryHomework with "2" as the
 * first argument; tapping a row does nothing. onCreateView binds the views and builds the adapter
 * around the shared datas list. onResume and pull-to-refresh reload page 1 through
 * onListPost(true), and load-more advances pageNum and calls onListPost(false). Unlike the done
 * list, every failure path lowers pageNum only while it is above 1, so the page never drops below
 * 1.
 */
package com.example.administrator.studentsclient.ui.fragment.homework.dailyhomework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.adapter.homework.dailyhomework.DailyHomeworkAllListViewAdapter;
import com.example.administrator.studentsclient.bean.homework.dailyhomework.DailyHomeworkBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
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
 * 日常作业未完成
 */
public class DailyHomeworkNoDoFragment extends BaseFragment {

    @BindView(R.id.daily_homework_all_listview)
    ListView listView;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data_ll)//暂无数据
            LinearLayout noneLl;
    private Unbinder unbinder;
    private DailyHomeworkAllListViewAdapter listAdapter;
    /**
     * 1-based page sent with each request. Refresh resets it to 1, load-more adds 1, and a failed
     * or empty load-more subtracts 1 but never below 1.
     */
    private int pageNum = 1;
    private DailyHomeworkBean listBean;
    /**
     * Rows shown by the list. The adapter holds this same reference, a refresh clears it and a
     * load-more appends to it.
     */
    private List<DailyHomeworkBean.DataBean.ListBean> datas;
    private LoadingDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.daily_homework_all_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Created before initView, because the adapter built there is constructed with this list.
        datas = new ArrayList<>();
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Stores subjectId and useDis as arguments; getSubjectId and getUseDis read them back each
     * time a request is built.
     */
    public static DailyHomeworkNoDoFragment newInstance(int subjectId, int useDis) {
        DailyHomeworkNoDoFragment parentGroupFragment = new DailyHomeworkNoDoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("subjectId", subjectId);
        bundle.putInt("useDis", useDis);
        parentGroupFragment.setArguments(bundle);
        return parentGroupFragment;
    }

    /**
     * Nothing loads here; the first request comes from onResume.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... args) {
    }

    /**
     * Updates refreshFragment's arguments and then reloads page 1 from this instance. The request
     * uses this fragment's own arguments, so the new subject applies only when refreshFragment is
     * this fragment.
     */
    public void refreshParameter(DailyHomeworkNoDoFragment refreshFragment, int subjectId) {
        refreshFragment.getArguments().putInt("subjectId", subjectId);
        if (datas == null) {
            datas = new ArrayList<>();
        }
        pageNum = 1;
        onListPost(true);
    }

    private int getUseDis() {
        return getArguments() != null ? getArguments().getInt("useDis") : 0;
    }

    private int getSubjectId() {
        return getArguments() != null ? getArguments().getInt("subjectId") : 0;
    }

    private void initView() {
        dialog = new LoadingDialog(getActivity(), getString(R.string.loading_now), true);
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Load-more is manual and is not offered while the rows do not fill the screen.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                onListPost(true);
            }
        });
        // Rows in this list have no tap action.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advancing first makes the request ask for the next page. For example, page 1
                // becomes 2, and a failed load then returns it to 1.
                pageNum += 1;
                onListPost(false);
            }
        });
        listAdapter = new DailyHomeworkAllListViewAdapter(datas, getActivity());
        listView.setAdapter(listAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound views are null, so the response callbacks check them first.
        unbinder.unbind();
    }

    /**
     * Shows the loading dialog and requests page pageNum. A successful response with a non-null
     * list replaces the rows on refresh or appends them on load-more. Other responses step a
     * load-more page back.
     */
    public void onListPost(final boolean isRefresh) {
        if (dialog != null) {
            dialog.showDialog();
        }
        new HttpImpl().getDiaryHomework(new HttpInterface() {
            @Override
            public void success(String response) {
                closeDialog();
                Gson gson = new Gson();
                listBean = gson.fromJson(response, DailyHomeworkBean.class);
                if (listBean.getMeta().isSuccess() && listBean.getData() != null && listBean.getData().getList() != null) {
                    if (isRefresh) {
                        if (datas == null) {
                            datas = new ArrayList<>();
                        }
                        datas.clear();
                    }
                    datas.addAll(listBean.getData().getList());
                    if (listAdapter != null) {
                        listAdapter.setDatas(datas);
                    }
                } else if (!isRefresh && pageNum > 1) {
                    pageNum -= 1;
                }
                isEnableLoadMore();
                setNoDataView();
                // The no-argument finish calls end both indicators as successful.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void fail(String message) {
                if (!isRefresh && pageNum > 1) pageNum -= 1;
                // Failure keeps the current rows, steps the page back and updates the empty view and indicators.
                isEnableLoadMore();
                setNoDataView();
                smartRefreshLayoutSetting();
                closeDialog();
            }

            @Override
            public void netError() {
                // A network error is treated exactly like fail.
                if (!isRefresh && pageNum > 1) pageNum -= 1;
                isEnableLoadMore();
                setNoDataView();
                smartRefreshLayoutSetting();
                closeDialog();
            }
        }, "2", getSubjectId(), getUseDis(), "6", pageNum);
    }

    private void closeDialog() {
        if (dialog != null) {
            dialog.cancelDialog();
        }
    }

    /**
     * Shows the list only when there is at least one row. It does nothing once the views are
     * unbound.
     */
    private void setNoDataView() {
        if (noneLl == null || listView == null) {
            return;
        }
        if (datas != null && datas.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            noneLl.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            noneLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ends both indicators in the failed state.
     */
    private void smartRefreshLayoutSetting() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore(false);
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * 判断是否能够加载更多
     */
    private void isEnableLoadMore() {
        // Load-more is offered only when rows exist; datas is non-null because onCreateView
        // creates it.
        if (refreshLayout != null) {
            if (datas.size() > 0) {
                refreshLayout.setEnableLoadmore(true);
            } else {
                refreshLayout.setEnableLoadmore(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 and replaces the rows.
        pageNum = 1;
        onListPost(true);
    }

}
