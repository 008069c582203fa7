/*
 * Wires the seven views of a newest-homework row into the holder's fields and releases them again.
 * The constructor looks up each view by id under the inflated row and stores it on the target.
 * unbind sets every field back to null, and after that this binding cannot be used again.
 */
package com.example.administrator.studentsclient.adapter.homepractice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class NewestHomeWorkAdapter$ViewHolder_ViewBinding<T extends NewestHomeWorkAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind sets it to null, which also marks this binding as spent.
   */
  protected T target;

  @UiThread
  public NewestHomeWorkAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the row layout lacks the
    // id, so the layout ids and the holder fields must stay in step.
    target.homeworkItemViewLl = Utils.findRequiredViewAsType(source, R.id.homework_item_view_ll, "field 'homeworkItemViewLl'", LinearLayout.class);
    target.itemHomeworkSubjectTv = Utils.findRequiredViewAsType(source, R.id.item_homework_subject_tv, "field 'itemHomeworkSubjectTv'", TextView.class);
    target.itemHomeworkTitleTv = Utils.findRequiredViewAsType(source, R.id.item_homework_title_tv, "field 'itemHomeworkTitleTv'", TextView.class);
    target.itemHomeworkDeadlineTv = Utils.findRequiredViewAsType(source, R.id.item_homework_deadline_tv, "field 'itemHomeworkDeadlineTv'", TextView.class);
    target.homeworkFinishStateTv = Utils.findRequiredViewAsType(source, R.id.homework_finish_state_tv, "field 'homeworkFinishStateTv'", TextView.class);
    target.dailyHomeworkType = Utils.findRequiredViewAsType(source, R.id.daily_homework_type, "field 'dailyHomeworkType'", TextView.class);
    target.homeworkTypeTv = Utils.findRequiredViewAsType(source, R.id.homework_type_tv, "field 'homeworkTypeTv'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind reaches this throw because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeworkItemViewLl = null;
    target.itemHomeworkSubjectTv = null;
    target.itemHomeworkTitleTv = null;
    target.itemHomeworkDeadlineTv = null;
    target.homeworkFinishStateTv = null;
    target.dailyHomeworkType = null;
    target.homeworkTypeTv = null;

    this.target = null;
  }
}
