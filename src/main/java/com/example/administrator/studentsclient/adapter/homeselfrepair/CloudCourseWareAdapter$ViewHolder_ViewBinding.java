/*
 * Attaches a course-ware row's views to a ViewHolder and detaches them again. The constructor
 * looks up the type icon, the name text and the subject badge under the given source view and
 * stores them in the holder. unbind() sets those fields to null and drops the target, so a second
 * call throws IllegalStateException.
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

public class CloudCourseWareAdapter$ViewHolder_ViewBinding<T extends CloudCourseWareAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CloudCourseWareAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class fails here; the quoted
    // field name goes into that error message.
    target.courseWareTypeIv = Utils.findRequiredViewAsType(source, R.id.course_ware_type_iv, "field 'courseWareTypeIv'", ImageView.class);
    target.courseWareNameTv = Utils.findRequiredViewAsType(source, R.id.course_ware_name_tv, "field 'courseWareNameTv'", TextView.class);
    target.courseWareSubjectTv = Utils.findRequiredViewAsType(source, R.id.course_ware_subject_name_tv, "field 'courseWareSubjectTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() has already run, and a repeated call is treated as an error
    // rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.courseWareTypeIv = null;
    target.courseWareNameTv = null;
    target.courseWareSubjectTv = null;

    this.target = null;
  }
}
