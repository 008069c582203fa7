// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.homework.owncheck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects SelfTestDetailActivity to its pager layout: eight fields are filled from the window,
 * and back, up, commit and next all report clicks to one onViewClicked. unbind reverses this and
 * can run only once.
 */
public class SelfTestDetailActivity_ViewBinding implements Unbinder {
  private SelfTestDetailActivity target;

  /**
   * One field per listened-to view, in the order they are wired; unbind uses them to detach
   * listeners.
   */
  private View view2131361993;

  private View view2131362372;

  private View view2131362374;

  private View view2131362373;

  @UiThread
  public SelfTestDetailActivity_ViewBinding(SelfTestDetailActivity target) {
    // Lookups start at the decor view, so they only succeed after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfTestDetailActivity_ViewBinding(final SelfTestDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required view missing from the layout throws IllegalStateException here, naming the field
    // in the message.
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
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onViewClicked'");
    target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", TextView.class);
    view2131362372 = view;
    // The debouncing listener drops a second tap that arrives before the first has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewPager, tvTitle, tvSmallTitle and tvPercent are only looked up and cast, with no
    // listener.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131362374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131362373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // With four views sharing this method, onViewClicked must switch on the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvSmallTitle = Utils.findRequiredViewAsType(source, R.id.tv_small_title, "field 'tvSmallTitle'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfTestDetailActivity target = this.target;
    // Throws when the binding was already cleared, so unbind must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The eight activity fields are nulled so the activity keeps no views after unbinding.
    target.tvBack = null;
    target.tvTitle = null;
    target.tvUp = null;
    target.viewPager = null;
    target.tvCommit = null;
    target.tvNext = null;
    target.tvSmallTitle = null;
    target.tvPercent = null;

    // The four listeners captured the activity directly, so each is removed explicitly.
    view2131361993.setOnClickListener(null);
    view2131361993 = null;
    view2131362372.setOnClickListener(null);
    view2131362372 = null;
    view2131362374.setOnClickListener(null);
    view2131362374 = null;
    view2131362373.setOnClickListener(null);
    view2131362373 = null;
  }
}
