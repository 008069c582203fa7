// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.homework.excellenthomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.utils.palette.PaletteView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a drawing screen: a PaletteView canvas plus pen, eraser, undo and redo image buttons.
 * Those four buttons and the back, save and clear views are wired to one onViewClicked that
 * receives the clicked view. Seven view references are kept here so unbind can remove every
 * listener, while only the canvas and the four tool buttons are activity fields. The layout must
 * contain all eight ids when a constructor runs, and unbind may be called once.
 */
public class PaletteActivity_ViewBinding implements Unbinder {
  private PaletteActivity target;

  /**
   * The tool buttons' views are also stored here, alongside their activity fields, because unbind
   * nulls those fields first.
   */
  private View view2131296544;

  private View view2131296545;

  private View view2131296546;

  private View view2131296547;

  /**
   * Back, save and clear have no activity field, so these are the only references unbind can use
   * to detach their listeners.
   */
  private View view2131296434;

  private View view2131296542;

  private View view2131296548;

  @UiThread
  public PaletteActivity_ViewBinding(PaletteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaletteActivity_ViewBinding(final PaletteActivity target, View source) {
    this.target = target;

    View view;
    // The canvas is a PaletteView, and the cast fails at bind time if the layout declares another
    // class for this id. It gets no click listener.
    target.mPaletteView = Utils.findRequiredViewAsType(source, R.id.palette, "field 'mPaletteView'", PaletteView.class);
    // Each tool button follows one pattern: a single lookup, a cast into the activity field, a
    // stored copy, then the listener.
    view = Utils.findRequiredView(source, R.id.pen, "field 'mPenView' and method 'onViewClicked'");
    target.mPenView = Utils.castView(view, R.id.pen, "field 'mPenView'", ImageView.class);
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method, so the activity must dispatch on p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eraser, "field 'mEraserView' and method 'onViewClicked'");
    target.mEraserView = Utils.castView(view, R.id.eraser, "field 'mEraserView'", ImageView.class);
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.undo, "field 'mUndoView' and method 'onViewClicked'");
    target.mUndoView = Utils.castView(view, R.id.undo, "field 'mUndoView'", ImageView.class);
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.redo, "field 'mRedoView' and method 'onViewClicked'");
    target.mRedoView = Utils.castView(view, R.id.redo, "field 'mRedoView'", ImageView.class);
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, bindings are click-only: nothing is assigned to the activity.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131296434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.palette_save_ll, "method 'onViewClicked'");
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "method 'onViewClicked'");
    view2131296548 = view;
    // Debouncing stops a quick double tap from calling onViewClicked twice for clear.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaletteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, any further unbind call fails at the guard above.
    this.target = null;

    target.mPaletteView = null;
    target.mPenView = null;
    target.mEraserView = null;
    target.mUndoView = null;
    target.mRedoView = null;

    // Listeners are removed after the fields. The stored views remain reachable here even though
    // the activity fields are already null.
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296548.setOnClickListener(null);
    view2131296548 = null;
  }
}
