// Generated code from Butter Knife. Do not modify!
package com.example.administrator.studentsclient.ui.view.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.studentsclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds two RecyclerViews, a LinearLayout and a TextView of a ShowPopInteractiveListWindow;
 * nothing is made clickable through this binding.
 */
public class ShowPopInteractiveListWindow_ViewBinding implements Unbinder {
  private ShowPopInteractiveListWindow target;

  @UiThread
  public ShowPopInteractiveListWindow_ViewBinding(ShowPopInteractiveListWindow target,
      View source) {
    this.target = target;

    // Lookups run in order, and each throws IllegalStateException naming its field if the id is
    // missing or the type differs, so later fields stay unset on failure.
    target.listMonth = Utils.findRequiredViewAsType(source, R.id.list_month, "field 'listMonth'", RecyclerView.class);
    target.listReport = Utils.findRequiredViewAsType(source, R.id.list_report, "field 'listReport'", RecyclerView.class);
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
    target.allSubjectTextView = Utils.findRequiredViewAsType(source, R.id.allSubject_TextView, "field 'allSubjectTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPopInteractiveListWindow target = this.target;
    // The null check stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // unbind nulls the same four fields the constructor set and needs no listener cleanup.
    target.listMonth = null;
    target.listReport = null;
    target.popLayout = null;
    target.allSubjectTextView = null;
  }
}
