/*
 * Fills a tap marker for the radar chart with the axis label and two scores for the tapped vertex.
 * The first series goes to tvContent and the second to tvContent2, both through the how_many_score
 * string format. getOffset places the marker centered above the tapped point.
 */
package com.example.administrator.studentsclient.ui.view.common;

import android.content.Context;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于统计的界面的MarkerView
 */

public class RadarMarkerView extends MarkerView {

    private TextView tvContent;
    private TextView tvContent2;
    private TextView tvSubject;

    private DecimalFormat format = new DecimalFormat("0.00");
    private DecimalFormat zeroFormat = new DecimalFormat("0");

    private List<ArrayList<RadarEntry>> mEntries;
    private String[] mXAxisValues;

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param context
     * @param layoutResource the layout resource to use for the MarkerView
     */
    public RadarMarkerView(Context context, int layoutResource, List<ArrayList<RadarEntry>> mEntries, String[] mXAxisValues) {
        super(context, layoutResource);
        this.mEntries = mEntries;
        this.mXAxisValues = mXAxisValues;
        tvContent = (TextView) findViewById(R.id.tvContent);
        tvContent2 = (TextView) findViewById(R.id.tvContent2);
        tvSubject = (TextView) findViewById(R.id.subject_name_tv);
    }

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        //Highlight 选择（点击）数据点时可生成的高亮对象
        int xIndex = (int) highlight.getX();
        // Both lists must hold at least xIndex + 1 entries. When there are fewer than two series
        // or the index is past the labels, nothing is updated and the text from the last tap
        // stays.
        if (mEntries.size() >= 2 && xIndex < mXAxisValues.length) {
            tvSubject.setText(mXAxisValues[xIndex]);
            String myScore;
            // Whole numbers print without decimals and others with two, so 85.0 shows as 85 and
            // 72.5 as 72.50.
            if (mEntries.get(0).get(xIndex).getValue() % 1 == 0) {
                myScore = zeroFormat.format(mEntries.get(0).get(xIndex).getValue());
            } else {
                myScore = format.format(mEntries.get(0).get(xIndex).getValue());
            }
            tvContent.setText(String.format(UiUtil.getString(R.string.how_many_score), myScore));
            String meanScore;
            if (mEntries.get(1).get(xIndex).getValue() % 1 == 0) {
                meanScore = zeroFormat.format(mEntries.get(1).get(xIndex).getValue());
            } else {
                meanScore = format.format(mEntries.get(1).get(xIndex).getValue());
            }
            tvContent2.setText(String.format(UiUtil.getString(R.string.how_many_score), meanScore));
            // The superclass call measures and lays out the marker after the texts change.
            super.refreshContent(e, highlight);
        }

    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height plus 10 pixels. A 200
        // by 80 marker gets offset (-100, -90), so it sits centered just above the point.
        MPPointF mpPointF = new MPPointF(-(getWidth()/2), -getHeight() - 10);
        return mpPointF;
    }

}
