/*
 * Binds a ResourceExcellentSearchKnowledgeFragment's grid, refresh layout and no-data layout to
 * views found in the inflated source, using the same excellent_search ids as the search fragment's
 * binding. The fields are set in the constructor and cleared in unbind, which throws if it has
 * already run.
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

public class ResourceExcellentSearchKnowledgeFragment_ViewBinding<T extends ResourceExcellentSearchKnowledgeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ResourceExcellentSearchKnowledgeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.excellentSearchGv = Utils.findRequiredViewAsType(source, R.id.excellent_search_gv, "field 'excellentSearchGv'", GridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.excellent_search_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataRl = Utils.findRequiredViewAsType(source, R.id.excellent_search_noneRl, "field 'noDataRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call is an error rather than a silent
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.excellentSearchGv = null;
    target.refreshLayout = null;
    target.noDataRl = null;

    this.target = null;
  }
}
