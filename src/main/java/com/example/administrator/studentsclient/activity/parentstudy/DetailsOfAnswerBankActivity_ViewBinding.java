/*
 * Binds the views of a DetailsOfAnswerBankActivity layout to its fields and sends clicks on the
 * back text and the more image to the activity's onClick. The constructor looks up each required
 * view in source and casts it to the field's type. It also keeps the two clickable views so that
 * unbind can detach their listeners. unbind then nulls every bound field and the target, so a
 * binding is built once and unbound once; a second unbind throws.
 */
package com.example.administrator.studentsclient.activity.parentstudy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

/**
 * The bound type T may be the activity or any subclass of it, since only its fields and onClick
 * are touched.
 */
public class DetailsOfAnswerBankActivity_ViewBinding<T extends DetailsOfAnswerBankActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view only so that unbind can remove its click listener; it is null after
   * unbind.
   */
  private View view2131689711;

  private View view2131689764;

  @UiThread
  public DetailsOfAnswerBankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws instead of leaving the field null when the id is absent or the view
    // has another type; the quoted text names the field in that error.
    target.listQuestion = Utils.findRequiredViewAsType(source, R.id.list_question_no, "field 'listQuestion'", RecyclerView.class);
    target.gridQuestion = Utils.findRequiredViewAsType(source, R.id.grid_question_no, "field 'gridQuestion'", RecyclerView.class);
    target.myAnswerImg = Utils.findRequiredViewAsType(source, R.id.my_answer_img, "field 'myAnswerImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131689711 = view;
    // The debouncing listener drops rapid repeat clicks, and it passes the clicked view so that
    // one onClick can serve both the back and more views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClick'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", ImageView.class);
    view2131689764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.subjectContent = Utils.findRequiredViewAsType(source, R.id.subject_content, "field 'subjectContent'", TextView.class);
    target.myAnswer = Utils.findRequiredViewAsType(source, R.id.my_answer, "field 'myAnswer'", TextView.class);
    target.rightAnswers = Utils.findRequiredViewAsType(source, R.id.right_answers, "field 'rightAnswers'", TextView.class);
    target.questionAnalysis = Utils.findRequiredViewAsType(source, R.id.question_analysis, "field 'questionAnalysis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listQuestion = null;
    target.gridQuestion = null;
    target.myAnswerImg = null;
    target.tvBack = null;
    target.btnMore = null;
    target.subjectContent = null;
    target.myAnswer = null;
    target.rightAnswers = null;
    target.questionAnalysis = null;

    // Listeners are removed before the references are dropped, so the views can no longer call
    // into a target that has been released.
    view2131689711.setOnClickListener(null);
    view2131689711 = null;
    view2131689764.setOnClickListener(null);
    view2131689764 = null;

    this.target = null;
  }
}
