// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.ui.fragment.homework.chartshomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a HomeworkChartsMonthFragment's listView to the charts_day RecyclerView and nulls it on
 * unbind. This is the same id the day, week and all variants use.
 */
public class HomeworkChartsMonthFragment_ViewBinding implements Unbinder {
  private HomeworkChartsMonthFragment target;

  @UiThread
  public HomeworkChartsMonthFragment_ViewBinding(HomeworkChartsMonthFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the type differs.
    target.listView = Utils.findRequiredViewAsType(source, R.id.charts_day, "field 'listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkChartsMonthFragment target = this.target;
    // Only the first unbind succeeds; later calls find target null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
