/*
 * Wires the two annotated views of ShowPopSubjectWindow from an inflated layout and clears them
 * again on unbind.
 */
package com.example.administrator.studentsclient.ui.view.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class ShowPopSubjectWindow_ViewBinding<T extends ShowPopSubjectWindow> implements Unbinder {
  protected T target;

  @UiThread
  public ShowPopSubjectWindow_ViewBinding(T target, View source) {
    this.target = target;

    target.allSubjectTextView = Utils.findRequiredViewAsType(source, R.id.allSubject_TextView, "field 'allSubjectTextView'", TextView.class);
    target.subRv = Utils.findRequiredViewAsType(source, R.id.sub_rv, "field 'subRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once: a second call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.allSubjectTextView = null;
    target.subRv = null;

    this.target = null;
  }
}
