// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.homework.excellenthomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a back button, a title, a good homework list view, an empty-state layout and a swipe
 * refresh layout into the activity. Only the back button's click is wired, to a no-argument
 * onViewClicked. unbind nulls those five fields, removes the back listener, and throws if it is
 * called again.
 */
public class GoodHomeworkListActivity_ViewBinding implements Unbinder {
  private GoodHomeworkListActivity target;

  private View view2131361980;

  @UiThread
  public GoodHomeworkListActivity_ViewBinding(GoodHomeworkListActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodHomeworkListActivity_ViewBinding(final GoodHomeworkListActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. The description string names both in the
    // exception if tv_back is missing.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131361980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not passed on, since onViewClicked takes no parameters.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvGoodHomeworkList = Utils.findRequiredViewAsType(source, R.id.lv_good_homework_list, "field 'lvGoodHomeworkList'", ListView.class);
    // noneRl is cast to RelativeLayout here, so a different container type for this id fails at
    // bind time.
    target.noneRl = Utils.findRequiredViewAsType(source, R.id.noneRl, "field 'noneRl'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodHomeworkListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on, target is null, which is how the guard above detects a repeated unbind.
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.lvGoodHomeworkList = null;
    target.noneRl = null;
    target.swipeRefreshLayout = null;

    view2131361980.setOnClickListener(null);
    view2131361980 = null;
  }
}
