/*
 * Binds the list screen's seven views onto the target activity. It also sets debounced click
 * listeners on the back, time and clear-time views, and each of those forwards to
 * target.onViewClicked. Those three views are kept in private fields so unbind can remove their
 * listeners. unbind nulls the target's view fields, detaches the three listeners and then clears
 * the target, so a second call throws.
 */
package com.example.administrator.studentsclient.activity.homework.synchronousClassroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.tablayout.lib.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InteractivePracticeListActivity_ViewBinding<T extends InteractivePracticeListActivity> implements Unbinder {
  protected T target;

  /**
   * These references exist only so unbind can reach the clicked views and remove their listeners.
   */
  private View wrongTopicBackView;
  private View practiceTimeTvView;
  private View practiceClearTimeIvView;
  @UiThread
  public InteractivePracticeListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are called as two steps here because the same view is both a
    // field and a click source. The description string names both so a missing view is reported
    // for each use.
    view = Utils.findRequiredView(source, R.id.wrong_topic_back, "field 'wrongTopicBack' and method 'onViewClicked'");
    target.wrongTopicBack = Utils.castView(view, R.id.wrong_topic_back, "field 'wrongTopicBack'", TextView.class);
    wrongTopicBackView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the previous click's
    // reset has run, so rapid taps do not open the picker or run finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.practice_time_tv, "field 'timeTv' and method 'onViewClicked'");
    target.timeTv = Utils.castView(view, R.id.practice_time_tv, "field 'timeTv'", TextView.class);
    practiceTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.practice_clear_time_iv, "field 'clearTimeIv' and method 'onViewClicked'");
    target.clearTimeIv = Utils.castView(view, R.id.practice_clear_time_iv, "field 'clearTimeIv'", ImageView.class);
    practiceClearTimeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.subjectListStl = Utils.findRequiredViewAsType(source, R.id.subject_list_stl, "field 'subjectListStl'", SegmentTabLayout.class);
    target.listPractice = Utils.findRequiredViewAsType(source, R.id.list_practice, "field 'listPractice'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noneLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noneLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, and repeating unbind is reported as
    // an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wrongTopicBack = null;
    target.timeTv = null;
    target.clearTimeIv = null;
    target.subjectListStl = null;
    target.listPractice = null;
    target.refreshLayout = null;
    target.noneLl = null;

    // Removing the listeners drops the anonymous classes that hold the target, and then the view
    // references are released.
    wrongTopicBackView.setOnClickListener(null);
    wrongTopicBackView = null;
    practiceTimeTvView.setOnClickListener(null);
    practiceTimeTvView = null;
    practiceClearTimeIvView.setOnClickListener(null);
    practiceClearTimeIvView = null;

    this.target = null;
  }
}
