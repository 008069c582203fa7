/*
 * Connects NewHomeTaskActivity's four bound fields to views found by id in source, and sends
 * clicks on the subject label and the back button to its onViewClicked. The two clickable views
 * are also kept privately, so unbind can clear their listeners after it nulls the target's fields.
 * unbind throws if it is called again once the target has been cleared.
 */
package com.example.administrator.studentsclient.activity.hometask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.tablayout.lib.SegmentTabLayout;

public class NewHomeTaskActivity_ViewBinding<T extends NewHomeTaskActivity> implements Unbinder {
  protected T target;

  private View taskChoseSubjectTvView;

  private View backTvView;

  @UiThread
  public NewHomeTaskActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTaskTl = Utils.findRequiredViewAsType(source, R.id.home_task_stl, "field 'mTaskTl'", SegmentTabLayout.class);
    target.mTaskVp = Utils.findRequiredViewAsType(source, R.id.home_task_vp, "field 'mTaskVp'", ViewPager.class);
    // Found once untyped, then cast to TextView for the field. The same reference is reused for
    // the click listener.
    View view = Utils.findRequiredView(source, R.id.task_chose_subject_tv, "field 'mTaskChoseSubjectTv' and method 'onViewClicked'");
    target.mTaskChoseSubjectTv = Utils.castView(view, R.id.task_chose_subject_tv, "field 'mTaskChoseSubjectTv'", TextView.class);
    taskChoseSubjectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTaskFinishStateTv = Utils.findRequiredViewAsType(source, R.id.task_finish_state_tv, "field 'mTaskFinishStateTv'", TextView.class);
    // back_tv has no field in the activity, so it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    backTvView = view;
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
    // Copied to a local so the null check and the field clearing use one value. A second unbind
    // throws here, before it touches the already-nulled listener fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTaskTl = null;
    target.mTaskVp = null;
    target.mTaskChoseSubjectTv = null;
    target.mTaskFinishStateTv = null;

    taskChoseSubjectTvView.setOnClickListener(null);
    taskChoseSubjectTvView = null;
    backTvView.setOnClickListener(null);
    backTvView = null;

    this.target = null;
  }
}
