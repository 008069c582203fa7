// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.joinclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires JoinClassActivity to its layout, using the window's decor view as the source in the
 * one-argument constructor. back_tv, join_class_tv and switch_wifi_tv are bound to fields and
 * given debounced listeners that all call the same onViewClicked(View), so that method must tell
 * them apart by the view passed in. class_name_tv, wifi_name_tv and rl_2 are only assigned. The
 * three clickable views are also held here so unbind can detach their listeners after nulling all
 * six activity fields. unbind throws IllegalStateException if called again.
 */
public class JoinClassActivity_ViewBinding implements Unbinder {
  private JoinClassActivity target;

  private View view2131361955;

  private View view2131362166;

  private View view2131362165;

  @UiThread
  public JoinClassActivity_ViewBinding(JoinClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinClassActivity_ViewBinding(final JoinClassActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131361955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.classNameTv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'classNameTv'", TextView.class);
    target.wifiNameTv = Utils.findRequiredViewAsType(source, R.id.wifi_name_tv, "field 'wifiNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.join_class_tv, "field 'joinClassTv' and method 'onViewClicked'");
    target.joinClassTv = Utils.castView(view, R.id.join_class_tv, "field 'joinClassTv'", TextView.class);
    view2131362166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_wifi_tv, "field 'switchWifiTv' and method 'onViewClicked'");
    target.switchWifiTv = Utils.castView(view, R.id.switch_wifi_tv, "field 'switchWifiTv'", TextView.class);
    view2131362165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.classNameTv = null;
    target.wifiNameTv = null;
    target.joinClassTv = null;
    target.switchWifiTv = null;
    target.rl2 = null;

    view2131361955.setOnClickListener(null);
    view2131361955 = null;
    view2131362166.setOnClickListener(null);
    view2131362166 = null;
    view2131362165.setOnClickListener(null);
    view2131362165 = null;
  }
}
