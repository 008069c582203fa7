// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.previousExam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * Binds GressAnalysisActivity's title, its two indicator views, the chart and the empty-state
 * layout to its fields. It routes taps on three views (tv_back, ll_myclass and ll_mygrade) to the
 * activity's onViewClicked through debouncing listeners. The clickable views are kept only so
 * unbind can remove their listeners. A missing id throws during binding, and a repeated unbind
 * throws.
 */
public class GressAnalysisActivity_ViewBinding implements Unbinder {
  private GressAnalysisActivity target;

  private View view2131361952;

  private View view2131361958;

  private View view2131361960;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set.
   */
  @UiThread
  public GressAnalysisActivity_ViewBinding(GressAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GressAnalysisActivity_ViewBinding(final GressAnalysisActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The indicator lines are bound as plain Views, so no cast is made.
    target.lineMyClass = Utils.findRequiredView(source, R.id.line_myclass, "field 'lineMyClass'");
    target.lineMyGrade = Utils.findRequiredView(source, R.id.line_mygrade, "field 'lineMyGrade'");
    target.lcv = Utils.findRequiredViewAsType(source, R.id.lcv, "field 'lcv'", LineChartView.class);
    target.rlNone = Utils.findRequiredViewAsType(source, R.id.rl_none, "field 'rlNone'", RelativeLayout.class);
    // None of the three clickable views is given an activity field. They share one handler that
    // switches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131361952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myclass, "method 'onViewClicked'");
    view2131361958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mygrade, "method 'onViewClicked'");
    view2131361960 = view;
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
    // The local copy keeps the activity reachable for field clearing after the binder marks itself
    // used.
    GressAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lineMyClass = null;
    target.lineMyGrade = null;
    target.lcv = null;
    target.rlNone = null;

    // Removes the listeners through the views stored here, one per clickable view.
    view2131361952.setOnClickListener(null);
    view2131361952 = null;
    view2131361958.setOnClickListener(null);
    view2131361958 = null;
    view2131361960.setOnClickListener(null);
    view2131361960 = null;
  }
}
