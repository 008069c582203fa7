/*
 * Popup for an MPAndroidChart line chart that, on highlight, shows the x label at that index and
 * the two series values there as percentages. The constructor keeps the label array and the series
 * list and finds the three text views. refreshContent fills them, and getOffset places the popup.
 */
package com.example.administrator.studentsclient.ui.view.common;

import android.content.Context;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: CustomExcellentHomeworkLineChartMarkView(精品作业的折线图)
 */
public class CustomExcellentHomeworkLineChartMarkView extends MarkerView {
    private TextView titleTv;
    private TextView myScoreingRateTv;
    private TextView classScoreingRateTv;
    private String[] xValueList;
    private List<ArrayList<Float>> allYValueList;

    public CustomExcellentHomeworkLineChartMarkView(Context context, int layoutResource, String[] xValueList, List<ArrayList<Float>> allYValueList) {
        super(context, layoutResource);
        this.xValueList = xValueList;
        this.allYValueList = allYValueList;
        titleTv = (TextView) findViewById(R.id.title_tv);
        myScoreingRateTv = (TextView) findViewById(R.id.my_scoreing_rate_tv);
        classScoreingRateTv = (TextView) findViewById(R.id.class_scoreing_rate_tv);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The highlighted x is truncated to an index. Text updates only with at least two series
        // and a label at that index; otherwise the previous text stays. Series 0 fills the first
        // rate view and series 1 the second.
        int index = (int) highlight.getX();
        if (allYValueList.size() >= 2 && index < xValueList.length) {
            titleTv.setText(xValueList[index]);

            // Whole values such as 85.0 use the percentage_no_keep_decimal_digits format; others
            // such as 85.5 use percentage_keep_two_decimal_digits.
            if (allYValueList.get(0).get(index) % 1 == 0) {
                myScoreingRateTv.setText(String.format(UiUtil.getString(R.string.percentage_no_keep_decimal_digits), allYValueList.get(0).get(index)));
            } else {
                myScoreingRateTv.setText(String.format(UiUtil.getString(R.string.percentage_keep_two_decimal_digits), allYValueList.get(0).get(index)));
            }

            if (allYValueList.get(1).get(index) % 1 == 0) {
                classScoreingRateTv.setText(String.format(UiUtil.getString(R.string.percentage_no_keep_decimal_digits), allYValueList.get(1).get(index)));
            } else {
                classScoreingRateTv.setText(String.format(UiUtil.getString(R.string.percentage_keep_two_decimal_digits), allYValueList.get(1).get(index)));
            }

            super.refreshContent(e, highlight);
        }
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the popup left by half its width (integer division, so 101 gives -50) and up by
        // its full height, centering it above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
