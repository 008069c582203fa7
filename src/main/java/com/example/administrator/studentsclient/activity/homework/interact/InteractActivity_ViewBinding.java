/*
 * Connects InteractActivity's bound fields and its click method to the views under a given root.
 * The constructor finds each required view by id, casts it to the field's type and stores it on
 * the target, and unbind reverses this. The two clickable views are kept in fields so unbind can
 * detach their listeners; both listeners forward to target.onViewClicked. unbind may run only
 * once, because a second call finds target null and throws.
 */
package com.example.administrator.studentsclient.activity.homework.interact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.tablayout.lib.SegmentTabLayout;

public class InteractActivity_ViewBinding<T extends InteractActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back_tv view so unbind can remove its click listener.
   */
  private View view2131689654;

  /**
   * Holds the back_tv_right view for the same purpose.
   */
  private View view2131689898;

  @UiThread
  public InteractActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is absent under source, so a
    // layout missing any of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131689654 = view;
    // DebouncingOnClickListener ignores a second click that arrives in quick succession, so a
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SegmentTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    // Bound as a plain View because the field's type needs no cast.
    target.transverseLineV = Utils.findRequiredView(source, R.id.transverse_line_v, "field 'transverseLineV'");
    view = Utils.findRequiredView(source, R.id.back_tv_right, "field 'backTvRight' and method 'onViewClicked'");
    target.backTvRight = Utils.castView(view, R.id.back_tv_right, "field 'backTvRight'", TextView.class);
    view2131689898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.right_image = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'right_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTv = null;
    target.title_tv = null;
    target.slidingLayout = null;
    target.viewpager = null;
    target.container = null;
    target.titleRight = null;
    target.transverseLineV = null;
    target.backTvRight = null;
    target.right_image = null;

    // Listeners are detached before the references are cleared, so the views stop calling back
    // into the released target.
    view2131689654.setOnClickListener(null);
    view2131689654 = null;
    view2131689898.setOnClickListener(null);
    view2131689898 = null;

    this.target = null;
  }
}
