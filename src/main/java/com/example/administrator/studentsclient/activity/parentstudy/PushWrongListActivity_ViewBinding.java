// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.parentstudy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import com.example.tablayout.lib.SegmentTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a PushWrongListActivity's two segment tab layouts, view pager, time text and clear-time
 * image. Clicks on the time text, the clear-time image and the back view go to onViewClicked, and
 * unbind reverses all of it.
 */
public class PushWrongListActivity_ViewBinding implements Unbinder {
  private PushWrongListActivity target;

  private View view2131362343;

  private View view2131362344;

  /**
   * The back view has no field in the activity, so this reference is the only way unbind can reach
   * it.
   */
  private View view2131361993;

  /**
   * Uses the window's decor view as the search root, which holds these views only once the content
   * view is set.
   */
  @UiThread
  public PushWrongListActivity_ViewBinding(PushWrongListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushWrongListActivity_ViewBinding(final PushWrongListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class makes this throw IllegalStateException, with the quoted
    // field description in the message.
    target.segmentTablayout = Utils.findRequiredViewAsType(source, R.id.segment_tablayout, "field 'segmentTablayout'", SegmentTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.push_wrong_time_tv, "field 'timeTv' and method 'onViewClicked'");
    target.timeTv = Utils.castView(view, R.id.push_wrong_time_tv, "field 'timeTv'", TextView.class);
    view2131362343 = view;
    // Debounced, so a burst of taps on the time text yields one onViewClicked call; the activity
    // tells the three click sources apart by the view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_wrong_clear_time_iv, "field 'clearTimeIv' and method 'onViewClicked'");
    target.clearTimeIv = Utils.castView(view, R.id.push_wrong_clear_time_iv, "field 'clearTimeIv'", ImageView.class);
    view2131362344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.subjectListStl = Utils.findRequiredViewAsType(source, R.id.subject_list_stl, "field 'subjectListStl'", SegmentTabLayout.class);
    // The description names only the method because the back view is bound for its click and is
    // not stored on the target.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131361993 = view;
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
    PushWrongListActivity target = this.target;
    // A second unbind throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentTablayout = null;
    target.viewPager = null;
    target.timeTv = null;
    target.clearTimeIv = null;
    target.subjectListStl = null;

    // Listeners are removed in the order they were set, and each removal frees an anonymous
    // listener that captured the activity.
    view2131362343.setOnClickListener(null);
    view2131362343 = null;
    view2131362344.setOnClickListener(null);
    view2131362344 = null;
    view2131361993.setOnClickListener(null);
    view2131361993 = null;
  }
}
