/*
 * Connects GeneralReportFragment's view fields to the views of its report layout, and wires four
 * layout containers to its onViewClicked method. The constructor looks up every id in source; it
 * fails if a view is missing or, where a class is given, has the wrong type. The four clickable
 * views are also stored here so that unbind can remove their listeners. unbind nulls every field,
 * detaches the listeners and drops the target, so it can run only once per binding.
 */
package com.example.administrator.studentsclient.ui.fragment.perviousExam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.ui.common.AllViewInScrollGridView;
import com.example.administrator.studentsclient.utils.GridViewInScroll;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

public class GeneralReportFragment_ViewBinding<T extends GeneralReportFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind, which needs the same view objects to clear their click listeners.
   */
  private View llMyclassView;
  private View llMygradeView;
  private View llClassView;
  private View llGradeView;

  @UiThread
  public GeneralReportFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each of the four clickable views in turn; each one is copied into its own field
    // before the next lookup overwrites it.
    View view;
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
    target.tvTestName = Utils.findRequiredViewAsType(source, R.id.tv_test_name, "field 'tvTestName'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvFull = Utils.findRequiredViewAsType(source, R.id.tv_full, "field 'tvFull'", TextView.class);
    target.gvPoint = Utils.findRequiredViewAsType(source, R.id.gv_point, "field 'gvPoint'", AllViewInScrollGridView.class);
    // These four are bound as plain View with no type check, so any view class in the layout is
    // accepted for these ids.
    target.lineMyClass = Utils.findRequiredView(source, R.id.line_myclass, "field 'lineMyClass'");
    target.lineMyGrade = Utils.findRequiredView(source, R.id.line_mygrade, "field 'lineMyGrade'");
    target.tvAdvantageSubject = Utils.findRequiredViewAsType(source, R.id.tv_advantage_subject, "field 'tvAdvantageSubject'", TextView.class);
    target.tvInferioritySubject = Utils.findRequiredViewAsType(source, R.id.tv_inferiority_subject, "field 'tvInferioritySubject'", TextView.class);
    target.lineClass = Utils.findRequiredView(source, R.id.line_class, "field 'lineClass'");
    target.lineGrade = Utils.findRequiredView(source, R.id.line_grade, "field 'lineGrade'");
    target.lcv = Utils.findRequiredViewAsType(source, R.id.lcv, "field 'lcv'", LineChartView.class);
    target.bcv = Utils.findRequiredViewAsType(source, R.id.bcv, "field 'bcv'", ColumnChartView.class);
    target.ccv = Utils.findRequiredViewAsType(source, R.id.ccv, "field 'ccv'", ColumnChartView.class);
    target.tvMissPoint = Utils.findRequiredViewAsType(source, R.id.tv_miss_point, "field 'tvMissPoint'", TextView.class);
    target.tvExplain0 = Utils.findRequiredViewAsType(source, R.id.tv_explain0, "field 'tvExplain0'", TextView.class);
    target.tvExplain1 = Utils.findRequiredViewAsType(source, R.id.tv_explain1, "field 'tvExplain1'", TextView.class);
    target.tvExplain2 = Utils.findRequiredViewAsType(source, R.id.tv_explain2, "field 'tvExplain2'", TextView.class);
    target.pcv1 = Utils.findRequiredViewAsType(source, R.id.pcv1, "field 'pcv1'", PieChartView.class);
    target.pcv2 = Utils.findRequiredViewAsType(source, R.id.pcv2, "field 'pcv2'", PieChartView.class);
    target.pcv3 = Utils.findRequiredViewAsType(source, R.id.pcv3, "field 'pcv3'", PieChartView.class);
    target.tvTotal1 = Utils.findRequiredViewAsType(source, R.id.tv_total1, "field 'tvTotal1'", TextView.class);
    target.tvTotal2 = Utils.findRequiredViewAsType(source, R.id.tv_total2, "field 'tvTotal2'", TextView.class);
    target.tvTotal3 = Utils.findRequiredViewAsType(source, R.id.tv_total3, "field 'tvTotal3'", TextView.class);
    target.tvMiss1 = Utils.findRequiredViewAsType(source, R.id.tv_miss1, "field 'tvMiss1'", TextView.class);
    target.tvMiss2 = Utils.findRequiredViewAsType(source, R.id.tv_miss2, "field 'tvMiss2'", TextView.class);
    target.tvMiss3 = Utils.findRequiredViewAsType(source, R.id.tv_miss3, "field 'tvMiss3'", TextView.class);
    // Bound as GridViewInScroll, while gvPoint above uses AllViewInScrollGridView; each id must
    // match its own class or the lookup throws.
    target.gvPointDif = Utils.findRequiredViewAsType(source, R.id.gv_point_dif, "field 'gvPointDif'", GridViewInScroll.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    // The quoted text names the method in the error thrown if ll_myclass is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ll_myclass, "method 'onViewClicked'");
    llMyclassView = view;
    // DebouncingOnClickListener ignores further clicks from any debouncing listener until the main
    // thread has handled the current one, which collapses rapid double taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four containers call the same onViewClicked, so the fragment must tell them apart by
        // the id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    // Same wiring as ll_myclass: store the view for unbind, then route its clicks to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_mygrade, "method 'onViewClicked'");
    llMygradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for ll_class; each listener holds the final target captured by the constructor.
    view = Utils.findRequiredView(source, R.id.ll_class, "method 'onViewClicked'");
    llClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last clickable container; after this, all four stored view fields are non-null until unbind
    // runs.
    view = Utils.findRequiredView(source, R.id.ll_grade, "method 'onViewClicked'");
    llGradeView = view;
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
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStudentName = null;
    target.tvSubjectName = null;
    target.tvTestName = null;
    target.tvTotal = null;
    target.tvFull = null;
    target.gvPoint = null;
    target.lineMyClass = null;
    target.lineMyGrade = null;
    target.tvAdvantageSubject = null;
    target.tvInferioritySubject = null;
    target.lineClass = null;
    target.lineGrade = null;
    target.lcv = null;
    target.bcv = null;
    target.ccv = null;
    target.tvMissPoint = null;
    target.tvExplain0 = null;
    target.tvExplain1 = null;
    target.tvExplain2 = null;
    target.pcv1 = null;
    target.pcv2 = null;
    target.pcv3 = null;
    target.tvTotal1 = null;
    target.tvTotal2 = null;
    target.tvTotal3 = null;
    target.tvMiss1 = null;
    target.tvMiss2 = null;
    target.tvMiss3 = null;
    target.gvPointDif = null;
    target.sv = null;
    target.tvSummary = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // fragment, from views that may outlive this binding.
    llMyclassView.setOnClickListener(null);
    llMyclassView = null;
    llMygradeView.setOnClickListener(null);
    llMygradeView = null;
    llClassView.setOnClickListener(null);
    llClassView = null;
    llGradeView.setOnClickListener(null);
    llGradeView = null;

    // Cleared last, so an exception partway through leaves target set.
    this.target = null;
  }
}
