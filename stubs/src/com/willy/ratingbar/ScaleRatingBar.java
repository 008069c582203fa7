// Stand-in for willy's ScaleRatingBar: keeps a rating of 0 to 5 and draws it as five stars, filled up to it.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ScaleRatingBar extends View {
    private static final int NUM_STARS = 5;
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    /**
     * attrs goes only to View, so the star count, rating and drawables the library reads from XML
     * are not read here; five stars are always drawn and the rating starts at 0.
     */
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(Color.LTGRAY);
        filledPaint.setColor(Color.rgb(255, 170, 0));
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(NUM_STARS, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * NUM_STARS, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getHeight(), getWidth() / (float) NUM_STARS);
        star.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI * i / 5 - Math.PI / 2;
            float radius = i % 2 == 0 ? size / 2 : size / 5;
            float x = size / 2 + (float) (radius * Math.cos(angle));
            float y = size / 2 + (float) (radius * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
        for (int i = 0; i < NUM_STARS; i++) {
            canvas.save();
            canvas.translate(i * size, 0);
            canvas.drawPath(star, emptyPaint);
            float filled = Math.max(0, Math.min(1, rating - i));
            if (filled > 0) {
                canvas.clipRect(0, 0, size * filled, size);
                canvas.drawPath(star, filledPaint);
            }
            canvas.restore();
        }
    }
}
