// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.homeselfrepair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.ui.view.ClickWebView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the wrong question detail screen's title, question content web view, content text, answer
 * text, analysis text, right-answer web view and grid, and sends taps on the back view to
 * onViewClicked(View).
 */
public class WrongQuestionDetailsActivity_ViewBinding implements Unbinder {
  private WrongQuestionDetailsActivity target;

  /**
   * Holds the back view only so unbind can remove its listener.
   */
  private View view2131296444;

  @UiThread
  public WrongQuestionDetailsActivity_ViewBinding(WrongQuestionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongQuestionDetailsActivity_ViewBinding(final WrongQuestionDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    // content_cwv and right_answers are bound as ClickWebView, so those layout views must be of
    // that type or the type check throws with the field name.
    target.titleContentCwv = Utils.findRequiredViewAsType(source, R.id.content_cwv, "field 'titleContentCwv'", ClickWebView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.myAnswers = Utils.findRequiredViewAsType(source, R.id.my_answers, "field 'myAnswers'", TextView.class);
    target.popupQuestionAnalysis = Utils.findRequiredViewAsType(source, R.id.popup_question_analysis, "field 'popupQuestionAnalysis'", TextView.class);
    target.rightAnswers = Utils.findRequiredViewAsType(source, R.id.right_answers, "field 'rightAnswers'", ClickWebView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gridView'", GridView.class);
    // Back is bound for clicks only, so it is found as a plain View with no target field.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131296444 = view;
    // The debouncing listener ignores a second tap made before the main thread re-enables clicks,
    // so a double tap on back calls the handler once.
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
    WrongQuestionDetailsActivity target = this.target;
    // Target is cleared before the fields, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.titleContentCwv = null;
    target.contentTv = null;
    target.myAnswers = null;
    target.popupQuestionAnalysis = null;
    target.rightAnswers = null;
    target.gridView = null;

    // Removing the listener means the back view no longer holds the activity after unbind.
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
  }
}
