/*
 * Connects a ConsolidationPracticeAdapter row holder to its views. The constructor looks up the
 * knowledge-name and loss-rate TextViews by id in the row view and stores them in the holder, and
 * unbind clears both fields and the target.
 */
package com.example.administrator.studentsclient.adapter.homepractice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class ConsolidationPracticeAdapter$ViewHolder_ViewBinding<T extends ConsolidationPracticeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ConsolidationPracticeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.knowledgePointNameTv = Utils.findRequiredViewAsType(source, R.id.knowledge_point_name_tv, "field 'knowledgePointNameTv'", TextView.class);
    target.lossRateTv = Utils.findRequiredViewAsType(source, R.id.loss_rate_tv, "field 'lossRateTv'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.knowledgePointNameTv = null;
    target.lossRateTv = null;

    this.target = null;
  }
}
