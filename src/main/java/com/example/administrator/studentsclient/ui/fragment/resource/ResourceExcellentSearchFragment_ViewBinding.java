/*
 * Gives a ResourceExcellentSearchFragment its grid, pull-to-refresh layout and no-data layout by
 * looking them up by id in the view it inflated. unbind reverses this by nulling the three fields
 * and the target reference, so it may run once for each binding built.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ResourceExcellentSearchFragment_ViewBinding<T extends ResourceExcellentSearchFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ResourceExcellentSearchFragment_ViewBinding(T target, View source) {
    this.target = target;

    // If any of these ids is not in the layout, construction stops with an exception naming that
    // field, and the fields after it stay unset.
    target.excellentSearchGv = Utils.findRequiredViewAsType(source, R.id.excellent_search_gv, "field 'excellentSearchGv'", GridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.excellent_search_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataRl = Utils.findRequiredViewAsType(source, R.id.excellent_search_noneRl, "field 'noDataRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.excellentSearchGv = null;
    target.refreshLayout = null;
    target.noDataRl = null;

    this.target = null;
  }
}
