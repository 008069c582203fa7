// Stand-in for MPAndroidChart's BarLineChartBase: a chart with left and right y axes, dragging and zooming
// settings and a view port matrix.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final float[] viewPortOffsets = new float[4];
    /**
     * These gesture and grid settings are only stored: nothing here drags, scales, pinch-zooms or
     * draws a grid, while the library's touch handling and drawing follow them.
     */
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private float minScaleX = 1f;
    private float minScaleY = 1f;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }

    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }

    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }

    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }

    public void setScaleMinima(float scaleX, float scaleY) {
        minScaleX = scaleX;
        minScaleY = scaleY;
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        viewPortOffsets[0] = left;
        viewPortOffsets[1] = top;
        viewPortOffsets[2] = right;
        viewPortOffsets[3] = bottom;
        invalidate();
    }

    /** Scales the view port around (x, y), never below the minimum scales. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        getViewPortHandler().zoom(Math.max(scaleX, minScaleX), Math.max(scaleY, minScaleY), x, y);
        invalidate();
    }

    public void fitScreen() {
        getViewPortHandler().fitScreen();
        invalidate();
    }
}
