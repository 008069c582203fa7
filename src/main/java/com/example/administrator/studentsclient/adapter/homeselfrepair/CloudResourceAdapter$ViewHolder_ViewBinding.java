/*
 * Connects each view field of a CloudResourceAdapter.ViewHolder to its child view in an inflated
 * list row, and later disconnects them. The constructor fills eighteen fields by id through Butter
 * Knife's Utils.findRequiredViewAsType. That call throws if a view is absent or has the wrong
 * class, and puts the quoted field description in the message. unbind nulls the same fields and
 * then the target reference, so one binding can be unbound only once.
 */
package com.example.administrator.studentsclient.adapter.homeselfrepair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class CloudResourceAdapter$ViewHolder_ViewBinding<T extends CloudResourceAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being filled. It stays non-null from construction until unbind, which uses null to
   * detect a second call.
   */
  protected T target;

  /**
   * Must run on the main thread. source is the root view of one inflated row and every lookup
   * searches inside it, so a layout missing any of these ids fails here rather than later in
   * getView.
   */
  @UiThread
  public CloudResourceAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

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

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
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

    // Dropping the reference releases the holder and marks this binding as cleared.
    this.target = null;
  }
}
