// Stand-in for MPAndroidChart's IndexAxisValueFormatter: label i for axis position i, "" outside the labels.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public class IndexAxisValueFormatter implements IAxisValueFormatter {
    private final String[] values;

    public IndexAxisValueFormatter(String[] values) {
        this.values = values;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        return values != null && index >= 0 && index < values.length && values[index] != null ? values[index] : "";
    }
}
