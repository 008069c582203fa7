/*
 * Snaps a RecyclerView laid out by ViewPagerLayoutManager. A scroll listener notes any movement
 * and, once scrolling goes idle, smooth-scrolls by the layout manager's distance from the nearest
 * item to center. Flings are intercepted: a Scroller predicts how far the fling would travel, that
 * distance becomes a whole number of items, and the list smooth-scrolls to the item that many
 * positions away. Flings with another layout manager, no adapter, a zero interval or at either end
 * of a finite list fall back to RecyclerView's default handling.
 */
package com.example.administrator.studentsclient.utils.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

/**
 * 配合 ViewPagerLayoutManager：停止滚动时把最近的一项滚到正中；
 * 甩动时按甩出的距离换算成几项，滚到那一项。
 */
public class CenterSnapHelper extends RecyclerView.OnFlingListener {

    protected RecyclerView mRecyclerView;
    protected Scroller mGravityScroller;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        // Set only by a nonzero scroll delta, so going idle without movement does not snap. The
        // snap's own scroll sets it again, and the following idle finds a zero offset and stops.
        private boolean mScrolled = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && mScrolled) {
                mScrolled = false;
                snapToCenterView();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dx != 0 || dy != 0) {
                mScrolled = true;
            }
        }
    };

    /**
     * 接到 RecyclerView 上（它要用 ViewPagerLayoutManager）；传 null 则解除
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        // Re-attaching the same view would register the scroll listener a second time.
        if (mRecyclerView == recyclerView) {
            return;
        }
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
            // Detaches both hooks from the previous view so it stops snapping.
            mRecyclerView.setOnFlingListener(null);
        }
        mRecyclerView = recyclerView;
        if (mRecyclerView != null) {
            mRecyclerView.setOnFlingListener(this);
            mRecyclerView.addOnScrollListener(mScrollListener);
            mGravityScroller = new Scroller(mRecyclerView.getContext(), new DecelerateInterpolator());
            // Snaps right away in case the list is already resting between items.
            snapToCenterView();
        }
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        if (!(mRecyclerView.getLayoutManager() instanceof ViewPagerLayoutManager)
                || mRecyclerView.getAdapter() == null) {
            return false;
        }
        ViewPagerLayoutManager layoutManager = (ViewPagerLayoutManager) mRecyclerView.getLayoutManager();
        // At a finite end the fling is handed back to RecyclerView, whose scrolling is clamped in
        // the layout manager's scrollBy.
        if (!layoutManager.getInfinite() && (layoutManager.mOffset == layoutManager.getMaxOffset()
                || layoutManager.mOffset == layoutManager.getMinOffset())) {
            return false;
        }
        if (layoutManager.mInterval <= 0) {
            return false;
        }
        int minFlingVelocity = mRecyclerView.getMinFlingVelocity();
        // The Scroller is used only to compute where a fling from 0 at this velocity would stop;
        // nothing is animated with it.
        mGravityScroller.fling(0, 0, velocityX, velocityY,
                Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        int distance;
        if (layoutManager.mOrientation == ViewPagerLayoutManager.VERTICAL && Math.abs(velocityY) > minFlingVelocity) {
            distance = mGravityScroller.getFinalY();
        } else if (layoutManager.mOrientation == ViewPagerLayoutManager.HORIZONTAL && Math.abs(velocityX) > minFlingVelocity) {
            distance = mGravityScroller.getFinalX();
        } else {
            // A fling too slow along the scroll axis is consumed without scrolling, leaving the
            // idle snap to settle the list.
            return true;
        }
        // A predicted travel of 700 px with interval 220 and ratio 1 gives round(3.18) = 3 items.
        int count = Math.round(distance * layoutManager.getDistanceRatio() / layoutManager.mInterval);
        int currentPosition = layoutManager.getCurrentPosition();
        // The target may lie outside 0..count-1; smoothScrollToPosition clamps it in finite mode
        // and scrolls relative to the current item in infinite mode.
        mRecyclerView.smoothScrollToPosition(layoutManager.getReverseLayout()
                ? currentPosition - count : currentPosition + count);
        return true;
    }

    /**
     * 把最接近中心的一项滚到正中
     */
    void snapToCenterView() {
        if (mRecyclerView == null || !(mRecyclerView.getLayoutManager() instanceof ViewPagerLayoutManager)) {
            return;
        }
        ViewPagerLayoutManager layoutManager = (ViewPagerLayoutManager) mRecyclerView.getLayoutManager();
        // Zero when already centered, which also ends the snap cycle started by the scroll
        // listener.
        int delta = layoutManager.getOffsetToCenter();
        if (delta == 0) {
            return;
        }
        if (layoutManager.mOrientation == ViewPagerLayoutManager.VERTICAL) {
            mRecyclerView.smoothScrollBy(0, delta);
        } else {
            mRecyclerView.smoothScrollBy(delta, 0);
        }
    }
}
