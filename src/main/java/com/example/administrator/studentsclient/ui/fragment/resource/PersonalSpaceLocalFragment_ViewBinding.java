/*
 * Looks up a list view and a no-data layout in an inflated view and stores them in a
 * PersonalSpaceLocalFragment; unbind sets them back to null and drops the target, so it can
 * succeed only once.
 */
package com.example.administrator.studentsclient.ui.fragment.resource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class PersonalSpaceLocalFragment_ViewBinding<T extends PersonalSpaceLocalFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PersonalSpaceLocalFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of another class, raises an exception that names the quoted field.
    target.mPersonSpaceLocalLv = Utils.findRequiredViewAsType(source, R.id.personal_space_resource_lv, "field 'mPersonSpaceLocalLv'", ListView.class);
    target.noneLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noneLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPersonSpaceLocalLv = null;
    target.noneLl = null;

    this.target = null;
  }
}
