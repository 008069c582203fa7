/*
 * Binds the layout's views into StudyReportActivity's fields and routes the clicks of six of them
 * to its onViewClicked. The constructor looks up each view by id and assigns it to the matching
 * field. For clickable views, it also keeps the view and attaches a listener. unbind undoes both
 * in reverse: it clears the fields, detaches the listeners and drops the target, and it may be
 * called only once.
 */
package com.example.administrator.studentsclient.activity.parentstudy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

/**
 * The type parameter lets subclasses of StudyReportActivity reuse these bindings, since only
 * fields and onViewClicked declared there are touched.
 */
public class StudyReportActivity_ViewBinding<T extends StudyReportActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove the listener it was given;
   * views that only display values are not kept.
   */
  private View view2131690165;

  private View view2131690166;

  private View view2131689711;

  private View view2131690167;

  private View view2131690168;

  private View view2131690169;

  /**
   * Must run on the UI thread, as it touches views and listeners. Each lookup fails with an
   * exception when the id is missing from source, and the quoted description names the field in
   * that error.
   */
  @UiThread
  public StudyReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looking up and casting in two steps keeps the plain View for the listener and the cast
    // result for the typed field.
    view = Utils.findRequiredView(source, R.id.time, "field 'time_tv' and method 'onViewClicked'");
    target.time_tv = Utils.castView(view, R.id.time, "field 'time_tv'", TextView.class);
    view2131690165 = view;
    // DebouncingOnClickListener ignores further clicks that arrive before its reset runs, so a
    // quick double tap reaches onViewClicked once. Every clickable view here forwards to the same
    // method, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_time_iv, "field 'clearTimeIv' and method 'onViewClicked'");
    target.clearTimeIv = Utils.castView(view, R.id.clear_time_iv, "field 'clearTimeIv'", ImageView.class);
    view2131690166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back control is bound the same way as the time controls, so all three share the click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131689711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rows from here on only display values: each is looked up and cast to TextView in one
    // call, with no listener and no stored view.
    target.myCoursewareTime = Utils.findRequiredViewAsType(source, R.id.my_courseware_time, "field 'myCoursewareTime'", TextView.class);
    target.classCoursewareTime = Utils.findRequiredViewAsType(source, R.id.class_courseware_time, "field 'classCoursewareTime'", TextView.class);
    target.myMicrolectureCount = Utils.findRequiredViewAsType(source, R.id.my_microlecture_count, "field 'myMicrolectureCount'", TextView.class);
    target.classMicrolectureCount = Utils.findRequiredViewAsType(source, R.id.class_microlecture_count, "field 'classMicrolectureCount'", TextView.class);
    target.myCoursewareOnlineCount = Utils.findRequiredViewAsType(source, R.id.my_courseware_online_count, "field 'myCoursewareOnlineCount'", TextView.class);
    target.classCoursewareOnlineCount = Utils.findRequiredViewAsType(source, R.id.class_courseware_online_count, "field 'classCoursewareOnlineCount'", TextView.class);
    target.myMicrolectureOnline = Utils.findRequiredViewAsType(source, R.id.my_microlecture_online, "field 'myMicrolectureOnline'", TextView.class);
    target.classMicrolectureOnline = Utils.findRequiredViewAsType(source, R.id.class_microlecture_online, "field 'classMicrolectureOnline'", TextView.class);
    target.myCollectCourseware = Utils.findRequiredViewAsType(source, R.id.my_collect_courseware, "field 'myCollectCourseware'", TextView.class);
    target.classCollectCourseware = Utils.findRequiredViewAsType(source, R.id.class_collect_courseware, "field 'classCollectCourseware'", TextView.class);
    target.myCollectMicrolecture = Utils.findRequiredViewAsType(source, R.id.my_collect_microlecture, "field 'myCollectMicrolecture'", TextView.class);
    target.classCollectMicrolecture = Utils.findRequiredViewAsType(source, R.id.class_collect_microlecture, "field 'classCollectMicrolecture'", TextView.class);
    target.myWatchVideo = Utils.findRequiredViewAsType(source, R.id.my_watch_video, "field 'myWatchVideo'", TextView.class);
    target.classWatchVideo = Utils.findRequiredViewAsType(source, R.id.class_watch_video, "field 'classWatchVideo'", TextView.class);
    target.myWatchVideoTotalCount = Utils.findRequiredViewAsType(source, R.id.my_watch_video_total_count, "field 'myWatchVideoTotalCount'", TextView.class);
    target.classWatchVideoTotalCount = Utils.findRequiredViewAsType(source, R.id.class_watch_video_total_count, "field 'classWatchVideoTotalCount'", TextView.class);
    // These fields pair the student's timers with the class timers below, and both sets use the
    // same binding.
    target.selfDetectionTimer = Utils.findRequiredViewAsType(source, R.id.self_detection_timer, "field 'selfDetectionTimer'", TextView.class);
    target.wrongQuestionTimer = Utils.findRequiredViewAsType(source, R.id.wrong_question_timer, "field 'wrongQuestionTimer'", TextView.class);
    target.wrongQuestionExerciseTimer = Utils.findRequiredViewAsType(source, R.id.wrong_question_exercise_timer, "field 'wrongQuestionExerciseTimer'", TextView.class);
    target.parentSelfDetectionTimer = Utils.findRequiredViewAsType(source, R.id.parent_self_detection_timer, "field 'parentSelfDetectionTimer'", TextView.class);
    target.parentWrongTimer = Utils.findRequiredViewAsType(source, R.id.parent_wrong_timer, "field 'parentWrongTimer'", TextView.class);
    target.parentExpandTimer = Utils.findRequiredViewAsType(source, R.id.parent_expand_timer, "field 'parentExpandTimer'", TextView.class);
    target.exerciseTotalTime = Utils.findRequiredViewAsType(source, R.id.exercise_total_time, "field 'exerciseTotalTime'", TextView.class);
    target.classSelfDetectionTimer = Utils.findRequiredViewAsType(source, R.id.class_self_detection_timer, "field 'classSelfDetectionTimer'", TextView.class);
    target.classWrongQuestionTimer = Utils.findRequiredViewAsType(source, R.id.class_wrong_question_timer, "field 'classWrongQuestionTimer'", TextView.class);
    target.classWrongQuestionExerciseTimer = Utils.findRequiredViewAsType(source, R.id.class_wrong_question_exercise_timer, "field 'classWrongQuestionExerciseTimer'", TextView.class);
    target.classParentSelfDetectionTimer = Utils.findRequiredViewAsType(source, R.id.class_parent_self_detection_timer, "field 'classParentSelfDetectionTimer'", TextView.class);
    target.classParentWrongTimer = Utils.findRequiredViewAsType(source, R.id.class_parent_wrong_timer, "field 'classParentWrongTimer'", TextView.class);
    target.classParentExpandTimer = Utils.findRequiredViewAsType(source, R.id.class_parent_expand_timer, "field 'classParentExpandTimer'", TextView.class);
    target.classExerciseTotalTime = Utils.findRequiredViewAsType(source, R.id.class_exercise_total_time, "field 'classExerciseTotalTime'", TextView.class);
    // The three report buttons bound here are cast to Button and also forward their clicks to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.parent_group_report, "field 'parentGroupReport' and method 'onViewClicked'");
    target.parentGroupReport = Utils.castView(view, R.id.parent_group_report, "field 'parentGroupReport'", Button.class);
    view2131690167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_test, "field 'myselfTest' and method 'onViewClicked'");
    target.myselfTest = Utils.castView(view, R.id.myself_test, "field 'myselfTest'", Button.class);
    view2131690168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_expansion_report, "field 'errorExpansionReport' and method 'onViewClicked'");
    target.errorExpansionReport = Utils.castView(view, R.id.error_expansion_report, "field 'errorExpansionReport'", Button.class);
    view2131690169 = view;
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
    // A second call finds target already null and throws instead of touching freed views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views after unbinding, and later use of a
    // field shows up as a null access.
    target.time_tv = null;
    target.clearTimeIv = null;
    target.tvBack = null;
    target.myCoursewareTime = null;
    target.classCoursewareTime = null;
    target.myMicrolectureCount = null;
    target.classMicrolectureCount = null;
    target.myCoursewareOnlineCount = null;
    target.classCoursewareOnlineCount = null;
    target.myMicrolectureOnline = null;
    target.classMicrolectureOnline = null;
    target.myCollectCourseware = null;
    target.classCollectCourseware = null;
    target.myCollectMicrolecture = null;
    target.classCollectMicrolecture = null;
    target.myWatchVideo = null;
    target.classWatchVideo = null;
    target.myWatchVideoTotalCount = null;
    target.classWatchVideoTotalCount = null;
    target.selfDetectionTimer = null;
    target.wrongQuestionTimer = null;
    target.wrongQuestionExerciseTimer = null;
    target.parentSelfDetectionTimer = null;
    target.parentWrongTimer = null;
    target.parentExpandTimer = null;
    target.exerciseTotalTime = null;
    target.classSelfDetectionTimer = null;
    target.classWrongQuestionTimer = null;
    target.classWrongQuestionExerciseTimer = null;
    target.classParentSelfDetectionTimer = null;
    target.classParentWrongTimer = null;
    target.classParentExpandTimer = null;
    target.classExerciseTotalTime = null;
    target.parentGroupReport = null;
    target.myselfTest = null;
    target.errorExpansionReport = null;

    // Removing each listener drops the inner classes that hold target, so views that outlive the
    // binding do not keep the activity reachable.
    view2131690165.setOnClickListener(null);
    view2131690165 = null;
    view2131690166.setOnClickListener(null);
    view2131690166 = null;
    view2131689711.setOnClickListener(null);
    view2131689711 = null;
    view2131690167.setOnClickListener(null);
    view2131690167 = null;
    view2131690168.setOnClickListener(null);
    view2131690168 = null;
    view2131690169.setOnClickListener(null);
    view2131690169 = null;

    // Cleared last, so the check at the start of unbind rejects any later call.
    this.target = null;
  }
}
