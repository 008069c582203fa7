/*
 * Changes only measurement: the parent's height limit is replaced by a very large AT_MOST bound,
 * so the grid takes the height of all its rows.
 */
package com.example.administrator.studentsclient.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在 ScrollView 里的 GridView：高度量到能放下全部行，由外层 ScrollView 滚动
 */
public class GridViewInScroll extends GridView {

    public GridViewInScroll(Context context) {
        super(context);
    }

    public GridViewInScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewInScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The bound is shifted right by two because MeasureSpec keeps the mode in its top two bits,
     * which leaves only the lower bits for the size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 最大的 AT_MOST 高度，GridView 就会量出所有行的总高
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
