/*
 * Binds SystemNotifyActivity's views and back click. The constructor looks up each required view
 * by id under source, casts it and stores it in the target's fields, and unbind undoes this. The
 * back_tv view also gets a debouncing click listener that calls target.onViewClicked. Its
 * reference is kept in backTvView so unbind can detach the listener. The fields are usable only
 * after construction, and unbind may run once.
 */
package com.example.administrator.studentsclient.activity.homeentrance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.tablayout.lib.SegmentTabLayout;

public class SystemNotifyActivity_ViewBinding<T extends SystemNotifyActivity> implements Unbinder {
  protected T target;

  private View backTvView;

  @UiThread
  public SystemNotifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    // The debouncing listener filters rapid repeated clicks, so onViewClicked is not run twice for
    // one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.sysNotifyRl = Utils.findRequiredViewAsType(source, R.id.sys_notify_rl, "field 'sysNotifyRl'", RelativeLayout.class);
    target.dataListLv = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'dataListLv'", ListView.class);
    target.sysNotifyNoDataLl = Utils.findRequiredViewAsType(source, R.id.sys_notify_no_data_ll, "field 'sysNotifyNoDataLl'", LinearLayout.class);
    target.homeworkNotifyRl = Utils.findRequiredViewAsType(source, R.id.homework_notify_rl, "field 'homeworkNotifyRl'", RelativeLayout.class);
    target.homeWorkReminderLv = Utils.findRequiredViewAsType(source, R.id.home_work_reminder_lv, "field 'homeWorkReminderLv'", ListView.class);
    target.homeworkNotifyNoDataLl = Utils.findRequiredViewAsType(source, R.id.homework_notify_no_data_ll, "field 'homeworkNotifyNoDataLl'", LinearLayout.class);
    target.taskNotifyRl = Utils.findRequiredViewAsType(source, R.id.task_notify_rl, "field 'taskNotifyRl'", RelativeLayout.class);
    target.taskReminderLv = Utils.findRequiredViewAsType(source, R.id.task_reminder_lv, "field 'taskReminderLv'", ListView.class);
    target.taskNotifyNoDataLl = Utils.findRequiredViewAsType(source, R.id.task_notify_no_data_ll, "field 'taskNotifyNoDataLl'", LinearLayout.class);
    target.notifyTypeListStl = Utils.findRequiredViewAsType(source, R.id.notify_type_list_stl, "field 'notifyTypeListStl'", SegmentTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTv = null;
    target.titleTv = null;
    target.sysNotifyRl = null;
    target.dataListLv = null;
    target.sysNotifyNoDataLl = null;
    target.homeworkNotifyRl = null;
    target.homeWorkReminderLv = null;
    target.homeworkNotifyNoDataLl = null;
    target.taskNotifyRl = null;
    target.taskReminderLv = null;
    target.taskNotifyNoDataLl = null;
    target.notifyTypeListStl = null;

    // Detaches the click listener so the back view no longer reaches the activity through it.
    backTvView.setOnClickListener(null);
    backTvView = null;

    this.target = null;
  }
}
