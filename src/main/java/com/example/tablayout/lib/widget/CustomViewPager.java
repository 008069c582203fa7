/*
 * A ViewPager whose touch paging can be switched off. Both setters write the same flag, with
 * opposite meaning. When the flag is set, both touch methods return false without calling super,
 * so the pager neither intercepts nor consumes drags, and touches reach its children.
 * setCurrentItem still works.
 */
package com.example.tablayout.lib.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以关掉手指滑动翻页的 ViewPager；关掉后仍可用 setCurrentItem 切页
 */
public class CustomViewPager extends ViewPager {

    private boolean mNoScroll = false;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param noScroll true 不能滑动翻页
     */
    public void setNoScroll(boolean noScroll) {
        mNoScroll = noScroll;
    }

    /**
     * @param scanScroll true 可以滑动翻页
     */
    public void setScanScroll(boolean scanScroll) {
        mNoScroll = !scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so while paging is disabled the pager never starts tracking a
        // drag.
        return !mNoScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !mNoScroll && super.onTouchEvent(ev);
    }
}
