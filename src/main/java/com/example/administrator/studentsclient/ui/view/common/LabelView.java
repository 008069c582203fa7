/*
 * A TextView that draws white, centred text on a GradientDrawable with 4 dp corners; the fill is
 * grey until setBgColor changes it.
 */
package com.example.administrator.studentsclient.ui.view.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

/**
 * 圆角色块标签（如学科名的首字），白字居中，底色用 setBgColor 设
 */
public class LabelView extends AppCompatTextView {

    /**
     * Kept as a field so setBgColor recolours the drawable that is already the background, which
     * also keeps its rounded corners.
     */
    private final GradientDrawable mBg = new GradientDrawable();

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp converted to pixels, e.g. 8 px on a screen of density 2.
        mBg.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
        mBg.setColor(Color.GRAY);
        setBackground(mBg);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    public void setBgColor(int color) {
        mBg.setColor(color);
        invalidate();
    }
}
