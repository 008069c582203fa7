/*
 * Connects an exam list row holder to its views. The constructor finds six views in the inflated
 * row by id and stores each one, cast to its widget type, in the holder's fields. unbind clears
 * them again so the holder stops referring to the row.
 */
package com.example.administrator.studentsclient.adapter.homeselfrepair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class WrongExamListAdapter$ViewHolder_ViewBinding<T extends WrongExamListAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public WrongExamListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails instead of returning null when the id is missing or the view has another
    // type, and the quoted string names the field in that error.
    target.wrongQuestionRl = Utils.findRequiredViewAsType(source, R.id.wrong_question_rl, "field 'wrongQuestionRl'", RelativeLayout.class);
    target.examTimeRl = Utils.findRequiredViewAsType(source, R.id.exam_time_rl, "field 'examTimeRl'", RelativeLayout.class);
    target.examTimeTv = Utils.findRequiredViewAsType(source, R.id.exam_time_tv, "field 'examTimeTv'", TextView.class);
    target.wrongExamNameTv = Utils.findRequiredViewAsType(source, R.id.wrong_exam_name_tv, "field 'wrongExamNameTv'", TextView.class);
    target.wrongQuestionNumTv = Utils.findRequiredViewAsType(source, R.id.wrong_question_num_tv, "field 'wrongQuestionNumTv'", TextView.class);
    target.itemViewLl = Utils.findRequiredViewAsType(source, R.id.item_view_ll, "field 'itemViewLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target null and throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.wrongQuestionRl = null;
    target.examTimeRl = null;
    target.examTimeTv = null;
    target.wrongExamNameTv = null;
    target.wrongQuestionNumTv = null;
    target.itemViewLl = null;

    this.target = null;
  }
}
