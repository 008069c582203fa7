/*
 * Binds the views of a HomeTaskDetailsActivity layout to the activity's fields and sends clicks on
 * three views to the activity's single onViewClicked handler. The constructor looks up each view
 * by id in the given source view and assigns it to the target. It keeps the three clickable views
 * in private fields so unbind can detach their listeners later. unbind clears all sixteen assigned
 * target fields, removes the three click listeners and drops the target. A second call throws.
 */
package com.example.administrator.studentsclient.activity.hometask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.willy.ratingbar.ScaleRatingBar;

public class HomeTaskDetailsActivity_ViewBinding<T extends HomeTaskDetailsActivity> implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Same view as target.taskShowTv. It is held here as well because unbind nulls the target field
   * before it removes this view's listener.
   */
  private View taskShowTvView;

  /**
   * back_tv has no field on the target, so this reference is the only way to clear its listener.
   */
  private View backTvView;

  private View tvFeedbackView;

  /**
   * Must run on the UI thread. source must contain every listed id: findRequiredView* throws when
   * an id is missing, and findRequiredViewAsType also throws when the view has another type. The
   * string given with each lookup names the field or method for that error message.
   */
  @UiThread
  public HomeTaskDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTaskCoursewareRv = Utils.findRequiredViewAsType(source, R.id.task_details_courseware_rv, "field 'mTaskCoursewareRv'", RecyclerView.class);
    target.mTaskMicroClassRv = Utils.findRequiredViewAsType(source, R.id.task_details_micro_class_rv, "field 'mTaskMicroClassRv'", RecyclerView.class);
    target.mTaskTitleTv = Utils.findRequiredViewAsType(source, R.id.home_task_details_title_tv, "field 'mTaskTitleTv'", TextView.class);
    target.mTaskCoursewareTv = Utils.findRequiredViewAsType(source, R.id.task_details_courseware_tv, "field 'mTaskCoursewareTv'", TextView.class);
    target.mTaskMicroClassTv = Utils.findRequiredViewAsType(source, R.id.task_details_micro_class_tv, "field 'mTaskMicroClassTv'", TextView.class);
    target.mTaskExercisesLl = Utils.findRequiredViewAsType(source, R.id.task_details_exercises_ll, "field 'mTaskExercisesLl'", LinearLayout.class);
    target.mTaskContentLl = Utils.findRequiredViewAsType(source, R.id.task_details_content_ll, "field 'mTaskContentLl'", LinearLayout.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
    target.taskStartTimeTv = Utils.findRequiredViewAsType(source, R.id.task_start_time_tv, "field 'taskStartTimeTv'", TextView.class);
    target.taskEndTimeTv = Utils.findRequiredViewAsType(source, R.id.task_end_time_tv, "field 'taskEndTimeTv'", TextView.class);
    target.taskExercisesNumTv = Utils.findRequiredViewAsType(source, R.id.task_exercises_num_tv, "field 'taskExercisesNumTv'", TextView.class);
    target.taskFinishNumTv = Utils.findRequiredViewAsType(source, R.id.task_finish_num_tv, "field 'taskFinishNumTv'", TextView.class);
    // This view serves as both a field and a click target. It is found once untyped, cast for the
    // field, and the same reference is reused for the listener.
    View view = Utils.findRequiredView(source, R.id.task_details_exercises_operation_tv, "field 'taskShowTv' and method 'onViewClicked'");
    target.taskShowTv = Utils.castView(view, R.id.task_details_exercises_operation_tv, "field 'taskShowTv'", TextView.class);
    taskShowTvView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewResource = Utils.findRequiredViewAsType(source, R.id.view_resource, "field 'viewResource'", LinearLayout.class);
    target.viewVideo = Utils.findRequiredViewAsType(source, R.id.view_video, "field 'viewVideo'", LinearLayout.class);
    target.taskSrb = Utils.findRequiredViewAsType(source, R.id.task_srb, "field 'taskSrb'", ScaleRatingBar.class);
    // Reuses the local view variable. back_tv and tv_feedback are bound only for clicks, and all
    // three listeners call the same handler with the clicked view.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The local copy of target is checked first. A second call therefore fails with
   * IllegalStateException before it reaches the already-nulled listener fields below.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTaskCoursewareRv = null;
    target.mTaskMicroClassRv = null;
    target.mTaskTitleTv = null;
    target.mTaskCoursewareTv = null;
    target.mTaskMicroClassTv = null;
    target.mTaskExercisesLl = null;
    target.mTaskContentLl = null;
    target.noDataLl = null;
    target.taskStartTimeTv = null;
    target.taskEndTimeTv = null;
    target.taskExercisesNumTv = null;
    target.taskFinishNumTv = null;
    target.taskShowTv = null;
    target.viewResource = null;
    target.viewVideo = null;
    target.taskSrb = null;

    // Clearing each listener drops the reference its anonymous class holds to the target.
    taskShowTvView.setOnClickListener(null);
    taskShowTvView = null;
    backTvView.setOnClickListener(null);
    backTvView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;

    // Marks the binding as cleared for the check at the top.
    this.target = null;
  }
}
