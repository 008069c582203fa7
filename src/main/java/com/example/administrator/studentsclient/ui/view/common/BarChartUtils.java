/*
 * Configures an MPAndroidChart bar chart for grouped bars, with one data set per color and the
 * bars of the same x index placed side by side. The constructor only stores its inputs.
 * initBarChart sets up the marker, touch, legend and axes, then calls refreshChart, which builds
 * the data sets from yValueList, attaches them and groups them. Nothing is configured when the
 * chart view is null. Index i of barGraphColors pairs with index i of yValueList, so yValueList
 * needs at least as many lists as there are colors.
 */
package com.example.administrator.studentsclient.ui.view.common;

import android.content.Context;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

import mpchart.MyBarChartMarkerView;

/**
 * Description: BarChart
 */
public class BarChartUtils {
    private Context mContext;
    private BarChart barChart;
    private int mAxisMaximum;
    private List<Integer> barGraphColors;
    private String[] xFormattedValue;
    private List<ArrayList<BarEntry>> yValueList;
    private int studyPracticeTarget;
    private float yAxisMaximum;

    public BarChartUtils(Context mContext, BarChart barChart, int axisMaximum, List<Integer> barGraphColors, String[] xFormattedValue, List<ArrayList<BarEntry>> yValueList, int studyPracticeTarget, float yAxisMaximum) {
        this.mContext = mContext;
        this.barChart = barChart;
        mAxisMaximum = axisMaximum;
        this.barGraphColors = barGraphColors;
        this.xFormattedValue = xFormattedValue;
        this.yValueList = yValueList;
        this.studyPracticeTarget = studyPracticeTarget;
        this.yAxisMaximum = yAxisMaximum;
    }

    /**
     * 初始化BarChart图表
     */
    public void initBarChart() {
        if (barChart != null) {
            // markerView
            MyBarChartMarkerView mv = new MyBarChartMarkerView(mContext, R.layout.bar_chart_markerview, xFormattedValue, yValueList, studyPracticeTarget);
            mv.setChartView(barChart);
            barChart.setMarker(mv);

            // 隐藏描述
            barChart.getDescription().setEnabled(false);
            // 柱形顶部的值
            barChart.setDrawValueAboveBar(true);

            // 启用拖拽
            barChart.setTouchEnabled(true);
            barChart.setDragEnabled(true);
            // 禁用双指缩放
            barChart.setScaleEnabled(false);

            // 使图表全屏
            barChart.fitScreen();

            // 动画
            barChart.animateXY(1000, 1000);
            barChart.setNoDataText(UiUtil.getString(R.string.loading));

            // 隐藏右侧y轴
            barChart.getAxisRight().setEnabled(false);
            // 为图表添加额外的偏移量
            barChart.setExtraRightOffset(20);

            // 图例
            Legend legend = barChart.getLegend();
            // 不显示图例
            legend.setEnabled(false);

            /**
             * x轴 属性设置
             */
            XAxis xAxis = barChart.getXAxis();
            // 设置x轴间隔为1
            xAxis.setGranularity(1f);
            // Centered labels suit grouped bars, because each group fills one x unit. With the
            // axis running from 0 to mAxisMaximum, five groups and a maximum of 5 give one label
            // centered under each group.
            xAxis.setCenterAxisLabels(true);
            // 网格
            xAxis.setDrawGridLines(true);
            // 位置
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // 格式化
            xAxis.setValueFormatter(new IndexAxisValueFormatter(xFormattedValue));
            // 设置x轴最小数值
            xAxis.setAxisMinimum(0);
            // 设置x轴最大数值
            xAxis.setAxisMaximum(mAxisMaximum);
            // 设置x轴标签数量
            xAxis.setLabelCount(mAxisMaximum, false);
            // 设置X轴标签的倾斜度
            xAxis.setLabelRotationAngle(-45);
            // 文字大小
            xAxis.setTextSize(10);
            xAxis.setTextColor(UiUtil.getColor(R.color.color_999999));

            /**
             * Y轴 属性设置
             */
            YAxis leftYAxis = barChart.getAxisLeft();
            // 网格
            leftYAxis.setDrawGridLines(true);
            // The left axis is pinned from 0 to yAxisMaximum and forced to exactly five evenly
            // spaced labels, so a maximum of 100 gives ticks at 0, 25, 50, 75 and 100.
            leftYAxis.setTextColor(UiUtil.getColor(R.color.color_999999));
            // 设置y轴最小数值
            leftYAxis.setAxisMinimum(0);
            // 设置y轴最大数值
            leftYAxis.setAxisMaximum(yAxisMaximum);
            // 设置y轴标签数量
            leftYAxis.setLabelCount(5, true);

            refreshChart();
        }
    }

    /**
     * 刷新数据
     */
    private void refreshChart() {
        // 设置x轴标签之间的间距
        float groupSpace = 0.38f;

        // 每一个柱状图之间的间距
        float barSpace = 0.06f;
        // 每个柱状图的宽度
        float barWidth = 0.25f;

        // One data set per color; the loop reads yValueList.get(i) for each color index.
        BarDataSet[] barDataSets = new BarDataSet[barGraphColors.size()];

        for (int i = 0; i < barGraphColors.size(); i++) {
            // 一个BarDataSet位一条柱状图
            BarDataSet barDataSet = new BarDataSet(yValueList.get(i), "");
            // 每条柱状图的颜色
            barDataSet.setColor(barGraphColors.get(i));
            barDataSets[i] = barDataSet;
        }

        BarData barData = new BarData(barDataSets);
        // 设置文字大小
        barData.setValueTextSize(10);
        // 不显示值
        barData.setDrawValues(false);
        // groupBars uses the bar width stored in the data, so it is set before grouping.
        barData.setBarWidth(barWidth);
        barChart.setData(barData);
        // Groups are laid out from x 0, and each group is groupSpace + n * (barWidth + barSpace)
        // wide. With two data sets that is 0.38 + 2 * 0.31 = 1.0, exactly one x unit per label;
        // three sets would give 1.31.
        barChart.groupBars(0, groupSpace, barSpace);
        barChart.invalidate();
    }
}
