/*
 * Looks up the eight widgets of a correction row inside an inflated view and stores them in the
 * fields of a CorrectsPagerAdapter.ViewHolder. It can also null those fields again.
 * ButterKnife.bind in that holder's constructor finds this class by name and builds it, so
 * construction always comes first and unbind may run only once.
 */
package com.example.administrator.studentsclient.adapter.homework.dailyhomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class CorrectsPagerAdapter$ViewHolder_ViewBinding<T extends CorrectsPagerAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CorrectsPagerAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the layout or the view has another type. The
    // quoted text names the field in that error.
    target.tvQuestionNo = Utils.findRequiredViewAsType(source, R.id.tv_question_no, "field 'tvQuestionNo'", TextView.class);
    target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'tvRightAnswer'", WebView.class);
    target.myAnswerImgs = Utils.findRequiredViewAsType(source, R.id.my_answer_imgs, "field 'myAnswerImgs'", LinearLayout.class);
    target.myAnswerView = Utils.findRequiredViewAsType(source, R.id.my_answer_view, "field 'myAnswerView'", HorizontalScrollView.class);
    target.tvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tv_my_answer, "field 'tvMyAnswer'", TextView.class);
    target.rbRight = Utils.findRequiredViewAsType(source, R.id.rb_right, "field 'rbRight'", RadioButton.class);
    target.rbWrong = Utils.findRequiredViewAsType(source, R.id.rb_wrong, "field 'rbWrong'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvQuestionNo = null;
    target.tvRightAnswer = null;
    target.myAnswerImgs = null;
    target.myAnswerView = null;
    target.tvMyAnswer = null;
    target.rbRight = null;
    target.rbWrong = null;
    target.rg = null;

    // Dropping the reference marks this binding as used up.
    this.target = null;
  }
}
