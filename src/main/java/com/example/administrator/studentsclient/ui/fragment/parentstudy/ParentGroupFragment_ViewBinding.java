/*
 * Connects ParentGroupFragment's three @BindView fields to views of the inflated layout by id, and
 * clears them in unbind, which the fragment calls from onDestroyView.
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

public class ParentGroupFragment_ViewBinding<T extends ParentGroupFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ParentGroupFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the layout or the view is of another
    // type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noneRl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noneRl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be released only once; a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.refreshLayout = null;
    target.noneRl = null;

    this.target = null;
  }
}
