// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.homework.chartshomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds three clickable text views (back, subject and evaluate), a tab layout and a view pager
 * into the activity. All three clicks go through debouncing listeners to one onViewClicked, which
 * receives the clicked view so the activity can branch on its id. The constructors expect an
 * inflated layout that contains every id. unbind reverses each assignment, detaches the three
 * listeners, and works only once.
 */
public class HomeworkChartsActivity_ViewBinding implements Unbinder {
  private HomeworkChartsActivity target;

  /**
   * Each of the three View fields keeps a clicked view so unbind can remove its listener. While
   * bound, they point to the same views as the matching TextView fields on the activity.
   */
  private View view2131362128;

  private View view2131362129;

  private View view2131362130;

  @UiThread
  public HomeworkChartsActivity_ViewBinding(HomeworkChartsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkChartsActivity_ViewBinding(final HomeworkChartsActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same pattern: find it, cast it into the field, remember the
    // view, then attach the listener.
    view = Utils.findRequiredView(source, R.id.homework_charts_back, "field 'workRankBack' and method 'onViewClicked'");
    target.workRankBack = Utils.castView(view, R.id.homework_charts_back, "field 'workRankBack'", TextView.class);
    view2131362128 = view;
    // The debouncing listener suppresses a rapid repeat click, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_subject, "field 'evaluateSubject' and method 'onViewClicked'");
    target.evaluateSubject = Utils.castView(view, R.id.evaluate_subject, "field 'evaluateSubject'", TextView.class);
    view2131362129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homework_charts_evaluate, "field 'getWorkRankEvaluate' and method 'onViewClicked'");
    target.getWorkRankEvaluate = Utils.castView(view, R.id.homework_charts_evaluate, "field 'getWorkRankEvaluate'", TextView.class);
    view2131362130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views need no stored reference, since unbind only nulls their activity fields.
    target.workRankTab = Utils.findRequiredViewAsType(source, R.id.homework_charts_tl, "field 'workRankTab'", TabLayout.class);
    target.workRankContent = Utils.findRequiredViewAsType(source, R.id.homework_charts_content, "field 'workRankContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkChartsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so any later unbind is stopped by the guard above.
    this.target = null;

    target.workRankBack = null;
    target.evaluateSubject = null;
    target.getWorkRankEvaluate = null;
    target.workRankTab = null;
    target.workRankContent = null;

    // Listeners are removed after the activity fields are nulled. This works because the binding
    // keeps its own references to the clicked views.
    view2131362128.setOnClickListener(null);
    view2131362128 = null;
    view2131362129.setOnClickListener(null);
    view2131362129 = null;
    view2131362130.setOnClickListener(null);
    view2131362130 = null;
  }
}
