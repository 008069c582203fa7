/*
 * Connects the five annotated view fields of an ExcellentClassAdapter.ViewHolder to views inside a
 * row, and clears them again. The constructor looks each view up by id in the given row and stores
 * it on the holder; unbind nulls those fields and drops the holder.
 */
package com.example.administrator.studentsclient.adapter.resource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class ExcellentClassAdapter$ViewHolder_ViewBinding<T extends ExcellentClassAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ExcellentClassAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife throws if the id is missing from the row or the view is not the requested type;
    // the quoted field text goes into that error.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.excellent_iv_picture, "field 'ivPicture'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.excellent_iv_play, "field 'ivPlay'", ImageView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.excellent_tv_subject, "field 'tvSubject'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.excellent_tv_name, "field 'tvName'", TextView.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.subject_name_tv, "field 'tvSubjectName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPicture = null;
    target.ivPlay = null;
    target.tvSubject = null;
    target.tvName = null;
    target.tvSubjectName = null;

    this.target = null;
  }
}
