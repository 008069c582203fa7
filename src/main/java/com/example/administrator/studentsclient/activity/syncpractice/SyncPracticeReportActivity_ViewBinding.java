// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.syncpractice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Stores the answer-state RecyclerView and the no-data layout of SyncPracticeReportActivity.
 * tv_back and view_parsing_tv each get a listener that passes the clicked view to
 * onViewClicked(View). Neither clickable view has a field, so the binding itself keeps their
 * references for unbind.
 */
public class SyncPracticeReportActivity_ViewBinding implements Unbinder {
  private SyncPracticeReportActivity target;

  /**
   * Holds tv_back, the only reference to it, so its listener can be cleared in unbind.
   */
  private View view2131296416;

  /**
   * Holds view_parsing_tv for the same reason.
   */
  private View view2131296494;

  @UiThread
  public SyncPracticeReportActivity_ViewBinding(SyncPracticeReportActivity target) {
    // Uses the decor view as the root, so the activity must already have its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyncPracticeReportActivity_ViewBinding(final SyncPracticeReportActivity target,
      View source) {
    this.target = target;

    View view;
    // Both lookups throw IllegalStateException if the id is absent or the view has another class.
    target.answerStateRv = Utils.findRequiredViewAsType(source, R.id.answer_state_rv, "field 'answerStateRv'", RecyclerView.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
    // tv_back is bound for its click only. The description names just the method because there is
    // no field.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second click source also calls onViewClicked(View), so that method branches on the view
    // id.
    view = Utils.findRequiredView(source, R.id.view_parsing_tv, "method 'onViewClicked'");
    view2131296494 = view;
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
    SyncPracticeReportActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerStateRv = null;
    target.noDataLl = null;

    // Listeners are detached after the two fields are cleared, dropping the captured activity
    // reference.
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
  }
}
