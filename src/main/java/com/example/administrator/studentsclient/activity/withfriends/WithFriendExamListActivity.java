/*
 * Lists the student's past exams ten per page and opens StudyWithOthersActivity for the exam that
 * is tapped. pageNum and list are shared by the load-more listener, refreshData and the click
 * listener. Load-more increases pageNum before fetching; each success adds the page to list and
 * passes list to the adapter; each failure lowers pageNum again so the same page is asked for next
 * time. Pull-to-refresh is turned off, so list only grows, and the empty views replace the refresh
 * layout while it holds no rows.
 */
package com.example.administrator.studentsclient.activity.withfriends;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.adapter.withfriends.WithFriendsExamAdapter;
import com.example.administrator.studentsclient.bean.withfriends.PageQueryBean;
import com.example.administrator.studentsclient.bean.withfriends.SelectExamHistoryInfoBean;
import com.example.administrator.studentsclient.bean.withfriends.WithExamListBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友考试列表
 */
public class WithFriendExamListActivity extends BaseActivity {

    /**
     * Set by WithFriendExamListActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.examList_rcy)
    RecyclerView examListRcy;
    @BindView(R.id.smart_rvy)
    SmartRefreshLayout smartRvy;
    @BindView(R.id.noneTv)
    TextView noneTv;
    @BindView(R.id.noneRl)
    RelativeLayout noneRl;

    private WithFriendsExamAdapter adapter;
    /**
     * Page number of the latest request, starting at 1. It never drops below 1, because every
     * decrement checks pageNum > 1 first.
     */
    private int pageNum = 1;
    /**
     * All rows loaded so far across pages. Item clicks read from it by position, and the adapter
     * receives this same list after each success.
     */
    private List<WithExamListBean.DataBean.ListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withfriendexamlist);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        adapter = new WithFriendsExamAdapter(this);
        examListRcy.setLayoutManager(new LinearLayoutManager(this));
        examListRcy.setAdapter(adapter);

        smartRvy.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Increased before the request so getSelectExamHistoryInfoBean asks for the next
                // page. The failure paths undo this.
                pageNum++;
                refreshData();
            }
        });
        // Only load-more is enabled. With no pull-down refresh, list is never cleared.
        smartRvy.setEnableRefresh(false);
    }

    private void initData() {
        // The first load uses pageNum 1.
        refreshData();
        adapter.setClickListener(new WithFriendsExamAdapter.ClickListener() {
            @Override
            public void onItemClick(int postion) {
                if (isFastClick()) {
                    // StudyWithOthersActivity.initData reads the examCode extra.
                    Intent intent=new Intent(WithFriendExamListActivity.this,StudyWithOthersActivity.class);
                    intent.putExtra("examCode",list.get(postion).getExamCode());
                    startActivity(intent);
                }
            }
        });
    }

    private void refreshData() {


        // The request body uses the pageNum value at the moment of the call.
        SelectExamHistoryInfoBean selectExamHistoryInfoBean = getSelectExamHistoryInfoBean(pageNum);
        new HttpImpl().selectExamHistoryListInfo(new HttpInterface() {
            @Override
            public void success(String t) {
                Log.d("WithFriendExamListActiv", t);
                Gson gson = new Gson();
                WithExamListBean withExamListBean = gson.fromJson(t, WithExamListBean.class);
                if (withExamListBean.getMeta().isSuccess()) {
                    // Each page is added after the earlier ones: page 2's rows follow page 1's in
                    // the same list.
                    list.addAll(withExamListBean.getData().getList());
                    adapter.setList(list);

                    // Example: page 1 gives 10 rows and page 2 gives 4, so 14 < 2 * 10 = 20 and
                    // the no-more-data toast appears; a full page 2 (20 rows) shows no toast.
                    // pageNum stays at 2, so the next load-more asks for page 3. Page 1 is skipped
                    // so a short first page just shows its rows.
                    if (pageNum > 1 && list.size() < pageNum * 10) {
                        ToastUtil.showText("已无更多数据");
                    }

                    // Because list only grows, it can only be empty after the first page.
                    if (list.size() == 0) {
                        noneRl.setVisibility(View.VISIBLE);
                        smartRvy.setVisibility(View.GONE);
                    } else {
                        noneRl.setVisibility(View.GONE);
                        smartRvy.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Lowering pageNum after the failed meta check means the next load-more asks
                    // for the same page again.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    ToastUtil.showText("网络连接错误");
                }
                // Called on every path so the footer leaves its loading state.
                smartRvy.finishLoadmore();
            }

            @Override
            public void fail(String msg) {
                // fail and netError step pageNum back and stop the footer the same way as a failed
                // meta check.
                if (pageNum > 1) {
                    pageNum--;
                }
                smartRvy.finishLoadmore();
                ToastUtil.showText("网络连接错误");
            }

            @Override
            public void netError() {
                if (pageNum > 1) {
                    pageNum--;
                }
                smartRvy.finishLoadmore();
                ToastUtil.showText("网络连接错误");
            }
        }, selectExamHistoryInfoBean);
    }

    /**
     * The parameter hides the field of the same name. The page size is fixed at 10, which matches
     * the 10 in the no-more-data check. The student number comes from SharePreferenceUtil.
     */
    private SelectExamHistoryInfoBean getSelectExamHistoryInfoBean(int pageNum) {
        SelectExamHistoryInfoBean selectExamHistoryInfoBean = new SelectExamHistoryInfoBean();
        selectExamHistoryInfoBean.setStudentNo(SharePreferenceUtil.getStudentTeacherId());
        PageQueryBean pageQueryBean = new PageQueryBean();
        pageQueryBean.setPageNum(pageNum);
        pageQueryBean.setPageSize(10);
        selectExamHistoryInfoBean.setPageQuery(pageQueryBean);
        return selectExamHistoryInfoBean;
    }

    @OnClick(R.id.back_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                // Finishes without the isFastClick check that item taps use.
                finish();
                break;
        }
    }
}
