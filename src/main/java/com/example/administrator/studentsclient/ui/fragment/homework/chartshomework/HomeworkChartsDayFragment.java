/*
 * Shows a homework ranking list in a RecyclerView, requested with pageState "0". The loading
 * dialog is created once in onCreateView and reused by each OnListPost call. OnListPost requests
 * the ranking for pageState and HomeworkChartsActivity.subjectId. On a usable reply it recomputes
 * the personal entry's rank from its position in the total list, then builds a new adapter from
 * the total list and personal entry. Every callback cancels the dialog.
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

public class HomeworkChartsDayFragment extends BaseFragment {

    /**
     * Sent as the state argument of the ranking request.
     */
    private String pageState = "0";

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
        // OnListPost relies on this dialog being created here, since it shows the dialog without
        // creating one.
        dialog = new LoadingDialog(getActivity(), getString(R.string.loading_now), true);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Set up before any OnListPost call so that the adapter it assigns has a layout manager.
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

        // The request is skipped when the fragment is not attached to an activity.
        if (isAdded()) {
            dialog.showDialog();

            new HttpImpl().getHomeworkRanking(new HttpInterface() {

                @Override
                public void success(String response) {

                    Gson gson = new Gson();
                    listBean = gson.fromJson(response, HomeworkRankingBean.class);

                    // Confirms the personal entry and total list exist before the copy and the
                    // loop below read them.
                    if (listBean != null && listBean.getMeta() != null && listBean.getMeta().isSuccess() && listBean.getData() != null && listBean.getData().getPresonList() != null && listBean.getData().getTotalList() != null) {
                        List<HomeworkRankingBean.DataBean.TotalListBean> list = new ArrayList<>();

                        HomeworkRankingBean.DataBean.PresonListBean li = listBean.getData().getPresonList();

                        // Starts with the rank from the server, which the loop below overwrites
                        // when the name is found.
                        HomeworkRankingBean.DataBean.TotalListBean fristBean = new HomeworkRankingBean.DataBean.TotalListBean(li.getUid(), li.getHeadUrl(), li.getName(), li.getSchoolGrade(), li.getScore(), li.getStudentNo(), li.getRank());

                        // 按姓名在总榜中查找本人的名次
                        for (int i = 0; i < listBean.getData().getTotalList().size(); i++) {

                            // The rank becomes the 1-based index of a total-list row with the same
                            // name, so a match at index 2 gives "3". With several matches the last
                            // one wins, and with none the server's rank is kept.
                            if (listBean.getData().getTotalList().get(i).getName().equals(listBean.getData().getPresonList().getName())) {
                                fristBean.setRank(i + 1 + "");
                            }

                        }

                        // The personal row goes first, followed by every total-list row.
                        list.add(fristBean);

                        list.addAll(listBean.getData().getTotalList());

                        // No adapter is built when the reply arrives after the activity has
                        // started finishing.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            // The adapter gets the server's total list and personal entry
                            // separately, followed by the mode value 1.
                            listAdapter = new HomeworkChartsDayAdapter(getActivity(), listBean.getData().getTotalList(), listBean.getData().getPresonList(), 1);
                            listView.setAdapter(listAdapter);
                        }
                    }

                    // The dialog is cancelled in every outcome, including a reply that fails the
                    // checks.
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
