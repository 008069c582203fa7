// Stand-in for MPAndroidChart's Chart, a renderer: keeps the data, parts and settings given and draws only the
// no-data text. A tap selects the nearest entry of the first series: the marker is refreshed with it and the
// selection listener is told, with the entry's index as the highlight's x.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends View {
    private T data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private MarkerView marker;
    private OnChartValueSelectedListener selectionListener;
    private String noDataText = "";
    private boolean touchEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private float dragDecelerationFrictionCoef;
    private float extraRightOffset;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void clear() {
        data = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setMarker(MarkerView marker) { this.marker = marker; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) { selectionListener = listener; }

    public void setNoDataText(String text) { noDataText = text; }

    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }

    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDragEnabled = enabled; }

    public void setDragDecelerationFrictionCoef(float coef) { dragDecelerationFrictionCoef = coef; }

    public void setExtraRightOffset(float offset) { extraRightOffset = offset; }

    /** No touch gesture is tracked between events, so there is nothing to reset. */
    public void resetTracking() {
    }

    /** Nothing is animated: the chart is redrawn at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateX(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.getDataSetCount() == 0) {
            return super.onTouchEvent(event);
        }
        // Every finger lift selects an entry of the first series, by its share of the view width.
        // The library picks the entry nearest the touch across all series through its view port
        // transform, and only on a tap. It also highlights while dragging when that setting is on,
        // and clears the selection when the highlighted entry is tapped again.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            IDataSet<? extends Entry> set = data.getDataSetByIndex(0);
            int count = set.getEntryCount();
            if (count > 0) {
                int index = Math.max(0, Math.min(count - 1, indexAt(event.getX(), event.getY(), count)));
                Entry entry = set.getEntryForIndex(index);
                Highlight highlight = new Highlight(index, 0);
                if (marker != null) {
                    marker.refreshContent(entry, highlight);
                }
                if (selectionListener != null) {
                    selectionListener.onValueSelected(entry, highlight);
                }
            }
        }
        return true;
    }

    /** The entry index at a touch point: entries spread evenly across the width. */
    protected int indexAt(float x, float y, int count) {
        return getWidth() <= 0 ? 0 : Math.round(x / getWidth() * (count - 1));
    }
}
