/*
 * Builds line charts on a hellocharts LineChartView, either one series (first constructor, then
 * initLineChart) or several series keyed 0, 1, 2 (second constructor, then initLearningLineChart).
 * Each constructor stores its inputs, then turns the raw X labels into mAxisValues and the raw Y
 * values into point lists, so the init method only assembles lines, axes and viewports from those
 * prepared lists. In reverse (ranking) mode a value is plotted as a rounded-up maximum minus the
 * value, so small ranks sit near the top. The single-series chart can also keep an outer
 * ScrollView from stealing mostly-horizontal swipes.
 */
package com.example.administrator.studentsclient.ui.view.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * 描述：折线图设置
 */

public class LineChartUtil {

    private LineChartView lineChart;
    private Context mContext;
    /**
     * Filled once by getAxisPoints in the first constructor; only initLineChart reads it.
     */
    private List<PointValue> mPointValues = new ArrayList<>();//折线图点坐标
    private List<AxisValue> mAxisValues = new ArrayList<>();//折线图X轴坐标
    /**
     * Series index to that series' points, filled by getLearningAxisPoints; each key matches its
     * key in mLearningYValues.
     */
    private Map<Integer, List<PointValue>> mLearningPointValues = new HashMap<>();//学情统计点坐标
    private Map<Integer, List<Float>> mLearningYValues = new HashMap<>();//学情统计折线图Y轴原始坐标
    private List<String> xValues;//折线图X轴原始坐标
    private List<Float> yValues;//折线图Y轴原始坐标
    private String xName, yName;//折线图X轴，Y轴分别代表的含义
    private Float yMax;//折线图Y轴最大值
    private ScrollView sv;//外层滚动视图
    private boolean isCanScroll;//横向能否滚动
    private boolean isReverse;//是否反转折线（排名）

    /**
     * getAxisLables and getAxisPoints run last because they read xValues, yValues, yMax and
     * isReverse. In reverse mode getAxisPoints writes into the yValues list passed here, so the
     * caller's list changes too.
     */
    public LineChartUtil(Context mContext, LineChartView lineChart, List<String> xValues, List<Float> yValues, String xName, String yName, Float yMax, ScrollView sv, boolean isReverse, boolean isCanScroll) {
        this.mContext = mContext;
        this.lineChart = lineChart;
        this.xValues = xValues;
        this.yValues = yValues;
        this.xName = xName;
        this.yName = yName;
        this.yMax = yMax;
        this.sv = sv;
        this.isReverse = isReverse;
        this.isCanScroll = isCanScroll;
        getAxisLables();
        getAxisPoints();
    }

    /**
     * Series keys must run 0, 1, 2 … with no gaps, because getLearningAxisPoints looks each one up
     * by a counting index. sv and yName stay unset, so this object has no touch handling or Y axis
     * name.
     */
    public LineChartUtil(Context mContext, LineChartView lineChart, List<String> xValues, Map<Integer, List<Float>> mLearningYValues, Float yMax, boolean isReverse, boolean isCanScroll) {
        this.mContext = mContext;
        this.lineChart = lineChart;
        this.xValues = xValues;
        this.mLearningYValues = mLearningYValues;
        this.yMax = yMax;
        this.isReverse = isReverse;
        this.isCanScroll = isCanScroll;
        getAxisLables();
        getLearningAxisPoints();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initLearningLineChart() {
        lineChart.setVisibility(View.VISIBLE);
        List<Line> lines = new ArrayList<>();//折线集合
        // Both arrays have three entries, so at most three series can be drawn; a fourth index
        // would go past their end.
        int[] colorRes = new int[]{R.color.text_green, R.color.line_bg, R.color.colorAccent};
        ValueShape[] shapes = new ValueShape[]{ValueShape.CIRCLE, ValueShape.SQUARE, ValueShape.DIAMOND};
        for (int i = 0; i < mLearningPointValues.size(); i++) {
            Line line = new Line(mLearningPointValues.get(i))
                    .setColor(UiUtil.getColor(colorRes[i]));  //折线的颜色
            line.setShape(shapes[i]);  //折线上点的形状
            line.setCubic(true);  //折线是否平滑
            line.setFilled(false);  //是否填充折线下方区域
            line.setHasLabels(false);  //是否有数据点标注
            line.setHasLabelsOnlyForSelected(true);  //点击数据点时是否显示标注
            line.setHasLines(true);  //是否用线显示
            line.setHasPoints(true);  //是否显示圆点
            line.setPointRadius(4); //点的大小
            line.setStrokeWidth(1);
            line.setPointColor(UiUtil.getColor(colorRes[i]));
            lines.add(line);
        }

        LineChartData data = new LineChartData();
        data.setLines(lines);//把线条集合设置到LineChartData里面去
        //坐标轴
        Axis axisX = new Axis();
        axisX.setTextColor(mContext.getResources().getColor(R.color.t_grey));
        axisX.setTextSize(10);  //字体大小
        axisX.setValues(mAxisValues);  //x轴标注
        axisX.setMaxLabelChars(getMaxXLength());//最多可显示字符长度
        axisX.setHasTiltedLabels(true);//设置倾斜显示
        axisX.setHasSeparationLine(true);// 是否分割线
        data.setAxisXBottom(axisX); //添加X轴自定义标注
        //Y轴
        Axis axisY = new Axis();
        axisY.setMaxLabelChars(7);
        ArrayList<AxisValue> axisValuesY = new ArrayList<>();
        // Y ticks step by 10 when that needs at most five steps, else by 20. For example yMax 45
        // gives 4.5 plus 1, cast to 5, so ticks 50, 40 … 0. yMax 85 gives 9 steps of 10, so it
        // uses steps of 20: 4.25 plus 1 gives 5, so ticks 100, 80 … 0.
        float quotient = yMax / 10;
        float remainder = yMax % 10;
        int count = (int) ((0 == remainder ? 0 : 1) + quotient);
        if (count <= 5) {
            // Ticks are added from the top value down to 0. Each label is the integer part of its
            // tick value.
            for (float i = 0; i <= count; i += 1) {
                axisValuesY.add(new AxisValue((count - i) * 10).setLabel("" + new Float((count - i) * 10).intValue()));   //Y轴标注
            }
        } else {
            float quotient20 = yMax / 20;
            float remainder20 = yMax % 20;
            int count20 = (int) ((0 == remainder20 ? 0 : 1) + quotient20);
            for (float i = 0; i <= count20; i += 1) {
                axisValuesY.add(new AxisValue((count20 - i) * 20).setLabel("" + new Float((count20 - i) * 20).intValue()));   //Y轴标注
            }
        }
        axisY.setValues(axisValuesY);
        axisY.setTextSize(10);
        axisY.setHasLines(true);
        axisY.setHasSeparationLine(false);
        axisY.setTextColor(mContext.getResources().getColor(R.color.t_grey));

        data.setAxisYLeft(axisY);  //Y轴设置在左边
        //把数据设置进图表
        lineChart.setInteractive(true);//是否和手势产生交互
        lineChart.setZoomEnabled(false);//可否用手势缩放图表
        lineChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        lineChart.setLineChartData(data);
        lineChart.setVisibility(View.VISIBLE);

        // Series 0 alone sets the vertical zoom. Its sorted first and last entries give its
        // minimum and maximum.
        if (0 != xValues.size() || 0 != mLearningYValues.get(0).size()) {
            List<Float> sortList = new ArrayList<>();
            for (Float str : mLearningYValues.get(0)) {
                sortList.add(str);
            }
            Collections.sort(sortList);//排序
            if (null != yMax) {
                float maxs;
                // Rounds yMax up to the next multiple of 10, for example 73 becomes 73 - 3 + 10 =
                // 80; an exact multiple stays as it is.
                if (0 != yMax % 10) {
                    float mm = yMax % 10;
                    maxs = yMax - mm + 10;
                } else {
                    maxs = yMax;
                }

                // The full chart area spans 1.25 times the rounded maximum, so with maxs 80 its
                // top is 100, leaving room above the highest point. A single point sits at x 0.5,
                // so its range is widened to 1.
                Viewport maxViewport = new Viewport(lineChart.getMaximumViewport());//设置折线图最大视图范围
                maxViewport.top = 1.25f * maxs;
                maxViewport.left = 0f;
                maxViewport.right = mAxisValues.size() == 1 ? 1f : mAxisValues.size() - 0.9f;
                maxViewport.bottom = 0f;
                lineChart.setMaximumViewport(maxViewport);

                //当前视图最多显示五个折线点
                Viewport currentViewport = new Viewport(
                        0,
                        (lineChart.getMaximumViewport().height() * maxs) / (sortList.get(sortList.size() - 1) - sortList.get(0)),
                        (xValues.size() > 5 ? 5 : xValues.size()),
                        0);
                // The visible window is at most five points wide. Its top is the full height
                // scaled by maxs over the spread of series 0. For example height 100, maxs 80 and
                // values 20 to 60 give 100 * 80 / 40 = 200.
                lineChart.setCurrentViewport(currentViewport);//当前视图范围
                lineChart.moveTo(mAxisValues.size() - 0.4f, 0f);//指定显示某个点
            }
            // Runs even when yMax is null, and leaves the visible window at the left edge so the
            // first points show.
            lineChart.moveTo(0f, 0f);//指定显示某个点
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initLineChart() {
        lineChart.setVisibility(View.VISIBLE);

        // A single filled, straight-edged series whose points carry their labels at all times.
        Line line = new Line(mPointValues).setColor(UiUtil.getColor(R.color.pervious_exam_base_blue))  //折线的颜色
                .setCubic(false);//曲线是否平滑
        List<Line> lines = new ArrayList<>();
        line.setShape(ValueShape.CIRCLE);  //折线上点的形状 这里是圆形
        line.setCubic(false);  //折线是否平滑
        line.setFilled(true);  //是否填充折线下方区域
        line.setHasLabels(true);  //是否有数据点标注
        line.setHasLabelsOnlyForSelected(false);  //点击数据点时是否显示标注
        line.setHasLines(true);  //是否用线显示
        line.setHasPoints(true);  //是否显示圆点
        line.setPointRadius(5); //点的大小
        line.setPointColor(UiUtil.getColor(R.color.pervious_exam_base_blue));
        lines.add(line);

        LineChartData data = new LineChartData();
        data.setLines(lines);//把线条集合设置到LineChartData里面去
        //坐标轴
        Axis axisX = new Axis();
        axisX.setTextColor(mContext.getResources().getColor(R.color.t_grey));
        axisX.setTextSize(10);  //字体大小
        axisX.setValues(mAxisValues);  //x轴标注
        axisX.setMaxLabelChars(getMaxXLength());//最多可显示字符长度
        axisX.setHasTiltedLabels(true);//设置倾斜显示
        data.setAxisXBottom(axisX); //添加X轴自定义标注
        //Y轴
        Axis axisY = new Axis();
        ArrayList<AxisValue> axisValuesY = new ArrayList<>();

        axisY.setName(yName);
        axisY.setMaxLabelChars(7);//最多可显示字符长度
        // Ranking mode: the top tick sits at count*10 - 1 and reads "1", and the lower ticks read
        // 10, 20 …. For example yMax 30 gives ticks 29 "1", 20 "10", 10 "20" and 0 "30". These
        // match getAxisPoints, which plots rank r at 30 - r.
        if (isReverse) {
            float quotient = yMax / 10;
            float remainder = yMax % 10;
            int count = (int) ((0 == remainder ? 0 : 1) + quotient);
            for (float i = 0; i <= count; i += 1) {
                if (i == 0) {
                    axisValuesY.add(new AxisValue((count - i) * 10 - 1).setLabel("1"));   //Y轴标注
                } else {
                    axisValuesY.add(new AxisValue((count - i) * 10).setLabel("" + new Float(10 * i).intValue()));   //Y轴标注
                }
            }
        } else {
            // Score mode: one blank tick per whole unit from 0 to yMax, with zero label width, so
            // only the axis name shows.
            for (float i = 0; i <= yMax; i += 1) {
                axisValuesY.add(new AxisValue(i).setLabel(""));   //Y轴标注
            }
            // This replaces the yName set above.
            axisY.setName(UiUtil.getString(R.string.my_marks));
            axisY.setMaxLabelChars(0);//最多可显示字符长度
        }
        axisY.setValues(axisValuesY);
        axisY.setTextSize(10);
        axisY.setTextColor(mContext.getResources().getColor(R.color.t_grey));

        data.setAxisYLeft(axisY);  //Y轴设置在左边
        //把数据设置进图表
        lineChart.setInteractive(true);//是否和手势产生交互
        lineChart.setZoomEnabled(false);//可否用手势缩放图表
        lineChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        lineChart.setLineChartData(data);
        lineChart.setVisibility(View.VISIBLE);

        if (0 != xValues.size() || 0 != yValues.size()) {
            List<Float> sortList = new ArrayList<>();
            for (Float str : yValues) {
                sortList.add(str);
            }
            Collections.sort(sortList);//排序
            if (null != yMax) {
                float maxs;
                // Ranking mode rounds the maximum up to a multiple of 10, score mode to a multiple
                // of 100, for example 150 becomes 200 and the top becomes 250.
                if (isReverse) {
                    if (0 != yMax % 10) {
                        float mm = yMax % 10;
                        maxs = yMax - mm + 10;
                    } else {
                        maxs = yMax;
                    }
                } else {
                    if (0 != yMax % 100) {
                        float mm = yMax % 100;
                        maxs = yMax - mm + 100;
                    } else {
                        maxs = yMax;
                    }
                }

                Viewport maxViewport = new Viewport(lineChart.getMaximumViewport());//设置折线图最大视图范围
                maxViewport.top = 1.25f * maxs;
                maxViewport.left = 0f;
                maxViewport.right = mAxisValues.size() == 1 ? 1f : mAxisValues.size() - 0.9f;
                maxViewport.bottom = 0f;
                lineChart.setMaximumViewport(maxViewport);

                Viewport currentViewport;
                // A scrollable chart shows at most two points at a time, otherwise at most five.
                if (isCanScroll) {
                    currentViewport = new Viewport(
                            0,
                            (lineChart.getMaximumViewport().height() * maxs) / (sortList.get(sortList.size() - 1) - sortList.get(0)),
                            (xValues.size() > 2 ? 2 : xValues.size()),
                            0);
                } else {
                    currentViewport = new Viewport(
                            0,
                            (lineChart.getMaximumViewport().height() * maxs) / (sortList.get(sortList.size() - 1) - sortList.get(0)),
                            (xValues.size() > 5 ? 5 : xValues.size()),
                            0);
                }
                lineChart.setCurrentViewport(currentViewport);//当前视图范围
                lineChart.moveTo(mAxisValues.size() - 0.4f, 0f);//指定显示某个点
            }
            lineChart.moveTo(0f, 0f);//指定显示某个点
            if (null != sv) {
                // Only set when an outer ScrollView was given. It returns false, so the chart
                // still gets every event for its own scrolling.
                lineChart.setOnTouchListener(new View.OnTouchListener() {
                    // The listener keeps the last finger position across events. ratio weights
                    // horizontal motion against vertical.
                    float ratio = 1.8f;
                    float x0 = 0;//记录手指上次的横坐标。
                    float y0 = 0;//记录手指上次的纵坐标。

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            //当手指按下的时候
                            case MotionEvent.ACTION_DOWN:
                                x0 = event.getX();
                                y0 = event.getY();
                                break;
                            //当手指移动的时候
                            case MotionEvent.ACTION_MOVE:
                                //获取当前手指的横坐标。
                                float x = event.getX();
                                //获取当前手指的纵坐标。
                                float y = event.getY();
                                float dx = Math.abs(x - x0);//计算手指水平滑动的距离
                                float dy = Math.abs(y - y0);//计算手指竖直滑动的距离
                                // The stored position is updated on every move, so dx and dy
                                // measure the step since the last event, not since the finger went
                                // down.
                                x0 = event.getX();
                                y0 = event.getY();
                                //以横向滑动为主时禁止外层ScrollView拦截事件
                                sv.requestDisallowInterceptTouchEvent(ratio * dx > dy);
                                break;
                        }
                        return false;
                    }
                });
            }
        }
    }

    /**
     * 描述：获取X轴的显示坐标
     */
    private void getAxisLables() {
        // A lone label is placed at x 0.5, matching the lone point in the point builders.
        // Otherwise label i sits at x i. Each label text is passed through StringUtil.getSubStr
        // with 16.
        for (int i = 0; i < xValues.size(); i++) {
            if (xValues.size() == 1) {
                mAxisValues.add(new AxisValue(i + 0.5f).setLabel(StringUtil.getSubStr(xValues.get(i), 16)));
            } else {
                mAxisValues.add(new AxisValue(i).setLabel(StringUtil.getSubStr(xValues.get(i), 16)));
            }
        }
    }

    /**
     * 描述：获取坐标点
     */
    private void getAxisPoints() {
        NumberFormat nbf = NumberFormat.getNumberInstance();
        nbf.setMaximumFractionDigits(2);
        // Ranking mode plots maxs - rank and labels the point with the rank's integer part. A rank
        // of 0 is first replaced by yMax, so it lands at maxs - yMax, the bottom when yMax is a
        // multiple of 10. Score mode plots the value as given, labelled with its float text such
        // as "87.5".
        for (int i = 0; i < yValues.size(); i++) {
            if (isReverse) {

                float maxs;
                if (0 != yMax % 10) {
                    float mm = yMax % 10;
                    maxs = yMax - mm + 10;
                } else {
                    maxs = yMax;
                }

                if (yValues.get(i) == 0f) {
                    yValues.set(i, yMax);
                }

                if (yValues.size() == 1) {
                    mPointValues.add(new PointValue(i + 0.5f, maxs - yValues.get(i)).setLabel("" + new Float(yValues.get(i)).intValue()));
                } else {
                    mPointValues.add(new PointValue(i, maxs - yValues.get(i)).setLabel("" + new Float(yValues.get(i)).intValue()));
                }
            } else {
                if (yValues.size() == 1) {
                    mPointValues.add(new PointValue(i + 0.5f, yValues.get(i)).setLabel("" + String.valueOf(yValues.get(i))));
                } else {
                    mPointValues.add(new PointValue(i, yValues.get(i)).setLabel("" + String.valueOf(yValues.get(i))));
                }
            }
        }
    }

    /**
     * 描述：获取学情分析坐标点
     */
    private void getLearningAxisPoints() {
        NumberFormat nbf = NumberFormat.getNumberInstance();
        nbf.setMaximumFractionDigits(2);
        for (int j = 0; j < mLearningYValues.size(); j++) {
            // The same rules as getAxisPoints, applied to each series in turn. In ranking mode the
            // zero replacement writes into the caller's series lists.
            List<Float> yValues = mLearningYValues.get(j);
            List<PointValue> pointValues = new ArrayList<>();
            for (int i = 0; i < yValues.size(); i++) {
                if (isReverse) {

                    float maxs;
                    if (0 != yMax % 10) {
                        float mm = yMax % 10;
                        maxs = yMax - mm + 10;
                    } else {
                        maxs = yMax;
                    }

                    if (yValues.get(i) == 0f) {
                        yValues.set(i, yMax);
                    }

                    if (yValues.size() == 1) {
                        pointValues.add(new PointValue(i + 0.5f, maxs - yValues.get(i)).setLabel("" + new Float(yValues.get(i)).intValue()));
                    } else {
                        pointValues.add(new PointValue(i, maxs - yValues.get(i)).setLabel("" + new Float(yValues.get(i)).intValue()));
                    }
                } else {
                    if (yValues.size() == 1) {
                        pointValues.add(new PointValue(i + 0.5f, yValues.get(i)).setLabel("" + String.valueOf(yValues.get(i))));
                    } else {
                        pointValues.add(new PointValue(i, yValues.get(i)).setLabel("" + String.valueOf(yValues.get(i))));
                    }
                }
            }
            mLearningPointValues.put(j, pointValues);
        }
    }

    /**
     * True only when the list holds at least one element and all elements are equal by equals and
     * hashCode. An empty list gives false.
     */
    public static boolean name(List list) {
        Set set = new HashSet<>(list);
        return set.size() == 1;
    }

    /**
     * Returns the length of the longest raw X value, with the first one winning a tie, or 3 when
     * there are none. The length is used as the X axis' label width.
     */
    private int getMaxXLength() {
        int xLength = 3;
        int position = 0;
        for (int i = 0; i < xValues.size(); i++) {
            if (xValues.get(i).length() > xValues.get(position).length()) {
                position = i;
            }
        }
        if (xValues.size() > 0) {
            xLength = xValues.get(position).length();
        }
        return xLength;
    }
}
