/*
 * Connects a SingleReportFragment to the views of its layout, and later releases them. The
 * constructor looks up each required view under source by its R.id and stores it in the matching
 * fragment field. It also gives seven views debounced click listeners, and all of them call the
 * fragment's onViewClicked. unbind reverses this: it nulls every field it set, detaches every
 * listener and clears the target, so it must follow construction and may run only once.
 */
package com.example.administrator.studentsclient.ui.fragment.perviousExam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.ui.common.AllViewInScrolListView;
import com.example.administrator.studentsclient.ui.common.LineBreakLayout;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * Binds any SingleReportFragment subtype by writing its fields directly, so those fields must be
 * reachable from this package.
 */
public class SingleReportFragment_ViewBinding<T extends SingleReportFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind. A null value here is how unbind detects a repeated
   * call.
   */
  protected T target;

  /**
   * Each of these seven fields keeps one clickable view so that unbind can remove the listener it
   * was given.
   */
  private View view2131296836;

  private View view2131296840;

  private View view2131296825;

  private View view2131296827;

  private View view2131296842;

  private View view2131296843;

  private View view2131296897;

  /**
   * Runs on the main thread. Views are resolved in the order listed, and the first missing or
   * mistyped id throws IllegalStateException naming the field from its description string, leaving
   * earlier fields already assigned.
   */
  @UiThread
  public SingleReportFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts the view, so a layout whose tv_student_name is
    // not a TextView fails here rather than at first use.
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
    target.tvTestName = Utils.findRequiredViewAsType(source, R.id.tv_test_name, "field 'tvTestName'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvFull = Utils.findRequiredViewAsType(source, R.id.tv_full, "field 'tvFull'", TextView.class);
    target.tvSubjectName1 = Utils.findRequiredViewAsType(source, R.id.tv_subject_name1, "field 'tvSubjectName1'", TextView.class);
    target.tvClassAverage = Utils.findRequiredViewAsType(source, R.id.tv_class_average, "field 'tvClassAverage'", TextView.class);
    target.tvGradeAverage = Utils.findRequiredViewAsType(source, R.id.tv_grade_average, "field 'tvGradeAverage'", TextView.class);
    // The line_* views come from findRequiredView and stay typed as plain View, so only View
    // methods are available on them without a cast.
    target.lineMyClass = Utils.findRequiredView(source, R.id.line_myclass, "field 'lineMyClass'");
    target.lineMyGrade = Utils.findRequiredView(source, R.id.line_mygrade, "field 'lineMyGrade'");
    target.lineClass = Utils.findRequiredView(source, R.id.line_class, "field 'lineClass'");
    target.lineGrade = Utils.findRequiredView(source, R.id.line_grade, "field 'lineGrade'");
    target.lineMaster = Utils.findRequiredView(source, R.id.line_master, "field 'lineMaster'");
    target.lineUnmaster = Utils.findRequiredView(source, R.id.line_unmaster, "field 'lineUnmaster'");
    target.lcv = Utils.findRequiredViewAsType(source, R.id.lcv, "field 'lcv'", LineChartView.class);
    target.ccv = Utils.findRequiredViewAsType(source, R.id.ccv, "field 'ccv'", ColumnChartView.class);
    // lvScore and lvTop10 are typed as the project's AllViewInScrolListView, so the layout must
    // use that class or a subclass at these ids.
    target.lvScore = Utils.findRequiredViewAsType(source, R.id.lv_score, "field 'lvScore'", AllViewInScrolListView.class);
    target.tvMissPoint = Utils.findRequiredViewAsType(source, R.id.tv_miss_point, "field 'tvMissPoint'", TextView.class);
    target.tvExplain0 = Utils.findRequiredViewAsType(source, R.id.tv_explain0, "field 'tvExplain0'", TextView.class);
    target.tvExplain1 = Utils.findRequiredViewAsType(source, R.id.tv_explain1, "field 'tvExplain1'", TextView.class);
    target.tvExplain2 = Utils.findRequiredViewAsType(source, R.id.tv_explain2, "field 'tvExplain2'", TextView.class);
    target.tvExplain3 = Utils.findRequiredViewAsType(source, R.id.tv_explain3, "field 'tvExplain3'", TextView.class);
    target.pcv1 = Utils.findRequiredViewAsType(source, R.id.pcv1, "field 'pcv1'", PieChartView.class);
    target.pcv2 = Utils.findRequiredViewAsType(source, R.id.pcv2, "field 'pcv2'", PieChartView.class);
    target.pcv3 = Utils.findRequiredViewAsType(source, R.id.pcv3, "field 'pcv3'", PieChartView.class);
    target.lvTop10 = Utils.findRequiredViewAsType(source, R.id.lv_top10, "field 'lvTop10'", AllViewInScrolListView.class);
    target.tvTotal1 = Utils.findRequiredViewAsType(source, R.id.tv_total1, "field 'tvTotal1'", TextView.class);
    target.tvTotal2 = Utils.findRequiredViewAsType(source, R.id.tv_total2, "field 'tvTotal2'", TextView.class);
    target.tvTotal3 = Utils.findRequiredViewAsType(source, R.id.tv_total3, "field 'tvTotal3'", TextView.class);
    target.tvMiss1 = Utils.findRequiredViewAsType(source, R.id.tv_miss1, "field 'tvMiss1'", TextView.class);
    target.tvMiss2 = Utils.findRequiredViewAsType(source, R.id.tv_miss2, "field 'tvMiss2'", TextView.class);
    target.tvMiss3 = Utils.findRequiredViewAsType(source, R.id.tv_miss3, "field 'tvMiss3'", TextView.class);
    target.llKnowledge = Utils.findRequiredViewAsType(source, R.id.ll_knowledge, "field 'llKnowledge'", LineBreakLayout.class);
    target.lvKnowledge = Utils.findRequiredViewAsType(source, R.id.lv_knowledge, "field 'lvKnowledge'", ListView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.mTvNotData = Utils.findRequiredViewAsType(source, R.id.tv_not_data, "field 'mTvNotData'", TextView.class);
    target.mTvNotDataTop = Utils.findRequiredViewAsType(source, R.id.tv_not_data_top, "field 'mTvNotDataTop'", TextView.class);
    // One local is reused for every clickable view, and each value is copied into its own field
    // before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_myclass, "method 'onViewClicked'");
    view2131296836 = view;
    // The anonymous listener captures the constructor's target parameter, not this.target, so
    // clearing this.target alone would not stop clicks from reaching the fragment, which is why
    // unbind detaches each listener. DebouncingOnClickListener drops clicks that arrive while a
    // previous click is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven views call the same onViewClicked, so the passed view p0 is the only way to
        // tell which one was clicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mygrade, "method 'onViewClicked'");
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class, "method 'onViewClicked'");
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grade, "method 'onViewClicked'");
    view2131296827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_master, "method 'onViewClicked'");
    view2131296842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unmaster, "method 'onViewClicked'");
    view2131296843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_see_all is the seventh click target and shares the handler used by the six ll_* views.
    view = Utils.findRequiredView(source, R.id.tv_see_all, "method 'onViewClicked'");
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super. The steps run in a fixed order: first the
   * fields, then the listeners, then the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because this.target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the view fields stops the fragment from holding the old view hierarchy. After
    // unbind, the fragment must not read these fields, since they will be null.
    target.tvStudentName = null;
    target.tvSubjectName = null;
    target.tvTestName = null;
    target.tvTotal = null;
    target.tvFull = null;
    target.tvSubjectName1 = null;
    target.tvClassAverage = null;
    target.tvGradeAverage = null;
    target.lineMyClass = null;
    target.lineMyGrade = null;
    target.lineClass = null;
    target.lineGrade = null;
    target.lineMaster = null;
    target.lineUnmaster = null;
    target.lcv = null;
    target.ccv = null;
    target.lvScore = null;
    target.tvMissPoint = null;
    target.tvExplain0 = null;
    target.tvExplain1 = null;
    target.tvExplain2 = null;
    target.tvExplain3 = null;
    target.pcv1 = null;
    target.pcv2 = null;
    target.pcv3 = null;
    target.lvTop10 = null;
    target.tvTotal1 = null;
    target.tvTotal2 = null;
    target.tvTotal3 = null;
    target.tvMiss1 = null;
    target.tvMiss2 = null;
    target.tvMiss3 = null;
    target.llKnowledge = null;
    target.lvKnowledge = null;
    target.sv = null;
    target.mTvNotData = null;
    target.mTvNotDataTop = null;

    // Removing each listener drops the view's reference to the captured fragment. The field is
    // nulled only afterwards because it is the sole way to reach that view.
    view2131296836.setOnClickListener(null);
    view2131296836 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131296827.setOnClickListener(null);
    view2131296827 = null;
    view2131296842.setOnClickListener(null);
    view2131296842 = null;
    view2131296843.setOnClickListener(null);
    view2131296843 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;

    // Marks the binding as spent, so any further unbind call hits the guard above and throws.
    this.target = null;
  }
}
