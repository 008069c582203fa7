/*
 * Shows a homework ranking in a RecyclerView for the subject id held in
 * HomeworkChartsActivity.subjectId. onCreateView binds the views, and onViewCreated sets up the
 * layout manager and the empty lists. OnListPost then requests the ranking with pageState, parses
 * the JSON with Gson and installs a new adapter on each successful load. lazyLoad and refreshData
 * do nothing, so the list is filled only when OnListPost is called.
 */
package com.example.administrator.studentsclient.ui.fragment.homework.chartshomework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.chartshomework.HomeworkChartsActivity;
import com.example.administrator.studentsclient.adapter.homework.chartshomework.HomeworkChartsDayAdapter;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.HomeworkRankingBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class HomeworkChartsWeekFragment extends BaseFragment {

    /**
     * Bound by ButterKnife. Despite its name it is the ranking RecyclerView, and it gets a fresh
     * adapter on every successful load.
     */
    @BindView(R.id.charts_day)
    RecyclerView listView;

    /**
     * Handle returned by ButterKnife.bind in onCreateView and released in onDestroy.
     */
    private Unbinder mUnBinder;

    private LoadingDialog dialog;

    /**
     * The most recently parsed response, overwritten on each successful request.
     */
    private HomeworkRankingBean listBean;
    private HomeworkChartsDayAdapter listAdapter;
    private List<HomeworkRankingBean.DataBean> datas;


    /**
     * Passed to getHomeworkRanking as its page/state argument. Nothing here reassigns it, so every
     * request sends "1".
     */
    private String pageState = "1";
    private List<HomeworkRankingBean.DataBean.PresonListBean> presonListBeans;
    private List<HomeworkRankingBean.DataBean.TotalListBean> totalListBeans;

    public HomeworkChartsWeekFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homework_charts_day, container, false);
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        listView.setLayoutManager(manager);
        datas = new ArrayList<>();
        presonListBeans = new ArrayList<>();
        totalListBeans = new ArrayList<>();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... params) {

    }

    @Override
    public void onDestroy() {
        // Releases the view bindings made in onCreateView before the fragment is torn down.
        mUnBinder.unbind();
        super.onDestroy();
    }

    /**
     * 列表请求
     */
    public void OnListPost() {
        // getString and getActivity need an attached fragment. When the fragment is not added, the
        // call does nothing and shows no dialog.
        if (isAdded()) {
            // The dialog is kept in the field and in a final local, so the anonymous callback
            // below can cancel this exact instance.
            final LoadingDialog dialog = this.dialog = new LoadingDialog(getActivity(), getString(R.string.loading_now), true);
            dialog.showDialog();
            new HttpImpl().getHomeworkRanking(new HttpInterface() {
                @Override
                public void success(String response) {
                    Gson gson = new Gson();
                    listBean = gson.fromJson(response, HomeworkRankingBean.class);
                    // A null body, a missing meta or an unsuccessful meta skips the list update,
                    // but the dialog is still cancelled further down.
                    if (listBean != null && listBean.getMeta() != null && listBean.getMeta().isSuccess()) {
                        // Both the personal entry and the total list must be present, because the
                        // adapter below takes both.
                        if (listBean.getData() != null && listBean.getData().getPresonList() != null && listBean.getData().getTotalList() != null) {
                            List<HomeworkRankingBean.DataBean.TotalListBean> list = new ArrayList<>();
                            HomeworkRankingBean.DataBean.PresonListBean li = listBean.getData().getPresonList();
                            list.add(new HomeworkRankingBean.DataBean.TotalListBean(
                                    li.getUid(), li.getHeadUrl(), li.getName(), li.getSchoolGrade(), li.getScore(),
                                    li.getStudentNo(), li.getRank()));
                            list.addAll(listBean.getData().getTotalList());
                            // The response can arrive after the activity has started finishing. In
                            // that case no adapter is created.
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                // The adapter receives the total list and the personal entry as
                                // separate arguments, plus the constant 2. Each load replaces the
                                // previous adapter instead of updating it.
                                listAdapter = new HomeworkChartsDayAdapter(getActivity(), listBean.getData().getTotalList(), listBean.getData().getPresonList(), 2);
                                listView.setAdapter(listAdapter);
                            }
                        }
                    }
                    // Cancelled on success, fail and netError alike, so the dialog never stays
                    // open after a response.
                    dialog.cancelDialog();
                }

                @Override
                public void fail(String str) {
                    dialog.cancelDialog();
                }

                @Override
                public void netError() {
                    dialog.cancelDialog();
                }
            }, pageState, HomeworkChartsActivity.subjectId);
        }
    }
}
