/*
 * Fills the collected-courseware fragment's view fields from the inflated layout and wires three
 * views to its onViewClicked. Each of the three click views is also stored in a private field so
 * that unbind can take its listener off again. unbind clears every bound field, detaches those
 * listeners and drops the target, so it can run only once per binding.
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

public class PersonalCollectCourseWareFragment_ViewBinding<T extends PersonalCollectCourseWareFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the time text view so unbind can detach its click listener.
   */
  private View view2131689720;

  /**
   * Keeps the clear-time image view for the same reason.
   */
  private View view2131689721;

  /**
   * Keeps the retract_ll view, which has a listener but no field in the fragment.
   */
  private View view2131691486;

  @UiThread
  public PersonalCollectCourseWareFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mCourseWareLv = Utils.findRequiredViewAsType(source, R.id.class_courseware_lv, "field 'mCourseWareLv'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_class_courseware_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    // One local is reused for each view that needs both a field and a listener, so a single lookup
    // serves both.
    View view;
    view = Utils.findRequiredView(source, R.id.class_space_time_tv, "field 'timeTv' and method 'onViewClicked'");
    target.timeTv = Utils.castView(view, R.id.class_space_time_tv, "field 'timeTv'", TextView.class);
    view2131689720 = view;
    // All three listeners call the same onViewClicked and pass the clicked view, so that method
    // must tell them apart by the view it receives.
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
    target.noneLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noneLl'", LinearLayout.class);
    target.subjectListStl = Utils.findRequiredViewAsType(source, R.id.subject_list_stl, "field 'subjectListStl'", SegmentTabLayout.class);
    target.resourceTypeStl = Utils.findRequiredViewAsType(source, R.id.resource_type_list_stl, "field 'resourceTypeStl'", SegmentTabLayout.class);
    target.packUpTv = Utils.findRequiredViewAsType(source, R.id.tv_pack_up, "field 'packUpTv'", TextView.class);
    target.packUpIv = Utils.findRequiredViewAsType(source, R.id.pack_up_iv, "field 'packUpIv'", ImageView.class);
    target.conditionTakeUpLl = Utils.findRequiredViewAsType(source, R.id.condition_take_up_ll, "field 'conditionTakeUpLl'", LinearLayout.class);
    // Only a listener is attached here; the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.retract_ll, "method 'onViewClicked'");
    view2131691486 = view;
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
    T target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCourseWareLv = null;
    target.refreshLayout = null;
    target.timeTv = null;
    target.clearTimeIv = null;
    target.noneLl = null;
    target.subjectListStl = null;
    target.resourceTypeStl = null;
    target.packUpTv = null;
    target.packUpIv = null;
    target.conditionTakeUpLl = null;

    // Removing the listeners drops the anonymous classes, which hold the fragment as target.
    view2131689720.setOnClickListener(null);
    view2131689720 = null;
    view2131689721.setOnClickListener(null);
    view2131689721 = null;
    view2131691486.setOnClickListener(null);
    view2131691486 = null;

    this.target = null;
  }
}
