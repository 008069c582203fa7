/*
 * Binds the three views of a NoSelectedSubjectsAdapter row holder to its fields with ButterKnife
 * id lookups, and clears them again on unbind. The constructor must run before unbind, and unbind
 * works only once because it nulls the stored target.
 */
package com.example.administrator.studentsclient.adapter.resource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class NoSelectedSubjectsAdapter$ViewHolder_ViewBinding<T extends NoSelectedSubjectsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NoSelectedSubjectsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if source has no view with this id or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.subjectNameTv = Utils.findRequiredViewAsType(source, R.id.subject_name_tv, "field 'subjectNameTv'", TextView.class);
    target.subjectAddRl = Utils.findRequiredViewAsType(source, R.id.subject_add_rl, "field 'subjectAddRl'", RelativeLayout.class);
    target.subjectAddIv = Utils.findRequiredViewAsType(source, R.id.subject_add_iv, "field 'subjectAddIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.subjectNameTv = null;
    target.subjectAddRl = null;
    target.subjectAddIv = null;

    this.target = null;
  }
}
