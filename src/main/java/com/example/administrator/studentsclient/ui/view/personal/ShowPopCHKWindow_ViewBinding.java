// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.ui.view.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the cancelRl and confirmRl layouts of a ShowPopCHKWindow and sends clicks on either one to
 * its onViewClicked.
 */
public class ShowPopCHKWindow_ViewBinding implements Unbinder {
  private ShowPopCHKWindow target;

  /**
   * Holds the cancel_rl view so unbind can detach its listener; the next field does the same for
   * confirm_rl.
   */
  private View view2131296572;

  private View view2131296573;

  @UiThread
  public ShowPopCHKWindow_ViewBinding(final ShowPopCHKWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when cancel_rl is absent, and castView throws
    // it when the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.cancel_rl, "field 'cancelRl' and method 'onViewClicked'");
    target.cancelRl = Utils.castView(view, R.id.cancel_rl, "field 'cancelRl'", RelativeLayout.class);
    view2131296572 = view;
    // Debouncing drops a rapid repeat tap on cancel or confirm instead of letting it reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_rl, "field 'confirmRl' and method 'onViewClicked'");
    target.confirmRl = Utils.castView(view, R.id.confirm_rl, "field 'confirmRl'", RelativeLayout.class);
    view2131296573 = view;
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
    ShowPopCHKWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelRl = null;
    target.confirmRl = null;

    // Listeners are detached through the binding's own view references, which is why those were
    // kept after target's fields were nulled.
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
  }
}
