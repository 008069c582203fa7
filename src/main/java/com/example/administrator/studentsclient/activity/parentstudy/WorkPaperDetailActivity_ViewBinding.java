/*
 * Attaches WorkPaperDetailActivity's annotated fields to views found under the given root and
 * routes clicks to its onViewClicked. Each required view is looked up and cast by id, with the
 * field name passed in for the error text. The two clickable views are kept in fields so that
 * unbind can remove their listeners before clearing all references.
 */
package com.example.administrator.studentsclient.activity.parentstudy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

import lecho.lib.hellocharts.view.LineChartView;

public class WorkPaperDetailActivity_ViewBinding<T extends WorkPaperDetailActivity> implements Unbinder {
  protected T target;

  private View view2131690242;

  private View view2131689711;

  @UiThread
  public WorkPaperDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.usedtime = Utils.findRequiredViewAsType(source, R.id.used_time, "field 'usedtime'", TextView.class);
    target.source = Utils.findRequiredViewAsType(source, R.id.source, "field 'source'", TextView.class);
    target.fullMark = Utils.findRequiredViewAsType(source, R.id.full_mark, "field 'fullMark'", TextView.class);
    target.spentTime = Utils.findRequiredViewAsType(source, R.id.spent_time, "field 'spentTime'", TextView.class);
    target.averageScore = Utils.findRequiredViewAsType(source, R.id.average_score, "field 'averageScore'", TextView.class);
    target.teacherComment = Utils.findRequiredViewAsType(source, R.id.teacher_comment, "field 'teacherComment'", TextView.class);
    // detail_of_answer is both a field and a click target, so it is looked up once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.detail_of_answer, "field 'detailOfAnswer' and method 'onViewClicked'");
    target.detailOfAnswer = Utils.castView(view, R.id.detail_of_answer, "field 'detailOfAnswer'", TextView.class);
    view2131690242 = view;
    // The debouncing listener drops repeated clicks, so a fast double tap does not start the
    // detail activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imageRv'", RecyclerView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChartView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131689711 = view;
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
    // unbind can only run once, since target is nulled at the end and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.usedtime = null;
    target.source = null;
    target.fullMark = null;
    target.spentTime = null;
    target.averageScore = null;
    target.teacherComment = null;
    target.detailOfAnswer = null;
    target.imageRv = null;
    target.lineChart = null;

    // Listeners are removed before the views are dropped, so no callback reaches the activity
    // after unbinding.
    view2131690242.setOnClickListener(null);
    view2131690242 = null;
    view2131689711.setOnClickListener(null);
    view2131689711 = null;

    this.target = null;
  }
}
