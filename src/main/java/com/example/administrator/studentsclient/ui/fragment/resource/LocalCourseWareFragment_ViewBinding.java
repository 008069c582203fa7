/*
 * Binds the fragment's list view and empty-state layout from the inflated view by id, and clears
 * them on unbind. Each field must exist with the expected type, or the lookup fails during
 * binding. After unbind the fragment's view fields are null, and a second unbind throws.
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

public class LocalCourseWareFragment_ViewBinding<T extends LocalCourseWareFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LocalCourseWareFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at bind time if the id is missing or the view is not a ListView.
    target.mPersonSpaceLocalLv = Utils.findRequiredViewAsType(source, R.id.personal_space_resource_lv, "field 'mPersonSpaceLocalLv'", ListView.class);
    target.noneLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noneLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null below, so calling unbind twice reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPersonSpaceLocalLv = null;
    target.noneLl = null;

    this.target = null;
  }
}
