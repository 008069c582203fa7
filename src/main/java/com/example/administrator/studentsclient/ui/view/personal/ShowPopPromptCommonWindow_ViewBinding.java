/*
 * Connects a ShowPopPromptCommonWindow to the views under a given root. It fills four view fields
 * and sends clicks on confirm_tv and cancel_tv to the window's onViewClicked. Both clickable views
 * are also kept here so unbind can remove their listeners before it clears the target. The binding
 * is single-use: unbind throws if it is called again.
 */
package com.example.administrator.studentsclient.ui.view.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class ShowPopPromptCommonWindow_ViewBinding<T extends ShowPopPromptCommonWindow> implements Unbinder {
  protected T target;

  /**
   * The two held views are confirm_tv and cancel_tv, in that order. They are kept only so unbind
   * can remove their listeners.
   */
  private View view2131691356;

  private View view2131691357;

  @UiThread
  public ShowPopPromptCommonWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Confirm is fetched once and then both cast into the field and given a listener, so the field
    // and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    view2131691356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cancel_tv is bound the same way. Clicks go to the same handler, even while the fourth
    // constructor has the button hidden.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    view2131691357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.promptContentTv = Utils.findRequiredViewAsType(source, R.id.prompt_content_tv, "field 'promptContentTv'", TextView.class);
    // The divider is stored as a plain View with no cast, since the window only changes its
    // visibility.
    target.verticalLineV = Utils.findRequiredView(source, R.id.vertical_line_v, "field 'verticalLineV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so calling it twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.confirmTv = null;
    target.cancelTv = null;
    target.promptContentTv = null;
    target.verticalLineV = null;

    // Removing the listeners stops the views, which may outlive this binding, from keeping the
    // window reachable through the anonymous click classes.
    view2131691356.setOnClickListener(null);
    view2131691356 = null;
    view2131691357.setOnClickListener(null);
    view2131691357 = null;

    this.target = null;
  }
}
