/*
 * Connects ShowPopAnswerAndAnalyzeWindow's annotated fields to views in a source view and routes
 * taps on the OK view to target.onClick. unbind clears those fields and removes the listener
 * again.
 */
package com.example.administrator.studentsclient.ui.view.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class ShowPopAnswerAndAnalyzeWindow_ViewBinding<T extends ShowPopAnswerAndAnalyzeWindow> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the OK view.
   */
  private View view2131691350;

  @UiThread
  public ShowPopAnswerAndAnalyzeWindow_ViewBinding(final T target, View source) {
    this.target = target;

    // The findRequired calls throw if the view with that id is missing or has the wrong type; the
    // quoted text names the field in the message.
    target.answerTv = Utils.findRequiredViewAsType(source, R.id.answer_tv, "field 'answerTv'", ListView.class);
    target.questionAnalysisTv = Utils.findRequiredViewAsType(source, R.id.question_analysis_tv, "field 'questionAnalysisTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ok_tv, "field 'okTv' and method 'onClick'");
    target.okTv = Utils.castView(view, R.id.ok_tv, "field 'okTv'", TextView.class);
    view2131691350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.answerTv = null;
    target.questionAnalysisTv = null;
    target.okTv = null;

    view2131691350.setOnClickListener(null);
    view2131691350 = null;

    this.target = null;
  }
}
