/*
 * Defines only the two standard constructors, both passing straight to FrameLayout, so it
 * measures, lays out and draws children exactly like a FrameLayout.
 */
package com.example.layout.swipebacklayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 右滑关闭 Activity 的外层布局，由 SwipeBackActivityBase.getSwipeBackLayout 交出。
 * 目前没有 Activity 实现 SwipeBackActivityBase，这里只有布局本身。
 */
public class SwipeBackLayout extends FrameLayout {

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
