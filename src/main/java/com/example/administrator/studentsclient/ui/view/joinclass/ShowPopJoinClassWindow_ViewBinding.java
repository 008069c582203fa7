// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.ui.view.joinclass;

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

public class ShowPopJoinClassWindow_ViewBinding implements Unbinder {
  private ShowPopJoinClassWindow target;

  /**
   * Holds the tv_cancel view so unbind can remove its click listener; the next field does the same
   * for tv_sure.
   */
  private View view2131362989;

  private View view2131362990;

  @UiThread
  public ShowPopJoinClassWindow_ViewBinding(final ShowPopJoinClassWindow target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the tvCancel field and the click listener; castView then checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131362989 = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap reaches onViewClicked once; both buttons call the same
    // method, which gets the clicked view as its way to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131362990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // classTv and tvClasMessage are bound as plain fields with no listener.
    target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
    target.tvClasMessage = Utils.findRequiredViewAsType(source, R.id.tv_class_message, "field 'tvClasMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPopJoinClassWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvSure = null;
    target.classTv = null;
    target.tvClasMessage = null;

    // Removing the listeners drops their captured reference to target, so a view that outlives the
    // window no longer points at it.
    view2131362989.setOnClickListener(null);
    view2131362989 = null;
    view2131362990.setOnClickListener(null);
    view2131362990 = null;
  }
}
