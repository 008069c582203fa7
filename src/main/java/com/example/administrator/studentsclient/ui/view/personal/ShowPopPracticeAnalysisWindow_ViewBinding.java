/*
 * Connects a ShowPopPracticeAnalysisWindow to the views under a given root. It fills in the
 * WebView and placeholder fields and sends clicks on close_answer_analysis_ll to the window's
 * onViewClicked. The close row has no field on the window, so only this object keeps a reference
 * to it. unbind clears everything and can run only once.
 */
package com.example.administrator.studentsclient.ui.view.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class ShowPopPracticeAnalysisWindow_ViewBinding<T extends ShowPopPracticeAnalysisWindow> implements Unbinder {
  protected T target;

  /**
   * The only reference to the close row, since the window declares no field for it. unbind needs
   * it to remove the listener.
   */
  private View view2131691378;

  @UiThread
  public ShowPopPracticeAnalysisWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.analysisDetailWv = Utils.findRequiredViewAsType(source, R.id.analysis_detail_wv, "field 'analysisDetailWv'", WebView.class);
    target.questionAnalysisRl = Utils.findRequiredViewAsType(source, R.id.question_analysis_rl, "field 'questionAnalysisRl'", RelativeLayout.class);
    // The description names only the method, because this view is looked up for its click handler
    // alone and is never cast or stored on the target.
    view = Utils.findRequiredView(source, R.id.close_answer_analysis_ll, "method 'onViewClicked'");
    view2131691378 = view;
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
    // A repeated unbind throws here instead of calling setOnClickListener on a view that has
    // already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.analysisDetailWv = null;
    target.questionAnalysisRl = null;

    view2131691378.setOnClickListener(null);
    view2131691378 = null;

    this.target = null;
  }
}
