/*
 * Binds the fields and click handlers of NewSelfRepairFragment to views found under a given root
 * view, and undoes that binding in unbind(). The constructor looks up eleven required views by
 * resource id and writes them straight into the target's fields. It then finds two clickable views
 * and routes their clicks through a debouncing listener to target.onViewClicked. Those two views
 * are kept in fields so unbind() can detach their listeners; unbind() then nulls every field it
 * set and clears the target, so it can be called only once per binding.
 */
package com.example.administrator.studentsclient.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.tablayout.lib.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewSelfRepairFragment_ViewBinding<T extends NewSelfRepairFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind() sets it to null, which is how a second
   * unbind() call is detected.
   */
  protected T target;

  /**
   * Held only so unbind() can remove the click listener placed on this view.
   */
  private View view2131690659;

  /**
   * Same role for the second clickable view.
   */
  private View view2131690660;

  @UiThread
  public NewSelfRepairFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the view is missing or has another
    // type; the description string is used only in that message.
    target.subjectListStl = Utils.findRequiredViewAsType(source, R.id.subject_list_stl, "field 'subjectListStl'", SegmentTabLayout.class);
    target.resourcesTypeStl = Utils.findRequiredViewAsType(source, R.id.resources_type_stl, "field 'resourcesTypeStl'", SegmentTabLayout.class);
    target.chapterRv = Utils.findRequiredViewAsType(source, R.id.chapter_rv, "field 'chapterRv'", RecyclerView.class);
    target.resourceMicroClassLl = Utils.findRequiredViewAsType(source, R.id.resource_micro_class_ll, "field 'resourceMicroClassLl'", LinearLayout.class);
    target.resourceMicroClassSrl = Utils.findRequiredViewAsType(source, R.id.resource_micro_class_srl, "field 'resourceMicroClassSrl'", SmartRefreshLayout.class);
    target.microClassGv = Utils.findRequiredViewAsType(source, R.id.micro_class_gv, "field 'microClassGv'", GridView.class);
    target.microClassNoDataLl = Utils.findRequiredViewAsType(source, R.id.micro_class_no_data_ll, "field 'microClassNoDataLl'", LinearLayout.class);
    target.resourceCourseWareLl = Utils.findRequiredViewAsType(source, R.id.resource_course_ware_ll, "field 'resourceCourseWareLl'", LinearLayout.class);
    target.resourceCourseWareSrl = Utils.findRequiredViewAsType(source, R.id.resource_course_ware_srl, "field 'resourceCourseWareSrl'", SmartRefreshLayout.class);
    target.courseWareGv = Utils.findRequiredViewAsType(source, R.id.course_ware_gv, "field 'courseWareGv'", GridView.class);
    target.courseWareNoDataLl = Utils.findRequiredViewAsType(source, R.id.course_ware_no_data_ll, "field 'courseWareNoDataLl'", LinearLayout.class);
    View view;
    // Both clickable views call the same onViewClicked, so the target has to tell them apart by
    // the clicked view's id.
    view = Utils.findRequiredView(source, R.id.resource_menu_subject_edit_ll, "method 'onViewClicked'");
    view2131690659 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession and forwards
    // only the first one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resource_menu_search_resources_ll, "method 'onViewClicked'");
    view2131690660 = view;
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
    // A null target means unbind() already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.subjectListStl = null;
    target.resourcesTypeStl = null;
    target.chapterRv = null;
    target.resourceMicroClassLl = null;
    target.resourceMicroClassSrl = null;
    target.microClassGv = null;
    target.microClassNoDataLl = null;
    target.resourceCourseWareLl = null;
    target.resourceCourseWareSrl = null;
    target.courseWareGv = null;
    target.courseWareNoDataLl = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture the target.
    view2131690659.setOnClickListener(null);
    view2131690659 = null;
    view2131690660.setOnClickListener(null);
    view2131690660 = null;

    // Clearing target last marks this binding as spent for the null check above.
    this.target = null;
  }
}
