/*
 * Wires a HomeNewestTaskFragment to its inflated layout: the constructor copies six views into the
 * fragment's fields by resource id, and it sends clicks on two "view all" labels to the fragment's
 * onViewClicked. Each lookup fails if the view is missing or has the wrong type, and the quoted
 * string names the field or method in that error. unbind undoes the wiring. It can run only once
 * per binding, because a second call finds target already null and throws.
 */
package com.example.administrator.studentsclient.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeNewestTaskFragment_ViewBinding<T extends HomeNewestTaskFragment> implements Unbinder {
  protected T target;

  /**
   * Held only by this binding so unbind can later detach the click listener, since the fragment
   * has no field for this view.
   */
  private View taskViewAllTv;

  private View classSpaceViewAllTv;

  @UiThread
  public HomeNewestTaskFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.taskThisWeekTimeTv = Utils.findRequiredViewAsType(source, R.id.task_this_week_time_tv, "field 'taskThisWeekTimeTv'", TextView.class);
    target.newestTaskLv = Utils.findRequiredViewAsType(source, R.id.newest_task_list_lv, "field 'newestTaskLv'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.task_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.classSpaceLv = Utils.findRequiredViewAsType(source, R.id.class_space_lv, "field 'classSpaceLv'", ListView.class);
    target.taskNoDataRl = Utils.findRequiredViewAsType(source, R.id.task_no_data_rl, "field 'taskNoDataRl'", RelativeLayout.class);
    target.classSpaceNoDataRl = Utils.findRequiredViewAsType(source, R.id.class_space_no_data_rl, "field 'classSpaceNoDataRl'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.task_view_all_tv, "method 'onViewClicked'");
    taskViewAllTv = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before forwarding the one it
    // accepts to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both labels call the same onViewClicked and pass the clicked view, so the handler must tell
    // them apart itself.
    view = Utils.findRequiredView(source, R.id.class_space_view_all_tv, "method 'onViewClicked'");
    classSpaceViewAllTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields drops its references to the view hierarchy being torn down.
    target.taskThisWeekTimeTv = null;
    target.newestTaskLv = null;
    target.refreshLayout = null;
    target.classSpaceLv = null;
    target.taskNoDataRl = null;
    target.classSpaceNoDataRl = null;

    // Listeners are removed before the references are dropped, so these views stop calling back
    // into the fragment.
    taskViewAllTv.setOnClickListener(null);
    taskViewAllTv = null;
    classSpaceViewAllTv.setOnClickListener(null);
    classSpaceViewAllTv = null;

    this.target = null;
  }
}
