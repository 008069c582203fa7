// Stand-in for MPAndroidChart's IDataSet: one series of entries.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    void setDrawValues(boolean enabled);

    int getEntryCount();

    T getEntryForIndex(int index);
}
