/*
 * Attaches the views of one list row to the fields of a MicCloudVideoCollectAdapter.ViewHolder and
 * later detaches them. The constructor looks up each view in the row by its resource id, casts it
 * to the field's widget type and keeps the holder as target. unbind nulls the same fields and then
 * target. The constructor must run before unbind, and unbind works only once: a second call finds
 * target null and throws.
 */
package com.example.administrator.studentsclient.adapter.resource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

/**
 * The type parameter lets any ViewHolder subtype be bound, because every assignment goes through
 * the fields that ViewHolder declares.
 */
public class MicCloudVideoCollectAdapter$ViewHolder_ViewBinding<T extends MicCloudVideoCollectAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being filled. It is non-null from construction until unbind, and it is the only
   * marker of whether the bindings are still live.
   */
  protected T target;

  @UiThread
  public MicCloudVideoCollectAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.micVideoIv = Utils.findRequiredViewAsType(source, R.id.mic_cloud_course_ware_iv, "field 'micVideoIv'", ImageView.class);
    target.micVideoPlayIv = Utils.findRequiredViewAsType(source, R.id.class_micro_class_play_iv, "field 'micVideoPlayIv'", ImageView.class);
    target.micVideoSubjectNameIv = Utils.findRequiredViewAsType(source, R.id.mic_cloud_video_subject_name_tv, "field 'micVideoSubjectNameIv'", TextView.class);
    target.micVideoTitleTv = Utils.findRequiredViewAsType(source, R.id.mic_cloud_course_ware_title_tv, "field 'micVideoTitleTv'", TextView.class);
    target.micVideoSubjectNameTv = Utils.findRequiredViewAsType(source, R.id.mic_cloud_course_ware_subject_tv, "field 'micVideoSubjectNameTv'", TextView.class);
    target.micVideoDescribeTv = Utils.findRequiredViewAsType(source, R.id.mic_cloud_course_ware_describe_tv, "field 'micVideoDescribeTv'", TextView.class);
    target.micVideoAuthorTv = Utils.findRequiredViewAsType(source, R.id.mic_cloud_course_ware_author_tv, "field 'micVideoAuthorTv'", TextView.class);
    target.micVideoTimeTv = Utils.findRequiredViewAsType(source, R.id.mic_cloud_course_ware_update_time_tv, "field 'micVideoTimeTv'", TextView.class);
    target.micVideoReadTv = Utils.findRequiredViewAsType(source, R.id.mic_cloud_course_ware_read_tv, "field 'micVideoReadTv'", TextView.class);
    target.downloadBtnLl = Utils.findRequiredViewAsType(source, R.id.mic_cloud_course_ware_download_btn_ll, "field 'downloadBtnLl'", LinearLayout.class);
    target.downloadStateTv = Utils.findRequiredViewAsType(source, R.id.mic_cloud_course_ware_download_tv, "field 'downloadStateTv'", TextView.class);
    target.collectBtnLl = Utils.findRequiredViewAsType(source, R.id.mic_cloud_course_ware_collect_btn_ll, "field 'collectBtnLl'", LinearLayout.class);
    target.collectIv = Utils.findRequiredViewAsType(source, R.id.mic_cloud_course_ware_collect_iv, "field 'collectIv'", ImageView.class);
    target.collectStateTv = Utils.findRequiredViewAsType(source, R.id.mic_cloud_course_ware_collect_tv, "field 'collectStateTv'", TextView.class);
    target.microLikeLl = Utils.findRequiredViewAsType(source, R.id.micro_like_ll, "field 'microLikeLl'", LinearLayout.class);
    target.microLikeStateIv = Utils.findRequiredViewAsType(source, R.id.micro_class_like_iv, "field 'microLikeStateIv'", ImageView.class);
    target.microLikeCountTv = Utils.findRequiredViewAsType(source, R.id.micro_class_like_count_tv, "field 'microLikeCountTv'", TextView.class);
    target.itemViewLl = Utils.findRequiredViewAsType(source, R.id.mic_cloud_course_ware_item_view_ll, "field 'itemViewLl'", LinearLayout.class);
  }

  /**
   * Must be called on the UI thread, like the constructor. Subclasses that override it must call
   * this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Prevents a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.micVideoIv = null;
    target.micVideoPlayIv = null;
    target.micVideoSubjectNameIv = null;
    target.micVideoTitleTv = null;
    target.micVideoSubjectNameTv = null;
    target.micVideoDescribeTv = null;
    target.micVideoAuthorTv = null;
    target.micVideoTimeTv = null;
    target.micVideoReadTv = null;
    target.downloadBtnLl = null;
    target.downloadStateTv = null;
    target.collectBtnLl = null;
    target.collectIv = null;
    target.collectStateTv = null;
    target.microLikeLl = null;
    target.microLikeStateIv = null;
    target.microLikeCountTv = null;
    target.itemViewLl = null;

    // Cleared last, so that the null check above catches any repeated call.
    this.target = null;
  }
}
