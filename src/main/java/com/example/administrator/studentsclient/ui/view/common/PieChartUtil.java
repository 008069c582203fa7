/*
 * Draws a ring chart of two values on a hellocharts PieChartView, with the given name in the
 * centre. The constructor only stores the view, the values and the name; initPieChart builds the
 * slices and data and applies them. The list must hold at least two entries.
 */
package com.example.administrator.studentsclient.ui.view.common;

import android.graphics.Color;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * 描述：饼状图设置
 */

public class PieChartUtil {
    private PieChartView pcv;
    private PieChartData pieChardata;
    private List<SliceValue> values;
    private List<Float> list;
    private String name;

    public PieChartUtil(PieChartView pcv, List<Float> list, String name) {
        this.pcv = pcv;
        this.list = list;
        this.name = name;
    }

    public void initPieChart() {

        values = new ArrayList<>();
        // When both values are 0, one grey slice of 100 is drawn so the ring still appears whole.
        // Otherwise the first value is red and the second grey, each sized by its share of their
        // sum.
        if (list.get(0) == 0f && list.get(1) == 0f) {
            SliceValue sliceValue1 = new SliceValue(100, UiUtil.getColor(R.color.tl_underline_color));
            values.add(sliceValue1);
        } else {
            SliceValue sliceValue1 = new SliceValue(list.get(0), UiUtil.getColor(R.color.base_red));
            values.add(sliceValue1);
            SliceValue sliceValue2 = new SliceValue(list.get(1), UiUtil.getColor(R.color.tl_underline_color));
            values.add(sliceValue2);
        }
        pieChardata = new PieChartData();
        pieChardata.setHasLabels(false);//是否显示标签
        pieChardata.setHasLabelsOnlyForSelected(false);//不设置点击效果
        pieChardata.setHasLabelsOutside(false);//数据是否在外
        // With scale 0.8 and a transparent centre circle, the ring is the outer fifth of the
        // radius.
        pieChardata.setHasCenterCircle(true);//是否是环形显示
        pieChardata.setValues(values);//填充数据
        pieChardata.setValueLabelsTextColor(UiUtil.getColor(R.color.base_red));//设置饼图上字体颜色
        pieChardata.setValueLabelBackgroundColor(Color.TRANSPARENT);
        pieChardata.setCenterCircleColor(Color.TRANSPARENT);
        pieChardata.setCenterCircleScale(0.8f);
        pieChardata.setCenterText1(name);
        pieChardata.setCenterText1FontSize(10);
        pieChardata.setSlicesSpacing(0);//设置饼图间隔
        pcv.setChartRotationEnabled(true);//设置是否能手动旋转
        // Rotates the chart to 270 degrees without animating the turn. Users can still rotate it
        // by hand.
        pcv.setChartRotation(270,false);//设置饼图初始的旋转角度
        pcv.setPieChartData(pieChardata);
    }


}
