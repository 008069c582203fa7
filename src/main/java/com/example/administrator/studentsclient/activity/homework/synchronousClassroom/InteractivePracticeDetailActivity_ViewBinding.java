/*
 * Binds the eight views of the practice detail screen from an inflated source view onto fields of
 * the target activity, and clears them again on unbind. The constructor stores the target and then
 * looks up each id with Utils.findRequiredViewAsType, which throws if a view is missing or has the
 * wrong type. The description string passed with each lookup names the field, so an error points
 * at the failing binding. unbind nulls every bound field and then the target reference, so it can
 * run only once.
 */
package com.example.administrator.studentsclient.activity.homework.synchronousClassroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class InteractivePracticeDetailActivity_ViewBinding<T extends InteractivePracticeDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InteractivePracticeDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.wrongTopicBack = Utils.findRequiredViewAsType(source, R.id.wrong_topic_back, "field 'wrongTopicBack'", TextView.class);
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
    // The field listPracticeDetail is filled from the answer_list id, so the field name and the
    // layout id do not match.
    target.listPracticeDetail = Utils.findRequiredViewAsType(source, R.id.answer_list, "field 'listPracticeDetail'", RecyclerView.class);
    target.imgPracticePic = Utils.findRequiredViewAsType(source, R.id.img_practice_pic, "field 'imgPracticePic'", ImageView.class);
    target.btnTurnLeft = Utils.findRequiredViewAsType(source, R.id.btn_turn_left, "field 'btnTurnLeft'", ImageView.class);
    target.btnTurnRight = Utils.findRequiredViewAsType(source, R.id.btn_turn_right, "field 'btnTurnRight'", ImageView.class);
    target.tvImgNum = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tvImgNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails with an exception instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wrongTopicBack = null;
    target.tvQuestionTitle = null;
    target.listPracticeDetail = null;
    target.imgPracticePic = null;
    target.btnTurnLeft = null;
    target.btnTurnRight = null;
    target.tvImgNum = null;
    target.tvTitle = null;

    // Clearing the target last makes the null check above catch any later call.
    this.target = null;
  }
}
