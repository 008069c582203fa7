/*
 * Shows a paged daily-homework list in a ListView inside a SmartRefreshLayout. The arguments
 * bundle carries subjectId and useDis, and both are read again on every request. onResume,
 * pull-to-refresh and refreshParameter reset pageNum to 1 and replace the list. Load-more
 * increments pageNum and appends, and a failed load-more rolls the page back. The datas list is
 * shared by the adapter and the row-click handler. Every response updates the empty-state view,
 * whether load-more is enabled, the refresh indicators and the loading dialog.
 */
package com.example.administrator.studentsclient.ui.fragment.homework.dailyhomework;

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
import com.example.administrator.studentsclient.activity.homework.excellenthomework.ExcellentHomeworkChildActivity;
import com.example.administrator.studentsclient.adapter.homework.dailyhomework.DailyHomeworkAllListViewAdapter;
import com.example.administrator.studentsclient.bean.homework.dailyhomework.DailyHomeworkBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.utils.ActivityUtil;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DailyHomeworkAllFragment extends BaseFragment {
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.daily_homework_all_listview)
    ListView listView;
    @BindView(R.id.no_data_ll)
    LinearLayout noneLl;
    /**
     * Released in onDestroyView, matching the bind in onCreateView.
     */
    Unbinder unbinder;

    private DailyHomeworkAllListViewAdapter listAdapter;
    private DailyHomeworkBean listBean;

    /**
     * Backing list shared with the adapter, which gets it at construction and again through
     * setDatas. The click handler indexes it by row position, so it must stay in step with what is
     * displayed.
     */
    private List<DailyHomeworkBean.DataBean.ListBean> datas;

    private LoadingDialog dialog;

    //列表请求参数：下一页的索引
    private int pageNum = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.daily_homework_all_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Created before initView because the adapter is constructed from this list.
        datas = new ArrayList<>();

        initView ();

        return view;
    }

    /**
     * Stores the values in the arguments bundle and does not cache them in fields. getSubjectId
     * and getUseDis read them at request time, so later changes to the bundle take effect on the
     * next load.
     */
    public static DailyHomeworkAllFragment newInstance(int subjectId, int useDis){
        DailyHomeworkAllFragment parentGroupFragment = new DailyHomeworkAllFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("subjectId", subjectId);
        bundle.putInt("useDis", useDis);
        parentGroupFragment.setArguments(bundle);
        return parentGroupFragment;
    }

    /**
     * Writes subjectId into refreshFragment's arguments but resets and reloads this instance. The
     * new id is used here only when refreshFragment is this same fragment, because getSubjectId
     * reads this fragment's own arguments.
     */
    public void refreshParameter(DailyHomeworkAllFragment refreshFragment, int subjectId){
        refreshFragment.getArguments().putInt("subjectId", subjectId);

        if(datas == null){
            datas = new ArrayList<>();
        }

        pageNum = 1;
        onListPost(true);
    }

    /**
     * With no arguments bundle, this returns 0, and getSubjectId behaves the same way.
     */
    private int getUseDis(){
        return getArguments() != null ? getArguments().getInt("useDis") : 0;
    }

    private int getSubjectId(){
        return getArguments() != null ? getArguments().getInt("subjectId") : 0;
    }

    private void initView() {
        // One dialog is built here and reused for every request. It is shown in onListPost and
        // cancelled in closeDialog.
        dialog = new LoadingDialog(getActivity(), getString(R.string.loading_now), true);

        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Load-more fires only on an explicit pull-up: never automatically, and never when the
        // content does not fill the screen.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                onListPost(true);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. A failed load-more decrements it again,
                // so pageNum keeps pointing at the last page that loaded. For example, page 2
                // loaded, a pull makes it 3, a failure brings it back to 2.
                pageNum++;
                onListPost(false);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ExcellentHomeworkChildActivity.class);
                intent.putExtra("student_no", SharePreferenceUtil.getStudentNo());
                // position maps straight into datas. This holds because the ListView has no header
                // views and the adapter is given this same list.
                intent.putExtra("homework_id", datas.get(position).getId());
                intent.putExtra("homework_type", datas.get(position).getHomeworkTypeCode());
                intent.putExtra("subjectid", datas.get(position).getSubjectId());
                intent.putExtra("score_setting_flag", datas.get(position).getScoreSettingFlag());
                ActivityUtil.toActivity(getActivity(), intent);
            }
        });

        listAdapter = new DailyHomeworkAllListViewAdapter(datas, getActivity());
        listView.setAdapter(listAdapter);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... params) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 列表请求
     */
    public void onListPost(final boolean isRefresh) {
        if(dialog != null) {
            dialog.showDialog();
        }
        // Sends the subject and useDis from the arguments along with pageNum. The empty string and
        // "6" are fixed request values.
        new HttpImpl().getDiaryHomework(new HttpInterface() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                listBean = gson.fromJson(response, DailyHomeworkBean.class);
                // When meta reports failure, a refresh keeps the existing rows and a load-more
                // rolls pageNum back.
                if (listBean.getMeta().isSuccess()) {
                    if(listBean.getData() != null && listBean.getData().getList() != null) {
                        // A refresh clears the list first, so page 1 replaces everything. A
                        // load-more appends, for example 10 rows plus a page of 10 gives 20.
                        if(isRefresh) {
                            if (datas == null) {
                                datas = new ArrayList<>();
                            }
                            datas.clear();
                        }
                        datas.addAll(listBean.getData().getList());
                        if(listAdapter != null) {
                            listAdapter.setDatas(datas);
                        }
                    }
                } else if (!isRefresh) {
                    pageNum--;
                }
                // The empty-state view and load-more state both follow the size of datas after
                // this response has been merged.
                setNoDataView();
                isEnableLoadMore();
                if (refreshLayout != null) {
                    // Both indicators are finished whichever gesture started the request. A plain
                    // onResume reload has neither running.
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                }
                closeDialog();
            }

            @Override
            public void fail(String str) {
                if (!isRefresh) {
                    pageNum--;
                }
                isEnableLoadMore();
                setNoDataView();
                // Passing false ends the indicators in their failed state, unlike the plain finish
                // calls on success.
                smartRefreshLayoutSetting();
                closeDialog();
            }

            @Override
            public void netError() {
                if (!isRefresh) {
                    pageNum--;
                }
                isEnableLoadMore();
                setNoDataView();
                smartRefreshLayoutSetting();
                closeDialog();
            }
        }, "", getSubjectId(), getUseDis(), "6", pageNum);
    }

    private void closeDialog() {
        if(dialog != null) {
            dialog.cancelDialog();
        }
    }

    private void setNoDataView() {
        if (noneLl != null && listView != null) {
            // An empty or null list hides the ListView and shows the no-data layout instead.
            if (datas != null && datas.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                noneLl.setVisibility(View.GONE);
            } else
                {
                listView.setVisibility(View.GONE);
                noneLl.setVisibility(View.VISIBLE);
            }
        }
    }

    private void smartRefreshLayoutSetting() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore(false);
            refreshLayout.finishRefresh(false);
        }
    }

    private void isEnableLoadMore() {
        if(refreshLayout != null) {
            // Load-more stays enabled while any row exists. An empty page that adds nothing does
            // not disable it if earlier rows remain.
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
        // Every resume reloads page 1. This covers the first display and returning from
        // ExcellentHomeworkChildActivity, and any pages loaded beyond the first are discarded.
        pageNum = 1;
        onListPost(true);
    }
}
