/*
 * Connects AllTaskActivity's annotated fields and click handler to views in a given layout. The
 * constructor looks up nine views by id and assigns them to the target's fields. It then attaches
 * click listeners to back_tv and retract_ll that forward to onViewClicked. unbind reverses all of
 * this, nulling the fields and listeners, and throws if it is called a second time.
 */
package com.example.administrator.studentsclient.activity.hometask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.tablayout.lib.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllTaskActivity_ViewBinding<T extends AllTaskActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back_tv view so unbind can remove its listener.
   */
  private View view2131689654;

  /**
   * Keeps the retract_ll view so unbind can remove its listener.
   */
  private View view2131691486;

  @UiThread
  public AllTaskActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to be present under that id with the given type; the quoted
    // text names the field in the error.
    target.taskSubjectStl = Utils.findRequiredViewAsType(source, R.id.task_subject_stl, "field 'taskSubjectStl'", SegmentTabLayout.class);
    target.taskTimeStl = Utils.findRequiredViewAsType(source, R.id.task_time_stl, "field 'taskTimeStl'", SegmentTabLayout.class);
    target.taskTypeStl = Utils.findRequiredViewAsType(source, R.id.task_type_stl, "field 'taskTypeStl'", SegmentTabLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.task_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.taskListLv = Utils.findRequiredViewAsType(source, R.id.task_list_lv, "field 'taskListLv'", ListView.class);
    target.noneLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noneLl'", LinearLayout.class);
    target.packUpTv = Utils.findRequiredViewAsType(source, R.id.tv_pack_up, "field 'packUpTv'", TextView.class);
    target.packUpIv = Utils.findRequiredViewAsType(source, R.id.pack_up_iv, "field 'packUpIv'", ImageView.class);
    target.conditionTakeUpLl = Utils.findRequiredViewAsType(source, R.id.condition_take_up_ll, "field 'conditionTakeUpLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    view2131689654 = view;
    // Both listeners call the same onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retract_ll, "method 'onViewClicked'");
    view2131691486 = view;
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
    // this.target is cleared at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.taskSubjectStl = null;
    target.taskTimeStl = null;
    target.taskTypeStl = null;
    target.refreshLayout = null;
    target.taskListLv = null;
    target.noneLl = null;
    target.packUpTv = null;
    target.packUpIv = null;
    target.conditionTakeUpLl = null;

    // Detaching the listeners drops the views' references back to the target before the stored
    // views are released.
    view2131689654.setOnClickListener(null);
    view2131689654 = null;
    view2131691486.setOnClickListener(null);
    view2131691486 = null;

    this.target = null;
  }
}
