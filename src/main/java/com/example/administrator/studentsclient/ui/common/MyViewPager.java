/*
 * A ViewPager that reports taps to a listener and decides, move by move, whether its parent may
 * take over the gesture. onTouchEvent records the down point and clears movedFar. On each move,
 * with more than one child, it lets the parent intercept only when dragging right on the first
 * page or left on the last page. An up that stays within 5 px calls onSingleTouch, which forwards
 * this pager to the listener given to setOnSingleTouchListener.
 */
package com.example.administrator.studentsclient.ui.common;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MyViewPager extends ViewPager {

    /**
     * Position of the last ACTION_DOWN; the later move and up events of the same gesture measure
     * their distance and direction from it.
     */
    PointF downPoint = new PointF();
    OnSingleTouchListener onSingleTouchListener;
    /**
     * Once any move reaches 5 px this stays set until the next down, so a finger that wanders off
     * and comes back is not taken as a tap.
     */
    boolean movedFar;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent evt) {
        switch (evt.getAction()) {
            case MotionEvent.ACTION_DOWN:
                movedFar = false;
                downPoint.x = evt.getX();
                downPoint.y = evt.getY();
                if (getChildCount() > 1) {// 预防出现空指针
                    // 当有多个子View的时候让父View不要拦截down事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if (PointF.length(evt.getX() - downPoint.x, evt.getY() - downPoint.y) >= 5f) {
                    movedFar = true;
                }
                if (getChildCount() > 1) {// 预防出现空指针
                    // Direction is judged from x alone: x greater than the down x means a
                    // rightward drag, and the last page is the one where the adapter count equals
                    // current index plus one.
                    if ((getCurrentItem() == 0 && downPoint.x < evt.getX())
                            || (getAdapter().getCount() == (getCurrentItem() + 1) && downPoint.x > evt.getX())) {
                        // 如果是第一张和最后一张，并且是真想要滚动到下一个（或者上一个）Fragment的时候，允许父View拦截事件
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        // 不是第一张（或最后一张），或者第一张向左滑动，最后一张向右滑动的时候，禁止父类拦截事件
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                float upX = evt.getX();
                float upY = evt.getY();
                // A press that never moved 5 px from the down point counts as a tap, e.g. down
                // (10,10), up (13,13) gives about 4.2. Returning true skips the pager's own up
                // handling.
                if (!movedFar && PointF.length(upX - downPoint.x, upY - downPoint.y) < 5f) {
                    // 距离小于5像素则认为是单击事件
                    onSingleTouch(this);
                    return true;
                }
                break;
        }
        // 第一个View和最后一个View的自己滑动事件会传递给父View,这样就实现了外层的TabLayout可以滑动切换标签
        return super.onTouchEvent(evt);
    }

    /**
     * The view passed on is this pager; with no listener set the tap is still consumed but nothing
     * else happens.
     */
    public void onSingleTouch(View v) {
        if (onSingleTouchListener != null) {
            onSingleTouchListener.onSingleTouch(v);
        }
    }

    public void setOnSingleTouchListener(OnSingleTouchListener ol) {
        onSingleTouchListener = ol;
    }

    public interface OnSingleTouchListener {
        void onSingleTouch(View v);
    }
}
