// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.homework.dailyhomework;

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
 * Binds a recycler view, a submit text view and a view named noEnableV into the activity, with no
 * click handling, so unbind only needs to null those three fields. unbind throws if it is called a
 * second time.
 */
public class CorrectsPagerByOwnActivity_ViewBinding implements Unbinder {
  private CorrectsPagerByOwnActivity target;

  @UiThread
  public CorrectsPagerByOwnActivity_ViewBinding(CorrectsPagerByOwnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CorrectsPagerByOwnActivity_ViewBinding(CorrectsPagerByOwnActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.submitTv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submitTv'", TextView.class);
    // findRequiredView returns a plain View, so noEnableV accepts any widget type with this id.
    target.noEnableV = Utils.findRequiredView(source, R.id.no_enable_v, "field 'noEnableV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CorrectsPagerByOwnActivity target = this.target;
    // target doubles as the bound flag: null means the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.submitTv = null;
    target.noEnableV = null;
  }
}
