// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.homepractice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the detection setup screen's title, knowledge point list, select-all checkbox and label,
 * question count input and question type list, and sends taps on back, the select-all row and
 * start test to the target's onViewClicked(View).
 */
public class StartDetectionActivity_ViewBinding implements Unbinder {
  private StartDetectionActivity target;

  /**
   * These three stored views keep the click sources so unbind can remove their listeners; they
   * have no matching target fields.
   */
  private View view2131361993;

  private View view2131362399;

  private View view2131362405;

  @UiThread
  public StartDetectionActivity_ViewBinding(StartDetectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartDetectionActivity_ViewBinding(final StartDetectionActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.knowledgePointLv = Utils.findRequiredViewAsType(source, R.id.knowledge_point_list_lv, "field 'knowledgePointLv'", ListView.class);
    target.totalSelectionCb = Utils.findRequiredViewAsType(source, R.id.total_selection_cb, "field 'totalSelectionCb'", CheckBox.class);
    target.totalSelectionTv = Utils.findRequiredViewAsType(source, R.id.total_selection_tv, "field 'totalSelectionTv'", TextView.class);
    target.editQuestionNumEt = Utils.findRequiredViewAsType(source, R.id.questions_num_et, "field 'editQuestionNumEt'", EditText.class);
    target.typeOfQuestionLv = Utils.findRequiredViewAsType(source, R.id.type_of_question_list_lv, "field 'typeOfQuestionLv'", ListView.class);
    // The back, select-all row and start views are found as plain Views because only their clicks
    // are bound; the handler receives the clicked view, so onViewClicked must tell the three apart
    // by id.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131361993 = view;
    // Butter Knife's debouncing listener uses one enabled flag shared by all views, so after a tap
    // on any of the three, a second tap on any of them is ignored until the main thread re-enables
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.total_selection_ll, "method 'onViewClicked'");
    view2131362399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_test_tv, "method 'onViewClicked'");
    view2131362405 = view;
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
    StartDetectionActivity target = this.target;
    // Clearing target before the fields means a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.knowledgePointLv = null;
    target.totalSelectionCb = null;
    target.totalSelectionTv = null;
    target.editQuestionNumEt = null;
    target.typeOfQuestionLv = null;

    // Each listener is removed so these views hold no reference to the activity after unbind.
    view2131361993.setOnClickListener(null);
    view2131361993 = null;
    view2131362399.setOnClickListener(null);
    view2131362399 = null;
    view2131362405.setOnClickListener(null);
    view2131362405 = null;
  }
}
