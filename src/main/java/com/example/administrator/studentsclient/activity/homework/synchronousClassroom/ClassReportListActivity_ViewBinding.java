/*
 * Connects the views in ClassReportListActivity's layout to the activity's fields and sends clicks
 * on the back, time and clear-time views to onViewClicked. The constructor looks up each view in
 * source, casts it, stores it in the target, and keeps the three clickable views so their
 * listeners can be removed later. unbind nulls the fields, detaches those listeners and clears
 * target, so it can run only once.
 */
package com.example.administrator.studentsclient.activity.homework.synchronousClassroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.tablayout.lib.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassReportListActivity_ViewBinding<T extends ClassReportListActivity> implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees the null and throws.
   */
  protected T target;

  /**
   * The clickable views are kept only so that unbind can remove their click listeners.
   */
  private View wrongTopicBackView;

  private View classReportTimeView;

  private View clearTimeView;

  @UiThread
  public ClassReportListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.wrong_topic_back, "field 'wrongTopicBack' and method 'onViewClicked'");
    target.wrongTopicBack = Utils.castView(view, R.id.wrong_topic_back, "field 'wrongTopicBack'", TextView.class);
    wrongTopicBackView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so one tap
    // starts a single action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_report_time_tv, "field 'timeTv' and method 'onViewClicked'");
    target.timeTv = Utils.castView(view, R.id.class_report_time_tv, "field 'timeTv'", TextView.class);
    classReportTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_report_clear_time_iv, "field 'clearTimeIv' and method 'onViewClicked'");
    target.clearTimeIv = Utils.castView(view, R.id.class_report_clear_time_iv, "field 'clearTimeIv'", ImageView.class);
    clearTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so they are looked up and cast in one step.
    target.subjectListStl = Utils.findRequiredViewAsType(source, R.id.subject_list_stl, "field 'subjectListStl'", SegmentTabLayout.class);
    target.listPractice = Utils.findRequiredViewAsType(source, R.id.list_practice, "field 'listPractice'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noneRl = Utils.findRequiredViewAsType(source, R.id.noneRl, "field 'noneRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the views and target are already null after the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity's null checks skip view updates from late responses.
    target.wrongTopicBack = null;
    target.timeTv = null;
    target.clearTimeIv = null;
    target.subjectListStl = null;
    target.listPractice = null;
    target.refreshLayout = null;
    target.noneRl = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    wrongTopicBackView.setOnClickListener(null);
    wrongTopicBackView = null;
    classReportTimeView.setOnClickListener(null);
    classReportTimeView = null;
    clearTimeView.setOnClickListener(null);
    clearTimeView = null;

    this.target = null;
  }
}
