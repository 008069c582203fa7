/*
 * Shows parent-pushed papers as a list that loads one page at a time, with pull-to-refresh and
 * load-more. Each request goes to HttpImpl.getPaperPushList with a subject id, a date range and a
 * paper status read from the fragment's arguments. initView wires both gestures to getListData,
 * whose callbacks replace or extend wrongBeanList (the same list the adapter shows) and then
 * update the empty view, the load-more switch and the refresh header. pageNum is shared by the
 * gestures and the callbacks: a refresh sets it to 1, load-more raises it before asking, and a
 * failure lowers it again. Tapping a row opens one of two activities, chosen by that item's paper
 * status.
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

public class ParentGroupFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.data_list)
    ListView listView;
    @BindView(R.id.smart_refresh_layout_srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data_ll)
    LinearLayout noneRl;
    private Unbinder mUnBinder;

    /**
     * Holds the last parsed response; every reply that reaches success replaces it.
     */
    private WrongListBean wrongListBean;

    private WrongListAdapter wrongListAdapter;

    /**
     * The adapter holds this same list, so it is changed in place with clear and addAll and is not
     * reassigned once the adapter exists.
     */
    private List<WrongListBean.PaperPush> wrongBeanList;

    /**
     * One-based number of the page the next request asks for.
     */
    private int pageNum = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parent_group, container, false);
        // Binding has to happen before initView, which dereferences listView and refreshLayout.
        // The Unbinder is released in onDestroyView.
        mUnBinder = ButterKnife.bind(this, view);
        // initView runs before the first request so that wrongBeanList and the adapter exist
        // before any reply comes back.
        initView();
        // onResume also requests page 1 right after this, so a newly created view is loaded from
        // both places.
        getListData(true);
        return view;
    }

    @Override
    protected void lazyLoad() {
    }


    /**
     * Puts the request filters in the arguments Bundle; the private getters below read that Bundle
     * on every request, so later edits to it apply to the next load.
     */
    public static ParentGroupFragment newInstance(int subjectId, String fromDate, String toDate, int paperStatus) {
        ParentGroupFragment parentGroupFragment = new ParentGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("subjectId", subjectId);
        bundle.putString("fromDate", fromDate);
        bundle.putString("toDate", toDate);
        bundle.putInt("paperStatus", paperStatus);
        parentGroupFragment.setArguments(bundle);
        return parentGroupFragment;
    }

    /**
     * refreshFragment must be this same instance and must have arguments, as newInstance sets up.
     * The new values go into its Bundle while the reload below reads this fragment's arguments,
     * and a null Bundle throws on putInt. paperStatus keeps its old value.
     */
    public void refreshParameter(ParentGroupFragment refreshFragment, int subjectId, String fromDate, String toDate) {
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

    /**
     * Each getter falls back to 0 or "" only when there are no arguments at all.
     */
    private int getSubjectId() {
        return getArguments() != null ? getArguments().getInt("subjectId", 0) : 0;
    }

    /**
     * If the Bundle exists but lacks the key, getString returns null, not "".
     */
    private String getFromDate() {
        return getArguments() != null ? getArguments().getString("fromDate") : "";
    }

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
        // Load-more starts only on an explicit pull, and not while the rows fail to fill the
        // screen; isEnableLoadMore also turns it off while the list is empty.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts at the first page; getListData(true) drops the old
                // items only once a good reply arrives.
                pageNum = 1;
                getListData(true);
            }
        });
        //加载更多
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request. If the request fails, reductionPageNum
                // undoes it: for example pageNum goes from 3 back to 2, and the next pull asks for
                // page 3 again.
                pageNum++;
                getListData(false);
            }
        });

        // Because the adapter keeps a reference to wrongBeanList, the callbacks change that list
        // and then call notifyDataSetChanged.
        wrongListAdapter = new WrongListAdapter(getActivity(), wrongBeanList);
        listView.setAdapter(wrongListAdapter);
    }

    /**
     * isRefresh chooses whether a good page replaces the current items (true) or is appended after
     * them (false); the page sent is pageNum as it stands when the call is made.
     */
    private void getListData(final boolean isRefresh) {
        // The filters are read again on each call. The first argument after the callback is 1 here
        // and 3 in RedoErrorFragment, and the subject id is sent as its decimal string.
        new HttpImpl().getPaperPushList(new HttpInterface() {
            @Override
            public void success(String data) {
                wrongListBean = new Gson().fromJson(data, WrongListBean.class);
                // A reply counts as good only if its meta flag is true and it carries a data
                // object; any other reply is handled like a failed page.
                boolean isOk = wrongListBean.getMeta().isSuccess() && wrongListBean.getData() != null;
                if (isOk) {
                    if (isRefresh) {
                        if (wrongBeanList == null) {
                            wrongBeanList = new ArrayList<>();
                        }
                        // The list is cleared only for a good reply, so a failed refresh leaves
                        // the old items on screen.
                        wrongBeanList.clear();
                    }
                    wrongBeanList.addAll(wrongListBean.getData().getList());
                    if (wrongListAdapter != null) {
                        wrongListAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A reply that arrives but is not good still rolls the page back, just as fail
                    // and netError do.
                    reductionPageNum();
                }

                // These run after the list has changed, so the empty view and the load-more switch
                // match its new size.
                setNoDataViewVisibility();
                isEnableLoadMore();
                // refreshLayout is null once onDestroyView has unbound the views, so a reply that
                // arrives late must not touch it.
                if (refreshLayout != null) {
                    // Both finish calls are made because either gesture may have started this
                    // request; isOk tells the layout whether the request succeeded.
                    refreshLayout.finishLoadmore(isOk);
                    refreshLayout.finishRefresh(isOk);
                }

            }

            @Override
            public void fail(String error) {
                // On failure the list is left as it is, so items already loaded stay visible.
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
        }, 1, getFromDate(), getToDate(), pageNum, String.valueOf(getSubjectId()), getPaperStatus());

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
     * Stops at 1, so a failed first-page request leaves pageNum at 1.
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
        // wrongBeanList is assigned in initView before the first request, so it is not null here;
        // an empty list turns load-more off.
        boolean isEnable = wrongBeanList.size() > 0;
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadmore(isEnable);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes wrongBeanList directly, which lines up with the rows because the
        // adapter uses the same list. Status 0 opens the answer list with paperType "1"; any other
        // status opens the detail screen with isHaveScore "0".
        if (wrongBeanList.get(position).getPaperStatus() == 0 ) {
            Intent intent = new Intent(getActivity(), ParentGrpAnswerListActivity.class);
            intent.putExtra("paperTitle", wrongBeanList.get(position).getPaperTitle());
            intent.putExtra("parentPaperPushId", wrongBeanList.get(position).getParentPaperPushId());
            intent.putExtra("paperId", wrongBeanList.get(position).getPaperId());
            intent.putExtra("paperType", "1");
            intent.putExtra("paperTitle",wrongBeanList.get(position).getPaperTitle());
            startActivity(intent);

        } else {
            Intent intent = new Intent(getActivity(), ParentGroupDetailActivity.class);
            intent.putExtra("parentPaperPushId", wrongBeanList.get(position).getParentPaperPushId());
            intent.putExtra("paperId", wrongBeanList.get(position).getPaperId());
            intent.putExtra("isHaveScore", "0");
            intent.putExtra("paperTitle",wrongBeanList.get(position).getPaperTitle());
            startActivity(intent);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads from page 1, which drops the pages that load-more
        // added.
        pageNum =1;
        getListData(true);
    }

    @Override
    public void onDestroyView() {
        // Unbinding sets the bound views to null, and the null checks in the callbacks depend on
        // that. It must run once per bind, because a second unbind throws.
        mUnBinder.unbind();
        super.onDestroyView();
    }
}
