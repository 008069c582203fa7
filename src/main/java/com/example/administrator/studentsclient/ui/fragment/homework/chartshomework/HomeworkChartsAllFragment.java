/*
 * Shows a homework ranking list in a RecyclerView. onViewCreated attaches a vertical
 * LinearLayoutManager, but nothing is fetched until a caller invokes OnListPost. That method
 * requests the ranking for pageState and the subject held in HomeworkChartsActivity.subjectId. A
 * usable reply builds a new adapter from the server's total list and personal entry, replacing any
 * previous adapter. Each request shows a fresh loading dialog, and every callback cancels it.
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

public class HomeworkChartsAllFragment extends BaseFragment {

    /**
     * Sent as the state argument of the ranking request; the other two chart fragments send "0"
     * and "2".
     */
    private String pageState = "3";

    private HomeworkChartsDayAdapter listAdapter;
    private LoadingDialog dialog;

    @BindView(R.id.charts_day)
    RecyclerView listView;

    private HomeworkRankingBean listBean;

    private List<HomeworkRankingBean.DataBean> datas;
    private List<HomeworkRankingBean.DataBean.PresonListBean> presonListBeans;
    private List<HomeworkRankingBean.DataBean.TotalListBean> totalListBeans;

    private Unbinder mUnBinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homework_charts_day, container, false);
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // This must be set before OnListPost assigns an adapter, so OnListPost should only be
        // called once the view exists.
        listView.setLayoutManager(manager);

        datas = new ArrayList<>();
        presonListBeans = new ArrayList<>();
        totalListBeans = new ArrayList<>();

    }

    @Override
    public void onDestroy() {
        //解除绑定
        mUnBinder.unbind();
        super.onDestroy();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... args) {

    }

    public void OnListPost() {

        // The request is skipped when the fragment is not attached, because getActivity and
        // getString need a host activity.
        if (isAdded()) {
            // Each call makes a new dialog, and the final local lets the callback cancel exactly
            // this one.
            final LoadingDialog dialog = this.dialog = new LoadingDialog(getActivity(), getString(R.string.loading_now), true);
            dialog.showDialog();

            new HttpImpl().getHomeworkRanking(new HttpInterface() {
                @Override
                public void success(String response) {

                    Gson gson = new Gson();
                    listBean = gson.fromJson(response, HomeworkRankingBean.class);

                    // Each link of the reply is checked here, so the personal entry and total list
                    // can be read below without further null checks.
                    if (listBean != null && listBean.getMeta() != null && listBean.getMeta().isSuccess() && listBean.getData() != null
                            && listBean.getData().getPresonList() != null && listBean.getData().getTotalList() != null) {

                        List<HomeworkRankingBean.DataBean.TotalListBean> list = new ArrayList<>();

                        HomeworkRankingBean.DataBean.PresonListBean li = listBean.getData().getPresonList();

                        // Copies the personal entry's seven fields, including the rank as the
                        // server sent it, into a total-list row placed ahead of the total list.
                        list.add(new HomeworkRankingBean.DataBean.TotalListBean(li.getUid(), li.getHeadUrl(), li.getName(), li.getSchoolGrade(), li.getScore(), li.getStudentNo(), li.getRank()));

                        list.addAll(listBean.getData().getTotalList());

                        // The reply can arrive after the activity has started finishing, and no
                        // adapter is built then.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            // The adapter gets the server's total list and personal entry as
                            // separate arguments, followed by the mode value 4.
                            listAdapter = new HomeworkChartsDayAdapter(getActivity(), listBean.getData().getTotalList(), listBean.getData().getPresonList(), 4);
                            listView.setAdapter(listAdapter);
                        }

                    }

                    // The dialog is cancelled whether or not the reply passed the checks, so a
                    // malformed reply does not leave it on screen.
                    dialog.cancelDialog();
                }

                @Override
                public void fail(String message) {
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
