// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Attaches debouncing click listeners to RaceActivity's two answer buttons, and both forward to
 * onViewClicked. It assigns no view fields on the activity. The two buttons are kept here only so
 * unbind can remove their listeners, and a second unbind call throws.
 */
public class RaceActivity_ViewBinding implements Unbinder {
  private RaceActivity target;

  private View view2131296498;

  private View view2131296499;

  /**
   * Searches from the window's decor view, so the activity's layout must be set first.
   */
  @UiThread
  public RaceActivity_ViewBinding(RaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RaceActivity_ViewBinding(final RaceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if begin_race_btn is not in the layout. The view is looked up only to receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.begin_race_btn, "method 'onViewClicked'");
    view2131296498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.not_race_btn, "method 'onViewClicked'");
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only listeners need clearing here, because nothing was assigned on the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131296498.setOnClickListener(null);
    view2131296498 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
  }
}
