/*
 * Styles a line chart and fills it with one line per name in nameList, taking the y values from
 * allYValueList and the x labels from xValueList. initLineChart is the single entry point. It
 * clears the chart, resets and zooms the viewport, and attaches the marker chosen by
 * markViewTarget. It then runs setChartXAxis, setChartYAxis and finally setData, which assigns the
 * data and redraws. The lists passed in are kept by reference and shared with the marker, so
 * series indices line up across chart and tooltip.
 */
package com.example.administrator.studentsclient.ui.view.common;

import android.graphics.Matrix;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 对于折线图样式的设置
 */
public class LineChartManager {

    /**
     * These are the values of markViewTarget that choose which marker class initLineChart
     * attaches.
     */
    public static final int LEARNING_SITUATION_MARK_VIEW_TARGET = 0;
    public static final int EXCELLENT_HOMEWORK_MARK_VIEW_TARGET = 1;

    private LineChart mLineChart;
    private List<Integer> lineColors;
    private List<String> nameList;
    private String[] xValueList;
    private List<ArrayList<Float>> allYValueList;
    private float yAxisMaximum;
    private boolean isDrawAxisYLine;
    private int markViewTarget;
    /**
     * This is the base length for the viewport offsets: left 6.25%, top 2.5%, right 3.5% and
     * bottom 10% of it. For example, 1600 gives 100, 40, 56 and 160 pixels.
     */
    private int mScreenHeight;

    public LineChartManager(LineChart mLineChart,
                            List<Integer> lineColors,
                            List<String> nameList,
                            String[] xValueList,
                            List<ArrayList<Float>> allYValueList,
                            float yAxisMaximum,
                            boolean isDrawAxisYLine,
                            int markViewTarget,
                            int mScreenHeight) {
        this.mLineChart = mLineChart;
        this.lineColors = lineColors;
        this.nameList = nameList;
        this.xValueList = xValueList;
        this.allYValueList = allYValueList;
        this.yAxisMaximum = yAxisMaximum;
        this.isDrawAxisYLine = isDrawAxisYLine;
        this.markViewTarget = markViewTarget;
        this.mScreenHeight = mScreenHeight;
    }

    public void initLineChart() {

        // Removes old data first, so calling initLineChart again on the same chart starts from an
        // empty chart.
        mLineChart.clear();

        // 设置Chart的放大缩小倍数
        mLineChart.setScaleMinima(1, 1);

        //重置Matrix
        mLineChart.getViewPortHandler().refresh(new Matrix(), mLineChart, true);

        // no description text
        Description description = mLineChart.getDescription();
        description.setEnabled(false);

        //设置网格背景
        mLineChart.setDrawGridBackground(true);

        mLineChart.setTouchEnabled(true);

        // X轴拖拽惯性
        mLineChart.setDragDecelerationFrictionCoef(0.9f);

        // 允许拖拽
        mLineChart.setDragEnabled(true);
        //禁止缩放
        mLineChart.setScaleEnabled(false);
        // 不绘制网格背景
        mLineChart.setDrawGridBackground(false);
        //拖拽时高亮
        mLineChart.setHighlightPerDragEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        mLineChart.setPinchZoom(false);

        //设置背景色
        mLineChart.setBackgroundColor(UiUtil.getColor(android.R.color.white));

        // Zooms so that about six labels fill the width. For example, 12 labels give a ratio of 2,
        // so half the x range is visible and the rest is reached by dragging. The zoom is applied
        // on the matrix reset just above, so it does not stack on an earlier call's zoom.
        float ratio = xValueList.length / 6f;
        mLineChart.zoom(ratio, 1f, 0f, 0f);

        // 显示从x轴滑入的动画,1000ms
        mLineChart.animateX(1000, Easing.EasingOption.EaseInSine);

        // 设置偏移量
        mLineChart.setViewPortOffsets(mScreenHeight * 0.0625f, mScreenHeight * 0.025f, mScreenHeight * 0.035f, mScreenHeight * 0.1f);

        //图例专门设置了一个类，Legend，可以设置它的位置，样式等。
        Legend legend = mLineChart.getLegend();
        legend.setEnabled(false);

        //mark view
        switch (markViewTarget) {
            // Each marker gets the same array and list this manager holds, so its tooltip index
            // matches the entries built in setData. A markViewTarget other than the two constants
            // attaches no marker.
            case LEARNING_SITUATION_MARK_VIEW_TARGET:
                CustomLineChartMarkView learningSituationLineChartMarkView = new CustomLineChartMarkView(BaseActivity.getActivity(), R.layout.learning_line_chart_markerview, xValueList, allYValueList);
                learningSituationLineChartMarkView.setChartView(mLineChart);
                mLineChart.setMarker(learningSituationLineChartMarkView);
                break;
            case EXCELLENT_HOMEWORK_MARK_VIEW_TARGET:
                CustomExcellentHomeworkLineChartMarkView excellentHomeworkMarkView = new CustomExcellentHomeworkLineChartMarkView(BaseActivity.getActivity(), R.layout.excellent_homework_line_chart_markerview, xValueList, allYValueList);
                excellentHomeworkMarkView.setChartView(mLineChart);
                mLineChart.setMarker(excellentHomeworkMarkView);
                break;
        }
        // The axes are configured before setData, which assigns the data and ends with invalidate
        // to redraw.
        setChartXAxis();
        setChartYAxis();
        setData();
    }

    /**
     * 设置X轴
     */
    private void setChartXAxis() {
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setLabelRotationAngle(-45f);
        xAxis.setTextColor(UiUtil.getColor(android.R.color.black));
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // More than 5 labels asks for 5 and lets the chart place them. 2 to 5 forces exactly that
        // many, one per index. 0 or 1 passes the length unforced.
        if (xValueList.length > 5) {
            xAxis.setLabelCount(5);
        } else if (xValueList.length > 1) {
            xAxis.setLabelCount(xValueList.length, true);
        } else {
            xAxis.setLabelCount(xValueList.length);
        }
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(UiUtil.getColor(R.color.color_999999));
        xAxis.setAxisLineWidth(1f);

        //->自定义的标签显示在X轴上
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xValueList));
    }

    /**
     * 设置Y轴
     */
    private void setChartYAxis() {

        // The left axis is fixed from 0 to yAxisMaximum, not scaled to the data, so every chart
        // given the same maximum shares one scale.
        YAxis leftAxis = mLineChart.getAxisLeft();
        // 是否显示网格线
        leftAxis.setDrawGridLines(true);
        // 设置网格线颜色
        leftAxis.setGridColor(UiUtil.getColor(R.color.light_line));
        leftAxis.setGridLineWidth(1f);
        // 设置Y轴的刻度最小值0
        leftAxis.setAxisMinimum(0f);

        leftAxis.setLabelCount(5);

        //设置Y轴的最大值
        leftAxis.setAxisMaximum(yAxisMaximum);
        //是否显示Y轴
        leftAxis.setDrawAxisLine(isDrawAxisYLine);
        //设置显示0刻度线
        leftAxis.setDrawZeroLine(true);
        leftAxis.setZeroLineColor(UiUtil.getColor(R.color.t_light_grey));
        leftAxis.setZeroLineWidth(1f);
        //标签
        leftAxis.setTextSize(10f);
        leftAxis.setTextColor(UiUtil.getColor(R.color.level_left_text_color));
        leftAxis.setEnabled(true);
        leftAxis.setAxisLineColor(UiUtil.getColor(R.color.color_999999));
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setXOffset(20f);

        YAxis rightAxis = mLineChart.getAxisRight();
        // Only the left axis is drawn; every data set in setData depends on it.
        rightAxis.setEnabled(false);
        rightAxis.setXOffset(15f);
    }

    /**
     * 设置曲线数据
     */
    private void setData() {

        //重置触摸跟踪
        mLineChart.resetTracking();
        //多个数据集
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        //创建折线
        for (int z = 0; z < nameList.size(); z++) {
            // 每个X位置的取值
            ArrayList<Entry> values = new ArrayList<>();
            // Each series z needs at least xValueList.length values in allYValueList.get(z) and a
            // colour at lineColors.get(z); a shorter list throws IndexOutOfBoundsException. The
            // entry x is the index i, which IndexAxisValueFormatter and the marker both read back
            // as a label index.
            for (int i = 0; i < xValueList.length; i++) {
                values.add(new Entry(i, allYValueList.get(z).get(i)));
            }
            LineDataSet d = new LineDataSet(values, nameList.get(z));
            d.setDrawIcons(false);
            d.setAxisDependency(YAxis.AxisDependency.LEFT);
            //线条颜色
            int color = UiUtil.getColor(lineColors.get(z));
            // The line and its circles share one colour per series.
            d.setColor(color);
            //点颜色
            d.setCircleColor(color);
            //线宽
            d.setLineWidth(1f);
            //点半径
            d.setCircleRadius(4f);
            //当点击点时 竖线显示
            d.setHighlightEnabled(true);

            d.setDrawCircleHole(true);
            //曲线类型
            d.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            //添加折线
            dataSets.add(d);
        }

        LineData data = new LineData(dataSets);
        // Values are not printed beside the points; they are shown only through the marker.
        data.setDrawValues(false);
        mLineChart.setData(data);
        //刷新数据
        mLineChart.invalidate();
    }
}
