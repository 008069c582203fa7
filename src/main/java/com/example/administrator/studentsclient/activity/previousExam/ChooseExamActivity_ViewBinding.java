// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.previousExam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.utils.SwipeRefreshView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ChooseExamActivity's title, SwipeRefreshView and RecyclerView to its fields, and sends
 * back-button taps to onViewClicked through a debouncing listener. Each lookup throws if its id is
 * missing. unbind clears the fields and removes the listener, and it throws if called again.
 */
public class ChooseExamActivity_ViewBinding implements Unbinder {
  private ChooseExamActivity target;

  private View view2131691573;

  /**
   * Searches from the window's decor view, so the layout must already be set.
   */
  @UiThread
  public ChooseExamActivity_ViewBinding(ChooseExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseExamActivity_ViewBinding(final ChooseExamActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The refresh wrapper and the list are bound separately, and both ids must be present.
    target.srvExam = Utils.findRequiredViewAsType(source, R.id.srv_exam, "field 'srvExam'", SwipeRefreshView.class);
    target.rvExam = Utils.findRequiredViewAsType(source, R.id.rv_exam, "field 'rvExam'", RecyclerView.class);
    // Kept only for its click listener, which unbind removes.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131691573 = view;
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
    // Nulling this.target first is what makes a second unbind call throw.
    ChooseExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.srvExam = null;
    target.rvExam = null;

    view2131691573.setOnClickListener(null);
    view2131691573 = null;
  }
}
