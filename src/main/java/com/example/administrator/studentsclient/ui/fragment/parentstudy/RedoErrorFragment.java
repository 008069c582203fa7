/*
 * Lists parent-pushed papers page by page, with pull-to-refresh and load-more, through
 * HttpImpl.getPaperPushList, passing 3 as the first argument plus the subject, date range and
 * paper status kept in the fragment's arguments. Both gestures go through getListData, whose
 * callbacks replace or extend wrongBeanList in place (the adapter shows that same list) and then
 * update the empty view, load-more and the refresh header. A refresh sets pageNum to 1, load-more
 * raises it first, and any failure lowers it again, never below 1. Tapping a row opens the answer
 * list or the detail screen, depending on its paper status.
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

public class RedoErrorFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.data_list)
    ListView listView;
    @BindView(R.id.smart_refresh_layout_srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data_ll)
    LinearLayout noneRl;
    private Unbinder mUnBinder;

    /**
     * Replaced by each parsed reply.
     */
    private WrongListBean wrongListBean;

    private WrongListAdapter wrongListAdapter;

    /**
     * The adapter shares this instance, so contents change through clear and addAll rather than by
     * assigning a new list.
     */
    private List<WrongListBean.PaperPush> wrongBeanList;

    /**
     * One-based page the next request asks for.
     */
    private int pageNum = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_redo_error, container, false);
        // Must run before initView, which uses the bound views. The Unbinder is released in
        // onDestroyView.
        mUnBinder = ButterKnife.bind(this, view);
        // Creates the list and adapter before the first request can call back.
        initView();
        // onResume runs after this and asks for page 1 again.
        getListData(true);
        return view;
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * The filters live in the arguments Bundle and are read again on every request.
     */
    public static RedoErrorFragment newInstance(int subjectId, String fromDate, String toDate, int paperStatus) {
        RedoErrorFragment redoErrorFragment = new RedoErrorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("subjectId", subjectId);
        bundle.putString("fromDate", fromDate);
        bundle.putString("toDate", toDate);
        bundle.putInt("paperStatus", paperStatus);
        redoErrorFragment.setArguments(bundle);
        return redoErrorFragment;
    }

    /**
     * refreshFragment must be this same fragment and must have arguments; the reload reads this
     * fragment's Bundle, and a missing Bundle throws on putInt. paperStatus is not changed.
     */
    public void refreshParameter(RedoErrorFragment refreshFragment, int subjectId, String fromDate, String toDate) {
        Bundle refreshBundle = refreshFragment.getArguments();
        refreshBundle.putInt("subjectId", subjectId);
        refreshBundle.putString("fromDate", fromDate);
        refreshBundle.putString("toDate", toDate);
        pageNum = 1;
        getListData(true);
    }

    @Override
    public void refreshData(Object... params) {

    }

    private int getSubjectId() {
        return getArguments() != null ? getArguments().getInt("subjectId", 0) : 0;
    }

    private String getFromDate() {
        return getArguments() != null ? getArguments().getString("fromDate") : "";
    }

    /**
     * A Bundle without the key gives null here; "" is returned only when there are no arguments at
     * all.
     */
    private String getToDate() {
        return getArguments() != null ? getArguments().getString("toDate") : "";
    }

    private int getPaperStatus() {
        return getArguments() != null ? getArguments().getInt("paperStatus") : 0;
    }

    private void initView() {
        wrongListBean = new WrongListBean();
        listView.setOnItemClickListener(this);

        wrongBeanList = new ArrayList<>();
        // Load-more needs an explicit pull and a screen filled with rows; isEnableLoadMore also
        // disables it while nothing is listed.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always goes back to page 1.
                pageNum = 1;
                getListData(true);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before asking; reductionPageNum restores it on failure, so a failed page
                // 2 leaves pageNum at 1 and the next pull asks for page 2 again.
                pageNum++;
                getListData(false);
            }
        });

        // The adapter reads wrongBeanList directly, so notifyDataSetChanged after each change is
        // enough to redraw it.
        wrongListAdapter = new WrongListAdapter(getActivity(), wrongBeanList);
        listView.setAdapter(wrongListAdapter);
    }

    /**
     * isRefresh picks replace (true) or append (false) for a good reply.
     */
    private void getListData(final boolean isRefresh) {
        // The subject id is sent as a decimal string, and the 3 here matches the paperType "3"
        // extra in onItemClick.
        new HttpImpl().getPaperPushList(new HttpInterface() {
            @Override
            public void success(String data) {
                wrongListBean = new Gson().fromJson(data, WrongListBean.class);
                // Good means the meta flag is true and a data object is present.
                if (wrongListBean.getMeta().isSuccess() && wrongListBean.getData() != null) {
                    if (isRefresh) {
                        if (wrongBeanList == null) {
                            wrongBeanList = new ArrayList<>();
                        }
                        // Old items are cleared only once a good reply is in hand, so a failed
                        // refresh keeps them.
                        wrongBeanList.clear();
                    }
                    // After a refresh this list is never null here; the check covers the append
                    // path.
                    if (wrongBeanList != null) {
                        wrongBeanList.addAll(wrongListBean.getData().getList());
                    }
                    if (wrongListAdapter != null) {
                        wrongListAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A reply that is not good rolls back the page advanced by load-more.
                    reductionPageNum();
                }

                // Updated after the list changes, so both reflect the new size.
                setNoDataViewVisibility();
                isEnableLoadMore();
                // These no-argument finish calls run for every reply that reaches success,
                // including one whose meta flag is false; only fail and netError report failure,
                // through smartRefreshLayoutSetting.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                }

            }

            @Override
            public void fail(String error) {
                // The list is left alone here, so items already loaded stay visible.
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
        }, 3, getFromDate(), getToDate(), pageNum, String.valueOf(getSubjectId()), getPaperStatus());

    }

    /**
     * 当页面没有数据时，显示无数据的页面
     */
    private void setNoDataViewVisibility() {
        if (noneRl != null && listView != null) {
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
     * Keeps pageNum at 1 or more; a failed first page stays at 1.
     */
    private void reductionPageNum() {
        if (pageNum > 1) {
            pageNum--;
        }
    }

    /**
     * 请求失败后设置SmartRefreshLayout的样式
     */
    private void smartRefreshLayoutSetting() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore(false);
            refreshLayout.finishRefresh(false);
        }
    }

    private void isEnableLoadMore() {
        // Load-more stays off while the list is empty or not yet created.
        boolean isEnable = wrongBeanList != null && wrongBeanList.size() > 0;
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadmore(isEnable);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes wrongBeanList, matching the adapter's rows. Status 0 opens the answer
        // list with paperType "3"; any other status opens the detail screen with isHaveScore "0".
        if (wrongBeanList.get(position).getPaperStatus() == 0) {
            Intent intent = new Intent(getActivity(), ParentGrpAnswerListActivity.class);
            intent.putExtra("parentPaperPushId", wrongBeanList.get(position).getParentPaperPushId());
            intent.putExtra("paperId", wrongBeanList.get(position).getPaperId());
            intent.putExtra("paperType", "3");
            intent.putExtra("paperTitle",wrongBeanList.get(position).getPaperTitle());
            startActivity(intent);

        } else {
            Intent intent = new Intent(getActivity(), ParentGroupDetailActivity.class);
            intent.putExtra("parentPaperPushId", wrongBeanList.get(position).getParentPaperPushId());
            intent.putExtra("isHaveScore", "0");
            intent.putExtra("paperId", wrongBeanList.get(position).getPaperId());
            intent.putExtra("paperTitle",wrongBeanList.get(position).getPaperTitle());
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        // Sets the bound views to null, which the null checks in the callbacks rely on; a second
        // unbind throws.
        mUnBinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1, dropping pages added by load-more.
        pageNum =1;
        getListData(true);
    }
}
