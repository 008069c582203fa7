// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.parentstudy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import com.example.tablayout.lib.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a SelfTestListActivity's subject tabs, refresh layout, list, empty-state layout and three
 * clickable views: the time text, the clear-time image and the back text. Every click is routed to
 * onViewClicked, and unbind clears all of it.
 */
public class SelfTestListActivity_ViewBinding implements Unbinder {
  private SelfTestListActivity target;

  private View view2131362253;

  private View view2131362254;

  /**
   * Kept apart from the tvBack field so the listener can still be detached after that field is
   * nulled.
   */
  private View view2131361993;

  /**
   * Because the root is the decor view, this must run after setContentView.
   */
  @UiThread
  public SelfTestListActivity_ViewBinding(SelfTestListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfTestListActivity_ViewBinding(final SelfTestListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view has another class;
    // the quoted text names the field in that message.
    target.subjectListStl = Utils.findRequiredViewAsType(source, R.id.subject_list_stl, "field 'subjectListStl'", SegmentTabLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'listView'", ListView.class);
    // The field is typed LinearLayout here, so the no_data_ll view must be a LinearLayout or a
    // subclass, or binding fails.
    target.noneRl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noneRl'", LinearLayout.class);
    // Found once and used twice: as the timeTv field and as the click source.
    view = Utils.findRequiredView(source, R.id.myself_test_time_tv, "field 'timeTv' and method 'onViewClicked'");
    target.timeTv = Utils.castView(view, R.id.myself_test_time_tv, "field 'timeTv'", TextView.class);
    view2131362253 = view;
    // The debouncing listener drops repeat taps that come before the last click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_test_clear_time_iv, "field 'clearTimeIv' and method 'onViewClicked'");
    target.clearTimeIv = Utils.castView(view, R.id.myself_test_clear_time_iv, "field 'clearTimeIv'", ImageView.class);
    view2131362254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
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
    SelfTestListActivity target = this.target;
    // Reading and then clearing target first makes unbind one-shot; the next call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectListStl = null;
    target.refreshLayout = null;
    target.listView = null;
    target.noneRl = null;
    target.timeTv = null;
    target.clearTimeIv = null;
    target.tvBack = null;

    // Clearing the listeners removes the anonymous classes that captured target, so the views no
    // longer refer to the activity.
    view2131362253.setOnClickListener(null);
    view2131362253 = null;
    view2131362254.setOnClickListener(null);
    view2131362254 = null;
    view2131361993.setOnClickListener(null);
    view2131361993 = null;
  }
}
