/*
 * Binds the text view and the container of a single-selection row into the holder's fields by id,
 * and clears them on unbind.
 */
package com.example.administrator.studentsclient.adapter.homepractice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class SingleSelectionAdapter$ViewHolder_ViewBinding<T extends SingleSelectionAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SingleSelectionAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The text view goes into the field named content, and a missing id throws with that field
    // name.
    target.content = Utils.findRequiredViewAsType(source, R.id.single_selection_item_tv, "field 'content'", TextView.class);
    target.singleSelectionItemLl = Utils.findRequiredViewAsType(source, R.id.single_selection_item_ll, "field 'singleSelectionItemLl'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;
    target.singleSelectionItemLl = null;

    this.target = null;
  }
}
