// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.homework.synchronousClassroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds MyMenuListActivity's four buttons and sends each one's clicks to onViewClicked, keeping
 * the views so unbind can detach them. There are no non-clickable fields.
 */
public class MyMenuListActivity_ViewBinding implements Unbinder {
  private MyMenuListActivity target;

  /**
   * Four stored buttons, one per listener, used only by unbind.
   */
  private View view2131691817;

  private View view2131691818;

  private View view2131691819;

  private View view2131691820;

  @UiThread
  public MyMenuListActivity_ViewBinding(MyMenuListActivity target) {
    // Takes the decor view as root, so the buttons are found anywhere in the window once the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMenuListActivity_ViewBinding(final MyMenuListActivity target, View source) {
    this.target = target;

    View view;
    // Fails with IllegalStateException naming btnInteractiveList when btn_interactive_list is
    // absent; castView also fails if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_interactive_list, "field 'btnInteractiveList' and method 'onViewClicked'");
    target.btnInteractiveList = Utils.castView(view, R.id.btn_interactive_list, "field 'btnInteractiveList'", Button.class);
    view2131691817 = view;
    // The debouncing listener ignores a repeat click arriving before the previous one was
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_interactive_detail, "field 'btnInteractiveDetail' and method 'onViewClicked'");
    target.btnInteractiveDetail = Utils.castView(view, R.id.btn_interactive_detail, "field 'btnInteractiveDetail'", Button.class);
    view2131691818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_knowledge_parsing, "field 'btnKnowledgeParsing' and method 'onViewClicked'");
    target.btnKnowledgeParsing = Utils.castView(view, R.id.btn_knowledge_parsing, "field 'btnKnowledgeParsing'", Button.class);
    view2131691819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forward_backward_parsing, "field 'btnForwardBackwardParsing' and method 'onViewClicked'");
    target.btnForwardBackwardParsing = Utils.castView(view, R.id.btn_forward_backward_parsing, "field 'btnForwardBackwardParsing'", Button.class);
    view2131691820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four buttons share onViewClicked, which has to branch on the passed view's id to
        // tell the menu entries apart.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMenuListActivity target = this.target;
    // A binding already cleared throws here instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Button fields are nulled so the activity keeps no reference to them after unbind.
    target.btnInteractiveList = null;
    target.btnInteractiveDetail = null;
    target.btnKnowledgeParsing = null;
    target.btnForwardBackwardParsing = null;

    // Each listener holds the activity through the captured target, so removing it is what
    // releases the activity from the views.
    view2131691817.setOnClickListener(null);
    view2131691817 = null;
    view2131691818.setOnClickListener(null);
    view2131691818 = null;
    view2131691819.setOnClickListener(null);
    view2131691819 = null;
    view2131691820.setOnClickListener(null);
    view2131691820 = null;
  }
}
