// Stand-in for MPAndroidChart's ComponentBase: the settings every chart part (axis, legend, description) keeps.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize;
    private int textColor;
    private float xOffset;
    private float yOffset;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public void setTextSize(float size) { textSize = size; }

    public void setTextColor(int color) { textColor = color; }

    public void setXOffset(float offset) { xOffset = offset; }

    public void setYOffset(float offset) { yOffset = offset; }
}
