// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.homework.owncheck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.ui.common.RoundImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SelfTestActivity's back label, title, avatar, name, list and start button. Clicks on back
 * and start both go to onViewClicked.
 */
public class SelfTestActivity_ViewBinding implements Unbinder {
  private SelfTestActivity target;

  /**
   * Keeps the two listened-to views so unbind can remove their listeners.
   */
  private View view2131361993;

  private View view2131362377;

  @UiThread
  public SelfTestActivity_ViewBinding(SelfTestActivity target) {
    // Uses the decor view as root; run it after the layout is inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfTestActivity_ViewBinding(final SelfTestActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, and appears in the
    // IllegalStateException thrown if tv_back is missing.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131361993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // headView must be a RoundImageView in the layout; any other class fails here at bind time.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.start_Button, "field 'start_Button' and method 'onViewClicked'");
    target.start_Button = Utils.castView(view, R.id.start_Button, "field 'start_Button'", Button.class);
    view2131362377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The start button shares the back button's handler, so onViewClicked separates them by
        // view id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfTestActivity target = this.target;
    // target is read and cleared before anything else, so a repeated unbind throws rather than
    // touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.headView = null;
    target.tvName = null;
    target.listView = null;
    target.start_Button = null;

    // Clears both listeners so the views no longer reference the activity.
    view2131361993.setOnClickListener(null);
    view2131361993 = null;
    view2131362377.setOnClickListener(null);
    view2131362377 = null;
  }
}
