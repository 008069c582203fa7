// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.activity.resource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import com.github.barteksc.pdfviewer.PDFView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the back text, title text, title bar and PDFView in a root view and stores them in
 * NewPdfActivity's fields. It wires the back text to the no-argument onViewClicked. unbind undoes
 * both.
 */
public class NewPdfActivity_ViewBinding implements Unbinder {
  private NewPdfActivity target;

  /**
   * Keeps the back view so unbind can still detach its listener after target.backTv has been
   * nulled.
   */
  private View view2131296417;

  @UiThread
  public NewPdfActivity_ViewBinding(NewPdfActivity target) {
    // Searches the window's decor view, so the ids are found only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPdfActivity_ViewBinding(final NewPdfActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent. castView throws when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPdfActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.titleTv = null;
    target.titleRl = null;
    target.pdfView = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
