/*
 * Links each annotated field of SeeHaveDoneWorkAnswerActivity to its view in the layout, and
 * routes taps on work_remark_ll and tv_back to the activity's onViewClicked. The constructor must
 * run on the UI thread against a view that already holds the activity's layout; it fills the
 * fields in place on the given target. unbind reverses this once: it nulls every bound field,
 * detaches both click listeners and drops the target, so a second call throws.
 */
package com.example.administrator.studentsclient.activity.homework.excellenthomework;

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
import com.example.administrator.studentsclient.ui.view.homework.FullGridView;
import com.example.administrator.studentsclient.ui.view.homework.FullListView;

public class SeeHaveDoneWorkAnswerActivity_ViewBinding<T extends SeeHaveDoneWorkAnswerActivity> implements Unbinder {
  protected T target;

  /**
   * The two click targets are kept so that unbind can remove their listeners later.
   */
  private View view2131690125;

  private View view2131689711;

  @UiThread
  public SeeHaveDoneWorkAnswerActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.titleAnswerLl = Utils.findRequiredViewAsType(source, R.id.homework_title_answer_ll, "field 'titleAnswerLl'", LinearLayout.class);
    target.myAnswerLl = Utils.findRequiredViewAsType(source, R.id.my_answer_ll, "field 'myAnswerLl'", LinearLayout.class);
    target.qusetionGv = Utils.findRequiredViewAsType(source, R.id.qusetion_gv, "field 'qusetionGv'", FullGridView.class);
    target.allAnswerLl = Utils.findRequiredViewAsType(source, R.id.all_answer_ll, "field 'allAnswerLl'", LinearLayout.class);
    target.qusetionBankLv = Utils.findRequiredViewAsType(source, R.id.qusetion_bank_lv, "field 'qusetionBankLv'", ListView.class);
    target.solutionGv = Utils.findRequiredViewAsType(source, R.id.solution_gv, "field 'solutionGv'", FullGridView.class);
    target.excellentHomeworkLv = Utils.findRequiredViewAsType(source, R.id.excellent_homework_lv, "field 'excellentHomeworkLv'", FullListView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.allAnswerLv = Utils.findRequiredViewAsType(source, R.id.all_answer_lv, "field 'allAnswerLv'", ListView.class);
    // work_remark_ll is both a field and a click target, so it is looked up once, cast for the
    // field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.work_remark_ll, "field 'workRemarkLl' and method 'onViewClicked'");
    target.workRemarkLl = Utils.castView(view, R.id.work_remark_ll, "field 'workRemarkLl'", LinearLayout.class);
    view2131690125 = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the current one is handled,
    // so a double tap does not open the remark screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myAnswerExplainLl = Utils.findRequiredViewAsType(source, R.id.my_answer_explain_ll, "field 'myAnswerExplainLl'", LinearLayout.class);
    target.objectiveQuestionsLl = Utils.findRequiredViewAsType(source, R.id.objective_questions_ll, "field 'objectiveQuestionsLl'", LinearLayout.class);
    // tv_back has no field, only the click handler that finishes the activity.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131689711 = view;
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
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleAnswerLl = null;
    target.myAnswerLl = null;
    target.qusetionGv = null;
    target.allAnswerLl = null;
    target.qusetionBankLv = null;
    target.solutionGv = null;
    target.excellentHomeworkLv = null;
    target.titleTv = null;
    target.allAnswerLv = null;
    target.workRemarkLl = null;
    target.myAnswerExplainLl = null;
    target.objectiveQuestionsLl = null;

    // Removing the listeners drops their references to target, which would otherwise keep the
    // activity reachable from its views.
    view2131690125.setOnClickListener(null);
    view2131690125 = null;
    view2131689711.setOnClickListener(null);
    view2131689711 = null;

    this.target = null;
  }
}
