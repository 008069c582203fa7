/*
 * Generated ButterKnife binding for the list row holder. The constructor looks up the eight row
 * views inside the inflated item view by resource id, stores each one in the matching holder field
 * and keeps the holder as target. unbind reverses this by nulling those fields and then the target
 * reference, so a binding can be released once and a second release fails.
 */
package com.example.administrator.studentsclient.adapter.homeselfrepair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.ui.view.ClickWebView;

public class WrongQuestionListAdapter$ViewHolder_ViewBinding<T extends WrongQuestionListAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public WrongQuestionListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes
    // findRequiredViewAsType throw, and the quoted field name appears in that error message.
    target.wrongQuestionItemViewLl = Utils.findRequiredViewAsType(source, R.id.wrong_question_item_view_ll, "field 'wrongQuestionItemViewLl'", LinearLayout.class);
    target.wrongQuestionNumTv = Utils.findRequiredViewAsType(source, R.id.wrong_question_num_tv, "field 'wrongQuestionNumTv'", TextView.class);
    target.contentWb = Utils.findRequiredViewAsType(source, R.id.wrong_question_content_wb, "field 'contentWb'", ClickWebView.class);
    target.wrongQuestionContentTv = Utils.findRequiredViewAsType(source, R.id.wrong_question_content_tv, "field 'wrongQuestionContentTv'", TextView.class);
    target.retrainingVolumeTv = Utils.findRequiredViewAsType(source, R.id.retraining_volume_tv, "field 'retrainingVolumeTv'", TextView.class);
    target.outwardBoundTrainingLl = Utils.findRequiredViewAsType(source, R.id.outward_bound_training_ll, "field 'outwardBoundTrainingLl'", LinearLayout.class);
    target.microClassExplainLl = Utils.findRequiredViewAsType(source, R.id.micro_class_explain_ll, "field 'microClassExplainLl'", LinearLayout.class);
    target.correctExplanationLl = Utils.findRequiredViewAsType(source, R.id.correct_explanation_ll, "field 'correctExplanationLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: after the first call target is null, so another call throws
    // instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wrongQuestionItemViewLl = null;
    target.wrongQuestionNumTv = null;
    target.contentWb = null;
    target.wrongQuestionContentTv = null;
    target.retrainingVolumeTv = null;
    target.outwardBoundTrainingLl = null;
    target.microClassExplainLl = null;
    target.correctExplanationLl = null;

    // Clearing the reference last lets the holder be released and marks this binding as already
    // cleared.
    this.target = null;
  }
}
