/*
 * Connects LevelFragment's annotated view fields to views in its inflated layout, and clears them
 * again. The constructor looks up each id in source and assigns it to the matching field; it
 * throws if a view is missing or has the wrong type. unbind sets every field to null and drops the
 * target. LevelFragment reaches unbind through the Unbinder it keeps from ButterKnife.bind and
 * calls it in onDestroyView.
 */
package com.example.administrator.studentsclient.ui.fragment.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.ui.common.MyCircleImageView;

public class LevelFragment_ViewBinding<T extends LevelFragment> implements Unbinder {
  /**
   * Non-null only between construction and unbind; its null value is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public LevelFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The text in quotes names the field in the error message thrown when the id is absent or the
    // view is not a MyCircleImageView.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", MyCircleImageView.class);
    target.mineLevelTv = Utils.findRequiredViewAsType(source, R.id.mine_level_tv, "field 'mineLevelTv'", TextView.class);
    target.curLevelTv = Utils.findRequiredViewAsType(source, R.id.cur_level_tv, "field 'curLevelTv'", TextView.class);
    target.curExperienceTv = Utils.findRequiredViewAsType(source, R.id.cur_experience_tv, "field 'curExperienceTv'", TextView.class);
    target.mineNextLevelTv = Utils.findRequiredViewAsType(source, R.id.mine_next_level_tv, "field 'mineNextLevelTv'", TextView.class);
    target.epxListView = Utils.findRequiredViewAsType(source, R.id.epx_list, "field 'epxListView'", ListView.class);
    target.levelProgress = Utils.findRequiredViewAsType(source, R.id.level_progress, "field 'levelProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same object throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarIv = null;
    target.mineLevelTv = null;
    target.curLevelTv = null;
    target.curExperienceTv = null;
    target.mineNextLevelTv = null;
    target.epxListView = null;
    target.levelProgress = null;

    this.target = null;
  }
}
