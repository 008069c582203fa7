/*
 * A small TextView badge drawn on an oval GradientDrawable, with white, centered 10sp text.
 * setBackgroundColor is overridden to recolor that oval instead of replacing the background, so
 * the shape survives color changes.
 */
package com.example.tablayout.lib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 标签上的消息小圆点。背景是一个圆形，setBackgroundColor 只改圆形的颜色，
 * 设为透明即看不到圆点。
 */
public class MsgView extends TextView {

    /**
     * 圆点默认的红色
     */
    public static final int DEFAULT_COLOR = 0xFFF43530;

    private GradientDrawable mShape;

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShape = new GradientDrawable();
        mShape.setShape(GradientDrawable.OVAL);
        mShape.setColor(DEFAULT_COLOR);
        setBackground(mShape);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(10);
    }

    @Override
    public void setBackgroundColor(int color) {
        // mShape is assigned only in the constructor, so a call that comes earlier, while the
        // super constructor runs, takes the plain path.
        if (mShape == null) {
            super.setBackgroundColor(color);
            return;
        }
        mShape.setColor(color);
        invalidate();
    }
}
