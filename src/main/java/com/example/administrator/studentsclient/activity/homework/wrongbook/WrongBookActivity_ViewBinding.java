/*
 * Binds WrongBookActivity's back text view, segment tab layout and custom view pager from a source
 * view. Clicks on the back view go to target.onViewClicked through a debouncing listener. unbind
 * later clears these fields and detaches that listener, and it can succeed only once per binding.
 */
package com.example.administrator.studentsclient.activity.homework.wrongbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.tablayout.lib.SegmentTabLayout;
import com.example.tablayout.lib.widget.CustomViewPager;

public class WrongBookActivity_ViewBinding<T extends WrongBookActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so unbind can detach the listener set on it, since target.backTextView is
   * nulled first.
   */
  private View view2131689744;

  @UiThread
  public WrongBookActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws when the id is absent from source, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_TextView, "field 'backTextView' and method 'onViewClicked'");
    target.backTextView = Utils.castView(view, R.id.back_TextView, "field 'backTextView'", TextView.class);
    view2131689744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.segmentTabLayout, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.customViewPager, "field 'customViewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.backTextView = null;
    target.segmentTabLayout = null;
    target.customViewPager = null;

    // Detaching the listener matters because the anonymous listener captures target, and the view
    // would otherwise keep the activity reachable.
    view2131689744.setOnClickListener(null);
    view2131689744 = null;

    this.target = null;
  }
}
