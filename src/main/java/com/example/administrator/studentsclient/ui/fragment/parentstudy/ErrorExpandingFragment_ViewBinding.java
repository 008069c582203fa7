/*
 * Assigns ErrorExpandingFragment's list view, refresh layout and no-data layout from the inflated
 * view by id and type, and throws if any of them is missing. unbind() clears those fields again.
 */
package com.example.administrator.studentsclient.ui.fragment.parentstudy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ErrorExpandingFragment_ViewBinding<T extends ErrorExpandingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ErrorExpandingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The field names in these messages only label the error thrown when a lookup fails.
    target.listView = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noneRl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noneRl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed. The fragment makes it from onDestroyView, after which all three
    // fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's null checks detect these nulled fields after its view has been destroyed.
    target.listView = null;
    target.refreshLayout = null;
    target.noneRl = null;
  }
}
