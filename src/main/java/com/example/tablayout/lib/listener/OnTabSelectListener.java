package com.example.tablayout.lib.listener;

/**
 * 切换事件接口
 *
 **/

public interface OnTabSelectListener {
    /**
     * 切换到目标页面的事件
     *
     * @param position 目标页面
     */
    void onTabSelect(int position);

    /**
     * 选中目标页事件
     *
     * @param position 切换目标页面
     */
    void onTabReselect(int position);
}
