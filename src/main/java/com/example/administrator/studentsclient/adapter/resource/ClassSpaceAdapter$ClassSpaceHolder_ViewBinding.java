/*
 * Connects a ClassSpaceAdapter.ClassSpaceHolder to the views of one inflated list row. The
 * constructor looks up each view by its id inside the given row and writes it straight into the
 * holder's matching field. unbind sets all those fields back to null and drops the holder.
 * ButterKnife.bind, called from the holder's constructor, finds this class by the holder's binary
 * name plus "_ViewBinding", so renaming the holder or moving it out of ClassSpaceAdapter breaks
 * that lookup. The expected order is to construct once per row, then unbind at most once.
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

/**
 * Generic in T so that a subclass of the holder can be bound the same way. It implements Unbinder,
 * the handle that ButterKnife.bind returns.
 */
public class ClassSpaceAdapter$ClassSpaceHolder_ViewBinding<T extends ClassSpaceAdapter.ClassSpaceHolder> implements Unbinder {
  /**
   * The holder being filled. It is non-null from construction until unbind, and its null value is
   * what marks the bindings as cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread because it touches views. The source must be the row that contains
   * every id listed below.
   */
  @UiThread
  public ClassSpaceAdapter$ClassSpaceHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the view to exist in source and to have the given class, or
    // findRequiredViewAsType throws with the quoted field description in its message. The fields
    // are assigned directly, so the holder's fields must not be private.
    target.showResourceTypeIv = Utils.findRequiredViewAsType(source, R.id.class_courseware_show_img, "field 'showResourceTypeIv'", ImageView.class);
    target.coursewareCollectStateIv = Utils.findRequiredViewAsType(source, R.id.class_courseware_collect_img, "field 'coursewareCollectStateIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.class_courseware_title_tv, "field 'titleTv'", TextView.class);
    target.courseWareSubjectNameTv = Utils.findRequiredViewAsType(source, R.id.class_courseware_subject_tv, "field 'courseWareSubjectNameTv'", TextView.class);
    target.authorTv = Utils.findRequiredViewAsType(source, R.id.class_courseware_author_tv, "field 'authorTv'", TextView.class);
    target.knowledgePointTv = Utils.findRequiredViewAsType(source, R.id.class_courseware_question_type_tv, "field 'knowledgePointTv'", TextView.class);
    target.downloadStateTv = Utils.findRequiredViewAsType(source, R.id.class_courseware_download_tv, "field 'downloadStateTv'", TextView.class);
    target.coursewareCollectExpressTv = Utils.findRequiredViewAsType(source, R.id.class_courseware_collect_tv, "field 'coursewareCollectExpressTv'", TextView.class);
    target.updataTimeTv = Utils.findRequiredViewAsType(source, R.id.class_courseware_updatatime_tv, "field 'updataTimeTv'", TextView.class);
    target.readStateTv = Utils.findRequiredViewAsType(source, R.id.read_or_no_read_tv, "field 'readStateTv'", TextView.class);
    target.courseWareDownloadLl = Utils.findRequiredViewAsType(source, R.id.class_courseware_download_btn_layout, "field 'courseWareDownloadLl'", LinearLayout.class);
    target.coursewareCollectLl = Utils.findRequiredViewAsType(source, R.id.class_courseware_collect_btn_layout, "field 'coursewareCollectLl'", LinearLayout.class);
    target.courseWareItemLl = Utils.findRequiredViewAsType(source, R.id.class_courseware_item_view, "field 'courseWareItemLl'", LinearLayout.class);
    target.courseWareItemViewRl = Utils.findRequiredViewAsType(source, R.id.course_ware_item_view_rl, "field 'courseWareItemViewRl'", RelativeLayout.class);
    // From here on the fields belong to the micro-class section of the same row. Both sections are
    // looked up on every binding because one layout holds them both.
    target.microShowResourceTypeIv = Utils.findRequiredViewAsType(source, R.id.class_space_resource_type_iv, "field 'microShowResourceTypeIv'", ImageView.class);
    target.microDownloadImgStateIv = Utils.findRequiredViewAsType(source, R.id.class_space_download_btn_iv, "field 'microDownloadImgStateIv'", ImageView.class);
    target.microLikeStateIv = Utils.findRequiredViewAsType(source, R.id.micro_class_like_iv, "field 'microLikeStateIv'", ImageView.class);
    target.microCollectStateIv = Utils.findRequiredViewAsType(source, R.id.micro_class_collect_state_iv, "field 'microCollectStateIv'", ImageView.class);
    target.microTitleTv = Utils.findRequiredViewAsType(source, R.id.class_space_title_tv, "field 'microTitleTv'", TextView.class);
    target.subjectNameTv = Utils.findRequiredViewAsType(source, R.id.class_space_subject_name_tv, "field 'subjectNameTv'", TextView.class);
    target.microAuthorTv = Utils.findRequiredViewAsType(source, R.id.class_space_author_tv, "field 'microAuthorTv'", TextView.class);
    target.microKnowledgePointTv = Utils.findRequiredViewAsType(source, R.id.class_space_Knowledge_point_tv, "field 'microKnowledgePointTv'", TextView.class);
    target.microDownloadStateTv = Utils.findRequiredViewAsType(source, R.id.class_space_download_tv, "field 'microDownloadStateTv'", TextView.class);
    target.microLikeCountTv = Utils.findRequiredViewAsType(source, R.id.micro_class_like_count_tv, "field 'microLikeCountTv'", TextView.class);
    target.microUpdataTimeTv = Utils.findRequiredViewAsType(source, R.id.class_space_update_time_tv, "field 'microUpdataTimeTv'", TextView.class);
    target.microReadStateTv = Utils.findRequiredViewAsType(source, R.id.class_space_read_state_tv, "field 'microReadStateTv'", TextView.class);
    target.microSubjectNameTv = Utils.findRequiredViewAsType(source, R.id.micro_class_subject_name_tv, "field 'microSubjectNameTv'", TextView.class);
    target.microDownloadLl = Utils.findRequiredViewAsType(source, R.id.class_space_download_btn_ll, "field 'microDownloadLl'", LinearLayout.class);
    target.evaluateLl = Utils.findRequiredViewAsType(source, R.id.micro_class_evaluate_btn_ll, "field 'evaluateLl'", LinearLayout.class);
    target.consultTeacherLl = Utils.findRequiredViewAsType(source, R.id.micro_class_consult_teacher_btn_ll, "field 'consultTeacherLl'", LinearLayout.class);
    target.microLikeLl = Utils.findRequiredViewAsType(source, R.id.micro_like_ll, "field 'microLikeLl'", LinearLayout.class);
    target.microClassItemLl = Utils.findRequiredViewAsType(source, R.id.class_space_item_ll, "field 'microClassItemLl'", LinearLayout.class);
    target.microClassItemViewLl = Utils.findRequiredViewAsType(source, R.id.micro_class_item_view_ll, "field 'microClassItemViewLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These fields mirror the constructor's assignments. Any field added there must be added here
    // too, or that view stays referenced after unbind.
    target.showResourceTypeIv = null;
    target.coursewareCollectStateIv = null;
    target.titleTv = null;
    target.courseWareSubjectNameTv = null;
    target.authorTv = null;
    target.knowledgePointTv = null;
    target.downloadStateTv = null;
    target.coursewareCollectExpressTv = null;
    target.updataTimeTv = null;
    target.readStateTv = null;
    target.courseWareDownloadLl = null;
    target.coursewareCollectLl = null;
    target.courseWareItemLl = null;
    target.courseWareItemViewRl = null;
    target.microShowResourceTypeIv = null;
    target.microDownloadImgStateIv = null;
    target.microLikeStateIv = null;
    target.microCollectStateIv = null;
    target.microTitleTv = null;
    target.subjectNameTv = null;
    target.microAuthorTv = null;
    target.microKnowledgePointTv = null;
    target.microDownloadStateTv = null;
    target.microLikeCountTv = null;
    target.microUpdataTimeTv = null;
    target.microReadStateTv = null;
    target.microSubjectNameTv = null;
    target.microDownloadLl = null;
    target.evaluateLl = null;
    target.consultTeacherLl = null;
    target.microLikeLl = null;
    target.microClassItemLl = null;
    target.microClassItemViewLl = null;

    // Dropping the holder reference is what makes the check above fire on a repeat call.
    this.target = null;
  }
}
