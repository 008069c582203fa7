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
 * Wires three views of ResourceExcellentClassActivity (back text, grade text and search layout) to
 * the shared onViewClicked(View). It also stores the tab strip and pager. The handler must tell
 * the three apart by the clicked view's id, since all pass through one method.
 */
public class ResourceExcellentClassActivity_ViewBinding implements Unbinder {
  private ResourceExcellentClassActivity target;

  /**
   * Holds the three clickable views so unbind can detach their listeners even though only two of
   * them have activity fields.
   */
  private View view2131362285;

  private View view2131362286;

  private View view2131362287;

  @UiThread
  public ResourceExcellentClassActivity_ViewBinding(ResourceExcellentClassActivity target) {
    // Uses the window's decor view as the root, so it only succeeds after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResourceExcellentClassActivity_ViewBinding(final ResourceExcellentClassActivity target,
      View source) {
    this.target = target;

    View view;
    // The back text is both a field and a click source. The description string appears in the
    // exception when the id is absent.
    view = Utils.findRequiredView(source, R.id.excellent_class_back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.excellent_class_back_tv, "field 'backTv'", TextView.class);
    view2131362285 = view;
    // The debouncing listener drops a click on any debounced view that arrives before its posted
    // re-enable runs, so the back and grade actions cannot both fire from one fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grade text follows the same field-plus-listener pattern, forwarding itself as p0.
    view = Utils.findRequiredView(source, R.id.excellent_class_grade_tv, "field 'gradeTv' and method 'onViewClicked'");
    target.gradeTv = Utils.castView(view, R.id.excellent_class_grade_tv, "field 'gradeTv'", TextView.class);
    view2131362286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab strip and pager are stored only, with no listener.
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.excellent_class_stl, "field 'slidingLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.excellent_class_vp, "field 'viewpager'", ViewPager.class);
    // The search layout has no field, so this local view and view2131362287 are its only
    // references.
    view = Utils.findRequiredView(source, R.id.excellent_class_search_ll, "method 'onViewClicked'");
    view2131362287 = view;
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
    ResourceExcellentClassActivity target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.gradeTv = null;
    target.slidingLayout = null;
    target.viewpager = null;

    // Each of the three listeners is removed before its reference is dropped, so no view keeps the
    // activity reachable.
    view2131362285.setOnClickListener(null);
    view2131362285 = null;
    view2131362286.setOnClickListener(null);
    view2131362286 = null;
    // This is the only way to reach the search layout's listener, since no field holds it.
    view2131362287.setOnClickListener(null);
    view2131362287 = null;
  }
}
