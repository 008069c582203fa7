/*
 * Shows course-name search results for the grade in a grid with pull-to-refresh and load-more, and
 * opens a class's video screen on tap. A search arrives through searchRefresh, which sets
 * searchName and reloads from page 1, while clearData empties both query and results. loadData
 * remembers the page each request asked for, so its callbacks can drop or leave unrolled replies
 * that a newer refresh has made stale. showList hands the shared list to the adapter and ends both
 * refresh animations.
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
import com.example.administrator.studentsclient.adapter.resource.ExcellentClassSearchAdapter;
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
 * 优质课搜索：按课程名搜索的结果（selFlag 1），每页 12 条
 */
public class ResourceExcellentSearchFragment extends BaseFragment {
    @BindView(R.id.excellent_search_gv)
    GridView excellentSearchGv;
    @BindView(R.id.excellent_search_srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.excellent_search_noneRl)
    RelativeLayout noDataRl;
    Unbinder unbinder;

    private String gradeId;
    /**
     * Empty means no search yet, so onCreateView skips the first load and the grid stays empty.
     */
    private String searchName = "";
    private int page = 1;
    private ExcellentClassSearchAdapter adapter;
    private final List<ExcellentClassSearchResultBean.DataBean.ClassicCourseSearchListBean.ListBean> list = new ArrayList<>();

    public static ResourceExcellentSearchFragment newInstance(String gradeId) {
        ResourceExcellentSearchFragment fragment = new ResourceExcellentSearchFragment();
        fragment.gradeId = gradeId;
        Bundle args = new Bundle();
        args.putString("gradeId", gradeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resource_excellent_search, container, false);
        unbinder = ButterKnife.bind(this, view);
        // gradeId is restored from the arguments so a recreated fragment keeps its grade;
        // searchName is not stored there and starts empty again.
        if (getArguments() != null) {
            gradeId = getArguments().getString("gradeId");
        }
        isActiviy = true;
        adapter = new ExcellentClassSearchAdapter(getContext());
        excellentSearchGv.setAdapter(adapter);
        excellentSearchGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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
                // Raises page before the request, for example from 2 to 3, so loadData fetches the
                // next page.
                page++;
                loadData();
            }
        });
        // 页面创建前已经搜索过时，现在加载
        if (!searchName.isEmpty()) {
            loadData();
        }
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
     * 搜索 searchName，从第一页加载
     */
    public void searchRefresh(ResourceExcellentSearchFragment fragment, String searchName) {
        fragment.searchName = searchName;
        fragment.refreshDatas();
    }

    /**
     * 清空搜索结果
     */
    public void clearData() {
        // Resetting searchName keeps a later onCreateView from repeating the old search.
        searchName = "";
        list.clear();
        // Views are touched only while bound; the no-data view is hidden so a cleared page does
        // not look like an empty result.
        if (excellentSearchGv != null) {
            adapter.setClassicNameSearchList(list);
            noDataRl.setVisibility(View.GONE);
        }
    }

    private void refreshDatas() {
        // page is reset even without a view, so the later load in onCreateView asks for page 1.
        page = 1;
        if (unbinder != null) {
            loadData();
        }
    }

    private void loadData() {
        // The page this request asked for, fixed when it is sent, while page may change before the
        // reply.
        final int requestPage = page;
        // Sends the all-subjects constant, the grade, the query text, 1, the page and the page
        // size; the knowledge search sends 2 in the same place.
        new HttpImpl().searchClassicCourse(new HttpInterface() {
            @Override
            public void success(String response) {
                // If page 3 was in flight when a refresh set page to 1, its reply is dropped here
                // instead of being appended to the new first page.
                if (requestPage > page) {
                    return;
                }
                ExcellentClassSearchResultBean bean = gson.fromJson(response, ExcellentClassSearchResultBean.class);
                // Uses requestPage, not page, so only a reply for page 1 clears earlier results.
                if (requestPage == 1) {
                    list.clear();
                }
                if (bean != null && bean.getMeta() != null && bean.getMeta().isSuccess() && bean.getData() != null
                        && bean.getData().getClassicCourseSearchList() != null
                        && bean.getData().getClassicCourseSearchList().getList() != null) {
                    list.addAll(bean.getData().getClassicCourseSearchList().getList());
                }
                showList();
            }

            @Override
            public void fail(String message) {
                // Rolls back only if no refresh moved page meanwhile: a page 3 failure after a
                // refresh to page 1 leaves page at 1.
                if (requestPage == page && page > 1) {
                    page--;
                }
                showList();
            }

            @Override
            public void netError() {
                if (requestPage == page && page > 1) {
                    page--;
                }
                showList();
            }
        }, Constants.EXCELLENT_CLASS_ALL_SUBJECTS, gradeId, searchName, 1, page, Constants.EXCELLENT_CLASS_NUMBER_OF_SIZE);
    }

    private void showList() {
        // Skips drawing when a reply arrives after onDestroyView has released the views.
        if (excellentSearchGv == null) {
            return;
        }
        adapter.setClassicNameSearchList(list);
        excellentSearchGv.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        noDataRl.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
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
