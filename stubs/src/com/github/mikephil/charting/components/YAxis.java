// Stand-in for MPAndroidChart's YAxis: adds direction, zero line and label position to the axis settings.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT }

    public enum YAxisLabelPosition { OUTSIDE_CHART }

    private boolean inverted;
    private boolean drawZeroLine;
    private int zeroLineColor;
    private float zeroLineWidth;
    private YAxisLabelPosition position;

    public void setInverted(boolean inverted) { this.inverted = inverted; }

    public void setDrawZeroLine(boolean enabled) { drawZeroLine = enabled; }

    public void setZeroLineColor(int color) { zeroLineColor = color; }

    /**
     * Kept as given; MPAndroidChart converts the width from dp to pixels.
     */
    public void setZeroLineWidth(float width) { zeroLineWidth = width; }

    public void setPosition(YAxisLabelPosition position) { this.position = position; }
}
