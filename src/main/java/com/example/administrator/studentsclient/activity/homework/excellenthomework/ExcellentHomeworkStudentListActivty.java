/*
 * Shows the students listed for one excellent homework and opens the selected student's detail
 * screen. onCreate reads homework_id, homework_type and subjectid from the launching intent,
 * starts a fetch through HttpImpl.getGoodHomeworkStudent, and then installs the refresh and
 * item-click listeners. Every fetch, whether initial or from pull-to-refresh, goes through
 * OnListPost, and each of its three callbacks stops the refresh indicator and cancels the loading
 * dialog. A tapped row passes that student's number plus the three intent values to
 * ExcellentHomeworkChildActivity.
 */
package com.example.administrator.studentsclient.activity.homework.excellenthomework;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.adapter.homework.excellenthomework.StudentAdapter;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.GoodHomeworkStudentBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.utils.ActivityUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ExcellentHomeworkStudentListActivty extends BaseActivity {
    private StudentAdapter listadapter;
    private View view;
    private GoodHomeworkStudentBean listBean;
    /**
     * Starts empty so the click handler has a list to index before any load; each successful load
     * replaces it with the server's list, which may be null.
     */
    private List<GoodHomeworkStudentBean.DataBean> studentList = new ArrayList<GoodHomeworkStudentBean.DataBean>();
    @BindView(R.id.noneRl)
    RelativeLayout noneRl;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stu_list_lv)
    ListView stuListLv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private String homeworkId;
    private int homeworkType;
    private int subjectId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated by hand and kept in view because setNoDataVisibility needs the
        // root view.
        view = getLayoutInflater().inflate(R.layout.activity_excellent_homework_student_list_activty,null);
        setContentView(view);
        ButterKnife.bind(this);
        homeworkId = getIntent().getStringExtra("homework_id");
        // Both int extras fall back to 0 when the launching intent does not carry them.
        homeworkType = getIntent().getIntExtra("homework_type",0);
        subjectId = getIntent().getIntExtra("subjectid",0);
        tvTitle.setText(R.string.student_list);
        // The fetch is started before initView, and it works because ButterKnife.bind has already
        // filled swipeRefreshLayout, which OnListPost checks.
        OnListPost();
        initView();
    }

    private void initView() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Keeping the indicator on makes OnListPost see isRefreshing true and skip the
                // loading dialog.
                swipeRefreshLayout.setRefreshing(true);
                OnListPost();
            }
        });
        stuListLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ExcellentHomeworkStudentListActivty.this, ExcellentHomeworkChildActivity.class);
                // The position indexes studentList directly. This lines up because the adapter
                // was built from that same list.
                intent.putExtra("student_no", studentList.get(position).getStudentNo());
                intent.putExtra("homework_id", homeworkId);
                intent.putExtra("homework_type", homeworkType);
                intent.putExtra("subjectid", subjectId);
                ActivityUtil.toActivity(getActivity(), intent);
            }
        });
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
    private void OnListPost() {
        // A pull-to-refresh already shows the swipe indicator, so the dialog is only created for
        // other fetches, such as the first load from onCreate.
        if (!swipeRefreshLayout.isRefreshing()) {
            dialog = new LoadingDialog(this, getString(R.string.loading_now), true);
            dialog.showDialog();
        }
        new HttpImpl().getGoodHomeworkStudent(new HttpInterface() {
            @Override
            public void success(String response) {
                swipeRefreshLayout.setRefreshing(false);
                Gson gson = new Gson();
                listBean = gson.fromJson(response, GoodHomeworkStudentBean.class);
                // When the server reports failure, the old list, adapter and no-data state are
                // left as they were and only the indicator and dialog are closed.
                if (listBean.getMeta().isSuccess()) {
                    studentList = listBean.getData();
                    // A new adapter is built on every successful load instead of updating the
                    // existing one.
                    listadapter = new StudentAdapter( ExcellentHomeworkStudentListActivty.this,studentList);
                    stuListLv.setAdapter(listadapter);
                    // The id list handed to setNoDataVisibility along with the root view holds
                    // only the swipe layout's id.
                    List<Integer> ids = new ArrayList<>();
                    ids.add(R.id.swipeRefreshLayout);
                    // A null list and an empty list are treated alike, so either one switches to
                    // the no-data state.
                    if (studentList == null || studentList.size() == 0) {
                        setNoDataVisibility(true, view, ids);
                    } else {
                        setNoDataVisibility(false, view, ids);
                    }
                }
                dialog.cancelDialog();
            }

            @Override
            public void fail(String message) {
                swipeRefreshLayout.setRefreshing(false);
                dialog.cancelDialog();
            }

            @Override
            public void netError() {
                swipeRefreshLayout.setRefreshing(false);
                dialog.cancelDialog();
            }
        }, homeworkId);
    }
}
