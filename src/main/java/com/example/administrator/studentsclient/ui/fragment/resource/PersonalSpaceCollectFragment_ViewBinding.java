/*
 * Fills the collect fragment's view fields from the inflated layout and attaches onViewClicked to
 * the time text and the clear-time image. Both click views are kept in private fields so unbind
 * can remove their listeners. unbind clears the fields and listeners and drops the target, so it
 * works only once.
 */
package com.example.administrator.studentsclient.ui.fragment.resource;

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

public class PersonalSpaceCollectFragment_ViewBinding<T extends PersonalSpaceCollectFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the time text view so its listener can be removed in unbind.
   */
  private View view2131689720;

  /**
   * Holds the clear-time image view for the same reason.
   */
  private View view2131689721;

  @UiThread
  public PersonalSpaceCollectFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The same lookup result is both cast into the field and given a listener.
    view = Utils.findRequiredView(source, R.id.class_space_time_tv, "field 'timeTv' and method 'onViewClicked'");
    target.timeTv = Utils.castView(view, R.id.class_space_time_tv, "field 'timeTv'", TextView.class);
    view2131689720 = view;
    // Both views send their clicks to the same onViewClicked, which receives the clicked view to
    // tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_space_clear_time_iv, "field 'clearTimeIv' and method 'onViewClicked'");
    target.clearTimeIv = Utils.castView(view, R.id.class_space_clear_time_iv, "field 'clearTimeIv'", ImageView.class);
    view2131689721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only stored in fields; they get no listener.
    target.subjectListStl = Utils.findRequiredViewAsType(source, R.id.subject_list_stl, "field 'subjectListStl'", SegmentTabLayout.class);
    target.mCollectLv = Utils.findRequiredViewAsType(source, R.id.personal_space_collect_resource_lv, "field 'mCollectLv'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noneLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noneLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timeTv = null;
    target.clearTimeIv = null;
    target.subjectListStl = null;
    target.mCollectLv = null;
    target.refreshLayout = null;
    target.noneLl = null;

    // Detaching the listeners releases their hold on the fragment captured as target.
    view2131689720.setOnClickListener(null);
    view2131689720 = null;
    view2131689721.setOnClickListener(null);
    view2131689721 = null;

    this.target = null;
  }
}
