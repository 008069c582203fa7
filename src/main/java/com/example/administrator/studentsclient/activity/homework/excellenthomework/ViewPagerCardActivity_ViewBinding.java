// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.homework.excellenthomework;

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
 * Binds ViewPagerCardActivity's view fields from the layout and sends clicks on five views to its
 * single onViewClicked method; unbind undoes both. Create it only after the activity's content
 * view is set, since every lookup is required.
 */
public class ViewPagerCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here marks the binding as already cleared.
   */
  private ViewPagerCardActivity target;

  /**
   * Each of the five View fields holds a clicked view so unbind can detach its listener.
   */
  private View view2131362327;

  private View view2131362329;

  private View view2131362328;

  private View view2131361980;

  private View view2131361977;

  @UiThread
  public ViewPagerCardActivity_ViewBinding(ViewPagerCardActivity target) {
    // The decor view is the search root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewPagerCardActivity_ViewBinding(final ViewPagerCardActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, throws IllegalStateException with the quoted field
    // name, so a layout mismatch fails at bind time.
    target.tvSmallTitle = Utils.findRequiredViewAsType(source, R.id.tv_small_title, "field 'tvSmallTitle'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    // Each click target is found once and cast for the field, and the same view is then kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onViewClicked'");
    target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", TextView.class);
    view2131362327 = view;
    // DebouncingOnClickListener ignores a repeat click that comes before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view, so onViewClicked has to branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131362329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131362328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noEnableV = Utils.findRequiredView(source, R.id.no_enable_v, "field 'noEnableV'");
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onViewClicked'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view2131361980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
    // work_remark_tv has a handler but no activity field; the stored view is the only reference
    // kept.
    view = Utils.findRequiredView(source, R.id.work_remark_tv, "method 'onViewClicked'");
    view2131361977 = view;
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
    ViewPagerCardActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSmallTitle = null;
    target.tvPercent = null;
    target.pager = null;
    target.tvTimer = null;
    target.tvUp = null;
    target.tvCommit = null;
    target.tvNext = null;
    target.noEnableV = null;
    target.tv_back = null;
    target.title = null;

    // The listeners captured the constructor's target, so clearing this.target alone would leave
    // each view pointing at the activity; removing them breaks that link.
    view2131362327.setOnClickListener(null);
    view2131362327 = null;
    view2131362329.setOnClickListener(null);
    view2131362329 = null;
    view2131362328.setOnClickListener(null);
    view2131362328 = null;
    view2131361980.setOnClickListener(null);
    view2131361980 = null;
    view2131361977.setOnClickListener(null);
    view2131361977 = null;
  }
}
