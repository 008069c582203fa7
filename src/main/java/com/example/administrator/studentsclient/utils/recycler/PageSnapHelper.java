/*
 * Turns a fling on a RecyclerView driven by a ViewPagerLayoutManager into a smooth scroll of at
 * most one item. It reuses the recycler and scroller held by CenterSnapHelper. Reverse layout
 * flips the direction.
 */
package com.example.administrator.studentsclient.utils.recycler;

import android.support.v7.widget.RecyclerView;

public class PageSnapHelper extends CenterSnapHelper {

    /**
     * Moves at most one page per fling, in the fling direction.
     */
    @Override
    public boolean onFling(int velocityX, int velocityY) {
        // The cast assumes the attached layout manager is a ViewPagerLayoutManager. A missing
        // manager or adapter leaves the fling unhandled.
        ViewPagerLayoutManager layoutManager = (ViewPagerLayoutManager) mRecyclerView.getLayoutManager();
        if (layoutManager == null)
            return false;
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter == null)
            return false;

        // A finite list resting exactly on its first or last offset returns false, so the fling is
        // not consumed here.
        boolean canScroll = layoutManager.getInfinite() ||
                !(layoutManager.mOffset == layoutManager.getMaxOffset() || layoutManager.mOffset == layoutManager.getMinOffset());
        if (!canScroll) return false;

        final int minFlingVelocity = mRecyclerView.getMinFlingVelocity();
        // Projecting from origin 0 with unbounded limits makes the final coordinate the fling's
        // travel distance.
        mGravityScroller.fling(0, 0, velocityX, velocityY,
                Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        // orientation 1: vertical, 0: horizontal
        if (layoutManager.mOrientation == ViewPagerLayoutManager.VERTICAL && Math.abs(velocityY) > minFlingVelocity) {
            int currentPosition = layoutManager.getCurrentPosition();

            // Example: a projected 400 times ratio 1 exceeds an interval of 300, giving 1 and a
            // scroll to current+1, or current-1 when reversed. A shorter fling scrolls back to the
            // current item.
            int flingCount =  mGravityScroller.getFinalY() * layoutManager.getDistanceRatio() > layoutManager.mInterval ? 1 : 0;
            mRecyclerView.smoothScrollToPosition(layoutManager.getReverseLayout() ? currentPosition - flingCount : currentPosition + flingCount);
            return true;
        } else if (layoutManager.mOrientation == ViewPagerLayoutManager.HORIZONTAL && Math.abs(velocityX) > minFlingVelocity) {
            int currentPosition = layoutManager.getCurrentPosition();
            int flingCount =  mGravityScroller.getFinalX() * layoutManager.getDistanceRatio() > layoutManager.mInterval ? 1 : 0;
            mRecyclerView.smoothScrollToPosition(layoutManager.getReverseLayout() ? currentPosition - flingCount : currentPosition + flingCount);
            return true;
        }
        // A fling below the minimum velocity is still reported as handled.
        return true;
    }
}
