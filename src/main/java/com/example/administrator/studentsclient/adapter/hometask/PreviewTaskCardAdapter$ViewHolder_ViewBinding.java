/*
 * Binds the thirteen views of one task card to the matching fields of a
 * PreviewTaskCardAdapter.ViewHolder, and clears them again. The constructor looks up each view by
 * id inside the source view and casts it to the field's type. unbind nulls the same fields and
 * then drops the target, so each binding can be cleared only once.
 */
package com.example.administrator.studentsclient.adapter.hometask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class PreviewTaskCardAdapter$ViewHolder_ViewBinding<T extends PreviewTaskCardAdapter.ViewHolder> implements Unbinder {
  /**
   * The bound holder until unbind runs; null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * Each lookup is required: a missing id or a view of the wrong class throws instead of leaving
   * the field null, and the quoted field name goes into that error message.
   */
  @UiThread
  public PreviewTaskCardAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvMicCount = Utils.findRequiredViewAsType(source, R.id.tv_mic_count, "field 'tvMicCount'", TextView.class);
    target.tvVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'tvVideoCount'", TextView.class);
    target.tvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_question_count, "field 'tvQuestionCount'", TextView.class);
    target.tvStudentDoneCount = Utils.findRequiredViewAsType(source, R.id.tv_student_done_count, "field 'tvStudentDoneCount'", TextView.class);
    target.tvIsFinish = Utils.findRequiredViewAsType(source, R.id.tv_is_finish, "field 'tvIsFinish'", TextView.class);
    target.btnMoreTask = Utils.findRequiredViewAsType(source, R.id.btn_more_task, "field 'btnMoreTask'", Button.class);
    target.viewAll = Utils.findRequiredViewAsType(source, R.id.view_all, "field 'viewAll'", FrameLayout.class);
    target.llDataView = Utils.findRequiredViewAsType(source, R.id.ll_data_view, "field 'llDataView'", LinearLayout.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSubjectName = null;
    target.tvTaskName = null;
    target.tvSendTime = null;
    target.tvEndTime = null;
    target.tvMicCount = null;
    target.tvVideoCount = null;
    target.tvQuestionCount = null;
    target.tvStudentDoneCount = null;
    target.tvIsFinish = null;
    target.btnMoreTask = null;
    target.viewAll = null;
    target.llDataView = null;
    target.rlNoData = null;

    // Cleared last, after the fields, so that any later unbind hits the check above.
    this.target = null;
  }
}
