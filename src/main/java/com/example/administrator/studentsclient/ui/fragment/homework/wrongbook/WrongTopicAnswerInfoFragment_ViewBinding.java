/*
 * Wires WrongTopicAnswerInfoFragment's list and two counter text views from an inflated layout
 * into its fields, and later clears them. The constructor looks each view up by id and checks its
 * type, and throws if any view is absent or of another class. unbind() nulls the same fields and
 * can be used once.
 */
package com.example.administrator.studentsclient.ui.fragment.homework.wrongbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class WrongTopicAnswerInfoFragment_ViewBinding<T extends WrongTopicAnswerInfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WrongTopicAnswerInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.topicAnswerInfoRv = Utils.findRequiredViewAsType(source, R.id.topic_answer_info_rv, "field 'topicAnswerInfoRv'", RecyclerView.class);
    target.totalTopicNumTv = Utils.findRequiredViewAsType(source, R.id.total_topic_num_tv, "field 'totalTopicNumTv'", TextView.class);
    target.currentTopicNumTv = Utils.findRequiredViewAsType(source, R.id.current_topic_num_tv, "field 'currentTopicNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying and then nulling the stored target makes a second unbind() throw instead of silently
    // doing nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicAnswerInfoRv = null;
    target.totalTopicNumTv = null;
    target.currentTopicNumTv = null;
  }
}
