/*
 * Connects WithFriendExamListActivity to its layout. The constructor looks up each required view
 * in source by id, casts it to the field's type, stores it in the activity, and routes back_tv
 * clicks to onViewClicked through a DebouncingOnClickListener. unbind clears every field and that
 * listener and may run only once; a second call throws IllegalStateException.
 */
package com.example.administrator.studentsclient.activity.withfriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithFriendExamListActivity_ViewBinding<T extends WithFriendExamListActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps back_tv so unbind can remove its click listener after the activity's backTv field is
   * cleared.
   */
  private View view2131689654;

  @UiThread
  public WithFriendExamListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up only once for both the field and the click handler, so the error text for a
    // missing id names both.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131689654 = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The other views get only a typed lookup; none of them has a listener attached here.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.examListRcy = Utils.findRequiredViewAsType(source, R.id.examList_rcy, "field 'examListRcy'", RecyclerView.class);
    target.smartRvy = Utils.findRequiredViewAsType(source, R.id.smart_rvy, "field 'smartRvy'", SmartRefreshLayout.class);
    target.noneTv = Utils.findRequiredViewAsType(source, R.id.noneTv, "field 'noneTv'", TextView.class);
    target.noneRl = Utils.findRequiredViewAsType(source, R.id.noneRl, "field 'noneRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTv = null;
    target.titleTv = null;
    target.titleRl = null;
    target.examListRcy = null;
    target.smartRvy = null;
    target.noneTv = null;
    target.noneRl = null;

    // Removes the listener so the view no longer refers to the activity through it.
    view2131689654.setOnClickListener(null);
    view2131689654 = null;

    this.target = null;
  }
}
