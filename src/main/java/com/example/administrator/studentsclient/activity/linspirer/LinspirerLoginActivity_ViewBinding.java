// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.linspirer;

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
 * Wires LinspirerLoginActivity to its layout. btn_psd_visible, txt_wifi_setting and txt_close get
 * debounced listeners that call onViewClicked(View). login_tv's listener calls onViewClicked()
 * with no argument, so the activity has two overloads to keep in step with these bindings.
 * txt_close has no activity field and only receives a listener. img_logo, username_et and
 * password_et are only assigned. unbind nulls the six activity fields, detaches all four
 * listeners, and throws IllegalStateException on a second call.
 */
public class LinspirerLoginActivity_ViewBinding implements Unbinder {
  private LinspirerLoginActivity target;

  private View view2131296433;

  private View view2131296434;

  private View view2131296429;

  private View view2131296428;

  @UiThread
  public LinspirerLoginActivity_ViewBinding(LinspirerLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinspirerLoginActivity_ViewBinding(final LinspirerLoginActivity target, View source) {
    this.target = target;

    View view;
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_psd_visible, "field 'btn_psd_visible' and method 'onViewClicked'");
    target.btn_psd_visible = Utils.castView(view, R.id.btn_psd_visible, "field 'btn_psd_visible'", ImageView.class);
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.usernameEt = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'usernameEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    view2131296434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_wifi_setting, "field 'txtWifiSetting' and method 'onViewClicked'");
    target.txtWifiSetting = Utils.castView(view, R.id.txt_wifi_setting, "field 'txtWifiSetting'", TextView.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_close, "method 'onViewClicked'");
    view2131296428 = view;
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
    LinspirerLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.btn_psd_visible = null;
    target.usernameEt = null;
    target.passwordEt = null;
    target.loginTv = null;
    target.txtWifiSetting = null;

    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
  }
}
