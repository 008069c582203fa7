/*
 * Fills and clears the ten view fields of a comment-row holder. The constructor looks up each id
 * in the source view. It uses typed lookups for the text, image and layout fields and untyped
 * lookups for the two section containers. unbind sets every field and the target back to null so
 * the holder stops referencing the row's views.
 */
package com.example.administrator.studentsclient.adapter.resource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.ui.common.RoundImageView;

public class CommentAdapter$ViewHolder_ViewBinding<T extends CommentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.headRoundImageView = Utils.findRequiredViewAsType(source, R.id.head_RoundImageView, "field 'headRoundImageView'", RoundImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // ly_item and ly_head are declared as plain View, so no type check is made for these two.
    target.ly_item = Utils.findRequiredView(source, R.id.ly_item, "field 'ly_item'");
    target.ly_head = Utils.findRequiredView(source, R.id.ly_head, "field 'ly_head'");
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_TextView, "field 'nameTextView'", TextView.class);
    target.playTimesTextView = Utils.findRequiredViewAsType(source, R.id.playTimes_TextView, "field 'playTimesTextView'", TextView.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    // The layout must use a LinearLayout for this id, since the holder declares that type.
    target.btn_edit_comment = Utils.findRequiredViewAsType(source, R.id.btn_edit_comment, "field 'btn_edit_comment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check passes only on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headRoundImageView = null;
    target.tvComment = null;
    target.tvTeacher = null;
    target.tvTime = null;
    target.ly_item = null;
    target.ly_head = null;
    target.nameTextView = null;
    target.playTimesTextView = null;
    target.tv_comment_count = null;
    target.btn_edit_comment = null;

    this.target = null;
  }
}
