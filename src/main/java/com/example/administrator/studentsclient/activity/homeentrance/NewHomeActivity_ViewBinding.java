/*
 * Connects NewHomeActivity's fields to views in a given layout by id, and sends clicks on four of
 * those views to the activity's onViewClicked(View). The constructor must be given a root view
 * that holds every listed id. unbind must be called at most once after it, and it clears the
 * fields and removes the click listeners.
 */
package com.example.administrator.studentsclient.activity.homeentrance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.tablayout.lib.CommonTabLayout;
import com.example.tablayout.lib.widget.CustomViewPager;

public class NewHomeActivity_ViewBinding<T extends NewHomeActivity> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners later.
   */
  private View view2131689981;

  private View view2131689983;

  private View view2131689979;

  private View view2131689984;

  @UiThread
  public NewHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mCustomViewPager = Utils.findRequiredViewAsType(source, R.id.new_home_cvp, "field 'mCustomViewPager'", CustomViewPager.class);
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.new_home_ctl, "field 'mCommonTabLayout'", CommonTabLayout.class);
    target.mWelcomeTv = Utils.findRequiredViewAsType(source, R.id.new_home_welcome_tv, "field 'mWelcomeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_home_interaction, "field 'mInteraction' and method 'onViewClicked'");
    target.mInteraction = Utils.castView(view, R.id.new_home_interaction, "field 'mInteraction'", ImageView.class);
    view2131689981 = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession. All four
    // clickable views share the single onViewClicked(View) method, which gets the clicked view as
    // its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_home_notebook_tv, "field 'mNoteBookImageView' and method 'onViewClicked'");
    target.mNoteBookImageView = Utils.castView(view, R.id.new_home_notebook_tv, "field 'mNoteBookImageView'", ImageView.class);
    view2131689983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_home_add_classroom_tv, "field 'mAddClassroomTv' and method 'onViewClicked'");
    target.mAddClassroomTv = Utils.castView(view, R.id.new_home_add_classroom_tv, "field 'mAddClassroomTv'", Button.class);
    view2131689979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are looked up as plain views with no type cast.
    target.mNoticeNumTv = Utils.findRequiredView(source, R.id.new_home_notice_num_tv, "field 'mNoticeNumTv'");
    target.mInteractionTv = Utils.findRequiredView(source, R.id.new_home_interaction_num_tv, "field 'mInteractionTv'");
    target.mTitleBarRl = Utils.findRequiredViewAsType(source, R.id.home_title_bar_rl, "field 'mTitleBarRl'", RelativeLayout.class);
    target.nteractionLl = Utils.findRequiredViewAsType(source, R.id.new_home_interaction_ll, "field 'nteractionLl'", RelativeLayout.class);
    // This view gets a click handler but no field on the activity.
    view = Utils.findRequiredView(source, R.id.new_home_notice_ll, "method 'onViewClicked'");
    view2131689984 = view;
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
    T target = this.target;
    // A second call throws, because the target reference is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCustomViewPager = null;
    target.mCommonTabLayout = null;
    target.mWelcomeTv = null;
    target.mInteraction = null;
    target.mNoteBookImageView = null;
    target.mAddClassroomTv = null;
    target.mNoticeNumTv = null;
    target.mInteractionTv = null;
    target.mTitleBarRl = null;
    target.nteractionLl = null;

    // Removing each listener lets go of the target held by the callback, so the activity isn't
    // kept reachable through these views.
    view2131689981.setOnClickListener(null);
    view2131689981 = null;
    view2131689983.setOnClickListener(null);
    view2131689983 = null;
    view2131689979.setOnClickListener(null);
    view2131689979 = null;
    view2131689984.setOnClickListener(null);
    view2131689984 = null;

    this.target = null;
  }
}
