/*
 * Looks up the four row views of a StartDetectionAdapter holder inside the row layout and stores
 * them in the holder's fields. unbind later nulls those fields and drops the holder, and it can
 * run only once.
 */
package com.example.administrator.studentsclient.adapter.homepractice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class StartDetectionAdapter$ViewHolder_ViewBinding<T extends StartDetectionAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StartDetectionAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source as the stated view type, and the quoted field
    // name appears in the error when it does not.
    target.knowledgePointNameTv = Utils.findRequiredViewAsType(source, R.id.knowledge_point_name_tv, "field 'knowledgePointNameTv'", TextView.class);
    target.knowledgePointLossRateTv = Utils.findRequiredViewAsType(source, R.id.knowledge_point_loss_rate_tv, "field 'knowledgePointLossRateTv'", TextView.class);
    target.lossRateCb = Utils.findRequiredViewAsType(source, R.id.loss_rate_cb, "field 'lossRateCb'", CheckBox.class);
    target.itemViewLl = Utils.findRequiredViewAsType(source, R.id.knowledge_point_item_ll, "field 'itemViewLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.knowledgePointNameTv = null;
    target.knowledgePointLossRateTv = null;
    target.lossRateCb = null;
    target.itemViewLl = null;

    this.target = null;
  }
}
