/*
 * Draws a single-series hellocharts column chart in which each y value becomes one blue column
 * against a fixed 10 to 40 grade scale. The caller passes the chart view and both lists to the
 * constructor, then calls initColumnChart. That method builds the columns, the bottom and left
 * axes and both viewports, and pushes them into the view in one pass. Column i pairs with bottom
 * label i by index, and the chart width follows the number of x labels.
 */
package com.example.administrator.studentsclient.ui.view.common;

import android.graphics.Color;
import android.view.View;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.formatter.ColumnChartValueFormatter;
import lecho.lib.hellocharts.formatter.SimpleColumnChartValueFormatter;
import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * Description: ColumnCharView优劣势
 */
public class AdvantagesDisadvantagesUtil {
    private ColumnChartView columnChart;
    private List<String> xValues;
    private List<Float> yValues;
    private String xName;
    private String yName;
    private float mScore;

    /**
     * Keeps the given lists by reference; they are only read when initColumnChart runs.
     */
    public AdvantagesDisadvantagesUtil(ColumnChartView columnChart, List<String> xValues, List<Float> yValues) {
        this.columnChart = columnChart;
        this.xValues = xValues;
        this.yValues = yValues;
    }

    public void setScore(float score) {
        mScore = score;
    }

    //画柱状图
    public void initColumnChart() {
        List<Column> columns = new ArrayList<>();

        // A null y value still yields a column, drawn at height 0 with an empty label, so the
        // column count equals yValues.size().
        for (int i = 0; i < yValues.size(); i++) {
            List<SubcolumnValue> values = new ArrayList<>();
            SubcolumnValue subcolumnValue = new SubcolumnValue();
            subcolumnValue.setValue(yValues.get(i) != null ? yValues.get(i) : 0f).setColor(UiUtil.getColor(R.color.base_blue));

            if (yValues.get(i) != null) {
                // Only the tens 10, 20, 30 and 40 get a grade label. intValue truncates, so 30.9
                // takes the 30 label, while 25 or 50 match no case and get no label.
                switch (yValues.get(i).intValue()) {
                    case 10:
                        subcolumnValue.setLabel(UiUtil.getString(R.string.P0203_tv_fail));
                        break;
                    case 20:
                        subcolumnValue.setLabel(UiUtil.getString(R.string.P0203_tv_pass));
                        break;
                    case 30:
                        subcolumnValue.setLabel(UiUtil.getString(R.string.P0203_tv_good));
                        break;
                    case 40:
                        subcolumnValue.setLabel(UiUtil.getString(R.string.P0203_tv_excellent));
                        break;
                }
            } else {
                subcolumnValue.setLabel("");
            }
            values.add(subcolumnValue);
            Column column = new Column(values);

            // Labels show only for the column the user selects, which is why the chart is made
            // interactive below.
            column.setHasLabelsOnlyForSelected(true);
            ColumnChartValueFormatter chartValueFormatter = new SimpleColumnChartValueFormatter(100);

            column.setFormatter(chartValueFormatter);
            columns.add(column);
        }

        ColumnChartData columnChartData = new ColumnChartData(columns);

        columnChartData.setFillRatio(0.6f);

        Axis axisBottom = new Axis();

        List<AxisValue> xAxisValues = new ArrayList<>();

        for (int i = 0; i < xValues.size(); i++) {
            xAxisValues.add(new AxisValue(i).setLabel(xValues.get(i)));
        }

        axisBottom.setValues(xAxisValues);

        axisBottom.setHasTiltedLabels(true);
        axisBottom.setTextColor(UiUtil.getColor(R.color.t_grey));
        columnChartData.setAxisXBottom(axisBottom);

        // The left axis shows only these four grade ticks, the same values the switch above
        // labels.
        Axis axisY = new Axis().setHasLines(true);
        ArrayList<AxisValue> axisValuesY = new ArrayList<>();
        axisValuesY.add(new AxisValue(40).setLabel(UiUtil.getString(R.string.P0203_tv_excellent)));
        axisValuesY.add(new AxisValue(30).setLabel(UiUtil.getString(R.string.P0203_tv_good)));
        axisValuesY.add(new AxisValue(20).setLabel(UiUtil.getString(R.string.P0203_tv_pass)));
        axisValuesY.add(new AxisValue(10).setLabel(UiUtil.getString(R.string.P0203_tv_fail)));
        axisY.setValues(axisValuesY);
        axisY.setTextColor(Color.BLACK);
        axisY.setMaxLabelChars(6);

        // This grey replaces the black set above, so grey is what the axis ends up with.
        axisY.setTextColor(UiUtil.getColor(R.color.t_grey));
        columnChartData.setAxisYLeft(axisY);

        columnChart.setColumnChartData(columnChartData);
        columnChart.setInteractive(true);
        columnChart.setZoomEnabled(false);
        columnChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        columnChart.setVisibility(View.VISIBLE);

        // 最大视图
        Viewport viewportMax = new Viewport(
                (float) (0 - 0.7),
                (int) (10 * Math.ceil(5)),
                xValues.size(),
                0);
        // The maximum viewport spans x from -0.7 to the number of x labels and y from 0 to 50,
        // since 10 * ceil(5) is 50. The negative left edge leaves room before column 0.
        columnChart.setMaximumViewport(viewportMax);

        // 当前显示视图窗口大小
        final Viewport viewport = new Viewport(
                (float) (0 - 0.7),
                (int) (10 * Math.ceil((double) columnChart.getMaximumViewport().height() * 1.5 / 10)),
                xValues.size(),
                0);
        // The top is derived from the maximum viewport just set: height 50 * 1.5 = 75, divided by
        // 10 is 7.5, ceil gives 8, so the current window reaches 80.
        columnChart.setCurrentViewport(viewport);
    }
}
