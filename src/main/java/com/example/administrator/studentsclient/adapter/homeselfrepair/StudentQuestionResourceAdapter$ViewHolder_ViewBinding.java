/*
 * Binds the three views of a StudentQuestionResourceAdapter.ViewHolder from its row and clears
 * them again on unbind. Calling unbind a second time throws IllegalStateException because target
 * is already null.
 */
package com.example.administrator.studentsclient.adapter.homeselfrepair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class StudentQuestionResourceAdapter$ViewHolder_ViewBinding<T extends StudentQuestionResourceAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StudentQuestionResourceAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the row lacks the id.
    target.wrongName = Utils.findRequiredViewAsType(source, R.id.wrong_name, "field 'wrongName'", TextView.class);
    target.playTimesLl = Utils.findRequiredViewAsType(source, R.id.play_times_ll, "field 'playTimesLl'", LinearLayout.class);
    target.tvKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_knowledge, "field 'tvKnowledge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wrongName = null;
    target.playTimesLl = null;
    target.tvKnowledge = null;

    // Cleared after the fields so the null check above rejects a repeated unbind.
    this.target = null;
  }
}
