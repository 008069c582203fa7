/*
 * Binds the excellent class video screen's views onto the activity's fields and sends clicks on
 * the back text and the start-play view to the activity's onViewClicked. The constructor looks up
 * each view by id inside the source view and casts it to the field's type. It keeps the two
 * clickable views so that unbind can later detach their listeners and clear every field it set.
 */
package com.example.administrator.studentsclient.activity.resource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.utils.SwipeRefreshView;

public class ResourceExcellentClassVideoActivity_ViewBinding<T extends ResourceExcellentClassVideoActivity> implements Unbinder {
  protected T target;

  private View view2131690095;

  private View view2131690102;

  @UiThread
  public ResourceExcellentClassVideoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description string is
    // what its error message names.
    view = Utils.findRequiredView(source, R.id.excellent_video_back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.excellent_video_back_tv, "field 'backTv'", TextView.class);
    // Kept only so unbind can detach this view's click listener.
    view2131690095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.excellent_video_title_tv, "field 'titleTv'", TextView.class);
    target.subjectNameTv = Utils.findRequiredViewAsType(source, R.id.excellent_video_subject_name_tv, "field 'subjectNameTv'", TextView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.excellent_video_srv, "field 'refreshView'", SwipeRefreshView.class);
    target.knowledgeLv = Utils.findRequiredViewAsType(source, R.id.excellent_video_lv, "field 'knowledgeLv'", ListView.class);
    target.videoIv = Utils.findRequiredViewAsType(source, R.id.excellent_video_iv, "field 'videoIv'", ImageView.class);
    target.noDataRl = Utils.findRequiredViewAsType(source, R.id.excellent_video_noneRl, "field 'noDataRl'", RelativeLayout.class);
    // The start-play view gets a click handler but no field, so onViewClicked has to tell it apart
    // from the back text by id.
    view = Utils.findRequiredView(source, R.id.excellent_start_play, "method 'onViewClicked'");
    view2131690102 = view;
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

    target.backTv = null;
    target.titleTv = null;
    target.subjectNameTv = null;
    target.refreshView = null;
    target.knowledgeLv = null;
    target.videoIv = null;
    target.noDataRl = null;

    // The anonymous listeners capture the target, so removing them stops the views from keeping
    // the activity reachable.
    view2131690095.setOnClickListener(null);
    view2131690095 = null;
    view2131690102.setOnClickListener(null);
    view2131690102 = null;

    this.target = null;
  }
}
