/*
 * An MPAndroidChart marker that writes the highlighted entry's y value into tvContent before the
 * base class measures the marker. It is then offset so it appears centered above the touched
 * point.
 */
package mpchart;

import android.content.Context;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * 折线图点击点的弹窗：显示该点的数值
 */
public class MyMarkerView extends MarkerView {

    private TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The text is set before super.refreshContent, which measures and lays out the marker, so
        // its size fits the new value.
        tvContent.setText(String.valueOf(e.getY()));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Example: a marker 120 wide and 60 high gets the offset (-60, -60), which puts its bottom
        // center on the point. The halving is integer division.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
