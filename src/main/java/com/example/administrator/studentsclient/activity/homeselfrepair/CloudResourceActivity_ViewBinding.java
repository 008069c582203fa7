// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.homeselfrepair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the cloud resource screen's mic_title_tv label to mMicTitleTv and sends taps on the back
 * view to onViewClicked(View).
 */
public class CloudResourceActivity_ViewBinding implements Unbinder {
  private CloudResourceActivity target;

  /**
   * Keeps the back view so unbind can remove its listener; no target field refers to it.
   */
  private View view2131362041;

  @UiThread
  public CloudResourceActivity_ViewBinding(CloudResourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudResourceActivity_ViewBinding(final CloudResourceActivity target, View source) {
    this.target = target;

    View view;
    target.mMicTitleTv = Utils.findRequiredViewAsType(source, R.id.mic_title_tv, "field 'mMicTitleTv'", TextView.class);
    // Looked up as a plain View because only its click is bound; a missing id throws, with the
    // method name in the message.
    view = Utils.findRequiredView(source, R.id.cloud_resource_back_tv, "method 'onViewClicked'");
    view2131362041 = view;
    // The debouncing listener ignores a repeat tap made before the main thread re-enables clicks,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudResourceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMicTitleTv = null;

    // Clearing the listener drops the view's reference to the activity.
    view2131362041.setOnClickListener(null);
    view2131362041 = null;
  }
}
