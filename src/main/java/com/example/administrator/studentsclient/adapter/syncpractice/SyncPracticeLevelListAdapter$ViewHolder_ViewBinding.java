/*
 * Attaches the four views of a level row to a SyncPracticeLevelListAdapter holder: container,
 * badge, name and lock icon. unbind detaches them again.
 */
package com.example.administrator.studentsclient.adapter.syncpractice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class SyncPracticeLevelListAdapter$ViewHolder_ViewBinding<T extends SyncPracticeLevelListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SyncPracticeLevelListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row or the view has
    // another type.
    target.itemLevelRl = Utils.findRequiredViewAsType(source, R.id.item_level_rl, "field 'itemLevelRl'", RelativeLayout.class);
    target.levelNumIv = Utils.findRequiredViewAsType(source, R.id.level_num_iv, "field 'levelNumIv'", ImageView.class);
    target.levelDescribeTv = Utils.findRequiredViewAsType(source, R.id.level_describe_tv, "field 'levelDescribeTv'", TextView.class);
    target.lockUpIv = Utils.findRequiredViewAsType(source, R.id.lock_up_iv, "field 'lockUpIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields leaves the holder with no references to the row's views.
    target.itemLevelRl = null;
    target.levelNumIv = null;
    target.levelDescribeTv = null;
    target.lockUpIv = null;

    this.target = null;
  }
}
