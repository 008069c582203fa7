// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.homeentrance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import com.example.tablayout.lib.CommonTabLayout;
import com.example.tablayout.lib.widget.CustomViewPager;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the tab layout and view pager fields of a HomeActivity to views found under a root view,
 * and nulls them again on unbind.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.common_tab_layout, "field 'mCommonTabLayout'", CommonTabLayout.class);
    target.mCustomViewPager = Utils.findRequiredViewAsType(source, R.id.custom_view_pager, "field 'mCustomViewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Because target is cleared first, a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTabLayout = null;
    target.mCustomViewPager = null;
  }
}
