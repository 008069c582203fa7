/*
 * Fills the activity's eleven view fields from a root view and clears them again. The constructor
 * looks up each id with findRequiredViewAsType, which throws, naming the quoted field, if the view
 * is missing or has the wrong type. unbind sets every field to null and then drops the target, so
 * calling it a second time throws.
 */
package com.example.administrator.studentsclient.activity.homework.synchronousClassroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

import lecho.lib.hellocharts.view.LineChartView;

public class ReportDetailActivity_ViewBinding<T extends ReportDetailActivity> implements Unbinder {
  /**
   * Kept from construction until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public ReportDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each description string names the matching activity field, so a missing or wrongly typed
    // view in the layout is reported under that name.
    target.wrongTopicBack = Utils.findRequiredViewAsType(source, R.id.wrong_topic_back, "field 'wrongTopicBack'", TextView.class);
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
    target.tvReportScore = Utils.findRequiredViewAsType(source, R.id.tv_report_score, "field 'tvReportScore'", TextView.class);
    target.tvReportTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_report_total_score, "field 'tvReportTotalScore'", TextView.class);
    target.tvReportAverageTime = Utils.findRequiredViewAsType(source, R.id.tv_report_average_time, "field 'tvReportAverageTime'", TextView.class);
    target.tvReportAverageScore = Utils.findRequiredViewAsType(source, R.id.tv_report_average_score, "field 'tvReportAverageScore'", TextView.class);
    target.tvTeacherComment = Utils.findRequiredViewAsType(source, R.id.tv_teacher_comment, "field 'tvTeacherComment'", TextView.class);
    target.commitImgTv = Utils.findRequiredViewAsType(source, R.id.commit_img_tv, "field 'commitImgTv'", TextView.class);
    target.listComment = Utils.findRequiredViewAsType(source, R.id.list_comment, "field 'listComment'", RecyclerView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChartView.class);
    target.btnQuestionDetail = Utils.findRequiredViewAsType(source, R.id.btn_question_detail, "field 'btnQuestionDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, because the first call has already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wrongTopicBack = null;
    target.tvReportTime = null;
    target.tvReportScore = null;
    target.tvReportTotalScore = null;
    target.tvReportAverageTime = null;
    target.tvReportAverageScore = null;
    target.tvTeacherComment = null;
    target.commitImgTv = null;
    target.listComment = null;
    target.lineChart = null;
    target.btnQuestionDetail = null;

    // Cleared last, so once its views are released this binding no longer refers to the activity.
    this.target = null;
  }
}
