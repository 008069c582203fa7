/*
 * Shows a paged grid of recommended resources for one resource type and subject, fetched twelve
 * per page through HttpImpl and parsed with Gson into one shared list. Pull-down resets page to 1
 * and pull-up advances it; both then call initData, whose callbacks merge the rows, switch the
 * empty view and end the refresh animation. The type and subject are set through the chained
 * setters, and the optional LoadingDialog through refreshData, before the view is created, because
 * onCreateView builds the adapter and sends the first request at once. Tapping an item opens a
 * video or a picture screen, chosen by the type.
 */
package com.example.administrator.studentsclient.ui.fragment.resource;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.resource.ResourceRecommendPictureActivity;
import com.example.administrator.studentsclient.activity.resource.ResourceRecommendVideoActivity;
import com.example.administrator.studentsclient.adapter.resource.ResourceRecommendAdapter;
import com.example.administrator.studentsclient.bean.resource.ResourceRecommendListResultBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class ResourceRecommendFragment extends BaseFragment {

    @BindView(R.id.gv_class)
    GridView gvClass;
    @BindView(R.id.micro_class_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noneRl)
    RelativeLayout noDataRl;
    Unbinder unbinder;
    /**
     * One-based page index sent with each request; a failed pull-up steps it back, so a failure on
     * page 3 leaves it at 2 and the next pull-up asks for 3 again.
     */
    private int page = 1;
    private View view;
    ResourceRecommendAdapter gvAdapter;
    LoadingDialog loadingDialog;
    /**
     * Sent as the type filter, handed to the adapter, and used to pick the screen an item tap
     * opens; it is kept across recreation through the saved state.
     */
    private String resourceTypeId;
    /**
     * Not written to the saved state, so a fragment that the system recreates sends 0 unless
     * setSubjectId is called again.
     */
    private int subjectId;
    ArrayList<ResourceRecommendListResultBean.DataBean.ListBean> list = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment restored by the pager after a rotation keeps the type it was made for.
        if (savedInstanceState != null) {
            resourceTypeId = savedInstanceState.getString("resourceTypeId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("resourceTypeId", resourceTypeId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_resource_recommend, container, false);
        unbinder = ButterKnife.bind(this, view);
        isActiviy = true;
        initView();
        initData();
        return view;
    }

    private void initView() {
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新
                page = 1;
                // Resetting to 1 makes the success callback clear list before adding, so the grid
                // then holds only the fresh rows.
                initData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //上拉加载
                page++;
                // page is advanced before the request is built so that it asks for the next page;
                // the fail and netError callbacks take it back down.
                initData();
            }
        });
        // The adapter gets resourceTypeId only here, so changing the type later does not reach it.
        gvAdapter = new ResourceRecommendAdapter(getContext(),resourceTypeId);
        gvClass.setAdapter(gvAdapter);
        gvClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ResourceRecommendListResultBean.DataBean.ListBean bean = (ResourceRecommendListResultBean.DataBean.ListBean) gvAdapter.getItem(position);
                //跳转播放控制
                if("171".equals(resourceTypeId)){
                    // Only resourceTypeId "171" reaches this video branch; "172" goes to a branch
                    // that does nothing, and any other value, null included, opens the picture
                    // screen.
                    Intent intent = new Intent(getActivity(),ResourceRecommendVideoActivity.class);
                    intent.putExtra("microCourseName",bean.getVideoName());
                    intent.putExtra("thumbnail",bean.getPicPath());
                    intent.putExtra("pathId",bean.getVideoPath());
                    intent.putExtra("miccourseid",bean.getId());
                    intent.putExtra("videoLikeFlag",bean.getVideoLikeFlag());
                    intent.putExtra("videoLikeNum",bean.getVideoLikeNum());
                    intent.putExtra("subject_name",bean.getSubjectName());
                    startActivity(intent);
                }else if ("172".equals(resourceTypeId)){
                    //课件不跳转
                }else{
                    //图片跳转到图片页面
                    Intent intent = new Intent(getActivity(),ResourceRecommendPictureActivity.class);
                    intent.putExtra("pathId",bean.getPathId());
                    intent.putExtra("knowledgeName",bean.getKnowledgeName());
                    startActivity(intent);
                }
            }
        });
    }

    public void refreshDatas() {
        // Unlike a pull-down, this empties list before the request, so if the request fails the
        // list stays empty and the no-data layout is shown.
        page = 1;
        list.clear();
        initData();
    }

    private void initData() {
        // The dialog is shown only if refreshData supplied one and it is not already up, so
        // overlapping loads do not show it twice.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.showDialog();
        }

        new HttpImpl().getCourseWareOrMicroCourseInfoList(new HttpInterface() {
            @Override
            public void success(String response) {
                ResourceRecommendListResultBean bean = new Gson().fromJson(response,ResourceRecommendListResultBean.class);
                // On page 1 the old rows are dropped before the reply is checked, so a page-1
                // reply without success data ends with an empty list and the no-data view.
                if (page == 1) {
                    list.clear();
                }
                if(bean != null && bean.getMeta() != null && bean.getMeta().isSuccess()){
                    if(bean.getData() != null && bean.getData().getList() != null){
                        // New rows are appended to list, and the whole list is handed to the
                        // adapter again.
                        list.addAll(bean.getData().getList());
                        gvAdapter.setData(list);
                    }
                }
                setNoDataViewVisibility();
                if (loadingDialog != null) {
                    loadingDialog.cancelDialog();
                }
                isEnableLoadMore();
                // 关闭刷新操作
                if (refreshLayout != null) {
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void fail(String message) {
                // Undoes the pull-up increment so the same page is retried next time; page never
                // goes below 1.
                if (page > 1) {
                    page--;
                }
                setNoDataViewVisibility();
                if (loadingDialog != null) {
                    loadingDialog.cancelDialog();
                }
                isEnableLoadMore();
                // 关闭刷新操作
                smartRefreshLayoutSetting();
            }

            @Override
            public void netError() {
                if (page > 1) {
                    page--;
                }
                setNoDataViewVisibility();
                if (loadingDialog != null) {
                    loadingDialog.cancelDialog();
                }
                isEnableLoadMore();
                // 关闭刷新操作
                smartRefreshLayoutSetting();
            }
        }, resourceTypeId,subjectId,page,12);
    }


    private void setNoDataViewVisibility() {
        // Returns early once the view is destroyed, because unbind nulls these fields while a
        // request may still be in flight.
        if (gvClass == null || noDataRl == null || refreshLayout == null) {
            return;
        }
        // An empty list hides the grid, shows the no-data layout and turns off pull-up, since
        // there is no later page to fetch.
        if (list == null || list.size() == 0) {
            gvClass.setVisibility(View.GONE);
            noDataRl.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadmore(false);
        } else {
            gvClass.setVisibility(View.VISIBLE);
            noDataRl.setVisibility(View.GONE);
            refreshLayout.setEnableLoadmore(true);
        }
    }

    private void smartRefreshLayoutSetting() {
        // 关闭刷新操作
        if (refreshLayout != null) {
            // Passing false ends both animations as failed, unlike the plain finish calls on the
            // success path.
            refreshLayout.finishLoadmore(false);
            refreshLayout.finishRefresh(false);
        }
    }
    /**
     * 是否可以使用上拉加载
     */
    private void isEnableLoadMore() {
        if (refreshLayout != null) {
            if (list.size() > 0) {
                refreshLayout.setEnableLoadmore(true);
            } else {
                refreshLayout.setEnableLoadmore(false);
            }
        }
    }
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... args) {
        // Only the first argument is used and it must be a LoadingDialog; with no arguments this
        // throws ArrayIndexOutOfBoundsException, and any other type throws ClassCastException.
        loadingDialog = (LoadingDialog) args[0];
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; callbacks that arrive later depend on the null checks in the
        // helpers above.
        unbinder.unbind();
    }
    public ResourceRecommendFragment setResourceTypeId(String resourceTypeId) {
        // Returns this so the call can chain with setSubjectId right after construction, before
        // the view is created.
        this.resourceTypeId = resourceTypeId;
        return this;
    }

    public ResourceRecommendFragment setSubjectId(int subjectId) {
        this.subjectId = subjectId;
        return this;
    }
}
