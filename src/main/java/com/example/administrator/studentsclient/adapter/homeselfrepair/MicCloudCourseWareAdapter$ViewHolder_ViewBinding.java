/*
 * Binds the row views of a MicCloudCourseWareAdapter.ViewHolder and later releases them. The
 * constructor looks up each view by id in the inflated row and stores it in the matching holder
 * field. unbind then clears those fields along with the stored target. The two calls must run in
 * that order and only once each: unbind on an already-cleared binding throws
 * IllegalStateException.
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

public class MicCloudCourseWareAdapter$ViewHolder_ViewBinding<T extends MicCloudCourseWareAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields this binding fills; set to null by unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public MicCloudCourseWareAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id under source and casts it to the given class; if
    // the id is absent it throws, and the quoted field description goes into that error message.
    target.courseWareIv = Utils.findRequiredViewAsType(source, R.id.mic_cloud_course_ware_iv, "field 'courseWareIv'", ImageView.class);
    target.micVideoPlayIv = Utils.findRequiredViewAsType(source, R.id.class_micro_class_play_iv, "field 'micVideoPlayIv'", ImageView.class);
    // The field micVideoSubjectNameIv is bound as a TextView, matching its declared type in the
    // holder.
    target.micVideoSubjectNameIv = Utils.findRequiredViewAsType(source, R.id.mic_cloud_video_subject_name_tv, "field 'micVideoSubjectNameIv'", TextView.class);
    target.courseWareTitleTv = Utils.findRequiredViewAsType(source, R.id.mic_cloud_course_ware_title_tv, "field 'courseWareTitleTv'", TextView.class);
    target.courseWareSubjectNameTv = Utils.findRequiredViewAsType(source, R.id.mic_cloud_course_ware_subject_tv, "field 'courseWareSubjectNameTv'", TextView.class);
    target.courseWareDescribeTv = Utils.findRequiredViewAsType(source, R.id.mic_cloud_course_ware_describe_tv, "field 'courseWareDescribeTv'", TextView.class);
    target.courseWareAuthorTv = Utils.findRequiredViewAsType(source, R.id.mic_cloud_course_ware_author_tv, "field 'courseWareAuthorTv'", TextView.class);
    target.courseWareTimeTv = Utils.findRequiredViewAsType(source, R.id.mic_cloud_course_ware_update_time_tv, "field 'courseWareTimeTv'", TextView.class);
    target.courseWareReadTv = Utils.findRequiredViewAsType(source, R.id.mic_cloud_course_ware_read_tv, "field 'courseWareReadTv'", TextView.class);
    target.downloadBtnLl = Utils.findRequiredViewAsType(source, R.id.mic_cloud_course_ware_download_btn_ll, "field 'downloadBtnLl'", LinearLayout.class);
    target.downloadStateTv = Utils.findRequiredViewAsType(source, R.id.mic_cloud_course_ware_download_tv, "field 'downloadStateTv'", TextView.class);
    target.collectBtnLl = Utils.findRequiredViewAsType(source, R.id.mic_cloud_course_ware_collect_btn_ll, "field 'collectBtnLl'", LinearLayout.class);
    target.collectIv = Utils.findRequiredViewAsType(source, R.id.mic_cloud_course_ware_collect_iv, "field 'collectIv'", ImageView.class);
    target.collectStateTv = Utils.findRequiredViewAsType(source, R.id.mic_cloud_course_ware_collect_tv, "field 'collectStateTv'", TextView.class);
    target.itemViewLl = Utils.findRequiredViewAsType(source, R.id.mic_cloud_course_ware_item_view_ll, "field 'itemViewLl'", LinearLayout.class);
    target.microLikeLl = Utils.findRequiredViewAsType(source, R.id.micro_like_ll, "field 'microLikeLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, since the first call already set target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the holder's references to the row views, so the holder no longer
    // keeps them reachable.
    target.courseWareIv = null;
    target.micVideoPlayIv = null;
    target.micVideoSubjectNameIv = null;
    target.courseWareTitleTv = null;
    target.courseWareSubjectNameTv = null;
    target.courseWareDescribeTv = null;
    target.courseWareAuthorTv = null;
    target.courseWareTimeTv = null;
    target.courseWareReadTv = null;
    target.downloadBtnLl = null;
    target.downloadStateTv = null;
    target.collectBtnLl = null;
    target.collectIv = null;
    target.collectStateTv = null;
    target.itemViewLl = null;
    target.microLikeLl = null;

    // Cleared last, after the fields, so the null check above fails on any later call.
    this.target = null;
  }
}
