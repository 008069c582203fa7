/*
 * Connects a HomeWorkListAdapter.WorkViewHolder to its row views. The constructor looks up seven
 * views by id in the row (two RelativeLayouts, the LabelView and four TextViews) and stores each
 * in the matching holder field, failing if one is missing or has the wrong type. unbind nulls the
 * same seven fields and drops the target.
 */
package com.example.administrator.studentsclient.adapter.homepractice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.ui.view.common.LabelView;

public class HomeWorkListAdapter$WorkViewHolder_ViewBinding<T extends HomeWorkListAdapter.WorkViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeWorkListAdapter$WorkViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // mItemViewRl, bound from work_list_item_rl, is the view the adapter colors by subject and
    // attaches its click handler to.
    target.mItemViewRl = Utils.findRequiredViewAsType(source, R.id.work_list_item_rl, "field 'mItemViewRl'", RelativeLayout.class);
    target.mSubjectNameLav = Utils.findRequiredViewAsType(source, R.id.work_subject_name_lav, "field 'mSubjectNameLav'", LabelView.class);
    target.mNoDataTv = Utils.findRequiredViewAsType(source, R.id.work_no_data_tv, "field 'mNoDataTv'", TextView.class);
    target.mWorkNameTv = Utils.findRequiredViewAsType(source, R.id.work_name_tv, "field 'mWorkNameTv'", TextView.class);
    target.mWorkTimeTv = Utils.findRequiredViewAsType(source, R.id.work_time_tv, "field 'mWorkTimeTv'", TextView.class);
    target.mWorkStateTv = Utils.findRequiredViewAsType(source, R.id.work_state_tv, "field 'mWorkStateTv'", TextView.class);
    target.itemViewRl = Utils.findRequiredViewAsType(source, R.id.item_view_rl, "field 'itemViewRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemViewRl = null;
    target.mSubjectNameLav = null;
    target.mNoDataTv = null;
    target.mWorkNameTv = null;
    target.mWorkTimeTv = null;
    target.mWorkStateTv = null;
    target.itemViewRl = null;

    this.target = null;
  }
}
