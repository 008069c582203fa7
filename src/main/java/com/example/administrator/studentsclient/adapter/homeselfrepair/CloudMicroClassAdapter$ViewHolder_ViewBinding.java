/*
 * Attaches a micro-class cell's five views to a ViewHolder and detaches them again. The
 * constructor looks up the picture, the type label, the main subject label, the small subject
 * badge and the name text under the source view and stores them in the holder. unbind() sets all
 * five fields to null and then drops the target, so a second call finds no target and throws
 * IllegalStateException.
 */
package com.example.administrator.studentsclient.adapter.homeselfrepair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class CloudMicroClassAdapter$ViewHolder_ViewBinding<T extends CloudMicroClassAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CloudMicroClassAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: if an id is missing or holds a view of another class, binding
    // fails here, with the quoted field name in the message.
    target.microClassIv = Utils.findRequiredViewAsType(source, R.id.micro_class_picture_iv, "field 'microClassIv'", ImageView.class);
    target.microClassTypeTv = Utils.findRequiredViewAsType(source, R.id.micro_class_type_tv, "field 'microClassTypeTv'", TextView.class);
    target.microClassSubjectMainTv = Utils.findRequiredViewAsType(source, R.id.micro_class_subject_name_main_tv, "field 'microClassSubjectMainTv'", TextView.class);
    target.microClassSubjectTv = Utils.findRequiredViewAsType(source, R.id.micro_class_subject_name_tv, "field 'microClassSubjectTv'", TextView.class);
    target.microClassNameTv = Utils.findRequiredViewAsType(source, R.id.micro_class_name_tv, "field 'microClassNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target shows that unbind() already ran, and a repeated call is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.microClassIv = null;
    target.microClassTypeTv = null;
    target.microClassSubjectMainTv = null;
    target.microClassSubjectTv = null;
    target.microClassNameTv = null;

    this.target = null;
  }
}
