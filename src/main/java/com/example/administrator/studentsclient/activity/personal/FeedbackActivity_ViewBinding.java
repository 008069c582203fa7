/*
 * Connects FeedbackActivity's view fields and its onViewClicked handler to views found by id, and
 * undoes all of it in unbind. The send button is both a field and a click source; the title back
 * view is only a click source. Both clicks go through DebouncingOnClickListener before reaching
 * onViewClicked.
 */
package com.example.administrator.studentsclient.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View btnFeedBackSendView;
  private View tvFeedbackTitleBackView;

  @UiThread
  public FeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mEdInputFeedBack = Utils.findRequiredViewAsType(source, R.id.ed_input_feedback, "field 'mEdInputFeedBack'", EditText.class);
    target.mEdInputContactPhoneEmail = Utils.findRequiredViewAsType(source, R.id.ed_input_contact_phone_email, "field 'mEdInputContactPhoneEmail'", EditText.class);
    View view;
    // Looked up once as a plain View and then cast, so the same view serves as field and listener
    // host.
    view = Utils.findRequiredView(source, R.id.btn_feedback_send, "field 'mBtnFeedBackSend' and method 'onViewClicked'");
    target.mBtnFeedBackSend = Utils.castView(view, R.id.btn_feedback_send, "field 'mBtnFeedBackSend'", Button.class);
    btnFeedBackSendView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another one
    // before the main thread runs its next posted task.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noEnableV = Utils.findRequiredView(source, R.id.no_enable_v, "field 'noEnableV'");
    // No field receives this view; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_feedback_title_back, "method 'onViewClicked'");
    tvFeedbackTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdInputFeedBack = null;
    target.mEdInputContactPhoneEmail = null;
    target.mBtnFeedBackSend = null;
    target.noEnableV = null;

    // Removing the listeners stops the views from keeping the activity reachable through target
    // after unbind.
    btnFeedBackSendView.setOnClickListener(null);
    btnFeedBackSendView = null;
    tvFeedbackTitleBackView.setOnClickListener(null);
    tvFeedbackTitleBackView = null;

    this.target = null;
  }
}
