/*
 * Connects a homework list row holder to the three views it uses. The constructor finds each view
 * by id in the row and assigns it, typed, to the holder, and unbind nulls them again.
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

public class WrongHomeworkListAdapter$ViewHolder_ViewBinding<T extends WrongHomeworkListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WrongHomeworkListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // These lookups fail instead of returning null when an id is missing or the view has another
    // widget type.
    target.wrongExamNameTv = Utils.findRequiredViewAsType(source, R.id.wrong_exam_name_tv, "field 'wrongExamNameTv'", TextView.class);
    target.wrongQuestionNumTv = Utils.findRequiredViewAsType(source, R.id.wrong_question_num_tv, "field 'wrongQuestionNumTv'", TextView.class);
    target.itemViewLl = Utils.findRequiredViewAsType(source, R.id.item_view_ll, "field 'itemViewLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.wrongExamNameTv = null;
    target.wrongQuestionNumTv = null;
    target.itemViewLl = null;

    this.target = null;
  }
}
