/*
 * Binds and releases the two views of a PracticeAnswerStateListAdapter row holder. The constructor
 * looks up each view by id in the inflated row and stores it on the holder, and unbind clears both
 * fields. A binding can be unbound once; a second call throws.
 */
package com.example.administrator.studentsclient.adapter.syncpractice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class PracticeAnswerStateListAdapter$AnswerStateHolder_ViewBinding<T extends PracticeAnswerStateListAdapter.AnswerStateHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PracticeAnswerStateListAdapter$AnswerStateHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the row or
    // the view has a different type.
    target.homeWorkQuestionTypeTv = Utils.findRequiredViewAsType(source, R.id.home_work_question_type_tv, "field 'homeWorkQuestionTypeTv'", TextView.class);
    target.questionNumberGv = Utils.findRequiredViewAsType(source, R.id.question_number_gv, "field 'questionNumberGv'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeWorkQuestionTypeTv = null;
    target.questionNumberGv = null;

    this.target = null;
  }
}
