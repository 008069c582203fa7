/*
 * Finds the grid, the SmartRefreshLayout and the no-data layout of a ResourceRecommendFragment in
 * its inflated view and assigns them to the fragment's @BindView fields; the fragment gets this
 * binding from ButterKnife.bind and calls unbind from onDestroyView.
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

public class ResourceRecommendFragment_ViewBinding<T extends ResourceRecommendFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ResourceRecommendFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.gvClass = Utils.findRequiredViewAsType(source, R.id.gv_class, "field 'gvClass'", GridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.micro_class_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataRl = Utils.findRequiredViewAsType(source, R.id.noneRl, "field 'noDataRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the fragment's null checks on these fields are what keep late network callbacks
    // away from destroyed views.
    target.gvClass = null;
    target.refreshLayout = null;
    target.noDataRl = null;

    this.target = null;
  }
}
