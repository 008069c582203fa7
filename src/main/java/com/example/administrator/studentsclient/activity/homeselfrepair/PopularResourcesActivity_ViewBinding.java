/*
 * Links a PopularResourcesActivity to its inflated layout. The constructor fills ten view fields
 * by id, covering the title, a segment tab bar and two matching groups (micro class and course
 * ware). Each group has a container, a refresh layout, a grid and a no-data layout. Clicks on the
 * back view go to onViewClicked through a debouncing listener. unbind nulls every field and
 * removes that listener, and it may run only once.
 */
package com.example.administrator.studentsclient.activity.homeselfrepair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.tablayout.lib.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PopularResourcesActivity_ViewBinding<T extends PopularResourcesActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so unbind can remove its click listener.
   */
  private View view2131690056;

  @UiThread
  public PopularResourcesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing from source or the view is not of
    // the requested class, so the layout must contain all ten views.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.resourcesTypeStl = Utils.findRequiredViewAsType(source, R.id.resources_type_stl, "field 'resourcesTypeStl'", SegmentTabLayout.class);
    target.resourceMicroClassLl = Utils.findRequiredViewAsType(source, R.id.resource_micro_class_ll, "field 'resourceMicroClassLl'", LinearLayout.class);
    target.resourceMicroClassSrl = Utils.findRequiredViewAsType(source, R.id.resource_micro_class_srl, "field 'resourceMicroClassSrl'", SmartRefreshLayout.class);
    target.microClassGv = Utils.findRequiredViewAsType(source, R.id.micro_class_gv, "field 'microClassGv'", GridView.class);
    target.microClassNoDataLl = Utils.findRequiredViewAsType(source, R.id.micro_class_no_data_ll, "field 'microClassNoDataLl'", LinearLayout.class);
    target.resourceCourseWareLl = Utils.findRequiredViewAsType(source, R.id.resource_course_ware_ll, "field 'resourceCourseWareLl'", LinearLayout.class);
    target.resourceCourseWareSrl = Utils.findRequiredViewAsType(source, R.id.resource_course_ware_srl, "field 'resourceCourseWareSrl'", SmartRefreshLayout.class);
    target.courseWareGv = Utils.findRequiredViewAsType(source, R.id.course_ware_gv, "field 'courseWareGv'", GridView.class);
    target.courseWareNoDataLl = Utils.findRequiredViewAsType(source, R.id.course_ware_no_data_ll, "field 'courseWareNoDataLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.popular_resource_back_tv, "method 'onViewClicked'");
    view2131690056 = view;
    // DebouncingOnClickListener ignores clicks that arrive too close together, so a rapid double
    // tap calls onViewClicked only once.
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
    // Throws if the bindings were already cleared, so unbind must not be called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.resourcesTypeStl = null;
    target.resourceMicroClassLl = null;
    target.resourceMicroClassSrl = null;
    target.microClassGv = null;
    target.microClassNoDataLl = null;
    target.resourceCourseWareLl = null;
    target.resourceCourseWareSrl = null;
    target.courseWareGv = null;
    target.courseWareNoDataLl = null;

    // Removing the listener before dropping the reference stops the back view from keeping the
    // activity alive through the anonymous listener.
    view2131690056.setOnClickListener(null);
    view2131690056 = null;

    this.target = null;
  }
}
