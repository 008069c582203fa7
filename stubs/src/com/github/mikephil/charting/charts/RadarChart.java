// Stand-in for MPAndroidChart's RadarChart, a renderer: keeps its radar data, web settings and y axis (see
// Chart); a tap selects the spoke nearest to its angle, the first spoke pointing up.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;

public class RadarChart extends Chart<RadarData> {
    private final YAxis yAxis = new YAxis();
    private float webLineWidth;
    private float webLineWidthInner;
    private int webColor;
    private int webColorInner;
    private int webAlpha;
    private boolean rotationEnabled = true;

    public RadarChart(Context context) {
        this(context, null);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public void setWebLineWidth(float width) { webLineWidth = width; }

    public void setWebLineWidthInner(float width) { webLineWidthInner = width; }

    public void setWebColor(int color) { webColor = color; }

    public void setWebColorInner(int color) { webColorInner = color; }

    public void setWebAlpha(int alpha) { webAlpha = alpha; }

    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }

    @Override
    protected int indexAt(float x, float y, int count) {
        double angle = Math.toDegrees(Math.atan2(x - getWidth() / 2f, getHeight() / 2f - y));
        return (int) Math.round((angle + 360) % 360 / (360.0 / count)) % count;
    }
}
