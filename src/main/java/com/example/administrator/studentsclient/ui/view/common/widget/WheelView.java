/*
 * A vertical picker that creates one child view per adapter item, plus visibleItems / 2 blank
 * views at each end, and scrolls the whole LinearLayout with scrollTo. Scroll position maps to
 * items as scrollY = index * itemHeight, which puts that index between the two drawn lines. Drags
 * set scrollY directly and flings run the Scroller. When either ends, snap animates to the nearest
 * multiple of itemHeight and finishScrolling turns that position into the current index, firing
 * change listeners and then scroll-finished listeners. setCurrentItem jumps straight there without
 * animation or scroll events.
 */
package com.example.administrator.studentsclient.ui.view.common.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.example.administrator.studentsclient.ui.view.common.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：适配器的各项竖排，一次显示 visibleItems 项，中间两条线之间的一项是当前项。
 * 手指拖动或甩动滚动，停下时对齐到最近的一项；当前项变了回调 OnWheelChangedListener，
 * 手指滚动的开始和结束回调 OnWheelScrollListener。所有项都建成 View（日期这类短列表）。
 */
public class WheelView extends LinearLayout {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    /**
     * Milliseconds for the snap animation to the nearest item.
     */
    private static final int SNAP_DURATION = 200;

    private WheelViewAdapter mAdapter;
    private int mVisibleItems = DEFAULT_VISIBLE_ITEMS;
    private int mCurrentItem = 0;
    /**
     * Uniform row height set in onMeasure; while it is 0, touches are declined and the lines are
     * not drawn.
     */
    private int mItemHeight = 0;
    /**
     * Blank rows at each end, visibleItems / 2; e.g. 5 visible gives 2 pads, so scrollY 0 shows
     * item 0 in the middle slot.
     */
    private int mPadItems = 0;
    /**
     * Set in startScrolling and cleared in finishScrolling, so each gesture gives listeners at
     * most one started and one finished call.
     */
    private boolean mScrolling = false;
    /**
     * Tells computeScroll whether the finished animation was a snap (selection settles) or a fling
     * (still needs snapping).
     */
    private boolean mSnapping = false;
    private final Scroller mScroller;
    private final GestureDetector mGestureDetector;
    private final Paint mLinePaint = new Paint();
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();

    /**
     * Any adapter change, whether changed or invalidated, rebuilds every child view.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildItems();
        }

        @Override
        public void onInvalidated() {
            rebuildItems();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        mLinePaint.setColor(0xFFDDDDDD);
        mLinePaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
        mScroller = new Scroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running fling or snap, leaving the content where the
                // finger caught it.
                mScroller.forceFinished(true);
                mSnapping = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is the movement since the last event and is positive when the finger
                // moves up, so adding it scrolls the content up; the result is clamped to
                // 0..maxScroll.
                scrollTo(0, clampScroll(getScrollY() + (int) distanceY));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                // Velocity is negated because a downward fling (positive velocity) must lower
                // scrollY; the fling range is bounded to 0..maxScroll.
                mScroller.fling(0, getScrollY(), 0, (int) -velocityY, 0, 0, 0, maxScroll());
                // Triggers a redraw, which calls computeScroll to apply the Scroller frame by
                // frame.
                postInvalidate();
                return true;
            }
        });
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        // The observer moves to the new adapter so the old one no longer triggers rebuilds; a null
        // adapter leaves the wheel empty.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        rebuildItems();
    }

    /**
     * @param visibleItems 一次显示几项（取奇数时当前项正在中间）
     */
    public void setVisibleItems(int visibleItems) {
        // Values below 1 become 1; an even count leaves the selection slot just above the middle.
        mVisibleItems = Math.max(1, visibleItems);
        rebuildItems();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * 选中第 index 项（超出范围时取最近的一端），当前项变了回调 OnWheelChangedListener
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        // With no items the call is ignored and mCurrentItem is unchanged.
        if (count == 0) {
            return;
        }
        // Out-of-range values are clamped, e.g. 9 with 5 items selects 4 and -2 selects 0.
        index = Math.max(0, Math.min(index, count - 1));
        mScroller.forceFinished(true);
        mSnapping = false;
        // Before the first measure mItemHeight is 0 and this scrolls to 0, but onLayout later
        // realigns to mCurrentItem * mItemHeight.
        scrollTo(0, index * mItemHeight);
        setCurrent(index);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private void rebuildItems() {
        removeAllViews();
        int count = getItemsCount();
        // Keeps the index valid when the list shrinks, e.g. current 7 with 5 new items becomes 4,
        // and with 0 items it becomes 0. Change listeners are not told about this adjustment.
        if (mCurrentItem >= count) {
            mCurrentItem = Math.max(0, count - 1);
        }
        // Recomputed on every rebuild, which is how setVisibleItems takes effect.
        mPadItems = mVisibleItems / 2;
        if (mAdapter != null) {
            // 首尾各垫 mPadItems 个空项，第 0 项和最后一项也能滚到中间
            for (int i = 0; i < mPadItems; i++) {
                addItemView(mAdapter.getEmptyItem(null, this));
            }
            for (int i = 0; i < count; i++) {
                addItemView(mAdapter.getItem(i, null, this));
            }
            for (int i = 0; i < mPadItems; i++) {
                addItemView(mAdapter.getEmptyItem(null, this));
            }
        }
        requestLayout();
    }

    private void addItemView(View view) {
        // A null view from the adapter is skipped, so every later item moves up one slot.
        if (view != null) {
            addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with an unspecified height so each reports its natural height; the
        // parent's height spec is applied only to the final size below.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // 各项取同一高度（最高的一项），位置才能按 项号 * 项高 算
        int itemHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            itemHeight = Math.max(itemHeight, getChildAt(i).getMeasuredHeight());
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getMeasuredHeight() != itemHeight) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            }
        }
        mItemHeight = itemHeight;
        // Example: rows of 40 px, 5 visible and no padding give 200 px, which resolveSize then
        // fits to the parent's spec.
        int height = itemHeight * mVisibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getMeasuredWidth(), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Realigns to the current item after each layout, e.g. after a rebuild or a change in row
        // height, but never during a gesture or animation.
        if (!mScrolling && mScroller.isFinished()) {
            scrollTo(0, mCurrentItem * mItemHeight);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mItemHeight == 0) {
            return;
        }
        // The selection slot starts mPadItems rows below the visible top, and scrollY is added
        // because the canvas is in scrolled content coordinates. Example: no padding, 2 pads,
        // height 40 and scrollY 120 put the lines at 200 and 240, around item 3.
        float top = getScrollY() + getPaddingTop() + mPadItems * mItemHeight;
        canvas.drawLine(0, top, getWidth(), top, mLinePaint);
        canvas.drawLine(0, top + mItemHeight, getWidth(), top + mItemHeight, mLinePaint);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 各项只显示，触摸都由滚轮处理
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabled, empty or unmeasured wheels decline the touch, so it can go to other views.
        if (!isEnabled() || getItemsCount() == 0 || mItemHeight == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Stops a scrolling parent from taking over the vertical drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Release snaps only if no fling has started; a fling is aligned in computeScroll when it
        // ends.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mScroller.isFinished()) {
            snap();
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Each frame applies the Scroller's position, clamped so neither a snap nor a fling
            // leaves the valid range.
            scrollTo(0, clampScroll(mScroller.getCurrY()));
            if (!mScroller.isFinished()) {
                postInvalidate();
            } else if (mSnapping) {
                mSnapping = false;
                finishScrolling();
            } else {
                snap();
            }
        }
    }

    /**
     * 对齐到最近的一项
     */
    private void snap() {
        // Rounds to the nearest row: with height 40, scrollY 130 gives 3.25, which rounds to 3, so
        // the target is 120.
        int target = Math.round(getScrollY() / (float) mItemHeight) * mItemHeight;
        target = clampScroll(target);
        int dy = target - getScrollY();
        // Already aligned, e.g. after a tap with no movement: the selection settles at once with
        // no animation.
        if (dy == 0) {
            finishScrolling();
            return;
        }
        mSnapping = true;
        mScroller.startScroll(0, getScrollY(), 0, dy, SNAP_DURATION);
        postInvalidate();
    }

    private void finishScrolling() {
        // Row index from the aligned, clamped scroll position, so it lies within 0..count-1.
        setCurrent(Math.round(getScrollY() / (float) mItemHeight));
        if (mScrolling) {
            mScrolling = false;
            // Iterates over a copy so a listener may add listeners during its callback without
            // breaking the loop.
            for (OnWheelScrollListener listener : new ArrayList<>(mScrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
    }

    private void startScrolling() {
        if (!mScrolling) {
            mScrolling = true;
            for (OnWheelScrollListener listener : new ArrayList<>(mScrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void setCurrent(int index) {
        // Repeated selection of the same index fires nothing.
        if (index == mCurrentItem) {
            return;
        }
        int old = mCurrentItem;
        mCurrentItem = index;
        for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    private int maxScroll() {
        // Scroll for the last item; the pads are not counted because scrollY 0 already centres
        // item 0. With 10 items of height 40 this is 360.
        return Math.max(0, getItemsCount() - 1) * mItemHeight;
    }

    private int clampScroll(int y) {
        return Math.max(0, Math.min(y, maxScroll()));
    }
}
