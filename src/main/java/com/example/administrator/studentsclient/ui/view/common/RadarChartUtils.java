/*
 * Configures a radar chart and fills it with one or more series of scores. The constructor only
 * stores the chart, axis labels, per-series entries, series names, colors and the y maximum.
 * initRadarChart applies styling, axis ranges and the tap marker, then calls setData to build the
 * data sets. The same entry list and axis labels go to RadarMarkerView, so the marker reads values
 * straight from the lists that were plotted. The private toggles act on mChart.getData(), so they
 * only work after setData has run.
 */
package com.example.administrator.studentsclient.ui.view.common;

import android.content.Context;
import android.graphics.Color;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * chartlibrary 雷达图
 */

public class RadarChartUtils {
    private RadarChart mChart;
    private Context mContext;
    private String[] mXAxisValues;
    /**
     * Holds one list of entries per series. Index i here lines up with mExplanation,
     * mGridSideLineColors and mGridFillColors, so each of those must hold at least as many
     * elements as this list.
     */
    private List<ArrayList<RadarEntry>> mEntries;
    private List<String> mExplanation;
    private int[] mGridSideLineColors;
    private int[] mGridFillColors;
    /**
     * Top of the value axis; initRadarChart fixes the bottom at 0.
     */
    private float yAxisMaximum;

    public RadarChartUtils(Context context, RadarChart mChart, String[] mXAxisValues,
                           List<ArrayList<RadarEntry>> mEntries, List<String> mExplanation, int[] mGridSideLineColors, int[] mGridFillColors, float yAxisMaximum) {
        this.mChart = mChart;
        this.mContext = context;
        this.mXAxisValues = mXAxisValues;
        this.mEntries = mEntries;
        this.mExplanation = mExplanation;
        this.mGridSideLineColors = mGridSideLineColors;
        this.mGridFillColors = mGridFillColors;
        this.yAxisMaximum = yAxisMaximum;
    }

    public void initRadarChart() {
        mChart.setBackgroundColor(Color.WHITE);
        //描述
        mChart.getDescription().setEnabled(false);
        //从中心到网状栅格边缘的外线的宽度。
        mChart.setWebLineWidth(1f);
        mChart.setWebColor(UiUtil.getColor(R.color.half_trans_gray));
        //内部从中心到网状栅格边缘的内线的宽度。
        mChart.setWebLineWidthInner(1f);
        //设置所有内部网状线的颜色
        mChart.setWebColorInner(UiUtil.getColor(R.color.half_trans_gray));
        mChart.setRotationEnabled(false);
        //雷达图的网线透明度
        mChart.setWebAlpha(100);
        // Animates the chart in over one second on both axes each time initRadarChart runs.
        mChart.animateXY(1000, 1000);
        //处理point覆盖问题，设置markView
        MarkerView mv = new RadarMarkerView(mContext, R.layout.radar_markerview, mEntries, mXAxisValues);
        mv.setChartView(mChart);
        mChart.setMarker(mv);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setYOffset(0f);
        xAxis.setXOffset(0f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(mXAxisValues));
        xAxis.setTextColor(UiUtil.getColor(R.color.sign_color_bg));

        YAxis yAxis = mChart.getYAxis();
        yAxis.setTextSize(8f);
        // 强制显示5个标签
        yAxis.setLabelCount(5, true);
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(yAxisMaximum);
        yAxis.setDrawLabels(true);
        yAxis.setTextColor(UiUtil.getColor(R.color.ugly_grey));
        Legend l = mChart.getLegend();

        l.setEnabled(false);
        setData();
    }

    /**
     * 这里处理多 数据问题
     */
    public void setData() {

        // Builds a fresh RadarData on every call, so calling setData again replaces all series
        // rather than adding to them.
        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        for (int i = 0; i < mEntries.size(); i++) {
            ArrayList<RadarEntry> entries = mEntries.get(i);
            RadarDataSet radarDataSet = new RadarDataSet(entries, mExplanation.get(i));
            //RadarDataSets定义：线条颜色
            radarDataSet.setColor(mGridSideLineColors[i]);
            //RadarDataSets定义：内部多边形的填充颜色。这要设置为true填充颜色。 默认false
            radarDataSet.setFillColor(mGridFillColors[i]);
            // Filling is off by default, so the fill color and alpha only show once
            // setGridDrawFilled(true) is called.
            radarDataSet.setDrawFilled(false);
            radarDataSet.setFillAlpha(180);
            radarDataSet.setLineWidth(2f);
            radarDataSet.setDrawHighlightCircleEnabled(true);
            radarDataSet.setDrawHighlightIndicators(false);
            sets.add(radarDataSet);
        }
        RadarData data = new RadarData(sets);
        data.setValueTextSize(8f);
        // Value labels start hidden; setShowGridPointValues can turn them on for every set later.
        data.setDrawValues(false);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);
        mChart.invalidate();
    }

    /**
     * 是否内部顶点上显示值
     *
     * @param enabled
     */
    private void setShowGridPointValues(boolean enabled) {

        for (IDataSet<?> set : mChart.getData().getDataSets())
            set.setDrawValues(enabled);

        mChart.invalidate();
    }

    /**
     * 禁用旋转（参数未使用）
     *
     * @param mRotate
     */
    private void setGridRotate(boolean mRotate) {
        mChart.setRotationEnabled(false);
        mChart.invalidate();
    }

    /**
     * 是否内部填充颜色
     *
     * @param mDrawFilled
     */
    private void setGridDrawFilled(boolean mDrawFilled) {
        ArrayList<IRadarDataSet> sets = (ArrayList<IRadarDataSet>) mChart.getData().getDataSets();
        for (IRadarDataSet mRadarDataSet1 : sets) {
            mRadarDataSet1.setDrawFilled(mDrawFilled);
        }

        mChart.invalidate();
    }
}
