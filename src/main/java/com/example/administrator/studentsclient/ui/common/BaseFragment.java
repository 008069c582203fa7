package com.example.administrator.studentsclient.ui.common;

import android.support.v4.app.Fragment;

/**
 * 页面可见时才加载数据（lazyLoad）；refreshData供宿主页面通知刷新
 */
public abstract class BaseFragment extends Fragment {
    protected boolean isVisible;
    /** 视图已创建 */
    protected boolean isActiviy;
    /** 已经加载过一次 */
    protected boolean isFirstLoad;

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
