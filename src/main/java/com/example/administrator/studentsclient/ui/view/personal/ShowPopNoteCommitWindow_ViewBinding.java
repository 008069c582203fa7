// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.ui.view.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the cancelTv and confirmTv TextViews of a ShowPopNoteCommitWindow and routes clicks on
 * both to its onViewClicked.
 */
public class ShowPopNoteCommitWindow_ViewBinding implements Unbinder {
  private ShowPopNoteCommitWindow target;

  /**
   * Kept only so unbind can remove the cancel_tv listener; the next field serves confirm_tv the
   * same way.
   */
  private View view2131296575;

  private View view2131296576;

  @UiThread
  public ShowPopNoteCommitWindow_ViewBinding(final ShowPopNoteCommitWindow target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if cancel_tv is missing from source or if castView finds it is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    view2131296575 = view;
    // The listener forwards the clicked view unchanged, so onViewClicked tells cancel from confirm
    // by that argument; fast repeated taps are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    view2131296576 = view;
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
    ShowPopNoteCommitWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first means a repeated unbind throws at the line above.
    this.target = null;

    target.cancelTv = null;
    target.confirmTv = null;

    // Removing the listeners stops them from calling into a window whose fields are now null.
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
  }
}
