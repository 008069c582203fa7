// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.ui.fragment.homework.dailyhomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the list, the refresh layout and the empty-state container of a DailyHomeworkDoneFragment,
 * and clears them on unbind. The ids are the same ones the All and NoDo variants use.
 */
public class DailyHomeworkDoneFragment_ViewBinding implements Unbinder {
  private DailyHomeworkDoneFragment target;

  @UiThread
  public DailyHomeworkDoneFragment_ViewBinding(DailyHomeworkDoneFragment target, View source) {
    this.target = target;

    // Each call throws if its id is absent under source or the view is not of the given type. A
    // layout missing any of the three fails here.
    target.listView = Utils.findRequiredViewAsType(source, R.id.daily_homework_all_listview, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noneLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noneLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyHomeworkDoneFragment target = this.target;
    // The first unbind nulls target, and every later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // There are no click listeners here, so clearing these three fields is all the cleanup.
    target.listView = null;
    target.refreshLayout = null;
    target.noneLl = null;
  }
}
