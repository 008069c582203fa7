// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.ui.view.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects a ShowPopRaceWindow to its layout. The begin-race and not-race buttons are stored in
 * the window's button fields and each gets a debounced listener that calls onViewClicked. unbind
 * may run once: it clears the target, nulls both button fields on the window and removes both
 * listeners, so the window must not use those fields afterwards.
 */
public class ShowPopRaceWindow_ViewBinding implements Unbinder {
  private ShowPopRaceWindow target;

  private View view2131362322;

  private View view2131362323;

  @UiThread
  public ShowPopRaceWindow_ViewBinding(final ShowPopRaceWindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.begin_race_btn, "field 'beginRaceBtn' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view under this id is not a Button, so the
    // layout must keep a Button or a subclass here.
    target.beginRaceBtn = Utils.castView(view, R.id.begin_race_btn, "field 'beginRaceBtn'", Button.class);
    view2131362322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.not_race_btn, "field 'notRaceBtn' and method 'onViewClicked'");
    target.notRaceBtn = Utils.castView(view, R.id.not_race_btn, "field 'notRaceBtn'", Button.class);
    view2131362323 = view;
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
    // Kept in a local because this.target is nulled before the window's fields are cleared below.
    ShowPopRaceWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beginRaceBtn = null;
    target.notRaceBtn = null;

    view2131362322.setOnClickListener(null);
    view2131362322 = null;
    view2131362323.setOnClickListener(null);
    view2131362323 = null;
  }
}
