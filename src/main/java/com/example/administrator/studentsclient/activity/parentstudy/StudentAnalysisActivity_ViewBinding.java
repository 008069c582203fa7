// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.parentstudy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * Binds a StudentAnalysisActivity's back text, subject and time texts, three radio buttons, their
 * radio group and a line chart. Clicks on the first three views go to onViewClicked, and unbind
 * reverses the binding.
 */
public class StudentAnalysisActivity_ViewBinding implements Unbinder {
  private StudentAnalysisActivity target;

  /**
   * Stores the wrong_topic_back view so unbind can remove its listener; the next two fields do the
   * same for the subject and time views.
   */
  private View view2131362038;

  private View view2131362135;

  private View view2131362136;

  /**
   * Searches from the window's decor view, so the content view must already be in place.
   */
  @UiThread
  public StudentAnalysisActivity_ViewBinding(StudentAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentAnalysisActivity_ViewBinding(final StudentAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming wrongTopicBack if the id is not found; castView throws
    // the same exception if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.wrong_topic_back, "field 'wrongTopicBack' and method 'onViewClicked'");
    target.wrongTopicBack = Utils.castView(view, R.id.wrong_topic_back, "field 'wrongTopicBack'", TextView.class);
    view2131362038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView checks only that the view is a TextView, so a TextView subclass in the layout also
    // passes.
    view = Utils.findRequiredView(source, R.id.subject_EditText, "field 'subjectEditText' and method 'onViewClicked'");
    target.subjectEditText = Utils.castView(view, R.id.subject_EditText, "field 'subjectEditText'", TextView.class);
    view2131362135 = view;
    // The listener is debounced, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_EditText, "field 'timeEditText' and method 'onViewClicked'");
    target.timeEditText = Utils.castView(view, R.id.time_EditText, "field 'timeEditText'", TextView.class);
    view2131362136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached to the three radio buttons, the radio group or the chart in this
    // class.
    target.rbMyMarks = Utils.findRequiredViewAsType(source, R.id.rb_my_marks, "field 'rbMyMarks'", RadioButton.class);
    target.rbClassRanking = Utils.findRequiredViewAsType(source, R.id.rb_class_ranking, "field 'rbClassRanking'", RadioButton.class);
    target.rbGradeRanking = Utils.findRequiredViewAsType(source, R.id.rb_grade_ranking, "field 'rbGradeRanking'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentAnalysisActivity target = this.target;
    // One-shot guard: an earlier unbind has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrongTopicBack = null;
    target.subjectEditText = null;
    target.timeEditText = null;
    target.rbMyMarks = null;
    target.rbClassRanking = null;
    target.rbGradeRanking = null;
    target.rg = null;
    target.lineChart = null;

    // Detaching each listener drops its captured reference to the activity.
    view2131362038.setOnClickListener(null);
    view2131362038 = null;
    view2131362135.setOnClickListener(null);
    view2131362135 = null;
    view2131362136.setOnClickListener(null);
    view2131362136 = null;
  }
}
