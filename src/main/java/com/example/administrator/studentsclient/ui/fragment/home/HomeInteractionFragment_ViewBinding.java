// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for HomeInteractionFragment: the constructor finds two LinearLayouts in
 * source, writes them into the fragment's fields and attaches click listeners, and unbind undoes
 * both.
 */
public class HomeInteractionFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private HomeInteractionFragment target;

  /**
   * Held only so unbind can detach this view's click listener.
   */
  private View view2131296528;

  private View view2131296529;

  /**
   * Runs on the UI thread; the fragment's fields are assigned from this class, so they cannot be
   * private.
   */
  @UiThread
  public HomeInteractionFragment_ViewBinding(final HomeInteractionFragment target, View source) {
    this.target = target;

    View view;
    // A missing id throws an IllegalStateException quoting this description, so binding fails at
    // once if the layout lacks either row.
    view = Utils.findRequiredView(source, R.id.home_interaction_chat_ll, "field 'mInteractionChatLl' and method 'onViewClicked'");
    target.mInteractionChatLl = Utils.castView(view, R.id.home_interaction_chat_ll, "field 'mInteractionChatLl'", LinearLayout.class);
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows call the same onViewClicked with the tapped view, which is all that tells them
        // apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_interaction_my_group_ll, "field 'mMyStudyGroupLl' and method 'onViewClicked'");
    target.mMyStudyGroupLl = Utils.castView(view, R.id.home_interaction_my_group_ll, "field 'mMyStudyGroupLl'", LinearLayout.class);
    view2131296529 = view;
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
    HomeInteractionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInteractionChatLl = null;
    target.mMyStudyGroupLl = null;

    // Removing the listeners drops the anonymous classes that captured the fragment, so the views
    // stop keeping it reachable.
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
  }
}
