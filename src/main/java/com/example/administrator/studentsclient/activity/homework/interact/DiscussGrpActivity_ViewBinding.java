// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.homework.interact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds DiscussGrpActivity's navigation arrows, picture, counter and title views, and makes next,
 * previous and discuss_pic report clicks to onViewClicked; unbind clears all of it.
 */
public class DiscussGrpActivity_ViewBinding implements Unbinder {
  private DiscussGrpActivity target;

  /**
   * These three fields keep the clickable views for unbind, which still needs them after the
   * activity's fields are set to null.
   */
  private View view2131362047;

  private View view2131362049;

  private View view2131362046;

  @UiThread
  public DiscussGrpActivity_ViewBinding(DiscussGrpActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscussGrpActivity_ViewBinding(final DiscussGrpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming 'next' if the id is absent, and
    // castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", ImageView.class);
    view2131362047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three handlers forward the same way; onViewClicked tells next, previous and the
        // picture apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // pictureNumber, container, titleRl and titleTv are bound without listeners.
    target.pictureNumber = Utils.findRequiredViewAsType(source, R.id.picture_number, "field 'pictureNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.previous, "field 'previous' and method 'onViewClicked'");
    target.previous = Utils.castView(view, R.id.previous, "field 'previous'", ImageView.class);
    view2131362049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discuss_pic, "field 'discuss_pic' and method 'onViewClicked'");
    target.discuss_pic = Utils.castView(view, R.id.discuss_pic, "field 'discuss_pic'", ImageView.class);
    view2131362046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussGrpActivity target = this.target;
    // A cleared binding cannot be unbound again; the second call throws instead of returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the seven fields stops the activity from holding views once it is torn down.
    target.next = null;
    target.pictureNumber = null;
    target.previous = null;
    target.discuss_pic = null;
    target.container = null;
    target.titleRl = null;
    target.titleTv = null;

    // Removing the listeners is needed because each anonymous listener still references the
    // activity through the captured constructor parameter.
    view2131362047.setOnClickListener(null);
    view2131362047 = null;
    view2131362049.setOnClickListener(null);
    view2131362049 = null;
    view2131362046.setOnClickListener(null);
    view2131362046 = null;
  }
}
