// Stand-in for MPAndroidChart's Legend: keeps the legend's form, placement and spacing settings.
package com.github.mikephil.charting.components;

/**
 * Stores legend settings that nothing reads or draws, unlike MPAndroidChart; its enums hold fewer
 * constants than the library's.
 */
public class Legend extends ComponentBase {
    public enum LegendForm { LINE, CIRCLE }

    public enum LegendVerticalAlignment { BOTTOM }

    public enum LegendHorizontalAlignment { LEFT }

    public enum LegendOrientation { HORIZONTAL }

    private LegendForm form;
    private LegendVerticalAlignment verticalAlignment;
    private LegendHorizontalAlignment horizontalAlignment;
    private LegendOrientation orientation;
    private boolean drawInside;
    private float formSize;
    private float xEntrySpace;

    public void setForm(LegendForm form) { this.form = form; }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) { verticalAlignment = alignment; }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) { horizontalAlignment = alignment; }

    public void setOrientation(LegendOrientation orientation) { this.orientation = orientation; }

    public void setDrawInside(boolean inside) { drawInside = inside; }

    public void setFormSize(float size) { formSize = size; }

    public void setXEntrySpace(float space) { xEntrySpace = space; }
}
