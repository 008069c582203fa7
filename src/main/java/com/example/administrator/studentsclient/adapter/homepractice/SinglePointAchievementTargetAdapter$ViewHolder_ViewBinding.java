/*
 * Binds the four text views of an achievement-target row to the holder's fields by id, and clears
 * them again on unbind. A binding can be unbound only once.
 */
package com.example.administrator.studentsclient.adapter.homepractice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class SinglePointAchievementTargetAdapter$ViewHolder_ViewBinding<T extends SinglePointAchievementTargetAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SinglePointAchievementTargetAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field in its message, if the row layout lacks that id.
    target.subject_name_tv = Utils.findRequiredViewAsType(source, R.id.subject_name_tv, "field 'subject_name_tv'", TextView.class);
    target.my_achievement_tv = Utils.findRequiredViewAsType(source, R.id.my_achievement_tv, "field 'my_achievement_tv'", TextView.class);
    target.target_tv = Utils.findRequiredViewAsType(source, R.id.target_tv, "field 'target_tv'", TextView.class);
    target.simulation_state_tv = Utils.findRequiredViewAsType(source, R.id.simulation_state_tv, "field 'simulation_state_tv'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A repeated unbind reaches this throw because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.subject_name_tv = null;
    target.my_achievement_tv = null;
    target.target_tv = null;
    target.simulation_state_tv = null;

    this.target = null;
  }
}
