/*
 * Looks up the label, checkbox and clickable layout of a TypeOfQuestionAdapter row and stores them
 * in the holder. unbind nulls those fields and releases the holder, and it throws if called a
 * second time.
 */
package com.example.administrator.studentsclient.adapter.homepractice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class TypeOfQuestionAdapter$ViewHolder_ViewBinding<T extends TypeOfQuestionAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TypeOfQuestionAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each id must be present in source with the stated type, or the lookup fails with an error
    // naming the field.
    target.typeOfQuestionTv = Utils.findRequiredViewAsType(source, R.id.type_of_question_tv, "field 'typeOfQuestionTv'", TextView.class);
    target.typeOfQuestionCb = Utils.findRequiredViewAsType(source, R.id.type_of_question_cb, "field 'typeOfQuestionCb'", CheckBox.class);
    target.typeOfQuestionLl = Utils.findRequiredViewAsType(source, R.id.type_of_question_ll, "field 'typeOfQuestionLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeOfQuestionTv = null;
    target.typeOfQuestionCb = null;
    target.typeOfQuestionLl = null;

    this.target = null;
  }
}
