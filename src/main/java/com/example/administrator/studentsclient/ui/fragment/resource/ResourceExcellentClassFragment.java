/*
 * Shows one subject's excellent classes for a grade in a grid, with pull-to-refresh and load-more,
 * and opens the video screen when a class is tapped. newInstance stores grade and subject in the
 * arguments, onCreate reads them back, and onCreateView binds the views, sets the listeners and
 * starts the first load. Every load goes through loadData, whose callbacks replace or extend the
 * shared list and then call showList, which hands the list to the adapter and ends the refresh
 * animations.
 */
package com.example.administrator.studentsclient.ui.fragment.resource;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.resource.ResourceExcellentClassVideoActivity;
import com.example.administrator.studentsclient.adapter.resource.ExcellentClassAdapter;
import com.example.administrator.studentsclient.bean.resource.ExcellentClassSearchResultBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 优质课首页中一个学科的课程列表（学科 0 为全部），按年级筛选，每页 12 条，下拉刷新、上拉加载
 */
public class ResourceExcellentClassFragment extends BaseFragment {
    @BindView(R.id.excellent_class_gv)
    GridView excellentSearchGv;
    @BindView(R.id.excellent_class_srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.excellent_class_noneRl)
    RelativeLayout noDataRl;
    /**
     * Set in onCreateView and cleared in onDestroyView; refreshDatas reads null as "no view exists
     * yet or any more".
     */
    Unbinder unbinder;

    private String gradeId;
    private int subjectId;
    /**
     * One-based page last requested; load more raises it before the request and a failed request
     * lowers it again.
     */
    private int page = 1;
    private ExcellentClassAdapter adapter;
    /**
     * Holds every page loaded so far, in order; the adapter and the item click listener both index
     * this same list.
     */
    private final List<ExcellentClassSearchResultBean.DataBean.ClassicCourseSearchListBean.ListBean> list = new ArrayList<>();

    public static ResourceExcellentClassFragment newInstance(String gradeId, int subjectId) {
        ResourceExcellentClassFragment fragment = new ResourceExcellentClassFragment();
        // The fields are set for immediate use and also stored in the arguments, which onCreate
        // reads back when the system recreates the fragment.
        fragment.gradeId = gradeId;
        fragment.subjectId = subjectId;
        Bundle args = new Bundle();
        args.putString("gradeId", gradeId);
        args.putInt("subjectId", subjectId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gradeId = getArguments().getString("gradeId");
            subjectId = getArguments().getInt("subjectId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resource_excellent_class, container, false);
        unbinder = ButterKnife.bind(this, view);
        isActiviy = true;
        adapter = new ExcellentClassAdapter(getContext());
        excellentSearchGv.setAdapter(adapter);
        excellentSearchGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list, the same list showList hands to the adapter.
                openClassVideo(list.get(position));
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshDatas();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is raised before the request so loadData asks for the next one; with pages
                // 1 and 2 shown, this sends page 3.
                page++;
                loadData();
            }
        });
        loadData();
        return view;
    }

    /**
     * 打开课程的视频页面
     */
    private void openClassVideo(ExcellentClassSearchResultBean.DataBean.ClassicCourseSearchListBean.ListBean bean) {
        Intent intent = new Intent(getActivity(), ResourceExcellentClassVideoActivity.class);
        intent.putExtra("classicCourseId", bean.getClassicCourseId());
        intent.putExtra("classicCourseName", bean.getClassicCourseName());
        intent.putExtra("videoPath", bean.getPathId());
        intent.putExtra("thumbnail", bean.getThumbnail());
        intent.putExtra("subject_name", bean.getSubjectName());
        startActivity(intent);
    }

    /**
     * 设置页面的年级（选择年级后调用，随后 refreshDatas 重新加载）
     */
    public void refreshParameter(ResourceExcellentClassFragment fragment, String gradeId) {
        // Changes only the grade of the fragment passed in, in both its field and its arguments;
        // nothing reloads until refreshDatas runs.
        fragment.gradeId = gradeId;
        if (fragment.getArguments() != null) {
            fragment.getArguments().putString("gradeId", gradeId);
        }
    }

    /**
     * 从第一页重新加载
     */
    public void refreshDatas() {
        page = 1;
        // Without a view only page is reset, and the load in onCreateView later picks up the new
        // grade.
        if (unbinder != null) {
            loadData();
        }
    }

    private void loadData() {
        // Sends the subject, the grade, an empty query, 1, the current page and the page size
        // constant.
        new HttpImpl().searchClassicCourse(new HttpInterface() {
            @Override
            public void success(String response) {
                ExcellentClassSearchResultBean bean = gson.fromJson(response, ExcellentClassSearchResultBean.class);
                // page is read when the reply arrives; page 1 replaces the list, so a refresh
                // never appends to old results.
                if (page == 1) {
                    list.clear();
                }
                // A missing or unsuccessful body adds nothing but still reaches showList, so the
                // spinners stop and an empty first page shows the no-data view.
                if (bean != null && bean.getMeta() != null && bean.getMeta().isSuccess() && bean.getData() != null
                        && bean.getData().getClassicCourseSearchList() != null
                        && bean.getData().getClassicCourseSearchList().getList() != null) {
                    list.addAll(bean.getData().getClassicCourseSearchList().getList());
                }
                showList();
            }

            @Override
            public void fail(String message) {
                // Undoes the load-more increment: if page 3 fails, page returns to 2 and the next
                // load more asks for 3 again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                showList();
            }

            @Override
            public void netError() {
                if (page > 1) {
                    page--;
                }
                showList();
            }
        }, subjectId, gradeId, "", 1, page, Constants.EXCELLENT_CLASS_NUMBER_OF_SIZE);
    }

    private void showList() {
        // A reply can arrive after onDestroyView, when unbind has cleared the views; then nothing
        // is drawn.
        if (excellentSearchGv == null) {
            return;
        }
        adapter.setData(list);
        excellentSearchGv.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        noDataRl.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        // Both finish calls run because showList cannot tell whether a refresh or a load more
        // started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void refreshData(Object... args) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        unbinder = null;
    }
}
