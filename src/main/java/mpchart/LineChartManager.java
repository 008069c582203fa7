/*
 * Configures an MPAndroidChart line chart to plot one class-ranking line over a list of homework
 * records, with ranks on an inverted left axis so first place is drawn at the top. The constructor
 * sets up the axes, marker and legend once, and passes the record list to
 * LinesOptionsAxisValueFormatter for the x-axis time labels. showLineChart later turns the same
 * list into chart entries, so label i and point i describe the same record. A second call on the
 * same chart only replaces the values of the existing first data set.
 */
package mpchart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.ExcellentHomeworkLinechartBean;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

//      图表实现类
public class LineChartManager {
    /**
     * The chart this manager configures and later fills; showLineChart reuses its data when the
     * chart already holds a data set.
     */
    private LineChart lineChart;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private XAxis xAxis;

    /**
     * Records that supply both the x-axis labels and the plotted ranks, matched by list index.
     */
    private List<ExcellentHomeworkLinechartBean.DataBean> list;

    // 单条线
    public LineChartManager(LineChart lineChart, Context context, List<ExcellentHomeworkLinechartBean.DataBean> list) {
        this.lineChart = lineChart;
        this.list = list;

        //自定义X轴数据显示,左边Y轴数据显示,右边Y轴数据显示,触摸点击显示数据,数据描述，X、Y轴网格是否显示，大小缩放
        //不绘制网格背景
        lineChart.setDrawGridBackground(false);
        //禁止显示右下角描述——系统默认显示
        lineChart.getDescription().setEnabled(false);
        //禁止触摸
        lineChart.setTouchEnabled(false);
        //拖拽
        lineChart.setDragEnabled(true);
        //缩放
        lineChart.setScaleEnabled(true);
        //设置为true，则图表在x轴和y轴上的比例相同
        lineChart.setPinchZoom(true);
        // x坐标轴显示
        XAxis xAxis = lineChart.getXAxis();
        // 设置x轴显示的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //MPChart在点线和点之间留有很大的空间。我们可以设置一个最小值，即x轴和点之间的最小距离，以避免第一个点被x轴覆盖。
        xAxis.setAxisMinimum(0f);
        // Pulls the first and last x labels inward so they are not cut off at the chart edges.
        xAxis.setAvoidFirstLastClipping(true);
        //不绘制网格线
        xAxis.setDrawGridLines(false);
        //X轴最小间隔为1
        xAxis.setGranularity(1f);
        //x轴数据补充
        LinesOptionsAxisValueFormatter linesOptionsAxisValueFormatter = new LinesOptionsAxisValueFormatter(lineChart);
        // setDatas calls size() on the list, so the list must be non-null when the manager is
        // built; an empty list is handled later in showLineChart.
        linesOptionsAxisValueFormatter.setDatas(this.list);
        xAxis.setValueFormatter(linesOptionsAxisValueFormatter);

        // 获取左边的轴线
        YAxis leftAxis = lineChart.getAxisLeft();
        // 是否反向，默认 false：从底向上递增，true：逆向显示
        leftAxis.setInverted(true);
        //Y轴，最低值范围,显示从1开始
        leftAxis.setAxisMinimum(1f);
        //Y轴，最大值范围,根据班级总人数
        if (this.list.size()>0){
            // Only the first record's total class size is read, e.g. totalNum 45 gives an axis
            // running from 1 at the top to 45 at the bottom; with an empty list the chart picks
            // the maximum itself.
            leftAxis.setAxisMaximum(this.list.get(0).getTotalNum());
        }
        //距离底部的距离,使坐标更加明显
        leftAxis.setSpaceMin(5f);

        // 获取右边的轴线
        YAxis rightAxis = lineChart.getAxisRight();
        // 是否绘制Y轴
        rightAxis.setDrawAxisLine(true);
        // 不绘制网格线
        rightAxis.setDrawGridLines(false);
        // 把右边轴线文字设置为透明
        rightAxis.setTextColor(Color.TRANSPARENT);
        // Labels stay outside the plot; with the transparent text and the offset below, this
        // leaves blank space on the right side.
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //这段代码可以把右边的线向右平移，开辟出Y轴数据显示的空间
       rightAxis.setXOffset(15f);


        //自定义弹窗样式--点击
        MyMarkerView mv = new MyMarkerView(context, R.layout.custom_line_marker_view);
        // The marker is given the chart so it can keep itself within the chart bounds when drawn.
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
        //数据显示动画
        lineChart.animateX(0);
        //图例样式设置
        Legend l = lineChart.getLegend();
        // 图例形状
        l.setForm(Legend.LegendForm.LINE);
        //垂直位置
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);

        // 位置坐标
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        // 水平显示
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //默认放在绘制区域内，设置了false会放在绘制区域外
        l.setDrawInside(false);
        // 显示样式
        l.setForm(Legend.LegendForm.CIRCLE);
        // 图例形状大小
        l.setFormSize(9f);
        //字体大小
        l.setTextSize(11f);

        // Horizontal gap between legend entries.
        l.setXEntrySpace(10f);


    }

    /**
     * 展示曲线
     */
    public void showLineChart() {
        // Each record becomes one entry whose x is its list index, the same index the axis
        // formatter uses for its label.
        ArrayList<Entry> values = new ArrayList<>();
        if (list == null || list.size() == 0) {
            // With no records a single point at (0, 0) is plotted, so a data set is always passed
            // to the chart.
            values.add(new Entry(0, 0, null));
        } else {
            // A rank of 0 stands for an unsubmitted homework and is replaced by the class total,
            // which plots it at last place: rank 0 with totalNum 45 gives y = 45, while rank 7
            // gives y = 7.
            for (int i = 0; i < list.size(); i++) {
                //未交用总人数代替
                values.add(
                        new Entry(i, list.get(i).getClassRank() == 0
                                ? list.get(i).getTotalNum()
                                : list.get(i).getClassRank()
                                , null));
            }
        }

        // Reuse path: if the chart already holds data, only the first data set's values are
        // swapped, and the data and the chart are told to recompute; the styling and formatter
        // from the first call stay in place.
        LineDataSet set1;
        //数据对象添加数据集
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            //数据不为空,则为数据重新设置值
            set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            //数据.通知数据变化
            lineChart.getData().notifyDataChanged();
            //折线图.通知数据变化
            lineChart.notifyDataSetChanged();
        } else {
            //创建新的数据,并设置数据
            set1 = new LineDataSet(values, "");
            //创建自定义格式化器
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Every entry here is created with null data, so the equals check fails and
                    // the y value is shown as a truncated integer, e.g. 12.0 becomes "12".
                    return "暂无排名".equals((String) entry.getData()) ? "暂无排名" : (int) entry.getY() + "";
                }
            });
            //折线处指示点
            set1.setDrawCircles(true);
            //折线颜色
            set1.setColor(UiUtil.getColor(R.color.line_color_circle));
            //折线点1.色彩
            set1.setCircleColor(UiUtil.getColor(com.luck.picture.lib.R.color.line_color));
            //折线点2.色彩
            set1.setFillColor(UiUtil.getColor(R.color.line_color_fill));
            //折线宽度
            set1.setLineWidth(1f);
            //设置折线上的圆点大小
            set1.setCircleRadius(3f);
            //圆点不绘制空心
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(false);

            //图例线宽
            set1.setFormLineWidth(1f);
            //表示线条样式
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            //图例符号的直径
            set1.setFormSize(15.f);

            //创建数据集合，并添加数据集
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            //创建线并赋值到图表
            LineData data = new LineData(dataSets);
            //数据最小值为0
            lineChart.getAxisLeft().setAxisMinimum(0f);
            lineChart.getAxisLeft();

            //给图表设置数据
            lineChart.setData(data);
        }

    }
}
