/*
 * Clips an image view to a circle by drawing the ImageView's picture into an offscreen layer. A
 * DST_OUT mask, filled inversely, then erases everything outside the largest circle that fits the
 * padded content area. Finally the layer is composited back onto the view's canvas.
 */
package com.example.administrator.studentsclient.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆形头像：图片按 centerCrop 铺满，再裁成内容区内最大的圆（布局里写了 scaleType 的按布局）
 */
public class MyCircleImageView extends AppCompatImageView {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final Path mMaskPath = new Path();
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyCircleImageView(Context context) {
        this(context, null);
    }

    public MyCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only a scaleType written directly on the layout element shows up in attrs here; one
        // supplied through a style is not seen, so CENTER_CROP replaces it.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
        mMaskPaint.setColor(Color.BLACK);
        // With DST_OUT only the paint's alpha matters, so opaque black erases the destination
        // pixels it covers completely.
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        // The layer confines DST_OUT to the picture drawn just below; drawn straight onto the
        // canvas it would also erase whatever the parent painted behind this view.
        int layer = canvas.saveLayer(0, 0, width, height, null);
        super.onDraw(canvas);
        // Example: a 100x80 view with padding 10 on every side gives an 80x60 content area, a
        // circle centred at (50, 40) and a radius of 30.
        float contentWidth = width - getPaddingLeft() - getPaddingRight();
        float contentHeight = height - getPaddingTop() - getPaddingBottom();
        mMaskPath.reset();
        mMaskPath.addCircle(getPaddingLeft() + contentWidth / 2f, getPaddingTop() + contentHeight / 2f,
                Math.min(contentWidth, contentHeight) / 2f, Path.Direction.CW);
        mMaskPath.setFillType(Path.FillType.INVERSE_WINDING);
        // 反向填充：擦掉圆以外的部分
        canvas.drawPath(mMaskPath, mMaskPaint);
        canvas.restoreToCount(layer);
    }
}
