package com.example.layout.swipebacklayout;

/**
 * 继承自SwipeBackActivityBase的activity，就可以通过右滑屏幕的方式达到关闭当前activity的效果
 *
 **/

public interface SwipeBackActivityBase {
    /**
     * 返回SwipeBackLayout类的一个实例
     *
     * @return
     */
    SwipeBackLayout getSwipeBackLayout();

    /**
     * 设置右滑屏幕可以关闭当前Activity的功能
     *
     * @param enable
     */
    void setSwipeBackEnable(boolean enable);

    /**
     * 通过右滑屏幕的方式结束当前Activity
     */
    void scrollToFinishActivity();
}
