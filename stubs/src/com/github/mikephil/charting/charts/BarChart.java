// Stand-in for MPAndroidChart's BarChart, a renderer: keeps its bar data, grouping and settings (see Chart).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawValueAboveBar = true;
    private float groupFromX;
    private float groupSpace;
    private float barSpace;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawValueAboveBar(boolean enabled) { drawValueAboveBar = enabled; }

    /**
     * Only stores the spacing; the library moves entry x values into groups and needs data first.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        groupFromX = fromX;
        this.groupSpace = groupSpace;
        this.barSpace = barSpace;
        invalidate();
    }
}
