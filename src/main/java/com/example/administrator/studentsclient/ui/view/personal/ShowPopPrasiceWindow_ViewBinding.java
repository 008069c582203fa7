/*
 * Connects a ShowPopPrasiceWindow to the views under a given root. It fills the four view fields,
 * and unbind sets them back to null. Unlike the other bindings here, it attaches no click
 * listeners, so it keeps no views of its own.
 */
package com.example.administrator.studentsclient.ui.view.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class ShowPopPrasiceWindow_ViewBinding<T extends ShowPopPrasiceWindow> implements Unbinder {
  protected T target;

  @UiThread
  public ShowPopPrasiceWindow_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the given class, so a layout
    // change surfaces here at construction.
    target.praiseTv = Utils.findRequiredViewAsType(source, R.id.praise_tv, "field 'praiseTv'", TextView.class);
    target.praseLv = Utils.findRequiredViewAsType(source, R.id.prase_lv, "field 'praseLv'", RecyclerView.class);
    target.praiseConfrimTv = Utils.findRequiredViewAsType(source, R.id.praise_confrim_tv, "field 'praiseConfrimTv'", TextView.class);
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind is single-use: the target is cleared at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.praiseTv = null;
    target.praseLv = null;
    target.praiseConfrimTv = null;
    target.popLayout = null;

    this.target = null;
  }
}
