/*
 * Maps x-axis values to shortened homework-time labels kept in a list, and returns an empty string
 * for any value with no label.
 */
package mpchart;

import com.example.administrator.studentsclient.bean.homework.excellenhomework.ExcellentHomeworkLinechartBean;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class LinesOptionsAxisValueFormatter implements IAxisValueFormatter {

    private BarLineChartBase<?> chart;
    protected ArrayList<String> mDatas = new ArrayList<>();

    public LinesOptionsAxisValueFormatter(BarLineChartBase<?> chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        String str = "";
        // The value is truncated to an index, so 1.9 reads label 1; negatives are rejected first
        // because (int) -0.5 would become index 0.
        if (mDatas != null && mDatas.size() > 0 && value >= 0 && mDatas.size() > (int) value && mDatas.get((int) value) != null) {
            str =  mDatas.get((int) value);
        }
        return str;
    }

    public ArrayList<String> getmDatas() {
        return this.mDatas;
    }

    public void setDatas(List<ExcellentHomeworkLinechartBean.DataBean> list) {
        // Clearing first makes repeated calls replace the labels rather than append to them; label
        // j comes from record j.
        this.mDatas.clear();
        for (int j = 0; j < list.size(); j++) {
            String homeworkTime = list.get(j).getHomeworkTime();
            //缩短x轴数值
            mDatas.add(StringUtil.getSubStr(homeworkTime,14));
        }
    }


}
