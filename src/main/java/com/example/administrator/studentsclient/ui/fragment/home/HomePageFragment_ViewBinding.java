// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for HomePageFragment that wires two RelativeLayout entries both to fragment
 * fields and to one shared click handler.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind; the null check at the start of unbind relies on this.
   */
  private HomePageFragment target;

  private View view2131296583;

  private View view2131296584;

  /**
   * Must be constructed on the UI thread, with source as a view whose subtree holds both ids.
   */
  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_join_course, "field 'llJoinCourse' and method 'onViewClicked'");
    // castView checks the view's class, so the element under this id must be a RelativeLayout or a
    // subclass; anything else throws with the quoted field name.
    target.llJoinCourse = Utils.castView(view, R.id.ll_join_course, "field 'llJoinCourse'", RelativeLayout.class);
    view2131296583 = view;
    // The debouncing listener lets the first tap through and ignores further taps until its posted
    // re-enable runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_course_note, "field 'llCourseNote' and method 'onViewClicked'");
    target.llCourseNote = Utils.castView(view, R.id.ll_course_note, "field 'llCourseNote'", RelativeLayout.class);
    view2131296584 = view;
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
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llJoinCourse = null;
    target.llCourseNote = null;

    // Detaching the listeners releases the fragment reference captured by each anonymous listener.
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
  }
}
