// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.ui.view.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds eight views of a SelectTimeWindow and wires six of them, backTv and five period choices,
 * to its single onViewClicked handler; unbind reverses both steps.
 */
public class SelectTimeWindow_ViewBinding implements Unbinder {
  private SelectTimeWindow target;

  /**
   * Each of these six fields keeps one clickable view so unbind can detach its listener after
   * target's own fields are nulled.
   */
  private View view2131296416;

  private View view2131296612;

  private View view2131296613;

  private View view2131296614;

  private View view2131296615;

  private View view2131296616;

  @UiThread
  public SelectTimeWindow_ViewBinding(final SelectTimeWindow target, View source) {
    this.target = target;

    View view;
    // popLayout is only located and cast to LinearLayout; it gets no click handling here.
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
    // A missing back_tv throws IllegalStateException whose message names both the field and
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // week, month, threeMonth, halfYear and year repeat the same steps: find, cast to TextView,
    // remember for unbind, attach a debouncing listener; onViewClicked receives the clicked view
    // and has to tell them apart from it.
    view = Utils.findRequiredView(source, R.id.week, "field 'week' and method 'onViewClicked'");
    target.week = Utils.castView(view, R.id.week, "field 'week'", TextView.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month, "field 'month' and method 'onViewClicked'");
    target.month = Utils.castView(view, R.id.month, "field 'month'", TextView.class);
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_month, "field 'threeMonth' and method 'onViewClicked'");
    target.threeMonth = Utils.castView(view, R.id.three_month, "field 'threeMonth'", TextView.class);
    view2131296614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.half_year, "field 'halfYear' and method 'onViewClicked'");
    target.halfYear = Utils.castView(view, R.id.half_year, "field 'halfYear'", TextView.class);
    view2131296615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.year, "field 'year' and method 'onViewClicked'");
    target.year = Utils.castView(view, R.id.year, "field 'year'", TextView.class);
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // root_layout must be a KeyboardLayout in the inflated layout, otherwise the type check
    // throws.
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", KeyboardLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTimeWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the binding's own reference before anything else means a repeated unbind throws at
    // the check above.
    this.target = null;

    target.popLayout = null;
    target.backTv = null;
    target.week = null;
    target.month = null;
    target.threeMonth = null;
    target.halfYear = null;
    target.year = null;
    target.root_layout = null;

    // Each remembered view has its listener removed so it no longer refers to target; these fields
    // are non-null here because a binding only exists if the constructor set all of them.
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
  }
}
