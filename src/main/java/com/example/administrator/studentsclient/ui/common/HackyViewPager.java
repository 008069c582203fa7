/*
 * Extends NoScrollViewPager and wraps both touch entry points in a catch for
 * IllegalArgumentException.
 */
package com.example.administrator.studentsclient.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放大图片用的 ViewPager：双指缩放时 ViewPager 取触点下标可能抛 IllegalArgumentException，
 * 这里吞掉该异常，不让它结束程序。滑动翻页可用 setNoScroll 关掉。
 */
public class HackyViewPager extends NoScrollViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
