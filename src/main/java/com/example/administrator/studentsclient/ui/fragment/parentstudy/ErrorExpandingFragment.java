/*
 * Shows a parent a paged list of pushed papers, filtered by the subject, date range and paper
 * status held in the fragment arguments. Each fetch goes through getListData, which either
 * replaces the list (refresh, page 1) or appends the next page. It then updates the empty-state
 * view, the load-more switch and the refresh layout's spinners. pageNum is the shared cursor:
 * refresh resets it, load-more increments it, and a failed or unsuccessful response steps it back.
 * Tapping a row opens one of two activities depending on the paper's status.
 */
package com.example.administrator.studentsclient.ui.fragment.parentstudy;

import android.content.Intent;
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
import com.example.administrator.studentsclient.activity.parentstudy.ParentGroupDetailActivity;
import com.example.administrator.studentsclient.activity.parentstudy.ParentGrpAnswerListActivity;
import com.example.administrator.studentsclient.adapter.parentstudy.WrongListAdapter;
import com.example.administrator.studentsclient.bean.parentstudy.WrongListBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:错题扩展
 */

public class ErrorExpandingFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; after that the
     * three bound views are null.
     */
    private Unbinder mUnBinder;
    @BindView(R.id.data_list)
    ListView listView;
    @BindView(R.id.smart_refresh_layout_srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data_ll)
    LinearLayout noneRl;
    /**
     * Backing list shared with wrongListAdapter; it is cleared and refilled in place so the
     * adapter keeps seeing the same instance.
     */
    private List<WrongListBean.PaperPush> wrongBeanList;
    private WrongListBean wrongListBean;
    private WrongListAdapter wrongListAdapter;
    /**
     * One-based page index sent with each request.
     */
    private int pageNum = 1;

    public ErrorExpandingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_error_expanding, container, false);
        mUnBinder = ButterKnife.bind(this, contentView);
        // initView must come first because getListData's callbacks use the adapter, list and
        // refresh layout that it creates.
        initView();
        getListData(true);
        return contentView;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Stores the four filters in the arguments bundle, where the private getters read them for
     * every request.
     */
    public static ErrorExpandingFragment newInstance(int subjectId, String fromDate, String toDate, int paperStatus){
        ErrorExpandingFragment fragment = new ErrorExpandingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("subjectId", subjectId);
        bundle.putString("fromDate", fromDate);
        bundle.putString("toDate", toDate);
        bundle.putInt("paperStatus", paperStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Writes new subject and date filters into the given fragment's arguments, keeping
     * paperStatus, then reloads page one of this fragment.
     */
    public void refreshParameter(ErrorExpandingFragment fragment, int subjectId, String fromDate, String toDate){
        Bundle bundle = fragment.getArguments();
        bundle.putInt("subjectId", subjectId);
        bundle.putString("fromDate", fromDate);
        bundle.putString("toDate", toDate);
        pageNum = 1;
        getListData(true);
    }

    private int getSubjectId() {
        // Without arguments the subject id is 0, which getListData sends as the string "0".
        return getArguments() != null ? getArguments().getInt("subjectId", 0) : 0;
    }

    private String getFromDate() {
        // Returns "" when there are no arguments, but null when the bundle lacks the key.
        return getArguments() != null ? getArguments().getString("fromDate") : "";
    }

    private String getToDate() {
        return getArguments() != null ? getArguments().getString("toDate") : "";
    }

    private int getPaperStatus() {
        return getArguments() != null ? getArguments().getInt("paperStatus") : 0;
    }

    @Override
    public void refreshData(Object... objs) {

    }

    private void initView() {
        wrongListBean = new WrongListBean();
        listView.setOnItemClickListener(this);
        wrongBeanList = new ArrayList<>();
        refreshLayout.setEnableAutoLoadmore(false);//是否启用列表惯性滑动到底部时自动加载更多
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page one and replaces the list.
                pageNum= 1;
                getListData(true);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more moves to the next page and appends to the list. On failure
                // reductionPageNum moves back, so if page 3 fails, pageNum returns to 2.
                pageNum = pageNum + 1;
                getListData(false);
            }
        });

        wrongListAdapter = new WrongListAdapter(getActivity(), wrongBeanList);
        listView.setAdapter(wrongListAdapter);
    }

    private void getListData(final boolean isRefresh) {
        HttpImpl httpImpl = new HttpImpl();

        // Besides the callback, the request carries the fixed type 4, the date range, pageNum, the
        // subject id as a string and the paper status.
        httpImpl.getPaperPushList(new HttpInterface() {
            @Override
            public void success(String resultString) {
                Gson gson = new Gson();
                wrongListBean = gson.fromJson(resultString, WrongListBean.class);
                // A response counts only when meta reports success and data is present; otherwise
                // the page step is undone and the list is left as it was.
                if (wrongListBean.getMeta().isSuccess() && wrongListBean.getData() != null){
                    if (isRefresh){
                        if (wrongBeanList == null){
                            wrongBeanList = new ArrayList<>();
                        }
                        // On refresh the old rows are dropped before page one is added, so
                        // repeated refreshes don't duplicate entries.
                        wrongBeanList.clear();
                    }
                    wrongBeanList.addAll(wrongListBean.getData().getList());
                    wrongListAdapter.notifyDataSetChanged();
                } else {
                    reductionPageNum();
                }
                setNoDataViewVisibility();
                isEnableLoadMore();
                // The response can arrive after onDestroyView has unbound the views, so the layout may
                // already be null here.
                if (refreshLayout != null){
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                }

            }

            @Override
            public void fail(String resultString) {
                // Failure leaves the list unchanged and finishes both spinners with success set to
                // false.
                setNoDataViewVisibility();
                isEnableLoadMore();
                reductionPageNum();
                smartRefreshLayoutSetting();
            }

            @Override
            public void netError() {
                setNoDataViewVisibility();
                isEnableLoadMore();
                reductionPageNum();
                smartRefreshLayoutSetting();
            }
        }, 4, getFromDate(), getToDate(), pageNum, String.valueOf(getSubjectId()), getPaperStatus());
    }

    private void setNoDataViewVisibility(){
        // These views are null once onDestroyView has unbound them, and in that case nothing is
        // changed.
        if (noneRl != null && listView != null){
            // An empty list hides the ListView and shows the no-data layout; one or more rows do
            // the reverse.
            if (wrongBeanList == null || wrongBeanList.size() <= 0){
                listView.setVisibility(View.GONE);
                noneRl.setVisibility(View.VISIBLE);
            }else {
                listView.setVisibility(View.VISIBLE);
                noneRl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 请求数据失败，页码还原 -1
     */
    private void reductionPageNum(){
        // Never lets the page go below 1, so a failed first-page request keeps pageNum at 1.
        if (pageNum > 1){
            pageNum = pageNum - 1;
        }
    }

    private void smartRefreshLayoutSetting(){
        if (refreshLayout != null){
            refreshLayout.finishLoadmore(false);
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * 判断是否可以上拉加载
     */
    private void isEnableLoadMore() {
        boolean isHaveData = false;
        // Load-more is enabled only while at least one row exists, so an empty list can only be
        // refreshed.
        if (wrongBeanList != null && wrongBeanList.size() > 0) {
            isHaveData = true; //有数据
        }
        if (refreshLayout != null){
            refreshLayout.setEnableLoadmore(isHaveData);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Status 0 opens the answer list with paperType "4"; any other status opens the detail
        // screen with isHaveScore "0". Both pass the push id, paper id and title of the tapped
        // row.
        if (wrongBeanList.get(position).getPaperStatus() == 0){     // 未完成
            Intent goToGroupAnswerListIt = new Intent(getActivity(), ParentGrpAnswerListActivity.class);
            goToGroupAnswerListIt.putExtra("parentPaperPushId", wrongBeanList.get(position).getParentPaperPushId());
            goToGroupAnswerListIt.putExtra("paperId", wrongBeanList.get(position).getPaperId());
            goToGroupAnswerListIt.putExtra("paperType", "4");
            goToGroupAnswerListIt.putExtra("paperTitle", wrongBeanList.get(position).getPaperTitle());
            startActivity(goToGroupAnswerListIt);
        }else {                                                // 已完成
            Intent goToGroupDetailIt = new Intent(getActivity(), ParentGroupDetailActivity.class);
            goToGroupDetailIt.putExtra("parentPaperPushId", wrongBeanList.get(position).getParentPaperPushId());
            goToGroupDetailIt.putExtra("isHaveScore", "0");
            goToGroupDetailIt.putExtra("paperId", wrongBeanList.get(position).getPaperId());
            goToGroupDetailIt.putExtra("paperTitle", wrongBeanList.get(position).getPaperTitle());
            startActivity(goToGroupDetailIt);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page one, and onCreateView also fetches, so the first display
        // issues two requests.
        pageNum= 1;
        getListData(true);
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super clears the view fields, which the null checks in the response
        // handlers rely on.
        mUnBinder.unbind();
        super.onDestroyView();
    }
}
