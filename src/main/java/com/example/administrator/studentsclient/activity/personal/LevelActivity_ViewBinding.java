// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import com.example.tablayout.lib.SlidingTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds LevelActivity's level rules text, title, back text, sliding tab layout and view pager.
 * Clicks on the rules and back texts go to onViewClicked, and unbind clears the fields and then
 * the listeners.
 */
public class LevelActivity_ViewBinding implements Unbinder {
  private LevelActivity target;

  /**
   * Kept apart from levelRulesTv so its listener can be removed once that field is nulled.
   */
  private View view2131296425;

  private View view2131296416;

  /**
   * The root is the window's decor view, so this works only after setContentView.
   */
  @UiThread
  public LevelActivity_ViewBinding(LevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelActivity_ViewBinding(final LevelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field if the id is absent, and
    // castView throws it if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.level_rules_tv, "field 'levelRulesTv' and method 'onViewClicked'");
    target.levelRulesTv = Utils.castView(view, R.id.level_rules_tv, "field 'levelRulesTv'", TextView.class);
    view2131296425 = view;
    // Debounced, so repeated taps made before the first is handled reach onViewClicked once; both
    // clickable views call the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelActivity target = this.target;
    // Reading and clearing target makes unbind callable once; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.levelRulesTv = null;
    target.titleTv = null;
    target.backTv = null;
    target.slidingLayout = null;
    target.viewpager = null;

    // Detaching each listener removes its captured reference to the activity.
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
  }
}
