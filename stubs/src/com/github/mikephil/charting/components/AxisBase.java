// Stand-in for MPAndroidChart's AxisBase: keeps an axis' range, labels, lines and label formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private boolean centerAxisLabels;
    private int gridColor;
    private float gridLineWidth;
    private int axisLineColor;
    private float axisLineWidth;
    private Float axisMinimum;
    private Float axisMaximum;
    private int labelCount;
    private boolean forceLabels;
    private float granularity;
    private float spaceMin;
    private IAxisValueFormatter valueFormatter;

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }

    public void setGridColor(int color) { gridColor = color; }

    public void setGridLineWidth(float width) { gridLineWidth = width; }

    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }

    public void setAxisLineColor(int color) { axisLineColor = color; }

    public void setAxisLineWidth(float width) { axisLineWidth = width; }

    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }

    public void setCenterAxisLabels(boolean enabled) { centerAxisLabels = enabled; }

    public void setAxisMinimum(float min) { axisMinimum = min; }

    public void setAxisMaximum(float max) { axisMaximum = max; }

    /**
     * Sets only the count; MPAndroidChart clamps it to 2 through 25 and turns forced labels off.
     */
    public void setLabelCount(int count) { labelCount = count; }

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    /**
     * MPAndroidChart also turns granularity on here; this stub keeps no such flag.
     */
    public void setGranularity(float granularity) { this.granularity = granularity; }

    public void setSpaceMin(float space) { spaceMin = space; }

    public void setValueFormatter(IAxisValueFormatter formatter) { valueFormatter = formatter; }
}
