// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.resource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import com.example.tablayout.lib.SlidingTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds six views of PersonCoursewareActivity by id. Only the resource-type text view gets a click
 * listener, which passes the clicked view to onViewClicked(View). unbind nulls all six fields and
 * detaches that one listener.
 */
public class PersonCoursewareActivity_ViewBinding implements Unbinder {
  private PersonCoursewareActivity target;

  /**
   * The only view with a listener, kept so unbind can clear it after resourcesTypeTv is nulled.
   */
  private View view2131362300;

  @UiThread
  public PersonCoursewareActivity_ViewBinding(PersonCoursewareActivity target) {
    // Uses the decor view as the search root, so the call must follow setContentView or the first
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonCoursewareActivity_ViewBinding(final PersonCoursewareActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException when the id is missing or has a
    // different class. A layout mismatch therefore fails at bind time rather than later as a null
    // field.
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.species_of_resources, "field 'resourcesTypeTv' and method 'onViewClicked'");
    target.resourcesTypeTv = Utils.castView(view, R.id.species_of_resources, "field 'resourcesTypeTv'", TextView.class);
    view2131362300 = view;
    // DebouncingOnClickListener ignores clicks on any debounced view that arrive before its posted
    // re-enable runs, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonCoursewareActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.slidingLayout = null;
    target.resourcesTypeTv = null;
    target.titleTv = null;
    target.titleRl = null;
    target.viewpager = null;

    // Detaching the listener removes the view's path back to the activity through the captured
    // target.
    view2131362300.setOnClickListener(null);
    view2131362300 = null;
  }
}
