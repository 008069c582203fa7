package com.example.administrator.studentsclient.ui.common;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * 页面可见时才加载数据（lazyLoad）；refreshData供宿主页面通知刷新
 */
public abstract class BaseFragment extends Fragment {
    protected boolean isVisible;
    /**
     * lazyLoad是否已加载过
     */
    protected boolean isFirstLoad;
    /**
     * 视图是否已创建
     */
    protected boolean isActiviy;
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();

    public abstract void refreshData(Object... args);
}
