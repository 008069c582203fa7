/*
 * Records finger strokes as Path/Paint pairs and renders them into an off-screen buffer bitmap
 * that onDraw copies to the screen. strokes is the committed history in drawing order and removed
 * is the redo stack; undo and redo move the last element between them. During a drag only the
 * growing path is drawn onto the buffer. A finished stroke, undo, redo, clear or a size change
 * wipes the buffer and replays every committed stroke through redraw, which also fires the
 * callback. Eraser strokes turn buffer pixels transparent, so erased areas show what lies behind
 * the view or, in buildBitmap, white.
 */
package com.example.administrator.studentsclient.utils.palette;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 画板：手指画线（DRAW）或擦除（ERASER），可撤销、重做、清空，并把画面生成位图。
 * 笔画增减时通过 Callback.onUndoRedoStatusChanged 通知。
 */
public class PaletteView extends View {

    public enum Mode {
        DRAW, ERASER
    }

    public interface Callback {
        void onUndoRedoStatusChanged();
    }

    private static final float PEN_SIZE = 6f;
    private static final float ERASER_SIZE = 40f;

    private final List<Stroke> strokes = new ArrayList<>();
    /**
     * Redo stack with the last undone stroke at the end; emptied when a new stroke is committed or
     * on clear.
     */
    private final List<Stroke> removed = new ArrayList<>();
    /**
     * Null until the view first gets a nonzero size; every drawing step checks for that.
     */
    private Bitmap bufferBitmap;
    private Canvas bufferCanvas;
    /**
     * Stroke in progress between ACTION_DOWN and ACTION_UP, not yet part of strokes.
     */
    private Stroke current;
    private Mode mode = Mode.DRAW;
    private Callback callback;

    private static class Stroke {
        final Path path = new Path();
        final Paint paint;

        /**
         * The mode is baked into the paint when the stroke starts, so setMode only affects later
         * strokes.
         */
        Stroke(Mode mode) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            if (mode == Mode.ERASER) {
                paint.setStrokeWidth(ERASER_SIZE);
                // CLEAR makes covered pixels transparent instead of painting a color.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            } else {
                paint.setStrokeWidth(PEN_SIZE);
                paint.setColor(Color.BLACK);
            }
        }
    }

    public PaletteView(Context context) {
        super(context);
    }

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        return !removed.isEmpty();
    }

    public void undo() {
        if (canUndo()) {
            // The newest stroke goes to the end of the redo stack, so redo restores strokes in
            // reverse undo order.
            removed.add(strokes.remove(strokes.size() - 1));
            redraw();
        }
    }

    public void redo() {
        if (canRedo()) {
            strokes.add(removed.remove(removed.size() - 1));
            redraw();
        }
    }

    public void clear() {
        strokes.clear();
        removed.clear();
        redraw();
    }

    /** 白底加上当前所有笔画 */
    public Bitmap buildBitmap() {
        // createBitmap rejects zero sizes, so a view not yet laid out still yields a 1x1 white
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White goes down first so transparent and erased buffer pixels come out white.
        canvas.drawColor(Color.WHITE);
        if (bufferBitmap != null) {
            canvas.drawBitmap(bufferBitmap, 0, 0, null);
        }
        return bitmap;
    }

    private void redraw() {
        if (bufferCanvas != null) {
            // Drawn pixels cannot be un-drawn, so undone and erased strokes are handled by wiping
            // the buffer and replaying only the committed list.
            bufferBitmap.eraseColor(Color.TRANSPARENT);
            for (Stroke stroke : strokes) {
                bufferCanvas.drawPath(stroke.path, stroke.paint);
            }
        }
        invalidate();
        if (callback != null) {
            callback.onUndoRedoStatusChanged();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Resizing replaces the buffer; strokes keep absolute coordinates and are replayed onto
        // the new one.
        if (w > 0 && h > 0) {
            bufferBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bufferCanvas = new Canvas(bufferBitmap);
            redraw();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bufferBitmap != null) {
            canvas.drawBitmap(bufferBitmap, 0, 0, null);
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
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.lineTo(x, y);
                    if (bufferCanvas != null) {
                        // Live feedback only; the replay in redraw later replaces these pixels.
                        bufferCanvas.drawPath(current.path, current.paint);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    current.path.lineTo(x, y);
                    strokes.add(current);
                    removed.clear();
                    current = null;
                    redraw();
                }
                break;
            default:
                break;
        }
        // Consuming every event, ACTION_DOWN included, keeps the MOVE and UP events of the gesture
        // coming to this view.
        return true;
    }
}
