/*
 * Binds the two TextView fields of an OutwardBoundPopupWindow to views looked up by id in the
 * inflated popup layout, and unbind clears them again. A missing id or a wrong view type makes the
 * lookup throw. A second unbind throws IllegalStateException because target is already null.
 */
package com.example.administrator.studentsclient.ui.view.homework.wrongtopic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class OutwardBoundPopupWindow_ViewBinding<T extends OutwardBoundPopupWindow> implements Unbinder {
  protected T target;

  @UiThread
  public OutwardBoundPopupWindow_ViewBinding(T target, View source) {
    this.target = target;

    target.rightAnswers = Utils.findRequiredViewAsType(source, R.id.right_answers, "field 'rightAnswers'", TextView.class);
    target.popupQuestionAnalysis = Utils.findRequiredViewAsType(source, R.id.popup_question_analysis, "field 'popupQuestionAnalysis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rightAnswers = null;
    target.popupQuestionAnalysis = null;

    this.target = null;
  }
}
