/*
 * Supplies ViewPagerLayoutManager's spacing and per-item look: items sit one measured size plus
 * mItemSpace apart and shrink uniformly with distance from center.
 */
package com.example.administrator.studentsclient.utils.recycler;

import android.content.Context;
import android.view.View;

/**
 * 居中一项原大，离中心越远越小，离开一个项距时缩到 minScale
 */
public class ScaleLayoutManager extends ViewPagerLayoutManager {

    private final int mItemSpace;
    private float mMinScale = 0.8f;

    /**
     * @param itemSpace   相邻两项之间的空隙（像素）
     * @param orientation 0 横向，1 纵向（同 LinearLayout.HORIZONTAL / VERTICAL）
     */
    public ScaleLayoutManager(Context context, int itemSpace, int orientation) {
        super(context, orientation);
        mItemSpace = itemSpace;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
        // Re-layout reapplies every item's scale with the new minimum.
        requestLayout();
    }

    @Override
    protected float setInterval() {
        // 200 px items with 20 px space give a 220 px interval.
        return mDecoratedMeasurement + mItemSpace;
    }

    @Override
    protected void setItemViewProperty(View itemView, float targetOffset) {
        // Distance is capped at one interval. At 110 px off center with interval 220 and minScale
        // 0.8, the ratio is 0.5 and the scale 0.9.
        float ratio = Math.min(1f, Math.abs(targetOffset) / mInterval);
        float scale = 1f - (1f - mMinScale) * ratio;
        itemView.setScaleX(scale);
        itemView.setScaleY(scale);
    }
}
