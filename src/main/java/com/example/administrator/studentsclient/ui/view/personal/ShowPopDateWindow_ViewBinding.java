// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.ui.view.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a RecyclerView and a TextView of a ShowPopDateWindow and attaches no listeners, so unbind
 * only nulls fields.
 */
public class ShowPopDateWindow_ViewBinding implements Unbinder {
  private ShowPopDateWindow target;

  @UiThread
  public ShowPopDateWindow_ViewBinding(ShowPopDateWindow target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // If this lookup throws IllegalStateException, recyclerView has already been assigned on
    // target while clearTextView stays unset.
    target.clearTextView = Utils.findRequiredViewAsType(source, R.id.clear_TextView, "field 'clearTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPopDateWindow target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.clearTextView = null;
  }
}
