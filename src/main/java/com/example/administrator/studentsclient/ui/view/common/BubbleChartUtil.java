/*
 * Draws a hellocharts bubble chart in which each y value becomes an equally sized blue bubble at x
 * index i, against a fixed 10 to 40 grade scale. The constructor stores the lists and at once
 * fills mPointValues with integer labels. initBubbleChart then builds the axes, bubbles and
 * viewports and hands them to the view. yValues must be non-null from construction on. A null
 * xValues gives no bottom labels and a zero-width viewport.
 */
package com.example.administrator.studentsclient.ui.view.common;

import android.graphics.Color;
import android.graphics.Typeface;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.BubbleChartData;
import lecho.lib.hellocharts.model.BubbleValue;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.BubbleChartView;

/**
 * Description: 泡泡图工具类
 */
public class BubbleChartUtil {

  private BubbleChartView bubbleChart;
  private List<PointValue> mPointValues = new ArrayList<>();
  private List<AxisValue> mAxisValues = new ArrayList<>();
  private List<String> xValues;
  private List<Float> yValues;

  public BubbleChartUtil(BubbleChartView bubbleChart, List<String> xValues, List<Float> yValues) {
    this.bubbleChart = bubbleChart;
    this.xValues = xValues;
    this.yValues = yValues;
    getAxisPoints();
  }

  /**
   * 泡泡图初始化
   */
  public void initBubbleChart() {
    // Touch interaction and value selection are off; only horizontal container scrolling stays
    // enabled.
    bubbleChart.setZoomEnabled(false);
    bubbleChart.setInteractive(false);
    bubbleChart.setValueSelectionEnabled(false);
    bubbleChart.setZoomEnabled(false);
    bubbleChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
    List<BubbleValue> pointValues = new ArrayList<>();
    Axis axisY = new Axis().setHasLines(true);
    Axis axisX = new Axis();
    List<AxisValue> axisValuesX = new ArrayList<>();
    ArrayList<AxisValue> axisValuesY = new ArrayList<>();
    if (xValues != null) {
      for (int i = 0; i < xValues.size(); i++) {
        // Each x label goes through StringUtil.getSubStr with a limit of 12 before display.
        axisValuesX.add(new AxisValue(i).setLabel(StringUtil.getSubStr(xValues.get(i), 12)));
      }
    }
    axisValuesY.add(new AxisValue(40).setLabel(UiUtil.getString(R.string.P0203_tv_excellent)));
    axisValuesY.add(new AxisValue(30).setLabel(UiUtil.getString(R.string.P0203_tv_good)));
    axisValuesY.add(new AxisValue(20).setLabel(UiUtil.getString(R.string.P0203_tv_pass)));
    axisValuesY.add(new AxisValue(10).setLabel(UiUtil.getString(R.string.P0203_tv_fail)));
    axisX.setValues(axisValuesX);
    axisY.setValues(axisValuesY);
    axisX.setLineColor(UiUtil.getColor(R.color.pervious_exam_base_blue));
    axisY.setLineColor(UiUtil.getColor(R.color.pervious_exam_base_blue));

    axisX.setTextColor(Color.BLACK);
    axisY.setTextColor(Color.BLACK);

    axisX.setTextSize(12);
    axisX.setTypeface(Typeface.DEFAULT);

    axisX.setHasLines(false);
    axisY.setHasLines(true);
    axisY.setMaxLabelChars(6);
    axisX.setInside(false);
    // Every bubble gets z value 1, so size carries no data; setBubbleScale and setMinBubbleRadius
    // below decide how large they draw.
    for (int i = 0; i < yValues.size(); i++) {
      BubbleValue v = new BubbleValue(i, yValues.get(i), 1);
      v.setColor(UiUtil.getColor(R.color.pervious_exam_base_blue));
      pointValues.add(v);
    }
    BubbleChartData bubbleDate = new BubbleChartData(pointValues);
    bubbleDate.setBubbleScale(0.3f);
    bubbleDate.setHasLabelsOnlyForSelected(false);
    bubbleDate.setMinBubbleRadius(3);
    bubbleDate.setValueLabelsTextColor(Color.BLACK);
    bubbleDate.setValueLabelTextSize(10);
    bubbleDate.setValueLabelTypeface(Typeface.MONOSPACE);
    bubbleDate.setAxisYLeft(axisY);
    bubbleDate.setAxisXBottom(axisX);
    bubbleChart.setBubbleChartData(bubbleDate);
    // Counts x labels, not y values, so the viewport width follows the label list and is 0 when
    // xValues is null.
    int xCount = xValues != null ? xValues.size() : 0;
    // 最大视图
    Viewport viewportMax = new Viewport(
        (float) (0 - 0.4),
        (float) (0 + 50),
        xCount,
        0);
    // Both viewports span x from -0.4 to xCount and y from 0 to 50, so the top grade tick at 40
    // sits below the upper edge.
    bubbleChart.setMaximumViewport(viewportMax);

    // 当前显示视图窗口大小
    final Viewport viewport = new Viewport(
        (float) (0 - 0.4),
        (float) (0 + 50),
        xCount,
        0);
    bubbleChart.setCurrentViewport(viewport);
    // Moves the view toward the last x position.
    bubbleChart.moveTo(xCount - 0.4f, 0);
  }

  /**
   * 生成各点的坐标及标签
   */
  private void getAxisPoints() {
    // Labels keep only the truncated integer part, so 32.7 becomes "32".
    for (int i = 0; i < yValues.size(); i++) {
      mPointValues.add(new PointValue(i, yValues.get(i)).setLabel(new Float(yValues.get(i)).intValue() + ""));
    }
  }
}
