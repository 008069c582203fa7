package com.example.administrator.studentsclient.utils.palette;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 画板：手指画线（DRAW）或擦除（ERASER，用底色的粗线盖住），可撤销、重做、清空，
 * 并能把画面生成一张白底的图片
 */
public class PaletteView extends View {
    public enum Mode {
        DRAW, ERASER
    }

    public interface Callback {
        void onUndoRedoStatusChanged();
    }

    private static final int BACKGROUND = Color.WHITE;
    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> removedStrokes = new ArrayList<>();
    private Mode mode = Mode.DRAW;
    private Stroke current;
    private float lastX, lastY;
    private Callback callback;

    public PaletteView(Context context) {
        this(context, null);
    }

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(BACKGROUND);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public boolean canUndo() {
        return !strokes.isEmpty();
    }

    public boolean canRedo() {
        return !removedStrokes.isEmpty();
    }

    public void undo() {
        if (canUndo()) {
            removedStrokes.add(strokes.remove(strokes.size() - 1));
            changed();
        }
    }

    public void redo() {
        if (canRedo()) {
            strokes.add(removedStrokes.remove(removedStrokes.size() - 1));
            changed();
        }
    }

    public void clear() {
        strokes.clear();
        removedStrokes.clear();
        changed();
    }

    /**
     * 白底加上当前所有笔画；视图尚未布局（宽或高为0）时返回null
     */
    public Bitmap buildBitmap() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(BACKGROUND);
        drawStrokes(canvas);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStrokes(canvas);
        if (current != null) {
            canvas.drawPath(current.path, current.paint);
        }
    }

    private void drawStrokes(Canvas canvas) {
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(mode);
                current.path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    current.path.lineTo(x, y);
                    strokes.add(current);
                    removedStrokes.clear();
                    current = null;
                    changed();
                }
                break;
        }
        invalidate();
        return true;
    }

    private void changed() {
        invalidate();
        if (callback != null) {
            callback.onUndoRedoStatusChanged();
        }
    }

    private static class Stroke {
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Stroke(Mode mode) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(mode == Mode.ERASER ? BACKGROUND : Color.BLACK);
            paint.setStrokeWidth(mode == Mode.ERASER ? 40 : 6);
        }
    }
}
