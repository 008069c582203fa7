/*
 * Connects a TestAnalysisFragment to its layout's views, and later releases them. The constructor
 * assigns ten required views to fragment fields and wires btn_more to the fragment's onViewClicked
 * through a debounced listener. unbind nulls those fields, detaches the listener and clears the
 * target, and it throws if called a second time.
 */
package com.example.administrator.studentsclient.ui.fragment.perviousExam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.ui.common.HorizontalListView;

/**
 * Works for any TestAnalysisFragment subtype and writes the fragment's fields directly.
 */
public class TestAnalysisFragment_ViewBinding<T extends TestAnalysisFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps btn_more so that unbind can remove its listener.
   */
  private View view2131296400;

  /**
   * Runs on the main thread only. A missing or mistyped id throws IllegalStateException and leaves
   * the earlier fields already set.
   */
  @UiThread
  public TestAnalysisFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.hlvNo = Utils.findRequiredViewAsType(source, R.id.hlv_no, "field 'hlvNo'", HorizontalListView.class);
    target.gvQuestion = Utils.findRequiredViewAsType(source, R.id.gv_question, "field 'gvQuestion'", GridView.class);
    // Four WebView fields are bound, and each id must hold a WebView in the layout or the cast
    // check fails.
    target.wvQuestion = Utils.findRequiredViewAsType(source, R.id.wv_question, "field 'wvQuestion'", WebView.class);
    target.wvMyAnswer = Utils.findRequiredViewAsType(source, R.id.wv_my_answer, "field 'wvMyAnswer'", WebView.class);
    target.wvRightAnswer = Utils.findRequiredViewAsType(source, R.id.wv_right_answer, "field 'wvRightAnswer'", WebView.class);
    target.wvAnalysis = Utils.findRequiredViewAsType(source, R.id.wv_analysis, "field 'wvAnalysis'", WebView.class);
    target.tvClassTitleAvg = Utils.findRequiredViewAsType(source, R.id.tv_class_titlt_avg, "field 'tvClassTitleAvg'", TextView.class);
    target.tvGradeTitleAvg = Utils.findRequiredViewAsType(source, R.id.tv_grade_titlt_avg, "field 'tvGradeTitleAvg'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rlNone = Utils.findRequiredViewAsType(source, R.id.rl_none, "field 'rlNone'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onViewClicked'");
    view2131296400 = view;
    // The listener captures the constructor's target, so clicks keep reaching the fragment until
    // unbind removes the listener.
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
    // A second unbind finds target null and throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.hlvNo = null;
    target.gvQuestion = null;
    target.wvQuestion = null;
    target.wvMyAnswer = null;
    target.wvRightAnswer = null;
    target.wvAnalysis = null;
    target.tvClassTitleAvg = null;
    target.tvGradeTitleAvg = null;
    target.ll = null;
    target.rlNone = null;

    // Detaching the listener releases the button's reference to the fragment, and the field is
    // cleared only after it has been used to reach the button.
    view2131296400.setOnClickListener(null);
    view2131296400 = null;

    this.target = null;
  }
}
