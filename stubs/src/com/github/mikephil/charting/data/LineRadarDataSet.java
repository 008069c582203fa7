// Stand-in for MPAndroidChart's LineRadarDataSet: the line and fill settings shared by line and radar series.
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class LineRadarDataSet<T extends Entry> extends DataSet<T> {
    private int fillColor;
    private int fillAlpha;
    private float lineWidth;
    private boolean drawFilled;

    public LineRadarDataSet(List<T> values, String label) {
        super(values, label);
    }

    public void setFillColor(int color) { fillColor = color; }

    public void setFillAlpha(int alpha) { fillAlpha = alpha; }

    public void setLineWidth(float width) { lineWidth = width; }

    public void setDrawFilled(boolean filled) { drawFilled = filled; }
}
