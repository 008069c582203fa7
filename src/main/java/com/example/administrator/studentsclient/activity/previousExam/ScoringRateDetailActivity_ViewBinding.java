// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.previousExam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ScoringRateDetailActivity's title and ListView to its fields, and sends back-button taps
 * to onViewClicked through a debouncing listener. Missing ids throw during binding. unbind clears
 * both fields and the listener, and a second call throws.
 */
public class ScoringRateDetailActivity_ViewBinding implements Unbinder {
  private ScoringRateDetailActivity target;

  private View view2131361952;

  /**
   * Searches from the window's decor view, so setContentView must have run first.
   */
  @UiThread
  public ScoringRateDetailActivity_ViewBinding(ScoringRateDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoringRateDetailActivity_ViewBinding(final ScoringRateDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // lv_score must be a ListView, or the cast fails with the quoted field description.
    target.lvScore = Utils.findRequiredViewAsType(source, R.id.lv_score, "field 'lvScore'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131361952 = view;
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
    // Nulling this.target first marks the binder as used, so a repeat call throws.
    ScoringRateDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvScore = null;

    view2131361952.setOnClickListener(null);
    view2131361952 = null;
  }
}
