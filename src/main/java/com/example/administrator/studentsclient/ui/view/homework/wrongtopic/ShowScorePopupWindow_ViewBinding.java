// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.ui.view.homework.wrongtopic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the recyclerView field of a ShowScorePopupWindow to a view found under source, and unbind
 * clears it again.
 */
public class ShowScorePopupWindow_ViewBinding implements Unbinder {
  private ShowScorePopupWindow target;

  @UiThread
  public ShowScorePopupWindow_ViewBinding(ShowScorePopupWindow target, View source) {
    this.target = target;

    // Throws IllegalStateException naming 'recyclerView' if R.id.recyclerView is absent or is not
    // a RecyclerView, so a layout mismatch fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowScorePopupWindow target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
