/*
 * Tests the drawing pad screen. A stroke drawn on a laid-out PaletteView can be saved as a JPEG
 * whose path returns in the activity result. The undo and redo buttons enable and disable as
 * strokes are taken back and restored.
 */
package com.example.administrator.studentsclient.activity.homework.excellenthomework;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.utils.palette.PaletteView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaletteActivityTest {

    /**
     * The pad is measured and laid out at exactly 200 by 100, so strokes land inside it and the
     * saved image has that size.
     */
    private PaletteActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaletteActivity.class).putExtra("homework_id", "hw1");
        PaletteActivity activity = Robolectric.buildActivity(PaletteActivity.class, intent).setup().get();
        PaletteView palette = activity.findViewById(R.id.palette);
        palette.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        palette.layout(0, 0, 200, 100);
        return activity;
    }

    private static void stroke(View view) {
        long t = SystemClock.uptimeMillis();
        // One stroke goes down at (10,10), moves to (100,50) and goes up at (150,60), with all
        // three events sharing the down time.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 150, 60, 0));
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savingTheDrawingReturnsTheImagePath() throws Exception {
        final PaletteActivity activity = open();
        stroke(activity.findViewById(R.id.palette));
        // The save ends by finishing the activity, so the test waits for that before reading the
        // result.
        click(activity.findViewById(R.id.palette_save_ll));
        ApiServer.waitFor(activity::isFinishing);
        // Result code 810 and the save_image_path extra carry the file back to the caller.
        assertEquals(810, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("save_image_path");
        // The file sits under a palette folder named by the homework id and ends in .jpg.
        assertTrue(path, path.contains(File.separator + "palette" + File.separator + "hw1" + File.separator) && path.endsWith(".jpg"));
        // Its width matches the 200-pixel pad.
        assertEquals(200, BitmapFactory.decodeFile(path).getWidth());
    }

    @Test
    public void undoAndRedoFollowTheStrokes() {
        PaletteActivity activity = open();
        View undo = activity.findViewById(R.id.undo);
        View redo = activity.findViewById(R.id.redo);
        // With one stroke the history has a single step, so each undo or redo swaps which of the
        // two buttons is enabled.
        assertFalse(undo.isEnabled());
        stroke(activity.findViewById(R.id.palette));
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());
        click(undo);
        assertFalse(undo.isEnabled());
        assertTrue(redo.isEnabled());
        click(redo);
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());
    }
}
