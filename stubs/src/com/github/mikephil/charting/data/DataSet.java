// Stand-in for MPAndroidChart's DataSet: a labelled series of entries with the style settings given to it.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    private List<T> values;
    private final String label;
    private int color;
    private boolean drawValues = true;
    private boolean drawIcons = true;
    private boolean highlightEnabled = true;
    private float valueTextSize;
    private IValueFormatter valueFormatter;
    private YAxis.AxisDependency axisDependency;

    public DataSet(List<T> values, String label) {
        this.values = values;
        this.label = label;
    }

    /**
     * Only swaps the list; MPAndroidChart's DataSet also recomputes its minimum and maximum.
     */
    public void setValues(List<T> values) { this.values = values; }

    @Override
    public int getEntryCount() {
        return values == null ? 0 : values.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    @Override
    public void setDrawValues(boolean enabled) { drawValues = enabled; }

    public void setColor(int color) { this.color = color; }

    public void setDrawIcons(boolean enabled) { drawIcons = enabled; }

    public void setHighlightEnabled(boolean enabled) { highlightEnabled = enabled; }

    /**
     * Kept as given; MPAndroidChart converts the size from dp to pixels.
     */
    public void setValueTextSize(float size) { valueTextSize = size; }

    public void setValueFormatter(IValueFormatter formatter) { valueFormatter = formatter; }

    public void setAxisDependency(YAxis.AxisDependency dependency) { axisDependency = dependency; }
}
