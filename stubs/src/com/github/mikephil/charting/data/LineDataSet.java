// Stand-in for MPAndroidChart's LineDataSet: a line series and its circle, curve and legend settings.
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends LineRadarDataSet<Entry> implements ILineDataSet {
    public enum Mode { HORIZONTAL_BEZIER }

    private int circleColor;
    private float circleRadius;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private Mode mode;
    private float formLineWidth;
    private float formSize;
    private DashPathEffect formLineDashEffect;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setCircleColor(int color) { circleColor = color; }

    /**
     * Kept as given; MPAndroidChart ignores a radius under 1 and converts the rest from dp to
     * pixels.
     */
    public void setCircleRadius(float radius) { circleRadius = radius; }

    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }

    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }

    public void setMode(Mode mode) { this.mode = mode; }

    public void setFormLineWidth(float width) { formLineWidth = width; }

    public void setFormSize(float size) { formSize = size; }

    public void setFormLineDashEffect(DashPathEffect effect) { formLineDashEffect = effect; }
}
