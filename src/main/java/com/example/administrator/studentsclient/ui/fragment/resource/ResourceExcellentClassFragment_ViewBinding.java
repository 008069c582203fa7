/*
 * Connects a ResourceExcellentClassFragment to its grid, its pull-to-refresh layout and its
 * no-data layout, each found by id in an inflated view. The constructor fills all three fields;
 * unbind nulls them and the stored target, after which a further unbind throws
 * IllegalStateException.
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

public class ResourceExcellentClassFragment_ViewBinding<T extends ResourceExcellentClassFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ResourceExcellentClassFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.excellentSearchGv = Utils.findRequiredViewAsType(source, R.id.excellent_class_gv, "field 'excellentSearchGv'", GridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.excellent_class_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataRl = Utils.findRequiredViewAsType(source, R.id.excellent_class_noneRl, "field 'noDataRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment must not touch these views after this point, because the fields are null from
    // here on.
    target.excellentSearchGv = null;
    target.refreshLayout = null;
    target.noDataRl = null;

    this.target = null;
  }
}
