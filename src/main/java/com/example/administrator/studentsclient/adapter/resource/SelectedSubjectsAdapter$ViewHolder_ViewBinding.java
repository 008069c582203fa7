/*
 * Connects a SelectedSubjectsAdapter.ViewHolder to the name text, the clickable container and the
 * cancel icon of one subject row, and later clears those fields. ButterKnife.bind reaches this
 * class through the holder's binary class name plus "_ViewBinding".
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

public class SelectedSubjectsAdapter$ViewHolder_ViewBinding<T extends SelectedSubjectsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SelectedSubjectsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field description, if the id is missing from the row
    // layout or the view has another type.
    target.selectedSubjectNameTv = Utils.findRequiredViewAsType(source, R.id.selected_subject_name_tv, "field 'selectedSubjectNameTv'", TextView.class);
    target.subjectEditRl = Utils.findRequiredViewAsType(source, R.id.subject_edit_rl, "field 'subjectEditRl'", RelativeLayout.class);
    target.cancelEditIv = Utils.findRequiredViewAsType(source, R.id.cancel_edit_iv, "field 'cancelEditIv'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectedSubjectNameTv = null;
    target.subjectEditRl = null;
    target.cancelEditIv = null;

    this.target = null;
  }
}
