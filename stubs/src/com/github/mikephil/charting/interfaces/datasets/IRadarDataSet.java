// Stand-in for MPAndroidChart's IRadarDataSet: a series of a radar chart.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.RadarEntry;

public interface IRadarDataSet extends IDataSet<RadarEntry> {
    void setDrawFilled(boolean filled);
}
