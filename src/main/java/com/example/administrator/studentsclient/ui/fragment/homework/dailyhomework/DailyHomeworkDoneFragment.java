/*
 * Shows a paged list of daily homework fetched through HttpImpl.getDiaryHomework with "1" as the
 * first argument, and opens a detail screen when a row is tapped. onCreateView binds the views,
 * creates the row list and builds the adapter around it. onResume and pull-to-refresh reload page
 * 1 through onListPost(true), while load-more advances pageNum and calls onListPost(false). Every
 * response callback works on the shared datas list and pageNum counter. The subjectId and useDis
 * values travel in the fragment arguments, which newInstance sets and each request reads.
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
import com.example.administrator.studentsclient.activity.homework.synchronousClassroom.ClassReportDetailActivity;
import com.example.administrator.studentsclient.adapter.homework.dailyhomework.DailyHomeworkAllListViewAdapter;
import com.example.administrator.studentsclient.bean.homework.dailyhomework.DailyHomeworkBean;
import com.example.administrator.studentsclient.constant.Constants;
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

/**
 * 日常作业已完成
 */
public class DailyHomeworkDoneFragment extends BaseFragment {

    @BindView(R.id.daily_homework_all_listview)
    ListView listView;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.no_data_ll)//暂无数据
            LinearLayout noneLl;
    private View view;
    private Unbinder unbinder;
    private DailyHomeworkAllListViewAdapter listAdapter;
    /**
     * 1-based page sent with each request. Refresh resets it to 1 and load-more adds 1 before the
     * call; a failed or empty load-more takes that 1 back.
     */
    private int pageNum = 1;
    /**
     * Last parsed response, replaced on every successful callback.
     */
    private DailyHomeworkBean listBean;
    /**
     * Rows shown by the list. The adapter receives this same reference, a refresh clears it and a
     * load-more appends to it.
     */
    private List<DailyHomeworkBean.DataBean.ListBean> datas;
    private LoadingDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.daily_homework_all_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The list must exist before initView, because the adapter built there is constructed with
        // this reference.
        datas = new ArrayList<>();
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * The two ints are stored as arguments; getSubjectId and getUseDis read them back on every
     * request, and refreshParameter can overwrite subjectId later.
     */
    public static DailyHomeworkDoneFragment newInstance(int subjectId, int useDis) {
        DailyHomeworkDoneFragment parentGroupFragment = new DailyHomeworkDoneFragment();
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
     * Writes the subject into refreshFragment's arguments, then reloads page 1 from this instance.
     * getSubjectId reads this fragment's own arguments, so the new subject reaches the request
     * only when refreshFragment is this fragment. refreshFragment must already have arguments.
     */
    public void refreshParameter(DailyHomeworkDoneFragment refreshFragment, int subjectId) {
        refreshFragment.getArguments().putInt("subjectId", subjectId);
        if (datas == null) {
            datas = new ArrayList<>();
        }
        pageNum = 1;
        onListPost(true);
    }

    /**
     * Falls back to 0 when no arguments were set; getSubjectId below does the same.
     */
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
        // Load-more runs only when the user drags the footer, and is not offered when the rows do
        // not fill the screen.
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
                // The page is advanced before the request so the call asks for the next page. For
                // example, at page 2 a drag sends page 3, and a failure rolls it back to 2.
                pageNum += 1;
                onListPost(false);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A class-test useDis opens the class report screen, and any other value opens the
                // excellent-homework screen with the student number and score flag added. The two
                // targets read different extra key names, so each branch keeps its own spelling.
                // position indexes datas directly because the adapter shows that same list.
                if (getUseDis() == Constants.USEDIS_CLASS_TEST) {
                    Intent intent = new Intent(getActivity(), ClassReportDetailActivity.class);
                    intent.putExtra("titleName", datas.get(position).getHomeworkTitle());
                    intent.putExtra("homeworkId", datas.get(position).getId());
                    intent.putExtra("homeworkType", datas.get(position).getHomeworkTypeCode());
                    intent.putExtra("subjectId", datas.get(position).getSubjectId());
                    ActivityUtil.toActivity(getActivity(), intent);
                } else {
                    Intent intent = new Intent(getActivity(), ExcellentHomeworkChildActivity.class);
                    intent.putExtra("student_no", SharePreferenceUtil.getStudentNo());
                    intent.putExtra("homework_id", datas.get(position).getId());
                    intent.putExtra("homework_type", datas.get(position).getHomeworkTypeCode());
                    intent.putExtra("subjectid", datas.get(position).getSubjectId());
                    intent.putExtra("score_setting_flag", datas.get(position).getScoreSettingFlag());
                    ActivityUtil.toActivity(getActivity(), intent);
                }
            }
        });
        listAdapter = new DailyHomeworkAllListViewAdapter(datas, getActivity());
        listView.setAdapter(listAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why the response callbacks check
        // refreshLayout, listView and noneLl before using them.
        unbinder.unbind();
    }

    /**
     * Shows the loading dialog and requests page pageNum. A successful response with a non-null
     * list replaces the rows on refresh or appends them on load-more. Any other response on
     * load-more rolls the page back. The empty view, the load-more switch and the indicators are
     * then updated.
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
                // Rows change only when meta reports success and both data and its list are
                // present.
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
                } else if (!isRefresh) {
                    pageNum -= 1;
                }
                setNoDataView();
                isEnableLoadMore();
                // The no-argument finish calls end both indicators as successful;
                // smartRefreshLayoutSetting passes false for the failure paths.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void fail(String message) {
                // On failure the current rows are kept. Only the empty view, the refresh
                // indicators and the page index are updated.
                if (!isRefresh) {
                    pageNum -= 1;
                }
                isEnableLoadMore();
                setNoDataView();
                smartRefreshLayoutSetting();
                closeDialog();
            }

            @Override
            public void netError() {
                // A network error is handled the same way as fail: the rows stay as they are.
                if (!isRefresh) {
                    pageNum -= 1;
                }
                isEnableLoadMore();
                setNoDataView();
                smartRefreshLayoutSetting();
                closeDialog();
            }
        }, "1", getSubjectId(), getUseDis(), "6", pageNum);
    }

    private void closeDialog() {
        if (dialog != null) {
            dialog.cancelDialog();
        }
    }

    /**
     * Shows the list when it has at least one row and the empty layout otherwise. It returns early
     * once the views have been unbound.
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
     * Ends both the load-more and refresh indicators in the failed state.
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
        // With no rows the footer is disabled, so only pull-to-refresh can fetch again. datas is
        // non-null here because onCreateView creates it.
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
        // Reloads page 1 on every resume, so returning from a detail screen shows the current
        // list.
        pageNum = 1;
        onListPost(true);
    }
}
