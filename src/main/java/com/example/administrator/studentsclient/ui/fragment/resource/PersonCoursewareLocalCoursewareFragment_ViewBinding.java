/*
 * Binds the fragment's courseware list view and no-data layout from the inflated view by id, and
 * sets both to null on unbind. Each lookup needs the id to exist with the expected type, or
 * binding fails. Once unbound, calling unbind again throws IllegalStateException.
 */
package com.example.administrator.studentsclient.ui.fragment.resource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class PersonCoursewareLocalCoursewareFragment_ViewBinding<T extends PersonCoursewareLocalCoursewareFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PersonCoursewareLocalCoursewareFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at bind time if the id is missing or the view is not a ListView.
    target.personCoursewareLv = Utils.findRequiredViewAsType(source, R.id.person_courseware_lv, "field 'personCoursewareLv'", ListView.class);
    target.noneRl = Utils.findRequiredViewAsType(source, R.id.noneRl, "field 'noneRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a repeated call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.personCoursewareLv = null;
    target.noneRl = null;

    this.target = null;
  }
}
