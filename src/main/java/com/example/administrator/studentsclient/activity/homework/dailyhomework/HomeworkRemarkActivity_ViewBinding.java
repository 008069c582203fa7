/*
 * Connects HomeworkRemarkActivity's annotated fields to views found under the given root view, and
 * routes clicks on the back view to onViewClicked. The constructor does all lookups at once.
 * unbind reverses them by nulling each field, detaching the click listener and dropping the
 * target, and it may run only once.
 */
package com.example.administrator.studentsclient.activity.homework.dailyhomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.ui.view.homework.FullGridView;

public class HomeworkRemarkActivity_ViewBinding<T extends HomeworkRemarkActivity> implements Unbinder {
  /**
   * Kept so unbind can clear the fields; it is set to null at the end of unbind, which marks the
   * bindings as cleared.
   */
  protected T target;

  /**
   * Holds the back view so unbind can remove its click listener later.
   */
  private View view2131689711;

  @UiThread
  public HomeworkRemarkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent or the view has another type; the description
    // string names the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.remarkQuestionContentTv = Utils.findRequiredViewAsType(source, R.id.remark_question_content_tv, "field 'remarkQuestionContentTv'", TextView.class);
    target.remarkAnswerContentTv = Utils.findRequiredViewAsType(source, R.id.remark_answer_content_tv, "field 'remarkAnswerContentTv'", TextView.class);
    target.questionTv = Utils.findRequiredViewAsType(source, R.id.question_tv, "field 'questionTv'", TextView.class);
    target.answerTv = Utils.findRequiredViewAsType(source, R.id.answer_tv, "field 'answerTv'", TextView.class);
    target.supplementQuestionGv = Utils.findRequiredViewAsType(source, R.id.supplement_question_gv, "field 'supplementQuestionGv'", FullGridView.class);
    target.supplementAnswerGv = Utils.findRequiredViewAsType(source, R.id.supplement_answer_gv, "field 'supplementAnswerGv'", FullGridView.class);
    target.supplementSlv = Utils.findRequiredViewAsType(source, R.id.supplement_slv, "field 'supplementSlv'", ScrollView.class);
    target.supplementAnswerLl = Utils.findRequiredViewAsType(source, R.id.supplement_answer_ll, "field 'supplementAnswerLl'", LinearLayout.class);
    target.noneLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noneLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131689711 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to
    // onViewClicked.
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
    // A second unbind call throws instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.remarkQuestionContentTv = null;
    target.remarkAnswerContentTv = null;
    target.questionTv = null;
    target.answerTv = null;
    target.supplementQuestionGv = null;
    target.supplementAnswerGv = null;
    target.supplementSlv = null;
    target.supplementAnswerLl = null;
    target.noneLl = null;

    // Removing the listener stops the back view from keeping a reference to the activity through
    // the anonymous class.
    view2131689711.setOnClickListener(null);
    view2131689711 = null;

    this.target = null;
  }
}
