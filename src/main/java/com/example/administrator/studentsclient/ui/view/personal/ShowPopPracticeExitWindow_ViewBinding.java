// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.ui.view.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects a ShowPopPracticeExitWindow to its layout. The constructor finds the exit and continue
 * text views, keeps them in the two View fields and gives each one a debounced click listener that
 * calls the same onViewClicked, so the handler has to tell the two apart by the view it receives.
 * unbind may be called only once: it drops the target and removes both listeners.
 */
public class ShowPopPracticeExitWindow_ViewBinding implements Unbinder {
  private ShowPopPracticeExitWindow target;

  private View view2131296676;

  private View view2131296677;

  @UiThread
  public ShowPopPracticeExitWindow_ViewBinding(final ShowPopPracticeExitWindow target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if this id is missing from source, so a layout
    // change shows up at bind time.
    view = Utils.findRequiredView(source, R.id.exit_practice_tv, "method 'onViewClicked'");
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_practice_tv, "method 'onViewClicked'");
    view2131296677 = view;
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
    // A second unbind throws here instead of reaching the fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
  }
}
