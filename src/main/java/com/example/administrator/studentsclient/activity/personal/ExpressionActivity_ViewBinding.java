/*
 * Wires ExpressionActivity's four annotated view fields to views looked up by id in the given root
 * view, and clears them again on unbind. The constructor uses findRequiredViewAsType, which fails
 * when a view is missing or of another type. After unbind, the target's view fields are null and
 * the binding holds no reference to the activity.
 */
package com.example.administrator.studentsclient.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class ExpressionActivity_ViewBinding<T extends ExpressionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ExpressionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.praiseTv = Utils.findRequiredViewAsType(source, R.id.praise_tv, "field 'praiseTv'", TextView.class);
    target.praseLv = Utils.findRequiredViewAsType(source, R.id.prase_lv, "field 'praseLv'", RecyclerView.class);
    target.praiseConfrimTv = Utils.findRequiredViewAsType(source, R.id.praise_confrim_tv, "field 'praiseConfrimTv'", TextView.class);
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.praiseTv = null;
    target.praseLv = null;
    target.praiseConfrimTv = null;
    target.popLayout = null;

    // Dropping the reference marks this binding as cleared for the check above.
    this.target = null;
  }
}
