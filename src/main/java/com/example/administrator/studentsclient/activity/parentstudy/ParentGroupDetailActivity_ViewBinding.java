/*
 * Connects ParentGroupDetailActivity's fields to the views in the given source by id, failing when
 * a required view is missing or has the wrong type. Clicks on tv_back and btn_more are routed to
 * the activity's onClick through debouncing listeners. Both clickable views are kept so unbind can
 * detach their listeners; unbind then clears every bound field and the target, and throws if it is
 * called a second time.
 */
package com.example.administrator.studentsclient.activity.parentstudy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class ParentGroupDetailActivity_ViewBinding<T extends ParentGroupDetailActivity> implements Unbinder {
  /**
   * Activity being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Back view, kept only so unbind can remove its click listener.
   */
  private View view2131689711;

  /**
   * More button, kept for the same reason as the back view.
   */
  private View view2131689764;

  @UiThread
  public ParentGroupDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.listQuestion = Utils.findRequiredViewAsType(source, R.id.list_question_no, "field 'listQuestion'", RecyclerView.class);
    target.gridQuestion = Utils.findRequiredViewAsType(source, R.id.grid_question_no, "field 'gridQuestion'", RecyclerView.class);
    target.myAnswerImg = Utils.findRequiredViewAsType(source, R.id.my_answer_img, "field 'myAnswerImg'", RecyclerView.class);
    View view;
    // The plain View is fetched first and cast afterwards because the uncast view is needed to
    // attach the listener and to keep a reference for unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131689711 = view;
    // The debouncing listener ignores repeat taps in quick succession, so a fast double tap
    // reaches onClick once.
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
    target.pushTime = Utils.findRequiredViewAsType(source, R.id.push_time, "field 'pushTime'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.userTime = Utils.findRequiredViewAsType(source, R.id.user_time, "field 'userTime'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.subjectContent = Utils.findRequiredViewAsType(source, R.id.subject_content, "field 'subjectContent'", WebView.class);
    target.myAnswer = Utils.findRequiredViewAsType(source, R.id.my_answer, "field 'myAnswer'", TextView.class);
    target.rightAnswers = Utils.findRequiredViewAsType(source, R.id.right_answers, "field 'rightAnswers'", TextView.class);
    target.questionAnalysis = Utils.findRequiredViewAsType(source, R.id.question_analysis, "field 'questionAnalysis'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // viewScore is declared as a plain View, so no type cast is needed.
    target.viewScore = Utils.findRequiredView(source, R.id.view_score, "field 'viewScore'");
    target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding may happen only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listQuestion = null;
    target.gridQuestion = null;
    target.myAnswerImg = null;
    target.tvBack = null;
    target.btnMore = null;
    target.pushTime = null;
    target.startTime = null;
    target.endTime = null;
    target.userTime = null;
    target.score = null;
    target.subjectContent = null;
    target.myAnswer = null;
    target.rightAnswers = null;
    target.questionAnalysis = null;
    target.title = null;
    target.viewScore = null;
    target.llScore = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131689711.setOnClickListener(null);
    view2131689711 = null;
    view2131689764.setOnClickListener(null);
    view2131689764 = null;

    this.target = null;
  }
}
