/*
 * Attaches the cell's number text and its unanswered mark to a PracticeItemAnswerStateAdapter
 * holder, and detaches both again in unbind.
 */
package com.example.administrator.studentsclient.adapter.syncpractice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class PracticeItemAnswerStateAdapter$ViewHolder_ViewBinding<T extends PracticeItemAnswerStateAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PracticeItemAnswerStateAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view is not
    // a TextView.
    target.itemAnswerStateTv = Utils.findRequiredViewAsType(source, R.id.item_answer_state_tv, "field 'itemAnswerStateTv'", TextView.class);
    target.unansweredTv = Utils.findRequiredViewAsType(source, R.id.unanswered_tv, "field 'unansweredTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemAnswerStateTv = null;
    target.unansweredTv = null;

    this.target = null;
  }
}
