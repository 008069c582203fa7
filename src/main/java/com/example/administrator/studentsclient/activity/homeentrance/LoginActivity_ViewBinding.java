// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.homeentrance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the login screen's username, password, login button and password-visibility image fields,
 * and sends taps on the login button to onViewClicked().
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Holds the login view so unbind can detach its listener; it is the same view that loginTv
   * refers to.
   */
  private View view2131165347;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.usernameEt = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'usernameEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    view2131165347 = view;
    // Butter Knife's debouncing listener ignores a tap that comes before the main thread
    // re-enables clicks, so a quick double tap sends one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.btn_psd_visible = Utils.findRequiredViewAsType(source, R.id.btn_psd_visible, "field 'btn_psd_visible'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameEt = null;
    target.passwordEt = null;
    target.loginTv = null;
    target.btn_psd_visible = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into an
    // activity whose bindings are cleared.
    view2131165347.setOnClickListener(null);
    view2131165347 = null;
  }
}
