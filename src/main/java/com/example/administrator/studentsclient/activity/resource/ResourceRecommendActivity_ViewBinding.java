// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.resource;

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
 * Stores the tab strip, pager and subject-choice text of ResourceRecommendActivity. The
 * subject-choice text and back_tv both report clicks to onViewClicked(View), which receives the
 * clicked view to decide what to do.
 */
public class ResourceRecommendActivity_ViewBinding implements Unbinder {
  private ResourceRecommendActivity target;

  /**
   * Keeps the subject-choice view so its listener can be detached in unbind.
   */
  private View view2131691872;

  /**
   * Keeps back_tv, which has no activity field, so unbind still has a handle to clear its
   * listener.
   */
  private View view2131689654;

  @UiThread
  public ResourceRecommendActivity_ViewBinding(ResourceRecommendActivity target) {
    // Searches the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResourceRecommendActivity_ViewBinding(final ResourceRecommendActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or is not a
    // SlidingTabLayout.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", ViewPager.class);
    // This one view fills choseSubTextView and also gets the debounced click listener.
    view = Utils.findRequiredView(source, R.id.chose_sub_TextView, "field 'choseSubTextView' and method 'onViewClicked'");
    target.choseSubTextView = Utils.castView(view, R.id.chose_sub_TextView, "field 'choseSubTextView'", TextView.class);
    view2131691872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is bound to back_tv. The activity never stores this view.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    view2131689654 = view;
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
    ResourceRecommendActivity target = this.target;
    // unbind may run only once per binding. The second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.vpView = null;
    target.choseSubTextView = null;

    // Clearing both listeners removes the captured activity reference from these views.
    view2131691872.setOnClickListener(null);
    view2131691872 = null;
    view2131689654.setOnClickListener(null);
    view2131689654 = null;
  }
}
