/*
 * Wires TaskFeedbackActivity's views: each required view is looked up by id into the activity's
 * fields, and taps on the back text and the send button go to onViewClicked through
 * DebouncingOnClickListener. unbind clears those fields and listeners and can run only once per
 * binding.
 */
package com.example.administrator.studentsclient.activity.hometask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

/**
 * 任务模块 -> 任务反馈页面
 */
public class TaskFeedbackActivity_ViewBinding<T extends TaskFeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the back text's click listener.
   */
  private View view2131689836;

  /**
   * Kept so unbind can detach the send button's click listener.
   */
  private View view2131689839;

  @UiThread
  public TaskFeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string goes into that
    // error message; one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_feedback_title_back, "field 'tvFeedbackTitleBack' and method 'onViewClicked'");
    target.tvFeedbackTitleBack = Utils.castView(view, R.id.tv_feedback_title_back, "field 'tvFeedbackTitleBack'", TextView.class);
    view2131689836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edInputFeedback = Utils.findRequiredViewAsType(source, R.id.ed_input_feedback, "field 'edInputFeedback'", EditText.class);
    target.rvFeedbackImg = Utils.findRequiredViewAsType(source, R.id.rv_feedback_img, "field 'rvFeedbackImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_feedback_send, "field 'btnFeedbackSend' and method 'onViewClicked'");
    target.btnFeedbackSend = Utils.castView(view, R.id.btn_feedback_send, "field 'btnFeedbackSend'", TextView.class);
    view2131689839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Assigned as a plain View, since only its visibility and touch listener are used.
    target.noEnableV = Utils.findRequiredView(source, R.id.no_enable_v, "field 'noEnableV'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFeedbackTitleBack = null;
    target.edInputFeedback = null;
    target.rvFeedbackImg = null;
    target.btnFeedbackSend = null;
    target.noEnableV = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131689836.setOnClickListener(null);
    view2131689836 = null;
    view2131689839.setOnClickListener(null);
    view2131689839 = null;

    this.target = null;
  }
}
