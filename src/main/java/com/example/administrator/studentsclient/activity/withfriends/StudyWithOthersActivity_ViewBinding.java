// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.withfriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds StudyWithOthersActivity's list, bottom bar and title, and three text views: random, friend
 * and back. All three text views send clicks to onViewClicked(View). unbind nulls the six fields
 * and clears the three listeners.
 */
public class StudyWithOthersActivity_ViewBinding implements Unbinder {
  private StudyWithOthersActivity target;

  /**
   * The three stored views are the click sources, kept so their listeners can be removed even
   * after the matching fields are nulled.
   */
  private View view2131361973;

  private View view2131361974;

  private View view2131361967;

  @UiThread
  public StudyWithOthersActivity_ViewBinding(StudyWithOthersActivity target) {
    // The decor view is the lookup root, so this works only once the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyWithOthersActivity_ViewBinding(final StudyWithOthersActivity target, View source) {
    this.target = target;

    View view;
    // The RecyclerView lookup throws IllegalStateException if the id is missing or is not a
    // RecyclerView.
    target.withOthersRcy = Utils.findRequiredViewAsType(source, R.id.withOthers_rcy, "field 'withOthersRcy'", RecyclerView.class);
    // withRandom_tv is stored and wired. Its clicks reach onViewClicked with the view as the
    // argument.
    view = Utils.findRequiredView(source, R.id.withRandom_tv, "field 'withRandomTv' and method 'onViewClicked'");
    target.withRandomTv = Utils.castView(view, R.id.withRandom_tv, "field 'withRandomTv'", TextView.class);
    view2131361973 = view;
    // The debouncing listener ignores clicks on any debounced view until its posted re-enable
    // runs, so the random and friend options cannot both start from one rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // withFriend_tv follows the same pattern, so onViewClicked must distinguish the two by id.
    view = Utils.findRequiredView(source, R.id.withFriend_tv, "field 'withFriendTv' and method 'onViewClicked'");
    target.withFriendTv = Utils.castView(view, R.id.withFriend_tv, "field 'withFriendTv'", TextView.class);
    view2131361974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    // The back text is a field and the third click source.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131361967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title text is stored only.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyWithOthersActivity target = this.target;
    // A repeated unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields are cleared before any listener is touched.
    target.withOthersRcy = null;
    target.withRandomTv = null;
    target.withFriendTv = null;
    target.bottomLl = null;
    target.backTv = null;
    target.titleTv = null;

    // Each of the three listeners is removed, breaking the view-to-activity reference held by the
    // anonymous class.
    view2131361973.setOnClickListener(null);
    view2131361973 = null;
    view2131361974.setOnClickListener(null);
    view2131361974 = null;
    view2131361967.setOnClickListener(null);
    view2131361967 = null;
  }
}
