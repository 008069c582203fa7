/*
 * Fills the eight view fields of an evaluation-list holder, the text views and container of both
 * the good and the bad comment block, and later clears them. The constructor looks up each view by
 * id in the row's view and casts it to the field's type with ButterKnife's required-view lookup.
 * unbind nulls every field and then the stored target.
 */
package com.example.administrator.studentsclient.adapter.homework.evaluatehomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class EvaluateHomeworkAdapter$ViewHolder_ViewBinding<T extends EvaluateHomeworkAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being bound; null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public EvaluateHomeworkAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvBadName = Utils.findRequiredViewAsType(source, R.id.tv_bad_name, "field 'tvBadName'", TextView.class);
    target.tvBadDes = Utils.findRequiredViewAsType(source, R.id.tv_bad_des, "field 'tvBadDes'", TextView.class);
    target.tvBadTime = Utils.findRequiredViewAsType(source, R.id.tv_bad_time, "field 'tvBadTime'", TextView.class);
    target.tvGoodTime = Utils.findRequiredViewAsType(source, R.id.tv_good_time, "field 'tvGoodTime'", TextView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodDes = Utils.findRequiredViewAsType(source, R.id.tv_good_des, "field 'tvGoodDes'", TextView.class);
    target.goodItem = Utils.findRequiredViewAsType(source, R.id.good_item, "field 'goodItem'", LinearLayout.class);
    target.badItem = Utils.findRequiredViewAsType(source, R.id.bad_item, "field 'badItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvBadName = null;
    target.tvBadDes = null;
    target.tvBadTime = null;
    target.tvGoodTime = null;
    target.tvGoodName = null;
    target.tvGoodDes = null;
    target.goodItem = null;
    target.badItem = null;

    this.target = null;
  }
}
