/*
 * Fills the three view fields of a comment-count grid cell holder, and later clears them. The
 * constructor looks up each view by id in the cell's view and casts it with ButterKnife's
 * required-view lookup. unbind nulls the fields and the target.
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

public class PositiveEvaluateGridViewAdapter$ViewHolder_ViewBinding<T extends PositiveEvaluateGridViewAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being bound; set to null by unbind.
   */
  protected T target;

  @UiThread
  public PositiveEvaluateGridViewAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.positiveEvaluateTv = Utils.findRequiredViewAsType(source, R.id.positive_evaluate_tv, "field 'positiveEvaluateTv'", TextView.class);
    target.positiveEvaluateCount = Utils.findRequiredViewAsType(source, R.id.positive_evaluate_count, "field 'positiveEvaluateCount'", TextView.class);
    target.gridviewItemBg = Utils.findRequiredViewAsType(source, R.id.gridview_item_bg, "field 'gridviewItemBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.positiveEvaluateTv = null;
    target.positiveEvaluateCount = null;
    target.gridviewItemBg = null;

    this.target = null;
  }
}
