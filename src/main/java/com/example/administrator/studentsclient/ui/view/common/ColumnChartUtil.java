/*
 * Draws a hellocharts column chart from a list of per-column value lists, with x labels and axis
 * names supplied by the caller. A one-value column is a single blue bar labelled with its integer
 * part, recolored when mScore falls inside that column's numeric range label. A two-value column
 * shows a red and a blue subcolumn whose labels appear only when selected. setScore must run
 * before initColumnChart for the highlight to use the score. The viewport top is derived from the
 * height the library computes for the data.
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
 * Description: ColumnCharView
 */
public class ColumnChartUtil {
    private ColumnChartView columnChart;
    private List<String> xValues;
    private List<List<Float>> yValues;
    /**
     * Reassigned for every column, so it only ever holds the subcolumns of the column being built.
     */
    private List<SubcolumnValue> values;
    private String xName;
    private String yName;
    private float mScore;

    public ColumnChartUtil(ColumnChartView columnChart, List<String> xValues, List<List<Float>> yValues, String xName, String yName) {
        this.columnChart = columnChart;
        this.xValues = xValues;
        this.yValues = yValues;
        this.xName = xName;
        this.yName = yName;
    }

    public void setScore(float score) {
        mScore = score;
    }

    //画柱状图
    public void initColumnChart() {
        List<Column> columns = new ArrayList<>();
        //在xy轴上添加数据,为了显示我们自己的点的文字
        for (int i = 0; i < yValues.size(); i++) {

            List<Integer> colorList = new ArrayList<>();

            // Colors exist only for one or two values; a column with more makes colorList.get(j)
            // throw IndexOutOfBoundsException at the third value.
            if (yValues.get(i).size() == 1) {
                colorList.add(UiUtil.getColor(R.color.pervious_exam_base_blue));
            } else if (yValues.get(i).size() == 2) {
                colorList.add(UiUtil.getColor(R.color.base_red));
                colorList.add(UiUtil.getColor(R.color.base_blue));
            }
            values = new ArrayList<>();
            for (int j = 0; j < yValues.get(i).size(); j++) {
                SubcolumnValue subcolumnValue = new SubcolumnValue();
                subcolumnValue.setValue(yValues.get(i).get(j)).setColor(colorList.get(j));
                // todo 显示数据前处理
                if (yValues.get(i).size() == 1) {
                    // The label is the text before the last dot of the float's string form, so
                    // 12.0 and 12.5 both become "12".
                    subcolumnValue.setLabel
                            (yValues.get(i).get(j).toString().substring(0, yValues.get(i).get(j).toString().lastIndexOf(".")));
                    // todo 全卷分数相同区间统计特殊处理
                    if (xValues.size() > i) {
                        // Range labels are split on the dash: for "60-70" a score of 70 is
                        // highlighted but 60 is not, since the lower bound is exclusive. A label
                        // without a dash is skipped, and a non-numeric part makes Integer.valueOf
                        // throw NumberFormatException.
                        String[] data = xValues.get(i).split("\\-");
                        if (data.length > 1
                            && data[1] != null
                            && data[0] != null
                            && mScore > Integer.valueOf(data[0]) && mScore <= Integer.valueOf(data[1])) {
                            subcolumnValue.setColor(Color.parseColor("#EDCA37"));
                        }
                    }

                }
                values.add(subcolumnValue);
            }
            Column column = new Column(values);
            // 显示数字
            column.setHasLabels(true);
            ColumnChartValueFormatter chartValueFormatter = new SimpleColumnChartValueFormatter(1);
            column.setFormatter(chartValueFormatter);
            // Two-value columns show labels only when tapped, while single-value columns keep
            // theirs visible.
            if (yValues.get(i).size() == 2) {
                column.setHasLabelsOnlyForSelected(true);
            }
            columns.add(column);
        }

        ColumnChartData columnChartData = new ColumnChartData(columns);

        Axis axisBottom = new Axis();
        Axis axisLeft = new Axis();
        List<AxisValue> xAxisValues = new ArrayList<>();
        for (int i = 0; i < xValues.size(); i++) {
            xAxisValues.add(new AxisValue(i).setLabel(xValues.get(i)));
        }
        axisBottom.setValues(xAxisValues);
        axisBottom.setName(xName);
        axisLeft.setName(yName);
        axisLeft.setTextColor(UiUtil.getColor(R.color.t_grey));
        axisBottom.setHasTiltedLabels(true);
        axisBottom.setTextColor(UiUtil.getColor(R.color.t_grey));
        columnChartData.setAxisXBottom(axisBottom);
        columnChartData.setAxisYLeft(axisLeft);
        columnChart.setColumnChartData(columnChartData);
        columnChart.setInteractive(true);
        columnChart.setZoomEnabled(false);
        columnChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        columnChart.setVisibility(View.VISIBLE);

        // 最大视图
        Viewport viewportMax = new Viewport(
                (float) (0 - 0.7),
                (int) (10 * Math.ceil((double) columnChart.getMaximumViewport().height() * 1.25 / 10)),
                xValues.size(),
                0);
        // The top rounds 1.25 times the library's computed data height up to a multiple of 10. A
        // height of 36 gives 45, then 4.5, ceil 5, top 50.
        columnChart.setMaximumViewport(viewportMax);

        // 当前显示视图窗口大小
        final Viewport viewport = new Viewport(
                (float) (0 - 0.7),
                (int) (10 * Math.ceil((double) columnChart.getMaximumViewport().height() * 1.25 / 10)),
                xValues.size(),
                0);
        // This reads the maximum viewport just set, so it starts from the rounded height: 50 *
        // 1.25 = 62.5, then 6.25, ceil 7, top 70.
        columnChart.setCurrentViewport(viewport);
    }
}
