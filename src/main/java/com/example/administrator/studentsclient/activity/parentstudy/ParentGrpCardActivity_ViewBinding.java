// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.parentstudy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects the views of a ParentGrpCardActivity to its fields and sends clicks on the back, up,
 * next and commit views to its onViewClicked. unbind undoes both. Each instance binds once in its
 * constructor and can be unbound once.
 */
public class ParentGrpCardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private ParentGrpCardActivity target;

  /**
   * Keeps the tv_back view so unbind can detach its listener after the activity's own field has
   * been cleared; the next three fields do the same for the other clickable views.
   */
  private View view2131361993;

  private View view2131362324;

  private View view2131362325;

  private View view2131362326;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the required lookups below fail.
   */
  @UiThread
  public ParentGrpCardActivity_ViewBinding(ParentGrpCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentGrpCardActivity_ViewBinding(final ParentGrpCardActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is absent from source or the
    // view is not of the requested class, and the quoted description names the field in that
    // message.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    // Looked up as a plain View first because the same view both fills tv_back and gets the click
    // listener; castView then checks its class.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onViewClicked'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    view2131361993 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so rapid taps reach onViewClicked once. All four clickable views share that one
    // method, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.tvSmallTitle = Utils.findRequiredViewAsType(source, R.id.tv_small_title, "field 'tvSmallTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onViewClicked'");
    target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", TextView.class);
    view2131362324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131362325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131362326 = view;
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
    ParentGrpCardActivity target = this.target;
    // target is read and then cleared before any other work, so a repeated call fails here instead
    // of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first; the stored view references stay usable because they
    // are kept separately in this class.
    target.pager = null;
    target.tvPercent = null;
    target.tv_back = null;
    target.tvTimer = null;
    target.title = null;
    target.tvSmallTitle = null;
    target.tvUp = null;
    target.tvNext = null;
    target.tvCommit = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity.
    view2131361993.setOnClickListener(null);
    view2131361993 = null;
    view2131362324.setOnClickListener(null);
    view2131362324 = null;
    view2131362325.setOnClickListener(null);
    view2131362325 = null;
    view2131362326.setOnClickListener(null);
    view2131362326 = null;
  }
}
