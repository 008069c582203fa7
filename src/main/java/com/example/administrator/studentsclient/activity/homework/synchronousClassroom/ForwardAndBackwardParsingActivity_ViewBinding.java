/*
 * Generated view binding that fills the activity's view fields from the inflated layout and clears
 * them again. The constructor looks up each view by id and casts it to the field's type;
 * ButterKnife's Utils.findRequiredViewAsType throws if a view is missing or has another type.
 * unbind nulls every field and the stored target, so a second call throws IllegalStateException.
 */
package com.example.administrator.studentsclient.activity.homework.synchronousClassroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

import lecho.lib.hellocharts.view.LineChartView;

public class ForwardAndBackwardParsingActivity_ViewBinding<T extends ForwardAndBackwardParsingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ForwardAndBackwardParsingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.wrongTopicBack = Utils.findRequiredViewAsType(source, R.id.wrong_topic_back, "field 'wrongTopicBack'", TextView.class);
    target.subjectEditText = Utils.findRequiredViewAsType(source, R.id.subject_EditText, "field 'subjectEditText'", TextView.class);
    target.timeEditText = Utils.findRequiredViewAsType(source, R.id.time_EditText, "field 'timeEditText'", TextView.class);
    target.rbMyMarks = Utils.findRequiredViewAsType(source, R.id.rb_my_marks, "field 'rbMyMarks'", RadioButton.class);
    target.rbClassRanking = Utils.findRequiredViewAsType(source, R.id.rb_class_ranking, "field 'rbClassRanking'", RadioButton.class);
    target.rbGradeRanking = Utils.findRequiredViewAsType(source, R.id.rb_grade_ranking, "field 'rbGradeRanking'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wrongTopicBack = null;
    target.subjectEditText = null;
    target.timeEditText = null;
    target.rbMyMarks = null;
    target.rbClassRanking = null;
    target.rbGradeRanking = null;
    target.rg = null;
    target.lineChart = null;

    this.target = null;
  }
}
