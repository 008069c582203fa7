/*
 * ButterKnife binding for UnPositiveEvaluateGridViewAdapter.ViewHolder: the constructor finds the
 * three row views in the inflated item and assigns them to the holder's fields, and unbind nulls
 * those fields and drops the target.
 */
package com.example.administrator.studentsclient.adapter.homework.evaluatehomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class UnPositiveEvaluateGridViewAdapter$ViewHolder_ViewBinding<T extends UnPositiveEvaluateGridViewAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UnPositiveEvaluateGridViewAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.positiveEvaluateTv = Utils.findRequiredViewAsType(source, R.id.positive_evaluate_tv, "field 'positiveEvaluateTv'", TextView.class);
    target.positiveEvaluateCount = Utils.findRequiredViewAsType(source, R.id.positive_evaluate_count, "field 'positiveEvaluateCount'", TextView.class);
    target.gridviewItemBg = Utils.findRequiredViewAsType(source, R.id.gridview_item_bg, "field 'gridviewItemBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.positiveEvaluateTv = null;
    target.positiveEvaluateCount = null;
    target.gridviewItemBg = null;

    this.target = null;
  }
}
