/*
 * Binds KnowledgeActivity's back view, knowledge list and begin-answer area from the given root
 * view. Clicks on back and begin-answer go through debouncing listeners to the target's
 * onViewClicked. Those two views are kept in private fields so that unbind can detach their
 * listeners, and a second unbind throws.
 */
package com.example.administrator.studentsclient.activity.homework.owncheck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class KnowledgeActivity_ViewBinding<T extends KnowledgeActivity> implements Unbinder {
  protected T target;

  private View view2131689654;

  private View view2131689933;

  @UiThread
  public KnowledgeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131689654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The knowledge list takes no click listener here, so no reference to it is kept for unbind.
    target.knowledgeLv = Utils.findRequiredViewAsType(source, R.id.knowledge_lv, "field 'knowledgeLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.begin_answer_ll, "field 'beginAnswerLl' and method 'onViewClicked'");
    target.beginAnswerLl = Utils.castView(view, R.id.begin_answer_ll, "field 'beginAnswerLl'", LinearLayout.class);
    view2131689933 = view;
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
    // A null target means the bindings were already cleared, and the guard stops a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTv = null;
    target.knowledgeLv = null;
    target.beginAnswerLl = null;

    view2131689654.setOnClickListener(null);
    view2131689654 = null;
    view2131689933.setOnClickListener(null);
    view2131689933 = null;

    this.target = null;
  }
}
