// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.ui.view.homework.wrongtopic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ShowBookLocalDataPopWindow's flow1 field and its confirm-button click from a source view;
 * unbind undoes both and may be called only once.
 */
public class ShowBookLocalDataPopWindow_ViewBinding implements Unbinder {
  private ShowBookLocalDataPopWindow target;

  /**
   * Holds the btn_confirm view so unbind can remove the listener from that same view.
   */
  private View view2131296683;

  @UiThread
  public ShowBookLocalDataPopWindow_ViewBinding(final ShowBookLocalDataPopWindow target,
      View source) {
    this.target = target;

    View view;
    // Throws if flow_1 is missing from source or is not a TagFlowLayout.
    target.flow1 = Utils.findRequiredViewAsType(source, R.id.flow_1, "field 'flow1'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view2131296683 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowBookLocalDataPopWindow target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flow1 = null;

    // Detaching the listener stops the view from calling back into a window whose bindings have
    // been cleared.
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
  }
}
