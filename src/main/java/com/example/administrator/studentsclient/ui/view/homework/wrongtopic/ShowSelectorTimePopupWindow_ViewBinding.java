/*
 * Connects the views of a ShowSelectorTimePopupWindow to its fields and routes clicks on its
 * cancel, ok and restart views to target.onViewClicked. The constructor fills six WheelView fields
 * for the start and end year, month and day, plus three TextView fields, and keeps the three
 * clickable views so unbind can detach them later. unbind undoes each of these steps and may be
 * called only once.
 */
package com.example.administrator.studentsclient.ui.view.homework.wrongtopic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.ui.view.common.widget.WheelView;

public class ShowSelectorTimePopupWindow_ViewBinding<T extends ShowSelectorTimePopupWindow> implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as released.
   */
  protected T target;

  /**
   * Holds the cancel view so unbind can remove its listener.
   */
  private View view2131691413;

  /**
   * Holds the ok view so unbind can remove its listener.
   */
  private View view2131691414;

  /**
   * Holds the restart view so unbind can remove its listener.
   */
  private View view2131691406;

  @UiThread
  public ShowSelectorTimePopupWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type throws instead of leaving
    // the field null.
    target.startDateYear = Utils.findRequiredViewAsType(source, R.id.start_date_year, "field 'startDateYear'", WheelView.class);
    target.startDateMonth = Utils.findRequiredViewAsType(source, R.id.start_date_month, "field 'startDateMonth'", WheelView.class);
    target.startDateDay = Utils.findRequiredViewAsType(source, R.id.start_date_day, "field 'startDateDay'", WheelView.class);
    target.endDateYear = Utils.findRequiredViewAsType(source, R.id.end_date_year, "field 'endDateYear'", WheelView.class);
    target.endDateMonth = Utils.findRequiredViewAsType(source, R.id.end_date_month, "field 'endDateMonth'", WheelView.class);
    target.endDateDay = Utils.findRequiredViewAsType(source, R.id.end_date_day, "field 'endDateDay'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.selector_time_cancel, "field 'selectorTimeCancel' and method 'onViewClicked'");
    target.selectorTimeCancel = Utils.castView(view, R.id.selector_time_cancel, "field 'selectorTimeCancel'", TextView.class);
    view2131691413 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // processed; all three views share onViewClicked, which gets the clicked view to tell them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.selector_time_ok, "field 'selectorTimeOk' and method 'onViewClicked'");
    target.selectorTimeOk = Utils.castView(view, R.id.selector_time_ok, "field 'selectorTimeOk'", TextView.class);
    view2131691414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.restart_time_tv, "field 'restart_time_tv' and method 'onViewClicked'");
    target.restart_time_tv = Utils.castView(view, R.id.restart_time_tv, "field 'restart_time_tv'", TextView.class);
    view2131691406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.startDateYear = null;
    target.startDateMonth = null;
    target.startDateDay = null;
    target.endDateYear = null;
    target.endDateMonth = null;
    target.endDateDay = null;
    target.selectorTimeCancel = null;
    target.selectorTimeOk = null;
    target.restart_time_tv = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep it reachable.
    view2131691413.setOnClickListener(null);
    view2131691413 = null;
    view2131691414.setOnClickListener(null);
    view2131691414 = null;
    view2131691406.setOnClickListener(null);
    view2131691406 = null;

    this.target = null;
  }
}
