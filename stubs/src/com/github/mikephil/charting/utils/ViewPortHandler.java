// Stand-in for MPAndroidChart's ViewPortHandler: keeps the chart's zoom matrix.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {
    private final Matrix matrix = new Matrix();

    /**
     * Applies no scale or translation limits, unlike MPAndroidChart.
     */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        matrix.set(newMatrix);
        if (invalidate) {
            chart.invalidate();
        }
        return matrix;
    }

    public void zoom(float scaleX, float scaleY, float x, float y) {
        matrix.postScale(scaleX, scaleY, x, y);
    }

    public void fitScreen() {
        matrix.reset();
    }
}
