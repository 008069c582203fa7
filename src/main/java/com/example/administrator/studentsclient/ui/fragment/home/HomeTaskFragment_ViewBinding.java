/*
 * Wires a HomeTaskFragment to its inflated layout: the constructor copies two carousels, two
 * empty-list placeholders and two count badges into the fragment's fields by resource id. It also
 * routes clicks on the preview and review panels to onViewClicked. Each lookup fails if the view
 * is missing or has the wrong type, and the quoted text names the field or method in that error.
 * unbind reverses the wiring and throws if it is called a second time.
 */
package com.example.administrator.studentsclient.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class HomeTaskFragment_ViewBinding<T extends HomeTaskFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only by this binding so unbind can detach the click listener; the fragment has no field
   * for either panel.
   */
  private View previewTaskRl;

  private View reviewTaskRl;

  @UiThread
  public HomeTaskFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.rvPreviewTask = Utils.findRequiredViewAsType(source, R.id.rv_preview_task, "field 'rvPreviewTask'", RecyclerView.class);
    target.rvReviewTask = Utils.findRequiredViewAsType(source, R.id.rv_review_task, "field 'rvReviewTask'", RecyclerView.class);
    target.previewNoData = Utils.findRequiredViewAsType(source, R.id.preview_no_data, "field 'previewNoData'", TextView.class);
    target.reviewNoData = Utils.findRequiredViewAsType(source, R.id.review_no_data, "field 'reviewNoData'", TextView.class);
    target.noDoPreviewTaskNumTv = Utils.findRequiredViewAsType(source, R.id.no_do_preview_task_tv, "field 'noDoPreviewTaskNumTv'", TextView.class);
    target.noDoReviewTaskNumTv = Utils.findRequiredViewAsType(source, R.id.no_do_review_task_tv, "field 'noDoReviewTaskNumTv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.preview_task_rl, "method 'onViewClicked'");
    previewTaskRl = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps before forwarding the accepted
    // one to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second panel shares onViewClicked, and the fragment tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.review_task_rl, "method 'onViewClicked'");
    reviewTaskRl = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these fields are nulled, the fragment's null checks in its failure handlers skip all
    // view work.
    target.rvPreviewTask = null;
    target.rvReviewTask = null;
    target.previewNoData = null;
    target.reviewNoData = null;
    target.noDoPreviewTaskNumTv = null;
    target.noDoReviewTaskNumTv = null;

    // Listeners are detached before the references are dropped, so these panels no longer call
    // into the fragment.
    previewTaskRl.setOnClickListener(null);
    previewTaskRl = null;
    reviewTaskRl.setOnClickListener(null);
    reviewTaskRl = null;

    this.target = null;
  }
}
