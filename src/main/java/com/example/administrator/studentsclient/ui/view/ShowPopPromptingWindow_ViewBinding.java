// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ShowPopPromptingWindow_ViewBinding implements Unbinder {
  private ShowPopPromptingWindow target;

  private View view2131296679;

  private View view2131296681;

  @UiThread
  public ShowPopPromptingWindow_ViewBinding(final ShowPopPromptingWindow target, View source) {
    this.target = target;

    View view;
    target.promptContentTv = Utils.findRequiredViewAsType(source, R.id.prompt_content_tv, "field 'promptContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    view2131296681 = view;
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
    ShowPopPromptingWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promptContentTv = null;

    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
  }
}
