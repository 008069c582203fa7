/*
 * Binds the three text fields of WorkPaperListAdapter.ViewHolder by view id when constructed and
 * clears them again in unbind. findRequiredViewAsType fails with the field name in its message if
 * a view is missing or has the wrong type.
 */
package com.example.administrator.studentsclient.adapter.parentstudy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class WorkPaperListAdapter$ViewHolder_ViewBinding<T extends WorkPaperListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WorkPaperListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.wrongName = Utils.findRequiredViewAsType(source, R.id.wrong_name, "field 'wrongName'", TextView.class);
    target.wrongTime = Utils.findRequiredViewAsType(source, R.id.wrong_time, "field 'wrongTime'", TextView.class);
    target.homeworkTypeTv = Utils.findRequiredViewAsType(source, R.id.homework_type_tv, "field 'homeworkTypeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of this method, a second unbind reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wrongName = null;
    target.wrongTime = null;
    target.homeworkTypeTv = null;

    this.target = null;
  }
}
