/*
 * Base for pages that load lazily. onAttach keeps the Context in mContext, and setUserVisibleHint
 * calls the subclass's lazyLoad each time the page becomes visible while its view exists. A page
 * made visible before its view is built is therefore not loaded by this class. refreshData is the
 * hook a host uses to push new data, and setNoDataVisibility swaps an empty-state view for the
 * content.
 */
package com.example.administrator.studentsclient.ui.common;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.example.administrator.studentsclient.R;
import com.google.gson.Gson;

import java.util.List;

/**
 * 页面可见时才加载数据（lazyLoad）；refreshData供宿主页面通知刷新
 */
public abstract class BaseFragment extends Fragment {
    protected boolean isVisible;
    /**
     * 视图已创建
     */
    protected boolean isActiviy;
    /**
     * 已经加载过一次
     */
    protected boolean isFirstLoad;
    protected Context mContext;
    protected Gson gson = new Gson();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // 页面视图创建之后才加载（ViewPager 在创建页面之前就会告知可见）
        if (isVisibleToUser && getView() != null) {
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();

    public abstract void refreshData(Object... args);

    /**
     * 无数据时显示 root 中的 noneRl 并隐藏 ids 中的视图，有数据时相反
     */
    protected void setNoDataVisibility(boolean noData, View root, List<Integer> ids) {
        // Both lookups tolerate missing views: a missing noneRl or an unknown id is skipped. ids
        // itself must be non-null.
        View noDataView = root.findViewById(R.id.noneRl);
        if (noDataView != null) {
            noDataView.setVisibility(noData ? View.VISIBLE : View.GONE);
        }
        for (Integer id : ids) {
            View view = root.findViewById(id);
            if (view != null) {
                view.setVisibility(noData ? View.GONE : View.VISIBLE);
            }
        }
    }
}
