/*
 * Connects NewHomeTaskFragment's list, refresh layout and no-data text to the inflated layout by
 * id, and later disconnects them. The constructor fills the three fields with required lookups,
 * which fail when a view is missing or has the wrong type. unbind sets the fields back to null.
 */
package com.example.administrator.studentsclient.ui.fragment.hometask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewHomeTaskFragment_ViewBinding<T extends NewHomeTaskFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewHomeTaskFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mHomeTaskLv = Utils.findRequiredViewAsType(source, R.id.new_home_task_lv, "field 'mHomeTaskLv'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.new_home_task_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'tvNoData'", TextView.class);
  }

  @Override 
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared after the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHomeTaskLv = null;
    target.refreshLayout = null;
    target.tvNoData = null;

    this.target = null;
  }
}
