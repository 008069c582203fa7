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
 * Binds six TextViews of a ShowPopPersonalMessageWindow; backTv and modifyTv also send their
 * clicks to its onViewClicked.
 */
public class ShowPopPersonalMessageWindow_ViewBinding implements Unbinder {
  private ShowPopPersonalMessageWindow target;

  /**
   * Keeps back_tv for listener removal; the next field keeps modify_tv.
   */
  private View view2131296416;

  private View view2131296594;

  @UiThread
  public ShowPopPersonalMessageWindow_ViewBinding(final ShowPopPersonalMessageWindow target,
      View source) {
    this.target = target;

    View view;
    // accountTv, schoolTv, nameTv and telphoneTv are display-only here: each is found and cast to
    // TextView but never given a listener.
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTv'", TextView.class);
    // The message names both the field and the method, since one view lookup serves both.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131296416 = view;
    // Clicks pass through a debouncing listener, so a double tap on back reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.schoolTv = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // modifyTv shares onViewClicked with backTv; the method gets the clicked view to tell them
    // apart.
    view = Utils.findRequiredView(source, R.id.modify_tv, "field 'modifyTv' and method 'onViewClicked'");
    target.modifyTv = Utils.castView(view, R.id.modify_tv, "field 'modifyTv'", TextView.class);
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.telphoneTv = Utils.findRequiredViewAsType(source, R.id.telphone_tv, "field 'telphoneTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPopPersonalMessageWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six target fields are nulled, including the two clickable ones whose listeners are
    // cleared below.
    target.accountTv = null;
    target.backTv = null;
    target.schoolTv = null;
    target.nameTv = null;
    target.modifyTv = null;
    target.telphoneTv = null;

    // The binding's own view references are still set here, so listener removal works even though
    // target's fields are gone.
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
  }
}
