/*
 * Connects ShowPopResourcesMenuWindow's annotated fields and click handler to the views in its
 * inflated layout, and undoes this in unbind. The constructor looks up each required view and
 * fails with the given description if the view is missing or has the wrong type. It sends clicks
 * on both action rows to onViewClicked through ButterKnife's debouncing listener, which drops
 * rapid repeated taps. The two clicked views are kept so that unbind can remove their listeners.
 */
package com.example.administrator.studentsclient.ui.view.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class ShowPopResourcesMenuWindow_ViewBinding<T extends ShowPopResourcesMenuWindow> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can clear this row's click listener.
   */
  private View view2131691389;

  private View view2131691392;

  @UiThread
  public ShowPopResourcesMenuWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string becomes part of the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.resource_course_ware_download_ll, "field 'resourceCourseWareDownloadLl' and method 'onViewClicked'");
    target.resourceCourseWareDownloadLl = Utils.castView(view, R.id.resource_course_ware_download_ll, "field 'resourceCourseWareDownloadLl'", LinearLayout.class);
    view2131691389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.courseWareDownloadStateIv = Utils.findRequiredViewAsType(source, R.id.course_ware_download_state_iv, "field 'courseWareDownloadStateIv'", ImageView.class);
    target.downloadNumTv = Utils.findRequiredViewAsType(source, R.id.download_num_tv, "field 'downloadNumTv'", TextView.class);
    target.isLikeStateIv = Utils.findRequiredViewAsType(source, R.id.is_like_state_iv, "field 'isLikeStateIv'", ImageView.class);
    target.isLikeNumTv = Utils.findRequiredViewAsType(source, R.id.is_like_num_tv, "field 'isLikeNumTv'", TextView.class);
    // This row has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.resource_is_like_ll, "method 'onViewClicked'");
    view2131691392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resourceCourseWareDownloadLl = null;
    target.courseWareDownloadStateIv = null;
    target.downloadNumTv = null;
    target.isLikeStateIv = null;
    target.isLikeNumTv = null;

    // Removing the listeners ends the anonymous listeners' references to the target window.
    view2131691389.setOnClickListener(null);
    view2131691389 = null;
    view2131691392.setOnClickListener(null);
    view2131691392 = null;
  }
}
