/*
 * Looks up the fragment's grid and empty-state layout in the inflated view, stores them in its
 * fields, and sets both back to null on unbind.
 */
package com.example.administrator.studentsclient.ui.fragment.resource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class PersonMircoClassLocalCoursewareFragment_ViewBinding<T extends PersonMircoClassLocalCoursewareFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PersonMircoClassLocalCoursewareFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised if the id is missing or the view has the
    // wrong type.
    target.personCoursewareGv = Utils.findRequiredViewAsType(source, R.id.person_courseware_gv, "field 'personCoursewareGv'", GridView.class);
    target.noneRl = Utils.findRequiredViewAsType(source, R.id.noneRl, "field 'noneRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.personCoursewareGv = null;
    target.noneRl = null;

    this.target = null;
  }
}
