/*
 * ButterKnife binding for AllAnswerListAdapter.ViewHolder: the constructor finds the question
 * number and right answer text views in the row and stores them on the holder, and unbind clears
 * both fields and the target.
 */
package com.example.administrator.studentsclient.adapter.homework.excellenthomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class AllAnswerListAdapter$ViewHolder_ViewBinding<T extends AllAnswerListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AllAnswerListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.questionNoTv = Utils.findRequiredViewAsType(source, R.id.question_no_tv, "field 'questionNoTv'", TextView.class);
    target.rightAnswerTv = Utils.findRequiredViewAsType(source, R.id.right_answer_tv, "field 'rightAnswerTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.questionNoTv = null;
    target.rightAnswerTv = null;

    this.target = null;
  }
}
