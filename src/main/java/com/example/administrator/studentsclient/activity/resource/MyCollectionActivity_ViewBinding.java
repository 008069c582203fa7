/*
 * Wires MyCollectionActivity's tab strip, pager and back button from its layout by id. The
 * constructor assigns the two views to the activity's fields, failing when a view is missing or
 * has the wrong type, and sends back_tv clicks to target.onViewClicked through a
 * DebouncingOnClickListener. unbind() clears those fields and the listener, and can run only once.
 */
package com.example.administrator.studentsclient.activity.resource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.tablayout.lib.SlidingTabLayout;

public class MyCollectionActivity_ViewBinding<T extends MyCollectionActivity> implements Unbinder {
  protected T target;

  private View backTvView;

  @UiThread
  public MyCollectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.myCollectStl = Utils.findRequiredViewAsType(source, R.id.my_collect_stl, "field 'myCollectStl'", SlidingTabLayout.class);
    target.myCollectVp = Utils.findRequiredViewAsType(source, R.id.my_collect_vp, "field 'myCollectVp'", ViewPager.class);
    // The view is kept in a field so unbind can remove its listener; the debouncing listener
    // suppresses rapid repeat clicks.
    backTvView = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    backTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myCollectStl = null;
    target.myCollectVp = null;

    backTvView.setOnClickListener(null);
    backTvView = null;

    this.target = null;
  }
}
