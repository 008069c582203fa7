/*
 * Connects StudyWithFriendsListActivity to its layout. The constructor finds each required view in
 * source by id, casts it, stores it in the activity's fields, and sends back_tv clicks to
 * onViewClicked. unbind clears those fields and the click listener and can run only once; a second
 * call throws IllegalStateException.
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

public class StudyWithFriendsListActivity_ViewBinding<T extends StudyWithFriendsListActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back_tv view so unbind can still remove its click listener after the activity's
   * backTv field has been set to null.
   */
  private View view2131689654;

  @UiThread
  public StudyWithFriendsListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field when the id is not in the
    // layout.
    target.frienfRcy = Utils.findRequiredViewAsType(source, R.id.frienfRcy, "field 'frienfRcy'", RecyclerView.class);
    target.noneLl = Utils.findRequiredViewAsType(source, R.id.none_ll, "field 'noneLl'", RelativeLayout.class);
    // back_tv is looked up only once and serves both the field and the click handler, so its error
    // text names both.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131689654 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frienfRcy = null;
    target.noneLl = null;
    target.backTv = null;
    target.titleTv = null;

    view2131689654.setOnClickListener(null);
    view2131689654 = null;

    this.target = null;
  }
}
