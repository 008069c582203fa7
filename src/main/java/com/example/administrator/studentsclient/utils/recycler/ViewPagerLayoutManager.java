/*
 * Lays items out along one axis from a single float scroll state, mOffset, rebuilding the visible
 * set on every layout and scroll. onLayoutChildren measures adapter item 0, asks the subclass for
 * mInterval and clamps mOffset in finite mode. scrollBy turns pixel deltas into offset changes and
 * clamps them the same way. Both then call layoutItems, which detaches all views, re-adds those
 * within half the viewport plus one item of center, and recycles the rest. mInterval stays 0 until
 * the first non-empty layout, and each method dividing by it checks for that first.
 */
package com.example.administrator.studentsclient.utils.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 像 ViewPager 一样一页一项的 LayoutManager：当前项居中，前后项露在两边。
 * mOffset 是滚过的距离，第 i 项的中心在 i * mInterval - mOffset（相对于中心）；
 * 无限模式（setInfinite(true)）下首尾相接，可以一直滚。
 * 子类给出项间距（setInterval）和每项随离中心距离的样子（setItemViewProperty）。
 */
public abstract class ViewPagerLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /**
     * 0 横向，1 纵向
     */
    protected int mOrientation;
    /**
     * 滚过的距离
     */
    protected float mOffset = 0f;
    /**
     * 相邻两项中心的距离
     */
    protected float mInterval = 0f;
    /**
     * 一项在滚动方向上的尺寸（含装饰）
     */
    protected int mDecoratedMeasurement;

    /**
     * In infinite mode mOffset is never clamped and item indexes wrap modulo the item count.
     */
    private boolean mInfinite = false;

    public ViewPagerLayoutManager(Context context, int orientation) {
        mOrientation = orientation;
    }

    /**
     * @return 相邻两项中心的距离，mDecoratedMeasurement 已量好
     */
    protected abstract float setInterval();

    /**
     * @param targetOffset 该项中心离布局中心的距离
     */
    protected abstract void setItemViewProperty(View itemView, float targetOffset);

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    public void setInfinite(boolean enable) {
        if (mInfinite == enable) {
            return;
        }
        if (!enable && getItemCount() > 0 && mInterval > 0) {
            // 回到有限模式时停在当前项
            mOffset = getCurrentPosition() * mInterval;
        }
        mInfinite = enable;
        requestLayout();
    }

    public boolean getInfinite() {
        return mInfinite;
    }

    /**
     * 各项总按适配器顺序排列
     */
    public boolean getReverseLayout() {
        return false;
    }

    /**
     * @return 手指滚动的像素换成 mOffset 的比例
     */
    public float getDistanceRatio() {
        // Every conversion between pixels and mOffset multiplies or divides by this value; at 1
        // they are equal.
        return 1f;
    }

    public float getMaxOffset() {
        // The offset that centers the last item: 5 items at interval 220 give 880, and an empty
        // adapter gives 0.
        return Math.max(0, getItemCount() - 1) * mInterval;
    }

    public float getMinOffset() {
        return 0f;
    }

    /**
     * @return 居中（最接近中心）的一项在适配器中的位置
     */
    public int getCurrentPosition() {
        int count = getItemCount();
        if (count == 0 || mInterval <= 0) {
            return 0;
        }
        // Offset 650 with interval 220 is 2.95, which rounds to item 3.
        int position = Math.round(mOffset / mInterval);
        if (mInfinite) {
            // Wraps out-of-range indexes, so -1 with 5 items becomes 4.
            return ((position % count) + count) % count;
        }
        return Math.max(0, Math.min(position, count - 1));
    }

    /**
     * @return 让最接近中心的一项正好居中还要滚的像素
     */
    int getOffsetToCenter() {
        if (mInterval <= 0) {
            return 0;
        }
        // Offset 650 with interval 220 has its nearest center at 660, giving 10 px forward; a
        // negative result means scrolling back.
        return Math.round((Math.round(mOffset / mInterval) * mInterval - mOffset) / getDistanceRatio());
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (mInterval <= 0) {
            return;
        }
        // 按与当前项相差几项来滚，无限模式下 position 可以超出 0..count-1
        float target = (Math.round(mOffset / mInterval) + position - getCurrentPosition()) * mInterval;
        if (!mInfinite) {
            // Clamping stops a long fling at the first or last item.
            target = Math.max(getMinOffset(), Math.min(target, getMaxOffset()));
        }
        // A positive distance increases mOffset, matching the sign used in scrollBy.
        int distance = Math.round((target - mOffset) / getDistanceRatio());
        if (mOrientation == VERTICAL) {
            recyclerView.smoothScrollBy(0, distance);
        } else {
            recyclerView.smoothScrollBy(distance, 0);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            // An empty adapter drops all views and resets the offset, so a later refill starts at
            // item 0.
            removeAndRecycleAllViews(recycler);
            mOffset = 0f;
            return;
        }
        detachAndScrapAttachedViews(recycler);
        // The interval is derived from item 0 alone and applied to every item.
        View scrap = recycler.getViewForPosition(0);
        measureChildWithMargins(scrap, 0, 0);
        mDecoratedMeasurement = mOrientation == VERTICAL
                ? getDecoratedMeasuredHeight(scrap) : getDecoratedMeasuredWidth(scrap);
        recycler.recycleView(scrap);
        // Must come after measuring, because subclasses compute the interval from
        // mDecoratedMeasurement.
        mInterval = setInterval();
        if (!mInfinite) {
            // Re-clamps after the item count or interval changes: offset 880 with the list shrunk
            // to 3 items at interval 220 becomes 440.
            mOffset = Math.max(getMinOffset(), Math.min(mOffset, getMaxOffset()));
        }
        layoutItems(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == HORIZONTAL ? scrollBy(dx, recycler) : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == VERTICAL ? scrollBy(dy, recycler) : 0;
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        // With nothing laid out, no scroll can be consumed.
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        float willScroll = delta * getDistanceRatio();
        if (!mInfinite) {
            float target = mOffset + willScroll;
            if (target < getMinOffset()) {
                // Clamping keeps the offset within range at either end.
                willScroll = getMinOffset() - mOffset;
            } else if (target > getMaxOffset()) {
                willScroll = getMaxOffset() - mOffset;
            }
        }
        mOffset += willScroll;
        layoutItems(recycler);
        // Returns the pixels actually consumed so RecyclerView sees the shortfall at an edge:
        // offset 800, max 880 and delta 200 return 80.
        return willScroll == delta * getDistanceRatio() ? delta : Math.round(willScroll / getDistanceRatio());
    }

    /**
     * 摆放中心附近能看到的各项，离中心远的先加，居中的一项最后加、画在最上面
     */
    private void layoutItems(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        if (count == 0 || mInterval <= 0) {
            return;
        }
        int space = mOrientation == VERTICAL
                ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        int center = Math.round(mOffset / mInterval);
        // A 1080 px space with 200 px items and interval 220 gives ceil(740/220) = 4 items on each
        // side of center.
        int range = (int) Math.ceil((space / 2f + mDecoratedMeasurement) / mInterval);
        int start = center - range;
        int end = center + range;
        if (!mInfinite) {
            start = Math.max(start, 0);
            end = Math.min(end, count - 1);
        }
        List<Integer> order = new ArrayList<>();
        // With start 2, center 4 and end 6 the order is 2, 3, 6, 5, 4.
        for (int i = start; i < center; i++) {
            order.add(i);
        }
        for (int i = end; i >= center && i >= start; i--) {
            order.add(i);
        }
        for (int i : order) {
            // The unwrapped index sets the on-screen offset and the wrapped one picks the adapter
            // item, so in infinite mode index -1 shows the last item just before item 0.
            layoutItem(recycler, ((i % count) + count) % count, i * mInterval - mOffset);
        }
        // Scrapped views not reused above are off screen; the list is copied because removing
        // views changes the scrap list.
        List<RecyclerView.ViewHolder> scrapList = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrapList) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }

    private void layoutItem(RecyclerView.Recycler recycler, int adapterPosition, float targetOffset) {
        View item = recycler.getViewForPosition(adapterPosition);
        addView(item);
        measureChildWithMargins(item, 0, 0);
        int width = getDecoratedMeasuredWidth(item);
        int height = getDecoratedMeasuredHeight(item);
        int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int left;
        int top;
        if (mOrientation == VERTICAL) {
            left = getPaddingLeft() + (innerWidth - width) / 2;
            // The cross axis is centered; along the scroll axis the item's center sits
            // targetOffset from the middle.
            top = Math.round(getPaddingTop() + innerHeight / 2f + targetOffset - height / 2f);
        } else {
            // Width 1080 without padding, a 200 px item and offset 220 give left 540 + 220 - 100 =
            // 660.
            left = Math.round(getPaddingLeft() + innerWidth / 2f + targetOffset - width / 2f);
            top = getPaddingTop() + (innerHeight - height) / 2;
        }
        layoutDecoratedWithMargins(item, left, top, left + width, top + height);
        setItemViewProperty(item, targetOffset);
    }
}
