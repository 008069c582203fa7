// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.ui.view.homework.wrongtopic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.ui.view.ClickWebView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills four view fields of a ShowWrongQuestionPopupWindow2 from the source view and nulls them in
 * unbind; no listeners are attached.
 */
public class ShowWrongQuestionPopupWindow2_ViewBinding implements Unbinder {
  private ShowWrongQuestionPopupWindow2 target;

  @UiThread
  public ShowWrongQuestionPopupWindow2_ViewBinding(ShowWrongQuestionPopupWindow2 target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with the quoted field name in the message, if the
    // id is absent or the view has the wrong type; rightAnswers must be a ClickWebView.
    target.rightAnswers = Utils.findRequiredViewAsType(source, R.id.right_answers, "field 'rightAnswers'", ClickWebView.class);
    target.myAnswers = Utils.findRequiredViewAsType(source, R.id.my_answers, "field 'myAnswers'", TextView.class);
    target.popupQuestionAnalysis = Utils.findRequiredViewAsType(source, R.id.popup_question_analysis, "field 'popupQuestionAnalysis'", TextView.class);
    // gridView is bound to R.id.gv, so the field name and the id differ.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowWrongQuestionPopupWindow2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes any later unbind call throw instead of nulling the fields
    // twice.
    this.target = null;

    target.rightAnswers = null;
    target.myAnswers = null;
    target.popupQuestionAnalysis = null;
    target.gridView = null;
  }
}
