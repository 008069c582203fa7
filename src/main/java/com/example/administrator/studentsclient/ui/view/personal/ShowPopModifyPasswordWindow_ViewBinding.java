/*
 * Connects a ShowPopModifyPasswordWindow to the views under a given root. The constructor looks up
 * seven views by id, stores them in the window's fields, and sends clicks on back_tv and
 * confirm_tv to the window's single onViewClicked. Those two clickable views are also kept here so
 * that unbind can remove their listeners before it clears every field. unbind may run only once; a
 * second call throws.
 */
package com.example.administrator.studentsclient.ui.view.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class ShowPopModifyPasswordWindow_ViewBinding<T extends ShowPopModifyPasswordWindow> implements Unbinder {
  protected T target;

  /**
   * Holds the back_tv view so unbind can remove its click listener after the window's own field
   * has been cleared.
   */
  private View view2131689654;

  private View view2131691356;

  @UiThread
  public ShowPopModifyPasswordWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if back_tv is missing from the source tree, and uses the quoted
    // description in its error message.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131689654 = view;
    // Both clickable views forward to the same onViewClicked, which tells them apart by view id;
    // the debouncing wrapper filters rapid repeat clicks first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.modifyPasswordTv = Utils.findRequiredViewAsType(source, R.id.modify_password_tv, "field 'modifyPasswordTv'", TextView.class);
    target.oldPasswordEt = Utils.findRequiredViewAsType(source, R.id.old_password_et, "field 'oldPasswordEt'", EditText.class);
    target.newPasswordEt = Utils.findRequiredViewAsType(source, R.id.new_password_et, "field 'newPasswordEt'", EditText.class);
    target.confirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.confirm_password_et, "field 'confirmPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    view2131691356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
  }

  /**
   * Clears the fields first and then the listeners, so after this call neither the window nor the
   * views hold references to each other.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call fails here instead of
    // dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTv = null;
    target.modifyPasswordTv = null;
    target.oldPasswordEt = null;
    target.newPasswordEt = null;
    target.confirmPasswordEt = null;
    target.confirmTv = null;
    target.popLayout = null;

    view2131689654.setOnClickListener(null);
    view2131689654 = null;
    view2131691356.setOnClickListener(null);
    view2131691356 = null;

    this.target = null;
  }
}
