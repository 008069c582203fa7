// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.ui.view.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds answerStateRv and attaches onViewClicked to two layouts of a ShowPopAnswerStateWindow that
 * are not stored on the window itself.
 */
public class ShowPopAnswerStateWindow_ViewBinding implements Unbinder {
  private ShowPopAnswerStateWindow target;

  /**
   * close_answer_state_ll and pop_commit_ll have no target field, so this field and the next are
   * the only places the binding keeps them for listener removal.
   */
  private View view2131296671;

  private View view2131296672;

  @UiThread
  public ShowPopAnswerStateWindow_ViewBinding(final ShowPopAnswerStateWindow target, View source) {
    this.target = target;

    View view;
    target.answerStateRv = Utils.findRequiredViewAsType(source, R.id.answer_state_rv, "field 'answerStateRv'", RecyclerView.class);
    // The description names only the method, so a missing view produces an error about
    // 'onViewClicked' rather than about a field.
    view = Utils.findRequiredView(source, R.id.close_answer_state_ll, "method 'onViewClicked'");
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_commit_ll, "method 'onViewClicked'");
    view2131296672 = view;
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
    ShowPopAnswerStateWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerStateRv = null;

    // Only answerStateRv is nulled on target; the two clickable layouts are released by clearing
    // their listeners here.
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
  }
}
