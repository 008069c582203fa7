// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.ui.view.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds only the popLayout field of a ShowLockScreenWindow and clears it on unbind; no listeners
 * are attached.
 */
public class ShowLockScreenWindow_ViewBinding implements Unbinder {
  private ShowLockScreenWindow target;

  @UiThread
  public ShowLockScreenWindow_ViewBinding(ShowLockScreenWindow target, View source) {
    this.target = target;

    // Throws IllegalStateException if R.id.pop_layout is missing or is not a LinearLayout.
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowLockScreenWindow target = this.target;
    // Unbinding twice throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popLayout = null;
  }
}
