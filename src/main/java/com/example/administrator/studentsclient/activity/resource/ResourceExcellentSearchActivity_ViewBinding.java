/*
 * Binds the search screen's views onto the activity's fields and sends clicks on the back text,
 * the edit text and the search text to the activity's onViewClicked. The constructor looks up each
 * view by id in the source view, casting it to the field's type. It keeps the three clickable
 * views so that unbind can detach their listeners before clearing the fields and the target.
 */
package com.example.administrator.studentsclient.activity.resource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.tablayout.lib.widget.CustomViewPager;
import com.example.tablayout.lib.SlidingTabLayout;

public class ResourceExcellentSearchActivity_ViewBinding<T extends ResourceExcellentSearchActivity> implements Unbinder {
  protected T target;

  private View view2131690105;

  private View view2131690106;

  private View view2131690107;

  @UiThread
  public ResourceExcellentSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.excellent_search_back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.excellent_search_back_tv, "field 'backTv'", TextView.class);
    view2131690105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit text gets a click handler as well, though onViewClicked has no case for its id.
    view = Utils.findRequiredView(source, R.id.excellent_search_et, "field 'searchEt' and method 'onViewClicked'");
    target.searchEt = Utils.castView(view, R.id.excellent_search_et, "field 'searchEt'", EditText.class);
    view2131690106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.excellent_search_tv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = Utils.castView(view, R.id.excellent_search_tv, "field 'searchTv'", TextView.class);
    view2131690107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are looked up and cast in one step and carry no click handler.
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.excellent_search_tabLayout, "field 'slidingLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.excellent_search_vp_view, "field 'viewpager'", CustomViewPager.class);
    target.searchTabRl = Utils.findRequiredViewAsType(source, R.id.excellent_search_tabLayout_rl, "field 'searchTabRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTv = null;
    target.searchEt = null;
    target.searchTv = null;
    target.slidingLayout = null;
    target.viewpager = null;
    target.searchTabRl = null;

    // Each stored view drops its listener, which had captured the target.
    view2131690105.setOnClickListener(null);
    view2131690105 = null;
    view2131690106.setOnClickListener(null);
    view2131690106 = null;
    view2131690107.setOnClickListener(null);
    view2131690107 = null;

    this.target = null;
  }
}
