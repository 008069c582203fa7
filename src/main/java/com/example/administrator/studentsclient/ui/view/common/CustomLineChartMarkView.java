/*
 * Shows a tooltip for the highlighted point of a line chart. It uses that point's x index to read
 * series 0, 1 and 2 of allYValueList into the my, class and grade text views, with the matching
 * xValueList entry as the title. The lists are held by reference, so the marker reads the same
 * data the chart plots.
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
 * MarkView
 */
public class CustomLineChartMarkView extends MarkerView {

    /**
     * The outer list is indexed by series and the inner lists by x position. refreshContent shows
     * something only when there are at least three series, each with an entry for every label.
     */
    private List<ArrayList<Float>> allYValueList;
    private String[] xValueList;
    private TextView titleTv;
    private TextView myScoreingRateTv;
    private TextView classScoreingRateTv;
    private TextView gradeScoreingRateTv;

    public CustomLineChartMarkView(Context context, int layoutResource, String[] xValueList, List<ArrayList<Float>> allYValueList) {
        super(context, layoutResource);
        this.xValueList = xValueList;
        this.allYValueList = allYValueList;
        titleTv = (TextView) findViewById(R.id.title_tv);
        myScoreingRateTv = (TextView) findViewById(R.id.my_scoreing_rate_tv);
        classScoreingRateTv = (TextView) findViewById(R.id.class_scoreing_rate_tv);
        gradeScoreingRateTv = (TextView) findViewById(R.id.grade_scoreing_rate_tv);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The highlight's x is the entry index, because setData creates entries at x = 0, 1, 2 and
        // so on; the cast truncates any fraction.
        int index = (int) highlight.getX();//获取view显示的点击的位置
        // With fewer than three series, or an index past the labels, nothing is updated and
        // super.refreshContent is skipped, so the views keep their previous text.
        if (allYValueList.size() >= 3 && index < xValueList.length) {
            titleTv.setText(xValueList[index]);
            // A whole value passes the test: 80.0 % 1 == 0 picks the no-decimal format. 80.5
            // leaves 0.5 and picks the two-decimal one. The class and grade series repeat the same
            // test.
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
            if (allYValueList.get(2).get(index) % 1 == 0) {
                gradeScoreingRateTv.setText(String.format(UiUtil.getString(R.string.percentage_no_keep_decimal_digits), allYValueList.get(2).get(index)));
            } else {
                gradeScoreingRateTv.setText(String.format(UiUtil.getString(R.string.percentage_keep_two_decimal_digits), allYValueList.get(2).get(index)));
            }
            super.refreshContent(e, highlight);
        }
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker on the point and raises it by its full height, so a 200 by 120 view
        // is offset by (-100, -120).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
