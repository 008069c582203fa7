/*
 * Connects a ResourcesMicroClassAdapter.ViewHolder to the eleven views of one inflated micro-class
 * row, and later releases them. The constructor looks up each view by id inside the row's root
 * view and stores it in the matching holder field. unbind clears those same fields and the stored
 * target. ButterKnife.bind(holder, view) finds this class by the holder's binary class name with
 * "_ViewBinding" appended, so a holder is bound once and unbound at most once.
 */
package com.example.administrator.studentsclient.adapter.resource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class ResourcesMicroClassAdapter$ViewHolder_ViewBinding<T extends ResourcesMicroClassAdapter.ViewHolder> implements Unbinder {
  /**
   * This is the holder whose fields are filled. unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  protected T target;

  @UiThread
  public ResourcesMicroClassAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the quoted field description in its message, if the id
    // is absent from the row or the view is not of the requested class. A layout that lacks any of
    // these ids therefore fails at bind time rather than on first use.
    target.videoPlayRl = Utils.findRequiredViewAsType(source, R.id.video_play_rl, "field 'videoPlayRl'", RelativeLayout.class);
    target.resourceVideoRl = Utils.findRequiredViewAsType(source, R.id.resource_video_rl, "field 'resourceVideoRl'", RelativeLayout.class);
    target.resourceVideoNameTv = Utils.findRequiredViewAsType(source, R.id.resource_video_name_tv, "field 'resourceVideoNameTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.cloudResourcePictureIv = Utils.findRequiredViewAsType(source, R.id.cloud_resource_picture_iv, "field 'cloudResourcePictureIv'", ImageView.class);
    target.resourceCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.resource_create_time_tv, "field 'resourceCreateTimeTv'", TextView.class);
    target.resourceTeacherNameTv = Utils.findRequiredViewAsType(source, R.id.resource_teacher_name_tv, "field 'resourceTeacherNameTv'", TextView.class);
    target.resourcesMicroClassCollectionLl = Utils.findRequiredViewAsType(source, R.id.resources_micro_class_collection_ll, "field 'resourcesMicroClassCollectionLl'", LinearLayout.class);
    target.resourcesMicroClassCollectionIv = Utils.findRequiredViewAsType(source, R.id.resources_micro_class_collection_iv, "field 'resourcesMicroClassCollectionIv'", ImageView.class);
    target.resourcesMicroClassCollectionNumTv = Utils.findRequiredViewAsType(source, R.id.resources_micro_class_collection_num_tv, "field 'resourcesMicroClassCollectionNumTv'", TextView.class);
    target.resourcesMicroClassMenuLl = Utils.findRequiredViewAsType(source, R.id.resources_micro_class_menu_ll, "field 'resourcesMicroClassMenuLl'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call super, as CallSuper requires, so these fields are
   * still cleared.
   */
  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Only the first call gets past this check, because this.target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoPlayRl = null;
    target.resourceVideoRl = null;
    target.resourceVideoNameTv = null;
    target.nameTv = null;
    target.cloudResourcePictureIv = null;
    target.resourceCreateTimeTv = null;
    target.resourceTeacherNameTv = null;
    target.resourcesMicroClassCollectionLl = null;
    target.resourcesMicroClassCollectionIv = null;
    target.resourcesMicroClassCollectionNumTv = null;
    target.resourcesMicroClassMenuLl = null;

    this.target = null;
  }
}
