/*
 * rebuildChildren builds one child per adapter item. Each child is measured at its natural width
 * and laid out in a single vertically centred row, and the whole row scrolls with scrollTo.
 * onLayout sets mMaxScrollX, and every scroll is clamped to 0 through mMaxScrollX, whether it
 * comes from a drag, from a fling that mScroller runs through computeScroll, or from setSelection.
 * The DataSetObserver rebuilds all children on any adapter change, and a tap is mapped back to the
 * child under the finger.
 */
package com.example.administrator.studentsclient.ui.common;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向的列表：适配器的每一项从左到右排成一行，手指左右拖动或甩动滚动，
 * 点一项回调 OnItemClickListener。项数不多，所有项都建成 View，不回收。
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    private final Scroller mScroller;
    private final GestureDetector mGestureDetector;
    /**
     * Content width minus view width, or 0 when the row fits. It is also 0 until the first layout,
     * so no scrolling happens before then.
     */
    private int mMaxScrollX = 0;

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildChildren();
        }

        @Override
        public void onInvalidated() {
            rebuildChildren();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops a running fling so that a touch catches the row. Returning true lets the
                // view receive the rest of the gesture.
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Keeps a scrolling parent from taking over once a drag starts.
                getParent().requestDisallowInterceptTouchEvent(true);
                // distanceX is the previous x minus the current x, so it is positive when the
                // finger moves left. For example, with scrollX 100 and a 30-pixel leftward drag,
                // the row scrolls to 130, clamped.
                scrollTo(clampScroll(getScrollX() + (int) distanceX), 0);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // velocityX is negated because a leftward swipe has a negative velocity but must
                // increase scrollX. The fling is bounded to 0 through mMaxScrollX.
                mScroller.fling(getScrollX(), 0, (int) -velocityX, 0, 0, mMaxScrollX, 0, 0);
                postInvalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Children sit in unscrolled coordinates, so the tap is shifted by scrollX: a tap
                // at x 50 with scrollX 200 hits whichever child covers x 250. The child index
                // equals the adapter position because children are added in adapter order.
                int x = (int) e.getX() + getScrollX();
                int y = (int) e.getY();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                        performItemClick(child, i, mAdapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered so that its later changes no longer rebuild this view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        scrollTo(0, 0);
        rebuildChildren();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        // This works only after layout, when child positions are known. The target puts the
        // child's left edge at the left padding: a child at left 310 with padding 10 scrolls to
        // 300, clamped so the row never overscrolls.
        View child = getChildAt(position);
        if (child != null) {
            scrollTo(clampScroll(child.getLeft() - getPaddingLeft()), 0);
        }
    }

    private void rebuildChildren() {
        List<View> old = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            old.add(getChildAt(i));
        }
        removeAllViewsInLayout();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // The old child at the same index is offered as convertView, and surplus old views are
            // dropped. addViewInLayout defers layout to the single requestLayout after the loop.
            View convertView = i < old.size() ? old.get(i) : null;
            View child = mAdapter.getView(i, convertView, this);
            LayoutParams lp = child.getLayoutParams();
            if (lp == null) {
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(child, -1, lp, true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int paddingV = getPaddingTop() + getPaddingBottom();
        int childHeightSpec;
        // Children may be at most as tall as the inner height. For example, an EXACTLY 100 height
        // with 10+10 padding gives AT_MOST 80. An unspecified parent leaves children unbounded.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(
                    Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - paddingV), MeasureSpec.AT_MOST);
        }
        int totalWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // Only an explicit pixel width is enforced. WRAP_CONTENT and MATCH_PARENT widths are
            // measured unbounded, so each child keeps its natural width.
            int widthSpec = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int heightSpec = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : childHeightSpec;
            child.measure(widthSpec, heightSpec);
            totalWidth += child.getMeasuredWidth();
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // resolveSize caps the content width at the parent's limit. Content 500 wide in an EXACTLY
        // 300 spec measures 300, and the rest is reached by scrolling.
        setMeasuredDimension(resolveSize(totalWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(maxHeight + paddingV, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = getPaddingLeft();
        int innerHeight = bottom - top - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A child is centred vertically, but one taller than the inner height is pinned to the
            // top padding.
            int childTop = getPaddingTop() + Math.max(0, (innerHeight - child.getMeasuredHeight()) / 2);
            child.layout(x, childTop, x + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // Example: children 500 wide in total, with 10 padding on each side and a 300-wide view,
        // end at x 510, so the limit is 510 + 10 - 300 = 220.
        mMaxScrollX = Math.max(0, x + getPaddingRight() - (right - left));
        scrollTo(clampScroll(getScrollX()), 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        // Called while drawing. Each frame advances the fling and schedules another frame until
        // the scroller finishes.
        if (mScroller.computeScrollOffset()) {
            scrollTo(clampScroll(mScroller.getCurrX()), 0);
            postInvalidate();
        }
    }

    private int clampScroll(int x) {
        return Math.max(0, Math.min(x, mMaxScrollX));
    }
}
